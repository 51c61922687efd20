/*
 * Decodes fixed-layout payload byte arrays into immutable records, one record type per frame kind,
 * each paired with a frame ID constant and a payload-length constant. Every unpack method reads
 * its fields at fixed bit positions, taking multi-bit fields through unpackIntBits or
 * unpackLongBits (least significant bit first) and single flags through direct byte masks. Records
 * hold raw, unscaled integers; the ...Decode methods at the end turn a raw field into a double by
 * a fixed factor, as a separate step the caller applies. Nothing is shared between calls: every
 * method is static and reads only its argument.
 */
package com.revrobotics;

@SuppressWarnings("unused")
public class PowerHubCanSpec {

  private static int packLeftShift(int value, int shift, int mask) {
    return (value << shift) & mask & 0xFF;
  }

  private static int packRightShift(int value, int shift, int mask) {
    return (value >> shift) & mask & 0xFF;
  }

  private static int unpackLeftShift8(int value, int shift, int mask) {
    return (((value & mask) << shift) & 0xFF);
  }

  private static int unpackLeftShift16(int value, int shift, int mask) {
    return (((value & mask) << shift) & 0xFFFF);
  }

  private static int unpackLeftShift32(int value, int shift, int mask) {
    return (((value & mask) << shift) & 0xFFFFFFFF);
  }

  private static int unpackRightShift8(int value, int shift, int mask) {
    return (((value & mask) >> shift) & 0xFF);
  }

  private static int unpackRightShift16(int value, int shift, int mask) {
    return (((value & mask) >> shift) & 0xFFFF);
  }

  private static int unpackRightShift32(int value, int shift, int mask) {
    return (((value & mask) >> shift) & 0xFFFFFFFF);
  }

  public static final int STATUS_0_FRAME_ID = 0x8051800;

  /**
   * Payload size in bytes; status0Unpack indexes up to data[7] without checking data.length, so a
   * shorter array throws ArrayIndexOutOfBoundsException.
   */
  public static final int STATUS_0_LENGTH = 8;

  /**
   * Currents are raw 10-bit counts in 0..1023; the status0ChannelNCurrentDecode methods scale them
   * at 0.125 per count.
   */
  public record Status0(
      int channel0Current,
      int channel1Current,
      int channel2Current,
      boolean channel0BreakerFault,
      boolean channel1BreakerFault,
      int channel3Current,
      int channel4Current,
      int channel5Current,
      boolean channel2BreakerFault,
      boolean channel3BreakerFault) {}

  /**
   * Each 4-byte half carries three 10-bit currents in its low 30 bits, then two fault flags in its
   * top two bits; the 0x40 and 0x80 masks on data[3] and data[7] pick bits 30-31 and 62-63, just
   * above where the current bits end.
   */
  public static Status0 status0Unpack(byte[] data) {
    int channel0Current = unpackIntBits(data, 0, 10);
    // Bit 10 is bit 2 of data[1]: with data[1] = 0x0C and data[2] = 0x01, bits 2 and 3 give 3 and
    // bit 0 of data[2] lands at result bit 6, so the raw value is 67, which decodes to 8.375.
    int channel1Current = unpackIntBits(data, 10, 10);
    int channel2Current = unpackIntBits(data, 20, 10);
    // data[3] is a signed byte, but the int mask 0x40 or 0x80 tests only its low eight bits, so a
    // negative byte still reports its top bit correctly.
    boolean channel0BreakerFault = (data[3] & 0x40) != 0;
    boolean channel1BreakerFault = (data[3] & 0x80) != 0;
    int channel3Current = unpackIntBits(data, 32, 10);
    int channel4Current = unpackIntBits(data, 42, 10);
    int channel5Current = unpackIntBits(data, 52, 10);
    boolean channel2BreakerFault = (data[7] & 0x40) != 0;
    boolean channel3BreakerFault = (data[7] & 0x80) != 0;
    return new Status0(
        channel0Current,
        channel1Current,
        channel2Current,
        channel0BreakerFault,
        channel1BreakerFault,
        channel3Current,
        channel4Current,
        channel5Current,
        channel2BreakerFault,
        channel3BreakerFault);
  }

  public static final int STATUS_1_FRAME_ID = 0x8051840;

  public static final int STATUS_1_LENGTH = 8;

  public record Status1(
      int channel6Current,
      int channel7Current,
      int channel8Current,
      boolean channel4BreakerFault,
      boolean channel5BreakerFault,
      int channel9Current,
      int channel10Current,
      int channel11Current,
      boolean channel6BreakerFault,
      boolean channel7BreakerFault) {}

  /**
   * Same bit layout as status0Unpack, read at the same offsets; only the channel numbering shifts,
   * to currents 6-11 and breaker faults 4-7.
   */
  public static Status1 status1Unpack(byte[] data) {
    int channel6Current = unpackIntBits(data, 0, 10);
    int channel7Current = unpackIntBits(data, 10, 10);
    int channel8Current = unpackIntBits(data, 20, 10);
    boolean channel4BreakerFault = (data[3] & 0x40) != 0;
    boolean channel5BreakerFault = (data[3] & 0x80) != 0;
    int channel9Current = unpackIntBits(data, 32, 10);
    int channel10Current = unpackIntBits(data, 42, 10);
    int channel11Current = unpackIntBits(data, 52, 10);
    boolean channel6BreakerFault = (data[7] & 0x40) != 0;
    boolean channel7BreakerFault = (data[7] & 0x80) != 0;
    return new Status1(
        channel6Current,
        channel7Current,
        channel8Current,
        channel4BreakerFault,
        channel5BreakerFault,
        channel9Current,
        channel10Current,
        channel11Current,
        channel6BreakerFault,
        channel7BreakerFault);
  }

  public static final int STATUS_2_FRAME_ID = 0x8051880;

  public static final int STATUS_2_LENGTH = 8;

  public record Status2(
      int channel12Current,
      int channel13Current,
      int channel14Current,
      boolean channel8BreakerFault,
      boolean channel9BreakerFault,
      int channel15Current,
      int channel16Current,
      int channel17Current,
      boolean channel10BreakerFault,
      boolean channel11BreakerFault) {}

  /**
   * Same bit layout again, for currents 12-17 and breaker faults 8-11.
   */
  public static Status2 status2Unpack(byte[] data) {
    int channel12Current = unpackIntBits(data, 0, 10);
    int channel13Current = unpackIntBits(data, 10, 10);
    int channel14Current = unpackIntBits(data, 20, 10);
    boolean channel8BreakerFault = (data[3] & 0x40) != 0;
    boolean channel9BreakerFault = (data[3] & 0x80) != 0;
    int channel15Current = unpackIntBits(data, 32, 10);
    int channel16Current = unpackIntBits(data, 42, 10);
    int channel17Current = unpackIntBits(data, 52, 10);
    boolean channel10BreakerFault = (data[7] & 0x40) != 0;
    boolean channel11BreakerFault = (data[7] & 0x80) != 0;
    return new Status2(
        channel12Current,
        channel13Current,
        channel14Current,
        channel8BreakerFault,
        channel9BreakerFault,
        channel15Current,
        channel16Current,
        channel17Current,
        channel10BreakerFault,
        channel11BreakerFault);
  }

  public static final int STATUS_3_FRAME_ID = 0x80518C0;

  public static final int STATUS_3_LENGTH = 8;

  public record Status3(
      int channel18Current,
      int channel19Current,
      boolean channel12BreakerFault,
      boolean channel13BreakerFault,
      boolean channel14BreakerFault,
      boolean channel15BreakerFault,
      int channel20Current,
      int channel21Current,
      int channel22Current,
      int channel23Current,
      boolean channel16BreakerFault,
      boolean channel17BreakerFault,
      boolean channel18BreakerFault,
      boolean channel19BreakerFault,
      boolean channel20BreakerFault,
      boolean channel21BreakerFault,
      boolean channel22BreakerFault,
      boolean channel23BreakerFault) {}

  /**
   * Layout differs from Status0-2: two 10-bit currents fill bits 0-19, four fault flags take bits
   * 20-23 in the high nibble of data[2], four 8-bit currents fill data[3] through data[6], and
   * data[7] is eight flags.
   */
  public static Status3 status3Unpack(byte[] data) {
    int channel18Current = unpackIntBits(data, 0, 10);
    int channel19Current = unpackIntBits(data, 10, 10);
    boolean channel12BreakerFault = (data[2] & 0x10) != 0;
    boolean channel13BreakerFault = (data[2] & 0x20) != 0;
    boolean channel14BreakerFault = (data[2] & 0x40) != 0;
    boolean channel15BreakerFault = (data[2] & 0x80) != 0;
    // These four currents are whole bytes, so each is 0..255 and decodes at 0.0625 rather than
    // 0.125.
    int channel20Current = unpackIntBits(data, 24, 8);
    int channel21Current = unpackIntBits(data, 32, 8);
    int channel22Current = unpackIntBits(data, 40, 8);
    int channel23Current = unpackIntBits(data, 48, 8);
    // One flag per bit of data[7], channels 16 to 23 in ascending bit order from 0x01 to 0x80.
    boolean channel16BreakerFault = (data[7] & 0x01) != 0;
    boolean channel17BreakerFault = (data[7] & 0x02) != 0;
    boolean channel18BreakerFault = (data[7] & 0x04) != 0;
    boolean channel19BreakerFault = (data[7] & 0x08) != 0;
    boolean channel20BreakerFault = (data[7] & 0x10) != 0;
    boolean channel21BreakerFault = (data[7] & 0x20) != 0;
    boolean channel22BreakerFault = (data[7] & 0x40) != 0;
    boolean channel23BreakerFault = (data[7] & 0x80) != 0;
    return new Status3(
        channel18Current,
        channel19Current,
        channel12BreakerFault,
        channel13BreakerFault,
        channel14BreakerFault,
        channel15BreakerFault,
        channel20Current,
        channel21Current,
        channel22Current,
        channel23Current,
        channel16BreakerFault,
        channel17BreakerFault,
        channel18BreakerFault,
        channel19BreakerFault,
        channel20BreakerFault,
        channel21BreakerFault,
        channel22BreakerFault,
        channel23BreakerFault);
  }

  public static final int STATUS_4_FRAME_ID = 0x8051900;

  public static final int STATUS_4_LENGTH = 8;

  /**
   * Covers all 64 payload bits: the reserved fields are carried through as read, between live
   * flags, sticky flags and two raw counts.
   */
  public record Status4(
      int vbus,
      boolean enabled,
      boolean roboRioPresent,
      int reserved0,
      boolean brownoutFault,
      boolean reserved1,
      boolean cANWarning,
      boolean hardwareFault,
      boolean switchableChannelState,
      boolean stickyBrownoutFault,
      boolean reserved2,
      boolean stickyCANWarning,
      boolean stickyBusOffFault,
      boolean stickyHardwareFault,
      boolean stickyFirmwareFault,
      boolean stickyChannel20BreakerFault,
      boolean stickyChannel21BreakerFault,
      boolean stickyChannel22BreakerFault,
      boolean stickyChannel23BreakerFault,
      boolean stickyResetFault,
      int totalCurrent,
      boolean stickyChannel0BreakerFault,
      boolean stickyChannel1BreakerFault,
      boolean stickyChannel2BreakerFault,
      boolean stickyChannel3BreakerFault,
      boolean stickyChannel4BreakerFault,
      boolean stickyChannel5BreakerFault,
      boolean stickyChannel6BreakerFault,
      boolean stickyChannel7BreakerFault,
      boolean stickyChannel8BreakerFault,
      boolean stickyChannel9BreakerFault,
      boolean stickyChannel10BreakerFault,
      boolean stickyChannel11BreakerFault,
      boolean stickyChannel12BreakerFault,
      boolean stickyChannel13BreakerFault,
      boolean stickyChannel14BreakerFault,
      boolean stickyChannel15BreakerFault,
      boolean stickyChannel16BreakerFault,
      boolean stickyChannel17BreakerFault,
      boolean stickyChannel18BreakerFault,
      boolean stickyChannel19BreakerFault,
      int reserved3) {}

  public static Status4 status4Unpack(byte[] data) {
    // vbus spans all of data[0] and the low nibble of data[1], so it ranges 0..4095.
    int vbus = unpackIntBits(data, 0, 12);
    // Bits 12 and 13 sit just above vbus in data[1], and reserved0 takes bits 14-15 to finish that
    // byte.
    boolean enabled = (data[1] & 0x10) != 0;
    boolean roboRioPresent = (data[1] & 0x20) != 0;
    int reserved0 = unpackIntBits(data, 14, 2);
    boolean brownoutFault = (data[2] & 0x01) != 0;
    boolean reserved1 = (data[2] & 0x02) != 0;
    boolean cANWarning = (data[2] & 0x04) != 0;
    boolean hardwareFault = (data[2] & 0x08) != 0;
    boolean switchableChannelState = (data[2] & 0x10) != 0;
    boolean stickyBrownoutFault = (data[2] & 0x20) != 0;
    boolean reserved2 = (data[2] & 0x40) != 0;
    boolean stickyCANWarning = (data[2] & 0x80) != 0;
    boolean stickyBusOffFault = (data[3] & 0x01) != 0;
    boolean stickyHardwareFault = (data[3] & 0x02) != 0;
    boolean stickyFirmwareFault = (data[3] & 0x04) != 0;
    // Sticky breaker flags for channels 20-23 share data[3] with the other sticky faults, while
    // channels 0-19 follow after totalCurrent in data[5] through the low nibble of data[7].
    boolean stickyChannel20BreakerFault = (data[3] & 0x08) != 0;
    boolean stickyChannel21BreakerFault = (data[3] & 0x10) != 0;
    boolean stickyChannel22BreakerFault = (data[3] & 0x20) != 0;
    boolean stickyChannel23BreakerFault = (data[3] & 0x40) != 0;
    boolean stickyResetFault = (data[3] & 0x80) != 0;
    // totalCurrent is the whole of data[4], 0..255 before scaling.
    int totalCurrent = unpackIntBits(data, 32, 8);
    boolean stickyChannel0BreakerFault = (data[5] & 0x01) != 0;
    boolean stickyChannel1BreakerFault = (data[5] & 0x02) != 0;
    boolean stickyChannel2BreakerFault = (data[5] & 0x04) != 0;
    boolean stickyChannel3BreakerFault = (data[5] & 0x08) != 0;
    boolean stickyChannel4BreakerFault = (data[5] & 0x10) != 0;
    boolean stickyChannel5BreakerFault = (data[5] & 0x20) != 0;
    boolean stickyChannel6BreakerFault = (data[5] & 0x40) != 0;
    boolean stickyChannel7BreakerFault = (data[5] & 0x80) != 0;
    boolean stickyChannel8BreakerFault = (data[6] & 0x01) != 0;
    boolean stickyChannel9BreakerFault = (data[6] & 0x02) != 0;
    boolean stickyChannel10BreakerFault = (data[6] & 0x04) != 0;
    boolean stickyChannel11BreakerFault = (data[6] & 0x08) != 0;
    boolean stickyChannel12BreakerFault = (data[6] & 0x10) != 0;
    boolean stickyChannel13BreakerFault = (data[6] & 0x20) != 0;
    boolean stickyChannel14BreakerFault = (data[6] & 0x40) != 0;
    boolean stickyChannel15BreakerFault = (data[6] & 0x80) != 0;
    boolean stickyChannel16BreakerFault = (data[7] & 0x01) != 0;
    boolean stickyChannel17BreakerFault = (data[7] & 0x02) != 0;
    boolean stickyChannel18BreakerFault = (data[7] & 0x04) != 0;
    boolean stickyChannel19BreakerFault = (data[7] & 0x08) != 0;
    // Bits 60-63, the high nibble of data[7] above the channel 16-19 sticky flags.
    int reserved3 = unpackIntBits(data, 60, 4);
    return new Status4(
        vbus,
        enabled,
        roboRioPresent,
        reserved0,
        brownoutFault,
        reserved1,
        cANWarning,
        hardwareFault,
        switchableChannelState,
        stickyBrownoutFault,
        reserved2,
        stickyCANWarning,
        stickyBusOffFault,
        stickyHardwareFault,
        stickyFirmwareFault,
        stickyChannel20BreakerFault,
        stickyChannel21BreakerFault,
        stickyChannel22BreakerFault,
        stickyChannel23BreakerFault,
        stickyResetFault,
        totalCurrent,
        stickyChannel0BreakerFault,
        stickyChannel1BreakerFault,
        stickyChannel2BreakerFault,
        stickyChannel3BreakerFault,
        stickyChannel4BreakerFault,
        stickyChannel5BreakerFault,
        stickyChannel6BreakerFault,
        stickyChannel7BreakerFault,
        stickyChannel8BreakerFault,
        stickyChannel9BreakerFault,
        stickyChannel10BreakerFault,
        stickyChannel11BreakerFault,
        stickyChannel12BreakerFault,
        stickyChannel13BreakerFault,
        stickyChannel14BreakerFault,
        stickyChannel15BreakerFault,
        stickyChannel16BreakerFault,
        stickyChannel17BreakerFault,
        stickyChannel18BreakerFault,
        stickyChannel19BreakerFault,
        reserved3);
  }

  public static final int BOOTLOADER_0_FRAME_ID = 0x805B000;

  public static final int BOOTLOADER_0_LENGTH = 8;

  public record Bootloader0(int bLMajor, int bLMinor, int productID, int rsvd) {}

  /**
   * Bits are taken least significant first, so productID has data[2] as its low byte and data[3]
   * as its high byte: 0x34 then 0x12 gives 0x1234.
   */
  public static Bootloader0 bootloader0Unpack(byte[] data) {
    int bLMajor = unpackIntBits(data, 0, 8);
    int bLMinor = unpackIntBits(data, 8, 8);
    int productID = unpackIntBits(data, 16, 16);
    // All 32 bits go into an int, so when bit 7 of data[7] is set it becomes the int's sign bit
    // and rsvd comes back negative.
    int rsvd = unpackIntBits(data, 32, 32);
    return new Bootloader0(bLMajor, bLMinor, productID, rsvd);
  }

  public static final int SET_SWITCHABLE_CHANNEL_FRAME_ID = 0x8050840;

  /**
   * Only data[0] is read: bit 0 is the flag and bits 1-7 the reserved field.
   */
  public static final int SET_SWITCHABLE_CHANNEL_LENGTH = 1;

  public record SetSwitchableChannel(boolean value, int reserved) {}

  public static SetSwitchableChannel setSwitchableChannelUnpack(byte[] data) {
    boolean value = (data[0] & 0x01) != 0;
    int reserved = unpackIntBits(data, 1, 7);
    return new SetSwitchableChannel(value, reserved);
  }

  public static final int GET_STICKY_HARDWARE_FAULTS_FRAME_ID = 0x8051B00;

  public static final int GET_STICKY_HARDWARE_FAULTS_LENGTH = 8;

  /**
   * GetHardwareFaults has the same fields, and both unpack methods read identical bit positions.
   */
  public record GetStickyHardwareFaults(
      boolean cANInit,
      boolean cANSend,
      boolean cANRx,
      boolean cANSetId,
      boolean eEPROMRead,
      boolean eEPROMWrite,
      boolean aDCInit,
      boolean cRCInit,
      boolean dACInit,
      boolean fDCANInit,
      boolean i2CInit,
      boolean sYSClockInit,
      boolean sPIInit,
      boolean timerInit,
      boolean uSARTInit,
      boolean cSAChannelInit,
      boolean cSAChannelRead,
      boolean cSAChannelInvalid,
      long reserved) {}

  public static GetStickyHardwareFaults getStickyHardwareFaultsUnpack(byte[] data) {
    // Bits 0-17 are single flags: eight in data[0], eight in data[1], and two in the low bits of
    // data[2].
    boolean cANInit = (data[0] & 0x01) != 0;
    boolean cANSend = (data[0] & 0x02) != 0;
    boolean cANRx = (data[0] & 0x04) != 0;
    boolean cANSetId = (data[0] & 0x08) != 0;
    boolean eEPROMRead = (data[0] & 0x10) != 0;
    boolean eEPROMWrite = (data[0] & 0x20) != 0;
    boolean aDCInit = (data[0] & 0x40) != 0;
    boolean cRCInit = (data[0] & 0x80) != 0;
    boolean dACInit = (data[1] & 0x01) != 0;
    boolean fDCANInit = (data[1] & 0x02) != 0;
    boolean i2CInit = (data[1] & 0x04) != 0;
    boolean sYSClockInit = (data[1] & 0x08) != 0;
    boolean sPIInit = (data[1] & 0x10) != 0;
    boolean timerInit = (data[1] & 0x20) != 0;
    boolean uSARTInit = (data[1] & 0x40) != 0;
    boolean cSAChannelInit = (data[1] & 0x80) != 0;
    boolean cSAChannelRead = (data[2] & 0x01) != 0;
    boolean cSAChannelInvalid = (data[2] & 0x02) != 0;
    // The remaining 46 bits, 18 through 63, are too wide for an int and are read through
    // unpackLongBits.
    long reserved = unpackLongBits(data, 18, 46);
    return new GetStickyHardwareFaults(
        cANInit,
        cANSend,
        cANRx,
        cANSetId,
        eEPROMRead,
        eEPROMWrite,
        aDCInit,
        cRCInit,
        dACInit,
        fDCANInit,
        i2CInit,
        sYSClockInit,
        sPIInit,
        timerInit,
        uSARTInit,
        cSAChannelInit,
        cSAChannelRead,
        cSAChannelInvalid,
        reserved);
  }

  public static final int GET_HARDWARE_FAULTS_FRAME_ID = 0x8051B40;

  public static final int GET_HARDWARE_FAULTS_LENGTH = 8;

  public record GetHardwareFaults(
      boolean cANInit,
      boolean cANSend,
      boolean cANRx,
      boolean cANSetId,
      boolean eEPROMRead,
      boolean eEPROMWrite,
      boolean aDCInit,
      boolean cRCInit,
      boolean dACInit,
      boolean fDCANInit,
      boolean i2CInit,
      boolean sYSClockInit,
      boolean sPIInit,
      boolean timerInit,
      boolean uSARTInit,
      boolean cSAChannelInit,
      boolean cSAChannelRead,
      boolean cSAChannelInvalid,
      long reserved) {}

  public static GetHardwareFaults getHardwareFaultsUnpack(byte[] data) {
    boolean cANInit = (data[0] & 0x01) != 0;
    boolean cANSend = (data[0] & 0x02) != 0;
    boolean cANRx = (data[0] & 0x04) != 0;
    boolean cANSetId = (data[0] & 0x08) != 0;
    boolean eEPROMRead = (data[0] & 0x10) != 0;
    boolean eEPROMWrite = (data[0] & 0x20) != 0;
    boolean aDCInit = (data[0] & 0x40) != 0;
    boolean cRCInit = (data[0] & 0x80) != 0;
    boolean dACInit = (data[1] & 0x01) != 0;
    boolean fDCANInit = (data[1] & 0x02) != 0;
    boolean i2CInit = (data[1] & 0x04) != 0;
    boolean sYSClockInit = (data[1] & 0x08) != 0;
    boolean sPIInit = (data[1] & 0x10) != 0;
    boolean timerInit = (data[1] & 0x20) != 0;
    boolean uSARTInit = (data[1] & 0x40) != 0;
    boolean cSAChannelInit = (data[1] & 0x80) != 0;
    boolean cSAChannelRead = (data[2] & 0x01) != 0;
    boolean cSAChannelInvalid = (data[2] & 0x02) != 0;
    // Same 46-bit reserved span as in getStickyHardwareFaultsUnpack, bits 18 through 63.
    long reserved = unpackLongBits(data, 18, 46);
    return new GetHardwareFaults(
        cANInit,
        cANSend,
        cANRx,
        cANSetId,
        eEPROMRead,
        eEPROMWrite,
        aDCInit,
        cRCInit,
        dACInit,
        fDCANInit,
        i2CInit,
        sYSClockInit,
        sPIInit,
        timerInit,
        uSARTInit,
        cSAChannelInit,
        cSAChannelRead,
        cSAChannelInvalid,
        reserved);
  }

  public static final int CLEAR_FAULTS_FRAME_ID = 0x8051B80;

  /**
   * With a zero-length payload, clearFaultsUnpack never touches data, so an empty array or even
   * null yields a ClearFaults.
   */
  public static final int CLEAR_FAULTS_LENGTH = 0;

  public record ClearFaults() {}

  public static ClearFaults clearFaultsUnpack(byte[] data) {
    return new ClearFaults();
  }

  public static final int IDENTIFY_FRAME_ID = 0x8051D80;

  public static final int IDENTIFY_LENGTH = 0;

  public record Identify() {}

  /**
   * Ignores data in the same way as clearFaultsUnpack; the record carries no fields.
   */
  public static Identify identifyUnpack(byte[] data) {
    return new Identify();
  }

  public static final int GET_VERSION_FRAME_ID = 0x8052600;

  public static final int GET_VERSION_LENGTH = 8;

  public record GetVersion(
      int firmwareFix,
      int firmwareMinor,
      int firmwareYear,
      int hardwareMinor,
      int hardwareMajor,
      int reserved) {}

  /**
   * Five single-byte fields fill data[0] through data[4], and reserved takes the 24 bits of
   * data[5] through data[7], low byte first.
   */
  public static GetVersion getVersionUnpack(byte[] data) {
    int firmwareFix = unpackIntBits(data, 0, 8);
    int firmwareMinor = unpackIntBits(data, 8, 8);
    int firmwareYear = unpackIntBits(data, 16, 8);
    int hardwareMinor = unpackIntBits(data, 24, 8);
    int hardwareMajor = unpackIntBits(data, 32, 8);
    int reserved = unpackIntBits(data, 40, 24);
    return new GetVersion(
        firmwareFix, firmwareMinor, firmwareYear, hardwareMinor, hardwareMajor, reserved);
  }

  public static final int USB_CHECK_FRAME_ID = 0x8052CC0;

  public static final int USB_CHECK_LENGTH = 0;

  public record USBCheck() {}

  /**
   * Ignores data; the payload length is 0 and the record carries no fields.
   */
  public static USBCheck uSBCheckUnpack(byte[] data) {
    return new USBCheck();
  }

  public static final int SET_CAN_ID_FRAME_ID = 0x8057F80;

  public static final int SET_CAN_ID_LENGTH = 1;

  public record SetCANID(int id) {}

  public static SetCANID setCANIDUnpack(byte[] data) {
    // The id is all eight bits of data[0], so it ranges 0..255.
    int id = unpackIntBits(data, 0, 8);
    return new SetCANID(id);
  }

  // Reads `length` bits starting at `startBit`, least significant bit first.
  private static int unpackIntBits(byte[] data, int startBit, int length) {
    int result = 0;
    // startBit splits into a byte index and a bit offset: startBit 20 gives data[2], bit 4.
    int currentByte = startBit / 8;
    int bitWithinByte = startBit % 8;

    for (int i = 0; i < length; i++) {
      // The mask 1 << bitWithinByte is at most 0x80, so sign extension of a negative byte cannot
      // affect the test.
      int thisBit = ((data[currentByte] & (1 << bitWithinByte)) != 0) ? 1 : 0;
      // Bit i of the field goes to bit i of the result, so the first payload bit read is the least
      // significant; with length 32 the last bit read lands in the int sign bit.
      result |= thisBit << i;

      // Crossing a byte boundary moves to bit 0 of the next byte, so a field may straddle bytes;
      // startBit + length must stay within data.length * 8, or data[currentByte] throws
      // ArrayIndexOutOfBoundsException. A length of 0 skips the loop and returns 0 without reading
      // data.
      if (++bitWithinByte == 8) {
        bitWithinByte = 0;
        currentByte++;
      }
    }

    return result;
  }

  /**
   * Same walk as unpackIntBits but accumulates into a long, for fields wider than 31 bits such as
   * the 46-bit reserved fault fields.
   */
  private static long unpackLongBits(byte[] data, int startBit, int length) {
    long result = 0;
    int currentByte = startBit / 8;
    int bitWithinByte = startBit % 8;

    for (int i = 0; i < length; i++) {
      // thisBit is a long so that thisBit << i keeps its place for i from 32 to 63; an int shift
      // would use only the low five bits of i and wrap back to low positions.
      long thisBit = ((data[currentByte] & (1 << bitWithinByte)) != 0) ? 1 : 0;
      result |= thisBit << i;

      if (++bitWithinByte == 8) {
        bitWithinByte = 0;
        currentByte++;
      }
    }

    return result;
  }

  /**
   * Each decoder returns its raw int times a fixed factor as a double; here 0.125 per count, so
   * raw 80 gives 10.0 and the 10-bit maximum 1023 gives 127.875.
   */
  public static double status0Channel0CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status0Channel1CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status0Channel2CurrentDecode(int value) {
    return value * 0.125;
  }

  /**
   * Applies to Status0's channel3Current, which shares the 10-bit layout and 0.125 factor with
   * channels 0-2.
   */
  public static double status0Channel3CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status0Channel4CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status0Channel5CurrentDecode(int value) {
    return value * 0.125;
  }

  /**
   * Status1 and Status2 currents use the same 10-bit layout and 0.125 factor as Status0, so raw 8
   * gives 1.0.
   */
  public static double status1Channel6CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status1Channel7CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status1Channel8CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status1Channel9CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status1Channel10CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status1Channel11CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status2Channel12CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status2Channel13CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status2Channel14CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status2Channel15CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status2Channel16CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status2Channel17CurrentDecode(int value) {
    return value * 0.125;
  }

  /**
   * Status3's channels 18 and 19 are still 10-bit fields, so they keep the 0.125 factor.
   */
  public static double status3Channel18CurrentDecode(int value) {
    return value * 0.125;
  }

  public static double status3Channel19CurrentDecode(int value) {
    return value * 0.125;
  }

  /**
   * Channels 20-23 come from 8-bit fields and use a finer 0.0625 step, covering 0..15.9375 instead
   * of 0..127.875: raw 255 gives 15.9375.
   */
  public static double status3Channel20CurrentDecode(int value) {
    return value * 0.0625;
  }

  public static double status3Channel21CurrentDecode(int value) {
    return value * 0.0625;
  }

  public static double status3Channel22CurrentDecode(int value) {
    return value * 0.0625;
  }

  public static double status3Channel23CurrentDecode(int value) {
    return value * 0.0625;
  }

  /**
   * Scales by 0.0078125, which is 1/128: raw 1536 gives 12.0 and the 12-bit maximum 4095 gives
   * about 31.99.
   */
  public static double status4VbusDecode(int value) {
    return value * 0.0078125;
  }

  /**
   * A factor of 1 only widens the raw int to double; every other ...Decode method below with
   * factor 1 does the same.
   */
  public static double status4Reserved0Decode(int value) {
    return value * 1;
  }

  /**
   * Doubles the raw byte, so the result moves in steps of 2 and tops out at 510 for raw 255.
   */
  public static double status4TotalCurrentDecode(int value) {
    return value * 2;
  }

  public static double status4Reserved3Decode(int value) {
    return value * 1;
  }

  public static double bootloader0BLMajorDecode(int value) {
    return value * 1;
  }

  public static double bootloader0BLMinorDecode(int value) {
    return value * 1;
  }

  public static double bootloader0ProductIDDecode(int value) {
    return value * 1;
  }

  /**
   * A negative raw rsvd, from the sign bit noted in bootloader0Unpack, stays negative here.
   */
  public static double bootloader0RsvdDecode(int value) {
    return value * 1;
  }

  public static double setSwitchableChannelReservedDecode(int value) {
    return value * 1;
  }

  public static double getStickyHardwareFaultsReservedDecode(int value) {
    return value * 1;
  }

  public static double getHardwareFaultsReservedDecode(int value) {
    return value * 1;
  }

  public static double getVersionFirmwareFixDecode(int value) {
    return value * 1;
  }

  public static double getVersionFirmwareMinorDecode(int value) {
    return value * 1;
  }

  /**
   * Returns the raw byte unchanged as a double, in 0..255; no offset is added.
   */
  public static double getVersionFirmwareYearDecode(int value) {
    return value * 1;
  }

  public static double getVersionHardwareMinorDecode(int value) {
    return value * 1;
  }

  public static double getVersionHardwareMajorDecode(int value) {
    return value * 1;
  }

  public static double getVersionReservedDecode(int value) {
    return value * 1;
  }

  /**
   * Returns the 0..255 id from setCANIDUnpack unchanged as a double.
   */
  public static double setCANIDIdDecode(int value) {
    return value * 1;
  }
}
