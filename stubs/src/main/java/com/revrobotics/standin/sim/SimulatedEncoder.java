// Stand-in for the CAN hardware: a simulated MAXSpline encoder on a shaft turning at a steady
// speed. It keeps its settings (inversion, average depth, conversion factors, zero centering,
// offset, duty-cycle pulses and period, frame periods), faults, firmware version and CAN id; it
// sends periodic frames 0-4 (model, faults, angle, position, velocity) at their periods and
// answers the EncoderCanSpec requests, the stand-in's float parameter frames and the frames
// EncoderAdvanced sends (identify, set CAN id).
package com.revrobotics.standin.sim;

import com.revrobotics.can.spec.EncoderCanSpec;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.encoder.DetachedEncoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SimulatedEncoder extends SimulatedDevice {
    /** The model byte of periodic frame 0 that the detector reads as a MAXSpline encoder. */
    private static final int MODEL_MAXSPLINE = 1;
    /**
     * The shaft turns at this fixed 30 RPM from construction onward, so angle, position and
     * velocity come from elapsed time alone, unlike a real encoder, which reports the shaft it is
     * mounted on. At 30 RPM the shaft makes half a turn each second, so 1.5 s after start the
     * angle frame carries 0.75 turn times the angle conversion, when offset is 0 and zero
     * centering is off.
     */
    private static final double SHAFT_RPM = 30;
    private static final int HAS_RESET = 0x02;
    private static final int[] FRAME_IDS = {
            EncoderCanSpec.PERIODIC_FRAME_0_FRAME_ID, EncoderCanSpec.PERIODIC_FRAME_1_FRAME_ID,
            EncoderCanSpec.PERIODIC_FRAME_2_FRAME_ID, EncoderCanSpec.PERIODIC_FRAME_3_FRAME_ID,
            EncoderCanSpec.PERIODIC_FRAME_4_FRAME_ID};

    private final long start = System.currentTimeMillis();
    private final int[] framePeriods = new int[FRAME_IDS.length];
    private final float[] floatParameters = new float[4];
    private boolean inverted;
    private int averageDepth;
    private float positionConversion;
    private float velocityConversion;
    private boolean zeroCentered;
    private float offset;
    private int stickyFaults = HAS_RESET;

    public SimulatedEncoder(String name, int id, boolean usbBridge) {
        super(name, DetachedEncoder.DEVICE_TYPE, id, usbBridge);
        restoreDefaults();
    }

    @Override
    protected int bootloaderProductId() {
        return 0x9008;
    }

    private void restoreDefaults() {
        java.util.Arrays.fill(framePeriods, 20);
        floatParameters[DetachedEncoder.FLOAT_START_PULSE_US] = 1;
        floatParameters[DetachedEncoder.FLOAT_END_PULSE_US] = 1024;
        floatParameters[DetachedEncoder.FLOAT_PERIOD_US] = 1025;
        floatParameters[DetachedEncoder.FLOAT_ANGLE_CONVERSION] = 1;
        inverted = false;
        averageDepth = 64;
        positionConversion = 1;
        velocityConversion = 1;
        zeroCentered = false;
        offset = 0;
    }

    /** Shaft turns since power-up, in the encoder's direction. */
    private double rotations(long now) {
        return (inverted ? -1 : 1) * SHAFT_RPM / 60 * (now - start) / 1000.0;
    }

    @Override
    protected void sendPeriodicFrames(long now, Bus bus) {
        every(now, framePeriods[0], FRAME_IDS[0], bus, () -> new byte[] {MODEL_MAXSPLINE});
        every(now, framePeriods[1], FRAME_IDS[1], bus, () -> new byte[] {0, (byte) stickyFaults});
        double rotations = rotations(now);
        double angle = rotations - Math.floor(rotations) - offset;
        angle = angle - Math.floor(angle);
        if (zeroCentered && angle >= 0.5) angle -= 1;
        double shownAngle = angle * floatParameters[DetachedEncoder.FLOAT_ANGLE_CONVERSION];
        every(now, framePeriods[2], FRAME_IDS[2], bus, () -> timed(now, shownAngle));
        every(now, framePeriods[3], FRAME_IDS[3], bus, () -> timed(now, rotations * positionConversion));
        every(now, framePeriods[4], FRAME_IDS[4], bus, () -> timed(now, (inverted ? -1 : 1) * SHAFT_RPM * velocityConversion));
    }

    private byte[] timed(long now, double value) {
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt((int) (now - start)).putFloat((float) value).array();
    }

    @Override
    protected void handle(CanMessage message, Bus bus) {
        ByteBuffer data = ByteBuffer.wrap(message.data()).order(ByteOrder.LITTLE_ENDIAN);
        int length = message.data().length;
        if (is(message, EncoderCanSpec.IDENTIFY_FRAME_ID)) {
            identify();
        } else if (is(message, EncoderCanSpec.CLEAR_FAULTS_FRAME_ID)) {
            stickyFaults = 0;
        } else if (is(message, EncoderCanSpec.SET_CAN_ID_FRAME_ID) && length >= 5) {
            bus.send(EncoderCanSpec.SET_CAN_ID_RESP_FRAME_ID + id, new byte[1]);
            id = message.data()[4] & 0x3F;
        } else if (is(message, EncoderCanSpec.GET_VERSIONING_FRAME_ID)) {
            // These version bytes are fixed, unlike a real encoder, whose reply follows its
            // installed firmware. An image received through the bootloader in SimulatedDevice
            // never changes them.
            bus.send(EncoderCanSpec.GET_VERSIONING_RESP_FRAME_ID + id, new byte[] {0, 1, 0, 4, 1, 25});
        } else if (is(message, EncoderCanSpec.RESTORE_DEFAULTS_FRAME_ID) && length >= 4) {
            boolean key = data.getInt(0) == DetachedEncoder.RESTORE_DEFAULTS_KEY;
            if (key) restoreDefaults();
            bus.send(EncoderCanSpec.RESTORE_DEFAULTS_RESP_FRAME_ID + id, new byte[] {(byte) (key ? 0 : 1)});
        } else if (is(message, EncoderCanSpec.GET_INVERSION_FRAME_ID)) {
            bus.send(EncoderCanSpec.GET_INVERSION_RESP_FRAME_ID + id, new byte[] {0, (byte) (inverted ? 1 : 0)});
        } else if (is(message, EncoderCanSpec.SET_INVERSION_FRAME_ID) && length >= 1) {
            inverted = message.data()[0] != 0;
            bus.send(EncoderCanSpec.SET_INVERSION_RESP_FRAME_ID + id, new byte[1]);
        } else if (is(message, EncoderCanSpec.GET_ZERO_CENTERED_FRAME_ID)) {
            bus.send(EncoderCanSpec.GET_ZERO_CENTERED_RESP_FRAME_ID + id, new byte[] {0, (byte) (zeroCentered ? 1 : 0)});
        } else if (is(message, EncoderCanSpec.SET_ZERO_CENTERED_FRAME_ID) && length >= 1) {
            zeroCentered = message.data()[0] != 0;
            bus.send(EncoderCanSpec.SET_ZERO_CENTERED_RESP_FRAME_ID + id, new byte[1]);
        } else if (is(message, EncoderCanSpec.GET_ABS_AVG_DEPTH_FRAME_ID)) {
            bus.send(EncoderCanSpec.GET_ABS_AVG_DEPTH_RESP_FRAME_ID + id, new byte[] {0, (byte) averageDepth});
        } else if (is(message, EncoderCanSpec.SET_ABS_AVG_DEPTH_FRAME_ID) && length >= 1) {
            averageDepth = message.data()[0] & 0xFF;
            bus.send(EncoderCanSpec.SET_ABS_AVG_DEPTH_RESP_FRAME_ID + id, new byte[1]);
        } else if (is(message, EncoderCanSpec.GET_POSITION_CONV_FACTOR_FRAME_ID)) {
            bus.send(EncoderCanSpec.GET_POSITION_CONV_FACTOR_RESP_FRAME_ID + id, errorAndFloat(positionConversion));
        } else if (is(message, EncoderCanSpec.SET_POSITION_CONV_FACTOR_FRAME_ID) && length >= 4) {
            positionConversion = data.getFloat(0);
            bus.send(EncoderCanSpec.SET_POSITION_CONV_FACTOR_RESP_FRAME_ID + id, new byte[1]);
        } else if (is(message, EncoderCanSpec.GET_VELOCITY_CONV_FACTOR_FRAME_ID)) {
            bus.send(EncoderCanSpec.GET_VELOCITY_CONV_FACTOR_RESP_FRAME_ID + id, errorAndFloat(velocityConversion));
        } else if (is(message, EncoderCanSpec.SET_VELOCITY_CONV_FACTOR_FRAME_ID) && length >= 4) {
            velocityConversion = data.getFloat(0);
            bus.send(EncoderCanSpec.SET_VELOCITY_CONV_FACTOR_RESP_FRAME_ID + id, new byte[1]);
        } else if (is(message, EncoderCanSpec.GET_ANGLE_OFFSET_FRAME_ID)) {
            bus.send(EncoderCanSpec.GET_ANGLE_OFFSET_RESP_FRAME_ID + id, errorAndFloat(offset));
        } else if (is(message, EncoderCanSpec.SET_ANGLE_OFFSET_FRAME_ID) && length >= 4) {
            offset = data.getFloat(0);
            bus.send(EncoderCanSpec.SET_ANGLE_OFFSET_RESP_FRAME_ID + id, new byte[1]);
        } else if (is(message, DetachedEncoder.GET_FLOAT_PARAMETER_FRAME_ID) && length >= 1) {
            int index = message.data()[0];
            boolean known = index >= 0 && index < floatParameters.length;
            bus.send(DetachedEncoder.GET_FLOAT_PARAMETER_RESP_FRAME_ID + id, ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN)
                    .put((byte) (known ? 0 : 1)).put((byte) index).putFloat(known ? floatParameters[index] : 0).array());
        } else if (is(message, DetachedEncoder.SET_FLOAT_PARAMETER_FRAME_ID) && length >= 5) {
            int index = message.data()[0];
            boolean known = index >= 0 && index < floatParameters.length;
            if (known) floatParameters[index] = data.getFloat(1);
            bus.send(DetachedEncoder.SET_FLOAT_PARAMETER_RESP_FRAME_ID + id, new byte[] {(byte) (known ? 0 : 1)});
        } else if (is(message, EncoderCanSpec.GET_PERIODIC_FRAME_PERIOD_FRAME_ID) && length >= 1) {
            int frame = message.data()[0];
            boolean known = frame >= 0 && frame < framePeriods.length;
            bus.send(EncoderCanSpec.GET_PERIODIC_FRAME_PERIOD_RESP_FRAME_ID + id, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                    .put((byte) (known ? 0 : 1)).put((byte) frame).putShort((short) (known ? framePeriods[frame] : 0)).array());
        } else if (is(message, EncoderCanSpec.SET_PERIODIC_FRAME_PERIOD_FRAME_ID) && length >= 3) {
            int frame = message.data()[0];
            int period = data.getShort(1) & 0xFFFF;
            boolean valid = frame >= 0 && frame < framePeriods.length && period > 0;
            if (valid) framePeriods[frame] = period;
            bus.send(EncoderCanSpec.SET_PERIODIC_FRAME_PERIOD_RESP_FRAME_ID + id, new byte[] {(byte) (valid ? 0 : 1), (byte) frame});
        }
    }

    private static byte[] errorAndFloat(float value) {
        return ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0).putFloat(value).array();
    }
}
