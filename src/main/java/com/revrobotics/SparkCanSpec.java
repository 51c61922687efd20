/*
 * Holds the CAN frame identifiers and payload byte counts for each SPARK message kind, plus static
 * unpack methods that turn a received payload array into one immutable record per message. Integer
 * and flag fields are read through unpackIntBits or unpackLongBits, which treat bit k of the frame
 * as bit k%8 of byte k/8 and assemble fields least-significant bit first. Float fields are rebuilt
 * by hand from four bytes and passed to Float.intBitsToFloat. The class keeps no state, so each
 * unpacker depends only on its argument and calls can come in any order. Callers pick the unpacker
 * matching a frame ID and must pass at least as many bytes as it reads, or
 * ArrayIndexOutOfBoundsException follows.
 */
package com.revrobotics;

// Public constants that give the CAN frame identifiers used for setpoints, status, parameters
// and firmware update messages.
public class SparkCanSpec {
  /**
   * All of these are compile-time constants, so Java copies their values into any class that reads
   * them, and a changed value reaches other classes only after those are recompiled. This legacy
   * ID sits apart from the STATUS_n block below, and legacyStatus0Unpack decodes its frame into
   * three raw slices rather than the detailed Status0 layout, although both frames use the same
   * 8-byte length.
   */
  public static final int LEGACY_STATUS_0_FRAME_ID = 0x02051800;

  /**
   * Status IDs advance by 0x40 per index, STATUS_n_FRAME_ID being 0x0205B800 + n * 0x40; for n = 9
   * that is 0x0205B800 + 0x240 = 0x0205BA40. Each of these ten frames has an 8-byte payload per
   * its STATUS_n_LENGTH constant and a statusNUnpack method further down.
   */
  public static final int STATUS_0_FRAME_ID = 0x0205B800;
  public static final int STATUS_1_FRAME_ID = 0x0205B840;
  public static final int STATUS_2_FRAME_ID = 0x0205B880;
  public static final int STATUS_3_FRAME_ID = 0x0205B8C0;
  public static final int STATUS_4_FRAME_ID = 0x0205B900;
  public static final int STATUS_5_FRAME_ID = 0x0205B940;
  public static final int STATUS_6_FRAME_ID = 0x0205B980;
  public static final int STATUS_7_FRAME_ID = 0x0205B9C0;
  public static final int STATUS_8_FRAME_ID = 0x0205BA00;
  public static final int STATUS_9_FRAME_ID = 0x0205BA40;
  /**
   * Carries a 4-byte payload, which uniqueIDBroadcastUnpack reads as one 32-bit little-endian
   * value.
   */
  public static final int UNIQUE_ID_BROADCAST_FRAME_ID = 0x0205BC00;

  /**
   * The nine setpoint frames share one 8-byte layout: a float setpoint in bytes 0..3, a 16-bit
   * arbitraryFeedforward in bytes 4..5, then pIDSlot, arbitraryFeedforwardUnits and reserved bits
   * packed into bytes 6..7, decoded by nine unpackers that read identical bit positions.
   */
  public static final int VELOCITY_SETPOINT_FRAME_ID = 0x02050000;
  public static final int DUTY_CYCLE_SETPOINT_FRAME_ID = 0x02050080;
  public static final int SMART_VELOCITY_SETPOINT_FRAME_ID = 0x020500C0;
  public static final int POSITION_SETPOINT_FRAME_ID = 0x02050100;
  public static final int VOLTAGE_SETPOINT_FRAME_ID = 0x02050140;
  public static final int CURRENT_SETPOINT_FRAME_ID = 0x02050180;
  public static final int SMART_MOTION_SETPOINT_FRAME_ID = 0x020501C0;
  public static final int MAXMOTION_POSITION_SETPOINT_FRAME_ID = 0x02050200;
  public static final int MAXMOTION_VELOCITY_SETPOINT_FRAME_ID = 0x02050240;

  /**
   * Request and response IDs sit 0x40 apart. The request payload is 4 bytes, a 16-bit mask then a
   * 16-bit enabled bitfield, and the response is 5 bytes, a result byte followed by both 16-bit
   * fields.
   */
  public static final int SET_STATUSES_ENABLED_FRAME_ID = 0x02050400;
  public static final int SET_STATUSES_ENABLED_RESPONSE_FRAME_ID = 0x02050440;

  /**
   * The matching request ID, PERSIST_PARAMETERS_FRAME_ID, appears much further down in decimal
   * form as 33947584, which is 0x0205FFC0; this response payload is a single result-code byte.
   */
  public static final int PERSIST_PARAMETERS_RESPONSE_FRAME_ID = 0x02050500;

  /**
   * Request and response are 0x40 apart; the request carries a 16-bit magicNumber in 2 bytes and
   * the response one result-code byte.
   */
  public static final int RESET_SAFE_PARAMETERS_FRAME_ID = 0x02050540;
  public static final int RESET_SAFE_PARAMETERS_RESPONSE_FRAME_ID = 0x02050580;

  /**
   * Same shape as the safe-parameter reset: a 2-byte request holding a 16-bit magicNumber and a
   * 1-byte response, with IDs 0x40 apart.
   */
  public static final int COMPLETE_FACTORY_RESET_FRAME_ID = 0x020505C0;
  public static final int COMPLETE_FACTORY_RESET_RESPONSE_FRAME_ID = 0x02050600;

  /**
   * Payload length is 0, and clearFaultsUnpack never reads its array, so the identifier alone
   * carries this command.
   */
  public static final int CLEAR_FAULTS_FRAME_ID = 0x02051B80;

  /**
   * The unique-identify frame carries a 4-byte uniqueID, while the plain identify frame carries no
   * payload; the two IDs are 0x40 apart.
   */
  public static final int IDENTIFY_UNIQUE_SPARK_FRAME_ID = 0x02051D80;
  public static final int IDENTIFY_FRAME_ID = 0x02051DC0;

  /**
   * Both acknowledgement frames have zero-length payloads, and their unpackers return empty
   * records without indexing the array.
   */
  public static final int NACK_FRAME_ID = 0x02052000;
  public static final int ACK_FRAME_ID = 0x02052040;

  /**
   * LED_SYNC has no payload, SET_CAN_ID carries 5 bytes (a 32-bit uniqueID then an 8-bit cANID),
   * and GET_FIRMWARE_VERSION carries 8 bytes of version fields.
   */
  public static final int LED_SYNC_FRAME_ID = 0x020524C0;
  public static final int SET_CAN_ID_FRAME_ID = 0x02052540;
  public static final int GET_FIRMWARE_VERSION_FRAME_ID = 0x02052600;

  /**
   * SWDL_DATA and SWDL_CHECKSUM each carry one 64-bit little-endian value read into a long, and
   * SWDL_RETRANSMIT carries nothing; the bootloader entry ID, ENTER_SWDL_CAN_BOOTLOADER_FRAME_ID,
   * is defined later in decimal.
   */
  public static final int SWDL_DATA_FRAME_ID = 0x02052700;
  public static final int SWDL_CHECKSUM_FRAME_ID = 0x02052740;
  public static final int SWDL_RETRANSMIT_FRAME_ID = 0x02052780;

  /**
   * These five frames each carry 5 bytes: a 32-bit float in bytes 0..3 and an 8-bit dataType in
   * byte 4, decoded by the set*Unpack methods of matching names.
   */
  public static final int SET_PRIMARY_ENCODER_POSITION_FRAME_ID = 0x02052800;
  public static final int SET_I_ACCUMULATION_FRAME_ID = 0x02052880;
  public static final int SET_ANALOG_POSITION_FRAME_ID = 0x020528C0;
  public static final int SET_EXT_OR_ALT_ENCODER_POSITION_FRAME_ID = 0x02052900;
  public static final int SET_DUTY_CYCLE_POSITION_FRAME_ID = 0x02052940;

  /**
   * Carries an 8-byte bitfield that secondaryHeartbeatUnpack reads as one 64-bit long, where bit n
   * of the long is bit n%8 of byte n/8.
   */
  public static final int SECONDARY_HEARTBEAT_FRAME_ID = 0x02052C80;

  /**
   * USB_ONLY_IDENTIFY carries no payload; USB_ONLY_ENTER_DFU_BOOTLOADER carries a 2-byte
   * magicNumber.
   */
  public static final int USB_ONLY_IDENTIFY_FRAME_ID = 0x02052CC0;
  public static final int USB_ONLY_ENTER_DFU_BOOTLOADER_FRAME_ID = 0x02052D00;

  /**
   * GET_TEMPERATURES carries eight byte-wide fields, the last split into a 7-bit validity mask and
   * one spare bit; GET_MOTOR_INTERFACE carries 3 bytes, a 16-bit motorInterface then an 8-bit
   * primarySensorType.
   */
  public static final int GET_TEMPERATURES_FRAME_ID = 0x02053000;
  public static final int GET_MOTOR_INTERFACE_FRAME_ID = 0x02053140;

  /**
   * One frame per block of sixteen parameters: the block starting at parameter 16k has ID
   * 0x02053400 + k * 0x40, so the 240..255 block is 0x02053400 + 15 * 0x40 = 0x020537C0. Each
   * 8-byte payload packs sixteen 4-bit type codes.
   */
  public static final int GET_PARAMETER_0_TO_15_TYPES_FRAME_ID = 0x02053400;
  public static final int GET_PARAMETER_16_TO_31_TYPES_FRAME_ID = 0x02053440;
  public static final int GET_PARAMETER_32_TO_47_TYPES_FRAME_ID = 0x02053480;
  public static final int GET_PARAMETER_48_TO_63_TYPES_FRAME_ID = 0x020534C0;
  public static final int GET_PARAMETER_64_TO_79_TYPES_FRAME_ID = 0x02053500;
  public static final int GET_PARAMETER_80_TO_95_TYPES_FRAME_ID = 0x02053540;
  public static final int GET_PARAMETER_96_TO_111_TYPES_FRAME_ID = 0x02053580;
  public static final int GET_PARAMETER_112_TO_127_TYPES_FRAME_ID = 0x020535C0;
  public static final int GET_PARAMETER_128_TO_143_TYPES_FRAME_ID = 0x02053600;
  public static final int GET_PARAMETER_144_TO_159_TYPES_FRAME_ID = 0x02053640;
  public static final int GET_PARAMETER_160_TO_175_TYPES_FRAME_ID = 0x02053680;
  public static final int GET_PARAMETER_176_TO_191_TYPES_FRAME_ID = 0x020536C0;
  public static final int GET_PARAMETER_192_TO_207_TYPES_FRAME_ID = 0x02053700;
  public static final int GET_PARAMETER_208_TO_223_TYPES_FRAME_ID = 0x02053740;
  public static final int GET_PARAMETER_224_TO_239_TYPES_FRAME_ID = 0x02053780;
  public static final int GET_PARAMETER_240_TO_255_TYPES_FRAME_ID = 0x020537C0;

  /**
   * PARAMETER_WRITE carries a parameter ID byte and a 32-bit value (5 bytes); its response adds a
   * type byte and a result-code byte (7 bytes).
   */
  public static final int PARAMETER_WRITE_FRAME_ID = 0x02053800;
  public static final int PARAMETER_WRITE_RESPONSE_FRAME_ID = 0x02053840;

  /**
   * Each READ_PARAMETER ID covers parameters n and n+1 for even n and equals 0x02053C00 + (n / 2)
   * * 0x40; for n = 254 that is 0x02053C00 + 127 * 0x40 = 0x02055BC0. The block leads without a
   * break into the WRITE_PARAMETER block at 0x02055C00.
   */
  public static final int READ_PARAMETER_0_AND_1_FRAME_ID                = 0x02053C00;
  public static final int READ_PARAMETER_2_AND_3_FRAME_ID                = 0x02053C40;
  public static final int READ_PARAMETER_4_AND_5_FRAME_ID                = 0x02053C80;
  public static final int READ_PARAMETER_6_AND_7_FRAME_ID                = 0x02053CC0;
  public static final int READ_PARAMETER_8_AND_9_FRAME_ID                = 0x02053D00;
  public static final int READ_PARAMETER_10_AND_11_FRAME_ID              = 0x02053D40;
  public static final int READ_PARAMETER_12_AND_13_FRAME_ID              = 0x02053D80;
  public static final int READ_PARAMETER_14_AND_15_FRAME_ID              = 0x02053DC0;
  public static final int READ_PARAMETER_16_AND_17_FRAME_ID              = 0x02053E00;
  public static final int READ_PARAMETER_18_AND_19_FRAME_ID              = 0x02053E40;
  public static final int READ_PARAMETER_20_AND_21_FRAME_ID              = 0x02053E80;
  public static final int READ_PARAMETER_22_AND_23_FRAME_ID              = 0x02053EC0;
  public static final int READ_PARAMETER_24_AND_25_FRAME_ID              = 0x02053F00;
  public static final int READ_PARAMETER_26_AND_27_FRAME_ID              = 0x02053F40;
  public static final int READ_PARAMETER_28_AND_29_FRAME_ID              = 0x02053F80;
  public static final int READ_PARAMETER_30_AND_31_FRAME_ID              = 0x02053FC0;

  /**
   * The jump from 0x02053FC0 to 0x02054000 is just the 0x40 stride carrying into the next hex
   * digit, so the series stays contiguous.
   */
  public static final int READ_PARAMETER_32_AND_33_FRAME_ID              = 0x02054000;
  public static final int READ_PARAMETER_34_AND_35_FRAME_ID              = 0x02054040;
  public static final int READ_PARAMETER_36_AND_37_FRAME_ID              = 0x02054080;
  public static final int READ_PARAMETER_38_AND_39_FRAME_ID              = 0x020540C0;
  public static final int READ_PARAMETER_40_AND_41_FRAME_ID              = 0x02054100;
  public static final int READ_PARAMETER_42_AND_43_FRAME_ID              = 0x02054140;
  public static final int READ_PARAMETER_44_AND_45_FRAME_ID              = 0x02054180;
  public static final int READ_PARAMETER_46_AND_47_FRAME_ID              = 0x020541C0;
  public static final int READ_PARAMETER_48_AND_49_FRAME_ID              = 0x02054200;
  public static final int READ_PARAMETER_50_AND_51_FRAME_ID              = 0x02054240;
  public static final int READ_PARAMETER_52_AND_53_FRAME_ID              = 0x02054280;
  public static final int READ_PARAMETER_54_AND_55_FRAME_ID              = 0x020542C0;
  public static final int READ_PARAMETER_56_AND_57_FRAME_ID              = 0x02054300;
  public static final int READ_PARAMETER_58_AND_59_FRAME_ID              = 0x02054340;
  public static final int READ_PARAMETER_60_AND_61_FRAME_ID              = 0x02054380;
  public static final int READ_PARAMETER_62_AND_63_FRAME_ID              = 0x020543C0;

  public static final int READ_PARAMETER_64_AND_65_FRAME_ID              = 0x02054400;
  public static final int READ_PARAMETER_66_AND_67_FRAME_ID              = 0x02054440;
  public static final int READ_PARAMETER_68_AND_69_FRAME_ID              = 0x02054480;
  public static final int READ_PARAMETER_70_AND_71_FRAME_ID              = 0x020544C0;
  public static final int READ_PARAMETER_72_AND_73_FRAME_ID              = 0x02054500;
  public static final int READ_PARAMETER_74_AND_75_FRAME_ID              = 0x02054540;
  public static final int READ_PARAMETER_76_AND_77_FRAME_ID              = 0x02054580;
  public static final int READ_PARAMETER_78_AND_79_FRAME_ID              = 0x020545C0;
  public static final int READ_PARAMETER_80_AND_81_FRAME_ID              = 0x02054600;
  public static final int READ_PARAMETER_82_AND_83_FRAME_ID              = 0x02054640;
  public static final int READ_PARAMETER_84_AND_85_FRAME_ID              = 0x02054680;
  public static final int READ_PARAMETER_86_AND_87_FRAME_ID              = 0x020546C0;
  public static final int READ_PARAMETER_88_AND_89_FRAME_ID              = 0x02054700;
  public static final int READ_PARAMETER_90_AND_91_FRAME_ID              = 0x02054740;
  public static final int READ_PARAMETER_92_AND_93_FRAME_ID              = 0x02054780;
  public static final int READ_PARAMETER_94_AND_95_FRAME_ID              = 0x020547C0;

  public static final int READ_PARAMETER_96_AND_97_FRAME_ID              = 0x02054800;
  public static final int READ_PARAMETER_98_AND_99_FRAME_ID              = 0x02054840;
  public static final int READ_PARAMETER_100_AND_101_FRAME_ID            = 0x02054880;
  public static final int READ_PARAMETER_102_AND_103_FRAME_ID            = 0x020548C0;
  public static final int READ_PARAMETER_104_AND_105_FRAME_ID            = 0x02054900;
  public static final int READ_PARAMETER_106_AND_107_FRAME_ID            = 0x02054940;
  public static final int READ_PARAMETER_108_AND_109_FRAME_ID            = 0x02054980;
  public static final int READ_PARAMETER_110_AND_111_FRAME_ID            = 0x020549C0;
  public static final int READ_PARAMETER_112_AND_113_FRAME_ID            = 0x02054A00;
  public static final int READ_PARAMETER_114_AND_115_FRAME_ID            = 0x02054A40;
  public static final int READ_PARAMETER_116_AND_117_FRAME_ID            = 0x02054A80;
  public static final int READ_PARAMETER_118_AND_119_FRAME_ID            = 0x02054AC0;
  public static final int READ_PARAMETER_120_AND_121_FRAME_ID            = 0x02054B00;
  public static final int READ_PARAMETER_122_AND_123_FRAME_ID            = 0x02054B40;
  public static final int READ_PARAMETER_124_AND_125_FRAME_ID            = 0x02054B80;
  public static final int READ_PARAMETER_126_AND_127_FRAME_ID            = 0x02054BC0;

  public static final int READ_PARAMETER_128_AND_129_FRAME_ID            = 0x02054C00;
  public static final int READ_PARAMETER_130_AND_131_FRAME_ID            = 0x02054C40;
  public static final int READ_PARAMETER_132_AND_133_FRAME_ID            = 0x02054C80;
  public static final int READ_PARAMETER_134_AND_135_FRAME_ID            = 0x02054CC0;
  public static final int READ_PARAMETER_136_AND_137_FRAME_ID            = 0x02054D00;
  public static final int READ_PARAMETER_138_AND_139_FRAME_ID            = 0x02054D40;
  public static final int READ_PARAMETER_140_AND_141_FRAME_ID            = 0x02054D80;
  public static final int READ_PARAMETER_142_AND_143_FRAME_ID            = 0x02054DC0;
  public static final int READ_PARAMETER_144_AND_145_FRAME_ID            = 0x02054E00;
  public static final int READ_PARAMETER_146_AND_147_FRAME_ID            = 0x02054E40;
  public static final int READ_PARAMETER_148_AND_149_FRAME_ID            = 0x02054E80;
  public static final int READ_PARAMETER_150_AND_151_FRAME_ID            = 0x02054EC0;
  public static final int READ_PARAMETER_152_AND_153_FRAME_ID            = 0x02054F00;
  public static final int READ_PARAMETER_154_AND_155_FRAME_ID            = 0x02054F40;
  public static final int READ_PARAMETER_156_AND_157_FRAME_ID            = 0x02054F80;
  public static final int READ_PARAMETER_158_AND_159_FRAME_ID            = 0x02054FC0;

  public static final int READ_PARAMETER_160_AND_161_FRAME_ID            = 0x02055000;
  public static final int READ_PARAMETER_162_AND_163_FRAME_ID            = 0x02055040;
  public static final int READ_PARAMETER_164_AND_165_FRAME_ID            = 0x02055080;
  public static final int READ_PARAMETER_166_AND_167_FRAME_ID            = 0x020550C0;
  public static final int READ_PARAMETER_168_AND_169_FRAME_ID            = 0x02055100;
  public static final int READ_PARAMETER_170_AND_171_FRAME_ID            = 0x02055140;
  public static final int READ_PARAMETER_172_AND_173_FRAME_ID            = 0x02055180;
  public static final int READ_PARAMETER_174_AND_175_FRAME_ID            = 0x020551C0;
  public static final int READ_PARAMETER_176_AND_177_FRAME_ID            = 0x02055200;
  public static final int READ_PARAMETER_178_AND_179_FRAME_ID            = 0x02055240;
  public static final int READ_PARAMETER_180_AND_181_FRAME_ID            = 0x02055280;
  public static final int READ_PARAMETER_182_AND_183_FRAME_ID            = 0x020552C0;
  public static final int READ_PARAMETER_184_AND_185_FRAME_ID            = 0x02055300;
  public static final int READ_PARAMETER_186_AND_187_FRAME_ID            = 0x02055340;
  public static final int READ_PARAMETER_188_AND_189_FRAME_ID            = 0x02055380;
  public static final int READ_PARAMETER_190_AND_191_FRAME_ID            = 0x020553C0;

  public static final int READ_PARAMETER_192_AND_193_FRAME_ID            = 0x02055400;
  public static final int READ_PARAMETER_194_AND_195_FRAME_ID            = 0x02055440;
  public static final int READ_PARAMETER_196_AND_197_FRAME_ID            = 0x02055480;
  public static final int READ_PARAMETER_198_AND_199_FRAME_ID            = 0x020554C0;
  public static final int READ_PARAMETER_200_AND_201_FRAME_ID            = 0x02055500;
  public static final int READ_PARAMETER_202_AND_203_FRAME_ID            = 0x02055540;
  public static final int READ_PARAMETER_204_AND_205_FRAME_ID            = 0x02055580;
  public static final int READ_PARAMETER_206_AND_207_FRAME_ID            = 0x020555C0;
  public static final int READ_PARAMETER_208_AND_209_FRAME_ID            = 0x02055600;
  public static final int READ_PARAMETER_210_AND_211_FRAME_ID            = 0x02055640;
  public static final int READ_PARAMETER_212_AND_213_FRAME_ID            = 0x02055680;
  public static final int READ_PARAMETER_214_AND_215_FRAME_ID            = 0x020556C0;
  public static final int READ_PARAMETER_216_AND_217_FRAME_ID            = 0x02055700;
  public static final int READ_PARAMETER_218_AND_219_FRAME_ID            = 0x02055740;
  public static final int READ_PARAMETER_220_AND_221_FRAME_ID            = 0x02055780;
  public static final int READ_PARAMETER_222_AND_223_FRAME_ID            = 0x020557C0;

  public static final int READ_PARAMETER_224_AND_225_FRAME_ID            = 0x02055800;
  public static final int READ_PARAMETER_226_AND_227_FRAME_ID            = 0x02055840;
  public static final int READ_PARAMETER_228_AND_229_FRAME_ID            = 0x02055880;
  public static final int READ_PARAMETER_230_AND_231_FRAME_ID            = 0x020558C0;
  public static final int READ_PARAMETER_232_AND_233_FRAME_ID            = 0x02055900;
  public static final int READ_PARAMETER_234_AND_235_FRAME_ID            = 0x02055940;
  public static final int READ_PARAMETER_236_AND_237_FRAME_ID            = 0x02055980;
  public static final int READ_PARAMETER_238_AND_239_FRAME_ID            = 0x020559C0;
  public static final int READ_PARAMETER_240_AND_241_FRAME_ID            = 0x02055A00;
  public static final int READ_PARAMETER_242_AND_243_FRAME_ID            = 0x02055A40;
  public static final int READ_PARAMETER_244_AND_245_FRAME_ID            = 0x02055A80;
  public static final int READ_PARAMETER_246_AND_247_FRAME_ID            = 0x02055AC0;
  public static final int READ_PARAMETER_248_AND_249_FRAME_ID            = 0x02055B00;
  public static final int READ_PARAMETER_250_AND_251_FRAME_ID            = 0x02055B40;
  public static final int READ_PARAMETER_252_AND_253_FRAME_ID            = 0x02055B80;
  public static final int READ_PARAMETER_254_AND_255_FRAME_ID            = 0x02055BC0;

  /**
   * WRITE_PARAMETER IDs start right after the last READ_PARAMETER ID and keep the same stride: the
   * ID for parameters n and n+1 is 0x02055C00 + (n / 2) * 0x40, so n = 96 gives 0x02055C00 + 48 *
   * 0x40 = 0x02056800.
   */
  public static final int WRITE_PARAMETER_0_AND_1_FRAME_ID               = 0x02055C00;
  public static final int WRITE_PARAMETER_2_AND_3_FRAME_ID               = 0x02055C40;
  public static final int WRITE_PARAMETER_4_AND_5_FRAME_ID               = 0x02055C80;
  public static final int WRITE_PARAMETER_6_AND_7_FRAME_ID               = 0x02055CC0;
  public static final int WRITE_PARAMETER_8_AND_9_FRAME_ID               = 0x02055D00;
  public static final int WRITE_PARAMETER_10_AND_11_FRAME_ID             = 0x02055D40;
  public static final int WRITE_PARAMETER_12_AND_13_FRAME_ID             = 0x02055D80;
  public static final int WRITE_PARAMETER_14_AND_15_FRAME_ID             = 0x02055DC0;
  public static final int WRITE_PARAMETER_16_AND_17_FRAME_ID             = 0x02055E00;
  public static final int WRITE_PARAMETER_18_AND_19_FRAME_ID             = 0x02055E40;
  public static final int WRITE_PARAMETER_20_AND_21_FRAME_ID             = 0x02055E80;
  public static final int WRITE_PARAMETER_22_AND_23_FRAME_ID             = 0x02055EC0;
  public static final int WRITE_PARAMETER_24_AND_25_FRAME_ID             = 0x02055F00;
  public static final int WRITE_PARAMETER_26_AND_27_FRAME_ID             = 0x02055F40;
  public static final int WRITE_PARAMETER_28_AND_29_FRAME_ID             = 0x02055F80;
  public static final int WRITE_PARAMETER_30_AND_31_FRAME_ID             = 0x02055FC0;

  public static final int WRITE_PARAMETER_32_AND_33_FRAME_ID             = 0x02056000;
  public static final int WRITE_PARAMETER_34_AND_35_FRAME_ID             = 0x02056040;
  public static final int WRITE_PARAMETER_36_AND_37_FRAME_ID             = 0x02056080;
  public static final int WRITE_PARAMETER_38_AND_39_FRAME_ID             = 0x020560C0;
  public static final int WRITE_PARAMETER_40_AND_41_FRAME_ID             = 0x02056100;
  public static final int WRITE_PARAMETER_42_AND_43_FRAME_ID             = 0x02056140;
  public static final int WRITE_PARAMETER_44_AND_45_FRAME_ID             = 0x02056180;
  public static final int WRITE_PARAMETER_46_AND_47_FRAME_ID             = 0x020561C0;
  public static final int WRITE_PARAMETER_48_AND_49_FRAME_ID             = 0x02056200;
  public static final int WRITE_PARAMETER_50_AND_51_FRAME_ID             = 0x02056240;
  public static final int WRITE_PARAMETER_52_AND_53_FRAME_ID             = 0x02056280;
  public static final int WRITE_PARAMETER_54_AND_55_FRAME_ID             = 0x020562C0;
  public static final int WRITE_PARAMETER_56_AND_57_FRAME_ID             = 0x02056300;
  public static final int WRITE_PARAMETER_58_AND_59_FRAME_ID             = 0x02056340;
  public static final int WRITE_PARAMETER_60_AND_61_FRAME_ID             = 0x02056380;
  public static final int WRITE_PARAMETER_62_AND_63_FRAME_ID             = 0x020563C0;

  public static final int WRITE_PARAMETER_64_AND_65_FRAME_ID             = 0x02056400;
  public static final int WRITE_PARAMETER_66_AND_67_FRAME_ID             = 0x02056440;
  public static final int WRITE_PARAMETER_68_AND_69_FRAME_ID             = 0x02056480;
  public static final int WRITE_PARAMETER_70_AND_71_FRAME_ID             = 0x020564C0;
  public static final int WRITE_PARAMETER_72_AND_73_FRAME_ID             = 0x02056500;
  public static final int WRITE_PARAMETER_74_AND_75_FRAME_ID             = 0x02056540;
  public static final int WRITE_PARAMETER_76_AND_77_FRAME_ID             = 0x02056580;
  public static final int WRITE_PARAMETER_78_AND_79_FRAME_ID             = 0x020565C0;
  public static final int WRITE_PARAMETER_80_AND_81_FRAME_ID             = 0x02056600;
  public static final int WRITE_PARAMETER_82_AND_83_FRAME_ID             = 0x02056640;
  public static final int WRITE_PARAMETER_84_AND_85_FRAME_ID             = 0x02056680;
  public static final int WRITE_PARAMETER_86_AND_87_FRAME_ID             = 0x020566C0;
  public static final int WRITE_PARAMETER_88_AND_89_FRAME_ID             = 0x02056700;
  public static final int WRITE_PARAMETER_90_AND_91_FRAME_ID             = 0x02056740;
  public static final int WRITE_PARAMETER_92_AND_93_FRAME_ID             = 0x02056780;
  public static final int WRITE_PARAMETER_94_AND_95_FRAME_ID             = 0x020567C0;

  public static final int WRITE_PARAMETER_96_AND_97_FRAME_ID             = 0x02056800;
  /**
   * From here the IDs are written in decimal but keep the stride of 64: 33908800 is 0x02056840,
   * exactly 0x40 above WRITE_PARAMETER_96_AND_97_FRAME_ID, and the series reaches 33913792 for
   * parameters 254 and 255 after 78 more steps.
   */
  public static final int WRITE_PARAMETER_98_AND_99_FRAME_ID = 33908800;
  public static final int WRITE_PARAMETER_100_AND_101_FRAME_ID = 33908864;
  public static final int WRITE_PARAMETER_102_AND_103_FRAME_ID = 33908928;
  public static final int WRITE_PARAMETER_104_AND_105_FRAME_ID = 33908992;
  public static final int WRITE_PARAMETER_106_AND_107_FRAME_ID = 33909056;
  public static final int WRITE_PARAMETER_108_AND_109_FRAME_ID = 33909120;
  public static final int WRITE_PARAMETER_110_AND_111_FRAME_ID = 33909184;
  public static final int WRITE_PARAMETER_112_AND_113_FRAME_ID = 33909248;
  public static final int WRITE_PARAMETER_114_AND_115_FRAME_ID = 33909312;
  public static final int WRITE_PARAMETER_116_AND_117_FRAME_ID = 33909376;
  public static final int WRITE_PARAMETER_118_AND_119_FRAME_ID = 33909440;
  public static final int WRITE_PARAMETER_120_AND_121_FRAME_ID = 33909504;
  public static final int WRITE_PARAMETER_122_AND_123_FRAME_ID = 33909568;
  public static final int WRITE_PARAMETER_124_AND_125_FRAME_ID = 33909632;
  public static final int WRITE_PARAMETER_126_AND_127_FRAME_ID = 33909696;
  public static final int WRITE_PARAMETER_128_AND_129_FRAME_ID = 33909760;
  public static final int WRITE_PARAMETER_130_AND_131_FRAME_ID = 33909824;
  public static final int WRITE_PARAMETER_132_AND_133_FRAME_ID = 33909888;
  public static final int WRITE_PARAMETER_134_AND_135_FRAME_ID = 33909952;
  public static final int WRITE_PARAMETER_136_AND_137_FRAME_ID = 33910016;
  public static final int WRITE_PARAMETER_138_AND_139_FRAME_ID = 33910080;
  public static final int WRITE_PARAMETER_140_AND_141_FRAME_ID = 33910144;
  public static final int WRITE_PARAMETER_142_AND_143_FRAME_ID = 33910208;
  public static final int WRITE_PARAMETER_144_AND_145_FRAME_ID = 33910272;
  public static final int WRITE_PARAMETER_146_AND_147_FRAME_ID = 33910336;
  public static final int WRITE_PARAMETER_148_AND_149_FRAME_ID = 33910400;
  public static final int WRITE_PARAMETER_150_AND_151_FRAME_ID = 33910464;
  public static final int WRITE_PARAMETER_152_AND_153_FRAME_ID = 33910528;
  public static final int WRITE_PARAMETER_154_AND_155_FRAME_ID = 33910592;
  public static final int WRITE_PARAMETER_156_AND_157_FRAME_ID = 33910656;
  public static final int WRITE_PARAMETER_158_AND_159_FRAME_ID = 33910720;
  public static final int WRITE_PARAMETER_160_AND_161_FRAME_ID = 33910784;
  public static final int WRITE_PARAMETER_162_AND_163_FRAME_ID = 33910848;
  public static final int WRITE_PARAMETER_164_AND_165_FRAME_ID = 33910912;
  public static final int WRITE_PARAMETER_166_AND_167_FRAME_ID = 33910976;
  public static final int WRITE_PARAMETER_168_AND_169_FRAME_ID = 33911040;
  public static final int WRITE_PARAMETER_170_AND_171_FRAME_ID = 33911104;
  public static final int WRITE_PARAMETER_172_AND_173_FRAME_ID = 33911168;
  public static final int WRITE_PARAMETER_174_AND_175_FRAME_ID = 33911232;
  public static final int WRITE_PARAMETER_176_AND_177_FRAME_ID = 33911296;
  public static final int WRITE_PARAMETER_178_AND_179_FRAME_ID = 33911360;
  public static final int WRITE_PARAMETER_180_AND_181_FRAME_ID = 33911424;
  public static final int WRITE_PARAMETER_182_AND_183_FRAME_ID = 33911488;
  public static final int WRITE_PARAMETER_184_AND_185_FRAME_ID = 33911552;
  public static final int WRITE_PARAMETER_186_AND_187_FRAME_ID = 33911616;
  public static final int WRITE_PARAMETER_188_AND_189_FRAME_ID = 33911680;
  public static final int WRITE_PARAMETER_190_AND_191_FRAME_ID = 33911744;
  public static final int WRITE_PARAMETER_192_AND_193_FRAME_ID = 33911808;
  public static final int WRITE_PARAMETER_194_AND_195_FRAME_ID = 33911872;
  public static final int WRITE_PARAMETER_196_AND_197_FRAME_ID = 33911936;
  public static final int WRITE_PARAMETER_198_AND_199_FRAME_ID = 33912000;
  public static final int WRITE_PARAMETER_200_AND_201_FRAME_ID = 33912064;
  public static final int WRITE_PARAMETER_202_AND_203_FRAME_ID = 33912128;
  public static final int WRITE_PARAMETER_204_AND_205_FRAME_ID = 33912192;
  public static final int WRITE_PARAMETER_206_AND_207_FRAME_ID = 33912256;
  public static final int WRITE_PARAMETER_208_AND_209_FRAME_ID = 33912320;
  public static final int WRITE_PARAMETER_210_AND_211_FRAME_ID = 33912384;
  public static final int WRITE_PARAMETER_212_AND_213_FRAME_ID = 33912448;
  public static final int WRITE_PARAMETER_214_AND_215_FRAME_ID = 33912512;
  public static final int WRITE_PARAMETER_216_AND_217_FRAME_ID = 33912576;
  public static final int WRITE_PARAMETER_218_AND_219_FRAME_ID = 33912640;
  public static final int WRITE_PARAMETER_220_AND_221_FRAME_ID = 33912704;
  public static final int WRITE_PARAMETER_222_AND_223_FRAME_ID = 33912768;
  public static final int WRITE_PARAMETER_224_AND_225_FRAME_ID = 33912832;
  public static final int WRITE_PARAMETER_226_AND_227_FRAME_ID = 33912896;
  public static final int WRITE_PARAMETER_228_AND_229_FRAME_ID = 33912960;
  public static final int WRITE_PARAMETER_230_AND_231_FRAME_ID = 33913024;
  public static final int WRITE_PARAMETER_232_AND_233_FRAME_ID = 33913088;
  public static final int WRITE_PARAMETER_234_AND_235_FRAME_ID = 33913152;
  public static final int WRITE_PARAMETER_236_AND_237_FRAME_ID = 33913216;
  public static final int WRITE_PARAMETER_238_AND_239_FRAME_ID = 33913280;
  public static final int WRITE_PARAMETER_240_AND_241_FRAME_ID = 33913344;
  public static final int WRITE_PARAMETER_242_AND_243_FRAME_ID = 33913408;
  public static final int WRITE_PARAMETER_244_AND_245_FRAME_ID = 33913472;
  public static final int WRITE_PARAMETER_246_AND_247_FRAME_ID = 33913536;
  public static final int WRITE_PARAMETER_248_AND_249_FRAME_ID = 33913600;
  public static final int WRITE_PARAMETER_250_AND_251_FRAME_ID = 33913664;
  public static final int WRITE_PARAMETER_252_AND_253_FRAME_ID = 33913728;
  public static final int WRITE_PARAMETER_254_AND_255_FRAME_ID = 33913792;
  /**
   * Follower-mode IDs continue the stride of 64: START_FOLLOWER_MODE is 0x02057C00, its response
   * 0x02057C40, and the stop pair follows at 33913984 and 33914048, which are 0x02057C80 and
   * 0x02057CC0.
   */
  public static final int START_FOLLOWER_MODE_FRAME_ID = 33913856;
  public static final int START_FOLLOWER_MODE_RESPONSE_FRAME_ID = 33913920;
  public static final int STOP_FOLLOWER_MODE_FRAME_ID = 33913984;
  public static final int STOP_FOLLOWER_MODE_RESPONSE_FRAME_ID = 33914048;
  /**
   * 33914816 is 0x02057FC0; ENTER_SWDL_CAN_BOOTLOADER_LENGTH is 0, so this frame carries no
   * payload.
   */
  public static final int ENTER_SWDL_CAN_BOOTLOADER_FRAME_ID = 33914816;
  /**
   * 33947584 is 0x0205FFC0. The request carries a 2-byte magicNumber, and the reply comes on
   * PERSIST_PARAMETERS_RESPONSE_FRAME_ID.
   */
  public static final int PERSIST_PARAMETERS_FRAME_ID = 33947584;
  /**
   * Payload lengths in bytes follow, each between 0 and 8, the data limit of a classic CAN frame.
   * Several are defined by reference to another constant, so editing one base value also changes
   * every constant chained to it.
   */
  public static final int LEGACY_STATUS_0_LENGTH = 8;
  /**
   * Aliases the legacy length, so changing LEGACY_STATUS_0_LENGTH changes this value and, through
   * it, SMART_VELOCITY_SETPOINT_LENGTH and SMART_MOTION_SETPOINT_LENGTH.
   */
  public static final int STATUS_0_LENGTH = LEGACY_STATUS_0_LENGTH;
  /**
   * Each status frame from STATUS_1 through STATUS_9 is 8 bytes, and each statusNUnpack reads up
   * to byte index 7, so a shorter array fails with ArrayIndexOutOfBoundsException.
   */
  public static final int STATUS_1_LENGTH = 8;
  public static final int STATUS_2_LENGTH = 8;
  public static final int STATUS_3_LENGTH = 8;
  public static final int STATUS_4_LENGTH = 8;
  public static final int STATUS_5_LENGTH = 8;
  public static final int STATUS_6_LENGTH = 8;
  public static final int STATUS_7_LENGTH = 8;
  public static final int STATUS_8_LENGTH = 8;
  public static final int STATUS_9_LENGTH = 8;
  /**
   * Four bytes, exactly the 32 bits that uniqueIDBroadcastUnpack reads.
   */
  public static final int UNIQUE_ID_BROADCAST_LENGTH = 4;
  /**
   * Base of the setpoint lengths: the DUTY_CYCLE, POSITION, VOLTAGE, CURRENT and both MAXMOTION
   * setpoint lengths alias it and change with it.
   */
  public static final int VELOCITY_SETPOINT_LENGTH = 8;
  public static final int DUTY_CYCLE_SETPOINT_LENGTH = VELOCITY_SETPOINT_LENGTH;
  /**
   * Resolves to 8 through STATUS_0_LENGTH and then LEGACY_STATUS_0_LENGTH, not through
   * VELOCITY_SETPOINT_LENGTH, so it follows the status base value if that changes.
   */
  public static final int SMART_VELOCITY_SETPOINT_LENGTH = STATUS_0_LENGTH;
  public static final int POSITION_SETPOINT_LENGTH = VELOCITY_SETPOINT_LENGTH;
  public static final int VOLTAGE_SETPOINT_LENGTH = VELOCITY_SETPOINT_LENGTH;
  public static final int CURRENT_SETPOINT_LENGTH = VELOCITY_SETPOINT_LENGTH;
  /**
   * Also chains to LEGACY_STATUS_0_LENGTH; the setpoint unpackers read up to bit 63, so they need
   * all 8 bytes whichever base these lengths follow.
   */
  public static final int SMART_MOTION_SETPOINT_LENGTH = STATUS_0_LENGTH;
  public static final int MAXMOTION_POSITION_SETPOINT_LENGTH = VELOCITY_SETPOINT_LENGTH;
  public static final int MAXMOTION_VELOCITY_SETPOINT_LENGTH = VELOCITY_SETPOINT_LENGTH;
  /**
   * Matches setStatusesEnabledUnpack, which reads two 16-bit fields at bits 0 and 16 and so ends
   * in byte 3.
   */
  public static final int SET_STATUSES_ENABLED_LENGTH = 4;
  /**
   * Five bytes: result code at bits 0..7, mask at bits 8..23 and enabled bitfield at bits 24..39,
   * which ends in byte 4.
   */
  public static final int SET_STATUSES_ENABLED_RESPONSE_LENGTH = 5;
  public static final int PERSIST_PARAMETERS_RESPONSE_LENGTH = 1;
  public static final int RESET_SAFE_PARAMETERS_LENGTH = 2;
  public static final int RESET_SAFE_PARAMETERS_RESPONSE_LENGTH = 1;
  public static final int COMPLETE_FACTORY_RESET_LENGTH = 2;
  public static final int COMPLETE_FACTORY_RESET_RESPONSE_LENGTH = 1;
  /**
   * The zero lengths in this group (CLEAR_FAULTS, IDENTIFY, NACK, ACK, LED_SYNC) belong to
   * unpackers that never index their array, so an empty array is accepted for them.
   */
  public static final int CLEAR_FAULTS_LENGTH = 0;
  /**
   * Four bytes for the 32-bit uniqueID that identifyUniqueSPARKUnpack reads.
   */
  public static final int IDENTIFY_UNIQUE_SPARK_LENGTH = 4;
  public static final int IDENTIFY_LENGTH = 0;
  public static final int NACK_LENGTH = 0;
  public static final int ACK_LENGTH = 0;
  public static final int LED_SYNC_LENGTH = 0;
  /**
   * uniqueID fills bytes 0..3 and the new cANID byte 4, as setCANIDUnpack reads them.
   */
  public static final int SET_CAN_ID_LENGTH = 5;
  /**
   * major, minor, a 16-bit build, debugBuild, hWRev and a 16-bit reserved field together fill all
   * 8 bytes.
   */
  public static final int GET_FIRMWARE_VERSION_LENGTH = 8;
  /**
   * SWDL data and checksum payloads are each one 64-bit value, so all 8 bytes are read into a
   * long.
   */
  public static final int SWDL_DATA_LENGTH = 8;
  public static final int SWDL_CHECKSUM_LENGTH = 8;
  public static final int SWDL_RETRANSMIT_LENGTH = 0;
  /**
   * Five-byte layout shared by the four position setters and the I-accumulation setter: a float in
   * bytes 0..3 and dataType in byte 4.
   */
  public static final int SET_PRIMARY_ENCODER_POSITION_LENGTH = 5;
  public static final int SET_I_ACCUMULATION_LENGTH = 5;
  public static final int SET_ANALOG_POSITION_LENGTH = 5;
  public static final int SET_EXT_OR_ALT_ENCODER_POSITION_LENGTH = 5;
  public static final int SET_DUTY_CYCLE_POSITION_LENGTH = 5;
  /**
   * Eight bytes, read as one 64-bit bitfield.
   */
  public static final int SECONDARY_HEARTBEAT_LENGTH = 8;
  public static final int USB_ONLY_IDENTIFY_LENGTH = 0;
  /**
   * Two bytes for the 16-bit magicNumber.
   */
  public static final int USB_ONLY_ENTER_DFU_BOOTLOADER_LENGTH = 2;
  public static final int GET_TEMPERATURES_LENGTH = 8;
  /**
   * Three bytes: a 16-bit motorInterface followed by an 8-bit primarySensorType.
   */
  public static final int GET_MOTOR_INTERFACE_LENGTH = 3;
  /**
   * Base of a chain: each following GET_PARAMETER_*_TYPES_LENGTH is defined as the one before it,
   * so all sixteen resolve to this 8 and move with it. Eight bytes hold sixteen 4-bit type codes.
   */
  public static final int GET_PARAMETER_0_TO_15_TYPES_LENGTH = 8;
  public static final int GET_PARAMETER_16_TO_31_TYPES_LENGTH =
      GET_PARAMETER_0_TO_15_TYPES_LENGTH;
  public static final int GET_PARAMETER_32_TO_47_TYPES_LENGTH =
      GET_PARAMETER_16_TO_31_TYPES_LENGTH;
  public static final int GET_PARAMETER_48_TO_63_TYPES_LENGTH =
      GET_PARAMETER_32_TO_47_TYPES_LENGTH;
  public static final int GET_PARAMETER_64_TO_79_TYPES_LENGTH =
      GET_PARAMETER_48_TO_63_TYPES_LENGTH;
  public static final int GET_PARAMETER_80_TO_95_TYPES_LENGTH =
      GET_PARAMETER_64_TO_79_TYPES_LENGTH;
  public static final int GET_PARAMETER_96_TO_111_TYPES_LENGTH =
      GET_PARAMETER_80_TO_95_TYPES_LENGTH;
  public static final int GET_PARAMETER_112_TO_127_TYPES_LENGTH =
      GET_PARAMETER_96_TO_111_TYPES_LENGTH;
  public static final int GET_PARAMETER_128_TO_143_TYPES_LENGTH =
      GET_PARAMETER_112_TO_127_TYPES_LENGTH;
  public static final int GET_PARAMETER_144_TO_159_TYPES_LENGTH =
      GET_PARAMETER_128_TO_143_TYPES_LENGTH;
  public static final int GET_PARAMETER_160_TO_175_TYPES_LENGTH =
      GET_PARAMETER_144_TO_159_TYPES_LENGTH;
  public static final int GET_PARAMETER_176_TO_191_TYPES_LENGTH =
      GET_PARAMETER_160_TO_175_TYPES_LENGTH;
  public static final int GET_PARAMETER_192_TO_207_TYPES_LENGTH =
      GET_PARAMETER_176_TO_191_TYPES_LENGTH;
  public static final int GET_PARAMETER_208_TO_223_TYPES_LENGTH =
      GET_PARAMETER_192_TO_207_TYPES_LENGTH;
  public static final int GET_PARAMETER_224_TO_239_TYPES_LENGTH =
      GET_PARAMETER_208_TO_223_TYPES_LENGTH;
  public static final int GET_PARAMETER_240_TO_255_TYPES_LENGTH =
      GET_PARAMETER_224_TO_239_TYPES_LENGTH;
  /**
   * One parameter-ID byte plus a 32-bit value read at bits 8..39.
   */
  public static final int PARAMETER_WRITE_LENGTH = 5;
  /**
   * ID, type, 32-bit value and result code end at bit 55, byte index 6, hence seven bytes.
   */
  public static final int PARAMETER_WRITE_RESPONSE_LENGTH = 7;
  /**
   * Base of a chain running through READ_PARAMETER_218_AND_219_LENGTH, each of which is defined as
   * its predecessor and so resolves to this value. The constants from
   * READ_PARAMETER_220_AND_221_LENGTH on are literal 8s and would not follow a change made here.
   */
  public static final int READ_PARAMETER_0_AND_1_LENGTH = 8;
  public static final int READ_PARAMETER_2_AND_3_LENGTH = READ_PARAMETER_0_AND_1_LENGTH;
  public static final int READ_PARAMETER_4_AND_5_LENGTH = READ_PARAMETER_2_AND_3_LENGTH;
  public static final int READ_PARAMETER_6_AND_7_LENGTH = READ_PARAMETER_4_AND_5_LENGTH;
  public static final int READ_PARAMETER_8_AND_9_LENGTH = READ_PARAMETER_6_AND_7_LENGTH;
  public static final int READ_PARAMETER_10_AND_11_LENGTH = READ_PARAMETER_8_AND_9_LENGTH;
  public static final int READ_PARAMETER_12_AND_13_LENGTH = READ_PARAMETER_10_AND_11_LENGTH;
  public static final int READ_PARAMETER_14_AND_15_LENGTH = READ_PARAMETER_12_AND_13_LENGTH;
  public static final int READ_PARAMETER_16_AND_17_LENGTH = READ_PARAMETER_14_AND_15_LENGTH;
  public static final int READ_PARAMETER_18_AND_19_LENGTH = READ_PARAMETER_16_AND_17_LENGTH;
  public static final int READ_PARAMETER_20_AND_21_LENGTH = READ_PARAMETER_18_AND_19_LENGTH;
  public static final int READ_PARAMETER_22_AND_23_LENGTH = READ_PARAMETER_20_AND_21_LENGTH;
  public static final int READ_PARAMETER_24_AND_25_LENGTH = READ_PARAMETER_22_AND_23_LENGTH;
  public static final int READ_PARAMETER_26_AND_27_LENGTH = READ_PARAMETER_24_AND_25_LENGTH;
  public static final int READ_PARAMETER_28_AND_29_LENGTH = READ_PARAMETER_26_AND_27_LENGTH;
  public static final int READ_PARAMETER_30_AND_31_LENGTH = READ_PARAMETER_28_AND_29_LENGTH;
  public static final int READ_PARAMETER_32_AND_33_LENGTH = READ_PARAMETER_30_AND_31_LENGTH;
  public static final int READ_PARAMETER_34_AND_35_LENGTH = READ_PARAMETER_32_AND_33_LENGTH;
  public static final int READ_PARAMETER_36_AND_37_LENGTH = READ_PARAMETER_34_AND_35_LENGTH;
  public static final int READ_PARAMETER_38_AND_39_LENGTH = READ_PARAMETER_36_AND_37_LENGTH;
  public static final int READ_PARAMETER_40_AND_41_LENGTH = READ_PARAMETER_38_AND_39_LENGTH;
  public static final int READ_PARAMETER_42_AND_43_LENGTH = READ_PARAMETER_40_AND_41_LENGTH;
  public static final int READ_PARAMETER_44_AND_45_LENGTH = READ_PARAMETER_42_AND_43_LENGTH;
  public static final int READ_PARAMETER_46_AND_47_LENGTH = READ_PARAMETER_44_AND_45_LENGTH;
  public static final int READ_PARAMETER_48_AND_49_LENGTH = READ_PARAMETER_46_AND_47_LENGTH;
  public static final int READ_PARAMETER_50_AND_51_LENGTH = READ_PARAMETER_48_AND_49_LENGTH;
  public static final int READ_PARAMETER_52_AND_53_LENGTH = READ_PARAMETER_50_AND_51_LENGTH;
  public static final int READ_PARAMETER_54_AND_55_LENGTH = READ_PARAMETER_52_AND_53_LENGTH;
  public static final int READ_PARAMETER_56_AND_57_LENGTH = READ_PARAMETER_54_AND_55_LENGTH;
  public static final int READ_PARAMETER_58_AND_59_LENGTH = READ_PARAMETER_56_AND_57_LENGTH;
  public static final int READ_PARAMETER_60_AND_61_LENGTH = READ_PARAMETER_58_AND_59_LENGTH;
  public static final int READ_PARAMETER_62_AND_63_LENGTH = READ_PARAMETER_60_AND_61_LENGTH;
  public static final int READ_PARAMETER_64_AND_65_LENGTH = READ_PARAMETER_62_AND_63_LENGTH;
  public static final int READ_PARAMETER_66_AND_67_LENGTH = READ_PARAMETER_64_AND_65_LENGTH;
  public static final int READ_PARAMETER_68_AND_69_LENGTH = READ_PARAMETER_66_AND_67_LENGTH;
  public static final int READ_PARAMETER_70_AND_71_LENGTH = READ_PARAMETER_68_AND_69_LENGTH;
  public static final int READ_PARAMETER_72_AND_73_LENGTH = READ_PARAMETER_70_AND_71_LENGTH;
  public static final int READ_PARAMETER_74_AND_75_LENGTH = READ_PARAMETER_72_AND_73_LENGTH;
  public static final int READ_PARAMETER_76_AND_77_LENGTH = READ_PARAMETER_74_AND_75_LENGTH;
  public static final int READ_PARAMETER_78_AND_79_LENGTH = READ_PARAMETER_76_AND_77_LENGTH;
  public static final int READ_PARAMETER_80_AND_81_LENGTH = READ_PARAMETER_78_AND_79_LENGTH;
  public static final int READ_PARAMETER_82_AND_83_LENGTH = READ_PARAMETER_80_AND_81_LENGTH;
  public static final int READ_PARAMETER_84_AND_85_LENGTH = READ_PARAMETER_82_AND_83_LENGTH;
  public static final int READ_PARAMETER_86_AND_87_LENGTH = READ_PARAMETER_84_AND_85_LENGTH;
  public static final int READ_PARAMETER_88_AND_89_LENGTH = READ_PARAMETER_86_AND_87_LENGTH;
  public static final int READ_PARAMETER_90_AND_91_LENGTH = READ_PARAMETER_88_AND_89_LENGTH;
  public static final int READ_PARAMETER_92_AND_93_LENGTH = READ_PARAMETER_90_AND_91_LENGTH;
  public static final int READ_PARAMETER_94_AND_95_LENGTH = READ_PARAMETER_92_AND_93_LENGTH;
  public static final int READ_PARAMETER_96_AND_97_LENGTH = READ_PARAMETER_94_AND_95_LENGTH;
  public static final int READ_PARAMETER_98_AND_99_LENGTH = READ_PARAMETER_96_AND_97_LENGTH;
  /**
   * Still part of the chain from READ_PARAMETER_0_AND_1_LENGTH; the line break only reflects the
   * longer names.
   */
  public static final int READ_PARAMETER_100_AND_101_LENGTH =
      READ_PARAMETER_98_AND_99_LENGTH;
  public static final int READ_PARAMETER_102_AND_103_LENGTH =
      READ_PARAMETER_100_AND_101_LENGTH;
  public static final int READ_PARAMETER_104_AND_105_LENGTH =
      READ_PARAMETER_102_AND_103_LENGTH;
  public static final int READ_PARAMETER_106_AND_107_LENGTH =
      READ_PARAMETER_104_AND_105_LENGTH;
  public static final int READ_PARAMETER_108_AND_109_LENGTH =
      READ_PARAMETER_106_AND_107_LENGTH;
  public static final int READ_PARAMETER_110_AND_111_LENGTH =
      READ_PARAMETER_108_AND_109_LENGTH;
  public static final int READ_PARAMETER_112_AND_113_LENGTH =
      READ_PARAMETER_110_AND_111_LENGTH;
  public static final int READ_PARAMETER_114_AND_115_LENGTH =
      READ_PARAMETER_112_AND_113_LENGTH;
  public static final int READ_PARAMETER_116_AND_117_LENGTH =
      READ_PARAMETER_114_AND_115_LENGTH;
  public static final int READ_PARAMETER_118_AND_119_LENGTH =
      READ_PARAMETER_116_AND_117_LENGTH;
  public static final int READ_PARAMETER_120_AND_121_LENGTH =
      READ_PARAMETER_118_AND_119_LENGTH;
  public static final int READ_PARAMETER_122_AND_123_LENGTH =
      READ_PARAMETER_120_AND_121_LENGTH;
  public static final int READ_PARAMETER_124_AND_125_LENGTH =
      READ_PARAMETER_122_AND_123_LENGTH;
  public static final int READ_PARAMETER_126_AND_127_LENGTH =
      READ_PARAMETER_124_AND_125_LENGTH;
  public static final int READ_PARAMETER_128_AND_129_LENGTH =
      READ_PARAMETER_126_AND_127_LENGTH;
  public static final int READ_PARAMETER_130_AND_131_LENGTH =
      READ_PARAMETER_128_AND_129_LENGTH;
  public static final int READ_PARAMETER_132_AND_133_LENGTH =
      READ_PARAMETER_130_AND_131_LENGTH;
  public static final int READ_PARAMETER_134_AND_135_LENGTH =
      READ_PARAMETER_132_AND_133_LENGTH;
  public static final int READ_PARAMETER_136_AND_137_LENGTH =
      READ_PARAMETER_134_AND_135_LENGTH;
  public static final int READ_PARAMETER_138_AND_139_LENGTH =
      READ_PARAMETER_136_AND_137_LENGTH;
  public static final int READ_PARAMETER_140_AND_141_LENGTH =
      READ_PARAMETER_138_AND_139_LENGTH;
  public static final int READ_PARAMETER_142_AND_143_LENGTH =
      READ_PARAMETER_140_AND_141_LENGTH;
  public static final int READ_PARAMETER_144_AND_145_LENGTH =
      READ_PARAMETER_142_AND_143_LENGTH;
  public static final int READ_PARAMETER_146_AND_147_LENGTH =
      READ_PARAMETER_144_AND_145_LENGTH;
  public static final int READ_PARAMETER_148_AND_149_LENGTH =
      READ_PARAMETER_146_AND_147_LENGTH;
  public static final int READ_PARAMETER_150_AND_151_LENGTH =
      READ_PARAMETER_148_AND_149_LENGTH;
  public static final int READ_PARAMETER_152_AND_153_LENGTH =
      READ_PARAMETER_150_AND_151_LENGTH;
  public static final int READ_PARAMETER_154_AND_155_LENGTH =
      READ_PARAMETER_152_AND_153_LENGTH;
  public static final int READ_PARAMETER_156_AND_157_LENGTH =
      READ_PARAMETER_154_AND_155_LENGTH;
  public static final int READ_PARAMETER_158_AND_159_LENGTH =
      READ_PARAMETER_156_AND_157_LENGTH;
  public static final int READ_PARAMETER_160_AND_161_LENGTH =
      READ_PARAMETER_158_AND_159_LENGTH;
  public static final int READ_PARAMETER_162_AND_163_LENGTH =
      READ_PARAMETER_160_AND_161_LENGTH;
  public static final int READ_PARAMETER_164_AND_165_LENGTH =
      READ_PARAMETER_162_AND_163_LENGTH;
  public static final int READ_PARAMETER_166_AND_167_LENGTH =
      READ_PARAMETER_164_AND_165_LENGTH;
  public static final int READ_PARAMETER_168_AND_169_LENGTH =
      READ_PARAMETER_166_AND_167_LENGTH;
  public static final int READ_PARAMETER_170_AND_171_LENGTH =
      READ_PARAMETER_168_AND_169_LENGTH;
  public static final int READ_PARAMETER_172_AND_173_LENGTH =
      READ_PARAMETER_170_AND_171_LENGTH;
  public static final int READ_PARAMETER_174_AND_175_LENGTH =
      READ_PARAMETER_172_AND_173_LENGTH;
  public static final int READ_PARAMETER_176_AND_177_LENGTH =
      READ_PARAMETER_174_AND_175_LENGTH;
  public static final int READ_PARAMETER_178_AND_179_LENGTH =
      READ_PARAMETER_176_AND_177_LENGTH;
  public static final int READ_PARAMETER_180_AND_181_LENGTH =
      READ_PARAMETER_178_AND_179_LENGTH;
  public static final int READ_PARAMETER_182_AND_183_LENGTH =
      READ_PARAMETER_180_AND_181_LENGTH;
  public static final int READ_PARAMETER_184_AND_185_LENGTH =
      READ_PARAMETER_182_AND_183_LENGTH;
  public static final int READ_PARAMETER_186_AND_187_LENGTH =
      READ_PARAMETER_184_AND_185_LENGTH;
  public static final int READ_PARAMETER_188_AND_189_LENGTH =
      READ_PARAMETER_186_AND_187_LENGTH;
  public static final int READ_PARAMETER_190_AND_191_LENGTH =
      READ_PARAMETER_188_AND_189_LENGTH;
  public static final int READ_PARAMETER_192_AND_193_LENGTH =
      READ_PARAMETER_190_AND_191_LENGTH;
  public static final int READ_PARAMETER_194_AND_195_LENGTH =
      READ_PARAMETER_192_AND_193_LENGTH;
  public static final int READ_PARAMETER_196_AND_197_LENGTH =
      READ_PARAMETER_194_AND_195_LENGTH;
  public static final int READ_PARAMETER_198_AND_199_LENGTH =
      READ_PARAMETER_196_AND_197_LENGTH;
  public static final int READ_PARAMETER_200_AND_201_LENGTH =
      READ_PARAMETER_198_AND_199_LENGTH;
  public static final int READ_PARAMETER_202_AND_203_LENGTH =
      READ_PARAMETER_200_AND_201_LENGTH;
  public static final int READ_PARAMETER_204_AND_205_LENGTH =
      READ_PARAMETER_202_AND_203_LENGTH;
  public static final int READ_PARAMETER_206_AND_207_LENGTH =
      READ_PARAMETER_204_AND_205_LENGTH;
  public static final int READ_PARAMETER_208_AND_209_LENGTH =
      READ_PARAMETER_206_AND_207_LENGTH;
  public static final int READ_PARAMETER_210_AND_211_LENGTH =
      READ_PARAMETER_208_AND_209_LENGTH;
  public static final int READ_PARAMETER_212_AND_213_LENGTH =
      READ_PARAMETER_210_AND_211_LENGTH;
  public static final int READ_PARAMETER_214_AND_215_LENGTH =
      READ_PARAMETER_212_AND_213_LENGTH;
  public static final int READ_PARAMETER_216_AND_217_LENGTH =
      READ_PARAMETER_214_AND_215_LENGTH;
  public static final int READ_PARAMETER_218_AND_219_LENGTH =
      READ_PARAMETER_216_AND_217_LENGTH;

    /**
     * Literal 8 from here on, not chained to READ_PARAMETER_0_AND_1_LENGTH; each frame holds two
     * 32-bit values and so fills all eight bytes.
     */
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
    /**
     * Every WRITE_PARAMETER length is a literal 8, two 32-bit values per frame, matching the bits
     * 0..31 and 32..63 that the writeParameter*Unpack methods read.
     */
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
    /**
     * The follower start and stop requests, the stop response and the SWDL bootloader entry carry
     * no payload; only the start response carries a status byte.
     */
    public static final int START_FOLLOWER_MODE_LENGTH = 0;
    public static final int START_FOLLOWER_MODE_RESPONSE_LENGTH =
            1;
    public static final int STOP_FOLLOWER_MODE_LENGTH = 0;
    public static final int STOP_FOLLOWER_MODE_RESPONSE_LENGTH = 0;
    public static final int ENTER_SWDL_CAN_BOOTLOADER_LENGTH = 0;
    /**
     * Two bytes for the 16-bit magicNumber that persistParametersUnpack reads.
     */
    public static final int PERSIST_PARAMETERS_LENGTH = 2;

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

    /**
     * Raw slices of the legacy status frame, each unsigned as returned by unpackIntBits:
     * appliedOutput and otherSignals are 0..65535, while the 32-bit faultsAndStickyFaults turns
     * negative when its top bit is set.
     */
    public record LegacyStatus0(int appliedOutput, int faultsAndStickyFaults, int otherSignals) {
    }

    /**
     * Values are raw bit-field contents with no scaling applied here: voltage and current range
     * 0..4095 (12 bits), motorTemperature 0..255, sparkModel 0..15 and reserved 0..63.
     */
    public record Status0(int appliedOutput, int voltage, int current, int motorTemperature,
            boolean hardForwardLimitReached, boolean hardReverseLimitReached, boolean softForwardLimitReached,
            boolean softReverseLimitReached, boolean inverted, boolean primaryHeartbeatLock, int sparkModel,
            int reserved) {
    }

    /**
     * Both fields hold floats widened to double, so they carry only float precision; a float
     * velocity of 0.1f is stored as 0.10000000149011612.
     */
    public record Status2(double primaryEncoderVelocity,
            double primaryEncoderPosition) {
    }

    /**
     * analogVoltage is a 10-bit unsigned value, 0..1023, and analogVelocity a 22-bit unsigned
     * value, 0..4194303, so neither comes back negative; analogPosition is a float widened to
     * double.
     */
    public record Status3(int analogVoltage, int analogVelocity,
            double analogPosition) {
    }

    /**
     * Same two-float shape as Status2, filled from bytes 0..3 and 4..7 of its own frame.
     */
    public record Status4(double externalOrAltEncoderVelocity,
            double externalOrAltEncoderPosition) {
    }

    /**
     * Same two-float shape again, filled by status5Unpack.
     */
    public record Status5(double dutyCycleEncoderVelocity,
            double dutyCycleEncoderPosition) {
    }

    /**
     * Splits the 8 bytes into three contiguous slices, bytes 0..1, 2..5 and 6..7, each assembled
     * little-endian by unpackIntBits.
     */
    public static LegacyStatus0 legacyStatus0Unpack(byte[] data) {
        final var appliedOutput = unpackIntBits(data, 0, 16);
        // A full 32-bit slice: bytes 2..5 = 01 00 00 80 give 0x80000001, which as an int is
        // -2147483647 because bit 47 of the frame lands in the sign bit.
        final var faultsAndStickyFaults = unpackIntBits(data, 16, 32);
        final var otherSignals = unpackIntBits(data, 48, 16);
        return new LegacyStatus0(appliedOutput, faultsAndStickyFaults, otherSignals);
    }

    /**
     * Decodes the 8-byte status frame: appliedOutput in bytes 0..1, 12-bit voltage and current
     * packed across bytes 2..4, motorTemperature in byte 5, six flags in bits 0..5 of byte 6, and
     * sparkModel plus reserved sharing the top of byte 6 and all of byte 7. An appliedOutput of FF
     * FF reads 65535, not -1, because unpackIntBits does not sign-extend.
     */
    public static Status0 status0Unpack(byte[] data) {
        final var appliedOutput = unpackIntBits(data, 0, 16);
        // Twelve bits from bit 16: all of byte 2 as the low eight bits and the low nibble of byte
        // 3 as the high four; bytes 2..3 = 34 12 give 0x234 = 564.
        final var voltage = unpackIntBits(data, 16, 12);
        // Starts at bit 28, the high nibble of byte 3, which becomes the low four bits, followed
        // by all of byte 4; byte 3 = 0x12 and byte 4 = 0xAB give 0xAB1 = 2737, so voltage and
        // current share byte 3 without overlapping.
        final var current = unpackIntBits(data, 28, 12);
        final var motorTemperature = unpackIntBits(data, 40, 8);
        // The flags test bits 0..5 of byte 6 with masks; the byte is sign-extended when promoted
        // to int, but each mask isolates a single low bit, so the result is unaffected.
        final var hardForwardLimitReached = (data[6] & 0x1) != 0;
        final var hardReverseLimitReached = (data[6] & 0x2) != 0;
        final var softForwardLimitReached = (data[6] & 0x4) != 0;
        final var softReverseLimitReached = (data[6] & 0x8) != 0;
        final var inverted = (data[6] & 0x10) != 0;
        final var primaryHeartbeatLock = (data[6] & 0x20) != 0;
        // Bits 54..57 straddle bytes 6 and 7: bits 6..7 of byte 6 form the low two bits and bits
        // 0..1 of byte 7 the high two; byte 6 = 0xC0 with byte 7 = 0x01 gives 0b0111 = 7.
        final var sparkModel = unpackIntBits(data, 54, 4);
        // The last six bits, 2..7 of byte 7, giving 0..63.
        final var reserved = unpackIntBits(data, 58, 6);
        return new Status0(appliedOutput, voltage, current, motorTemperature, hardForwardLimitReached,
                hardReverseLimitReached, softForwardLimitReached, softReverseLimitReached, inverted,
                primaryHeartbeatLock, sparkModel, reserved);
    }

    /**
     * Byte-aligned layout: byte 0 active faults, byte 1 reservedActives, byte 2 warnings, byte 3
     * sticky faults, byte 4 reservedStickies, byte 5 sticky warnings, bit 0 of byte 6 isFollower,
     * and bits 49..63 reserved. The sticky bytes repeat the bit order of the active bytes, so 0x10
     * means temperature in both byte 0 and byte 3.
     */
    public static Status1 status1Unpack(byte[] data) {
        final var otherFault = (data[0] & 0x1) != 0;
        final var motorTypeFault = (data[0] & 0x2) != 0;
        final var sensorFault = (data[0] & 0x4) != 0;
        final var cANFault = (data[0] & 0x8) != 0;
        final var temperatureFault = (data[0] & 0x10) != 0;
        final var dRVFault = (data[0] & 0x20) != 0;
        final var eSCEEPROMFault = (data[0] & 0x40) != 0;
        final var firmwareFault = (data[0] & 0x80) != 0;
        // All of byte 1 as an unsigned value, 0..255.
        final var reservedActives = unpackIntBits(data, 8, 8);
        // Warning flags mirror the fault flags' position pattern but in byte 2; a byte 2 of 0x21
        // sets brownoutWarning and stallWarning.
        final var brownoutWarning = (data[2] & 0x1) != 0;
        final var overcurrentWarning = (data[2] & 0x2) != 0;
        final var eSCEEPROMWarning = (data[2] & 0x4) != 0;
        final var extEEPROMWarning = (data[2] & 0x8) != 0;
        final var sensorWarning = (data[2] & 0x10) != 0;
        final var stallWarning = (data[2] & 0x20) != 0;
        final var hasResetWarning = (data[2] & 0x40) != 0;
        final var otherWarning = (data[2] & 0x80) != 0;
        // Sticky faults use the same masks as the active faults in byte 0, now applied to byte 3.
        final var otherStickyFault = (data[3] & 0x1) != 0;
        final var motorTypeStickyFault = (data[3] & 0x2) != 0;
        final var sensorStickyFault = (data[3] & 0x4) != 0;
        final var cANStickyFault = (data[3] & 0x8) != 0;
        final var temperatureStickyFault = (data[3] & 0x10) != 0;
        final var dRVStickyFault = (data[3] & 0x20) != 0;
        final var eSCEEPROMStickyFault = (data[3] & 0x40) != 0;
        final var firmwareStickyFault = (data[3] & 0x80) != 0;
        // Bit 32 starts byte 4, so this field is the whole byte between the sticky faults and the
        // sticky warnings, 0..255.
        final var reservedStickies = unpackIntBits(data, 32, 8);
        final var brownoutStickyWarning = (data[5] & 0x1) != 0;
        final var overcurrentStickyWarning = (data[5] & 0x2) != 0;
        final var eSCEEPROMStickyWarning = (data[5] & 0x4) != 0;
        final var extEEPROMStickyWarning = (data[5] & 0x8) != 0;
        final var sensorStickyWarning = (data[5] & 0x10) != 0;
        final var stallStickyWarning = (data[5] & 0x20) != 0;
        final var hasResetStickyWarning = (data[5] & 0x40) != 0;
        final var otherStickyWarning = (data[5] & 0x80) != 0;
        // Only bit 0 of byte 6 is a flag; the other seven bits of that byte belong to the reserved
        // slice below.
        final var isFollower = (data[6] & 0x1) != 0;
        // Fifteen bits from bit 49: bits 1..7 of byte 6 and all of byte 7, so 0..32767, without
        // touching isFollower.
        final var reserved = unpackIntBits(data, 49, 15);
        // Arguments are positional and must follow the component order of the Status1 record at
        // the end of the class, which lists the same 36 values in this sequence; since most are
        // booleans, swapping two flags would still compile.
        return new Status1(otherFault, motorTypeFault, sensorFault, cANFault, temperatureFault,
                dRVFault, eSCEEPROMFault, firmwareFault, reservedActives, brownoutWarning, overcurrentWarning,
                eSCEEPROMWarning, extEEPROMWarning, sensorWarning, stallWarning, hasResetWarning, otherWarning,
                otherStickyFault, motorTypeStickyFault, sensorStickyFault, cANStickyFault, temperatureStickyFault,
                dRVStickyFault, eSCEEPROMStickyFault, firmwareStickyFault, reservedStickies, brownoutStickyWarning,
                overcurrentStickyWarning, eSCEEPROMStickyWarning, extEEPROMStickyWarning, sensorStickyWarning,
                stallStickyWarning, hasResetStickyWarning, otherStickyWarning, isFollower, reserved);
    }

    // Floats are sent little-endian; bytes are masked so sign extension does not spill into higher bits.
    public static Status2 status2Unpack(byte[] data) {
        // Bytes 00 00 80 3F give 0x3F800000, which Float.intBitsToFloat turns into 1.0.
        final var primaryEncoderVelocityInt = (data[0] & 0xff)
                | (data[1] & 0xff) << 8
                | (data[2] & 0xff) << 16
                | (data[3] & 0xff) << 24;
        // The float is widened to double when the record is built; widening float to double is
        // exact, so no further rounding happens.
        final var primaryEncoderVelocity = Float.intBitsToFloat(primaryEncoderVelocityInt);
        // Bytes 4..7 use the same assembly; bytes 00 00 20 41 give 0x41200000, which is 10.0.
        final var primaryEncoderPositionInt = (data[4] & 0xff)
                | (data[5] & 0xff) << 8
                | (data[6] & 0xff) << 16
                | (data[7] & 0xff) << 24;
        final var primaryEncoderPosition = Float.intBitsToFloat(primaryEncoderPositionInt);
        return new Status2(primaryEncoderVelocity, primaryEncoderPosition);
    }

    /**
     * Two packed integers share bytes 0..3 and a float fills bytes 4..7.
     */
    public static Status3 status3Unpack(byte[] data) {
        // Ten bits: all of byte 0 plus bits 0..1 of byte 1; bytes FF 03 give 0x3FF = 1023.
        final var analogVoltage = unpackIntBits(data, 0, 10);
        // Starts at bit 2 of byte 1 and runs 22 bits to the end of byte 3, so result bit i is
        // frame bit 10+i; byte 1 = 0x04 with bytes 2..3 zero gives 1, and the result is unsigned,
        // 0..4194303.
        final var analogVelocity = unpackIntBits(data, 10, 22);
        // The float position sits in bytes 4..7 and is rebuilt as in status2Unpack; bytes 00 00 00
        // 3F give 0x3F000000, which is 0.5.
        final var analogPositionInt = (data[4] & 0xff)
                | (data[5] & 0xff) << 8
                | (data[6] & 0xff) << 16
                | (data[7] & 0xff) << 24;
        final var analogPosition = Float.intBitsToFloat(analogPositionInt);
        return new Status3(analogVoltage, analogVelocity, analogPosition);
    }

    /**
     * Same two-float layout as status2Unpack, for the external or alternate encoder frame.
     */
    public static Status4 status4Unpack(byte[] data) {
        // Bytes 00 00 80 BF give 0xBF800000, which is -1.0.
        final var externalOrAltEncoderVelocityInt = (data[0] & 0xff)
                | (data[1] & 0xff) << 8
                | (data[2] & 0xff) << 16
                | (data[3] & 0xff) << 24;
        final var externalOrAltEncoderVelocity = Float.intBitsToFloat(externalOrAltEncoderVelocityInt);
        // Bytes 00 00 48 C2 give 0xC2480000, which is -50.0.
        final var externalOrAltEncoderPositionInt = (data[4] & 0xff)
                | (data[5] & 0xff) << 8
                | (data[6] & 0xff) << 16
                | (data[7] & 0xff) << 24;
        final var externalOrAltEncoderPosition = Float.intBitsToFloat(externalOrAltEncoderPositionInt);
        return new Status4(externalOrAltEncoderVelocity, externalOrAltEncoderPosition);
    }

    /**
     * Same two-float layout for the duty-cycle encoder frame. Float.intBitsToFloat passes NaN and
     * infinity patterns through, so 0x7FC00000 arrives as NaN and 0x7F800000 as positive infinity.
     */
    public static Status5 status5Unpack(byte[] data) {
        final var dutyCycleEncoderVelocityInt = (data[0] & 0xff)
                | (data[1] & 0xff) << 8
                | (data[2] & 0xff) << 16
                | (data[3] & 0xff) << 24;
        final var dutyCycleEncoderVelocity = Float.intBitsToFloat(dutyCycleEncoderVelocityInt);
        // Bytes 00 00 C8 42 give 0x42C80000, which is 100.0.
        final var dutyCycleEncoderPositionInt = (data[4] & 0xff)
                | (data[5] & 0xff) << 8
                | (data[6] & 0xff) << 16
                | (data[7] & 0xff) << 24;
        final var dutyCycleEncoderPosition = Float.intBitsToFloat(dutyCycleEncoderPositionInt);
        return new Status5(dutyCycleEncoderVelocity, dutyCycleEncoderPosition);
    }
    /**
     * unadjustedDutyCycle and dutyCyclePeriod are raw unsigned 16-bit counts, 0..65535;
     * dutyCycleReserved is 31 bits wide, 0..2147483647, so it is never negative.
     */
    public record Status6(
            int unadjustedDutyCycle,
            int dutyCyclePeriod,
            boolean dutyCycleNoSignal,
            int dutyCycleReserved) {}

    /**
     * iAccumulation is a float widened to double; reserved is a full 32-bit slice and is negative
     * whenever bit 63 of the frame is set.
     */
    public record Status7(
            double iAccumulation,
            int reserved) {}

    /**
     * selectedPidSlot is a 4-bit value, 0..15, and reserved a 27-bit value, 0..134217727.
     */
    public record Status8(
            double setpoint,
            boolean isAtSetpoint,
            int selectedPidSlot,
            int reserved) {}

    /**
     * Both values come from 32-bit floats and are widened to double.
     */
    public record Status9(
            double mAXMotionPositionSetpoint,
            double mAXMotionVelocitySetpoint) {}

    /**
     * uniqueID keeps all 32 bits, so identifiers with the top bit set read as negative ints;
     * Integer.toUnsignedLong gives the unsigned view.
     */
    public record UniqueIDBroadcast(
            int uniqueID) {}

    /**
     * Shared setpoint shape: setpoint is a float widened to double, arbitraryFeedforward an
     * unsigned 16-bit value 0..65535, pIDSlot 0..3, arbitraryFeedforwardUnits 0 or 1, and reserved
     * 0..8191.
     */
    public record VelocitySetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    /**
     * Same components and ranges as VelocitySetpoint, filled from the identical bit layout by
     * dutyCycleSetpointUnpack.
     */
    public record DutyCycleSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    /**
     * Same components and ranges as VelocitySetpoint, filled by smartVelocitySetpointUnpack.
     */
    public record SmartVelocitySetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    /**
     * Same components and ranges as VelocitySetpoint, filled by positionSetpointUnpack.
     */
    public record PositionSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    /**
     * Same components and ranges as VelocitySetpoint, filled by voltageSetpointUnpack.
     */
    public record VoltageSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    /**
     * Same components and ranges as VelocitySetpoint, filled by currentSetpointUnpack.
     */
    public record CurrentSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    /**
     * Same components and ranges as VelocitySetpoint, filled by smartMotionSetpointUnpack.
     */
    public record SmartMotionSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    /**
     * Same components and ranges as VelocitySetpoint, filled by mAXMotionPositionSetpointUnpack.
     */
    public record MAXMotionPositionSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    /**
     * Same components and ranges as VelocitySetpoint, filled by mAXMotionVelocitySetpointUnpack.
     */
    public record MAXMotionVelocitySetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    /**
     * mask and enabledBitfield are each 16 bits, 0..65535.
     */
    public record SetStatusesEnabled(
            int mask,
            int enabledBitfield) {}

    /**
     * resultCode is 0..255; specifiedMask and enabledBitfield are each 0..65535.
     */
    public record SetStatusesEnabledResponse(
            int resultCode,
            int specifiedMask,
            int enabledBitfield) {}

    /**
     * resultCode is a single unsigned byte, 0..255.
     */
    public record PersistParametersResponse(
            int resultCode) {}

    /**
     * magicNumber is the raw 16-bit value from bytes 0..1, 0..65535; nothing here checks it.
     */
    public record ResetSafeParameters(
            int magicNumber) {}

    public record ResetSafeParametersResponse(
            int resultCode) {}

    /**
     * Same 16-bit magicNumber shape as ResetSafeParameters, also unchecked here.
     */
    public record CompleteFactoryReset(
            int magicNumber) {}

    public record CompleteFactoryResetResponse(
            int resultCode) {}

    /**
     * Empty records such as this one carry nothing; for these frames the identifier alone is the
     * message.
     */
    public record ClearFaults() {}

    /**
     * uniqueID keeps all 32 bits and is negative when the top bit is set.
     */
    public record IdentifyUniqueSPARK(int uniqueID) {}

    public record Identify() {}

    public record Nack() {}

    public record Ack() {}

    public record LEDSync() {}

    /**
     * uniqueID keeps all 32 bits; cANID is one unsigned byte, 0..255.
     */
    public record SetCANID(
            int uniqueID,
            int cANID) {}

    /**
     * major, minor, debugBuild and hWRev are single bytes, 0..255; build and reserved are 16-bit
     * values, 0..65535.
     */
    public record GetFirmwareVersion(
            int major,
            int minor,
            int build,
            int debugBuild,
            int hWRev,
            int reserved) {}

    /**
     * dataVar holds all 64 bits of the frame and is negative whenever bit 63, the top bit of byte
     * 7, is set.
     */
    public record SWDLData(
            long dataVar) {}

    /**
     * checksum holds all 64 bits, with the same sign behavior as SWDLData.
     */
    public record SWDLChecksum(
            long checksum) {}

    public record SWDLRetransmit() {}

    /**
     * position is a float widened to double; dataType is the raw byte 4, 0..255.
     */
    public record SetPrimaryEncoderPosition(
            double position,
            int dataType) {}

    /**
     * Same float-plus-dataType shape as SetPrimaryEncoderPosition, for the I-accumulation value.
     */
    public record SetIAccumulation(
            double iAccumulation,
            int dataType) {}

    /**
     * Same float-plus-dataType shape, for the analog position.
     */
    public record SetAnalogPosition(
            double position,
            int dataType) {}

    /**
     * Same float-plus-dataType shape, for the external or alternate encoder position.
     */
    public record SetExtorAltEncoderPosition(
            double position,
            int dataType) {}

    /**
     * Same float-plus-dataType shape, for the duty-cycle position.
     */
    public record SetDutyCyclePosition(
            double position,
            int dataType) {}

    /**
     * A 64-bit bitfield in which bit n is bit n%8 of byte n/8; it is negative when bit 63 is set.
     */
    public record SecondaryHeartbeat(
            long enabledSPARKsBitfield) {}

    public record USBOnlyIdentify() {}

    /**
     * magicNumber is the raw 16-bit value from bytes 0..1.
     */
    public record USBOnlyEnterDFUBootloader(
            int magicNumber) {}

    /**
     * The seven byte-wide fields are unsigned, 0..255; validTemperaturesBitmask is 7 bits, 0..127,
     * and unused is the single top bit, 0 or 1.
     */
    public record GetTemperatures(
            int motorTemperature,
            int microcontrollerTemperature,
            int fETTemperature,
            int motorTemperature2,
            int dockTemperature,
            int reserved1,
            int reserved2,
            int validTemperaturesBitmask,
            int unused) {}

    /**
     * motorInterface is 16 bits, 0..65535; primarySensorType is one byte, 0..255.
     */
    public record GetMotorInterface(
            int motorInterface,
            int primarySensorType) {}

    /**
     * Each typeN is a 4-bit code, 0..15, taken from nibble N of the 8-byte payload.
     */
    public record GetParameter0to15Types(
            int type0,
            int type1,
            int type2,
            int type3,
            int type4,
            int type5,
            int type6,
            int type7,
            int type8,
            int type9,
            int type10,
            int type11,
            int type12,
            int type13,
            int type14,
            int type15) {}

    /**
     * Two byte-aligned 16-bit counts in bytes 0..1 and 2..3, a flag in bit 0 of byte 4, and a
     * 31-bit reserved slice for the rest.
     */
    public static Status6 status6Unpack(byte[] data) {
        // Bytes 0..1 = E8 03 give 0x03E8 = 1000.
        var unadjustedDutyCycle = unpackIntBits(data, 0, 16);
        var dutyCyclePeriod = unpackIntBits(data, 16, 16);
        // Bit 32 of the frame is bit 0 of byte 4.
        var dutyCycleNoSignal = ((data[4] & 0x1) != 0);
        // Starts one bit past the flag, at bit 1 of byte 4, and ends at bit 63; byte 4 = 0x03 with
        // bytes 5..7 zero gives a true flag and a reserved value of 1.
        var dutyCycleReserved = unpackIntBits(data, 33, 31);

        return new Status6(
                unadjustedDutyCycle,
                dutyCyclePeriod,
                dutyCycleNoSignal,
                dutyCycleReserved);
    }

    /**
     * A float in bytes 0..3 and a reserved 32-bit slice in bytes 4..7.
     */
    public static Status7 status7Unpack(byte[] data) {
        // Little-endian float bits; bytes are masked so sign extension does not spill into higher bytes
        var iAccumulationInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        // Bytes 00 00 C0 3F give 0x3FC00000, which is 1.5.
        var iAccumulation = Float.intBitsToFloat(iAccumulationInt);
        // Bytes 4..7 read little-endian into an int; bit 63 of the frame becomes the sign bit, so
        // bytes FF FF FF FF give -1.
        var reserved = unpackIntBits(data, 32, 32);

        return new Status7(
                iAccumulation,
                reserved);
    }

    /**
     * A float setpoint in bytes 0..3, then a flag, a 4-bit slot and reserved bits packed into
     * bytes 4..7.
     */
    public static Status8 status8Unpack(byte[] data) {
        // Bytes 00 00 40 40 give 0x40400000, which is 3.0.
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        // Bit 0 of byte 4.
        var isAtSetpoint = ((data[4] & 0x1) != 0);
        // Four bits from bit 33, bits 1..4 of byte 4; byte 4 = 0x07 gives isAtSetpoint true and
        // selectedPidSlot (0x07 >> 1) & 0xF = 3.
        var selectedPidSlot = unpackIntBits(data, 33, 4);
        // Bits 37..63: bits 5..7 of byte 4 plus bytes 5..7, 27 bits in all.
        var reserved = unpackIntBits(data, 37, 27);

        return new Status8(
                setpoint,
                isAtSetpoint,
                selectedPidSlot,
                reserved);
    }

    /**
     * Two floats, the position setpoint in bytes 0..3 and the velocity setpoint in bytes 4..7.
     */
    public static Status9 status9Unpack(byte[] data) {
        // Bytes 00 00 00 40 give 0x40000000, which is 2.0.
        var mAXMotionPositionSetpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var mAXMotionPositionSetpoint = Float.intBitsToFloat(mAXMotionPositionSetpointInt);
        // Bytes 00 00 00 00 give 0.0; bytes 00 00 00 80 give 0x80000000, which is -0.0 and
        // compares equal to 0.0.
        var mAXMotionVelocitySetpointInt = (data[4] & 0xFF) | ((data[5] & 0xFF) << 8) | ((data[6] & 0xFF) << 16) | ((data[7] & 0xFF) << 24);
        var mAXMotionVelocitySetpoint = Float.intBitsToFloat(mAXMotionVelocitySetpointInt);

        return new Status9(
                mAXMotionPositionSetpoint,
                mAXMotionVelocitySetpoint);
    }

    /**
     * Reads bytes 0..3 as one little-endian int; bytes 78 56 34 12 give 0x12345678 = 305419896.
     */
    public static UniqueIDBroadcast uniqueIDBroadcastUnpack(byte[] data) {
        var uniqueID = unpackIntBits(data, 0, 32);

        return new UniqueIDBroadcast(
                uniqueID);
    }

    /**
     * Decodes the shared 8-byte setpoint layout. The eight setpoint unpackers after this one read
     * exactly the same bit positions and differ only in the record they build, so a layout change
     * has to be made in all nine.
     */
    public static VelocitySetpoint velocitySetpointUnpack(byte[] data) {
        // Bytes 00 00 00 40 give 0x40000000, which Float.intBitsToFloat turns into 2.0.
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        // Bytes 4..5, unsigned: 9C FF give 0xFF9C = 65436, not -100, because no sign extension is
        // applied.
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        // Bits 48..49 are the low two bits of byte 6, so 0..3; byte 6 = 0x06 gives pIDSlot 2.
        var pIDSlot = unpackIntBits(data, 48, 2);
        // Bit 50, the third bit of byte 6; with byte 6 = 0x06 it is 1.
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        // Bits 51..63, the top five bits of byte 6 and all of byte 7, giving 0..8191.
        var reserved = unpackIntBits(data, 51, 13);

        return new VelocitySetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    /**
     * Same bit layout as velocitySetpointUnpack; setpoint bytes 00 00 80 BF decode to 0xBF800000,
     * which is -1.0.
     */
    public static DutyCycleSetpoint dutyCycleSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        // Higher bits of byte 6 do not leak into the slot: byte 6 = 0xFF still yields pIDSlot 3,
        // with units 1 and reserved picking up the rest.
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new DutyCycleSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    /**
     * Same bit layout as velocitySetpointUnpack; bytes 4..5 = 10 27 give an arbitraryFeedforward
     * of 0x2710 = 10000.
     */
    public static SmartVelocitySetpoint smartVelocitySetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        // Byte 6 = 0x01 gives pIDSlot 1, units 0 and reserved 0 when byte 7 is zero.
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new SmartVelocitySetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    /**
     * Same bit layout as velocitySetpointUnpack; setpoint bytes 00 00 20 41 decode to 0x41200000,
     * which is 10.0.
     */
    public static PositionSetpoint positionSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        // Byte 6 = 0x04 gives pIDSlot 0 and arbitraryFeedforwardUnits 1.
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new PositionSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    /**
     * Same bit layout as velocitySetpointUnpack; setpoint bytes 00 00 C0 3F decode to 0x3FC00000,
     * which is 1.5.
     */
    public static VoltageSetpoint voltageSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        // Byte 6 = 0x08 with byte 7 zero gives reserved 1, since bit 51 is bit 3 of byte 6.
        var reserved = unpackIntBits(data, 51, 13);

        return new VoltageSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    /**
     * Same bit layout as velocitySetpointUnpack; setpoint bytes 00 00 48 C2 decode to 0xC2480000,
     * which is -50.0.
     */
    public static CurrentSetpoint currentSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        // Bytes 4..5 = 00 80 give 32768.
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new CurrentSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    /**
     * Same bit layout as velocitySetpointUnpack; setpoint bytes 00 00 C8 42 decode to 0x42C80000,
     * which is 100.0.
     */
    public static SmartMotionSetpoint smartMotionSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        // Only bit 50 is read, so the value is 0 or 1.
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new SmartMotionSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    /**
     * Same bit layout as velocitySetpointUnpack; setpoint bytes 00 00 00 3F decode to 0x3F000000,
     * which is 0.5.
     */
    public static MAXMotionPositionSetpoint mAXMotionPositionSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        // Byte 6 = 0x07 gives pIDSlot 3 and arbitraryFeedforwardUnits 1.
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new MAXMotionPositionSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    /**
     * Same bit layout as velocitySetpointUnpack; setpoint bytes 00 00 40 40 decode to 0x40400000,
     * which is 3.0.
     */
    public static MAXMotionVelocitySetpoint mAXMotionVelocitySetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        // Byte 7 = 0xFF with byte 6 zero gives reserved 0xFF << 5 = 8160, since byte 7 starts at
        // bit 5 of this slice.
        var reserved = unpackIntBits(data, 51, 13);

        return new MAXMotionVelocitySetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    /**
     * Bytes 03 00 01 00 give mask 3 and enabledBitfield 1.
     */
    public static SetStatusesEnabled setStatusesEnabledUnpack(byte[] data) {
        var mask = unpackIntBits(data, 0, 16);
        var enabledBitfield = unpackIntBits(data, 16, 16);

        return new SetStatusesEnabled(
                mask,
                enabledBitfield);
    }

    /**
     * Bytes 00 03 00 01 00 give resultCode 0, specifiedMask 3 and enabledBitfield 1; the 16-bit
     * fields start at odd byte offsets but unpackIntBits handles any bit position.
     */
    public static SetStatusesEnabledResponse setStatusesEnabledResponseUnpack(byte[] data) {
        var resultCode = unpackIntBits(data, 0, 8);
        var specifiedMask = unpackIntBits(data, 8, 16);
        var enabledBitfield = unpackIntBits(data, 24, 16);

        return new SetStatusesEnabledResponse(
                resultCode,
                specifiedMask,
                enabledBitfield);
    }

    /**
     * Reads only byte 0, so a 1-byte array is enough.
     */
    public static PersistParametersResponse persistParametersResponseUnpack(byte[] data) {
        var resultCode = unpackIntBits(data, 0, 8);

        return new PersistParametersResponse(
                resultCode);
    }

    /**
     * Bytes 0..1 little-endian; bytes 34 12 give magicNumber 0x1234 = 4660.
     */
    public static ResetSafeParameters resetSafeParametersUnpack(byte[] data) {
        var magicNumber = unpackIntBits(data, 0, 16);

        return new ResetSafeParameters(
                magicNumber);
    }

    /**
     * Reads only byte 0.
     */
    public static ResetSafeParametersResponse resetSafeParametersResponseUnpack(byte[] data) {
        var resultCode = unpackIntBits(data, 0, 8);

        return new ResetSafeParametersResponse(
                resultCode);
    }

    /**
     * Same 16-bit read as resetSafeParametersUnpack; bytes CD AB give 0xABCD = 43981.
     */
    public static CompleteFactoryReset completeFactoryResetUnpack(byte[] data) {
        var magicNumber = unpackIntBits(data, 0, 16);

        return new CompleteFactoryReset(
                magicNumber);
    }

    /**
     * Reads only byte 0.
     */
    public static CompleteFactoryResetResponse completeFactoryResetResponseUnpack(byte[] data) {
        var resultCode = unpackIntBits(data, 0, 8);

        return new CompleteFactoryResetResponse(
                resultCode);
    }

    /**
     * Never reads data, so an empty array, as CLEAR_FAULTS_LENGTH 0 implies, or even null is
     * accepted.
     */
    public static ClearFaults clearFaultsUnpack(byte[] data) {
        return new ClearFaults();
    }

    /**
     * Bytes 0..3 little-endian; bytes 01 02 03 04 give 0x04030201 = 67305985.
     */
    public static IdentifyUniqueSPARK identifyUniqueSPARKUnpack(byte[] data) {
        var uniqueID = unpackIntBits(data, 0, 32);

        return new IdentifyUniqueSPARK(uniqueID);
    }

    /**
     * Never reads data, matching IDENTIFY_LENGTH 0.
     */
    public static Identify identifyUnpack(byte[] data) {
        return new Identify();
    }

    /**
     * Never reads data; the identifier alone signals the negative acknowledgement.
     */
    public static Nack nackUnpack(byte[] data) {
        return new Nack();
    }

    /**
     * Never reads data; the identifier alone signals the acknowledgement.
     */
    public static Ack ackUnpack(byte[] data) {
        return new Ack();
    }

    /**
     * Never reads data, matching LED_SYNC_LENGTH 0.
     */
    public static LEDSync lEDSyncUnpack(byte[] data) {
        return new LEDSync();
    }

    /**
     * Bytes 78 56 34 12 0A give uniqueID 0x12345678 and cANID 10.
     */
    public static SetCANID setCANIDUnpack(byte[] data) {
        var uniqueID = unpackIntBits(data, 0, 32);
        var cANID = unpackIntBits(data, 32, 8);

        return new SetCANID(
                uniqueID,
                cANID);
    }

    /**
     * Bytes 19 02 34 01 00 03 00 00 give major 25, minor 2, build 0x0134 = 308, debugBuild 0,
     * hWRev 3 and reserved 0.
     */
    public static GetFirmwareVersion getFirmwareVersionUnpack(byte[] data) {
        var major = unpackIntBits(data, 0, 8);
        var minor = unpackIntBits(data, 8, 8);
        var build = unpackIntBits(data, 16, 16);
        var debugBuild = unpackIntBits(data, 32, 8);
        var hWRev = unpackIntBits(data, 40, 8);
        var reserved = unpackIntBits(data, 48, 16);

        return new GetFirmwareVersion(
                major,
                minor,
                build,
                debugBuild,
                hWRev,
                reserved);
    }

    /**
     * Reads all 64 bits; bytes 01 followed by seven zero bytes give 1, and eight FF bytes give -1.
     */
    public static SWDLData sWDLDataUnpack(byte[] data) {
        var dataVar = unpackLongBits(data, 0, 64);

        return new SWDLData(dataVar);
    }

    /**
     * Same 64-bit read as sWDLDataUnpack; bytes 00 00 00 00 00 00 00 80 give Long.MIN_VALUE.
     */
    public static SWDLChecksum sWDLChecksumUnpack(byte[] data) {
        var checksum = unpackLongBits(data, 0, 64);

        return new SWDLChecksum(checksum);
    }

    /**
     * Never reads data, matching SWDL_RETRANSMIT_LENGTH 0.
     */
    public static SWDLRetransmit sWDLRetransmitUnpack(byte[] data) {
        return new SWDLRetransmit();
    }

    /**
     * Float position in bytes 0..3 and dataType in byte 4; bytes 00 00 80 3F 01 give position 1.0
     * and dataType 1.
     */
    public static SetPrimaryEncoderPosition setPrimaryEncoderPositionUnpack(byte[] data) {
        var positionInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var position = Float.intBitsToFloat(positionInt);
        // Byte 4 read as 0..255; a value of 0xFF gives 255, not -1.
        var dataType = unpackIntBits(data, 32, 8);

        return new SetPrimaryEncoderPosition(
                position,
                dataType);
    }

    /**
     * Same float-plus-byte layout; bytes 00 00 00 00 02 give iAccumulation 0.0 and dataType 2.
     */
    public static SetIAccumulation setIAccumulationUnpack(byte[] data) {
        var iAccumulationInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var iAccumulation = Float.intBitsToFloat(iAccumulationInt);
        var dataType = unpackIntBits(data, 32, 8);

        return new SetIAccumulation(
                iAccumulation,
                dataType);
    }

    /**
     * Same float-plus-byte layout; bytes 00 00 20 41 00 give position 10.0 and dataType 0.
     */
    public static SetAnalogPosition setAnalogPositionUnpack(byte[] data) {
        var positionInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var position = Float.intBitsToFloat(positionInt);
        var dataType = unpackIntBits(data, 32, 8);

        return new SetAnalogPosition(
                position,
                dataType);
    }

    /**
     * Same float-plus-byte layout; bytes 00 00 80 BF 03 give position -1.0 and dataType 3.
     */
    public static SetExtorAltEncoderPosition setExtOrAltEncoderPositionUnpack(byte[] data) {
        var positionInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var position = Float.intBitsToFloat(positionInt);
        var dataType = unpackIntBits(data, 32, 8);

        return new SetExtorAltEncoderPosition(
                position,
                dataType);
    }

    /**
     * Same float-plus-byte layout; bytes 00 00 00 3F 01 give position 0.5 and dataType 1.
     */
    public static SetDutyCyclePosition setDutyCyclePositionUnpack(byte[] data) {
        var positionInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var position = Float.intBitsToFloat(positionInt);
        var dataType = unpackIntBits(data, 32, 8);

        return new SetDutyCyclePosition(
                position,
                dataType);
    }

    /**
     * One 64-bit read; byte 1 = 0x04 with all else zero sets bit 10, giving 1024.
     */
    public static SecondaryHeartbeat secondaryHeartbeatUnpack(byte[] data) {
        var enabledSPARKsBitfield = unpackLongBits(data, 0, 64);

        return new SecondaryHeartbeat(
                enabledSPARKsBitfield);
    }

    /**
     * Never reads data, matching USB_ONLY_IDENTIFY_LENGTH 0.
     */
    public static USBOnlyIdentify uSBOnlyIdentifyUnpack(byte[] data) {
        return new USBOnlyIdentify();
    }

    /**
     * Bytes 0..1 little-endian into a 16-bit magicNumber.
     */
    public static USBOnlyEnterDFUBootloader uSBOnlyEnterDFUBootloaderUnpack(byte[] data) {
        var magicNumber = unpackIntBits(data, 0, 16);

        return new USBOnlyEnterDFUBootloader(
                magicNumber);
    }

    /**
     * Each of the first seven fields is one whole byte, read unsigned; a byte of 0xC8 gives 200.
     */
    public static GetTemperatures getTemperaturesUnpack(byte[] data) {
        var motorTemperature = unpackIntBits(data, 0, 8);
        var microcontrollerTemperature = unpackIntBits(data, 8, 8);
        var fETTemperature = unpackIntBits(data, 16, 8);
        var motorTemperature2 = unpackIntBits(data, 24, 8);
        var dockTemperature = unpackIntBits(data, 32, 8);
        var reserved1 = unpackIntBits(data, 40, 8);
        var reserved2 = unpackIntBits(data, 48, 8);
        // Bits 0..6 of byte 7; byte 7 = 0x1F gives 31, flagging the five lowest entries.
        var validTemperaturesBitmask = unpackIntBits(data, 56, 7);
        // Bit 63 alone, the top bit of byte 7; byte 7 = 0x80 gives 1 and a mask of 0.
        var unused = unpackIntBits(data, 63, 1);

        return new GetTemperatures(
                motorTemperature,
                microcontrollerTemperature,
                fETTemperature,
                motorTemperature2,
                dockTemperature,
                reserved1,
                reserved2,
                validTemperaturesBitmask,
                unused);
    }

    /**
     * Bytes 02 00 05 give motorInterface 2 and primarySensorType 5.
     */
    public static GetMotorInterface getMotorInterfaceUnpack(byte[] data) {
        var motorInterface = unpackIntBits(data, 0, 16);
        var primarySensorType = unpackIntBits(data, 16, 8);

        return new GetMotorInterface(
                motorInterface,
                primarySensorType);
    }

    /**
     * Sixteen consecutive 4-bit slices cover bits 0..63 once each, so all eight bytes are read.
     */
    public static GetParameter0to15Types getParameter0To15TypesUnpack(byte[] data) {
        // Even-numbered types take the low nibble and odd-numbered ones the high nibble of byte
        // N/2; byte 0 = 0x21 gives type0 = 1 and type1 = 2.
        var type0 = unpackIntBits(data, 0, 4);
        var type1 = unpackIntBits(data, 4, 4);
        var type2 = unpackIntBits(data, 8, 4);
        var type3 = unpackIntBits(data, 12, 4);
        var type4 = unpackIntBits(data, 16, 4);
        var type5 = unpackIntBits(data, 20, 4);
        var type6 = unpackIntBits(data, 24, 4);
        var type7 = unpackIntBits(data, 28, 4);
        var type8 = unpackIntBits(data, 32, 4);
        var type9 = unpackIntBits(data, 36, 4);
        var type10 = unpackIntBits(data, 40, 4);
        var type11 = unpackIntBits(data, 44, 4);
        var type12 = unpackIntBits(data, 48, 4);
        var type13 = unpackIntBits(data, 52, 4);
        // type14 and type15 split byte 7, and the last slice ends at bit 63.
        var type14 = unpackIntBits(data, 56, 4);
        var type15 = unpackIntBits(data, 60, 4);

        return new GetParameter0to15Types(
                type0,
                type1,
                type2,
                type3,
                type4,
                type5,
                type6,
                type7,
                type8,
                type9,
                type10,
                type11,
                type12,
                type13,
                type14,
                type15);
    }




    /**
     * Same sixteen-nibble shape as GetParameter0to15Types; type0 is the low nibble of byte 0 of
     * this block's frame.
     */
    public record GetParameter16to31Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    /**
     * Same sixteen-nibble shape, each component 0..15.
     */
    public record GetParameter32to47Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter48to63Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter64to79Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter80to95Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter96to111Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter112to127Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter128to143Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter144to159Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter160to175Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter176to191Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter192to207Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter208to223Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter224to239Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter240to255Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}
    
    /**
     * parameterID is one byte, 0..255; value is the raw 32-bit pattern, not interpreted here.
     */
    public record ParameterWrite(int parameterID, int value) {}
    
    /**
     * parameterID, parameterType and resultCode are single bytes, 0..255; value is the raw 32-bit
     * pattern.
     */
    public record ParameterWriteResponse(int parameterID, int parameterType, int value, int resultCode) {}
    
    /**
     * Both values are raw 32-bit patterns; nothing here converts them to float or checks their
     * type.
     */
    public record ReadParameter0and1(int firstParameterValue, int secondParameterValue) {}
    

    /**
     * Identical nibble layout to getParameter0To15TypesUnpack; byte 3 = 0x5A gives type6 = 0xA =
     * 10 and type7 = 5.
     */
    static public GetParameter16to31Types getParameter16To31TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter16to31Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 7 = 0x30 gives type14 = 0 and type15 = 3.
     */
    static public GetParameter32to47Types getParameter32To47TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter32to47Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 4 = 0xFF gives type8 = type9 = 15, the largest code a nibble
     * holds.
     */
    static public GetParameter48to63Types getParameter48To63TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter48to63Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 5 = 0x12 gives type10 = 2 and type11 = 1.
     */
    static public GetParameter64to79Types getParameter64To79TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter64to79Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 1 = 0x40 gives type2 = 0 and type3 = 4.
     */
    static public GetParameter80to95Types getParameter80To95TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter80to95Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 6 = 0x09 gives type12 = 9 and type13 = 0.
     */
    static public GetParameter96to111Types getParameter96To111TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter96to111Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 2 = 0x77 gives type4 = type5 = 7.
     */
    static public GetParameter112to127Types getParameter112To127TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter112to127Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; an all-zero payload gives sixteen zero codes.
     */
    static public GetParameter128to143Types getParameter128To143TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter128to143Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 0 = 0xF0 gives type0 = 0 and type1 = 15.
     */
    static public GetParameter144to159Types getParameter144To159TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter144to159Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; needs all 8 bytes, since type15 reads bits 60..63.
     */
    static public GetParameter160to175Types getParameter160To175TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter160to175Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 3 = 0x81 gives type6 = 1 and type7 = 8.
     */
    static public GetParameter176to191Types getParameter176To191TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter176to191Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 4 = 0x3C gives type8 = 12 and type9 = 3.
     */
    static public GetParameter192to207Types getParameter192To207TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter192to207Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 5 = 0xE2 gives type10 = 2 and type11 = 14.
     */
    static public GetParameter208to223Types getParameter208To223TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter208to223Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 6 = 0x6B gives type12 = 11 and type13 = 6.
     */
    static public GetParameter224to239Types getParameter224To239TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter224to239Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Identical nibble layout; byte 7 = 0xD4 gives type14 = 4 and type15 = 13.
     */
    static public GetParameter240to255Types getParameter240To255TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter240to255Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    /**
     * Bytes 05 00 00 80 3F give parameterID 5 and value 0x3F800000 = 1065353216, the bit pattern
     * of 1.0f kept as an int.
     */
    static public ParameterWrite parameterWriteUnpack(byte[] data) {
        final int parameterID = unpackIntBits( data, 0, 8);
        final int value = unpackIntBits( data, 8, 32);
        return new ParameterWrite(parameterID, value);
    }
    
    /**
     * Bytes 05 02 E8 03 00 00 00 give parameterID 5, parameterType 2, value 1000 and resultCode 0.
     */
    static public ParameterWriteResponse parameterWriteResponseUnpack(byte[] data) {
        final int parameterID = unpackIntBits( data, 0, 8);
        final int parameterType = unpackIntBits( data, 8, 8);
        final int value = unpackIntBits( data, 16, 32);
        final int resultCode = unpackIntBits( data, 48, 8);
        return new ParameterWriteResponse(parameterID, parameterType, value, resultCode);
    }
    
    /**
     * firstParameterValue comes from bytes 0..3 and secondParameterValue from bytes 4..7, least
     * significant byte first; bytes 01 00 00 00 02 00 00 00 give 1 and 2.
     */
    static public ReadParameter0and1 readParameter0And1Unpack(byte[] data) {
        final int firstParameterValue = unpackIntBits( data, 0, 32);
        final int secondParameterValue = unpackIntBits( data, 32, 32);
        return new ReadParameter0and1(firstParameterValue, secondParameterValue);
    }

    /**
     * Same pair-of-ints shape as ReadParameter0and1.
     */
    public record ReadParameter2and3(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Same two 32-bit reads; bytes 0..3 = 00 01 00 00 give 256.
     */
    public static ReadParameter2and3 readParameter2And3Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter2and3(
            firstParameterValue, secondParameterValue);
    }


    /**
     * Same pair-of-ints shape.
     */
    public record ReadParameter4and5(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = FF FF FF FF give -1, since bit 31 of the slice is the sign bit.
     */
    public static ReadParameter4and5 readParameter4And5Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter4and5(
            firstParameterValue, secondParameterValue);
    }


    /**
     * Same pair-of-ints shape.
     */
    public record ReadParameter6and7(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 00 00 80 give Integer.MIN_VALUE, -2147483648.
     */
    public static ReadParameter6and7 readParameter6And7Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter6and7(
            firstParameterValue, secondParameterValue);
    }


    /**
     * Same pair-of-ints shape.
     */
    public record ReadParameter8and9(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = FF FF FF 7F give Integer.MAX_VALUE, 2147483647.
     */
    public static ReadParameter8and9 readParameter8And9Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter8and9(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter10and11(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 00 00 80 3F give 1065353216, the bit pattern of 1.0f; Float.intBitsToFloat
     * would recover 1.0.
     */
    public static ReadParameter10and11 readParameter10And11Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter10and11(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter12and13(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 64 00 00 00 give 100.
     */
    public static ReadParameter12and13 readParameter12And13Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter12and13(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter14and15(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 10 27 00 00 give 0x2710 = 10000.
     */
    public static ReadParameter14and15 readParameter14And15Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter14and15(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter16and17(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = E8 03 00 00 give 1000.
     */
    public static ReadParameter16and17 readParameter16And17Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter16and17(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter18and19(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 00 00 01 00 give 65536.
     */
    public static ReadParameter18and19 readParameter18And19Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter18and19(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter20and21(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 9C FF FF FF give -100.
     */
    public static ReadParameter20and21 readParameter20And21Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter20and21(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter22and23(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 00 00 00 40 give 1073741824, also the bit pattern of 2.0f.
     */
    public static ReadParameter22and23 readParameter22And23Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter22and23(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter24and25(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 00 80 BF give -1082130432, the bit pattern of -1.0f.
     */
    public static ReadParameter24and25 readParameter24And25Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter24and25(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter26and27(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 00 00 C8 42 give 1120403456, the bit pattern of 100.0f.
     */
    public static ReadParameter26and27 readParameter26And27Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter26and27(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter28and29(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 00 20 41 give 1092616192, the bit pattern of 10.0f.
     */
    public static ReadParameter28and29 readParameter28And29Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter28and29(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter30and31(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 00 00 00 3F give 1056964608, the bit pattern of 0.5f.
     */
    public static ReadParameter30and31 readParameter30And31Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter30and31(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter32and33(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 02 00 00 00 give 2.
     */
    public static ReadParameter32and33 readParameter32And33Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter32and33(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter34and35(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = FE FF FF FF give -2.
     */
    public static ReadParameter34and35 readParameter34And35Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter34and35(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter36and37(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 80 00 00 give 32768.
     */
    public static ReadParameter36and37 readParameter36And37Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter36and37(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter38and39(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 00 00 80 00 give 8388608.
     */
    public static ReadParameter38and39 readParameter38And39Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter38and39(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter40and41(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 0F 00 00 00 give 15.
     */
    public static ReadParameter40and41 readParameter40And41Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter40and41(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter42and43(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = FF 00 00 00 give 255; a byte with its top bit set adds 255 here, not -1,
     * because bits are tested one at a time.
     */
    public static ReadParameter42and43 readParameter42And43Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter42and43(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter44and45(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 80 00 00 00 give 128.
     */
    public static ReadParameter44and45 readParameter44And45Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter44and45(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter46and47(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 12 34 56 78 give 0x78563412 = 2018915346.
     */
    public static ReadParameter46and47 readParameter46And47Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter46and47(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter48and49(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 01 02 03 04 give 0x04030201 = 67305985.
     */
    public static ReadParameter48and49 readParameter48And49Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter48and49(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter50and51(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = AA 00 00 00 give 170.
     */
    public static ReadParameter50and51 readParameter50And51Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter50and51(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter52and53(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 00 00 01 give 16777216.
     */
    public static ReadParameter52and53 readParameter52And53Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter52and53(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter54and55(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 05 00 00 00 give 5.
     */
    public static ReadParameter54and55 readParameter54And55Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter54and55(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter56and57(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = C8 00 00 00 give 200.
     */
    public static ReadParameter56and57 readParameter56And57Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter56and57(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter58and59(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 2C 01 00 00 give 300.
     */
    public static ReadParameter58and59 readParameter58And59Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter58and59(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter60and61(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = F4 01 00 00 give 500.
     */
    public static ReadParameter60and61 readParameter60And61Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter60and61(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter62and63(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 40 42 0F 00 give 0x000F4240 = 1000000.
     */
    public static ReadParameter62and63 readParameter62And63Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter62and63(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter64and65(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 00 80 7F give 2139095040, the bit pattern of positive infinity as a float.
     */
    public static ReadParameter64and65 readParameter64And65Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter64and65(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter66and67(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 00 00 80 FF give -8388608, the bit pattern of negative infinity as a float.
     */
    public static ReadParameter66and67 readParameter66And67Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter66and67(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter68and69(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * A 7-byte array fails with ArrayIndexOutOfBoundsException when the second read reaches bit
     * 56; bytes past index 7 are ignored.
     */
    public static ReadParameter68and69 readParameter68And69Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter68and69(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter70and71(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 01 00 00 00 give 1.
     */
    public static ReadParameter70and71 readParameter70And71Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter70and71(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter72and73(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 01 00 00 give 256.
     */
    public static ReadParameter72and73 readParameter72And73Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter72and73(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter74and75(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = FF FF FF FF give -1.
     */
    public static ReadParameter74and75 readParameter74And75Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter74and75(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter76and77(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 00 00 80 give -2147483648.
     */
    public static ReadParameter76and77 readParameter76And77Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter76and77(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter78and79(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = E8 03 00 00 give 1000.
     */
    public static ReadParameter78and79 readParameter78And79Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter78and79(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter80and81(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 10 27 00 00 give 10000.
     */
    public static ReadParameter80and81 readParameter80And81Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter80and81(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter82and83(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 9C FF FF FF give -100.
     */
    public static ReadParameter82and83 readParameter82And83Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter82and83(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter84and85(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 00 80 3F give 1065353216, the bit pattern of 1.0f.
     */
    public static ReadParameter84and85 readParameter84And85Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter84and85(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter86and87(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 64 00 00 00 give 100.
     */
    public static ReadParameter86and87 readParameter86And87Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter86and87(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter88and89(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 05 00 00 00 give 5.
     */
    public static ReadParameter88and89 readParameter88And89Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter88and89(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter90and91(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 00 00 01 00 give 65536.
     */
    public static ReadParameter90and91 readParameter90And91Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter90and91(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter92and93(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = FE FF FF FF give -2.
     */
    public static ReadParameter92and93 readParameter92And93Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter92and93(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter94and95(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 2C 01 00 00 give 300.
     */
    public static ReadParameter94and95 readParameter94And95Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter94and95(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter96and97(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 00 00 40 give 1073741824.
     */
    public static ReadParameter96and97 readParameter96And97Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter96and97(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter98and99(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = C8 00 00 00 give 200.
     */
    public static ReadParameter98and99 readParameter98And99Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter98and99(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter100and101(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 0F 00 00 00 give 15.
     */
    public static ReadParameter100and101 readParameter100And101Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter100and101(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter102and103(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 00 80 00 00 give 32768.
     */
    public static ReadParameter102and103 readParameter102And103Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter102and103(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter104and105(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 01 02 03 04 give 67305985.
     */
    public static ReadParameter104and105 readParameter104And105Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter104and105(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter106and107(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = F4 01 00 00 give 500.
     */
    public static ReadParameter106and107 readParameter106And107Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter106and107(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter108and109(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = FF FF FF 7F give 2147483647.
     */
    public static ReadParameter108and109 readParameter108And109Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter108and109(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter110and111(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 80 00 00 00 give 128.
     */
    public static ReadParameter110and111 readParameter110And111Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter110and111(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter112and113(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 4..7 = 00 00 C8 42 give 1120403456, the bit pattern of 100.0f.
     */
    public static ReadParameter112and113 readParameter112And113Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter112and113(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter114and115(
        int firstParameterValue, int secondParameterValue) {}

    /**
     * Bytes 0..3 = 12 34 56 78 give 2018915346.
     */
    public static ReadParameter114and115 readParameter114And115Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter114and115(
            firstParameterValue, secondParameterValue);
    }

  /**
   * The records in this run share the pair-of-ints shape of ReadParameter0and1 and are filled by
   * the unpackers that follow the run.
   */
  public record ReadParameter116and117(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter118and119(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter120and121(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter122and123(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter124and125(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter126and127(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter128and129(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter130and131(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter132and133(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter134and135(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter136and137(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter138and139(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter140and141(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter142and143(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter144and145(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter146and147(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter148and149(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter150and151(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter152and153(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter154and155(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter156and157(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter158and159(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter160and161(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter162and163(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter164and165(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter166and167(int firstParameterValue, int secondParameterValue) {}
  /**
   * Same pair-of-ints shape; filled by readParameter168And169Unpack.
   */
  public record ReadParameter168and169(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter170and171(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter172and173(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter174and175(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter176and177(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter178and179(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter180and181(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter182and183(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter184and185(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter186and187(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter188and189(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter190and191(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter192and193(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter194and195(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter196and197(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter198and199(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter200and201(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter202and203(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter204and205(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter206and207(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter208and209(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter210and211(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter212and213(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter214and215(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter216and217(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter218and219(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter220and221(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter222and223(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter224and225(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter226and227(int firstParameterValue, int secondParameterValue) {}
  /**
   * Same pair-of-ints shape; filled by readParameter228And229Unpack.
   */
  public record ReadParameter228and229(int firstParameterValue, int secondParameterValue) {}

  /**
   * The (int) casts change nothing, since unpackIntBits already returns int; bytes 0..3 = 01 00 00
   * 00 give 1.
   */
  public static ReadParameter116and117 readParameter116And117Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter116and117(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = FF FF FF FF give -1.
   */
  public static ReadParameter118and119 readParameter118And119Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter118and119(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 80 3F give 1065353216.
   */
  public static ReadParameter120and121 readParameter120And121Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter120and121(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 64 00 00 00 give 100.
   */
  public static ReadParameter122and123 readParameter122And123Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter122and123(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 00 80 give -2147483648.
   */
  public static ReadParameter124and125 readParameter124And125Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter124and125(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 10 27 00 00 give 10000.
   */
  public static ReadParameter126and127 readParameter126And127Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter126and127(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = E8 03 00 00 give 1000.
   */
  public static ReadParameter128and129 readParameter128And129Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter128and129(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 9C FF FF FF give -100.
   */
  public static ReadParameter130and131 readParameter130And131Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter130and131(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 01 00 00 give 256.
   */
  public static ReadParameter132and133 readParameter132And133Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter132and133(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 01 00 give 65536.
   */
  public static ReadParameter134and135 readParameter134And135Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter134and135(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = FF FF FF 7F give 2147483647.
   */
  public static ReadParameter136and137 readParameter136And137Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter136and137(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 02 00 00 00 give 2.
   */
  public static ReadParameter138and139 readParameter138And139Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter138and139(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 20 41 give 1092616192, the bit pattern of 10.0f.
   */
  public static ReadParameter140and141 readParameter140And141Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter140and141(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 00 3F give 1056964608, the bit pattern of 0.5f.
   */
  public static ReadParameter142and143 readParameter142And143Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter142and143(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = FF 00 00 00 give 255.
   */
  public static ReadParameter144and145 readParameter144And145Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter144and145(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 80 00 00 00 give 128.
   */
  public static ReadParameter146and147 readParameter146And147Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter146and147(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 2C 01 00 00 give 300.
   */
  public static ReadParameter148and149 readParameter148And149Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter148and149(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = C8 00 00 00 give 200.
   */
  public static ReadParameter150and151 readParameter150And151Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter150and151(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 05 00 00 00 give 5.
   */
  public static ReadParameter152and153 readParameter152And153Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter152and153(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 0F 00 00 00 give 15.
   */
  public static ReadParameter154and155 readParameter154And155Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter154and155(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 40 42 0F 00 give 1000000.
   */
  public static ReadParameter156and157 readParameter156And157Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter156and157(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 80 00 00 give 32768.
   */
  public static ReadParameter158and159 readParameter158And159Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter158and159(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = FE FF FF FF give -2.
   */
  public static ReadParameter160and161 readParameter160And161Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter160and161(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 80 00 give 8388608.
   */
  public static ReadParameter162and163 readParameter162And163Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter162and163(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 01 02 03 04 give 67305985.
   */
  public static ReadParameter164and165 readParameter164And165Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter164and165(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 12 34 56 78 give 2018915346.
   */
  public static ReadParameter166and167 readParameter166And167Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter166and167(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = AA 00 00 00 give 170.
   */
  public static ReadParameter168and169 readParameter168And169Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter168and169(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 00 01 give 16777216.
   */
  public static ReadParameter170and171 readParameter170And171Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter170and171(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = F4 01 00 00 give 500.
   */
  public static ReadParameter172and173 readParameter172And173Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter172and173(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 80 BF give -1082130432.
   */
  public static ReadParameter174and175 readParameter174And175Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter174and175(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 C8 42 give 1120403456.
   */
  public static ReadParameter176and177 readParameter176And177Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter176and177(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 00 40 give 1073741824.
   */
  public static ReadParameter178and179 readParameter178And179Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter178and179(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 80 7F give 2139095040.
   */
  public static ReadParameter180and181 readParameter180And181Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter180and181(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 80 FF give -8388608.
   */
  public static ReadParameter182and183 readParameter182And183Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter182and183(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 64 00 00 00 give 100.
   */
  public static ReadParameter184and185 readParameter184And185Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter184and185(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = E8 03 00 00 give 1000.
   */
  public static ReadParameter186and187 readParameter186And187Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter186and187(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 10 27 00 00 give 10000.
   */
  public static ReadParameter188and189 readParameter188And189Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter188and189(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 01 00 00 00 give 1.
   */
  public static ReadParameter190and191 readParameter190And191Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter190and191(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 01 00 00 give 256.
   */
  public static ReadParameter192and193 readParameter192And193Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter192and193(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = FF FF FF FF give -1.
   */
  public static ReadParameter194and195 readParameter194And195Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter194and195(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 9C FF FF FF give -100.
   */
  public static ReadParameter196and197 readParameter196And197Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter196and197(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 01 00 give 65536.
   */
  public static ReadParameter198and199 readParameter198And199Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter198and199(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 02 00 00 00 give 2.
   */
  public static ReadParameter200and201 readParameter200And201Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter200and201(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 00 80 give -2147483648.
   */
  public static ReadParameter202and203 readParameter202And203Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter202and203(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 0F 00 00 00 give 15.
   */
  public static ReadParameter204and205 readParameter204And205Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter204and205(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = FF FF FF 7F give 2147483647.
   */
  public static ReadParameter206and207 readParameter206And207Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter206and207(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = C8 00 00 00 give 200.
   */
  public static ReadParameter208and209 readParameter208And209Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter208and209(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 2C 01 00 00 give 300.
   */
  public static ReadParameter210and211 readParameter210And211Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter210and211(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 80 00 00 00 give 128.
   */
  public static ReadParameter212and213 readParameter212And213Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter212and213(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = FF 00 00 00 give 255.
   */
  public static ReadParameter214and215 readParameter214And215Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter214and215(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 00 3F give 1056964608.
   */
  public static ReadParameter216and217 readParameter216And217Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter216and217(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 20 41 give 1092616192.
   */
  public static ReadParameter218and219 readParameter218And219Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter218and219(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 80 3F give 1065353216.
   */
  public static ReadParameter220and221 readParameter220And221Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter220and221(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 05 00 00 00 give 5.
   */
  public static ReadParameter222and223 readParameter222And223Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter222and223(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 80 00 00 give 32768.
   */
  public static ReadParameter224and225 readParameter224And225Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter224and225(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 40 42 0F 00 give 1000000.
   */
  public static ReadParameter226and227 readParameter226And227Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter226and227(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 01 02 03 04 give 67305985; bytes past index 7 are never read.
   */
  public static ReadParameter228and229 readParameter228And229Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter228and229(firstParameterValue, secondParameterValue);
  }

  /**
   * Write-parameter records share the pair-of-ints shape of the read records; each component is
   * the raw 32-bit pattern from bytes 0..3 or 4..7.
   */
  public static record WriteParameter88and89(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter90and91(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter92and93(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter94and95(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter96and97(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter98and99(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter100and101(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter102and103(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter104and105(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter106and107(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter108and109(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter110and111(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter112and113(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter114and115(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter116and117(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter118and119(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter120and121(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter122and123(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter124and125(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter126and127(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter128and129(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter130and131(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter132and133(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter134and135(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter136and137(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter138and139(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter140and141(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter142and143(int firstParameterValue, int secondParameterValue) {}
  /**
   * Same pair-of-ints shape; filled by writeParameter144And145Unpack.
   */
  public static record WriteParameter144and145(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter146and147(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter148and149(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter150and151(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter152and153(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter154and155(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter156and157(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter158and159(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter160and161(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter162and163(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter164and165(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter166and167(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter168and169(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter170and171(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter172and173(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter174and175(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter176and177(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter178and179(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter180and181(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter182and183(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter184and185(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter186and187(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter188and189(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter190and191(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter192and193(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter194and195(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter196and197(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter198and199(int firstParameterValue, int secondParameterValue) {}
  /**
   * Same pair-of-ints shape; filled by writeParameter200And201Unpack.
   */
  public static record WriteParameter200and201(int firstParameterValue, int secondParameterValue) {}

  /**
   * Same two little-endian 32-bit reads as the read-parameter unpackers; bytes 0..3 = 01 00 00 00
   * give 1.
   */
  public static WriteParameter88and89 writeParameter88And89Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter88and89(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = FF FF FF FF give -1.
   */
  public static WriteParameter90and91 writeParameter90And91Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter90and91(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 80 3F give 1065353216, the bit pattern of 1.0f.
   */
  public static WriteParameter92and93 writeParameter92And93Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter92and93(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 64 00 00 00 give 100.
   */
  public static WriteParameter94and95 writeParameter94And95Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter94and95(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 00 80 give -2147483648.
   */
  public static WriteParameter96and97 writeParameter96And97Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter96and97(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = E8 03 00 00 give 1000.
   */
  public static WriteParameter98and99 writeParameter98And99Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter98and99(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 10 27 00 00 give 10000.
   */
  public static WriteParameter100and101 writeParameter100And101Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter100and101(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 9C FF FF FF give -100.
   */
  public static WriteParameter102and103 writeParameter102And103Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter102and103(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 01 00 00 give 256.
   */
  public static WriteParameter104and105 writeParameter104And105Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter104and105(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 01 00 give 65536.
   */
  public static WriteParameter106and107 writeParameter106And107Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter106and107(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = FF FF FF 7F give 2147483647.
   */
  public static WriteParameter108and109 writeParameter108And109Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter108and109(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 02 00 00 00 give 2.
   */
  public static WriteParameter110and111 writeParameter110And111Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter110and111(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 20 41 give 1092616192.
   */
  public static WriteParameter112and113 writeParameter112And113Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter112and113(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 00 3F give 1056964608.
   */
  public static WriteParameter114and115 writeParameter114And115Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter114and115(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = FF 00 00 00 give 255.
   */
  public static WriteParameter116and117 writeParameter116And117Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter116and117(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 80 00 00 00 give 128.
   */
  public static WriteParameter118and119 writeParameter118And119Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter118and119(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 2C 01 00 00 give 300.
   */
  public static WriteParameter120and121 writeParameter120And121Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter120and121(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = C8 00 00 00 give 200.
   */
  public static WriteParameter122and123 writeParameter122And123Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter122and123(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 05 00 00 00 give 5.
   */
  public static WriteParameter124and125 writeParameter124And125Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter124and125(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 0F 00 00 00 give 15.
   */
  public static WriteParameter126and127 writeParameter126And127Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter126and127(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 40 42 0F 00 give 1000000.
   */
  public static WriteParameter128and129 writeParameter128And129Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter128and129(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 80 00 00 give 32768.
   */
  public static WriteParameter130and131 writeParameter130And131Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter130and131(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = FE FF FF FF give -2.
   */
  public static WriteParameter132and133 writeParameter132And133Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter132and133(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 80 00 give 8388608.
   */
  public static WriteParameter134and135 writeParameter134And135Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter134and135(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 01 02 03 04 give 67305985.
   */
  public static WriteParameter136and137 writeParameter136And137Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter136and137(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 12 34 56 78 give 2018915346.
   */
  public static WriteParameter138and139 writeParameter138And139Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter138and139(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = AA 00 00 00 give 170.
   */
  public static WriteParameter140and141 writeParameter140And141Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter140and141(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 00 01 give 16777216.
   */
  public static WriteParameter142and143 writeParameter142And143Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter142and143(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = F4 01 00 00 give 500.
   */
  public static WriteParameter144and145 writeParameter144And145Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter144and145(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 80 BF give -1082130432.
   */
  public static WriteParameter146and147 writeParameter146And147Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter146and147(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 C8 42 give 1120403456.
   */
  public static WriteParameter148and149 writeParameter148And149Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter148and149(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 00 40 give 1073741824.
   */
  public static WriteParameter150and151 writeParameter150And151Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter150and151(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 80 7F give 2139095040.
   */
  public static WriteParameter152and153 writeParameter152And153Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter152and153(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 80 FF give -8388608.
   */
  public static WriteParameter154and155 writeParameter154And155Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter154and155(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 64 00 00 00 give 100.
   */
  public static WriteParameter156and157 writeParameter156And157Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter156and157(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = E8 03 00 00 give 1000.
   */
  public static WriteParameter158and159 writeParameter158And159Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter158and159(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 10 27 00 00 give 10000.
   */
  public static WriteParameter160and161 writeParameter160And161Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter160and161(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 01 00 00 00 give 1.
   */
  public static WriteParameter162and163 writeParameter162And163Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter162and163(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 01 00 00 give 256.
   */
  public static WriteParameter164and165 writeParameter164And165Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter164and165(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = FF FF FF FF give -1.
   */
  public static WriteParameter166and167 writeParameter166And167Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter166and167(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 9C FF FF FF give -100.
   */
  public static WriteParameter168and169 writeParameter168And169Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter168and169(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 01 00 give 65536.
   */
  public static WriteParameter170and171 writeParameter170And171Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter170and171(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 02 00 00 00 give 2.
   */
  public static WriteParameter172and173 writeParameter172And173Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter172and173(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 00 80 give -2147483648.
   */
  public static WriteParameter174and175 writeParameter174And175Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter174and175(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 0F 00 00 00 give 15.
   */
  public static WriteParameter176and177 writeParameter176And177Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter176and177(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = FF FF FF 7F give 2147483647.
   */
  public static WriteParameter178and179 writeParameter178And179Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter178and179(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = C8 00 00 00 give 200.
   */
  public static WriteParameter180and181 writeParameter180And181Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter180and181(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 2C 01 00 00 give 300.
   */
  public static WriteParameter182and183 writeParameter182And183Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter182and183(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 80 00 00 00 give 128.
   */
  public static WriteParameter184and185 writeParameter184And185Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter184and185(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = FF 00 00 00 give 255.
   */
  public static WriteParameter186and187 writeParameter186And187Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter186and187(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 00 3F give 1056964608.
   */
  public static WriteParameter188and189 writeParameter188And189Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter188and189(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 00 00 20 41 give 1092616192.
   */
  public static WriteParameter190and191 writeParameter190And191Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter190and191(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 00 80 3F give 1065353216.
   */
  public static WriteParameter192and193 writeParameter192And193Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter192and193(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 05 00 00 00 give 5.
   */
  public static WriteParameter194and195 writeParameter194And195Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter194and195(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 00 80 00 00 give 32768.
   */
  public static WriteParameter196and197 writeParameter196And197Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter196and197(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 4..7 = 40 42 0F 00 give 1000000.
   */
  public static WriteParameter198and199 writeParameter198And199Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter198and199(firstParameterValue, secondParameterValue);
  }

  /**
   * Bytes 0..3 = 01 02 03 04 give 67305985.
   */
  public static WriteParameter200and201 writeParameter200And201Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter200and201(firstParameterValue, secondParameterValue);
  }
    /**
     * Pair-of-ints records for the remaining write frames; each is filled by its
     * writeParameter*Unpack method below.
     */
    public static record WriteParameter202and203(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter204and205(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter206and207(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter208and209(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter210and211(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter212and213(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter214and215(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter216and217(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter218and219(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter220and221(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter222and223(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter224and225(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter226and227(int firstParameterValue, int secondParameterValue) {}

    /**
     * Same pair-of-ints shape; filled by writeParameter228And229Unpack.
     */
    public static record WriteParameter228and229(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter230and231(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter232and233(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter234and235(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter236and237(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter238and239(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter240and241(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter242and243(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter244and245(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter246and247(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter248and249(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter250and251(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter252and253(int firstParameterValue, int secondParameterValue) {}

    /**
     * Same pair-of-ints shape, for the last pair of the 0..255 parameter range.
     */
    public static record WriteParameter254and255(int firstParameterValue, int secondParameterValue) {}

    /**
     * The follower start request has no payload, so its record has no components.
     */
    public static record StartFollowerMode() {}

    /**
     * status is one unsigned byte, 0..255, from byte 0 of the response.
     */
    public static record StartFollowerModeResponse(int status) {}

    public static record StopFollowerMode() {}

    /**
     * The stop response carries no payload, unlike the start response.
     */
    public static record StopFollowerModeResponse() {}

    public static record EnterSWDLCANBootloader() {}

    /**
     * magicNumber is the raw 16-bit value from bytes 0..1.
     */
    public static record PersistParameters(int magicNumber) {}

    /**
     * Same two 32-bit reads; bytes 0..3 = 12 34 56 78 give 2018915346.
     */
    public static WriteParameter202and203 writeParameter202And203Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter202and203(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = AA 00 00 00 give 170.
     */
    public static WriteParameter204and205 writeParameter204And205Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter204and205(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = 00 00 00 01 give 16777216.
     */
    public static WriteParameter206and207 writeParameter206And207Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter206and207(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = F4 01 00 00 give 500.
     */
    public static WriteParameter208and209 writeParameter208And209Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter208and209(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = 00 00 80 BF give -1082130432.
     */
    public static WriteParameter210and211 writeParameter210And211Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter210and211(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = 00 00 C8 42 give 1120403456.
     */
    public static WriteParameter212and213 writeParameter212And213Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter212and213(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = 00 00 00 40 give 1073741824.
     */
    public static WriteParameter214and215 writeParameter214And215Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter214and215(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = 00 00 80 7F give 2139095040.
     */
    public static WriteParameter216and217 writeParameter216And217Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter216and217(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = 00 00 80 FF give -8388608.
     */
    public static WriteParameter218and219 writeParameter218And219Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter218and219(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = 64 00 00 00 give 100.
     */
    public static WriteParameter220and221 writeParameter220And221Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter220and221(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = E8 03 00 00 give 1000.
     */
    public static WriteParameter222and223 writeParameter222And223Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter222and223(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = 10 27 00 00 give 10000.
     */
    public static WriteParameter224and225 writeParameter224And225Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter224and225(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = 01 00 00 00 give 1.
     */
    public static WriteParameter226and227 writeParameter226And227Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter226and227(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = 00 01 00 00 give 256.
     */
    public static WriteParameter228and229 writeParameter228And229Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter228and229(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = FF FF FF FF give -1.
     */
    public static WriteParameter230and231 writeParameter230And231Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter230and231(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = 9C FF FF FF give -100.
     */
    public static WriteParameter232and233 writeParameter232And233Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter232and233(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = 00 00 01 00 give 65536.
     */
    public static WriteParameter234and235 writeParameter234And235Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter234and235(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = 02 00 00 00 give 2.
     */
    public static WriteParameter236and237 writeParameter236And237Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter236and237(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = 00 00 00 80 give -2147483648.
     */
    public static WriteParameter238and239 writeParameter238And239Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter238and239(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = 0F 00 00 00 give 15.
     */
    public static WriteParameter240and241 writeParameter240And241Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter240and241(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = FF FF FF 7F give 2147483647.
     */
    public static WriteParameter242and243 writeParameter242And243Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter242and243(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = C8 00 00 00 give 200.
     */
    public static WriteParameter244and245 writeParameter244And245Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter244and245(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = 2C 01 00 00 give 300.
     */
    public static WriteParameter246and247 writeParameter246And247Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter246and247(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = 80 00 00 00 give 128.
     */
    public static WriteParameter248and249 writeParameter248And249Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter248and249(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = FF 00 00 00 give 255.
     */
    public static WriteParameter250and251 writeParameter250And251Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter250and251(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 4..7 = 00 00 00 3F give 1056964608.
     */
    public static WriteParameter252and253 writeParameter252And253Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter252and253(firstParameterValue, secondParameterValue);
    }

    /**
     * Bytes 0..3 = 00 00 20 41 give 1092616192; like the others, it needs 8 bytes, matching
     * WRITE_PARAMETER_254_AND_255_LENGTH.
     */
    public static WriteParameter254and255 writeParameter254And255Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter254and255(firstParameterValue, secondParameterValue);
    }

    /**
     * Never reads data, matching START_FOLLOWER_MODE_LENGTH 0.
     */
    public static StartFollowerMode startFollowerModeUnpack(byte[] data) {
        return new StartFollowerMode();
    }

    /**
     * Reads only byte 0, so the 1-byte payload of START_FOLLOWER_MODE_RESPONSE_LENGTH is enough; a
     * byte of 0x80 gives 128.
     */
    public static StartFollowerModeResponse startFollowerModeResponseUnpack(byte[] data) {
        int status = unpackIntBits(data, 0, 8);
        return new StartFollowerModeResponse(status);
    }

    /**
     * Never reads data, matching STOP_FOLLOWER_MODE_LENGTH 0.
     */
    public static StopFollowerMode stopFollowerModeUnpack(byte[] data) {
        return new StopFollowerMode();
    }

    /**
     * Never reads data, matching STOP_FOLLOWER_MODE_RESPONSE_LENGTH 0.
     */
    public static StopFollowerModeResponse stopFollowerModeResponseUnpack(byte[] data) {
        return new StopFollowerModeResponse();
    }

    /**
     * Never reads data, matching ENTER_SWDL_CAN_BOOTLOADER_LENGTH 0.
     */
    public static EnterSWDLCANBootloader enterSWDLCANBootloaderUnpack(byte[] data) {
        return new EnterSWDLCANBootloader();
    }

    /**
     * Bytes 0..1 little-endian; bytes 34 12 give 4660.
     */
    public static PersistParameters persistParametersUnpack(byte[] data) {
        int magicNumber = unpackIntBits(data, 0, 16);
        return new PersistParameters(magicNumber);
    }

    /**
     * Reads length bits starting at absolute bit startBit, where bit k is bit k%8 of byte k/8, and
     * places source bit startBit+i at result bit i, so multi-byte fields come out little-endian.
     * It never sign-extends: a 16-bit field of FF FF gives 65535, and only a 32-bit slice can be
     * negative. Callers here pass lengths of at most 32. Length 0 returns 0 without reading; a
     * slice running past the array throws ArrayIndexOutOfBoundsException.
     */
    private static int unpackIntBits(byte[] data, int startBit, int length) {
        int result = 0;
        // Splits the absolute start into a byte index and a bit offset; startBit 50 gives byte 6,
        // bit 2.
        int currentByte = startBit / 8;
        int bitWithinByte = startBit % 8;
        for (int i = 0; i < length; i++) {
            byte b = data[currentByte];
            // The byte is sign-extended when promoted to int, but the mask covers only bit
            // positions 0..7, so bit 7 of a negative byte still tests correctly; 0x80 tests true
            // at bitWithinByte 7.
            int thisBit = (b & (1 << bitWithinByte)) != 0 ? 1 : 0;
            // For startBit 10, length 3 and byte 1 = 0x1C, the walk starts at byte 1, bit 2; bits
            // 2, 3 and 4 are all set, giving 0b111 = 7.
            result |= (thisBit << i);
            bitWithinByte++;
            // Moving to bit 0 of the next byte after bit 7 lets a field cross byte boundaries, as
            // the 12-bit voltage and current fields of Status0 do.
            if (bitWithinByte == 8) {
                bitWithinByte = 0;
                currentByte++;
            }
        }
        return result;
    }

    /**
     * Same bit walk as unpackIntBits but accumulating into a long, so a 64-bit slice fits; it
     * serves the SWDL payloads and the secondary heartbeat bitfield, and a 64-bit slice is
     * negative when bit 63 of the frame is set.
     */
    private static long unpackLongBits(byte[] data, int startBit, int length) {
        long result = 0;
        int currentByte = startBit / 8;
        int bitWithinByte = startBit % 8;
        for (int i = 0; i < length; i++) {
            byte b = data[currentByte];
            // thisBit is a long so the shift below runs in 64-bit arithmetic; Java masks an int
            // shift distance to 0..31, so an int bit shifted by 40 would land at bit 8 instead.
            long thisBit = (b & (1 << bitWithinByte)) != 0 ? 1 : 0;
            result |= (thisBit << i);
            bitWithinByte++;
            if (bitWithinByte == 8) {
                bitWithinByte = 0;
                currentByte++;
            }
        }
        return result;
    }

    /**
     * Declared after status1Unpack, which Java allows for nested types; its component order fixes
     * the positional arguments there. The three int components range 0..255 for the two reserved
     * bytes and 0..32767 for the 15-bit reserved field.
     */
    public static record Status1(boolean otherFault, boolean motorTypeFault, boolean sensorFault, boolean cANFault, boolean temperatureFault, boolean dRVFault, boolean eSCEEPROMFault, boolean firmwareFault, int reservedActives, boolean brownoutWarning, boolean overcurrentWarning, boolean eSCEEPROMWarning, boolean extEEPROMWarning, boolean sensorWarning, boolean stallWarning, boolean hasResetWarning, boolean otherWarning, boolean otherStickyFault, boolean motorTypeStickyFault, boolean sensorStickyFault, boolean cANStickyFault, boolean temperatureStickyFault, boolean dRVStickyFault, boolean eSCEEPROMStickyFault, boolean firmwareStickyFault, int reservedStickies, boolean brownoutStickyWarning, boolean overcurrentStickyWarning, boolean eSCEEPROMStickyWarning, boolean extEEPROMStickyWarning, boolean sensorStickyWarning, boolean stallStickyWarning, boolean hasResetStickyWarning, boolean otherStickyWarning, boolean isFollower, int reserved) {}
}
