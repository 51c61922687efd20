// Stand-in for the CAN hardware: a simulated Servo Hub with six channels. Each channel keeps its
// commanded pulse width, enable and power, its pulse range and whether it is powered while
// disabled; outputs run only while the program's REV universal heartbeat was heard in the last
// 100 ms. It keeps its faults, firmware version and CAN id, sends status 0-4 every 20 ms and
// answers the ServoHubCanSpec requests and, as every simulated hub, the frames ServoHubAdvanced
// sends (identify, set CAN id, DFU entry).
package com.revrobotics.standin.sim;

import com.revrobotics.ServoHubCanSpec;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.servohub.ServoHub;
import com.revrobotics.servohub.ServoHubLowLevel;

public class SimulatedServoHub extends SimulatedHub {
    private static final int STATUS_PERIOD_MS = 20;
    private static final int UNIVERSAL_HEARTBEAT_ID = 0x000502C0;
    private static final int HEARTBEAT_TIMEOUT_MS = 100;
    private static final int CHANNELS = 6;
    private static final int HAS_RESET = 0x40;

    /**
     * Both voltages are constants here, unlike a real Servo Hub, which reports what it measures on
     * its input and on its servo supply.
     */
    private final double voltage = 12.0;
    private final double servoVoltage = 6.0;
    private final int[] pulseWidth = {1500, 1500, 1500, 1500, 1500, 1500};
    private final boolean[] enabled = new boolean[CHANNELS];
    private final boolean[] powered = new boolean[CHANNELS];
    private final int[] minPulse = new int[CHANNELS];
    private final int[] centerPulse = new int[CHANNELS];
    private final int[] maxPulse = new int[CHANNELS];
    private int supplyPowerWhenDisabled;
    private int stickyFaults = HAS_RESET;
    private long lastHeartbeat;

    public SimulatedServoHub(String name, int id, boolean usbBridge) {
        super(name, ServoHubLowLevel.DEVICE_TYPE, id, usbBridge, 25, 1, 2);
        resetConfiguration();
    }

    private void resetConfiguration() {
        for (int c = 0; c < CHANNELS; c++) {
            minPulse[c] = 500;
            centerPulse[c] = 1500;
            maxPulse[c] = 2500;
        }
        supplyPowerWhenDisabled = 0;
    }

    private boolean systemEnabled() {
        return System.currentTimeMillis() - lastHeartbeat < HEARTBEAT_TIMEOUT_MS;
    }

    /** Whether the channel drives its servo now. */
    public synchronized boolean isOutputOn(int channel) {
        return systemEnabled() && enabled[channel] && powered[channel];
    }

    @Override
    protected void sendPeriodicFrames(long now, Bus bus) {
        every(now, STATUS_PERIOD_MS, ServoHubCanSpec.STATUS_0_FRAME_ID, bus, this::status0);
        every(now, STATUS_PERIOD_MS, ServoHubCanSpec.STATUS_1_FRAME_ID, bus, () -> new byte[] {0, 0, 0, 0, (byte) stickyFaults, 0, 0, 0});
        every(now, STATUS_PERIOD_MS, ServoHubCanSpec.STATUS_2_FRAME_ID, bus, () -> channels(0));
        every(now, STATUS_PERIOD_MS, ServoHubCanSpec.STATUS_3_FRAME_ID, bus, () -> channels(3));
        every(now, STATUS_PERIOD_MS, ServoHubCanSpec.STATUS_4_FRAME_ID, bus, this::currents);
    }

    private byte[] status0() {
        byte[] data = new byte[ServoHubCanSpec.STATUS_0_LENGTH];
        Bits.put(data, 0, 10, Math.round(voltage * ServoHubLowLevel.VOLTAGE_SCALE));
        Bits.put(data, 10, 10, Math.round(servoVoltage * ServoHubLowLevel.VOLTAGE_SCALE));
        double current = 0.05;
        for (int c = 0; c < CHANNELS; c++) current += channelCurrent(c);
        Bits.put(data, 20, 10, Math.round(current * ServoHubLowLevel.CURRENT_SCALE));
        Bits.flag(data, 31, systemEnabled());
        return data;
    }

    private double channelCurrent(int channel) {
        // Each channel counts a fixed 0.25 A while it powers a servo, unlike real hardware, which
        // measures the current the servo draws. With three outputs on, status 0 carries 0.05 + 3 ×
        // 0.25 = 0.8 A before scaling.
        return isOutputOn(channel) || !enabled[channel] && (supplyPowerWhenDisabled & 1 << channel) != 0 ? 0.25 : 0;
    }

    private byte[] channels(int first) {
        byte[] data = new byte[ServoHubCanSpec.STATUS_2_LENGTH];
        for (int i = 0; i < 3; i++) {
            int c = first + i;
            Bits.put(data, 16 * i, 16, pulseWidth[c]);
            Bits.flag(data, 48 + i, enabled[c]);
            Bits.flag(data, 51 + i, pulseWidth[c] < minPulse[c] || pulseWidth[c] > maxPulse[c]);
        }
        return data;
    }

    private byte[] currents() {
        byte[] data = new byte[ServoHubCanSpec.STATUS_4_LENGTH];
        for (int c = 0; c < CHANNELS; c++) {
            Bits.put(data, 10 * c, 10, Math.round(channelCurrent(c) * ServoHubLowLevel.CHANNEL_CURRENT_SCALE));
        }
        return data;
    }

    @Override
    protected void handleHub(CanMessage message, Bus bus) {
        int messageId = message.messageId();
        byte[] data = message.data();
        if (messageId == UNIVERSAL_HEARTBEAT_ID) {
            lastHeartbeat = System.currentTimeMillis();
        } else if ((is(message, ServoHubCanSpec.SET_SERVO_0_TO_2_PULSE_WIDTHS_FRAME_ID)
                || is(message, ServoHubCanSpec.SET_SERVO_3_TO_5_PULSE_WIDTHS_FRAME_ID)) && data.length >= 7) {
            int first = is(message, ServoHubCanSpec.SET_SERVO_0_TO_2_PULSE_WIDTHS_FRAME_ID) ? 0 : 3;
            for (int i = 0; i < 3; i++) {
                pulseWidth[first + i] = (int) Bits.get(data, 16 * i, 16);
                enabled[first + i] = Bits.get(data, 48 + i, 1) == 1;
                powered[first + i] = Bits.get(data, 51 + i, 1) == 1;
            }
        } else if (is(message, ServoHubCanSpec.SET_SERVO_MIN_PULSE_WIDTH_FRAME_ID)) {
            setPulse(minPulse, data, ServoHubCanSpec.SET_SERVO_MIN_PULSE_RESPONSE_FRAME_ID, bus);
        } else if (is(message, ServoHubCanSpec.SET_SERVO_CENTER_PULSE_WIDTH_FRAME_ID)) {
            setPulse(centerPulse, data, ServoHubCanSpec.SET_SERVO_CENTER_PULSE_RESPONSE_FRAME_ID, bus);
        } else if (is(message, ServoHubCanSpec.SET_SERVO_MAX_PULSE_WIDTH_FRAME_ID)) {
            setPulse(maxPulse, data, ServoHubCanSpec.SET_SERVO_MAX_PULSE_RESPONSE_FRAME_ID, bus);
        } else if (is(message, ServoHubCanSpec.GET_PULSE_RANGE_FRAME_ID) && data.length >= 1 && data[0] < CHANNELS) {
            byte[] response = new byte[ServoHubCanSpec.GET_PULSE_RANGE_RESPONSE_LENGTH];
            Bits.put(response, 0, 16, minPulse[data[0]]);
            Bits.put(response, 16, 16, centerPulse[data[0]]);
            Bits.put(response, 32, 16, maxPulse[data[0]]);
            bus.send(ServoHubCanSpec.GET_PULSE_RANGE_RESPONSE_FRAME_ID + id, response);
        } else if (is(message, ServoHubCanSpec.SET_DISABLE_BEHAVIOR_FRAME_ID) && data.length >= 2) {
            int mask = (int) Bits.get(data, 0, 6);
            int behavior = (int) Bits.get(data, 6, 6);
            supplyPowerWhenDisabled = supplyPowerWhenDisabled & ~mask | behavior & mask;
            byte[] response = new byte[ServoHubCanSpec.SET_DISABLE_BEHAVIOR_RESPONSE_LENGTH];
            Bits.put(response, 8, 6, mask);
            Bits.put(response, 14, 6, supplyPowerWhenDisabled);
            bus.send(ServoHubCanSpec.SET_DISABLE_BEHAVIOR_RESPONSE_FRAME_ID + id, response);
        } else if (is(message, ServoHubCanSpec.GET_DISABLE_BEHAVIOR_FRAME_ID) && message.isRtr()) {
            bus.send(messageId, new byte[] {(byte) supplyPowerWhenDisabled, 0, 0, 0, 0, 0, 0, 0});
        } else if (is(message, ServoHubCanSpec.RESET_CONFIGURATION_FRAME_ID) && data.length >= 2
                && Bits.get(data, 0, 16) == ServoHub.RESET_MAGIC) {
            resetConfiguration();
            bus.send(ServoHubCanSpec.RESET_CONFIGURATION_RESPONSE_FRAME_ID + id, new byte[] {data[0], data[1]});
        } else if (is(message, ServoHubCanSpec.CLEAR_FAULTS_FRAME_ID)) {
            stickyFaults = 0;
            bus.send(ServoHubCanSpec.CLEAR_FAULTS_RESPONSE_FRAME_ID + id, new byte[0]);
        }
    }

    private void setPulse(int[] pulses, byte[] data, int responseFrame, Bus bus) {
        if (data.length < 3) return;
        int channel = data[0];
        int pulseUs = (int) Bits.get(data, 8, 16);
        int result = channel >= 0 && channel < CHANNELS ? 0 : 1;
        if (result == 0) pulses[channel] = pulseUs;
        bus.send(responseFrame + id, new byte[] {data[0], data[1], data[2], (byte) result});
    }
}
