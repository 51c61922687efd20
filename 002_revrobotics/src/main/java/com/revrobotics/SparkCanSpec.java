package com.revrobotics;

// Public constants that give the CAN frame identifiers used for setpoints, status, parameters
// and firmware update messages.
public class SparkCanSpec {
  public static final int LEGACY_STATUS_0_FRAME_ID = 0x02051800;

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
  public static final int UNIQUE_ID_BROADCAST_FRAME_ID = 0x0205BC00;

  public static final int VELOCITY_SETPOINT_FRAME_ID = 0x02050000;
  public static final int DUTY_CYCLE_SETPOINT_FRAME_ID = 0x02050080;
  public static final int SMART_VELOCITY_SETPOINT_FRAME_ID = 0x020500C0;
  public static final int POSITION_SETPOINT_FRAME_ID = 0x02050100;
  public static final int VOLTAGE_SETPOINT_FRAME_ID = 0x02050140;
  public static final int CURRENT_SETPOINT_FRAME_ID = 0x02050180;
  public static final int SMART_MOTION_SETPOINT_FRAME_ID = 0x020501C0;
  public static final int MAXMOTION_POSITION_SETPOINT_FRAME_ID = 0x02050200;
  public static final int MAXMOTION_VELOCITY_SETPOINT_FRAME_ID = 0x02050240;

  public static final int SET_STATUSES_ENABLED_FRAME_ID = 0x02050400;
  public static final int SET_STATUSES_ENABLED_RESPONSE_FRAME_ID = 0x02050440;

  public static final int PERSIST_PARAMETERS_RESPONSE_FRAME_ID = 0x02050500;

  public static final int RESET_SAFE_PARAMETERS_FRAME_ID = 0x02050540;
  public static final int RESET_SAFE_PARAMETERS_RESPONSE_FRAME_ID = 0x02050580;

  public static final int COMPLETE_FACTORY_RESET_FRAME_ID = 0x020505C0;
  public static final int COMPLETE_FACTORY_RESET_RESPONSE_FRAME_ID = 0x02050600;

  public static final int CLEAR_FAULTS_FRAME_ID = 0x02051B80;

  public static final int IDENTIFY_UNIQUE_SPARK_FRAME_ID = 0x02051D80;
  public static final int IDENTIFY_FRAME_ID = 0x02051DC0;

  public static final int NACK_FRAME_ID = 0x02052000;
  public static final int ACK_FRAME_ID = 0x02052040;

  public static final int LED_SYNC_FRAME_ID = 0x020524C0;
  public static final int SET_CAN_ID_FRAME_ID = 0x02052540;
  public static final int GET_FIRMWARE_VERSION_FRAME_ID = 0x02052600;

  public static final int SWDL_DATA_FRAME_ID = 0x02052700;
  public static final int SWDL_CHECKSUM_FRAME_ID = 0x02052740;
  public static final int SWDL_RETRANSMIT_FRAME_ID = 0x02052780;

  public static final int SET_PRIMARY_ENCODER_POSITION_FRAME_ID = 0x02052800;
  public static final int SET_I_ACCUMULATION_FRAME_ID = 0x02052880;
  public static final int SET_ANALOG_POSITION_FRAME_ID = 0x020528C0;
  public static final int SET_EXT_OR_ALT_ENCODER_POSITION_FRAME_ID = 0x02052900;
  public static final int SET_DUTY_CYCLE_POSITION_FRAME_ID = 0x02052940;

  public static final int SECONDARY_HEARTBEAT_FRAME_ID = 0x02052C80;

  public static final int USB_ONLY_IDENTIFY_FRAME_ID = 0x02052CC0;
  public static final int USB_ONLY_ENTER_DFU_BOOTLOADER_FRAME_ID = 0x02052D00;

  public static final int GET_TEMPERATURES_FRAME_ID = 0x02053000;
  public static final int GET_MOTOR_INTERFACE_FRAME_ID = 0x02053140;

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

  public static final int PARAMETER_WRITE_FRAME_ID = 0x02053800;
  public static final int PARAMETER_WRITE_RESPONSE_FRAME_ID = 0x02053840;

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
}
