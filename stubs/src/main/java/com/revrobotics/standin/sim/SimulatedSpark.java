// Stand-in for the CAN hardware: a simulated SPARK MAX or SPARK Flex. It sends status 0 (with its
// model) every 10 ms and runs only while the program's secondary heartbeat has its enable bit set.
package com.revrobotics.standin.sim;

import com.revrobotics.SparkCanSpec;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.spark.SparkLowLevel;

public class SimulatedSpark extends SimulatedDevice {
    public static final int MODEL_FLEX = 1;
    public static final int MODEL_MAX = 2;
    private static final int STATUS_PERIOD_MS = 10;

    private final int model;
    private double busVoltage = 12.0;
    private boolean enabled;

    public SimulatedSpark(String name, int id, int model, boolean usbBridge) {
        super(name, SparkLowLevel.DEVICE_TYPE, id, usbBridge);
        this.model = model;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    @Override
    protected void sendPeriodicFrames(long now, Bus bus) {
        every(now, STATUS_PERIOD_MS, SparkCanSpec.STATUS_0_FRAME_ID, bus, this::status0);
    }

    private byte[] status0() {
        byte[] data = new byte[SparkCanSpec.STATUS_0_LENGTH];
        Bits.put(data, 16, 12, Math.round(busVoltage * SparkLowLevel.VOLTAGE_SCALE));
        Bits.put(data, 54, 4, model);
        return data;
    }

    @Override
    protected void handle(CanMessage message, Bus bus) {
        if (message.messageId() == SparkCanSpec.SECONDARY_HEARTBEAT_FRAME_ID && message.data().length == 8) {
            enabled = Bits.get(message.data(), id, 1) == 1;
        }
    }
}
