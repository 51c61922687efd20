// Stand-in for the CAN hardware: a simulated Power Distribution Hub. It sends its status frames
// every 50 ms.
package com.revrobotics.standin.sim;

import com.revrobotics.PowerHubCanSpec;
import com.revrobotics.canbridge.CanMessage;

public class SimulatedPowerHub extends SimulatedHub {
    public static final int DEVICE_TYPE = 8;
    private static final int STATUS_PERIOD_MS = 50;

    public SimulatedPowerHub(String name, int id, boolean usbBridge) {
        super(name, DEVICE_TYPE, id, usbBridge, 25, 0, 1);
    }

    @Override
    protected void sendPeriodicFrames(long now, Bus bus) {
        every(now, STATUS_PERIOD_MS, PowerHubCanSpec.STATUS_0_FRAME_ID, bus, () -> new byte[PowerHubCanSpec.STATUS_0_LENGTH]);
    }

    @Override
    protected void handleHub(CanMessage message, Bus bus) {
    }
}
