/*
 * Holds the CAN frame IDs and payload byte counts for a family of device messages, and turns raw
 * payload bytes into typed, immutable records. Each *Unpack method reads its fields from a byte
 * array, either with unpackIntBits, which walks bits least-significant first through bytes in
 * ascending order, or by assembling four little-endian bytes into a float. The *Decode methods
 * then turn a raw int field into a double with a scale of 1 and no offset. Every member is static
 * and no mutable state is kept, so methods can be called in any order.
 */
package com.revrobotics.can.spec;

/**
 * Only static constants, static methods and nested records live here, and no method keeps a
 * reference to the array it is given.
 */
public class EncoderCanSpec {

    // Frame IDs
    public static final int BOOTLOADER_0_FRAME_ID = 0x705B000;
    /**
     * The five periodic frame IDs step by 0x40 from 0x705B800 to 0x705B900, and index them as
     * frames 0 to 4.
     */
    public static final int PERIODIC_FRAME_0_FRAME_ID = 0x705B800;
    public static final int PERIODIC_FRAME_1_FRAME_ID = 0x705B840;
    public static final int PERIODIC_FRAME_2_FRAME_ID = 0x705B880;
    public static final int PERIODIC_FRAME_3_FRAME_ID = 0x705B8C0;
    public static final int PERIODIC_FRAME_4_FRAME_ID = 0x705B900;
    /**
     * The unique-ID response sits below its request ID here (0x7051800 versus 0x7051C00), so it
     * does not follow the +0x40 pairing used further down.
     */
    public static final int UNIQUE_ID_RESP_FRAME_ID = 0x7051800;
    public static final int GET_UNIQUE_IDS_FRAME_ID = 0x7051C00;
    /**
     * From RESTORE_DEFAULTS through SET_ABS_AVG_DEPTH each response ID is its request ID plus
     * 0x40, for example 0x7053000 and 0x7053040, so matching a reply to its request only needs
     * that offset.
     */
    public static final int RESTORE_DEFAULTS_FRAME_ID = 0x7053000;
    public static final int RESTORE_DEFAULTS_RESP_FRAME_ID = 0x7053040;
    public static final int GET_PRODUCT_ID_FRAME_ID = 0x7053080;
    public static final int GET_PRODUCT_ID_RESP_FRAME_ID = 0x70530C0;
    public static final int GET_VERSIONING_FRAME_ID = 0x7053800;
    public static final int GET_VERSIONING_RESP_FRAME_ID = 0x7053840;
    public static final int GET_PERIODIC_FRAME_PERIOD_FRAME_ID = 0x7053880;
    public static final int GET_PERIODIC_FRAME_PERIOD_RESP_FRAME_ID = 0x70538C0;
    public static final int GET_NAME_FRAME_ID = 0x7053900;
    public static final int GET_NAME_RESP_FRAME_ID = 0x7053940;
    public static final int GET_POSITION_CONV_FACTOR_FRAME_ID = 0x7053980;
    public static final int GET_POSITION_CONV_FACTOR_RESP_FRAME_ID = 0x70539C0;
    public static final int GET_VELOCITY_CONV_FACTOR_FRAME_ID = 0x7053A00;
    public static final int GET_VELOCITY_CONV_FACTOR_RESP_FRAME_ID = 0x7053A40;
    public static final int GET_ANGLE_OFFSET_FRAME_ID = 0x7053A80;
    public static final int GET_ANGLE_OFFSET_RESP_FRAME_ID = 0x7053AC0;
    public static final int GET_VELOCITY_AVG_SAMPLES_FRAME_ID = 0x7053B80;
    public static final int GET_VELOCITY_AVG_SAMPLES_RESP_FRAME_ID = 0x7053BC0;
    public static final int SET_CAN_ID_FRAME_ID = 0x7054000;
    public static final int SET_CAN_ID_RESP_FRAME_ID = 0x7054040;
    public static final int SET_PERIODIC_FRAME_PERIOD_FRAME_ID = 0x7054080;
    public static final int SET_PERIODIC_FRAME_PERIOD_RESP_FRAME_ID = 0x70540C0;
    public static final int SET_NAME_FRAME_ID = 0x7054100;
    public static final int SET_NAME_RESP_FRAME_ID = 0x7054140;
    public static final int SET_POSITION_CONV_FACTOR_FRAME_ID = 0x7054180;
    public static final int SET_POSITION_CONV_FACTOR_RESP_FRAME_ID = 0x70541C0;
    public static final int SET_VELOCITY_CONV_FACTOR_FRAME_ID = 0x7054200;
    public static final int SET_VELOCITY_CONV_FACTOR_RESP_FRAME_ID = 0x7054240;
    public static final int SET_ANGLE_OFFSET_FRAME_ID = 0x7054280;
    public static final int SET_ANGLE_OFFSET_RESP_FRAME_ID = 0x70542C0;
    public static final int SET_VELOCITY_AVG_SAMPLES_FRAME_ID = 0x7054380;
    public static final int SET_VELOCITY_AVG_SAMPLES_RESP_FRAME_ID = 0x70543C0;
    public static final int GET_INVERSION_FRAME_ID = 0x7054800;
    public static final int GET_INVERSION_RESP_FRAME_ID = 0x7054840;
    public static final int GET_ZERO_CENTERED_FRAME_ID = 0x7054880;
    public static final int GET_ZERO_CENTERED_RESP_FRAME_ID = 0x70548C0;
    public static final int GET_ABS_AVG_DEPTH_FRAME_ID = 0x7054900;
    public static final int GET_ABS_AVG_DEPTH_RESP_FRAME_ID = 0x7054940;
    public static final int SET_INVERSION_FRAME_ID = 0x7055000;
    public static final int SET_INVERSION_RESP_FRAME_ID = 0x7055040;
    public static final int SET_ZERO_CENTERED_FRAME_ID = 0x7055080;
    public static final int SET_ZERO_CENTERED_RESP_FRAME_ID = 0x70550C0;
    public static final int SET_ABS_AVG_DEPTH_FRAME_ID = 0x7055100;
    public static final int SET_ABS_AVG_DEPTH_RESP_FRAME_ID = 0x7055140;
    /**
     * These last three messages have no response ID and no response record in this class.
     */
    public static final int IDENTIFY_FRAME_ID = 0x7057800;
    public static final int SET_ENCODER_POSITION_FRAME_ID = 0x7057840;
    public static final int CLEAR_FAULTS_FRAME_ID = 0x7057880;

    // Message lengths
    public static final int BOOTLOADER_0_LENGTH = 8;
    /**
     * Lengths are payload byte counts. The unpack methods never compare them with data.length and
     * index straight into the array, so a payload shorter than its listed length throws
     * ArrayIndexOutOfBoundsException. Messages of length 0 carry no payload, and their unpack
     * methods never read the array.
     */
    public static final int PERIODIC_FRAME_0_LENGTH = 1;
    public static final int PERIODIC_FRAME_1_LENGTH = 2;
    public static final int PERIODIC_FRAME_2_LENGTH = 8;
    public static final int PERIODIC_FRAME_3_LENGTH = 8;
    public static final int PERIODIC_FRAME_4_LENGTH = 8;
    public static final int UNIQUE_ID_RESP_LENGTH = 4;
    public static final int GET_UNIQUE_IDS_LENGTH = 0;
    public static final int RESTORE_DEFAULTS_LENGTH = 4;
    public static final int RESTORE_DEFAULTS_RESP_LENGTH = 1;
    public static final int GET_PRODUCT_ID_LENGTH = 0;
    public static final int GET_PRODUCT_ID_RESP_LENGTH = 2;
    public static final int GET_VERSIONING_LENGTH = 0;
    public static final int GET_VERSIONING_RESP_LENGTH = 6;
    public static final int GET_PERIODIC_FRAME_PERIOD_LENGTH = 1;
    public static final int GET_PERIODIC_FRAME_PERIOD_RESP_LENGTH = 4;
    public static final int GET_NAME_LENGTH = 0;
    /**
     * Seven bytes match getNameRespUnpack: error, index, four character bytes and isEnd, one byte
     * each.
     */
    public static final int GET_NAME_RESP_LENGTH = 7;
    public static final int GET_POSITION_CONV_FACTOR_LENGTH = 0;
    /**
     * Five bytes: an error byte followed by a four-byte float read unaligned from bytes 1 to 4.
     * The other two float responses below use the same layout.
     */
    public static final int GET_POSITION_CONV_FACTOR_RESP_LENGTH = 5;
    public static final int GET_VELOCITY_CONV_FACTOR_LENGTH = 0;
    public static final int GET_VELOCITY_CONV_FACTOR_RESP_LENGTH = 5;
    public static final int GET_ANGLE_OFFSET_LENGTH = 0;
    public static final int GET_ANGLE_OFFSET_RESP_LENGTH = 5;
    public static final int GET_VELOCITY_AVG_SAMPLES_LENGTH = 0;
    public static final int GET_VELOCITY_AVG_SAMPLES_RESP_LENGTH = 3;
    /**
     * Five bytes: a 32-bit unique ID in bytes 0 to 3, then the new CAN ID in byte 4.
     */
    public static final int SET_CAN_ID_LENGTH = 5;
    public static final int SET_CAN_ID_RESP_LENGTH = 1;
    /**
     * Three bytes: a frame index byte then a 16-bit period. The response is two bytes, an error
     * and a frame byte.
     */
    public static final int SET_PERIODIC_FRAME_PERIOD_LENGTH = 3;
    public static final int SET_PERIODIC_FRAME_PERIOD_RESP_LENGTH = 2;
    public static final int SET_NAME_LENGTH = 6;
    public static final int SET_NAME_RESP_LENGTH = 2;
    public static final int SET_POSITION_CONV_FACTOR_LENGTH = 4;
    public static final int SET_POSITION_CONV_FACTOR_RESP_LENGTH = 1;
    public static final int SET_VELOCITY_CONV_FACTOR_LENGTH = 4;
    public static final int SET_VELOCITY_CONV_FACTOR_RESP_LENGTH = 1;
    public static final int SET_ANGLE_OFFSET_LENGTH = 4;
    public static final int SET_ANGLE_OFFSET_RESP_LENGTH = 1;
    public static final int SET_VELOCITY_AVG_SAMPLES_LENGTH = 1;
    public static final int SET_VELOCITY_AVG_SAMPLES_RESP_LENGTH = 1;
    public static final int GET_INVERSION_LENGTH = 0;
    public static final int GET_INVERSION_RESP_LENGTH = 2;
    public static final int GET_ZERO_CENTERED_LENGTH = 0;
    public static final int GET_ZERO_CENTERED_RESP_LENGTH = 2;
    public static final int GET_ABS_AVG_DEPTH_LENGTH = 0;
    public static final int GET_ABS_AVG_DEPTH_RESP_LENGTH = 2;
    public static final int SET_INVERSION_LENGTH = 1;
    public static final int SET_INVERSION_RESP_LENGTH = 1;
    public static final int SET_ZERO_CENTERED_LENGTH = 1;
    public static final int SET_ZERO_CENTERED_RESP_LENGTH = 1;
    public static final int SET_ABS_AVG_DEPTH_LENGTH = 1;
    public static final int SET_ABS_AVG_DEPTH_RESP_LENGTH = 1;
    public static final int IDENTIFY_LENGTH = 0;
    public static final int SET_ENCODER_POSITION_LENGTH = 4;
    public static final int CLEAR_FAULTS_LENGTH = 0;

    /**
     * Shifts value left, keeps only the bits in mask, then trims to one byte. For example,
     * packLeftShift(0x3, 4, 0xF0) gives 0x30.
     */
    private static int packLeftShift(int value, int shift, int mask) {
        return (value << shift) & mask & 0xFF;
    }

    /**
     * Shifts value right before masking, so a field that spans bytes can be split into per-byte
     * pieces. For example, packRightShift(0x1234, 8, 0xFF) gives 0x12.
     */
    private static int packRightShift(int value, int shift, int mask) {
        return (value >> shift) & mask & 0xFF;
    }

    /**
     * Masks first and shifts after, the reverse of the pack helpers, then trims to 8 bits. For
     * example, unpackLeftShift8(0x0F, 4, 0x0F) gives 0xF0.
     */
    private static int unpackLeftShift8(int value, int shift, int mask) {
        return ((value & mask) << shift) & 0xFF;
    }

    /**
     * Same as the 8-bit form but keeps 16 bits, so a byte shifted left by 8 survives. For example,
     * (0x12 & 0xFF) << 8 gives 0x1200.
     */
    private static int unpackLeftShift16(int value, int shift, int mask) {
        return ((value & mask) << shift) & 0xFFFF;
    }

    /**
     * Masking with 0xFFFFFFFF, which is -1 as an int, keeps all 32 bits, so the result is just
     * (value & mask) << shift.
     */
    private static int unpackLeftShift32(int value, int shift, int mask) {
        return ((value & mask) << shift) & 0xFFFFFFFF;
    }

    /**
     * Uses the arithmetic shift >>, so a masked value whose bit 31 is set fills the top with ones.
     * The final & 0xFF keeps only the low byte.
     */
    private static int unpackRightShift8(int value, int shift, int mask) {
        return ((value & mask) >> shift) & 0xFF;
    }

    private static int unpackRightShift16(int value, int shift, int mask) {
        return ((value & mask) >> shift) & 0xFFFF;
    }

    /**
     * With the all-ones mask, a negative (value & mask) stays negative after >>. For example,
     * 0x80000000 >> 24 is 0xFFFFFF80.
     */
    private static int unpackRightShift32(int value, int shift, int mask) {
        return ((value & mask) >> shift) & 0xFFFFFFFF;
    }

    /**
     * Eight bytes are read as two single-byte versions, a 16-bit product ID from bytes 2 and 3
     * (low byte first), and a 32-bit rsvd from bytes 4 to 7.
     */
    public static Bootloader0 bootloader0Unpack(byte[] data) {
        int bLMajor = unpackIntBits(data, 0, 8);
        int bLMinor = unpackIntBits(data, 8, 8);
        int productID = unpackIntBits(data, 16, 16);
        // A full 32-bit read can come back negative. For example, bytes FF FF FF FF give -1.
        int rsvd = unpackIntBits(data, 32, 32);
        return new Bootloader0(bLMajor, bLMinor, productID, rsvd);
    }

    /**
     * Only bit 0 to bit 7 of data[0] are read, so the device model ranges from 0 to 255.
     */
    public static PeriodicFrame0 periodicFrame0Unpack(byte[] data) {
        int deviceModel = unpackIntBits(data, 0, 8);

        return new PeriodicFrame0(deviceModel);
    }

    /**
     * Byte 0 holds five live flags in bits 0 to 4 and three reserved bits. Byte 1 repeats the same
     * layout for the sticky copies. Each flag is a single-bit mask test, so the sign extension of
     * the byte does not matter.
     */
    public static PeriodicFrame1 periodicFrame1Unpack(byte[] data) {
        boolean unexpected = (data[0] & 0b1) != 0;
        boolean hasReset = (data[0] & 0b10) != 0;
        boolean cANTX = (data[0] & 0b100) != 0;
        boolean cANRX = (data[0] & 0b1000) != 0;
        boolean eEPROM = (data[0] & 0b10000) != 0;
        // Start bit 5 with length 3 picks bits 5 to 7 of data[0]. For example, data[0] = 0xA0
        // gives rsvd1 = 5.
        int rsvd1 = unpackIntBits(data, 5, 3);
        boolean stickyUnexpected = (data[1] & 0b1) != 0;
        boolean stickyHasReset = (data[1] & 0b10) != 0;
        boolean stickyCANTX = (data[1] & 0b100) != 0;
        boolean stickyCANRX = (data[1] & 0b1000) != 0;
        boolean stickyEEPROM = (data[1] & 0b10000) != 0;
        // Start bit 13 is byte 1, bit 5, which mirrors rsvd1 one byte later.
        int stickyRsvd1 = unpackIntBits(data, 13, 3);

        return new PeriodicFrame1(unexpected, hasReset, cANTX, cANRX, eEPROM, rsvd1, stickyUnexpected, stickyHasReset, stickyCANTX, stickyCANRX, stickyEEPROM, stickyRsvd1);
    }

    /**
     * A 32-bit timestamp in bytes 0 to 3 is followed by a little-endian IEEE 754 float in bytes 4
     * to 7, so the whole 8-byte frame is read.
     */
    public static PeriodicFrame2 periodicFrame2Unpack(byte[] data) {
        int timestamp = unpackIntBits(data, 0, 32);
        // The three lower bytes are masked with 0xFF so their sign extension cannot spill into
        // higher bits. The top byte needs no mask because << 24 pushes the extended bits out of
        // the int. For example, bytes 00 00 80 3F give 0x3F800000.
        int angleInt = (data[4] & 0xFF) |
                       ((data[5] & 0xFF) << 8) |
                       ((data[6] & 0xFF) << 16) |
                       (data[7] << 24);
        // 0x3F800000 becomes 1.0f. NaN and infinity bit patterns pass through unchanged, and the
        // record stores the float widened to double.
        float angle = Float.intBitsToFloat(angleInt);

        return new PeriodicFrame2(timestamp, angle);
    }

    /**
     * Same layout as periodicFrame2Unpack, with position in place of angle.
     */
    public static PeriodicFrame3 periodicFrame3Unpack(byte[] data) {
        int timestamp = unpackIntBits(data, 0, 32);
        int positionInt = (data[4] & 0xFF) |
                          ((data[5] & 0xFF) << 8) |
                          ((data[6] & 0xFF) << 16) |
                          (data[7] << 24);
        float position = Float.intBitsToFloat(positionInt);

        return new PeriodicFrame3(timestamp, position);
    }

    /**
     * Same layout again, with velocity in bytes 4 to 7.
     */
    public static PeriodicFrame4 periodicFrame4Unpack(byte[] data) {
        int timestamp = unpackIntBits(data, 0, 32);
        int velocityInt = (data[4] & 0xFF) |
                          ((data[5] & 0xFF) << 8) |
                          ((data[6] & 0xFF) << 16) |
                          (data[7] << 24);
        float velocity = Float.intBitsToFloat(velocityInt);

        return new PeriodicFrame4(timestamp, velocity);
    }

    /**
     * The four bytes are read low byte first, so bytes 78 56 34 12 give 0x12345678.
     */
    public static UniqueIDResp uniqueIDRespUnpack(byte[] data) {
        int iD = unpackIntBits(data, 0, 32);

        return new UniqueIDResp(iD);
    }

    /**
     * This and every other empty request unpack ignore data entirely, so even a null or empty
     * array returns a new empty record.
     */
    public static GetUniqueIDs getUniqueIDsUnpack(byte[] data) {
        return new GetUniqueIDs();
    }

    /**
     * The 32-bit key is returned raw, and a key with bit 31 set comes back negative.
     */
    public static RestoreDefaults restoreDefaultsUnpack(byte[] data) {
        int key = unpackIntBits(data, 0, 32);

        return new RestoreDefaults(key);
    }

    public static RestoreDefaultsResp restoreDefaultsRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);

        return new RestoreDefaultsResp(error);
    }

    public static GetProductID getProductIDUnpack(byte[] data) {
        return new GetProductID();
    }

    public static GetProductIDResp getProductIDRespUnpack(byte[] data) {
        int iD = unpackIntBits(data, 0, 16);

        return new GetProductIDResp(iD);
    }

    public static GetVersioning getVersioningUnpack(byte[] data) {
        return new GetVersioning();
    }

    /**
     * Six single-byte fields are read in order: hardware minor then major, then software
     * pre-release, fix, minor and major, in bytes 0 to 5.
     */
    public static GetVersioningResp getVersioningRespUnpack(byte[] data) {
        int hWMinor = unpackIntBits(data, 0, 8);
        int hWMajor = unpackIntBits(data, 8, 8);
        int sWPreRelease = unpackIntBits(data, 16, 8);
        int sWFix = unpackIntBits(data, 24, 8);
        int sWMinor = unpackIntBits(data, 32, 8);
        int sWMajor = unpackIntBits(data, 40, 8);

        return new GetVersioningResp(hWMinor, hWMajor, sWPreRelease, sWFix, sWMinor, sWMajor);
    }

    public static GetPeriodicFramePeriod getPeriodicFramePeriodUnpack(byte[] data) {
        int frameIdx = unpackIntBits(data, 0, 8);

        return new GetPeriodicFramePeriod(frameIdx);
    }

    /**
     * The 16-bit period is read with length under 32, so it is never negative and ranges from 0 to
     * 65535.
     */
    public static GetPeriodicFramePeriodResp getPeriodicFramePeriodRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        int frameIdx = unpackIntBits(data, 8, 8);
        int period = unpackIntBits(data, 16, 16);

        return new GetPeriodicFramePeriodResp(error, frameIdx, period);
    }

    public static GetName getNameUnpack(byte[] data) {
        return new GetName();
    }

    /**
     * Each response carries four character bytes, with c3 in byte 2 down to c0 in byte 5, beside
     * an index byte and an isEnd byte. All of them are returned as raw ints for the caller to put
     * together.
     */
    public static GetNameResp getNameRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        int index = unpackIntBits(data, 8, 8);
        int c3 = unpackIntBits(data, 16, 8);
        int c2 = unpackIntBits(data, 24, 8);
        int c1 = unpackIntBits(data, 32, 8);
        int c0 = unpackIntBits(data, 40, 8);
        int isEnd = unpackIntBits(data, 48, 8);

        return new GetNameResp(error, index, c3, c2, c1, c0, isEnd);
    }

    public static GetPositionConvFactor getPositionConvFactorUnpack(byte[] data) {
        return new GetPositionConvFactor();
    }

    /**
     * Unlike the periodic frames, this float starts at byte 1, right after the error byte, and is
     * assembled the same way.
     */
    public static GetPositionConvFactorResp getPositionConvFactorRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        // For example, bytes 1 to 4 of 00 00 20 41 give 0x41200000, which is 10.0f.
        int factorInt = (data[1] & 0xFF) |
                        ((data[2] & 0xFF) << 8) |
                        ((data[3] & 0xFF) << 16) |
                        (data[4] << 24);
        float factor = Float.intBitsToFloat(factorInt);

        return new GetPositionConvFactorResp(error, factor);
    }

    public static GetVelocityConvFactor getVelocityConvFactorUnpack(byte[] data) {
        return new GetVelocityConvFactor();
    }

    public static GetVelocityConvFactorResp getVelocityConvFactorRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        int factorInt = (data[1] & 0xFF) |
                        ((data[2] & 0xFF) << 8) |
                        ((data[3] & 0xFF) << 16) |
                        (data[4] << 24);
        float factor = Float.intBitsToFloat(factorInt);

        return new GetVelocityConvFactorResp(error, factor);
    }

    public static GetAngleOffset getAngleOffsetUnpack(byte[] data) {
        return new GetAngleOffset();
    }

    public static GetAngleOffsetResp getAngleOffsetRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        int offsetInt = (data[1] & 0xFF) |
                        ((data[2] & 0xFF) << 8) |
                        ((data[3] & 0xFF) << 16) |
                        (data[4] << 24);
        float offset = Float.intBitsToFloat(offsetInt);

        return new GetAngleOffsetResp(error, offset);
    }

    public static GetVelocityAvgSamples getVelocityAvgSamplesUnpack(byte[] data) {
        return new GetVelocityAvgSamples();
    }

    /**
     * Samples come from bytes 1 and 2, low byte first. For example, 10 00 gives 16.
     */
    public static GetVelocityAvgSamplesResp getVelocityAvgSamplesRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        int samples = unpackIntBits(data, 8, 16);

        return new GetVelocityAvgSamplesResp(error, samples);
    }

    /**
     * The unique ID fills bytes 0 to 3 and the new CAN ID is byte 4, so CAN IDs from 0 to 255 are
     * representable.
     */
    public static SetCANID setCANIDUnpack(byte[] data) {
        int uniqueID = unpackIntBits(data, 0, 32);
        int cANID = unpackIntBits(data, 32, 8);

        return new SetCANID(uniqueID, cANID);
    }

    public static SetCANIDResp setCANIDRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);

        return new SetCANIDResp(error);
    }

    /**
     * The frame index is byte 0 and the period is bytes 1 and 2, low byte first. For example, 02
     * E8 03 gives frameIdx 2 and period 1000.
     */
    public static SetPeriodicFramePeriod setPeriodicFramePeriodUnpack(byte[] data) {
        int frameIdx = unpackIntBits(data, 0, 8);
        int period = unpackIntBits(data, 8, 16);

        return new SetPeriodicFramePeriod(frameIdx, period);
    }

    public static SetPeriodicFramePeriodResp setPeriodicFramePeriodRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        int frame = unpackIntBits(data, 8, 8);

        return new SetPeriodicFramePeriodResp(error, frame);
    }

    /**
     * With no leading error byte, the fields sit one byte earlier than in getNameRespUnpack: index
     * at byte 0, c3 to c0 at bytes 1 to 4, isEnd at byte 5.
     */
    public static SetName setNameUnpack(byte[] data) {
        int index = unpackIntBits(data, 0, 8);
        int c3 = unpackIntBits(data, 8, 8);
        int c2 = unpackIntBits(data, 16, 8);
        int c1 = unpackIntBits(data, 24, 8);
        int c0 = unpackIntBits(data, 32, 8);
        int isEnd = unpackIntBits(data, 40, 8);

        return new SetName(index, c3, c2, c1, c0, isEnd);
    }

    public static SetNameResp setNameRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        int index = unpackIntBits(data, 8, 8);

        return new SetNameResp(error, index);
    }

    /**
     * This float starts at byte 0 because the request has no error byte. The same holds for the
     * velocity factor, angle offset and encoder position requests.
     */
    public static SetPositionConvFactor setPositionConvFactorUnpack(byte[] data) {
        int factorInt = (data[0] & 0xFF) |
                        ((data[1] & 0xFF) << 8) |
                        ((data[2] & 0xFF) << 16) |
                        (data[3] << 24);
        float factor = Float.intBitsToFloat(factorInt);

        return new SetPositionConvFactor(factor);
    }

    public static SetPositionConvFactorResp setPositionConvFactorRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);

        return new SetPositionConvFactorResp(error);
    }

    public static SetVelocityConvFactor setVelocityConvFactorUnpack(byte[] data) {
        int factorInt = (data[0] & 0xFF) |
                        ((data[1] & 0xFF) << 8) |
                        ((data[2] & 0xFF) << 16) |
                        (data[3] << 24);
        float factor = Float.intBitsToFloat(factorInt);

        return new SetVelocityConvFactor(factor);
    }

    public static SetVelocityConvFactorResp setVelocityConvFactorRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);

        return new SetVelocityConvFactorResp(error);
    }

    public static SetAngleOffset setAngleOffsetUnpack(byte[] data) {
        int offsetInt = (data[0] & 0xFF) |
                        ((data[1] & 0xFF) << 8) |
                        ((data[2] & 0xFF) << 16) |
                        (data[3] << 24);
        float offset = Float.intBitsToFloat(offsetInt);

        return new SetAngleOffset(offset);
    }

    public static SetAngleOffsetResp setAngleOffsetRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);

        return new SetAngleOffsetResp(error);
    }

    /**
     * Only one byte is read here, while the response-side count in getVelocityAvgSamplesRespUnpack
     * is 16 bits.
     */
    public static SetVelocityAvgSamples setVelocityAvgSamplesUnpack(byte[] data) {
        int samples = unpackIntBits(data, 0, 8);

        return new SetVelocityAvgSamples(samples);
    }

    public static SetVelocityAvgSamplesResp setVelocityAvgSamplesRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);

        return new SetVelocityAvgSamplesResp(error);
    }

    public static GetInversion getInversionUnpack(byte[] data) {
        return new GetInversion();
    }

    /**
     * The inverted field stays a raw byte value rather than a boolean, so any value from 0 to 255
     * is preserved.
     */
    public static GetInversionResp getInversionRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        int inverted = unpackIntBits(data, 8, 8);

        return new GetInversionResp(error, inverted);
    }

    public static GetZeroCentered getZeroCenteredUnpack(byte[] data) {
        return new GetZeroCentered();
    }

    public static GetZeroCenteredResp getZeroCenteredRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        int centered = unpackIntBits(data, 8, 8);

        return new GetZeroCenteredResp(error, centered);
    }

    public static GetAbsAvgDepth getAbsAvgDepthUnpack(byte[] data) {
        return new GetAbsAvgDepth();
    }

    public static GetAbsAvgDepthResp getAbsAvgDepthRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);
        int depth = unpackIntBits(data, 8, 8);

        return new GetAbsAvgDepthResp(error, depth);
    }

    /**
     * The request form of inversion, zero-centering and depth each reads its single value from
     * byte 0.
     */
    public static SetInversion setInversionUnpack(byte[] data) {
        int inverted = unpackIntBits(data, 0, 8);

        return new SetInversion(inverted);
    }

    public static SetInversionResp setInversionRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);

        return new SetInversionResp(error);
    }

    public static SetZeroCentered setZeroCenteredUnpack(byte[] data) {
        int centered = unpackIntBits(data, 0, 8);

        return new SetZeroCentered(centered);
    }

    public static SetZeroCenteredResp setZeroCenteredRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);

        return new SetZeroCenteredResp(error);
    }

    public static SetAbsAvgDepth setAbsAvgDepthUnpack(byte[] data) {
        int depth = unpackIntBits(data, 0, 8);

        return new SetAbsAvgDepth(depth);
    }

    public static SetAbsAvgDepthResp setAbsAvgDepthRespUnpack(byte[] data) {
        int error = unpackIntBits(data, 0, 8);

        return new SetAbsAvgDepthResp(error);
    }

    public static Identify identifyUnpack(byte[] data) {
        return new Identify();
    }

    /**
     * Assembles bytes 0 to 3 into a float exactly like setAngleOffsetUnpack. A four-byte array is
     * enough.
     */
    public static SetEncoderPosition setEncoderPositionUnpack(byte[] data) {
        int positionInt = (data[0] & 0xFF) |
                          ((data[1] & 0xFF) << 8) |
                          ((data[2] & 0xFF) << 16) |
                          (data[3] << 24);
        float position = Float.intBitsToFloat(positionInt);

        return new SetEncoderPosition(position);
    }

    public static ClearFaults clearFaultsUnpack(byte[] data) {
        return new ClearFaults();
    }

    /**
     * Gathers length bits starting at startBit and places the first bit read at bit 0 of the
     * result. Data is therefore little-endian at both bit and byte level. For example, data {0x34,
     * 0x12} with startBit 0 and length 16 gives 0x1234. Callers here pass lengths of at most 32,
     * so a 32-bit field whose last bit is set comes back negative.
     */
    private static int unpackIntBits(byte[] data, int startBit, int length) {
        int result = 0;
        int currentByte = (startBit / 8);
        int bitWithinByte = (startBit % 8);
        for (int i = 0; i < length; i++) {
            // Tests one bit of the current byte. bitWithinByte never exceeds 7 here, so the int
            // mask always stays within a byte.
            int thisBit = ((data[currentByte] & (1 << bitWithinByte)) != 0) ? 1 : 0;
            // The i-th bit read lands at result bit i, regardless of where it sat in the source
            // byte.
            result |= thisBit << i;
            bitWithinByte++;
            // After bit 7 the walk moves to bit 0 of the next byte, which is how fields that cross
            // byte borders, such as a 16-bit field at bit 8, are read.
            if (bitWithinByte == 8) {
                bitWithinByte = 0;
                currentByte++;
            }
        }
        return result;
    }

    /**
     * Same walk as unpackIntBits but builds a long, so fields up to 64 bits keep their top bit
     * without wrapping. For example, eight bytes of FF give -1L.
     */
    private static long unpackLongBits(byte[] data, int startBit, int length) {
        long result = 0;
        int currentByte = (startBit / 8);
        int bitWithinByte = (startBit % 8);
        for (int i = 0; i < length; i++) {
            // The bit is widened to long before the shift, so thisBit << i stays correct for i
            // from 32 to 63.
            long thisBit = ((data[currentByte] & (1 << bitWithinByte)) != 0) ? 1 : 0;
            result |= thisBit << i;
            bitWithinByte++;
            if (bitWithinByte == 8) {
                bitWithinByte = 0;
                currentByte++;
            }
        }
        return result;
    }

    /**
     * Every decode method multiplies by 1 and widens the int to double. This is an identity scale,
     * so a raw value of 3 decodes to 3.0.
     */
    public static double bootloader0BLMajorDecode(int value) {
        return value * 1;
    }

    public static double bootloader0BLMinorDecode(int value) {
        return value * 1;
    }

    public static double bootloader0ProductIDDecode(int value) {
        return value * 1;
    }

    public static double bootloader0RsvdDecode(int value) {
        return value * 1;
    }

    public static double periodicFrame0DeviceModelDecode(int value) {
        return value * 1;
    }

    public static double periodicFrame1Rsvd1Decode(int value) {
        return value * 1;
    }

    public static double periodicFrame1StickyRsvd1Decode(int value) {
        return value * 1;
    }

    /**
     * A timestamp read with all 32 bits set is the int -1, and it decodes to -1.0, not to
     * 4294967295.0.
     */
    public static double periodicFrame2TimestampDecode(int value) {
        return value * 1;
    }

    public static double periodicFrame3TimestampDecode(int value) {
        return value * 1;
    }

    public static double periodicFrame4TimestampDecode(int value) {
        return value * 1;
    }

    /**
     * The same sign rule holds for the 32-bit unique ID. For example, 0x80000000 decodes to
     * -2147483648.0.
     */
    public static double uniqueIDRespIDDecode(int value) {
        return value * 1;
    }

    /**
     * The 32-bit restore key follows the same identity scale and sign rule.
     */
    public static double restoreDefaultsKeyDecode(int value) {
        return value * 1;
    }

    public static double restoreDefaultsRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getProductIDRespIDDecode(int value) {
        return value * 1;
    }

    public static double getVersioningRespHWMinorDecode(int value) {
        return value * 1;
    }

    public static double getVersioningRespHWMajorDecode(int value) {
        return value * 1;
    }

    public static double getVersioningRespSWPreReleaseDecode(int value) {
        return value * 1;
    }

    public static double getVersioningRespSWFixDecode(int value) {
        return value * 1;
    }

    public static double getVersioningRespSWMinorDecode(int value) {
        return value * 1;
    }

    public static double getVersioningRespSWMajorDecode(int value) {
        return value * 1;
    }

    public static double getPeriodicFramePeriodFrameIdxDecode(int value) {
        return value * 1;
    }

    public static double getPeriodicFramePeriodRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getPeriodicFramePeriodRespFrameIdxDecode(int value) {
        return value * 1;
    }

    /**
     * The period is at most 65535 after unpacking, so it decodes to a value from 0.0 to 65535.0.
     */
    public static double getPeriodicFramePeriodRespPeriodDecode(int value) {
        return value * 1;
    }

    public static double getNameRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getNameRespIndexDecode(int value) {
        return value * 1;
    }

    public static double getNameRespC3Decode(int value) {
        return value * 1;
    }

    public static double getNameRespC2Decode(int value) {
        return value * 1;
    }

    public static double getNameRespC1Decode(int value) {
        return value * 1;
    }

    /**
     * A character byte decodes to its numeric code as a double, for example 65.0 for the byte
     * 0x41, not to a char.
     */
    public static double getNameRespC0Decode(int value) {
        return value * 1;
    }

    public static double getNameRespIsEndDecode(int value) {
        return value * 1;
    }

    public static double getPositionConvFactorRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getVelocityConvFactorRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getAngleOffsetRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getVelocityAvgSamplesRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getVelocityAvgSamplesRespSamplesDecode(int value) {
        return value * 1;
    }

    /**
     * The unique ID from SetCANID is a 32-bit field, so negative raw values carry over here too.
     */
    public static double setCANIDUniqueIDDecode(int value) {
        return value * 1;
    }

    public static double setCANIDCANIDDecode(int value) {
        return value * 1;
    }

    public static double setCANIDRespErrorDecode(int value) {
        return value * 1;
    }

    public static double setPeriodicFramePeriodFrameIdxDecode(int value) {
        return value * 1;
    }

    public static double setPeriodicFramePeriodPeriodDecode(int value) {
        return value * 1;
    }

    public static double setPeriodicFramePeriodRespErrorDecode(int value) {
        return value * 1;
    }

    public static double setPeriodicFramePeriodRespFrameDecode(int value) {
        return value * 1;
    }

    public static double setNameIndexDecode(int value) {
        return value * 1;
    }

    public static double setNameC3Decode(int value) {
        return value * 1;
    }

    public static double setNameC2Decode(int value) {
        return value * 1;
    }

    public static double setNameC1Decode(int value) {
        return value * 1;
    }

    public static double setNameC0Decode(int value) {
        return value * 1;
    }

    public static double setNameIsEndDecode(int value) {
        return value * 1;
    }

    public static double setNameRespErrorDecode(int value) {
        return value * 1;
    }

    public static double setNameRespIndexDecode(int value) {
        return value * 1;
    }

    public static double setPositionConvFactorRespErrorDecode(int value) {
        return value * 1;
    }

    public static double setVelocityConvFactorRespErrorDecode(int value) {
        return value * 1;
    }

    public static double setAngleOffsetRespErrorDecode(int value) {
        return value * 1;
    }

    /**
     * The set-side sample count is a single byte, so this returns a value from 0.0 to 255.0.
     */
    public static double setVelocityAvgSamplesSamplesDecode(int value) {
        return value * 1;
    }

    public static double setVelocityAvgSamplesRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getInversionRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getInversionRespInvertedDecode(int value) {
        return value * 1;
    }

    public static double getZeroCenteredRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getZeroCenteredRespCenteredDecode(int value) {
        return value * 1;
    }

    public static double getAbsAvgDepthRespErrorDecode(int value) {
        return value * 1;
    }

    public static double getAbsAvgDepthRespDepthDecode(int value) {
        return value * 1;
    }

    public static double setInversionInvertedDecode(int value) {
        return value * 1;
    }

    public static double setInversionRespErrorDecode(int value) {
        return value * 1;
    }

    public static double setZeroCenteredCenteredDecode(int value) {
        return value * 1;
    }

    public static double setZeroCenteredRespErrorDecode(int value) {
        return value * 1;
    }

    public static double setAbsAvgDepthDepthDecode(int value) {
        return value * 1;
    }

    public static double setAbsAvgDepthRespErrorDecode(int value) {
        return value * 1;
    }

    /**
     * The records only carry fields. Each one is built by its matching *Unpack method in the field
     * order the bytes were read.
     */
    public record Bootloader0(int bLMajor, int bLMinor, int productID, int rsvd) {}

    public record PeriodicFrame0(int deviceModel) {}

    /**
     * The twelve components follow the bit order of bytes 0 and 1: five flags and a 3-bit reserved
     * field, then the sticky copies.
     */
    public record PeriodicFrame1(boolean unexpected, boolean hasReset, boolean cANTX, boolean cANRX, boolean eEPROM, int rsvd1, boolean stickyUnexpected, boolean stickyHasReset, boolean stickyCANTX, boolean stickyCANRX, boolean stickyEEPROM, int stickyRsvd1) {}

    /**
     * angle is declared double but is filled from a float, so it holds exactly the float's value,
     * with no extra precision.
     */
    public record PeriodicFrame2(int timestamp, double angle) {}

    public record PeriodicFrame3(int timestamp, double position) {}

    public record PeriodicFrame4(int timestamp, double velocity) {}

    public record UniqueIDResp(int iD) {}

    /**
     * Records with no components compare equal to each other, so every unpacked GetUniqueIDs is
     * equal to any other.
     */
    public record GetUniqueIDs() {}

    public record RestoreDefaults(int key) {}

    public record RestoreDefaultsResp(int error) {}

    public record GetProductID() {}

    public record GetProductIDResp(int iD) {}

    public record GetVersioning() {}

    public record GetVersioningResp(int hWMinor, int hWMajor, int sWPreRelease, int sWFix, int sWMinor, int sWMajor) {}

    public record GetPeriodicFramePeriod(int frameIdx) {}

    public record GetPeriodicFramePeriodResp(int error, int frameIdx, int period) {}

    public record GetName() {}

    /**
     * Components keep the wire order, c3 before c0, and isEnd stays a raw int.
     */
    public record GetNameResp(int error, int index, int c3, int c2, int c1, int c0, int isEnd) {}

    public record GetPositionConvFactor() {}

    public record GetPositionConvFactorResp(int error, double factor) {}

    public record GetVelocityConvFactor() {}

    public record GetVelocityConvFactorResp(int error, double factor) {}

    public record GetAngleOffset() {}

    public record GetAngleOffsetResp(int error, double offset) {}

    public record GetVelocityAvgSamples() {}

    public record GetVelocityAvgSamplesResp(int error, int samples) {}

    public record SetCANID(int uniqueID, int cANID) {}

    public record SetCANIDResp(int error) {}

    public record SetPeriodicFramePeriod(int frameIdx, int period) {}

    public record SetPeriodicFramePeriodResp(int error, int frame) {}

    /**
     * Same components as GetNameResp minus error, matching the request layout.
     */
    public record SetName(int index, int c3, int c2, int c1, int c0, int isEnd) {}

    public record SetNameResp(int error, int index) {}

    public record SetPositionConvFactor(double factor) {}

    public record SetPositionConvFactorResp(int error) {}

    public record SetVelocityConvFactor(double factor) {}

    public record SetVelocityConvFactorResp(int error) {}

    public record SetAngleOffset(double offset) {}

    public record SetAngleOffsetResp(int error) {}

    public record SetVelocityAvgSamples(int samples) {}

    public record SetVelocityAvgSamplesResp(int error) {}

    public record GetInversion() {}

    public record GetInversionResp(int error, int inverted) {}

    public record GetZeroCentered() {}

    public record GetZeroCenteredResp(int error, int centered) {}

    public record GetAbsAvgDepth() {}

    public record GetAbsAvgDepthResp(int error, int depth) {}

    public record SetInversion(int inverted) {}

    public record SetInversionResp(int error) {}

    public record SetZeroCentered(int centered) {}

    public record SetZeroCenteredResp(int error) {}

    public record SetAbsAvgDepth(int depth) {}

    public record SetAbsAvgDepthResp(int error) {}

    public record Identify() {}

    /**
     * position keeps the float read from bytes 0 to 3, widened to double.
     */
    public record SetEncoderPosition(double position) {}

    /**
     * Like the other empty requests, its unpack reads nothing from the payload.
     */
    public record ClearFaults() {}
}
