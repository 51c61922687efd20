package com.revrobotics;

// Length constants for the parameter read and write messages, the bit-packing helpers, and the
// unpack methods that turn raw CAN status frames into records. Bit fields are read with
// unpackIntBits(byte[] data, int startBit, int length).
public class SparkCanSpec {

    // Constant field initializers
    public static final int READ_PARAMETER_220_AND_221_LENGTH = 8;
    public static final int READ_PARAMETER_222_AND_223_LENGTH = 8;
    public static final int READ_PARAMETER_224_AND_225_LENGTH = 8;
    public static final int READ_PARAMETER_226_AND_227_LENGTH = 8;
    public static final int READ_PARAMETER_228_AND_229_LENGTH = 8;
    public static final int READ_PARAMETER_230_AND_231_LENGTH = 8;
    public static final int READ_PARAMETER_232_AND_233_LENGTH = 8;
    public static final int READ_PARAMETER_234_AND_235_LENGTH = 8;
    public static final int READ_PARAMETER_236_AND_237_LENGTH = 8;
    public static final int READ_PARAMETER_238_AND_239_LENGTH = 8;
    public static final int READ_PARAMETER_240_AND_241_LENGTH = 8;
    public static final int READ_PARAMETER_242_AND_243_LENGTH = 8;
    public static final int READ_PARAMETER_244_AND_245_LENGTH = 8;
    public static final int READ_PARAMETER_246_AND_247_LENGTH = 8;
    public static final int READ_PARAMETER_248_AND_249_LENGTH = 8;
    public static final int READ_PARAMETER_250_AND_251_LENGTH = 8;
    public static final int READ_PARAMETER_252_AND_253_LENGTH = 8;
    public static final int READ_PARAMETER_254_AND_255_LENGTH = 8;
    public static final int WRITE_PARAMETER_0_AND_1_LENGTH = 8;
    public static final int WRITE_PARAMETER_2_AND_3_LENGTH = 8;
    public static final int WRITE_PARAMETER_4_AND_5_LENGTH = 8;
    public static final int WRITE_PARAMETER_6_AND_7_LENGTH = 8;
    public static final int WRITE_PARAMETER_8_AND_9_LENGTH = 8;
    public static final int WRITE_PARAMETER_10_AND_11_LENGTH = 8;
    public static final int WRITE_PARAMETER_12_AND_13_LENGTH = 8;
    public static final int WRITE_PARAMETER_14_AND_15_LENGTH = 8;
    public static final int WRITE_PARAMETER_16_AND_17_LENGTH = 8;
    public static final int WRITE_PARAMETER_18_AND_19_LENGTH = 8;
    public static final int WRITE_PARAMETER_20_AND_21_LENGTH = 8;
    public static final int WRITE_PARAMETER_22_AND_23_LENGTH = 8;
    public static final int WRITE_PARAMETER_24_AND_25_LENGTH = 8;
    public static final int WRITE_PARAMETER_26_AND_27_LENGTH = 8;
    public static final int WRITE_PARAMETER_28_AND_29_LENGTH = 8;
    public static final int WRITE_PARAMETER_30_AND_31_LENGTH = 8;
    public static final int WRITE_PARAMETER_32_AND_33_LENGTH = 8;
    public static final int WRITE_PARAMETER_34_AND_35_LENGTH = 8;
    public static final int WRITE_PARAMETER_36_AND_37_LENGTH = 8;
    public static final int WRITE_PARAMETER_38_AND_39_LENGTH = 8;
    public static final int WRITE_PARAMETER_40_AND_41_LENGTH = 8;
    public static final int WRITE_PARAMETER_42_AND_43_LENGTH = 8;
    public static final int WRITE_PARAMETER_44_AND_45_LENGTH = 8;
    public static final int WRITE_PARAMETER_46_AND_47_LENGTH = 8;
    public static final int WRITE_PARAMETER_48_AND_49_LENGTH = 8;
    public static final int WRITE_PARAMETER_50_AND_51_LENGTH = 8;
    public static final int WRITE_PARAMETER_52_AND_53_LENGTH = 8;
    public static final int WRITE_PARAMETER_54_AND_55_LENGTH = 8;
    public static final int WRITE_PARAMETER_56_AND_57_LENGTH = 8;
    public static final int WRITE_PARAMETER_58_AND_59_LENGTH = 8;
    public static final int WRITE_PARAMETER_60_AND_61_LENGTH = 8;
    public static final int WRITE_PARAMETER_62_AND_63_LENGTH = 8;
    public static final int WRITE_PARAMETER_64_AND_65_LENGTH = 8;
    public static final int WRITE_PARAMETER_66_AND_67_LENGTH = 8;
    public static final int WRITE_PARAMETER_68_AND_69_LENGTH = 8;
    public static final int WRITE_PARAMETER_70_AND_71_LENGTH = 8;
    public static final int WRITE_PARAMETER_72_AND_73_LENGTH = 8;
    public static final int WRITE_PARAMETER_74_AND_75_LENGTH = 8;
    public static final int WRITE_PARAMETER_76_AND_77_LENGTH = 8;
    public static final int WRITE_PARAMETER_78_AND_79_LENGTH = 8;
    public static final int WRITE_PARAMETER_80_AND_81_LENGTH = 8;
    public static final int WRITE_PARAMETER_82_AND_83_LENGTH = 8;
    public static final int WRITE_PARAMETER_84_AND_85_LENGTH = 8;
    public static final int WRITE_PARAMETER_86_AND_87_LENGTH = 8;
    public static final int WRITE_PARAMETER_88_AND_89_LENGTH = 8;
    public static final int WRITE_PARAMETER_90_AND_91_LENGTH = 8;
    public static final int WRITE_PARAMETER_92_AND_93_LENGTH = 8;
    public static final int WRITE_PARAMETER_94_AND_95_LENGTH = 8;
    public static final int WRITE_PARAMETER_96_AND_97_LENGTH = 8;
    public static final int WRITE_PARAMETER_98_AND_99_LENGTH = 8;
    public static final int WRITE_PARAMETER_100_AND_101_LENGTH = 8;
    public static final int WRITE_PARAMETER_102_AND_103_LENGTH = 8;
    public static final int WRITE_PARAMETER_104_AND_105_LENGTH = 8;
    public static final int WRITE_PARAMETER_106_AND_107_LENGTH = 8;
    public static final int WRITE_PARAMETER_108_AND_109_LENGTH = 8;
    public static final int WRITE_PARAMETER_110_AND_111_LENGTH = 8;
    public static final int WRITE_PARAMETER_112_AND_113_LENGTH = 8;
    public static final int WRITE_PARAMETER_114_AND_115_LENGTH = 8;
    public static final int WRITE_PARAMETER_116_AND_117_LENGTH = 8;
    public static final int WRITE_PARAMETER_118_AND_119_LENGTH = 8;
    public static final int WRITE_PARAMETER_120_AND_121_LENGTH = 8;
    public static final int WRITE_PARAMETER_122_AND_123_LENGTH = 8;
    public static final int WRITE_PARAMETER_124_AND_125_LENGTH = 8;
    public static final int WRITE_PARAMETER_126_AND_127_LENGTH = 8;
    public static final int WRITE_PARAMETER_128_AND_129_LENGTH = 8;
    public static final int WRITE_PARAMETER_130_AND_131_LENGTH = 8;
    public static final int WRITE_PARAMETER_132_AND_133_LENGTH = 8;
    public static final int WRITE_PARAMETER_134_AND_135_LENGTH = 8;
    public static final int WRITE_PARAMETER_136_AND_137_LENGTH = 8;
    public static final int WRITE_PARAMETER_138_AND_139_LENGTH = 8;
    public static final int WRITE_PARAMETER_140_AND_141_LENGTH = 8;
    public static final int WRITE_PARAMETER_142_AND_143_LENGTH = 8;
    public static final int WRITE_PARAMETER_144_AND_145_LENGTH = 8;
    public static final int WRITE_PARAMETER_146_AND_147_LENGTH = 8;
    public static final int WRITE_PARAMETER_148_AND_149_LENGTH = 8;
    public static final int WRITE_PARAMETER_150_AND_151_LENGTH = 8;
    public static final int WRITE_PARAMETER_152_AND_153_LENGTH = 8;
    public static final int WRITE_PARAMETER_154_AND_155_LENGTH = 8;
    public static final int WRITE_PARAMETER_156_AND_157_LENGTH = 8;
    public static final int WRITE_PARAMETER_158_AND_159_LENGTH = 8;
    public static final int WRITE_PARAMETER_160_AND_161_LENGTH = 8;
    public static final int WRITE_PARAMETER_162_AND_163_LENGTH = 8;
    public static final int WRITE_PARAMETER_164_AND_165_LENGTH = 8;
    public static final int WRITE_PARAMETER_166_AND_167_LENGTH = 8;
    public static final int WRITE_PARAMETER_168_AND_169_LENGTH = 8;
    public static final int WRITE_PARAMETER_170_AND_171_LENGTH = 8;
    public static final int WRITE_PARAMETER_172_AND_173_LENGTH = 8;
    public static final int WRITE_PARAMETER_174_AND_175_LENGTH = 8;
    public static final int WRITE_PARAMETER_176_AND_177_LENGTH = 8;
    public static final int WRITE_PARAMETER_178_AND_179_LENGTH = 8;
    public static final int WRITE_PARAMETER_180_AND_181_LENGTH = 8;
    public static final int WRITE_PARAMETER_182_AND_183_LENGTH = 8;
    public static final int WRITE_PARAMETER_184_AND_185_LENGTH = 8;
    public static final int WRITE_PARAMETER_186_AND_187_LENGTH = 8;
    public static final int WRITE_PARAMETER_188_AND_189_LENGTH = 8;
    public static final int WRITE_PARAMETER_190_AND_191_LENGTH = 8;
    public static final int WRITE_PARAMETER_192_AND_193_LENGTH = 8;
    public static final int WRITE_PARAMETER_194_AND_195_LENGTH = 8;
    public static final int WRITE_PARAMETER_196_AND_197_LENGTH = 8;
    public static final int WRITE_PARAMETER_198_AND_199_LENGTH = 8;
    public static final int WRITE_PARAMETER_200_AND_201_LENGTH = 8;
    public static final int WRITE_PARAMETER_202_AND_203_LENGTH = 8;
    public static final int WRITE_PARAMETER_204_AND_205_LENGTH = 8;
    public static final int WRITE_PARAMETER_206_AND_207_LENGTH = 8;
    public static final int WRITE_PARAMETER_208_AND_209_LENGTH = 8;
    public static final int WRITE_PARAMETER_210_AND_211_LENGTH = 8;
    public static final int WRITE_PARAMETER_212_AND_213_LENGTH = 8;
    public static final int WRITE_PARAMETER_214_AND_215_LENGTH = 8;
    public static final int WRITE_PARAMETER_216_AND_217_LENGTH = 8;
    public static final int WRITE_PARAMETER_218_AND_219_LENGTH = 8;
    public static final int WRITE_PARAMETER_220_AND_221_LENGTH = 8;
    public static final int WRITE_PARAMETER_222_AND_223_LENGTH = 8;
    public static final int WRITE_PARAMETER_224_AND_225_LENGTH = 8;
    public static final int WRITE_PARAMETER_226_AND_227_LENGTH = 8;
    public static final int WRITE_PARAMETER_228_AND_229_LENGTH = 8;
    public static final int WRITE_PARAMETER_230_AND_231_LENGTH = 8;
    public static final int WRITE_PARAMETER_232_AND_233_LENGTH = 8;
    public static final int WRITE_PARAMETER_234_AND_235_LENGTH = 8;
    public static final int WRITE_PARAMETER_236_AND_237_LENGTH = 8;
    public static final int WRITE_PARAMETER_238_AND_239_LENGTH = 8;
    public static final int WRITE_PARAMETER_240_AND_241_LENGTH = 8;
    public static final int WRITE_PARAMETER_242_AND_243_LENGTH = 8;
    public static final int WRITE_PARAMETER_244_AND_245_LENGTH = 8;
    public static final int WRITE_PARAMETER_246_AND_247_LENGTH = 8;
    public static final int WRITE_PARAMETER_248_AND_249_LENGTH = 8;
    public static final int WRITE_PARAMETER_250_AND_251_LENGTH = 8;
    public static final int WRITE_PARAMETER_252_AND_253_LENGTH = 8;
    public static final int WRITE_PARAMETER_254_AND_255_LENGTH = 8;
    public static final int START_FOLLOWER_MODE_LENGTH = 0;
    public static final int START_FOLLOWER_MODE_RESPONSE_LENGTH =
            1;
    public static final int STOP_FOLLOWER_MODE_LENGTH = 0;
    public static final int STOP_FOLLOWER_MODE_RESPONSE_LENGTH = 0;
    public static final int ENTER_SWDL_CAN_BOOTLOADER_LENGTH = 0;
    public static final int PERSIST_PARAMETERS_LENGTH = 2;

    // Static methods
    private static int packLeftShift(final int value, final int shift, final int mask) {
        return (value << shift) & mask & 0xff;
    }

    private static int packRightShift(final int value, final int shift, final int mask) {
        return (value >> shift) & mask & 0xff;
    }

    private static int unpackLeftShift8(final int value, final int shift, final int mask) {
        return (value & mask) << shift & 0xff;
    }

    private static int unpackLeftShift16(final int value, final int shift, final int mask) {
        return (value & mask) << shift & 0xffff;
    }

    private static int unpackLeftShift32(final int value, final int shift, final int mask) {
        return (value & mask) << shift;
    }

    private static int unpackRightShift8(final int value, final int shift, final int mask) {
        return (value & mask) >> shift & 0xff;
    }

    private static int unpackRightShift16(final int value, final int shift, final int mask) {
        return (value & mask) >> shift & 0xffff;
    }

    private static int unpackRightShift32(final int value, final int shift, final int mask) {
        return (value & mask) >> shift;
    }

    // Record SparkCanSpec.LegacyStatus0
    public record LegacyStatus0(int appliedOutput, int faultsAndStickyFaults, int otherSignals) {
    }

    // Record SparkCanSpec.Status0
    public record Status0(int appliedOutput, int voltage, int current, int motorTemperature,
            boolean hardForwardLimitReached, boolean hardReverseLimitReached, boolean softForwardLimitReached,
            boolean softReverseLimitReached, boolean inverted, boolean primaryHeartbeatLock, int sparkModel,
            int reserved) {
    }

    // Record SparkCanSpec.Status2
    public record Status2(double primaryEncoderVelocity,
            double primaryEncoderPosition) {
    }

    // Record SparkCanSpec.Status3
    public record Status3(int analogVoltage, int analogVelocity,
            double analogPosition) {
    }

    // Record SparkCanSpec.Status4
    public record Status4(double externalOrAltEncoderVelocity,
            double externalOrAltEncoderPosition) {
    }

    // Record SparkCanSpec.Status5
    public record Status5(double dutyCycleEncoderVelocity,
            double dutyCycleEncoderPosition) {
    }

    public static SparkCanSpec.LegacyStatus0 legacyStatus0Unpack(byte[] data) {
        final var appliedOutput = SparkCanSpec.unpackIntBits(data, 0, 16);
        final var faultsAndStickyFaults = SparkCanSpec.unpackIntBits(data, 16, 32);
        final var otherSignals = SparkCanSpec.unpackIntBits(data, 48, 16);
        return new SparkCanSpec.LegacyStatus0(appliedOutput, faultsAndStickyFaults, otherSignals);
    }

    public static SparkCanSpec.Status0 status0Unpack(byte[] data) {
        final var appliedOutput = SparkCanSpec.unpackIntBits(data, 0, 16);
        final var voltage = SparkCanSpec.unpackIntBits(data, 16, 12);
        final var current = SparkCanSpec.unpackIntBits(data, 28, 12);
        final var motorTemperature = SparkCanSpec.unpackIntBits(data, 40, 8);
        final var hardForwardLimitReached = (data[6] & 0x1) != 0;
        final var hardReverseLimitReached = (data[6] & 0x2) != 0;
        final var softForwardLimitReached = (data[6] & 0x4) != 0;
        final var softReverseLimitReached = (data[6] & 0x8) != 0;
        final var inverted = (data[6] & 0x10) != 0;
        final var primaryHeartbeatLock = (data[6] & 0x20) != 0;
        final var sparkModel = SparkCanSpec.unpackIntBits(data, 54, 4);
        final var reserved = SparkCanSpec.unpackIntBits(data, 58, 6);
        return new SparkCanSpec.Status0(appliedOutput, voltage, current, motorTemperature, hardForwardLimitReached,
                hardReverseLimitReached, softForwardLimitReached, softReverseLimitReached, inverted,
                primaryHeartbeatLock, sparkModel, reserved);
    }

    public static SparkCanSpec.Status1 status1Unpack(byte[] data) {
        final var otherFault = (data[0] & 0x1) != 0;
        final var motorTypeFault = (data[0] & 0x2) != 0;
        final var sensorFault = (data[0] & 0x4) != 0;
        final var cANFault = (data[0] & 0x8) != 0;
        final var temperatureFault = (data[0] & 0x10) != 0;
        final var dRVFault = (data[0] & 0x20) != 0;
        final var eSCEEPROMFault = (data[0] & 0x40) != 0;
        final var firmwareFault = (data[0] & 0x80) != 0;
        final var reservedActives = SparkCanSpec.unpackIntBits(data, 8, 8);
        final var brownoutWarning = (data[2] & 0x1) != 0;
        final var overcurrentWarning = (data[2] & 0x2) != 0;
        final var eSCEEPROMWarning = (data[2] & 0x4) != 0;
        final var extEEPROMWarning = (data[2] & 0x8) != 0;
        final var sensorWarning = (data[2] & 0x10) != 0;
        final var stallWarning = (data[2] & 0x20) != 0;
        final var hasResetWarning = (data[2] & 0x40) != 0;
        final var otherWarning = (data[2] & 0x80) != 0;
        final var otherStickyFault = (data[3] & 0x1) != 0;
        final var motorTypeStickyFault = (data[3] & 0x2) != 0;
        final var sensorStickyFault = (data[3] & 0x4) != 0;
        final var cANStickyFault = (data[3] & 0x8) != 0;
        final var temperatureStickyFault = (data[3] & 0x10) != 0;
        final var dRVStickyFault = (data[3] & 0x20) != 0;
        final var eSCEEPROMStickyFault = (data[3] & 0x40) != 0;
        final var firmwareStickyFault = (data[3] & 0x80) != 0;
        final var reservedStickies = SparkCanSpec.unpackIntBits(data, 32, 8);
        final var brownoutStickyWarning = (data[5] & 0x1) != 0;
        final var overcurrentStickyWarning = (data[5] & 0x2) != 0;
        final var eSCEEPROMStickyWarning = (data[5] & 0x4) != 0;
        final var extEEPROMStickyWarning = (data[5] & 0x8) != 0;
        final var sensorStickyWarning = (data[5] & 0x10) != 0;
        final var stallStickyWarning = (data[5] & 0x20) != 0;
        final var hasResetStickyWarning = (data[5] & 0x40) != 0;
        final var otherStickyWarning = (data[5] & 0x80) != 0;
        final var isFollower = (data[6] & 0x1) != 0;
        final var reserved = SparkCanSpec.unpackIntBits(data, 49, 15);
        return new SparkCanSpec.Status1(otherFault, motorTypeFault, sensorFault, cANFault, temperatureFault,
                dRVFault, eSCEEPROMFault, firmwareFault, reservedActives, brownoutWarning, overcurrentWarning,
                eSCEEPROMWarning, extEEPROMWarning, sensorWarning, stallWarning, hasResetWarning, otherWarning,
                otherStickyFault, motorTypeStickyFault, sensorStickyFault, cANStickyFault, temperatureStickyFault,
                dRVStickyFault, eSCEEPROMStickyFault, firmwareStickyFault, reservedStickies, brownoutStickyWarning,
                overcurrentStickyWarning, eSCEEPROMStickyWarning, extEEPROMStickyWarning, sensorStickyWarning,
                stallStickyWarning, hasResetStickyWarning, otherStickyWarning, isFollower, reserved);
    }

    // Floats are sent little-endian; bytes are masked so sign extension does not spill into higher bits.
    public static SparkCanSpec.Status2 status2Unpack(byte[] data) {
        final var primaryEncoderVelocityInt = (data[0] & 0xff)
                | (data[1] & 0xff) << 8
                | (data[2] & 0xff) << 16
                | (data[3] & 0xff) << 24;
        final var primaryEncoderVelocity = Float.intBitsToFloat(primaryEncoderVelocityInt);
        final var primaryEncoderPositionInt = (data[4] & 0xff)
                | (data[5] & 0xff) << 8
                | (data[6] & 0xff) << 16
                | (data[7] & 0xff) << 24;
        final var primaryEncoderPosition = Float.intBitsToFloat(primaryEncoderPositionInt);
        return new SparkCanSpec.Status2(primaryEncoderVelocity, primaryEncoderPosition);
    }

    public static SparkCanSpec.Status3 status3Unpack(byte[] data) {
        final var analogVoltage = SparkCanSpec.unpackIntBits(data, 0, 10);
        final var analogVelocity = SparkCanSpec.unpackIntBits(data, 10, 22);
        final var analogPositionInt = (data[4] & 0xff)
                | (data[5] & 0xff) << 8
                | (data[6] & 0xff) << 16
                | (data[7] & 0xff) << 24;
        final var analogPosition = Float.intBitsToFloat(analogPositionInt);
        return new SparkCanSpec.Status3(analogVoltage, analogVelocity, analogPosition);
    }

    public static SparkCanSpec.Status4 status4Unpack(byte[] data) {
        final var externalOrAltEncoderVelocityInt = (data[0] & 0xff)
                | (data[1] & 0xff) << 8
                | (data[2] & 0xff) << 16
                | (data[3] & 0xff) << 24;
        final var externalOrAltEncoderVelocity = Float.intBitsToFloat(externalOrAltEncoderVelocityInt);
        final var externalOrAltEncoderPositionInt = (data[4] & 0xff)
                | (data[5] & 0xff) << 8
                | (data[6] & 0xff) << 16
                | (data[7] & 0xff) << 24;
        final var externalOrAltEncoderPosition = Float.intBitsToFloat(externalOrAltEncoderPositionInt);
        return new SparkCanSpec.Status4(externalOrAltEncoderVelocity, externalOrAltEncoderPosition);
    }

    public static SparkCanSpec.Status5 status5Unpack(byte[] data) {
        final var dutyCycleEncoderVelocityInt = (data[0] & 0xff)
                | (data[1] & 0xff) << 8
                | (data[2] & 0xff) << 16
                | (data[3] & 0xff) << 24;
        final var dutyCycleEncoderVelocity = Float.intBitsToFloat(dutyCycleEncoderVelocityInt);
        final var dutyCycleEncoderPositionInt = (data[4] & 0xff)
                | (data[5] & 0xff) << 8
                | (data[6] & 0xff) << 16
                | (data[7] & 0xff) << 24;
        final var dutyCycleEncoderPosition = Float.intBitsToFloat(dutyCycleEncoderPositionInt);
        return new SparkCanSpec.Status5(dutyCycleEncoderVelocity, dutyCycleEncoderPosition);
    }

}
