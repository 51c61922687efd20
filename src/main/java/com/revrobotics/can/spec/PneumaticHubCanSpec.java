/*
 * Describes a pneumatic hub's CAN frames as constants, gives one record per frame, and turns
 * received byte arrays into those records. Each unpack method reads fixed bit positions. Single
 * flags are tested directly on a byte. Wider fields go through unpackIntBits or unpackLongBits,
 * which read bits least-significant first from a starting bit and move on through consecutive
 * bytes. The Decode methods then take a raw field value and apply a fixed scale and offset to give
 * a double. Nothing holds state between calls, so the methods may be called in any order.
 */
package com.revrobotics.can.spec;

/**
 * Holds only static constants, nested records and static methods, with no instance fields, so
 * nothing needs constructing before use.
 */
public class PneumaticHubCanSpec {

  ///// Frame Information /////

  /**
   * Solenoid states, analog inputs, faults, and system info
   */
  public static final int STATUS_0_FRAME_ID = 0x9051800;

  /**
   * Voltages, currents, and sticky faults
   */
  public static final int STATUS_1_FRAME_ID = 0x9051840;

  /**
   * Identifier for bootloader messages
   */
  public static final int BOOTLOADER_0_FRAME_ID = 0x905B000;

  /**
   * Give Compressor Setup Info
   */
  public static final int SET_COMPRESSOR_CONFIG_FRAME_ID = 0x9050840;

  /**
   * Set all solenoids & if they should pulse
   */
  public static final int SET_ALL_FRAME_ID = 0x9050C00;

  /**
   * Pulse solenoids for some amount of time (in ms)
   */
  public static final int PULSE_ONCE_FRAME_ID = 0x9050C40;

  /**
   * Request that a Get Sticky Hardware Faults is sent back
   */
  public static final int GET_STICKY_HARDWARE_FAULTS_FRAME_ID = 0x9051B00;

  /**
   * Request that a Get Hardware Faults is sent back
   */
  public static final int GET_HARDWARE_FAULTS_FRAME_ID = 0x9051B40;

  /**
   * Clear Faults
   */
  public static final int CLEAR_FAULTS_FRAME_ID = 0x9051B80;

  /**
   * Identify
   */
  public static final int IDENTIFY_FRAME_ID = 0x9051D80;

  /**
   * Request that a Get Version is sent back
   */
  public static final int GET_VERSION_FRAME_ID = 0x9052600;

  /**
   * USBConnect Check
   */
  public static final int USB_CHECK_FRAME_ID = 0x9052CC0;

  /**
   * Set Device ID
   */
  public static final int SET_CAN_ID_FRAME_ID = 0x9057F80;

  ///// Frame Lengths /////

  public static final int STATUS_0_LENGTH = 8;  // bytes
  public static final int STATUS_1_LENGTH = 8;  // bytes
  public static final int BOOTLOADER_0_LENGTH = 8;  // bytes
  /**
   * Five bytes cover two 16-bit values plus one byte of flags and reserved bits, the 40 bits that
   * setCompressorConfigUnpack reads.
   */
  public static final int SET_COMPRESSOR_CONFIG_LENGTH = 5;  // bytes
  /**
   * Sixteen 2-bit channel fields make 32 bits, which fill these four bytes exactly.
   */
  public static final int SET_ALL_LENGTH = 4;  // bytes
  /**
   * Two bytes of channel flags followed by a 16-bit pulse length.
   */
  public static final int PULSE_ONCE_LENGTH = 4;  // bytes
  /**
   * Sixteen flag bits plus 48 reserved bits fill all eight bytes.
   */
  public static final int GET_STICKY_HARDWARE_FAULTS_LENGTH = 8;  // bytes
  public static final int GET_HARDWARE_FAULTS_LENGTH = 8;  // bytes
  /**
   * Zero-length frames carry no payload, and their unpack methods never read the array.
   */
  public static final int CLEAR_FAULTS_LENGTH = 0;  // bytes
  public static final int IDENTIFY_LENGTH = 0;  // bytes
  public static final int GET_VERSION_LENGTH = 8;  // bytes
  public static final int USB_CHECK_LENGTH = 0;  // bytes
  /**
   * The single byte holds the 8-bit id read by setCANIDUnpack.
   */
  public static final int SET_CAN_ID_LENGTH = 1;  // bytes

  ///// Pack Methods /////

  private static int packLeftShift(int value, int shift, int mask) {
    // Shifts the value left, then keeps only the mask bits that fall in the low byte, giving one
    // byte of an outgoing frame; value 0x5, shift 4, mask 0xf0 gives 0x50.
    return (value << shift) & mask & 0xff;
  }

  private static int packRightShift(int value, int shift, int mask) {
    // Right-shifts first so the higher bits of a multi-byte value land in this byte; value 0x1234,
    // shift 8, mask 0xff gives 0x12. The shift is arithmetic, but the final & 0xff drops any
    // copied sign bits.
    return (value >> shift) & mask & 0xff;
  }

  ///// Unpack Methods /////

  private static int unpackLeftShift8(int value, int shift, int mask) {
    // Masks before shifting so only the field's bits move, then limits the result to 8 bits; value
    // 0x0f, mask 0x0f, shift 4 gives 0xf0.
    return ((value & mask) << shift) & 0xff;
  }

  private static int unpackLeftShift16(int value, int shift, int mask) {
    // Like the 8-bit form but keeps 16 bits, so a byte can be placed at bits 8 to 15; value 0xab,
    // mask 0xff, shift 8 gives 0xab00.
    return ((value & mask) << shift) & 0xffff;
  }

  private static int unpackLeftShift32(int value, int shift, int mask) {
    // The 0xffffffff mask covers every bit of an int, so the result is just the masked value
    // shifted; a shift of 24 can set bit 31 and make the int negative.
    return ((value & mask) << shift) & 0xffffffff;
  }

  private static int unpackRightShift8(int value, int shift, int mask) {
    // Masks first, then moves the field down to bit 0; value 0xf0, mask 0xf0, shift 4 gives 0x0f.
    return ((value & mask) >> shift) & 0xff;
  }

  private static int unpackRightShift16(int value, int shift, int mask) {
    // Same as the 8-bit form but keeps up to 16 bits of the shifted field.
    return ((value & mask) >> shift) & 0xffff;
  }

  private static int unpackRightShift32(int value, int shift, int mask) {
    // Masking with every int bit keeps the whole shifted value, so a negative masked value stays
    // negative after the arithmetic shift.
    return ((value & mask) >> shift) & 0xffffffff;
  }

  ///// Types /////

  public record Status0(
    // Digital Status
    boolean channel0On,
    boolean channel1On,
    boolean channel2On,
    boolean channel3On,
    boolean channel4On,
    boolean channel5On,
    boolean channel6On,
    boolean channel7On,
    boolean channel8On,
    boolean channel9On,
    boolean channel10On,
    boolean channel11On,
    boolean channel12On,
    boolean channel13On,
    boolean channel14On,
    boolean channel15On,
    // Analog Status
    int analogChannel0,  // bit length = 8
    int analogChannel1,  // bit length = 8
    // Control Status
    boolean digitalSensor,
    boolean brownoutFault,
    boolean compressorOvercurrentFault,
    boolean compressorOpenFault,
    boolean solenoidOvercurrentFault,
    boolean cANWarningFault,
    boolean hardwareFault,
    int reserved1,  // bit length = 1
    // Channel Faults
    boolean channel0Fault,
    boolean channel1Fault,
    boolean channel2Fault,
    boolean channel3Fault,
    boolean channel4Fault,
    boolean channel5Fault,
    boolean channel6Fault,
    boolean channel7Fault,
    boolean channel8Fault,
    boolean channel9Fault,
    boolean channel10Fault,
    boolean channel11Fault,
    boolean channel12Fault,
    boolean channel13Fault,
    boolean channel14Fault,
    boolean channel15Fault,
    // System Info
    boolean compressorOn,
    boolean systemEnabled,
    boolean roborioPresent,
    int compressorConfig,  // bit length = 2
    int reserved2  // bit length = 3
  ) {

  }

  /**
   * Holds raw Status 1 fields as status1Unpack reads them; the int fields are unscaled and are
   * meant to go through the matching status1 Decode methods.
   */
  public record Status1(
    // Voltages
    int vBus,  // bit length = 8
    int solenoidVoltage,  // bit length = 12
    int reserved,  // bit length = 12
    // Currents
    int compressorCurrent,  // bit length = 8
    int solenoidCurrent,  // bit length = 8
    // Sticky Faults
    boolean stickyBrownoutFault,
    boolean stickyCompressorOCFault,
    boolean stickyCompressorOpenFault,
    boolean stickySolenoidOCFault,
    boolean stickyCANWarningFault,
    boolean stickyCANBusOffFault,
    boolean stickyHardwareFault,
    boolean stickyFirmwareFault,
    boolean stickyHasReset,
    // Supply Voltage
    int supplyVoltage5V  // bit length = 7
  ) {

  }

  /**
   * rsvd spans 32 bits held in a signed int, so a set top bit makes it negative.
   */
  public record Bootloader0(
    int bLMajor,  // bit length = 8
    int bLMinor,  // bit length = 8
    int productID,  // bit length = 16
    int rsvd  // bit length = 32
  ) {

  }

  /**
   * The fields follow the five-byte layout: two 16-bit values, two flag bits, then six reserved
   * bits.
   */
  public record SetCompressorConfig(
    // Compressor Setup Info
    int minimumTankPressure,  // bit length = 16
    int maximumTankPressure,  // bit length = 16
    // Control Info
    boolean forceDisable,
    boolean useDigital,
    int reserved  // bit length = 6
  ) {

  }

  /**
   * Each channel field comes from a 2-bit pair, so its value ranges from 0 to 3.
   */
  public record SetAll(
    // Channel Status
    int channel0,  // bit length = 2
    int channel1,  // bit length = 2
    int channel2,  // bit length = 2
    int channel3,  // bit length = 2
    int channel4,  // bit length = 2
    int channel5,  // bit length = 2
    int channel6,  // bit length = 2
    int channel7,  // bit length = 2
    int channel8,  // bit length = 2
    int channel9,  // bit length = 2
    int channel10,  // bit length = 2
    int channel11,  // bit length = 2
    int channel12,  // bit length = 2
    int channel13,  // bit length = 2
    int channel14,  // bit length = 2
    int channel15  // bit length = 2
  ) {

  }

  /**
   * Sixteen channel flags from the first two bytes, then a 16-bit length that the name gives in
   * milliseconds.
   */
  public record PulseOnce(
    // Channel Selection
    boolean channel0,
    boolean channel1,
    boolean channel2,
    boolean channel3,
    boolean channel4,
    boolean channel5,
    boolean channel6,
    boolean channel7,
    boolean channel8,
    boolean channel9,
    boolean channel10,
    boolean channel11,
    boolean channel12,
    boolean channel13,
    boolean channel14,
    boolean channel15,
    // Pulse Time
    int pulseLengthMs  // bit length = 16
  ) {

  }

  /**
   * Shares its layout with GetHardwareFaults; reserved is a long because 48 bits do not fit in an
   * int.
   */
  public record GetStickyHardwareFaults(
    // Errors
    boolean cANInit,
    boolean cANSend,
    boolean cANRx,
    boolean cANSetId,
    boolean eEPROMRead,
    boolean eEPROMWrite,
    boolean aDCInit,
    boolean cRCInit,
    boolean fDCANInit,
    boolean i2CInit,
    boolean sYSClockInit,
    boolean sPIInit,
    boolean timerInit,
    boolean uSARTInit,
    boolean lowSideInit,
    boolean lowSideCMD,
    long reserved  // bit length = 48
  ) {

  }

  /**
   * Same components as GetStickyHardwareFaults, filled by getHardwareFaultsUnpack.
   */
  public record GetHardwareFaults(
    // Errors
    boolean cANInit,
    boolean cANSend,
    boolean cANRx,
    boolean cANSetId,
    boolean eEPROMRead,
    boolean eEPROMWrite,
    boolean aDCInit,
    boolean cRCInit,
    boolean fDCANInit,
    boolean i2CInit,
    boolean sYSClockInit,
    boolean sPIInit,
    boolean timerInit,
    boolean uSARTInit,
    boolean lowSideInit,
    boolean lowSideCMD,
    long reserved  // bit length = 48
  ) {

  }

  /**
   * Has no components, matching a zero-length frame.
   */
  public record ClearFaults() {

  }

  /**
   * Has no components, matching a zero-length frame.
   */
  public record Identify() {

  }

  /**
   * Six fields over eight bytes, with a 24-bit reserved tail.
   */
  public record GetVersion(
    int firmwareFix,  // bit length = 8
    int firmwareMinor,  // bit length = 8
    int firmwareYear,  // bit length = 8
    int hardwareMinor,  // bit length = 8
    int hardwareMajor,  // bit length = 8
    int reserved  // bit length = 24
  ) {

  }

  /**
   * Has no components, matching a zero-length frame.
   */
  public record USBCheck() {

  }

  /**
   * The id is one byte wide, so it holds values from 0 to 255.
   */
  public record SetCANID(
    int id  // bit length = 8
  ) {

  }

  ///// Unpack Methods /////

  public static Status0 status0Unpack(byte[] data) {
    // Digital Status
    boolean channel0On = (data[0] & (1 << 0)) != 0;
    // Each flag tests one bit of a byte. The byte is sign-extended to int before the AND, but the
    // single-bit mask keeps only bits 0 to 7, so bit 7 of 0x80 still reads true. All eight bytes
    // are read, so a shorter array throws ArrayIndexOutOfBoundsException.
    boolean channel1On = (data[0] & (1 << 1)) != 0;
    boolean channel2On = (data[0] & (1 << 2)) != 0;
    boolean channel3On = (data[0] & (1 << 3)) != 0;
    boolean channel4On = (data[0] & (1 << 4)) != 0;
    boolean channel5On = (data[0] & (1 << 5)) != 0;
    boolean channel6On = (data[0] & (1 << 6)) != 0;
    boolean channel7On = (data[0] & (1 << 7)) != 0;
    // Channels 8 to 15 continue in byte 1 with the same low-to-high bit order.
    boolean channel8On = (data[1] & (1 << 0)) != 0;
    boolean channel9On = (data[1] & (1 << 1)) != 0;
    boolean channel10On = (data[1] & (1 << 2)) != 0;
    boolean channel11On = (data[1] & (1 << 3)) != 0;
    boolean channel12On = (data[1] & (1 << 4)) != 0;
    boolean channel13On = (data[1] & (1 << 5)) != 0;
    boolean channel14On = (data[1] & (1 << 6)) != 0;
    boolean channel15On = (data[1] & (1 << 7)) != 0;
    // Analog Status
    int analogChannel0 = unpackIntBits(data, 16, 8);
    // Bits 24 to 31 are the whole of data[3], so analogChannel1 ranges from 0 to 255.
    int analogChannel1 = unpackIntBits(data, 24, 8);
    // Control Status
    boolean digitalSensor = (data[4] & (1 << 0)) != 0;
    boolean brownoutFault = (data[4] & (1 << 1)) != 0;
    boolean compressorOvercurrentFault = (data[4] & (1 << 2)) != 0;
    boolean compressorOpenFault = (data[4] & (1 << 3)) != 0;
    boolean solenoidOvercurrentFault = (data[4] & (1 << 4)) != 0;
    boolean cANWarningFault = (data[4] & (1 << 5)) != 0;
    boolean hardwareFault = (data[4] & (1 << 6)) != 0;
    // Bit 39 is the top bit of byte 4, so reserved1 is 0 or 1.
    int reserved1 = unpackIntBits(data, 39, 1);
    // Channel Faults
    boolean channel0Fault = (data[5] & (1 << 0)) != 0;
    // Channel fault flags use bytes 5 and 6 in the same order as the on flags use bytes 0 and 1.
    boolean channel1Fault = (data[5] & (1 << 1)) != 0;
    boolean channel2Fault = (data[5] & (1 << 2)) != 0;
    boolean channel3Fault = (data[5] & (1 << 3)) != 0;
    boolean channel4Fault = (data[5] & (1 << 4)) != 0;
    boolean channel5Fault = (data[5] & (1 << 5)) != 0;
    boolean channel6Fault = (data[5] & (1 << 6)) != 0;
    boolean channel7Fault = (data[5] & (1 << 7)) != 0;
    boolean channel8Fault = (data[6] & (1 << 0)) != 0;
    boolean channel9Fault = (data[6] & (1 << 1)) != 0;
    boolean channel10Fault = (data[6] & (1 << 2)) != 0;
    boolean channel11Fault = (data[6] & (1 << 3)) != 0;
    boolean channel12Fault = (data[6] & (1 << 4)) != 0;
    boolean channel13Fault = (data[6] & (1 << 5)) != 0;
    boolean channel14Fault = (data[6] & (1 << 6)) != 0;
    boolean channel15Fault = (data[6] & (1 << 7)) != 0;
    // System Info
    boolean compressorOn = (data[7] & (1 << 0)) != 0;
    boolean systemEnabled = (data[7] & (1 << 1)) != 0;
    boolean roborioPresent = (data[7] & (1 << 2)) != 0;
    // Bits 59 and 60 are bits 3 and 4 of byte 7, just above the three system flags; a byte of 0x08
    // gives 1 and 0x18 gives 3.
    int compressorConfig = unpackIntBits(data, 59, 2);
    // Bits 61 to 63 are the top three bits of byte 7, so a byte of 0xE0 gives 7.
    int reserved2 = unpackIntBits(data, 61, 3);

    // The arguments must follow the record's component order exactly; most neighbours share a
    // type, so a swapped pair would still compile.
    return new Status0(
      channel0On, channel1On, channel2On, channel3On, channel4On, channel5On, channel6On, channel7On, channel8On, channel9On, channel10On, channel11On, channel12On, channel13On, channel14On, channel15On,
      analogChannel0, analogChannel1,
      digitalSensor, brownoutFault, compressorOvercurrentFault, compressorOpenFault, solenoidOvercurrentFault, cANWarningFault, hardwareFault, reserved1,
      channel0Fault, channel1Fault, channel2Fault, channel3Fault, channel4Fault, channel5Fault, channel6Fault, channel7Fault, channel8Fault, channel9Fault, channel10Fault, channel11Fault, channel12Fault, channel13Fault, channel14Fault, channel15Fault,
      compressorOn, systemEnabled, roborioPresent, compressorConfig, reserved2
    );
  }

  /**
   * Reads all eight bytes. Field widths do not line up with bytes here: the 12-bit solenoidVoltage
   * starts at bit 8 and runs into the low nibble of byte 2.
   */
  public static Status1 status1Unpack(byte[] data) {
    // Voltages
    int vBus = unpackIntBits(data, 0, 8);
    // With data[1] = 0x34 and data[2] = 0x12, bits 8 to 19 give 0x234, because only the low four
    // bits of byte 2 belong to this field.
    int solenoidVoltage = unpackIntBits(data, 8, 12);
    // Takes the high nibble of byte 2 plus all of byte 3.
    int reserved = unpackIntBits(data, 20, 12);
    // Currents
    int compressorCurrent = unpackIntBits(data, 32, 8);
    int solenoidCurrent = unpackIntBits(data, 40, 8);
    // Sticky Faults
    boolean stickyBrownoutFault = (data[6] & (1 << 0)) != 0;
    boolean stickyCompressorOCFault = (data[6] & (1 << 1)) != 0;
    boolean stickyCompressorOpenFault = (data[6] & (1 << 2)) != 0;
    boolean stickySolenoidOCFault = (data[6] & (1 << 3)) != 0;
    boolean stickyCANWarningFault = (data[6] & (1 << 4)) != 0;
    boolean stickyCANBusOffFault = (data[6] & (1 << 5)) != 0;
    boolean stickyHardwareFault = (data[6] & (1 << 6)) != 0;
    boolean stickyFirmwareFault = (data[6] & (1 << 7)) != 0;
    // Bit 56 is the lowest bit of byte 7, directly below the 7-bit supply field that starts at bit
    // 57.
    boolean stickyHasReset = (data[7] & (1 << 0)) != 0;
    // Supply Voltage
    int supplyVoltage5V = unpackIntBits(data, 57, 7);

    // Argument order must match the Status1 components, since the ints and booleans would compile
    // even if swapped.
    return new Status1(
      vBus, solenoidVoltage, reserved,
      compressorCurrent, solenoidCurrent,
      stickyBrownoutFault, stickyCompressorOCFault, stickyCompressorOpenFault, stickySolenoidOCFault, stickyCANWarningFault, stickyCANBusOffFault, stickyHardwareFault, stickyFirmwareFault, stickyHasReset,
      supplyVoltage5V
    );
  }

  /**
   * Four fields fill eight bytes, each read low byte first; data[2] = 0x34 and data[3] = 0x12 give
   * productID 0x1234.
   */
  public static Bootloader0 bootloader0Unpack(byte[] data) {
    int bLMajor = unpackIntBits(data, 0, 8);
    int bLMinor = unpackIntBits(data, 8, 8);
    int productID = unpackIntBits(data, 16, 16);
    // unpackIntBits ORs bit 31 into an int, so rsvd is negative whenever the top bit of data[7] is
    // set.
    int rsvd = unpackIntBits(data, 32, 32);

    return new Bootloader0(
      bLMajor, bLMinor, productID, rsvd
    );
  }

  /**
   * Needs at least five bytes. The pressures are read low byte first, so data[0] = 0xE8 and
   * data[1] = 0x03 give 1000, which setCompressorConfigMinimumTankPressureDecode scales to 1.0.
   */
  public static SetCompressorConfig setCompressorConfigUnpack(byte[] data) {
    // Compressor Setup Info
    int minimumTankPressure = unpackIntBits(data, 0, 16);
    int maximumTankPressure = unpackIntBits(data, 16, 16);
    // Control Info
    boolean forceDisable = (data[4] & (1 << 0)) != 0;
    boolean useDigital = (data[4] & (1 << 1)) != 0;
    // Bits 34 to 39 are the six upper bits of byte 4, above the two flag bits.
    int reserved = unpackIntBits(data, 34, 6);

    return new SetCompressorConfig(
      minimumTankPressure, maximumTankPressure,
      forceDisable, useDigital, reserved
    );
  }

  /**
   * Needs four bytes. Each channel is a bit pair taken low bit first, so data[0] = 0xE4 (binary
   * 11100100) gives channel0 0, channel1 1, channel2 2 and channel3 3.
   */
  public static SetAll setAllUnpack(byte[] data) {
    // Channel Status
    int channel0 = unpackIntBits(data, 0, 2);
    int channel1 = unpackIntBits(data, 2, 2);
    int channel2 = unpackIntBits(data, 4, 2);
    int channel3 = unpackIntBits(data, 6, 2);
    int channel4 = unpackIntBits(data, 8, 2);
    int channel5 = unpackIntBits(data, 10, 2);
    int channel6 = unpackIntBits(data, 12, 2);
    int channel7 = unpackIntBits(data, 14, 2);
    // channel8 starts a new byte at bit 16, so bytes 2 and 3 hold channels 8 to 15.
    int channel8 = unpackIntBits(data, 16, 2);
    int channel9 = unpackIntBits(data, 18, 2);
    int channel10 = unpackIntBits(data, 20, 2);
    int channel11 = unpackIntBits(data, 22, 2);
    int channel12 = unpackIntBits(data, 24, 2);
    int channel13 = unpackIntBits(data, 26, 2);
    int channel14 = unpackIntBits(data, 28, 2);
    int channel15 = unpackIntBits(data, 30, 2);

    return new SetAll(
      channel0, channel1, channel2, channel3, channel4, channel5, channel6, channel7, channel8, channel9, channel10, channel11, channel12, channel13, channel14, channel15
    );
  }

  public static PulseOnce pulseOnceUnpack(byte[] data) {
    // Channel Selection
    boolean channel0 = (data[0] & (1 << 0)) != 0;
    boolean channel1 = (data[0] & (1 << 1)) != 0;
    boolean channel2 = (data[0] & (1 << 2)) != 0;
    boolean channel3 = (data[0] & (1 << 3)) != 0;
    boolean channel4 = (data[0] & (1 << 4)) != 0;
    boolean channel5 = (data[0] & (1 << 5)) != 0;
    boolean channel6 = (data[0] & (1 << 6)) != 0;
    boolean channel7 = (data[0] & (1 << 7)) != 0;
    boolean channel8 = (data[1] & (1 << 0)) != 0;
    boolean channel9 = (data[1] & (1 << 1)) != 0;
    boolean channel10 = (data[1] & (1 << 2)) != 0;
    boolean channel11 = (data[1] & (1 << 3)) != 0;
    boolean channel12 = (data[1] & (1 << 4)) != 0;
    boolean channel13 = (data[1] & (1 << 5)) != 0;
    boolean channel14 = (data[1] & (1 << 6)) != 0;
    boolean channel15 = (data[1] & (1 << 7)) != 0;
    // Pulse Time
    int pulseLengthMs = unpackIntBits(data, 16, 16);

    // pulseLengthMs came from bytes 2 and 3 with the low byte first, so 0xF4 then 0x01 gives 500.
    return new PulseOnce(
      channel0, channel1, channel2, channel3, channel4, channel5, channel6, channel7, channel8, channel9, channel10, channel11, channel12, channel13, channel14, channel15,
      pulseLengthMs
    );
  }

  /**
   * Needs all eight bytes because the reserved field runs through byte 7.
   */
  public static GetStickyHardwareFaults getStickyHardwareFaultsUnpack(byte[] data) {
    // Errors
    boolean cANInit = (data[0] & (1 << 0)) != 0;
    boolean cANSend = (data[0] & (1 << 1)) != 0;
    boolean cANRx = (data[0] & (1 << 2)) != 0;
    boolean cANSetId = (data[0] & (1 << 3)) != 0;
    boolean eEPROMRead = (data[0] & (1 << 4)) != 0;
    boolean eEPROMWrite = (data[0] & (1 << 5)) != 0;
    boolean aDCInit = (data[0] & (1 << 6)) != 0;
    boolean cRCInit = (data[0] & (1 << 7)) != 0;
    boolean fDCANInit = (data[1] & (1 << 0)) != 0;
    boolean i2CInit = (data[1] & (1 << 1)) != 0;
    boolean sYSClockInit = (data[1] & (1 << 2)) != 0;
    boolean sPIInit = (data[1] & (1 << 3)) != 0;
    boolean timerInit = (data[1] & (1 << 4)) != 0;
    boolean uSARTInit = (data[1] & (1 << 5)) != 0;
    boolean lowSideInit = (data[1] & (1 << 6)) != 0;
    boolean lowSideCMD = (data[1] & (1 << 7)) != 0;
    // unpackLongBits is used because 48 bits exceed an int; bits 16 to 63 fill only the low 48
    // bits of the long, so the result is never negative.
    long reserved = unpackLongBits(data, 16, 48);

    return new GetStickyHardwareFaults(
      cANInit, cANSend, cANRx, cANSetId, eEPROMRead, eEPROMWrite, aDCInit, cRCInit, fDCANInit, i2CInit, sYSClockInit, sPIInit, timerInit, uSARTInit, lowSideInit, lowSideCMD,
      reserved
    );
  }

  /**
   * Same bit layout and steps as getStickyHardwareFaultsUnpack; only the returned record type
   * differs.
   */
  public static GetHardwareFaults getHardwareFaultsUnpack(byte[] data) {
    // Errors
    boolean cANInit = (data[0] & (1 << 0)) != 0;
    boolean cANSend = (data[0] & (1 << 1)) != 0;
    boolean cANRx = (data[0] & (1 << 2)) != 0;
    boolean cANSetId = (data[0] & (1 << 3)) != 0;
    boolean eEPROMRead = (data[0] & (1 << 4)) != 0;
    boolean eEPROMWrite = (data[0] & (1 << 5)) != 0;
    boolean aDCInit = (data[0] & (1 << 6)) != 0;
    boolean cRCInit = (data[0] & (1 << 7)) != 0;
    boolean fDCANInit = (data[1] & (1 << 0)) != 0;
    boolean i2CInit = (data[1] & (1 << 1)) != 0;
    boolean sYSClockInit = (data[1] & (1 << 2)) != 0;
    boolean sPIInit = (data[1] & (1 << 3)) != 0;
    boolean timerInit = (data[1] & (1 << 4)) != 0;
    boolean uSARTInit = (data[1] & (1 << 5)) != 0;
    boolean lowSideInit = (data[1] & (1 << 6)) != 0;
    boolean lowSideCMD = (data[1] & (1 << 7)) != 0;
    long reserved = unpackLongBits(data, 16, 48);

    return new GetHardwareFaults(
      cANInit, cANSend, cANRx, cANSetId, eEPROMRead, eEPROMWrite, aDCInit, cRCInit, fDCANInit, i2CInit, sYSClockInit, sPIInit, timerInit, uSARTInit, lowSideInit, lowSideCMD,
      reserved
    );
  }

  /**
   * Never reads data, so any array, even an empty one, gives the same empty record.
   */
  public static ClearFaults clearFaultsUnpack(byte[] data) {


    return new ClearFaults(
    );
  }

  /**
   * Ignores data entirely, like the other zero-length frames.
   */
  public static Identify identifyUnpack(byte[] data) {


    return new Identify(
    );
  }

  /**
   * Six fields read low byte first over eight bytes; reserved takes the last three bytes, so 0x01,
   * 0x02, 0x03 there give 0x030201.
   */
  public static GetVersion getVersionUnpack(byte[] data) {
    int firmwareFix = unpackIntBits(data, 0, 8);
    int firmwareMinor = unpackIntBits(data, 8, 8);
    int firmwareYear = unpackIntBits(data, 16, 8);
    int hardwareMinor = unpackIntBits(data, 24, 8);
    int hardwareMajor = unpackIntBits(data, 32, 8);
    int reserved = unpackIntBits(data, 40, 24);

    return new GetVersion(
      firmwareFix, firmwareMinor, firmwareYear, hardwareMinor, hardwareMajor, reserved
    );
  }

  /**
   * Ignores data entirely, like the other zero-length frames.
   */
  public static USBCheck uSBCheckUnpack(byte[] data) {


    return new USBCheck(
    );
  }

  public static SetCANID setCANIDUnpack(byte[] data) {
    // Only data[0] is read, so extra bytes in a longer array are ignored.
    int id = unpackIntBits(data, 0, 8);

    return new SetCANID(
      id
    );
  }

  ///// Generic Internal Use Methods /////

  /**
   * Extracts an integer from an array of bytes. The bits are taken from the bytes in the same order
   * the bytes are in the array, and the bits within a byte are taken with the least-significant bit
   * first. The least significant bit of the result is the first bit taken.
   *
   * @param data     The array of bytes.
   * @param startBit The index of the first bit to take.
   * @param length   The number of bits to take.
   * @return The bits as an integer.
   */
  private static int unpackIntBits(byte[] data, int startBit, int length) {
    // Starts at zero so bits never read stay clear; a length of 0 returns 0 without touching the
    // array.
    int result = 0;

    // index of the current byte
    int currentByte = startBit / 8;
    // bit index within the current byte
    int bitWithinByte = startBit % 8;

    // With startBit 8, length 12, data[1] = 0x34 and data[2] = 0x12, the loop takes all eight bits
    // of byte 1 as result bits 0 to 7, then bits 0 to 3 of byte 2 as bits 8 to 11, giving 0x234.
    for (int i = 0; i < length; i++) {
      // The byte is sign-extended to int, but the mask keeps a single bit from 0 to 7, so negative
      // bytes still read correctly.
      int thisBit = (data[currentByte] & (1 << bitWithinByte)) != 0 ? 1 : 0;
      // thisBit is put into result at the position i, for the ith bit we read
      result |= thisBit << i;

      bitWithinByte += 1;
      // Rolling over to the next byte lets a field cross byte boundaries; a field that runs past
      // the end of the array throws ArrayIndexOutOfBoundsException.
      if (bitWithinByte == 8) {
        bitWithinByte = 0;
        currentByte += 1;
      }
    }

    // Java masks int shift counts to five bits, so a length above 32 would fold bit 32 back onto
    // bit 0; unpackLongBits handles wider fields.
    return result;
  }

  private static long unpackLongBits(byte[] data, int startBit, int length) {
    // Mirrors unpackIntBits, but uses a long accumulator so up to 64 bits fit.
    long result = 0;

    // index of the current byte
    int currentByte = startBit / 8;
    // bit index within the current byte
    int bitWithinByte = startBit % 8;

    for (int i = 0; i < length; i++) {
      // thisBit is a long, so the next shift runs in 64-bit arithmetic; an int shifted by 32 or
      // more would wrap the count instead.
      long thisBit = (data[currentByte] & (1 << bitWithinByte)) != 0 ? 1 : 0;
      // thisBit is put into result at the position i, for the ith bit we read
      result |= thisBit << i;

      bitWithinByte += 1;
      if (bitWithinByte == 8) {
        bitWithinByte = 0;
        currentByte += 1;
      }
    }

    // A 64-bit field whose last bit is set comes back negative, since long is signed.
    return result;
  }

  ///// Conversion Functions /////

  public static double status0AnalogChannel0Decode(int rawValue) {
    // Linear scale with no offset: raw 255, the 8-bit maximum, gives 255 × 0.01961 = 5.00055, and
    // raw 0 gives 0.
    return rawValue * 0.01961;
  }

  public static double status0AnalogChannel1Decode(int rawValue) {
    // Same scale as channel 0, so both analog inputs convert alike.
    return rawValue * 0.01961;
  }

  public static double status0Reserved1Decode(int rawValue) {
    // A scale of 1 only widens the raw int to a double.
    return rawValue * 1;
  }

  public static double status0CompressorConfigDecode(int rawValue) {
    // Identity, so a 2-bit value from 0 to 3 comes back unchanged.
    return rawValue * 1;
  }

  public static double status0Reserved2Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double status1VBusDecode(int rawValue) {
    // Scale 1/16 plus an offset of 4, so raw 0 gives 4.0 and the 8-bit maximum 255 gives 19.9375.
    return rawValue * 0.0625 + 4;
  }

  public static double status1SolenoidVoltageDecode(int rawValue) {
    // 0.0078125 is 1/128, so the 12-bit maximum 4095 gives 31.9921875.
    return rawValue * 0.0078125;
  }

  public static double status1ReservedDecode(int rawValue) {
    return rawValue * 1;
  }

  public static double status1CompressorCurrentDecode(int rawValue) {
    // Steps of 1/8, so raw 80 gives 10.0 and 255 gives 31.875.
    return rawValue * 0.125;
  }

  public static double status1SolenoidCurrentDecode(int rawValue) {
    // Same 1/8 scale as the compressor current.
    return rawValue * 0.125;
  }

  public static double status1SupplyVoltage5VDecode(int rawValue) {
    // Raw 0 gives 4.5, and the 7-bit maximum 127 gives 4.5 + 0.9921875 = 5.4921875.
    return rawValue * 0.0078125 + 4.5;
  }

  public static double bootloader0BLMajorDecode(int rawValue) {
    return rawValue * 1;
  }

  public static double bootloader0BLMinorDecode(int rawValue) {
    return rawValue * 1;
  }

  public static double bootloader0ProductIDDecode(int rawValue) {
    // Identity over the 16-bit range 0 to 65535.
    return rawValue * 1;
  }

  public static double bootloader0RsvdDecode(int rawValue) {
    // Identity; a negative rsvd from a set top bit stays negative here.
    return rawValue * 1;
  }

  public static double setCompressorConfigMinimumTankPressureDecode(int rawValue) {
    // Scale 0.001 over the 16-bit range, so raw 65535 gives 65.535.
    return rawValue * 0.001;
  }

  public static double setCompressorConfigMaximumTankPressureDecode(int rawValue) {
    // Same 0.001 scale as the minimum, so both limits share units.
    return rawValue * 0.001;
  }

  public static double setCompressorConfigReservedDecode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel0Decode(int rawValue) {
    // Identity, so the result keeps the raw 2-bit value from 0 to 3.
    return rawValue * 1;
  }

  public static double setAllChannel1Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel2Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel3Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel4Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel5Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel6Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel7Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel8Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel9Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel10Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel11Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel12Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel13Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel14Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double setAllChannel15Decode(int rawValue) {
    return rawValue * 1;
  }

  public static double pulseOncePulseLengthMsDecode(int rawValue) {
    // Identity, so the raw 16-bit count from 0 to 65535 passes through unchanged.
    return rawValue * 1;
  }

  public static double getStickyHardwareFaultsReservedDecode(int rawValue) {
    // The parameter is an int, so the long reserved field from the record must be cast before it
    // is passed in.
    return rawValue * 1;
  }

  public static double getHardwareFaultsReservedDecode(int rawValue) {
    // Same int parameter as the sticky version, so the long record field needs the same cast.
    return rawValue * 1;
  }

  public static double getVersionFirmwareFixDecode(int rawValue) {
    return rawValue * 1;
  }

  public static double getVersionFirmwareMinorDecode(int rawValue) {
    return rawValue * 1;
  }

  public static double getVersionFirmwareYearDecode(int rawValue) {
    return rawValue * 1;
  }

  public static double getVersionHardwareMinorDecode(int rawValue) {
    return rawValue * 1;
  }

  public static double getVersionHardwareMajorDecode(int rawValue) {
    return rawValue * 1;
  }

  public static double getVersionReservedDecode(int rawValue) {
    return rawValue * 1;
  }

  public static double setCANIDIdDecode(int rawValue) {
    // Identity; an 8-bit id from 0 to 255 comes back as the same value in double form.
    return rawValue * 1;
  }
}
