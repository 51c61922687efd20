// Stand-in for the CAN hardware: a simulated Pneumatic Hub. It keeps its 16 solenoid channels
// (set all at once, or pulsed on for a while), a compressor that fills the tank while the pressure
// sensor on analog input 0 reads below the low mark and stops at the high mark, its voltages,
// sticky faults, firmware version and CAN id; it sends status 0 and 1 every 50 ms and answers the
// frames PneumaticHub sends (set all, pulse once, clear faults and, as every simulated hub,
// version, identify, new CAN id, DFU entry).
package com.revrobotics.standin.sim;

import com.revrobotics.can.spec.PneumaticHubCanSpec;
import com.revrobotics.canbridge.CanMessage;

public class SimulatedPneumaticHub extends SimulatedHub {
    public static final int DEVICE_TYPE = 9;
    private static final int STATUS_PERIOD_MS = 50;
    private static final int CHANNELS = 16;
    private static final double LOW_VOLTS = 2.0;
    private static final double HIGH_VOLTS = 3.0;
    private static final double FILL_VOLTS_PER_SECOND = 0.5;
    private static final double LEAK_VOLTS_PER_SECOND = 0.05;

    private final boolean[] on = new boolean[CHANNELS];
    private final long[] pulseUntil = new long[CHANNELS];
    private double pressureVolts = 1.0;
    private boolean compressorOn;
    private boolean stickyHasReset = true;
    private long lastTick;

    public SimulatedPneumaticHub(String name, int id, boolean usbBridge) {
        super(name, DEVICE_TYPE, id, usbBridge, 25, 0, 1);
    }

    private boolean channelOn(int channel, long now) {
        return on[channel] || now < pulseUntil[channel];
    }

    @Override
    protected void sendPeriodicFrames(long now, Bus bus) {
        double dt = lastTick == 0 ? 0 : (now - lastTick) / 1000.0;
        lastTick = now;
        if (pressureVolts < LOW_VOLTS) compressorOn = true;
        if (pressureVolts > HIGH_VOLTS) compressorOn = false;
        // The pressure is only modelled here: it rises 0.45 V/s net while the compressor runs and
        // falls 0.05 V/s otherwise, whereas a real hub reads its analog pressure sensor.
        pressureVolts += ((compressorOn ? FILL_VOLTS_PER_SECOND : 0) - LEAK_VOLTS_PER_SECOND) * dt;
        every(now, STATUS_PERIOD_MS, PneumaticHubCanSpec.STATUS_0_FRAME_ID, bus, () -> status0(now));
        every(now, STATUS_PERIOD_MS, PneumaticHubCanSpec.STATUS_1_FRAME_ID, bus, () -> status1(now));
    }

    private byte[] status0(long now) {
        byte[] data = new byte[PneumaticHubCanSpec.STATUS_0_LENGTH];
        for (int c = 0; c < CHANNELS; c++) Bits.flag(data, c, channelOn(c, now));
        Bits.put(data, 16, 8, Math.round(pressureVolts / 0.01961));
        Bits.flag(data, 56, compressorOn);
        return data;
    }

    private byte[] status1(long now) {
        byte[] data = new byte[8];
        Bits.put(data, 0, 8, Math.round((12.2 - 4) / 0.0625));
        Bits.put(data, 8, 12, Math.round(12.0 / 0.0078125));
        Bits.put(data, 32, 8, Math.round((compressorOn ? 8.0 : 0) / 0.125));
        int open = 0;
        for (int c = 0; c < CHANNELS; c++) if (channelOn(c, now)) open++;
        Bits.put(data, 40, 8, Math.round(open * 0.25 / 0.125));
        Bits.flag(data, 56, stickyHasReset);
        Bits.put(data, 57, 7, Math.round((5.0 - 4.5) / 0.0078125));
        return data;
    }

    @Override
    protected void handleHub(CanMessage message, Bus bus) {
        byte[] data = message.data();
        if (is(message, PneumaticHubCanSpec.SET_ALL_FRAME_ID) && data.length >= 4) {
            for (int c = 0; c < CHANNELS; c++) {
                int state = (int) Bits.get(data, 2 * c, 2);
                // 2 leaves the channel as it is.
                if (state < 2) on[c] = state == 1;
            }
        } else if (is(message, PneumaticHubCanSpec.PULSE_ONCE_FRAME_ID) && data.length >= 4) {
            long until = System.currentTimeMillis() + Bits.get(data, 16, 16);
            for (int c = 0; c < CHANNELS; c++) {
                if (Bits.get(data, c, 1) == 1) pulseUntil[c] = until;
            }
        } else if (is(message, PneumaticHubCanSpec.CLEAR_FAULTS_FRAME_ID)) {
            stickyHasReset = false;
        }
    }
}
