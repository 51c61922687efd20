// Stand-in for the CAN hardware: a simulated Servo Hub. It sends its status frames every 20 ms.
package com.revrobotics.standin.sim;

import com.revrobotics.ServoHubCanSpec;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.servohub.ServoHubLowLevel;

public class SimulatedServoHub extends SimulatedDevice {
    private static final int STATUS_PERIOD_MS = 20;

    private double voltage = 12.0;
    private double servoVoltage = 6.0;

    public SimulatedServoHub(String name, int id, boolean usbBridge) {
        super(name, ServoHubLowLevel.DEVICE_TYPE, id, usbBridge);
    }

    @Override
    protected void sendPeriodicFrames(long now, Bus bus) {
        every(now, STATUS_PERIOD_MS, ServoHubCanSpec.STATUS_0_FRAME_ID, bus, this::status0);
    }

    private byte[] status0() {
        byte[] data = new byte[ServoHubCanSpec.STATUS_0_LENGTH];
        Bits.put(data, 0, 10, Math.round(voltage * ServoHubLowLevel.VOLTAGE_SCALE));
        Bits.put(data, 10, 10, Math.round(servoVoltage * ServoHubLowLevel.VOLTAGE_SCALE));
        return data;
    }

    @Override
    protected void handle(CanMessage message, Bus bus) {
    }
}
