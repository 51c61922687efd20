// Part of the stand-in for the vendor's device library (not obtainable): a Servo Hub reached over
// CAN, built from its CAN id. Channel commands go out as ServoHubCanSpec bank frames
// (SET_SERVO_0_TO_2 / 3_TO_5_PULSE_WIDTHS), which carry the pulse width, enable and power of three
// channels, so the object keeps what it last commanded (starting from what the hub reports).
// Settings use the SET/GET pulse range and disable behavior frames; readings come from the status
// frames. The spec gives no magic number for RESET_CONFIGURATION; the stand-in picks RESET_MAGIC
// and the simulated Servo Hub checks the same.
package com.revrobotics.servohub;

import com.revrobotics.ResetMode;
import com.revrobotics.ServoHubCanSpec;
import com.revrobotics.servohub.config.ServoChannelConfig;
import com.revrobotics.servohub.config.ServoHubConfig;

public class ServoHub extends ServoHubLowLevel {
    public static final int RESET_MAGIC = 0x5AFE;
    private static final int CHANNELS = 6;

    public static class Faults {
        public final boolean regulatorPowerGood, hardware, firmware, lowBattery;

        Faults(boolean regulatorPowerGood, boolean hardware, boolean firmware, boolean lowBattery) {
            this.regulatorPowerGood = regulatorPowerGood;
            this.hardware = hardware;
            this.firmware = firmware;
            this.lowBattery = lowBattery;
        }
    }

    public static class Warnings {
        public final boolean brownout, canWarning, canBusOff, hasReset;
        public final boolean channel0Overcurrent, channel1Overcurrent, channel2Overcurrent, channel3Overcurrent,
                channel4Overcurrent, channel5Overcurrent;

        Warnings(boolean brownout, boolean canWarning, boolean canBusOff, boolean hasReset, boolean[] overcurrent) {
            this.brownout = brownout;
            this.canWarning = canWarning;
            this.canBusOff = canBusOff;
            this.hasReset = hasReset;
            channel0Overcurrent = overcurrent[0];
            channel1Overcurrent = overcurrent[1];
            channel2Overcurrent = overcurrent[2];
            channel3Overcurrent = overcurrent[3];
            channel4Overcurrent = overcurrent[4];
            channel5Overcurrent = overcurrent[5];
        }
    }

    public static class FirmwareVersion {
        private final int year, minor, fix;

        FirmwareVersion(int year, int minor, int fix) {
            this.year = year;
            this.minor = minor;
            this.fix = fix;
        }

        public int getYear() {
            return year;
        }

        public int getMinor() {
            return minor;
        }

        public int getFix() {
            return fix;
        }
    }

    /** Reads the settings configured on the hub. */
    public class ConfigAccessor {
        public ChannelConfigAccessor channel(ServoChannel.ChannelId channelId) {
            return new ChannelConfigAccessor(channelId.value);
        }
    }

    public class ChannelConfigAccessor {
        private final int channel;

        ChannelConfigAccessor(int channel) {
            this.channel = channel;
        }

        public ServoChannelConfig.PulseRange getPulseRange() {
            var range = ServoHubCanSpec.getPulseRangeResponseUnpack(request(ServoHubCanSpec.GET_PULSE_RANGE_FRAME_ID,
                    new byte[] {(byte) channel}, false, ServoHubCanSpec.GET_PULSE_RANGE_RESPONSE_FRAME_ID));
            return new ServoChannelConfig.PulseRange(range.minPulseUs(), range.centerPulseUs(), range.maxPulseUs());
        }

        public ServoChannelConfig.BehaviorWhenDisabled getDisableBehavior() {
            var behavior = ServoHubCanSpec.getDisableBehaviorUnpack(request(ServoHubCanSpec.GET_DISABLE_BEHAVIOR_FRAME_ID,
                    new byte[ServoHubCanSpec.GET_DISABLE_BEHAVIOR_LENGTH], true, ServoHubCanSpec.GET_DISABLE_BEHAVIOR_FRAME_ID));
            return (behavior.behaviorBitfield() & (1 << channel)) != 0
                    ? ServoChannelConfig.BehaviorWhenDisabled.kSupplyPower
                    : ServoChannelConfig.BehaviorWhenDisabled.kDoNotSupplyPower;
        }
    }

    public final ConfigAccessor configAccessor = new ConfigAccessor();

    private int[] pulseWidths;
    private final boolean[] enabled = new boolean[CHANNELS];
    private final boolean[] powered = {true, true, true, true, true, true};

    public ServoHub(int deviceId) {
        super(deviceId);
    }

    public void setCANTimeout(int milliseconds) {
        setTimeout(milliseconds);
    }

    public void setCANMaxRetries(int numRetries) {
        setMaxRetries(numRetries);
    }

    public void setPeriodicFrameTimeout(int milliseconds) {
        setPeriodicTimeout(milliseconds);
    }

    public double getDeviceVoltage() {
        return new PeriodicStatus0(ServoHubCanSpec.status0Unpack(status(ServoHubCanSpec.STATUS_0_FRAME_ID))).voltage;
    }

    public double getServoVoltage() {
        return new PeriodicStatus0(ServoHubCanSpec.status0Unpack(status(ServoHubCanSpec.STATUS_0_FRAME_ID))).servoVoltage;
    }

    public FirmwareVersion getFirmwareVersion() {
        var version = ServoHubCanSpec.getVersionUnpack(request(ServoHubCanSpec.GET_VERSION_FRAME_ID,
                new byte[ServoHubCanSpec.GET_VERSION_LENGTH], true, ServoHubCanSpec.GET_VERSION_FRAME_ID));
        return new FirmwareVersion(version.firmwareYear(), version.firmwareMinor(), version.firmwareFix());
    }

    public ServoChannel getServoChannel(ServoChannel.ChannelId channelId) {
        return new ServoChannel(this, channelId);
    }

    public Faults getFaults() {
        var s = ServoHubCanSpec.status1Unpack(status(ServoHubCanSpec.STATUS_1_FRAME_ID));
        return new Faults(s.regulatorPGoodFault(), s.hardwareFault(), s.firmwareFault(), s.lowBatteryFault());
    }

    public Faults getStickyFaults() {
        var s = ServoHubCanSpec.status1Unpack(status(ServoHubCanSpec.STATUS_1_FRAME_ID));
        return new Faults(s.stickyRegulatorPGoodFault(), s.stickyHardwareFault(), s.stickyFirmwareFault(), s.stickyLowBatteryFault());
    }

    public Warnings getWarnings() {
        var s = ServoHubCanSpec.status1Unpack(status(ServoHubCanSpec.STATUS_1_FRAME_ID));
        return new Warnings(s.brownout(), s.cANWarning(), s.cANBusOff(), s.hasReset(), new boolean[] {
                s.channel0Overcurrent(), s.channel1Overcurrent(), s.channel2Overcurrent(),
                s.channel3Overcurrent(), s.channel4Overcurrent(), s.channel5Overcurrent()});
    }

    public Warnings getStickyWarnings() {
        var s = ServoHubCanSpec.status1Unpack(status(ServoHubCanSpec.STATUS_1_FRAME_ID));
        return new Warnings(s.stickyBrownout(), s.stickyCANWarning(), s.stickyCANBusOff(), s.stickyHasReset(), new boolean[] {
                s.stickyChannel0Overcurrent(), s.stickyChannel1Overcurrent(), s.stickyChannel2Overcurrent(),
                s.stickyChannel3Overcurrent(), s.stickyChannel4Overcurrent(), s.stickyChannel5Overcurrent()});
    }

    public void clearFaults() {
        request(ServoHubCanSpec.CLEAR_FAULTS_FRAME_ID, new byte[0], false, ServoHubCanSpec.CLEAR_FAULTS_RESPONSE_FRAME_ID);
    }

    /**
     * Resets the hub's configuration first when asked, then sends the channel settings that are
     * set in the config.
     * @throws IllegalStateException when the hub does not answer or refuses a setting
     */
    public void configure(ServoHubConfig config, ResetMode resetMode) {
        // REVLib's configure returns a REVLibError; this one throws instead.
        if (resetMode == ResetMode.kResetSafeParameters) {
            request(ServoHubCanSpec.RESET_CONFIGURATION_FRAME_ID, new byte[] {(byte) RESET_MAGIC, (byte) (RESET_MAGIC >> 8)},
                    false, ServoHubCanSpec.RESET_CONFIGURATION_RESPONSE_FRAME_ID);
        }
        for (ServoChannelConfig channel : config.channels.values()) {
            int id = channel.channelId.value;
            if (channel.pulseRange != null) {
                setPulse(ServoHubCanSpec.SET_SERVO_MIN_PULSE_WIDTH_FRAME_ID, ServoHubCanSpec.SET_SERVO_MIN_PULSE_RESPONSE_FRAME_ID, id, channel.pulseRange.minPulse_us());
                setPulse(ServoHubCanSpec.SET_SERVO_CENTER_PULSE_WIDTH_FRAME_ID, ServoHubCanSpec.SET_SERVO_CENTER_PULSE_RESPONSE_FRAME_ID, id, channel.pulseRange.centerPulse_us());
                setPulse(ServoHubCanSpec.SET_SERVO_MAX_PULSE_WIDTH_FRAME_ID, ServoHubCanSpec.SET_SERVO_MAX_PULSE_RESPONSE_FRAME_ID, id, channel.pulseRange.maxPulse_us());
            }
            if (channel.disableBehavior != null) {
                int bits = (1 << id) | (channel.disableBehavior == ServoChannelConfig.BehaviorWhenDisabled.kSupplyPower ? 1 << (id + 6) : 0);
                var response = ServoHubCanSpec.setDisableBehaviorResponseUnpack(request(ServoHubCanSpec.SET_DISABLE_BEHAVIOR_FRAME_ID,
                        new byte[] {(byte) bits, (byte) (bits >> 8)}, false, ServoHubCanSpec.SET_DISABLE_BEHAVIOR_RESPONSE_FRAME_ID));
                expectSuccess(response.result(), "set the disable behavior");
            }
        }
    }

    private void setPulse(int frame, int responseFrame, int channel, int pulseUs) {
        byte[] response = request(frame, new byte[] {(byte) channel, (byte) pulseUs, (byte) (pulseUs >> 8)}, false, responseFrame);
        expectSuccess(response[3], "set a pulse width");
    }

    /** Changes what is commanded on a channel (null leaves it) and sends the channel's bank. */
    synchronized void command(int channel, Integer pulseWidth, Boolean enable, Boolean power) {
        if (pulseWidths == null) {
            // Start from what the hub reports, so the first command leaves the other channels as they are.
            pulseWidths = new int[CHANNELS];
            for (int c = 0; c < CHANNELS; c++) {
                pulseWidths[c] = channelPulseWidth(c);
                enabled[c] = channelEnabled(c);
            }
        }
        if (pulseWidth != null) pulseWidths[channel] = pulseWidth;
        if (enable != null) enabled[channel] = enable;
        if (power != null) powered[channel] = power;
        int first = channel < 3 ? 0 : 3;
        byte[] data = new byte[ServoHubCanSpec.SET_SERVO_0_TO_2_PULSE_WIDTHS_LENGTH];
        for (int i = 0; i < 3; i++) {
            data[2 * i] = (byte) pulseWidths[first + i];
            data[2 * i + 1] = (byte) (pulseWidths[first + i] >> 8);
            data[6] |= (byte) ((enabled[first + i] ? 1 : 0) << i | (powered[first + i] ? 1 : 0) << (i + 3));
        }
        send(first == 0 ? ServoHubCanSpec.SET_SERVO_0_TO_2_PULSE_WIDTHS_FRAME_ID : ServoHubCanSpec.SET_SERVO_3_TO_5_PULSE_WIDTHS_FRAME_ID, data);
    }

    boolean channelEnabled(int channel) {
        if (channel < 3) {
            var s = ServoHubCanSpec.status2Unpack(status(ServoHubCanSpec.STATUS_2_FRAME_ID));
            return new boolean[] {s.channel0Enabled(), s.channel1Enabled(), s.channel2Enabled()}[channel];
        }
        var s = ServoHubCanSpec.status3Unpack(status(ServoHubCanSpec.STATUS_3_FRAME_ID));
        return new boolean[] {s.channel3Enabled(), s.channel4Enabled(), s.channel5Enabled()}[channel - 3];
    }

    int channelPulseWidth(int channel) {
        if (channel < 3) {
            var s = ServoHubCanSpec.status2Unpack(status(ServoHubCanSpec.STATUS_2_FRAME_ID));
            return new int[] {s.channel0PulseWidth(), s.channel1PulseWidth(), s.channel2PulseWidth()}[channel];
        }
        var s = ServoHubCanSpec.status3Unpack(status(ServoHubCanSpec.STATUS_3_FRAME_ID));
        return new int[] {s.channel3PulseWidth(), s.channel4PulseWidth(), s.channel5PulseWidth()}[channel - 3];
    }

    /** A status frame now: waits for it when it has not been heard yet. */
    private byte[] status(int frameBase) {
        return awaitFrame(() -> periodicFrame(frameBase));
    }
}
