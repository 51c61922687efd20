// Part of the stand-in for the vendor's device library (not obtainable): a SPARK's periodic status
// frames, read from the frames the device sends (SparkCanSpec STATUS_0..9). Status 0 is always
// sent; asking for another frame that has not been heard asks the device to send it
// (SET_STATUSES_ENABLED, mask and enabled bits of that frame) and answers null until it arrives.
//
// SparkCanSpec gives no scales for the integer fields; the stand-in picks these, and the
// simulated SPARK uses the same: applied output is a signed 16-bit fraction of APPLIED_OUTPUT_SCALE,
// bus voltage VOLTAGE_SCALE counts per volt, current CURRENT_SCALE counts per amp, temperature in
// degrees C, analog voltage ANALOG_VOLTAGE_SCALE counts per volt, analog velocity a signed 22-bit
// value in 1/ANALOG_VELOCITY_SCALE V/s, the unadjusted duty cycle a fraction of DUTY_CYCLE_SCALE.
package com.revrobotics.spark;

import com.revrobotics.SparkCanSpec;
import com.revrobotics.revlib.support.CanDevice;

import java.util.List;

public abstract class SparkLowLevel extends CanDevice {
    public static final int DEVICE_TYPE = 2;
    public static final double APPLIED_OUTPUT_SCALE = 32767.0;
    public static final double VOLTAGE_SCALE = 128.0;
    public static final double CURRENT_SCALE = 32.0;
    public static final double ANALOG_VOLTAGE_SCALE = 1023.0 / 3.3;
    public static final double ANALOG_VELOCITY_SCALE = 128.0;
    public static final double DUTY_CYCLE_SCALE = 65535.0;

    /** The identifier bases of status frames 0-9. */
    public static final List<Integer> STATUS_FRAME_IDS = List.of(
            SparkCanSpec.STATUS_0_FRAME_ID, SparkCanSpec.STATUS_1_FRAME_ID, SparkCanSpec.STATUS_2_FRAME_ID,
            SparkCanSpec.STATUS_3_FRAME_ID, SparkCanSpec.STATUS_4_FRAME_ID, SparkCanSpec.STATUS_5_FRAME_ID,
            SparkCanSpec.STATUS_6_FRAME_ID, SparkCanSpec.STATUS_7_FRAME_ID, SparkCanSpec.STATUS_8_FRAME_ID,
            SparkCanSpec.STATUS_9_FRAME_ID);

    protected SparkLowLevel(int deviceId) {
        super(DEVICE_TYPE, deviceId);
    }

    /** The latest status frame N; asks the device for it when it has not been heard. */
    protected byte[] statusFrame(int n) {
        byte[] data = periodicFrame(STATUS_FRAME_IDS.get(n));
        if (data == null && n > 0) {
            int bit = 1 << n;
            send(SparkCanSpec.SET_STATUSES_ENABLED_FRAME_ID, new byte[] {(byte) bit, (byte) (bit >> 8), (byte) bit, (byte) (bit >> 8)});
        }
        return data;
    }

    /** Status frame N now: waits for it when it has not been heard yet. */
    protected byte[] awaitStatusFrame(int n) {
        return awaitFrame(() -> statusFrame(n));
    }

    public PeriodicStatus0 getPeriodicStatus0() {
        byte[] data = statusFrame(0);
        return data == null ? null : new PeriodicStatus0(SparkCanSpec.status0Unpack(data));
    }

    public PeriodicStatus1 getPeriodicStatus1() {
        byte[] data = statusFrame(1);
        return data == null ? null : new PeriodicStatus1(SparkCanSpec.status1Unpack(data));
    }

    public PeriodicStatus2 getPeriodicStatus2() {
        byte[] data = statusFrame(2);
        return data == null ? null : new PeriodicStatus2(SparkCanSpec.status2Unpack(data));
    }

    public PeriodicStatus3 getPeriodicStatus3() {
        byte[] data = statusFrame(3);
        return data == null ? null : new PeriodicStatus3(SparkCanSpec.status3Unpack(data));
    }

    public PeriodicStatus4 getPeriodicStatus4() {
        byte[] data = statusFrame(4);
        return data == null ? null : new PeriodicStatus4(SparkCanSpec.status4Unpack(data));
    }

    public PeriodicStatus5 getPeriodicStatus5() {
        byte[] data = statusFrame(5);
        return data == null ? null : new PeriodicStatus5(SparkCanSpec.status5Unpack(data));
    }

    public PeriodicStatus6 getPeriodicStatus6() {
        byte[] data = statusFrame(6);
        return data == null ? null : new PeriodicStatus6(SparkCanSpec.status6Unpack(data));
    }

    public PeriodicStatus7 getPeriodicStatus7() {
        byte[] data = statusFrame(7);
        return data == null ? null : new PeriodicStatus7(SparkCanSpec.status7Unpack(data));
    }

    public PeriodicStatus8 getPeriodicStatus8() {
        byte[] data = statusFrame(8);
        return data == null ? null : new PeriodicStatus8(SparkCanSpec.status8Unpack(data));
    }

    public PeriodicStatus9 getPeriodicStatus9() {
        byte[] data = statusFrame(9);
        return data == null ? null : new PeriodicStatus9(SparkCanSpec.status9Unpack(data));
    }

    public static class PeriodicStatus0 {
        public final double appliedOutput;
        public final double voltage;
        public final double current;
        public final int motorTemperature;
        public final boolean hardForwardLimitReached;
        public final boolean hardReverseLimitReached;
        public final boolean softForwardLimitReached;
        public final boolean softReverseLimitReached;
        public final boolean inverted;
        public final boolean primaryHeartbeatLock;

        PeriodicStatus0(SparkCanSpec.Status0 s) {
            appliedOutput = (short) s.appliedOutput() / APPLIED_OUTPUT_SCALE;
            voltage = s.voltage() / VOLTAGE_SCALE;
            current = s.current() / CURRENT_SCALE;
            motorTemperature = s.motorTemperature();
            hardForwardLimitReached = s.hardForwardLimitReached();
            hardReverseLimitReached = s.hardReverseLimitReached();
            softForwardLimitReached = s.softForwardLimitReached();
            softReverseLimitReached = s.softReverseLimitReached();
            inverted = s.inverted();
            primaryHeartbeatLock = s.primaryHeartbeatLock();
        }
    }

    public static class PeriodicStatus1 {
        public final boolean otherFault, motorTypeFault, sensorFault, canFault, temperatureFault, drvFault,
                escEepromFault, firmwareFault;
        public final boolean brownoutWarning, overcurrentWarning, escEepromWarning, extEepromWarning, sensorWarning,
                stallWarning, hasResetWarning, otherWarning;
        public final boolean otherStickyFault, motorTypeStickyFault, sensorStickyFault, canStickyFault,
                temperatureStickyFault, drvStickyFault, escEepromStickyFault, firmwareStickyFault;
        public final boolean brownoutStickyWarning, overcurrentStickyWarning, escEepromStickyWarning,
                extEepromStickyWarning, sensorStickyWarning, stallStickyWarning, hasResetStickyWarning, otherStickyWarning;
        public final boolean isFollower;

        PeriodicStatus1(SparkCanSpec.Status1 s) {
            otherFault = s.otherFault();
            motorTypeFault = s.motorTypeFault();
            sensorFault = s.sensorFault();
            canFault = s.cANFault();
            temperatureFault = s.temperatureFault();
            drvFault = s.dRVFault();
            escEepromFault = s.eSCEEPROMFault();
            firmwareFault = s.firmwareFault();
            brownoutWarning = s.brownoutWarning();
            overcurrentWarning = s.overcurrentWarning();
            escEepromWarning = s.eSCEEPROMWarning();
            extEepromWarning = s.extEEPROMWarning();
            sensorWarning = s.sensorWarning();
            stallWarning = s.stallWarning();
            hasResetWarning = s.hasResetWarning();
            otherWarning = s.otherWarning();
            otherStickyFault = s.otherStickyFault();
            motorTypeStickyFault = s.motorTypeStickyFault();
            sensorStickyFault = s.sensorStickyFault();
            canStickyFault = s.cANStickyFault();
            temperatureStickyFault = s.temperatureStickyFault();
            drvStickyFault = s.dRVStickyFault();
            escEepromStickyFault = s.eSCEEPROMStickyFault();
            firmwareStickyFault = s.firmwareStickyFault();
            brownoutStickyWarning = s.brownoutStickyWarning();
            overcurrentStickyWarning = s.overcurrentStickyWarning();
            escEepromStickyWarning = s.eSCEEPROMStickyWarning();
            extEepromStickyWarning = s.extEEPROMStickyWarning();
            sensorStickyWarning = s.sensorStickyWarning();
            stallStickyWarning = s.stallStickyWarning();
            hasResetStickyWarning = s.hasResetStickyWarning();
            otherStickyWarning = s.otherStickyWarning();
            isFollower = s.isFollower();
        }
    }

    public static class PeriodicStatus2 {
        public final double primaryEncoderVelocity;
        public final double primaryEncoderPosition;

        PeriodicStatus2(SparkCanSpec.Status2 s) {
            primaryEncoderVelocity = s.primaryEncoderVelocity();
            primaryEncoderPosition = s.primaryEncoderPosition();
        }
    }

    public static class PeriodicStatus3 {
        public final double analogVoltage;
        public final double analogVelocity;
        public final double analogPosition;

        PeriodicStatus3(SparkCanSpec.Status3 s) {
            analogVoltage = s.analogVoltage() / ANALOG_VOLTAGE_SCALE;
            analogVelocity = (s.analogVelocity() << 10 >> 10) / ANALOG_VELOCITY_SCALE;
            analogPosition = s.analogPosition();
        }
    }

    public static class PeriodicStatus4 {
        public final double externalOrAltEncoderVelocity;
        public final double externalOrAltEncoderPosition;

        PeriodicStatus4(SparkCanSpec.Status4 s) {
            externalOrAltEncoderVelocity = s.externalOrAltEncoderVelocity();
            externalOrAltEncoderPosition = s.externalOrAltEncoderPosition();
        }
    }

    public static class PeriodicStatus5 {
        public final double dutyCycleEncoderVelocity;
        public final double dutyCycleEncoderPosition;

        PeriodicStatus5(SparkCanSpec.Status5 s) {
            dutyCycleEncoderVelocity = s.dutyCycleEncoderVelocity();
            dutyCycleEncoderPosition = s.dutyCycleEncoderPosition();
        }
    }

    public static class PeriodicStatus6 {
        public final double unadjustedDutyCycle;
        public final double dutyCyclePeriod;
        public final boolean dutyCycleNoSignal;

        PeriodicStatus6(SparkCanSpec.Status6 s) {
            unadjustedDutyCycle = s.unadjustedDutyCycle() / DUTY_CYCLE_SCALE;
            dutyCyclePeriod = s.dutyCyclePeriod();
            dutyCycleNoSignal = s.dutyCycleNoSignal();
        }
    }

    public static class PeriodicStatus7 {
        public final double iAccumulation;

        PeriodicStatus7(SparkCanSpec.Status7 s) {
            iAccumulation = s.iAccumulation();
        }
    }

    public static class PeriodicStatus8 {
        public final double setpoint;
        public final boolean isAtSetpoint;
        public final int selectedPidSlot;

        PeriodicStatus8(SparkCanSpec.Status8 s) {
            setpoint = s.setpoint();
            isAtSetpoint = s.isAtSetpoint();
            selectedPidSlot = s.selectedPidSlot();
        }
    }

    public static class PeriodicStatus9 {
        public final double maxmotionSetpointVelocity;
        public final double maxmotionSetpointPosition;

        PeriodicStatus9(SparkCanSpec.Status9 s) {
            maxmotionSetpointVelocity = s.mAXMotionVelocitySetpoint();
            maxmotionSetpointPosition = s.mAXMotionPositionSetpoint();
        }
    }
}
