// Stand-in for the CAN hardware: a simulated Power Distribution Hub. It keeps its channel currents
// (23 fused channels and channel 23, the switchable one, which draws current only while switched
// on), bus voltage, sticky faults, firmware version and CAN id; it sends status 0-4 every 50 ms
// and answers the frames PowerHub sends (switchable channel, clear faults, hardware faults and,
// as every simulated hub, version, identify, new CAN id, DFU entry).
package com.revrobotics.standin.sim;

import com.revrobotics.PowerHubCanSpec;
import com.revrobotics.canbridge.CanMessage;

public class SimulatedPowerHub extends SimulatedHub {
    public static final int DEVICE_TYPE = 8;
    private static final int STATUS_PERIOD_MS = 50;
    private static final int SWITCHABLE_CHANNEL = 23;
    private static final int STICKY_RESET = 0x80;

    /**
     * The bus voltage stays fixed at 12.5 V in this stub, whereas a real hub measures it.
     */
    private final double busVoltage = 12.5;
    private boolean switchableOn;
    private int stickyFaults = STICKY_RESET;

    public SimulatedPowerHub(String name, int id, boolean usbBridge) {
        super(name, DEVICE_TYPE, id, usbBridge, 25, 0, 1);
    }

    /** The current a channel draws now, in amps. */
    private double current(int channel) {
        if (channel == SWITCHABLE_CHANNEL) return switchableOn ? 1.0 : 0;
        // These are fixed made-up currents (channel 5 draws 1.75 A), unlike a real hub, which
        // measures each channel.
        return 0.5 + 0.25 * channel;
    }

    @Override
    protected void sendPeriodicFrames(long now, Bus bus) {
        every(now, STATUS_PERIOD_MS, PowerHubCanSpec.STATUS_0_FRAME_ID, bus, () -> sixChannels(0));
        every(now, STATUS_PERIOD_MS, PowerHubCanSpec.STATUS_1_FRAME_ID, bus, () -> sixChannels(6));
        every(now, STATUS_PERIOD_MS, PowerHubCanSpec.STATUS_2_FRAME_ID, bus, () -> sixChannels(12));
        every(now, STATUS_PERIOD_MS, PowerHubCanSpec.STATUS_3_FRAME_ID, bus, this::status3);
        every(now, STATUS_PERIOD_MS, PowerHubCanSpec.STATUS_4_FRAME_ID, bus, this::status4);
    }

    /** Status 0-2: six 10-bit currents of 0.125 A, three in each half of the frame. */
    private byte[] sixChannels(int first) {
        byte[] data = new byte[8];
        for (int i = 0; i < 6; i++) {
            Bits.put(data, (i < 3 ? 0 : 32) + 10 * (i % 3), 10, Math.round(current(first + i) / 0.125));
        }
        return data;
    }

    private byte[] status3() {
        byte[] data = new byte[8];
        Bits.put(data, 0, 10, Math.round(current(18) / 0.125));
        Bits.put(data, 10, 10, Math.round(current(19) / 0.125));
        for (int i = 0; i < 4; i++) {
            Bits.put(data, 24 + 8 * i, 8, Math.round(current(20 + i) / 0.0625));
        }
        return data;
    }

    private byte[] status4() {
        byte[] data = new byte[8];
        Bits.put(data, 0, 12, Math.round(busVoltage / 0.0078125));
        Bits.flag(data, 20, switchableOn);
        data[3] = (byte) stickyFaults;
        double total = 0;
        for (int c = 0; c < 24; c++) total += current(c);
        Bits.put(data, 32, 8, Math.round(total / 2));
        return data;
    }

    @Override
    protected void handleHub(CanMessage message, Bus bus) {
        if (is(message, PowerHubCanSpec.SET_SWITCHABLE_CHANNEL_FRAME_ID) && message.data().length >= 1) {
            switchableOn = (message.data()[0] & 1) != 0;
        } else if (is(message, PowerHubCanSpec.CLEAR_FAULTS_FRAME_ID)) {
            stickyFaults = 0;
        } else if (is(message, PowerHubCanSpec.GET_HARDWARE_FAULTS_FRAME_ID) && message.isRtr()) {
            bus.send(message.messageId(), new byte[PowerHubCanSpec.GET_HARDWARE_FAULTS_LENGTH]);
        }
    }
}
