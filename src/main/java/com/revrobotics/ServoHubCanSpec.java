/*
 * Describes the CAN message set of a six-channel servo hub and turns received payload bytes into
 * typed values. Each message has a frame ID constant, a payload length constant, a record holding
 * its fields, and a static unpack method that reads those fields out of a byte array. Single-bit
 * flags come from direct masks on one byte. Wider fields come from unpackIntBits or
 * unpackLongBits, which number bits least-significant first within each byte and take bytes in
 * array order. The per-field Decode methods then turn a raw integer into a double by a fixed scale
 * factor. Nothing is stored between calls, so the methods can be called in any order.
 */
package com.revrobotics;

/**
 * Holds only static constants and static methods, and is linked by name: each *_FRAME_ID has a
 * *_LENGTH, a record and an unpack method with the same stem. The unpack methods never compare the
 * array length with the *_LENGTH constants. An array shorter than the bytes a method reads ends in
 * ArrayIndexOutOfBoundsException, and bytes past the last field read are ignored.
 */
public class ServoHubCanSpec {
  /* Frame IDs */
  public static final int BOOTLOADER_0_FRAME_ID = 0x0c05b000;
  public static final int STATUS_0_FRAME_ID = 0x0c05b800;
  public static final int STATUS_1_FRAME_ID = 0x0c05b840;
  public static final int STATUS_2_FRAME_ID = 0x0c05b880;
  public static final int STATUS_3_FRAME_ID = 0x0c05b8c0;
  public static final int STATUS_4_FRAME_ID = 0x0c05b900;
  /**
   * Command IDs for the two pulse-width frames. Each pairs with a 7-byte payload carrying three
   * 16-bit widths and six flag bits, decoded by the two setServo...PulseWidthsUnpack methods
   * below.
   */
  public static final int SET_SERVO_0_TO_2_PULSE_WIDTHS_FRAME_ID = 0x0c050000;
  public static final int SET_SERVO_3_TO_5_PULSE_WIDTHS_FRAME_ID = 0x0c050040;
  public static final int SET_BANKS_PULSE_PERIOD_FRAME_ID = 0x0c050080;
  public static final int RESET_CONFIGURATION_FRAME_ID = 0x0c050100;
  public static final int SET_SERVO_MIN_PULSE_WIDTH_FRAME_ID = 0x0c050140;
  public static final int SET_SERVO_CENTER_PULSE_WIDTH_FRAME_ID = 0x0c050180;
  public static final int SET_SERVO_MAX_PULSE_WIDTH_FRAME_ID = 0x0c0501c0;
  public static final int GET_PULSE_RANGE_FRAME_ID = 0x0c050200;
  public static final int SET_DISABLE_BEHAVIOR_FRAME_ID = 0x0c050240;
  public static final int GET_DISABLE_BEHAVIOR_FRAME_ID = 0x0c050280;
  public static final int CLEAR_FAULTS_FRAME_ID = 0x0c051b80;
  public static final int IDENTIFY_FRAME_ID = 0x0c051d80;
  public static final int GET_VERSION_FRAME_ID = 0x0c052600;
  public static final int USB_CHECK_FRAME_ID = 0x0c052cc0;
  public static final int GET_HARDWARE_FAULTS_FRAME_ID = 0x0c054240;
  /**
   * Response frame IDs. Each record repeats fields of the request with the similar name above and,
   * where the layout has one, adds an 8-bit result.
   */
  public static final int SET_BANKS_PULSE_PERIOD_RESPONSE_FRAME_ID = 0x0c055080;
  public static final int RESET_CONFIGURATION_RESPONSE_FRAME_ID = 0x0c055100;
  public static final int SET_SERVO_MIN_PULSE_RESPONSE_FRAME_ID = 0x0c055140;
  public static final int SET_SERVO_CENTER_PULSE_RESPONSE_FRAME_ID = 0x0c055180;
  public static final int SET_SERVO_MAX_PULSE_RESPONSE_FRAME_ID = 0x0c0551c0;
  public static final int GET_PULSE_RANGE_RESPONSE_FRAME_ID = 0x0c055200;
  public static final int SET_DISABLE_BEHAVIOR_RESPONSE_FRAME_ID = 0x0c055240;
  public static final int SRS_ENABLE_PROGRAMMING_MODE_FRAME_ID = 0x0c055c80;
  public static final int SRS_SET_SERVO_LIMITS_FRAME_ID = 0x0c055cc0;
  public static final int SRS_SET_SERVO_DRIVE_MODE_FRAME_ID = 0x0c055d00;
  public static final int SRS_PROGRAMMING_MODE_RESPONSE_FRAME_ID = 0x0c056480;
  public static final int SRS_SET_LIMITS_RESPONSE_FRAME_ID = 0x0c0564c0;
  public static final int SRS_SET_DRIVE_MODE_RESPONSE_FRAME_ID = 0x0c056500;
  public static final int CLEAR_FAULTS_RESPONSE_FRAME_ID = 0x0c056b80;
  public static final int SET_CAN_ID_FRAME_ID = 0x0c057f80;

  /* Lengths of the defined frames */
  public static final int BOOTLOADER_0_LENGTH = 8;
  /**
   * Each length is the payload size in bytes and equals the bits the matching unpack method reads,
   * rounded up to whole bytes. Status 0 packs 10+10+10+1+1+3+1+1+3 = 40 bits, so it needs 5 bytes.
   */
  public static final int STATUS_0_LENGTH = 5;
  public static final int STATUS_1_LENGTH = 8;
  /**
   * Three 16-bit widths plus six flags plus two reserved bits make 56 bits, so 7 bytes. Status 3
   * uses the same layout for channels 3 to 5.
   */
  public static final int STATUS_2_LENGTH = 7;
  public static final int STATUS_3_LENGTH = 7;
  /**
   * Six 10-bit currents plus a 4-bit reserved field fill exactly 64 bits.
   */
  public static final int STATUS_4_LENGTH = 8;
  public static final int SET_SERVO_0_TO_2_PULSE_WIDTHS_LENGTH = 7;
  public static final int SET_SERVO_3_TO_5_PULSE_WIDTHS_LENGTH = 7;
  /**
   * A 2-bit bank field, 6 reserved bits and a 16-bit period make 24 bits. The response adds an
   * 8-bit result, which gives 4 bytes.
   */
  public static final int SET_BANKS_PULSE_PERIOD_LENGTH = 3;
  public static final int RESET_CONFIGURATION_LENGTH = 2;
  public static final int SET_SERVO_MIN_PULSE_WIDTH_LENGTH = 3;
  public static final int SET_SERVO_CENTER_PULSE_WIDTH_LENGTH = 3;
  public static final int SET_SERVO_MAX_PULSE_WIDTH_LENGTH = 3;
  /**
   * The request carries only an 8-bit channel. Its 6-byte response carries three 16-bit widths.
   */
  public static final int GET_PULSE_RANGE_LENGTH = 1;
  /**
   * A 6-bit mask, a 6-bit behavior field and 4 reserved bits make 16 bits. The response puts an
   * 8-bit result in front, which gives 3 bytes.
   */
  public static final int SET_DISABLE_BEHAVIOR_LENGTH = 2;
  public static final int GET_DISABLE_BEHAVIOR_LENGTH = 8;
  /**
   * Zero-length frames carry no payload. Their records have no components, and their unpack
   * methods never read the array.
   */
  public static final int CLEAR_FAULTS_LENGTH = 0;
  public static final int IDENTIFY_LENGTH = 0;
  public static final int GET_VERSION_LENGTH = 8;
  public static final int USB_CHECK_LENGTH = 0;
  /**
   * 21 fault flags plus a 43-bit reserved tail fill exactly 64 bits, which is why that tail is
   * read as a long.
   */
  public static final int GET_HARDWARE_FAULTS_LENGTH = 8;
  public static final int SET_BANKS_PULSE_PERIOD_RESPONSE_LENGTH = 4;
  public static final int RESET_CONFIGURATION_RESPONSE_LENGTH = 2;
  public static final int SET_SERVO_MIN_PULSE_RESPONSE_LENGTH = 4;
  public static final int SET_SERVO_CENTER_PULSE_RESPONSE_LENGTH = 4;
  public static final int SET_SERVO_MAX_PULSE_RESPONSE_LENGTH = 4;
  public static final int GET_PULSE_RANGE_RESPONSE_LENGTH = 6;
  public static final int SET_DISABLE_BEHAVIOR_RESPONSE_LENGTH = 3;
  public static final int SRS_ENABLE_PROGRAMMING_MODE_LENGTH = 1;
  /**
   * An 8-bit channel plus two 16-bit limits make 40 bits.
   */
  public static final int SRS_SET_SERVO_LIMITS_LENGTH = 5;
  public static final int SRS_SET_SERVO_DRIVE_MODE_LENGTH = 2;
  public static final int SRS_PROGRAMMING_MODE_RESPONSE_LENGTH = 1;
  public static final int SRS_SET_LIMITS_RESPONSE_LENGTH = 2;
  public static final int SRS_SET_DRIVE_MODE_RESPONSE_LENGTH = 2;
  public static final int CLEAR_FAULTS_RESPONSE_LENGTH = 0;
  public static final int SET_CAN_ID_LENGTH = 1;

  /**
   * Moves val up by shift bits and keeps only the mask bits of a single byte, giving one field's
   * contribution to one payload byte. For example, packLeftShift(0x3, 6, 0xc0) = 0xc0. The final &
   * 0xff drops anything shifted past bit 7 even when the mask is wider.
   */
  private static int packLeftShift(int val, int shift, int mask) {
    return (val << shift) & mask & 0xff;
  }
  /**
   * For a field spanning bytes, shifts val down so a higher slice lands in bits 0-7. For example,
   * packRightShift(0x234, 8, 0x03) = 0x02, the upper two bits of a 10-bit value.
   */
  private static int packRightShift(int val, int shift, int mask) {
    return (val >> shift) & mask & 0xff;
  }
  /**
   * Works the other way from the pack helpers: it masks the wanted bits of one payload byte, then
   * shifts them up to their place in the value, keeping 8 bits. For example,
   * unpackLeftShift8(0xff, 0, 0x3f) = 0x3f.
   */
  private static int unpackLeftShift8(int val, int shift, int mask) {
    return ((val & mask) << shift) & 0xff;
  }
  /**
   * Same as the 8-bit form but keeps 16 bits. unpackLeftShift16(0x02, 8, 0x03) = 0x200, which ORed
   * with a low byte 0x34 gives 0x234 again.
   */
  private static int unpackLeftShift16(int val, int shift, int mask) {
    return ((val & mask) << shift) & 0xffff;
  }
  /**
   * The 0xffffffff mask keeps every bit of an int, so the result is the masked and shifted value
   * as it stands, negative when bit 31 ends up set.
   */
  private static int unpackLeftShift32(int val, int shift, int mask) {
    return ((val & mask) << shift) & 0xffffffff;
  }
  /**
   * Masks first, then moves the field down to bit 0. For example, unpackRightShift8(0xc5, 6, 0xc0)
   * gives 0xc5 & 0xc0 = 0xc0, shifted right 6 to 3.
   */
  private static int unpackRightShift8(int val, int shift, int mask) {
    return ((val & mask) >> shift) & 0xff;
  }
  /**
   * Same as the 8-bit form but keeps 16 bits. For example, unpackRightShift16(0xabcd, 8, 0xff00) =
   * 0xab.
   */
  private static int unpackRightShift16(int val, int shift, int mask) {
    return ((val & mask) >> shift) & 0xffff;
  }
  /**
   * >> is an arithmetic shift. If the masked value has bit 31 set, the vacated high bits fill with
   * ones, and the 0xffffffff mask leaves them in place.
   */
  private static int unpackRightShift32(int val, int shift, int mask) {
    return ((val & mask) >> shift) & 0xffffffff;
  }

  /**
   * All four components are raw integers straight from the payload. The bootloader0 Decode methods
   * below return each as a double with scale 1.0.
   */
  public record Bootloader0(int bLMajor, int bLMinor, int productID, int rsvd) {}
  /**
   * Version and identification information
   */
  public static Bootloader0 bootloader0Unpack(byte[] bits) {
    // Reads byte 0, then byte 1, then bytes 2-3 as a little-endian 16-bit value (bytes 0x34, 0x12
    // give 0x1234), then bytes 4-7. For the 32-bit rsvd field the last bit read lands in bit 31 of
    // an int, so a payload whose byte 7 has its top bit set gives a negative rsvd.
    final int bLMajor = unpackIntBits(bits, 0, 8);
    final int bLMinor = unpackIntBits(bits, 8, 8);
    final int productID = unpackIntBits(bits, 16, 16);
    final int rsvd = unpackIntBits(bits, 32, 32);
    return new Bootloader0(bLMajor, bLMinor, productID, rsvd
                           );
  }

  /**
   * The three 10-bit readings stay unscaled integers in 0..1023 until passed to the status0 Decode
   * methods.
   */
  public record Status0(int voltage, int servoVoltage, int deviceCurrent, boolean primaryHeartbeatLock, boolean systemEnabled, int communicationMode, boolean programmingModeEnabled, boolean servoProgrammingActive, int reserved) {}
  /**
   * Status frame 0.
   */
  public static Status0 status0Unpack(byte[] bits) {
    // voltage takes payload bits 0-9: all of byte 0 plus the low two bits of byte 1. With bytes
    // 0x34, 0x02 it is 0x234 = 564, which status0VoltageDecode scales to 14.1. servoVoltage starts
    // at bit 10 and deviceCurrent at bit 20, so each one straddles a byte boundary.
    final int voltage = unpackIntBits(bits, 0, 10);
    final int servoVoltage = unpackIntBits(bits, 10, 10);
    final int deviceCurrent = unpackIntBits(bits, 20, 10);
    // Bits 30 and 31 of the payload are the top two bits of byte 3, directly above deviceCurrent's
    // bits 20-29. Masking the signed byte is enough, because sign extension does not change a test
    // against a single bit from 0x01 to 0x80.
    final boolean primaryHeartbeatLock = (bits[3] & 0x40) != 0;
    final boolean systemEnabled = (bits[3] & 0x80) != 0;
    // Bits 32-34 are the low three bits of byte 4. Bits 3 and 4 of that byte (masks 0x08, 0x10)
    // are the next two flags, and bits 5-7 are the reserved field, so byte 4 is fully used.
    final int communicationMode = unpackIntBits(bits, 32, 3);
    final boolean programmingModeEnabled = (bits[4] & 0x08) != 0;
    final boolean servoProgrammingActive = (bits[4] & 0x10) != 0;
    final int reserved = unpackIntBits(bits, 37, 3);
    return new Status0(voltage, servoVoltage, deviceCurrent, primaryHeartbeatLock, systemEnabled, communicationMode, programmingModeEnabled, servoProgrammingActive, reserved
                           );
  }

  /**
   * Two groups of 14 flags in the same order, a current group and a sticky group, each followed by
   * an 18-bit reserved field.
   */
  public record Status1(boolean regulatorPGoodFault, boolean brownout, boolean cANWarning, boolean cANBusOff, boolean hardwareFault, boolean firmwareFault, boolean hasReset, boolean channel0Overcurrent, boolean channel1Overcurrent, boolean channel2Overcurrent, boolean channel3Overcurrent, boolean channel4Overcurrent, boolean channel5Overcurrent, boolean lowBatteryFault, int reserved, boolean stickyRegulatorPGoodFault, boolean stickyBrownout, boolean stickyCANWarning, boolean stickyCANBusOff, boolean stickyHardwareFault, boolean stickyFirmwareFault, boolean stickyHasReset, boolean stickyChannel0Overcurrent, boolean stickyChannel1Overcurrent, boolean stickyChannel2Overcurrent, boolean stickyChannel3Overcurrent, boolean stickyChannel4Overcurrent, boolean stickyChannel5Overcurrent, boolean stickyLowBatteryFault, int reserved2) {}
  /**
   * Status frame 1.
   */
  public static Status1 status1Unpack(byte[] bits) {
    // The flags take payload bits 0-13 in order: bit k of byte 0 for k below 8, then bit k-8 of
    // byte 1. So channel0Overcurrent is bit 7 (mask 0x80) and channel1Overcurrent is bit 8 (byte
    // 1, mask 0x01).
    final boolean regulatorPGoodFault = (bits[0] & 0x01) != 0;
    final boolean brownout = (bits[0] & 0x02) != 0;
    final boolean cANWarning = (bits[0] & 0x04) != 0;
    final boolean cANBusOff = (bits[0] & 0x08) != 0;
    final boolean hardwareFault = (bits[0] & 0x10) != 0;
    final boolean firmwareFault = (bits[0] & 0x20) != 0;
    final boolean hasReset = (bits[0] & 0x40) != 0;
    final boolean channel0Overcurrent = (bits[0] & 0x80) != 0;
    final boolean channel1Overcurrent = (bits[1] & 0x01) != 0;
    final boolean channel2Overcurrent = (bits[1] & 0x02) != 0;
    final boolean channel3Overcurrent = (bits[1] & 0x04) != 0;
    final boolean channel4Overcurrent = (bits[1] & 0x08) != 0;
    final boolean channel5Overcurrent = (bits[1] & 0x10) != 0;
    final boolean lowBatteryFault = (bits[1] & 0x20) != 0;
    // Covers bits 14-31: the top two bits of byte 1 plus bytes 2 and 3. 18 bits fit an int without
    // reaching the sign bit.
    final int reserved = unpackIntBits(bits, 14, 18);
    // The sticky group repeats the layout of bits 0-13 exactly 32 bits higher, so bits 32-45 map
    // one to one onto the flags above. For example, stickyBrownout is bit 33 just as brownout is
    // bit 1.
    final boolean stickyRegulatorPGoodFault = (bits[4] & 0x01) != 0;
    final boolean stickyBrownout = (bits[4] & 0x02) != 0;
    final boolean stickyCANWarning = (bits[4] & 0x04) != 0;
    final boolean stickyCANBusOff = (bits[4] & 0x08) != 0;
    final boolean stickyHardwareFault = (bits[4] & 0x10) != 0;
    final boolean stickyFirmwareFault = (bits[4] & 0x20) != 0;
    final boolean stickyHasReset = (bits[4] & 0x40) != 0;
    final boolean stickyChannel0Overcurrent = (bits[4] & 0x80) != 0;
    final boolean stickyChannel1Overcurrent = (bits[5] & 0x01) != 0;
    final boolean stickyChannel2Overcurrent = (bits[5] & 0x02) != 0;
    final boolean stickyChannel3Overcurrent = (bits[5] & 0x04) != 0;
    final boolean stickyChannel4Overcurrent = (bits[5] & 0x08) != 0;
    final boolean stickyChannel5Overcurrent = (bits[5] & 0x10) != 0;
    final boolean stickyLowBatteryFault = (bits[5] & 0x20) != 0;
    // Bits 46-63 close the 8-byte frame.
    final int reserved2 = unpackIntBits(bits, 46, 18);
    return new Status1(regulatorPGoodFault, brownout, cANWarning, cANBusOff, hardwareFault, firmwareFault, hasReset, channel0Overcurrent, channel1Overcurrent, channel2Overcurrent, channel3Overcurrent, channel4Overcurrent, channel5Overcurrent, lowBatteryFault, reserved, stickyRegulatorPGoodFault, stickyBrownout, stickyCANWarning, stickyCANBusOff, stickyHardwareFault, stickyFirmwareFault, stickyHasReset, stickyChannel0Overcurrent, stickyChannel1Overcurrent, stickyChannel2Overcurrent, stickyChannel3Overcurrent, stickyChannel4Overcurrent, stickyChannel5Overcurrent, stickyLowBatteryFault, reserved2
                           );
  }

  /**
   * The pulse widths are raw 16-bit integers. The status2 Decode methods only widen them to
   * double.
   */
  public record Status2(int channel0PulseWidth, int channel1PulseWidth, int channel2PulseWidth, boolean channel0Enabled, boolean channel1Enabled, boolean channel2Enabled, boolean channel0OutOfRange, boolean channel1OutOfRange, boolean channel2OutOfRange, int reserved) {}
  /**
   * Status frame 2.
   */
  public static Status2 status2Unpack(byte[] bits) {
    // Three little-endian 16-bit widths at bytes 0-1, 2-3 and 4-5; bytes 0xdc, 0x05 give 0x05dc =
    // 1500. Byte 6 then holds three enable flags in bits 0-2, three out-of-range flags in bits
    // 3-5, and reserved payload bits 54-55.
    final int channel0PulseWidth = unpackIntBits(bits, 0, 16);
    final int channel1PulseWidth = unpackIntBits(bits, 16, 16);
    final int channel2PulseWidth = unpackIntBits(bits, 32, 16);
    final boolean channel0Enabled = (bits[6] & 0x01) != 0;
    final boolean channel1Enabled = (bits[6] & 0x02) != 0;
    final boolean channel2Enabled = (bits[6] & 0x04) != 0;
    final boolean channel0OutOfRange = (bits[6] & 0x08) != 0;
    final boolean channel1OutOfRange = (bits[6] & 0x10) != 0;
    final boolean channel2OutOfRange = (bits[6] & 0x20) != 0;
    final int reserved = unpackIntBits(bits, 54, 2);
    return new Status2(channel0PulseWidth, channel1PulseWidth, channel2PulseWidth, channel0Enabled, channel1Enabled, channel2Enabled, channel0OutOfRange, channel1OutOfRange, channel2OutOfRange, reserved
                           );
  }

  public record Status3(int channel3PulseWidth, int channel4PulseWidth, int channel5PulseWidth, boolean channel3Enabled, boolean channel4Enabled, boolean channel5Enabled, boolean channel3OutOfRange, boolean channel4OutOfRange, boolean channel5OutOfRange, int reserved) {}
  /**
   * Status frame 3.
   */
  public static Status3 status3Unpack(byte[] bits) {
    // Same byte layout as status2Unpack with the channels moved up by three: channel 3 here sits
    // where channel 0 sits in status 2, and likewise for the flags in byte 6.
    final int channel3PulseWidth = unpackIntBits(bits, 0, 16);
    final int channel4PulseWidth = unpackIntBits(bits, 16, 16);
    final int channel5PulseWidth = unpackIntBits(bits, 32, 16);
    final boolean channel3Enabled = (bits[6] & 0x01) != 0;
    final boolean channel4Enabled = (bits[6] & 0x02) != 0;
    final boolean channel5Enabled = (bits[6] & 0x04) != 0;
    final boolean channel3OutOfRange = (bits[6] & 0x08) != 0;
    final boolean channel4OutOfRange = (bits[6] & 0x10) != 0;
    final boolean channel5OutOfRange = (bits[6] & 0x20) != 0;
    final int reserved = unpackIntBits(bits, 54, 2);
    return new Status3(channel3PulseWidth, channel4PulseWidth, channel5PulseWidth, channel3Enabled, channel4Enabled, channel5Enabled, channel3OutOfRange, channel4OutOfRange, channel5OutOfRange, reserved
                           );
  }

  /**
   * Six raw 10-bit currents, each in 0..1023, scaled only by the status4 Decode methods.
   */
  public record Status4(int channel0Current, int channel1Current, int channel2Current, int channel3Current, int channel4Current, int channel5Current, int reserved) {}
  /**
   * Status frame 4.
   */
  public static Status4 status4Unpack(byte[] bits) {
    // The six readings are packed back to back with no padding, so several cross byte boundaries.
    // For example, channel3Current is bits 30-39: bits 6-7 of byte 3 become result bits 0-1 and
    // all of byte 4 becomes bits 2-9. Byte 3 = 0xc0 with byte 4 = 0x01 gives 7, which decodes to
    // 0.07.
    final int channel0Current = unpackIntBits(bits, 0, 10);
    final int channel1Current = unpackIntBits(bits, 10, 10);
    final int channel2Current = unpackIntBits(bits, 20, 10);
    final int channel3Current = unpackIntBits(bits, 30, 10);
    final int channel4Current = unpackIntBits(bits, 40, 10);
    final int channel5Current = unpackIntBits(bits, 50, 10);
    // The top nibble of byte 7, bits 60-63.
    final int reserved = unpackIntBits(bits, 60, 4);
    return new Status4(channel0Current, channel1Current, channel2Current, channel3Current, channel4Current, channel5Current, reserved
                           );
  }

  /**
   * Same bit layout as Status2: three 16-bit widths, then flags in byte 6. Where Status2 has
   * out-of-range flags, this record has power flags.
   */
  public record SetServo0to2PulseWidths(int pulseWidth0, int pulseWidth1, int pulseWidth2, boolean enableChannel0, boolean enableChannel1, boolean enableChannel2, boolean powerChannel0, boolean powerChannel1, boolean powerChannel2, int reserved) {}
  /**
   * Command to set servo pulse widths for channels 0 to 2
   */
  public static SetServo0to2PulseWidths setServo0To2PulseWidthsUnpack(byte[] bits) {
    // Reads a command payload back into its fields: widths from bytes 0-5, enable flags from bits
    // 0-2 of byte 6, power flags from bits 3-5, and bits 6-7 reserved.
    final int pulseWidth0 = unpackIntBits(bits, 0, 16);
    final int pulseWidth1 = unpackIntBits(bits, 16, 16);
    final int pulseWidth2 = unpackIntBits(bits, 32, 16);
    final boolean enableChannel0 = (bits[6] & 0x01) != 0;
    final boolean enableChannel1 = (bits[6] & 0x02) != 0;
    final boolean enableChannel2 = (bits[6] & 0x04) != 0;
    final boolean powerChannel0 = (bits[6] & 0x08) != 0;
    final boolean powerChannel1 = (bits[6] & 0x10) != 0;
    final boolean powerChannel2 = (bits[6] & 0x20) != 0;
    final int reserved = unpackIntBits(bits, 54, 2);
    return new SetServo0to2PulseWidths(pulseWidth0, pulseWidth1, pulseWidth2, enableChannel0, enableChannel1, enableChannel2, powerChannel0, powerChannel1, powerChannel2, reserved
                           );
  }

  public record SetServo3to5PulseWidths(int pulseWidth3, int pulseWidth4, int pulseWidth5, boolean enableChannel3, boolean enableChannel4, boolean enableChannel5, boolean powerChannel3, boolean powerChannel4, boolean powerChannel5, int reserved) {}
  /**
   * Command to set servo pulse widths for channels 3 to 5
   */
  public static SetServo3to5PulseWidths setServo3To5PulseWidthsUnpack(byte[] bits) {
    // Follows setServo0To2PulseWidthsUnpack for channels 3-5. Both methods read identical bit
    // positions.
    final int pulseWidth3 = unpackIntBits(bits, 0, 16);
    final int pulseWidth4 = unpackIntBits(bits, 16, 16);
    final int pulseWidth5 = unpackIntBits(bits, 32, 16);
    final boolean enableChannel3 = (bits[6] & 0x01) != 0;
    final boolean enableChannel4 = (bits[6] & 0x02) != 0;
    final boolean enableChannel5 = (bits[6] & 0x04) != 0;
    final boolean powerChannel3 = (bits[6] & 0x08) != 0;
    final boolean powerChannel4 = (bits[6] & 0x10) != 0;
    final boolean powerChannel5 = (bits[6] & 0x20) != 0;
    final int reserved = unpackIntBits(bits, 54, 2);
    return new SetServo3to5PulseWidths(pulseWidth3, pulseWidth4, pulseWidth5, enableChannel3, enableChannel4, enableChannel5, powerChannel3, powerChannel4, powerChannel5, reserved
                           );
  }

  public record SetBanksPulsePeriod(int channelBanksBitfield, int reserved, int pulsePeriod) {}
  /**
   * Configuration command to set pulse period for channel banks
   */
  public static SetBanksPulsePeriod setBanksPulsePeriodUnpack(byte[] bits) {
    // Byte 0 holds the 2-bit bank field in bits 0-1 with six reserved bits above it. The period is
    // the little-endian 16-bit value in bytes 1-2; for example, bytes 0x20, 0x4e give 0x4e20 =
    // 20000.
    final int channelBanksBitfield = unpackIntBits(bits, 0, 2);
    final int reserved = unpackIntBits(bits, 2, 6);
    final int pulsePeriod = unpackIntBits(bits, 8, 16);
    return new SetBanksPulsePeriod(channelBanksBitfield, reserved, pulsePeriod
                           );
  }

  public record ResetConfiguration(int magic) {}
  /**
   * Command to reset configuration
   */
  public static ResetConfiguration resetConfigurationUnpack(byte[] bits) {
    // Reads the whole 2-byte payload as one little-endian 16-bit value. This method only reads it
    // and never compares it with any expected value.
    final int magic = unpackIntBits(bits, 0, 16);
    return new ResetConfiguration(magic
                           );
  }

  public record SetServoMinPulseWidth(int channel, int pulseUs) {}
  /**
   * Configuration command to set a servo's minimum pulse width
   */
  public static SetServoMinPulseWidth setServoMinPulseWidthUnpack(byte[] bits) {
    // The channel is byte 0. pulseUs is bytes 1-2, little-endian, so it lies in 0..65535. The
    // center and max unpack methods below read exactly the same positions.
    final int channel = unpackIntBits(bits, 0, 8);
    final int pulseUs = unpackIntBits(bits, 8, 16);
    return new SetServoMinPulseWidth(channel, pulseUs
                           );
  }

  public record SetServoCenterPulseWidth(int channel, int pulseUs) {}
  /**
   * Configuration command to set a servo's center pulse width
   */
  public static SetServoCenterPulseWidth setServoCenterPulseWidthUnpack(byte[] bits) {
    // Same 3-byte layout as setServoMinPulseWidthUnpack.
    final int channel = unpackIntBits(bits, 0, 8);
    final int pulseUs = unpackIntBits(bits, 8, 16);
    return new SetServoCenterPulseWidth(channel, pulseUs
                           );
  }

  public record SetServoMaxPulseWidth(int channel, int pulseUs) {}
  /**
   * Configuration command to set a servo's maximum pulse width
   */
  public static SetServoMaxPulseWidth setServoMaxPulseWidthUnpack(byte[] bits) {
    // Same 3-byte layout as setServoMinPulseWidthUnpack.
    final int channel = unpackIntBits(bits, 0, 8);
    final int pulseUs = unpackIntBits(bits, 8, 16);
    return new SetServoMaxPulseWidth(channel, pulseUs
                           );
  }

  public record GetPulseRange(int channel) {}
  /**
   * Command to get a servo's pulse range
   */
  public static GetPulseRange getPulseRangeUnpack(byte[] bits) {
    // Only byte 0 is read, matching the 1-byte request length.
    final int channel = unpackIntBits(bits, 0, 8);
    return new GetPulseRange(channel
                           );
  }

  public record SetDisableBehavior(int mask, int behaviorBitfield, int reserved) {}
  /**
   * Command to set a channel's disable behavior
   */
  public static SetDisableBehavior setDisableBehaviorUnpack(byte[] bits) {
    // The mask is the low six bits of byte 0. The behavior field takes bits 6-7 of byte 0 as its
    // bits 0-1 and bits 0-3 of byte 1 as its bits 2-5. Bytes 0x3f, 0x0a give mask 0x3f and
    // behavior 0x28 (40). The reserved nibble is the top of byte 1.
    final int mask = unpackIntBits(bits, 0, 6);
    final int behaviorBitfield = unpackIntBits(bits, 6, 6);
    final int reserved = unpackIntBits(bits, 12, 4);
    return new SetDisableBehavior(mask, behaviorBitfield, reserved
                           );
  }

  /**
   * reserved is a long because 58 bits do not fit in an int.
   */
  public record GetDisableBehavior(int behaviorBitfield, long reserved) {}
  /**
   * Command to get a channel's disable behavior
   */
  public static GetDisableBehavior getDisableBehaviorUnpack(byte[] bits) {
    // The behavior field is bits 0-5 of byte 0. The remaining 58 bits of the 8-byte frame are read
    // as one long by unpackLongBits.
    final int behaviorBitfield = unpackIntBits(bits, 0, 6);
    final long reserved = unpackLongBits(bits, 6, 58);
    return new GetDisableBehavior(behaviorBitfield, reserved
                           );
  }

  public record ClearFaults() {}
  /**
   * Command to clear all faults
   */
  public static ClearFaults clearFaultsUnpack(byte[] bits) {
    // bits is never read, so any array, even an empty one, gives the same record. Records without
    // components are all equal to each other.
    return new ClearFaults(
                           );
  }

  public record Identify() {}
  /**
   * Command to ask devices to identify themselves
   */
  public static Identify identifyUnpack(byte[] bits) {
    // bits is never read, matching the zero IDENTIFY_LENGTH.
    return new Identify(
                           );
  }

  public record GetVersion(int firmwareFix, int firmwareMinor, int firmwareYear, int hardwareMinor, int hardwareMajor, int reserved) {}
  /**
   * Command to check firmware and hardware version
   */
  public static GetVersion getVersionUnpack(byte[] bits) {
    // Five single bytes in order 0-4, then bytes 5-7 as one 24-bit little-endian reserved value.
    // Every byte field lies in 0..255, since unpackIntBits never sign-extends.
    final int firmwareFix = unpackIntBits(bits, 0, 8);
    final int firmwareMinor = unpackIntBits(bits, 8, 8);
    final int firmwareYear = unpackIntBits(bits, 16, 8);
    final int hardwareMinor = unpackIntBits(bits, 24, 8);
    final int hardwareMajor = unpackIntBits(bits, 32, 8);
    final int reserved = unpackIntBits(bits, 40, 24);
    return new GetVersion(firmwareFix, firmwareMinor, firmwareYear, hardwareMinor, hardwareMajor, reserved
                           );
  }

  public record USBCheck() {}
  /**
   * Used to check connectivity over USB.
   */
  public static USBCheck uSBCheckUnpack(byte[] bits) {
    return new USBCheck(
                           );
  }

  public record GetHardwareFaults(boolean aDCInit, boolean cRCInit, boolean dACInit, boolean fDCANInit, boolean i2CInit, boolean sYSClockInit, boolean sPIInit, boolean tIMInit, boolean uSARTInit, boolean cSA1Init, boolean cSA1Read, boolean cSA1Invalid, boolean cSA2Init, boolean cSA2Read, boolean cSA2Invalid, boolean fRCCANInit, boolean cANTx, boolean cANRx, boolean cANSetID, boolean eEPROMRead, boolean eEPROMWrite, long reserved) {}
  /**
   * Command to request hardware faults
   */
  public static GetHardwareFaults getHardwareFaultsUnpack(byte[] bits) {
    // The 21 flags are laid out low bit first: byte 0 holds payload bits 0-7, byte 1 bits 8-15 and
    // byte 2 bits 16-20. So eEPROMWrite is bit 20 (mask 0x10 in byte 2), and the reserved field
    // begins at bit 21.
    final boolean aDCInit = (bits[0] & 0x01) != 0;
    final boolean cRCInit = (bits[0] & 0x02) != 0;
    final boolean dACInit = (bits[0] & 0x04) != 0;
    final boolean fDCANInit = (bits[0] & 0x08) != 0;
    final boolean i2CInit = (bits[0] & 0x10) != 0;
    final boolean sYSClockInit = (bits[0] & 0x20) != 0;
    final boolean sPIInit = (bits[0] & 0x40) != 0;
    final boolean tIMInit = (bits[0] & 0x80) != 0;
    final boolean uSARTInit = (bits[1] & 0x01) != 0;
    final boolean cSA1Init = (bits[1] & 0x02) != 0;
    final boolean cSA1Read = (bits[1] & 0x04) != 0;
    final boolean cSA1Invalid = (bits[1] & 0x08) != 0;
    final boolean cSA2Init = (bits[1] & 0x10) != 0;
    final boolean cSA2Read = (bits[1] & 0x20) != 0;
    final boolean cSA2Invalid = (bits[1] & 0x40) != 0;
    final boolean fRCCANInit = (bits[1] & 0x80) != 0;
    final boolean cANTx = (bits[2] & 0x01) != 0;
    final boolean cANRx = (bits[2] & 0x02) != 0;
    final boolean cANSetID = (bits[2] & 0x04) != 0;
    final boolean eEPROMRead = (bits[2] & 0x08) != 0;
    final boolean eEPROMWrite = (bits[2] & 0x10) != 0;
    // 43 bits are more than an int can hold, hence unpackLongBits. Result bit 42 is the top bit of
    // byte 7.
    final long reserved = unpackLongBits(bits, 21, 43);
    return new GetHardwareFaults(aDCInit, cRCInit, dACInit, fDCANInit, i2CInit, sYSClockInit, sPIInit, tIMInit, uSARTInit, cSA1Init, cSA1Read, cSA1Invalid, cSA2Init, cSA2Read, cSA2Invalid, fRCCANInit, cANTx, cANRx, cANSetID, eEPROMRead, eEPROMWrite, reserved
                           );
  }

  public record SetBanksPulsePeriodResponse(int channelBanksBitfield, int reserved, int pulsePeriod, int result) {}
  /**
   * Configuration response for setting pulse period for channel banks
   */
  public static SetBanksPulsePeriodResponse setBanksPulsePeriodResponseUnpack(byte[] bits) {
    // The first three bytes match the SetBanksPulsePeriod request, followed by an 8-bit result in
    // byte 3.
    final int channelBanksBitfield = unpackIntBits(bits, 0, 2);
    final int reserved = unpackIntBits(bits, 2, 6);
    final int pulsePeriod = unpackIntBits(bits, 8, 16);
    final int result = unpackIntBits(bits, 24, 8);
    return new SetBanksPulsePeriodResponse(channelBanksBitfield, reserved, pulsePeriod, result
                           );
  }

  public record ResetConfigurationResponse(int magic) {}
  /**
   * Response to resetting configuration
   */
  public static ResetConfigurationResponse resetConfigurationResponseUnpack(byte[] bits) {
    // Same layout as the request: a little-endian 16-bit value in bytes 0-1.
    final int magic = unpackIntBits(bits, 0, 16);
    return new ResetConfigurationResponse(magic
                           );
  }

  public record SetServoMinPulseResponse(int channel, int pulseUs, int result) {}
  /**
   * Configuration response to set a servo's minimum pulse width
   */
  public static SetServoMinPulseResponse setServoMinPulseResponseUnpack(byte[] bits) {
    // Request layout (channel byte, then 16-bit pulseUs) followed by an 8-bit result in byte 3.
    // The center and max responses below read the same positions.
    final int channel = unpackIntBits(bits, 0, 8);
    final int pulseUs = unpackIntBits(bits, 8, 16);
    final int result = unpackIntBits(bits, 24, 8);
    return new SetServoMinPulseResponse(channel, pulseUs, result
                           );
  }

  public record SetServoCenterPulseResponse(int channel, int pulseUs, int result) {}
  /**
   * Configuration response to set a servo's center pulse width
   */
  public static SetServoCenterPulseResponse setServoCenterPulseResponseUnpack(byte[] bits) {
    // Same 4-byte layout as setServoMinPulseResponseUnpack.
    final int channel = unpackIntBits(bits, 0, 8);
    final int pulseUs = unpackIntBits(bits, 8, 16);
    final int result = unpackIntBits(bits, 24, 8);
    return new SetServoCenterPulseResponse(channel, pulseUs, result
                           );
  }

  public record SetServoMaxPulseResponse(int channel, int pulseUs, int result) {}
  /**
   * Configuration response to set a servo's maximum pulse width
   */
  public static SetServoMaxPulseResponse setServoMaxPulseResponseUnpack(byte[] bits) {
    // Same 4-byte layout as setServoMinPulseResponseUnpack.
    final int channel = unpackIntBits(bits, 0, 8);
    final int pulseUs = unpackIntBits(bits, 8, 16);
    final int result = unpackIntBits(bits, 24, 8);
    return new SetServoMaxPulseResponse(channel, pulseUs, result
                           );
  }

  public record GetPulseRangeResponse(int minPulseUs, int centerPulseUs, int maxPulseUs) {}
  /**
   * Response with a servo's pulse range (minimum, center and maximum)
   */
  public static GetPulseRangeResponse getPulseRangeResponseUnpack(byte[] bits) {
    // Three little-endian 16-bit widths in bytes 0-1, 2-3 and 4-5, matching the 6-byte response
    // length.
    final int minPulseUs = unpackIntBits(bits, 0, 16);
    final int centerPulseUs = unpackIntBits(bits, 16, 16);
    final int maxPulseUs = unpackIntBits(bits, 32, 16);
    return new GetPulseRangeResponse(minPulseUs, centerPulseUs, maxPulseUs
                           );
  }

  public record SetDisableBehaviorResponse(int result, int mask, int behaviorBitfield, int reserved) {}
  /**
   * Configuration response to set a channel's disable behavior
   */
  public static SetDisableBehaviorResponse setDisableBehaviorResponseUnpack(byte[] bits) {
    // Here result comes first in byte 0, so mask moves to bits 8-13, the behavior field to bits
    // 14-19 and the reserved nibble to bits 20-23. The same names therefore sit 8 bits higher than
    // in setDisableBehaviorUnpack.
    final int result = unpackIntBits(bits, 0, 8);
    final int mask = unpackIntBits(bits, 8, 6);
    final int behaviorBitfield = unpackIntBits(bits, 14, 6);
    final int reserved = unpackIntBits(bits, 20, 4);
    return new SetDisableBehaviorResponse(result, mask, behaviorBitfield, reserved
                           );
  }

  public record SRSEnableProgrammingMode(boolean channel0Enabled, boolean channel1Enabled, boolean channel2Enabled, boolean channel3Enabled, boolean channel4Enabled, boolean channel5Enabled, int reserved) {}
  /**
   * Command to enable or disable programming mode for servos on particular channels
   */
  public static SRSEnableProgrammingMode sRSEnableProgrammingModeUnpack(byte[] bits) {
    // Six flags in bits 0-5 of the single payload byte, with reserved bits 6-7. A byte of 0x05
    // sets only channel0Enabled and channel2Enabled.
    final boolean channel0Enabled = (bits[0] & 0x01) != 0;
    final boolean channel1Enabled = (bits[0] & 0x02) != 0;
    final boolean channel2Enabled = (bits[0] & 0x04) != 0;
    final boolean channel3Enabled = (bits[0] & 0x08) != 0;
    final boolean channel4Enabled = (bits[0] & 0x10) != 0;
    final boolean channel5Enabled = (bits[0] & 0x20) != 0;
    final int reserved = unpackIntBits(bits, 6, 2);
    return new SRSEnableProgrammingMode(channel0Enabled, channel1Enabled, channel2Enabled, channel3Enabled, channel4Enabled, channel5Enabled, reserved
                           );
  }

  public record SRSSetServoLimits(int channel, int leftLimit, int rightLimit) {}
  /**
   * Command to set the left and right limits for programming a particular channel
   */
  public static SRSSetServoLimits sRSSetServoLimitsUnpack(byte[] bits) {
    // Channel is byte 0, leftLimit is bytes 1-2 and rightLimit is bytes 3-4, both little-endian
    // 16-bit, for 5 bytes in all.
    final int channel = unpackIntBits(bits, 0, 8);
    final int leftLimit = unpackIntBits(bits, 8, 16);
    final int rightLimit = unpackIntBits(bits, 24, 16);
    return new SRSSetServoLimits(channel, leftLimit, rightLimit
                           );
  }

  public record SRSSetServoDriveMode(int channel, int mode) {}
  /**
   * Command to set the drive mode for programming a particular channel
   */
  public static SRSSetServoDriveMode sRSSetServoDriveModeUnpack(byte[] bits) {
    // Two plain bytes: channel, then mode.
    final int channel = unpackIntBits(bits, 0, 8);
    final int mode = unpackIntBits(bits, 8, 8);
    return new SRSSetServoDriveMode(channel, mode
                           );
  }

  public record SRSProgrammingModeResponse(int result) {}
  /**
   * Response to enabling or disabling programming mode
   */
  public static SRSProgrammingModeResponse sRSProgrammingModeResponseUnpack(byte[] bits) {
    // One byte, matching the 1-byte response length.
    final int result = unpackIntBits(bits, 0, 8);
    return new SRSProgrammingModeResponse(result
                           );
  }

  public record SRSSetLimitsResponse(int channel, int result) {}
  /**
   * Response to set the left and right limits for programming a particular channel
   */
  public static SRSSetLimitsResponse sRSSetLimitsResponseUnpack(byte[] bits) {
    // Byte 0 is the channel and byte 1 the result. The drive-mode response below reads the same
    // two positions.
    final int channel = unpackIntBits(bits, 0, 8);
    final int result = unpackIntBits(bits, 8, 8);
    return new SRSSetLimitsResponse(channel, result
                           );
  }

  public record SRSSetDriveModeResponse(int channel, int result) {}
  /**
   * Response to set the drive mode for programming a particular channel
   */
  public static SRSSetDriveModeResponse sRSSetDriveModeResponseUnpack(byte[] bits) {
    final int channel = unpackIntBits(bits, 0, 8);
    final int result = unpackIntBits(bits, 8, 8);
    return new SRSSetDriveModeResponse(channel, result
                           );
  }

  public record ClearFaultsResponse() {}
  /**
   * Response to clearing all faults
   */
  public static ClearFaultsResponse clearFaultsResponseUnpack(byte[] bits) {
    // bits is never read, matching the zero CLEAR_FAULTS_RESPONSE_LENGTH.
    return new ClearFaultsResponse(
                           );
  }

  public record SetCANID(int id) {}
  /**
   * Command to set the device CAN ID
   */
  public static SetCANID setCANIDUnpack(byte[] bits) {
    // Returns the single payload byte as 0..255. No range check is made here.
    final int id = unpackIntBits(bits, 0, 8);
    return new SetCANID(id
                           );
  }

 /* Decoders for bootloader0 */
  public static double bootloader0BLMajorDecode(int bLMajor) { return bLMajor * 1.0; }
  /**
   * With a scale of 1.0 the result is the raw integer as a double; for example, 3 gives 3.0. The
   * 32-bit rsvd field can arrive negative and stays negative.
   */
  public static double bootloader0BLMinorDecode(int bLMinor) { return bLMinor * 1.0; }
  public static double bootloader0ProductIDDecode(int productID) { return productID * 1.0; }
  public static double bootloader0RsvdDecode(int rsvd) { return rsvd * 1.0; }

 /* Decoders for status0 */
  public static double status0VoltageDecode(int voltage) { return voltage * 0.025; }
  /**
   * Both status0 voltages use 0.025 per raw count, so the full 10-bit range 0..1023 maps to
   * 0..25.575.
   */
  public static double status0ServoVoltageDecode(int servoVoltage) { return servoVoltage * 0.025; }
  /**
   * Uses 0.02 per count: raw 250 gives 5.0, and the 10-bit maximum 1023 gives 20.46.
   */
  public static double status0DeviceCurrentDecode(int deviceCurrent) { return deviceCurrent * 0.02; }
  /**
   * The mode is returned unscaled. Its three bits limit it to 0..7.
   */
  public static double status0CommunicationModeDecode(int communicationMode) { return communicationMode * 1.0; }
  public static double status0ReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for status1 */
  public static double status1ReservedDecode(int reserved) { return reserved * 1.0; }
  public static double status1Reserved2Decode(int reserved2) { return reserved2 * 1.0; }

 /* Decoders for status2 */
  public static double status2Channel0PulseWidthDecode(int channel0PulseWidth) { return channel0PulseWidth * 1.0; }
  /**
   * Pulse widths are returned unscaled, so raw 1500 gives 1500.0. Status 3 below does the same for
   * channels 3-5.
   */
  public static double status2Channel1PulseWidthDecode(int channel1PulseWidth) { return channel1PulseWidth * 1.0; }
  public static double status2Channel2PulseWidthDecode(int channel2PulseWidth) { return channel2PulseWidth * 1.0; }
  public static double status2ReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for status3 */
  public static double status3Channel3PulseWidthDecode(int channel3PulseWidth) { return channel3PulseWidth * 1.0; }
  public static double status3Channel4PulseWidthDecode(int channel4PulseWidth) { return channel4PulseWidth * 1.0; }
  public static double status3Channel5PulseWidthDecode(int channel5PulseWidth) { return channel5PulseWidth * 1.0; }
  public static double status3ReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for status4 */
  public static double status4Channel0CurrentDecode(int channel0Current) { return channel0Current * 0.01; }
  /**
   * Every status4 channel current, channel 0 above included, uses 0.01 per count: raw 123 gives
   * 1.23, and the 10-bit maximum 1023 gives 10.23.
   */
  public static double status4Channel1CurrentDecode(int channel1Current) { return channel1Current * 0.01; }
  public static double status4Channel2CurrentDecode(int channel2Current) { return channel2Current * 0.01; }
  public static double status4Channel3CurrentDecode(int channel3Current) { return channel3Current * 0.01; }
  public static double status4Channel4CurrentDecode(int channel4Current) { return channel4Current * 0.01; }
  public static double status4Channel5CurrentDecode(int channel5Current) { return channel5Current * 0.01; }
  public static double status4ReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for setServo0To2PulseWidths */
  public static double setServo0To2PulseWidthsPulseWidth0Decode(int pulseWidth0) { return pulseWidth0 * 1.0; }
  /**
   * The command pulse widths use the same 1.0 scale as the status widths, so a value read from a
   * status frame and one read from a command compare directly.
   */
  public static double setServo0To2PulseWidthsPulseWidth1Decode(int pulseWidth1) { return pulseWidth1 * 1.0; }
  public static double setServo0To2PulseWidthsPulseWidth2Decode(int pulseWidth2) { return pulseWidth2 * 1.0; }
  public static double setServo0To2PulseWidthsReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for setServo3To5PulseWidths */
  public static double setServo3To5PulseWidthsPulseWidth3Decode(int pulseWidth3) { return pulseWidth3 * 1.0; }
  public static double setServo3To5PulseWidthsPulseWidth4Decode(int pulseWidth4) { return pulseWidth4 * 1.0; }
  public static double setServo3To5PulseWidthsPulseWidth5Decode(int pulseWidth5) { return pulseWidth5 * 1.0; }
  public static double setServo3To5PulseWidthsReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for setBanksPulsePeriod */
  public static double setBanksPulsePeriodChannelBanksBitfieldDecode(int channelBanksBitfield) { return channelBanksBitfield * 1.0; }
  public static double setBanksPulsePeriodReservedDecode(int reserved) { return reserved * 1.0; }
  /**
   * The 16-bit period is returned unscaled, e.g. 20000 gives 20000.0.
   */
  public static double setBanksPulsePeriodPulsePeriodDecode(int pulsePeriod) { return pulsePeriod * 1.0; }

 /* Decoders for resetConfiguration */
  public static double resetConfigurationMagicDecode(int magic) { return magic * 1.0; }

 /* Decoders for setServoMinPulseWidth */
  public static double setServoMinPulseWidthChannelDecode(int channel) { return channel * 1.0; }
  /**
   * pulseUs is returned unscaled. The center and max decoders below do the same.
   */
  public static double setServoMinPulseWidthPulseUsDecode(int pulseUs) { return pulseUs * 1.0; }

 /* Decoders for setServoCenterPulseWidth */
  public static double setServoCenterPulseWidthChannelDecode(int channel) { return channel * 1.0; }
  public static double setServoCenterPulseWidthPulseUsDecode(int pulseUs) { return pulseUs * 1.0; }

 /* Decoders for setServoMaxPulseWidth */
  public static double setServoMaxPulseWidthChannelDecode(int channel) { return channel * 1.0; }
  public static double setServoMaxPulseWidthPulseUsDecode(int pulseUs) { return pulseUs * 1.0; }

 /* Decoders for getPulseRange */
  public static double getPulseRangeChannelDecode(int channel) { return channel * 1.0; }

 /* Decoders for setDisableBehavior */
  public static double setDisableBehaviorMaskDecode(int mask) { return mask * 1.0; }
  /**
   * Bitfields are widened to double as they are. Individual bits stay readable only from the int
   * in the record.
   */
  public static double setDisableBehaviorBehaviorBitfieldDecode(int behaviorBitfield) { return behaviorBitfield * 1.0; }
  public static double setDisableBehaviorReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for getDisableBehavior */
  public static double getDisableBehaviorBehaviorBitfieldDecode(int behaviorBitfield) { return behaviorBitfield * 1.0; }
  public static double getDisableBehaviorReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for getVersion */
  public static double getVersionFirmwareFixDecode(int firmwareFix) { return firmwareFix * 1.0; }
  public static double getVersionFirmwareMinorDecode(int firmwareMinor) { return firmwareMinor * 1.0; }
  /**
   * Returned unscaled. This class does not turn the raw byte into any larger number.
   */
  public static double getVersionFirmwareYearDecode(int firmwareYear) { return firmwareYear * 1.0; }
  public static double getVersionHardwareMinorDecode(int hardwareMinor) { return hardwareMinor * 1.0; }
  public static double getVersionHardwareMajorDecode(int hardwareMajor) { return hardwareMajor * 1.0; }
  public static double getVersionReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for getHardwareFaults */
  public static double getHardwareFaultsReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for setBanksPulsePeriodResponse */
  public static double setBanksPulsePeriodResponseChannelBanksBitfieldDecode(int channelBanksBitfield) { return channelBanksBitfield * 1.0; }
  public static double setBanksPulsePeriodResponseReservedDecode(int reserved) { return reserved * 1.0; }
  public static double setBanksPulsePeriodResponsePulsePeriodDecode(int pulsePeriod) { return pulsePeriod * 1.0; }
  /**
   * The result byte is returned unscaled, and nothing in this class interprets its values.
   */
  public static double setBanksPulsePeriodResponseResultDecode(int result) { return result * 1.0; }

 /* Decoders for resetConfigurationResponse */
  public static double resetConfigurationResponseMagicDecode(int magic) { return magic * 1.0; }

 /* Decoders for setServoMinPulseResponse */
  public static double setServoMinPulseResponseChannelDecode(int channel) { return channel * 1.0; }
  public static double setServoMinPulseResponsePulseUsDecode(int pulseUs) { return pulseUs * 1.0; }
  public static double setServoMinPulseResponseResultDecode(int result) { return result * 1.0; }

 /* Decoders for setServoCenterPulseResponse */
  public static double setServoCenterPulseResponseChannelDecode(int channel) { return channel * 1.0; }
  public static double setServoCenterPulseResponsePulseUsDecode(int pulseUs) { return pulseUs * 1.0; }
  public static double setServoCenterPulseResponseResultDecode(int result) { return result * 1.0; }

 /* Decoders for setServoMaxPulseResponse */
  public static double setServoMaxPulseResponseChannelDecode(int channel) { return channel * 1.0; }
  public static double setServoMaxPulseResponsePulseUsDecode(int pulseUs) { return pulseUs * 1.0; }
  public static double setServoMaxPulseResponseResultDecode(int result) { return result * 1.0; }

 /* Decoders for getPulseRangeResponse */
  public static double getPulseRangeResponseMinPulseUsDecode(int minPulseUs) { return minPulseUs * 1.0; }
  /**
   * All three range values use scale 1.0, so they keep the units of the 16-bit raw fields.
   */
  public static double getPulseRangeResponseCenterPulseUsDecode(int centerPulseUs) { return centerPulseUs * 1.0; }
  public static double getPulseRangeResponseMaxPulseUsDecode(int maxPulseUs) { return maxPulseUs * 1.0; }

 /* Decoders for setDisableBehaviorResponse */
  public static double setDisableBehaviorResponseResultDecode(int result) { return result * 1.0; }
  public static double setDisableBehaviorResponseMaskDecode(int mask) { return mask * 1.0; }
  public static double setDisableBehaviorResponseBehaviorBitfieldDecode(int behaviorBitfield) { return behaviorBitfield * 1.0; }
  public static double setDisableBehaviorResponseReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for sRSEnableProgrammingMode */
  public static double sRSEnableProgrammingModeReservedDecode(int reserved) { return reserved * 1.0; }

 /* Decoders for sRSSetServoLimits */
  public static double sRSSetServoLimitsChannelDecode(int channel) { return channel * 1.0; }
  /**
   * Both limits are returned unscaled from their 16-bit raw values.
   */
  public static double sRSSetServoLimitsLeftLimitDecode(int leftLimit) { return leftLimit * 1.0; }
  public static double sRSSetServoLimitsRightLimitDecode(int rightLimit) { return rightLimit * 1.0; }

 /* Decoders for sRSSetServoDriveMode */
  public static double sRSSetServoDriveModeChannelDecode(int channel) { return channel * 1.0; }
  public static double sRSSetServoDriveModeModeDecode(int mode) { return mode * 1.0; }

 /* Decoders for sRSProgrammingModeResponse */
  public static double sRSProgrammingModeResponseResultDecode(int result) { return result * 1.0; }

 /* Decoders for sRSSetLimitsResponse */
  public static double sRSSetLimitsResponseChannelDecode(int channel) { return channel * 1.0; }
  public static double sRSSetLimitsResponseResultDecode(int result) { return result * 1.0; }

 /* Decoders for sRSSetDriveModeResponse */
  public static double sRSSetDriveModeResponseChannelDecode(int channel) { return channel * 1.0; }
  public static double sRSSetDriveModeResponseResultDecode(int result) { return result * 1.0; }

 /* Decoders for setCANID */
  public static double setCANIDIdDecode(int id) { return id * 1.0; }

  /**
   * Builds the value one bit at a time. Payload bit n is bit n%8 of byte n/8, and it becomes
   * result bit i for n = start + i, so the first bit read is the least significant. For start 10
   * and len 10, it begins at bit 2 of byte 1: bits 2-7 there become result bits 0-5, and bits 0-3
   * of byte 2 become result bits 6-9. Every call in this class passes len of at most 32.
   */
  private static int unpackIntBits(byte[] bits, int start, int len) {
    int ret = 0;
    int cur_byte = start / 8;
    int cur_bit = start % 8;
    // Each pass reads one bit, and cur_bit rolls over into the next byte after bit 7, so a field
    // may cross any number of byte boundaries. The last byte touched is (start + len - 1) / 8,
    // which has to lie inside the array.
    for (int i = 0; i < len; i++) {
        int this_bit = (bits[cur_byte] & (1 << cur_bit)) != 0 ? 1 : 0;
        ret |= this_bit << i;
        cur_bit++;
        if (cur_bit == 8) {
            cur_bit = 0;
            cur_byte++;
        }
    }
    return ret;
  }

  /**
   * Uses the same bit walk as unpackIntBits but collects into a long. This is needed for the
   * 58-bit and 43-bit reserved fields.
   */
  private static long unpackLongBits(byte[] bits, int start, int len) {
    long ret = 0;
    int cur_byte = start / 8;
    int cur_bit = start % 8;
    for (int i = 0; i < len; i++) {
        // this_bit is declared long, so this_bit << i is a 64-bit shift and keeps result bits
        // 32-63. An int shift would wrap those back into the low bits.
        long this_bit = (bits[cur_byte] & (1 << cur_bit)) != 0 ? 1 : 0;
        ret |= this_bit << i;
        cur_bit++;
        if (cur_bit == 8) {
            cur_bit = 0;
            cur_byte++;
        }
    }
    return ret;
  }
}
