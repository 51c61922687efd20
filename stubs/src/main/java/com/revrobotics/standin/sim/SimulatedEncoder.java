// Stand-in for the CAN hardware: a simulated MAXSpline encoder. It sends periodic frame 0 (its
// model) every 20 ms.
package com.revrobotics.standin.sim;

import com.revrobotics.can.spec.EncoderCanSpec;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.encoder.DetachedEncoder;

public class SimulatedEncoder extends SimulatedDevice {
    /** The model byte of periodic frame 0 that the detector reads as a MAXSpline encoder. */
    private static final int MODEL_MAXSPLINE = 1;
    private static final int FRAME_0_PERIOD_MS = 20;

    public SimulatedEncoder(String name, int id, boolean usbBridge) {
        super(name, DetachedEncoder.DEVICE_TYPE, id, usbBridge);
    }

    @Override
    protected void sendPeriodicFrames(long now, Bus bus) {
        every(now, FRAME_0_PERIOD_MS, EncoderCanSpec.PERIODIC_FRAME_0_FRAME_ID, bus, () -> new byte[] {MODEL_MAXSPLINE});
    }

    @Override
    protected void handle(CanMessage message, Bus bus) {
    }
}
