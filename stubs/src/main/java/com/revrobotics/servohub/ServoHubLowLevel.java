// Part of the stand-in for the vendor's device library (not obtainable): a Servo Hub's periodic
// status frames, read from the frames the device sends (ServoHubCanSpec STATUS_0..4).
//
// ServoHubCanSpec gives no scales for the 10-bit voltage and current fields; the stand-in picks
// VOLTAGE_SCALE counts per volt, CURRENT_SCALE counts per amp for the device current and
// CHANNEL_CURRENT_SCALE counts per amp for the channel currents, and the simulated Servo Hub uses
// the same. Pulse widths are in microseconds.
package com.revrobotics.servohub;

import com.revrobotics.ServoHubCanSpec;
import com.revrobotics.revlib.support.CanDevice;

public abstract class ServoHubLowLevel extends CanDevice {
    public static final int DEVICE_TYPE = 12;
    public static final double VOLTAGE_SCALE = 40.0;
    public static final double CURRENT_SCALE = 40.0;
    public static final double CHANNEL_CURRENT_SCALE = 100.0;

    protected ServoHubLowLevel(int deviceId) {
        super(DEVICE_TYPE, deviceId);
    }

    public PeriodicStatus0 getPeriodicStatus0() {
        byte[] data = periodicFrame(ServoHubCanSpec.STATUS_0_FRAME_ID);
        return data == null ? null : new PeriodicStatus0(ServoHubCanSpec.status0Unpack(data));
    }

    public PeriodicStatus1 getPeriodicStatus1() {
        byte[] data = periodicFrame(ServoHubCanSpec.STATUS_1_FRAME_ID);
        return data == null ? null : new PeriodicStatus1(ServoHubCanSpec.status1Unpack(data));
    }

    public PeriodicStatus2 getPeriodicStatus2() {
        byte[] data = periodicFrame(ServoHubCanSpec.STATUS_2_FRAME_ID);
        return data == null ? null : new PeriodicStatus2(ServoHubCanSpec.status2Unpack(data));
    }

    public PeriodicStatus3 getPeriodicStatus3() {
        byte[] data = periodicFrame(ServoHubCanSpec.STATUS_3_FRAME_ID);
        return data == null ? null : new PeriodicStatus3(ServoHubCanSpec.status3Unpack(data));
    }

    public PeriodicStatus4 getPeriodicStatus4() {
        byte[] data = periodicFrame(ServoHubCanSpec.STATUS_4_FRAME_ID);
        return data == null ? null : new PeriodicStatus4(ServoHubCanSpec.status4Unpack(data));
    }

    public static class PeriodicStatus0 {
        public final double voltage;
        public final double servoVoltage;
        public final double deviceCurrent;
        public final boolean primaryHeartbeatLock;
        public final boolean systemEnabled;
        public final int communicationMode;
        public final boolean programmingEnabled;
        public final boolean activelyProgramming;

        PeriodicStatus0(ServoHubCanSpec.Status0 s) {
            voltage = s.voltage() / VOLTAGE_SCALE;
            servoVoltage = s.servoVoltage() / VOLTAGE_SCALE;
            deviceCurrent = s.deviceCurrent() / CURRENT_SCALE;
            primaryHeartbeatLock = s.primaryHeartbeatLock();
            systemEnabled = s.systemEnabled();
            communicationMode = s.communicationMode();
            programmingEnabled = s.programmingModeEnabled();
            activelyProgramming = s.servoProgrammingActive();
        }
    }

    public static class PeriodicStatus1 {
        public final boolean regulatorPowerGoodFault, brownout, canWarning, canBusOff, hardwareFault, firmwareFault, hasReset;
        public final boolean channel0Overcurrent, channel1Overcurrent, channel2Overcurrent, channel3Overcurrent,
                channel4Overcurrent, channel5Overcurrent;
        public final boolean stickyRegulatorPowerGoodFault, stickyBrownout, stickyCanWarning, stickyCanBusOff,
                stickyHardwareFault, stickyFirmwareFault, stickyHasReset;
        public final boolean stickyChannel0Overcurrent, stickyChannel1Overcurrent, stickyChannel2Overcurrent,
                stickyChannel3Overcurrent, stickyChannel4Overcurrent, stickyChannel5Overcurrent;

        PeriodicStatus1(ServoHubCanSpec.Status1 s) {
            regulatorPowerGoodFault = s.regulatorPGoodFault();
            brownout = s.brownout();
            canWarning = s.cANWarning();
            canBusOff = s.cANBusOff();
            hardwareFault = s.hardwareFault();
            firmwareFault = s.firmwareFault();
            hasReset = s.hasReset();
            channel0Overcurrent = s.channel0Overcurrent();
            channel1Overcurrent = s.channel1Overcurrent();
            channel2Overcurrent = s.channel2Overcurrent();
            channel3Overcurrent = s.channel3Overcurrent();
            channel4Overcurrent = s.channel4Overcurrent();
            channel5Overcurrent = s.channel5Overcurrent();
            stickyRegulatorPowerGoodFault = s.stickyRegulatorPGoodFault();
            stickyBrownout = s.stickyBrownout();
            stickyCanWarning = s.stickyCANWarning();
            stickyCanBusOff = s.stickyCANBusOff();
            stickyHardwareFault = s.stickyHardwareFault();
            stickyFirmwareFault = s.stickyFirmwareFault();
            stickyHasReset = s.stickyHasReset();
            stickyChannel0Overcurrent = s.stickyChannel0Overcurrent();
            stickyChannel1Overcurrent = s.stickyChannel1Overcurrent();
            stickyChannel2Overcurrent = s.stickyChannel2Overcurrent();
            stickyChannel3Overcurrent = s.stickyChannel3Overcurrent();
            stickyChannel4Overcurrent = s.stickyChannel4Overcurrent();
            stickyChannel5Overcurrent = s.stickyChannel5Overcurrent();
        }
    }

    public static class PeriodicStatus2 {
        public final double channel0PulseWidth, channel1PulseWidth, channel2PulseWidth;
        public final boolean channel0Enabled, channel1Enabled, channel2Enabled;
        public final boolean channel0OutOfRange, channel1OutOfRange, channel2OutOfRange;

        PeriodicStatus2(ServoHubCanSpec.Status2 s) {
            channel0PulseWidth = s.channel0PulseWidth();
            channel1PulseWidth = s.channel1PulseWidth();
            channel2PulseWidth = s.channel2PulseWidth();
            channel0Enabled = s.channel0Enabled();
            channel1Enabled = s.channel1Enabled();
            channel2Enabled = s.channel2Enabled();
            channel0OutOfRange = s.channel0OutOfRange();
            channel1OutOfRange = s.channel1OutOfRange();
            channel2OutOfRange = s.channel2OutOfRange();
        }
    }

    public static class PeriodicStatus3 {
        public final short channel3PulseWidth, channel4PulseWidth, channel5PulseWidth;
        public final boolean channel3Enabled, channel4Enabled, channel5Enabled;
        public final boolean channel3OutOfRange, channel4OutOfRange, channel5OutOfRange;

        PeriodicStatus3(ServoHubCanSpec.Status3 s) {
            channel3PulseWidth = (short) s.channel3PulseWidth();
            channel4PulseWidth = (short) s.channel4PulseWidth();
            channel5PulseWidth = (short) s.channel5PulseWidth();
            channel3Enabled = s.channel3Enabled();
            channel4Enabled = s.channel4Enabled();
            channel5Enabled = s.channel5Enabled();
            channel3OutOfRange = s.channel3OutOfRange();
            channel4OutOfRange = s.channel4OutOfRange();
            channel5OutOfRange = s.channel5OutOfRange();
        }
    }

    public static class PeriodicStatus4 {
        public final double channel0Current, channel1Current, channel2Current, channel3Current, channel4Current, channel5Current;

        PeriodicStatus4(ServoHubCanSpec.Status4 s) {
            channel0Current = s.channel0Current() / CHANNEL_CURRENT_SCALE;
            channel1Current = s.channel1Current() / CHANNEL_CURRENT_SCALE;
            channel2Current = s.channel2Current() / CHANNEL_CURRENT_SCALE;
            channel3Current = s.channel3Current() / CHANNEL_CURRENT_SCALE;
            channel4Current = s.channel4Current() / CHANNEL_CURRENT_SCALE;
            channel5Current = s.channel5Current() / CHANNEL_CURRENT_SCALE;
        }
    }
}
