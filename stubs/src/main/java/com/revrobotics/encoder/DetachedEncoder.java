// Part of the stand-in for the vendor's device library (not obtainable): an encoder that is not
// attached to a motor controller, reached over CAN. Readings come from its periodic frames
// (EncoderCanSpec PERIODIC_FRAME_0..4: model, faults, angle, position, velocity); settings use the
// EncoderCanSpec get/set request frames and their responses.
//
// The spec has no frames for the duty-cycle start pulse, end pulse and period, nor for the angle
// conversion factor, and no restore-defaults key; the stand-in picks them: a float parameter by
// index (FLOAT_START_PULSE_US, FLOAT_END_PULSE_US, FLOAT_PERIOD_US, FLOAT_ANGLE_CONVERSION) read
// with GET_FLOAT_PARAMETER_FRAME_ID (answered on GET_FLOAT_PARAMETER_RESP_FRAME_ID with error,
// index and the float) and written with SET_FLOAT_PARAMETER_FRAME_ID (index and float, answered on
// SET_FLOAT_PARAMETER_RESP_FRAME_ID with an error byte), and RESTORE_DEFAULTS_KEY. The simulated
// encoder uses the same.
package com.revrobotics.encoder;

import com.revrobotics.ResetMode;
import com.revrobotics.can.spec.EncoderCanSpec;
import com.revrobotics.encoder.config.DetachedEncoderConfig;
import com.revrobotics.revlib.support.CanDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class DetachedEncoder extends CanDevice {
    public static final int DEVICE_TYPE = 7;
    public static final int GET_FLOAT_PARAMETER_FRAME_ID = 0x7053C00;
    public static final int GET_FLOAT_PARAMETER_RESP_FRAME_ID = 0x7053C40;
    public static final int SET_FLOAT_PARAMETER_FRAME_ID = 0x7054400;
    public static final int SET_FLOAT_PARAMETER_RESP_FRAME_ID = 0x7054440;
    public static final int FLOAT_START_PULSE_US = 0;
    public static final int FLOAT_END_PULSE_US = 1;
    public static final int FLOAT_PERIOD_US = 2;
    public static final int FLOAT_ANGLE_CONVERSION = 3;
    public static final int RESTORE_DEFAULTS_KEY = 0x5AFE5AFE;
    /** The periodic frames that carry angle, position and velocity. */
    public static final int ANGLE_FRAME = 2;
    public static final int POSITION_FRAME = 3;
    public static final int VELOCITY_FRAME = 4;

    public static class FirmwareVersion {
        public final int firmwareMajor, firmwareMinor, firmwareFix, firmwarePrerelease, hardwareMajor, hardwareMinor;

        FirmwareVersion(EncoderCanSpec.GetVersioningResp v) {
            firmwareMajor = v.sWMajor();
            firmwareMinor = v.sWMinor();
            firmwareFix = v.sWFix();
            firmwarePrerelease = v.sWPreRelease();
            hardwareMajor = v.hWMajor();
            hardwareMinor = v.hWMinor();
        }
    }

    public static class Faults {
        public final boolean unexpected, hasReset, canTx, canRx, eeprom;

        Faults(boolean unexpected, boolean hasReset, boolean canTx, boolean canRx, boolean eeprom) {
            this.unexpected = unexpected;
            this.hasReset = hasReset;
            this.canTx = canTx;
            this.canRx = canRx;
            this.eeprom = eeprom;
        }
    }

    /** Reads the settings configured on the encoder. */
    public class ConfigAccessor {
        public final SignalsAccessor signals = new SignalsAccessor();

        public boolean isInverted() {
            return EncoderCanSpec.getInversionRespUnpack(get(EncoderCanSpec.GET_INVERSION_FRAME_ID, EncoderCanSpec.GET_INVERSION_RESP_FRAME_ID)).inverted() != 0;
        }

        public int getAverageDepth() {
            return EncoderCanSpec.getAbsAvgDepthRespUnpack(get(EncoderCanSpec.GET_ABS_AVG_DEPTH_FRAME_ID, EncoderCanSpec.GET_ABS_AVG_DEPTH_RESP_FRAME_ID)).depth();
        }

        public float getPositionConversionFactor() {
            return (float) EncoderCanSpec.getPositionConvFactorRespUnpack(get(EncoderCanSpec.GET_POSITION_CONV_FACTOR_FRAME_ID, EncoderCanSpec.GET_POSITION_CONV_FACTOR_RESP_FRAME_ID)).factor();
        }

        public float getVelocityConversionFactor() {
            return (float) EncoderCanSpec.getVelocityConvFactorRespUnpack(get(EncoderCanSpec.GET_VELOCITY_CONV_FACTOR_FRAME_ID, EncoderCanSpec.GET_VELOCITY_CONV_FACTOR_RESP_FRAME_ID)).factor();
        }

        public boolean isDutyCycleZeroCentered() {
            return EncoderCanSpec.getZeroCenteredRespUnpack(get(EncoderCanSpec.GET_ZERO_CENTERED_FRAME_ID, EncoderCanSpec.GET_ZERO_CENTERED_RESP_FRAME_ID)).centered() != 0;
        }

        public float getDutyCycleOffset() {
            return (float) EncoderCanSpec.getAngleOffsetRespUnpack(get(EncoderCanSpec.GET_ANGLE_OFFSET_FRAME_ID, EncoderCanSpec.GET_ANGLE_OFFSET_RESP_FRAME_ID)).offset();
        }

        public float getDutyCycleStartPulseUs() {
            return floatParameter(FLOAT_START_PULSE_US);
        }

        public float getDutyCycleEndPulseUs() {
            return floatParameter(FLOAT_END_PULSE_US);
        }

        public float getDutyCyclePeriodUs() {
            return floatParameter(FLOAT_PERIOD_US);
        }

        public float getAngleConversionFactor() {
            return floatParameter(FLOAT_ANGLE_CONVERSION);
        }
    }

    public class SignalsAccessor {
        public int getEncoderPositionPeriodMs() {
            return framePeriod(POSITION_FRAME);
        }

        public int getEncoderVelocityPeriodMs() {
            return framePeriod(VELOCITY_FRAME);
        }

        public int getEncoderAnglePeriodMs() {
            return framePeriod(ANGLE_FRAME);
        }
    }

    public final ConfigAccessor detachedEncoderAccessor = new ConfigAccessor();

    protected DetachedEncoder(int deviceId) {
        super(DEVICE_TYPE, deviceId);
    }

    public double getPosition() {
        return EncoderCanSpec.periodicFrame3Unpack(awaitFrame(() -> periodicFrame(EncoderCanSpec.PERIODIC_FRAME_3_FRAME_ID))).position();
    }

    public double getVelocity() {
        return EncoderCanSpec.periodicFrame4Unpack(awaitFrame(() -> periodicFrame(EncoderCanSpec.PERIODIC_FRAME_4_FRAME_ID))).velocity();
    }

    public double getAngle() {
        return EncoderCanSpec.periodicFrame2Unpack(awaitFrame(() -> periodicFrame(EncoderCanSpec.PERIODIC_FRAME_2_FRAME_ID))).angle();
    }

    public FirmwareVersion getFirmwareVersion() {
        return new FirmwareVersion(EncoderCanSpec.getVersioningRespUnpack(
                request(EncoderCanSpec.GET_VERSIONING_FRAME_ID, new byte[0], false, EncoderCanSpec.GET_VERSIONING_RESP_FRAME_ID)));
    }

    public Faults getFaults() {
        var f = EncoderCanSpec.periodicFrame1Unpack(awaitFrame(() -> periodicFrame(EncoderCanSpec.PERIODIC_FRAME_1_FRAME_ID)));
        return new Faults(f.unexpected(), f.hasReset(), f.cANTX(), f.cANRX(), f.eEPROM());
    }

    public Faults getStickyFaults() {
        var f = EncoderCanSpec.periodicFrame1Unpack(awaitFrame(() -> periodicFrame(EncoderCanSpec.PERIODIC_FRAME_1_FRAME_ID)));
        return new Faults(f.stickyUnexpected(), f.stickyHasReset(), f.stickyCANTX(), f.stickyCANRX(), f.stickyEEPROM());
    }

    public void clearFaults() {
        send(EncoderCanSpec.CLEAR_FAULTS_FRAME_ID, new byte[0]);
    }

    /**
     * Restores the defaults first when asked, then sends each setting that is set in the config.
     * @throws IllegalStateException when the encoder does not answer or refuses a setting
     */
    public void configure(DetachedEncoderConfig config, ResetMode resetMode) {
        if (resetMode == ResetMode.kResetSafeParameters) {
            set(EncoderCanSpec.RESTORE_DEFAULTS_FRAME_ID, le(4).putInt(RESTORE_DEFAULTS_KEY), EncoderCanSpec.RESTORE_DEFAULTS_RESP_FRAME_ID);
        }
        if (config.inverted != null) {
            set(EncoderCanSpec.SET_INVERSION_FRAME_ID, le(1).put((byte) (config.inverted ? 1 : 0)), EncoderCanSpec.SET_INVERSION_RESP_FRAME_ID);
        }
        if (config.averageDepth != null) {
            set(EncoderCanSpec.SET_ABS_AVG_DEPTH_FRAME_ID, le(1).put(config.averageDepth.byteValue()), EncoderCanSpec.SET_ABS_AVG_DEPTH_RESP_FRAME_ID);
        }
        if (config.positionConversionFactor != null) {
            set(EncoderCanSpec.SET_POSITION_CONV_FACTOR_FRAME_ID, le(4).putFloat(config.positionConversionFactor), EncoderCanSpec.SET_POSITION_CONV_FACTOR_RESP_FRAME_ID);
        }
        if (config.velocityConversionFactor != null) {
            set(EncoderCanSpec.SET_VELOCITY_CONV_FACTOR_FRAME_ID, le(4).putFloat(config.velocityConversionFactor), EncoderCanSpec.SET_VELOCITY_CONV_FACTOR_RESP_FRAME_ID);
        }
        if (config.dutyCycleZeroCentered != null) {
            set(EncoderCanSpec.SET_ZERO_CENTERED_FRAME_ID, le(1).put((byte) (config.dutyCycleZeroCentered ? 1 : 0)), EncoderCanSpec.SET_ZERO_CENTERED_RESP_FRAME_ID);
        }
        if (config.dutyCycleOffset != null) {
            set(EncoderCanSpec.SET_ANGLE_OFFSET_FRAME_ID, le(4).putFloat(config.dutyCycleOffset), EncoderCanSpec.SET_ANGLE_OFFSET_RESP_FRAME_ID);
        }
        setFloatParameter(FLOAT_START_PULSE_US, config.dutyCycleStartPulseUs);
        setFloatParameter(FLOAT_END_PULSE_US, config.dutyCycleEndPulseUs);
        setFloatParameter(FLOAT_PERIOD_US, config.dutyCyclePeriodUs);
        setFloatParameter(FLOAT_ANGLE_CONVERSION, config.angleConversionFactor);
        setFramePeriod(POSITION_FRAME, config.signals.encoderPositionPeriodMs);
        setFramePeriod(VELOCITY_FRAME, config.signals.encoderVelocityPeriodMs);
        setFramePeriod(ANGLE_FRAME, config.signals.encoderAnglePeriodMs);
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private byte[] get(int frame, int responseFrame) {
        byte[] response = request(frame, new byte[0], false, responseFrame);
        expectSuccess(response[0], "read a setting");
        return response;
    }

    private void set(int frame, ByteBuffer data, int responseFrame) {
        expectSuccess(request(frame, data.array(), false, responseFrame)[0], "change a setting");
    }

    private float floatParameter(int index) {
        byte[] response = request(GET_FLOAT_PARAMETER_FRAME_ID, new byte[] {(byte) index}, false, GET_FLOAT_PARAMETER_RESP_FRAME_ID);
        expectSuccess(response[0], "read a setting");
        return ByteBuffer.wrap(response, 2, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
    }

    private void setFloatParameter(int index, Float value) {
        if (value != null) {
            set(SET_FLOAT_PARAMETER_FRAME_ID, le(5).put((byte) index).putFloat(value), SET_FLOAT_PARAMETER_RESP_FRAME_ID);
        }
    }

    private int framePeriod(int frame) {
        var response = EncoderCanSpec.getPeriodicFramePeriodRespUnpack(request(EncoderCanSpec.GET_PERIODIC_FRAME_PERIOD_FRAME_ID,
                new byte[] {(byte) frame}, false, EncoderCanSpec.GET_PERIODIC_FRAME_PERIOD_RESP_FRAME_ID));
        expectSuccess(response.error(), "read a frame period");
        return response.period();
    }

    private void setFramePeriod(int frame, Integer periodMs) {
        if (periodMs != null) {
            set(EncoderCanSpec.SET_PERIODIC_FRAME_PERIOD_FRAME_ID, le(3).put((byte) frame).putShort(periodMs.shortValue()),
                    EncoderCanSpec.SET_PERIODIC_FRAME_PERIOD_RESP_FRAME_ID);
        }
    }

    public PeriodicStatus0 getStatus0() {
        byte[] data = periodicFrame(EncoderCanSpec.PERIODIC_FRAME_0_FRAME_ID);
        return data == null ? null : new PeriodicStatus0(EncoderCanSpec.periodicFrame0Unpack(data));
    }

    public PeriodicStatus1 getStatus1() {
        byte[] data = periodicFrame(EncoderCanSpec.PERIODIC_FRAME_1_FRAME_ID);
        return data == null ? null : new PeriodicStatus1(EncoderCanSpec.periodicFrame1Unpack(data));
    }

    public PeriodicStatus2 getStatus2() {
        byte[] data = periodicFrame(EncoderCanSpec.PERIODIC_FRAME_2_FRAME_ID);
        return data == null ? null : new PeriodicStatus2(EncoderCanSpec.periodicFrame2Unpack(data));
    }

    public PeriodicStatus3 getStatus3() {
        byte[] data = periodicFrame(EncoderCanSpec.PERIODIC_FRAME_3_FRAME_ID);
        return data == null ? null : new PeriodicStatus3(EncoderCanSpec.periodicFrame3Unpack(data));
    }

    public PeriodicStatus4 getStatus4() {
        byte[] data = periodicFrame(EncoderCanSpec.PERIODIC_FRAME_4_FRAME_ID);
        return data == null ? null : new PeriodicStatus4(EncoderCanSpec.periodicFrame4Unpack(data));
    }

    public static class PeriodicStatus0 {
        public final int deviceModel;

        PeriodicStatus0(EncoderCanSpec.PeriodicFrame0 frame) {
            deviceModel = frame.deviceModel();
        }
    }

    public static class PeriodicStatus1 {
        public final boolean unexpected, hasReset, canTx, canRx, eeprom;
        public final boolean stickyUnexpected, stickyHasReset, stickyCanTx, stickyCanRx, stickyEeprom;

        PeriodicStatus1(EncoderCanSpec.PeriodicFrame1 frame) {
            unexpected = frame.unexpected();
            hasReset = frame.hasReset();
            canTx = frame.cANTX();
            canRx = frame.cANRX();
            eeprom = frame.eEPROM();
            stickyUnexpected = frame.stickyUnexpected();
            stickyHasReset = frame.stickyHasReset();
            stickyCanTx = frame.stickyCANTX();
            stickyCanRx = frame.stickyCANRX();
            stickyEeprom = frame.stickyEEPROM();
        }
    }

    public static class PeriodicStatus2 {
        public final long timestamp;
        public final double angle;

        PeriodicStatus2(EncoderCanSpec.PeriodicFrame2 frame) {
            timestamp = Integer.toUnsignedLong(frame.timestamp());
            angle = frame.angle();
        }
    }

    public static class PeriodicStatus3 {
        public final long timestamp;
        public final double position;

        PeriodicStatus3(EncoderCanSpec.PeriodicFrame3 frame) {
            timestamp = Integer.toUnsignedLong(frame.timestamp());
            position = frame.position();
        }
    }

    public static class PeriodicStatus4 {
        public final long timestamp;
        public final double velocity;

        PeriodicStatus4(EncoderCanSpec.PeriodicFrame4 frame) {
            timestamp = Integer.toUnsignedLong(frame.timestamp());
            velocity = frame.velocity();
        }
    }
}
