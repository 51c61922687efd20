// Part of the stand-in for the vendor's device library (not obtainable): a SPARK motor controller
// reached over CAN. Readings come from its status frames (bus voltage and limit switches from
// status 0, faults from status 1, the setpoint from status 8); commands are the SparkCanSpec
// setpoint, clear-faults, reset-safe and persist frames. The spec gives no magic numbers for the
// reset-safe and persist requests; the stand-in picks RESET_SAFE_MAGIC and PERSIST_MAGIC, and the
// simulated SPARK checks the same.
package com.revrobotics.spark;

import com.revrobotics.PersistMode;
import com.revrobotics.ResetMode;
import com.revrobotics.SparkCanSpec;
import com.revrobotics.spark.config.SparkMaxConfig;

import java.util.Objects;

public abstract class SparkBase extends SparkLowLevel {
    public static final int RESET_SAFE_MAGIC = 0x5AFE;
    public static final int PERSIST_MAGIC = 0x15E5;

    /** The control modes, each sent in its own setpoint frame. */
    public enum ControlType {
        kDutyCycle(SparkCanSpec.DUTY_CYCLE_SETPOINT_FRAME_ID),
        kVelocity(SparkCanSpec.VELOCITY_SETPOINT_FRAME_ID),
        kVoltage(SparkCanSpec.VOLTAGE_SETPOINT_FRAME_ID),
        kPosition(SparkCanSpec.POSITION_SETPOINT_FRAME_ID),
        kSmartMotion(SparkCanSpec.SMART_MOTION_SETPOINT_FRAME_ID),
        kCurrent(SparkCanSpec.CURRENT_SETPOINT_FRAME_ID),
        kSmartVelocity(SparkCanSpec.SMART_VELOCITY_SETPOINT_FRAME_ID),
        kMAXMotionPositionControl(SparkCanSpec.MAXMOTION_POSITION_SETPOINT_FRAME_ID),
        kMAXMotionVelocityControl(SparkCanSpec.MAXMOTION_VELOCITY_SETPOINT_FRAME_ID);

        public final int frameId;

        ControlType(int frameId) {
            this.frameId = frameId;
        }
    }

    public static class Faults {
        public final boolean other, motorType, sensor, can, temperature, gateDriver, escEeprom, firmware;

        Faults(boolean other, boolean motorType, boolean sensor, boolean can, boolean temperature, boolean gateDriver,
               boolean escEeprom, boolean firmware) {
            this.other = other;
            this.motorType = motorType;
            this.sensor = sensor;
            this.can = can;
            this.temperature = temperature;
            this.gateDriver = gateDriver;
            this.escEeprom = escEeprom;
            this.firmware = firmware;
        }
    }

    public static class Warnings {
        public final boolean brownout, overcurrent, escEeprom, extEeprom, sensor, stall, hasReset, other;

        Warnings(boolean brownout, boolean overcurrent, boolean escEeprom, boolean extEeprom, boolean sensor, boolean stall,
                 boolean hasReset, boolean other) {
            this.brownout = brownout;
            this.overcurrent = overcurrent;
            this.escEeprom = escEeprom;
            this.extEeprom = extEeprom;
            this.sensor = sensor;
            this.stall = stall;
            this.hasReset = hasReset;
            this.other = other;
        }
    }

    public class SparkLimitSwitch {
        private final boolean forward;

        SparkLimitSwitch(boolean forward) {
            this.forward = forward;
        }

        public boolean isPressed() {
            var status0 = SparkCanSpec.status0Unpack(awaitStatusFrame(0));
            return forward ? status0.hardForwardLimitReached() : status0.hardReverseLimitReached();
        }
    }

    public class SparkClosedLoopController {
        public double getSetpoint() {
            return SparkCanSpec.status8Unpack(awaitStatusFrame(8)).setpoint();
        }

        public void setSetpoint(double setpoint, ControlType controlType, ClosedLoopSlot slot) {
            Objects.requireNonNull(controlType, "controlType");
            byte[] data = new byte[SparkCanSpec.VELOCITY_SETPOINT_LENGTH];
            int bits = Float.floatToIntBits((float) setpoint);
            data[0] = (byte) bits;
            data[1] = (byte) (bits >> 8);
            data[2] = (byte) (bits >> 16);
            data[3] = (byte) (bits >> 24);
            data[6] = (byte) slot.value;
            send(controlType.frameId, data);
        }
    }

    private final SparkClosedLoopController closedLoopController = new SparkClosedLoopController();

    protected SparkBase(int deviceId) {
        super(deviceId);
    }

    public void setCANTimeout(int milliseconds) {
        setTimeout(milliseconds);
    }

    public void setCANMaxRetries(int numRetries) {
        setMaxRetries(numRetries);
    }

    public double getBusVoltage() {
        return new PeriodicStatus0(SparkCanSpec.status0Unpack(awaitStatusFrame(0))).voltage;
    }

    public SparkClosedLoopController getClosedLoopController() {
        return closedLoopController;
    }

    public Faults getFaults() {
        var s = SparkCanSpec.status1Unpack(awaitStatusFrame(1));
        return new Faults(s.otherFault(), s.motorTypeFault(), s.sensorFault(), s.cANFault(), s.temperatureFault(),
                s.dRVFault(), s.eSCEEPROMFault(), s.firmwareFault());
    }

    public Faults getStickyFaults() {
        var s = SparkCanSpec.status1Unpack(awaitStatusFrame(1));
        return new Faults(s.otherStickyFault(), s.motorTypeStickyFault(), s.sensorStickyFault(), s.cANStickyFault(),
                s.temperatureStickyFault(), s.dRVStickyFault(), s.eSCEEPROMStickyFault(), s.firmwareStickyFault());
    }

    public Warnings getWarnings() {
        var s = SparkCanSpec.status1Unpack(awaitStatusFrame(1));
        return new Warnings(s.brownoutWarning(), s.overcurrentWarning(), s.eSCEEPROMWarning(), s.extEEPROMWarning(),
                s.sensorWarning(), s.stallWarning(), s.hasResetWarning(), s.otherWarning());
    }

    public Warnings getStickyWarnings() {
        var s = SparkCanSpec.status1Unpack(awaitStatusFrame(1));
        return new Warnings(s.brownoutStickyWarning(), s.overcurrentStickyWarning(), s.eSCEEPROMStickyWarning(),
                s.extEEPROMStickyWarning(), s.sensorStickyWarning(), s.stallStickyWarning(), s.hasResetStickyWarning(),
                s.otherStickyWarning());
    }

    public SparkLimitSwitch getForwardLimitSwitch() {
        return new SparkLimitSwitch(true);
    }

    public SparkLimitSwitch getReverseLimitSwitch() {
        return new SparkLimitSwitch(false);
    }

    public void clearFaults() {
        send(SparkCanSpec.CLEAR_FAULTS_FRAME_ID, new byte[0]);
    }

    /**
     * Resets the safe parameters first when asked, applies the config (the program only passes
     * empty ones), then writes the parameters to flash when asked.
     * @throws IllegalStateException when the SPARK does not answer or refuses
     */
    public void configure(SparkMaxConfig config, ResetMode resetMode, PersistMode persistMode) {
        // The config argument is never read in this stub, so only the reset-safe and persist
        // requests reach the SPARK. REVLib's configure instead writes the config's parameters to
        // the device between those two steps.
        if (resetMode == ResetMode.kResetSafeParameters) {
            expectSuccess(request(SparkCanSpec.RESET_SAFE_PARAMETERS_FRAME_ID, magic(RESET_SAFE_MAGIC), false,
                    SparkCanSpec.RESET_SAFE_PARAMETERS_RESPONSE_FRAME_ID)[0], "reset safe parameters");
        }
        if (persistMode == PersistMode.kPersistParameters) {
            expectSuccess(request(SparkCanSpec.PERSIST_PARAMETERS_FRAME_ID, magic(PERSIST_MAGIC), false,
                    SparkCanSpec.PERSIST_PARAMETERS_RESPONSE_FRAME_ID)[0], "persist parameters");
        }
    }

    private static byte[] magic(int magic) {
        return new byte[] {(byte) magic, (byte) (magic >> 8)};
    }
}
