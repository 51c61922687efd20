package com.revrobotics.devices;

import com.revrobotics.CanFrameUtils;
import com.revrobotics.can.spec.PneumaticHubCanSpec;
import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;

/**
 * Driver for one pneumatic hub on a CAN bus. Every frame ID is a fixed base plus the device ID, so
 * two instances with the same ID address the same hardware.
 */
public class PneumaticHub {
  private static final int NUM_ATTEMPTS = 3;

  private final int id;
  private final CanBridge bridge;
  private final CanBus bus;
  private final CanFrameUtils utils;

  /**
   * The last commanded 2-bit state for each of the 16 channels. Every write resends all of them,
   * so this array must hold the full output picture, not just the latest change.
   */
  private final int[] channelStates = new int[16];

  public PneumaticHub(CanBridge canBridge, CanBus canBus, int deviceId) {
    id = deviceId;
    bridge = canBridge;
    bus = canBus;
    utils = new CanFrameUtils(canBridge, canBus);
  }

  public int getDeviceId() {
    return id;
  }

  /**
   * Returns the most recent cached status 0 frame, or null if none has been received. The read
   * does not block and does not poll the hub.
   */
  public Status0 getStatus0() {
    CanMessage message =
        bridge.getLatestMessage(
            bus, PneumaticHubCanSpec.STATUS_0_FRAME_ID + id, 536870911);

    if (message == null) {
      return null;
    }

    var msg = PneumaticHubCanSpec.status0Unpack(message.data());

    return new Status0(
        msg.channel0On(),
        msg.channel1On(),
        msg.channel2On(),
        msg.channel3On(),
        msg.channel4On(),
        msg.channel5On(),
        msg.channel6On(),
        msg.channel7On(),
        msg.channel8On(),
        msg.channel9On(),
        msg.channel10On(),
        msg.channel11On(),
        msg.channel12On(),
        msg.channel13On(),
        msg.channel14On(),
        msg.channel15On(),
        PneumaticHubCanSpec.status0AnalogChannel0Decode(msg.analogChannel0()),
        PneumaticHubCanSpec.status0AnalogChannel1Decode(msg.analogChannel1()),
        msg.digitalSensor(),
        msg.brownoutFault(),
        msg.compressorOvercurrentFault(),
        msg.compressorOpenFault(),
        msg.solenoidOvercurrentFault(),
        msg.cANWarningFault(),
        msg.hardwareFault(),
        msg.channel0Fault(),
        msg.channel1Fault(),
        msg.channel2Fault(),
        msg.channel3Fault(),
        msg.channel4Fault(),
        msg.channel5Fault(),
        msg.channel6Fault(),
        msg.channel7Fault(),
        msg.channel8Fault(),
        msg.channel9Fault(),
        msg.channel10Fault(),
        msg.channel11Fault(),
        msg.channel12Fault(),
        msg.channel13Fault(),
        msg.channel14Fault(),
        msg.channel15Fault(),
        msg.compressorOn(),
        msg.systemEnabled(),
        msg.roborioPresent(),
        msg.compressorConfig());
  }

  /**
   * Returns the most recent cached status 1 frame, or null if none has been received. The raw
   * voltage and current fields go through the spec decoders before they are stored.
   */
  public Status1 getStatus1() {
    CanMessage message =
        bridge.getLatestMessage(
            bus, PneumaticHubCanSpec.STATUS_1_FRAME_ID + id, 536870911);

    if (message == null) {
      return null;
    }

    var msg = PneumaticHubCanSpec.status1Unpack(message.data());

    return new Status1(
        PneumaticHubCanSpec.status1VBusDecode(msg.vBus()),
        PneumaticHubCanSpec.status1SolenoidVoltageDecode(msg.solenoidVoltage()),
        PneumaticHubCanSpec.status1CompressorCurrentDecode(msg.compressorCurrent()),
        PneumaticHubCanSpec.status1SolenoidCurrentDecode(msg.solenoidCurrent()),
        msg.stickyBrownoutFault(),
        msg.stickyCompressorOCFault(),
        msg.stickyCompressorOpenFault(),
        msg.stickySolenoidOCFault(),
        msg.stickyCANWarningFault(),
        msg.stickyCANBusOffFault(),
        msg.stickyHardwareFault(),
        msg.stickyFirmwareFault(),
        msg.stickyHasReset(),
        PneumaticHubCanSpec.status1SupplyVoltage5VDecode(msg.supplyVoltage5V()));
  }

  /**
   * Sends an empty frame. The hub acts on the frame ID alone.
   */
  public void identify() {
    byte[] data = {};

    CanMessage message =
        CanMessage.createClassic(PneumaticHubCanSpec.IDENTIFY_FRAME_ID + id, data);
    bridge.sendMessage(bus, message);
  }

  /**
   * Only the low 8 bits of newId are sent. For example, 300 goes out as 44. The frame goes to the
   * current ID, so this object keeps using the old ID afterwards.
   */
  public void setCanId(int newId) {
    byte[] data = {(byte) (newId)};

    CanMessage message =
        CanMessage.createClassic(PneumaticHubCanSpec.SET_CAN_ID_FRAME_ID + id, data);
    bridge.sendMessage(bus, message);
  }

  /**
   * Sends an empty frame. The frame ID alone carries the request.
   */
  public void clearFaults() {
    byte[] data = {};
    CanMessage message =
        CanMessage.createClassic(PneumaticHubCanSpec.CLEAR_FAULTS_FRAME_ID + id, data);
    bridge.sendMessage(bus, message);
  }

  /**
   * Only channels 0 to 15 are valid; any other index throws before anything is sent. The state is
   * stored first so the full-frame write below includes it.
   */
  public void writeChannel(int channel, int state) {
    channelStates[channel] = state;
    writeChannels();
  }

  /**
   * Builds the 4-byte frame from all 16 stored states. The array starts zeroed, so the OR
   * operations cannot leave stale bits.
   */
  private void writeChannels() {
    byte[] data = new byte[4];

    // Each channel's 2-bit state is packed four channels to a byte.
    for (int i = 0; i < channelStates.length; i++) {
      // Only the low 2 bits of each state are kept, so larger values wrap. For example, 6 is sent
      // as 2.
      int state = (channelStates[i] & 3);

      int byteIndex = i / 4;
      int indexWithinByte = i % 4;

      // Example: channel 5 with state 2 goes to byte 1, shifted left by 2, which sets the value 8
      // in that byte.
      data[byteIndex] |= (state << (indexWithinByte * 2));
    }

    CanMessage message =
        CanMessage.createClassic(PneumaticHubCanSpec.SET_ALL_FRAME_ID + id, data);
    bridge.sendMessage(bus, message);
  }

  /**
   * Bytes 0 and 1 form a 16-bit mask of the channels to pulse, and bytes 2 and 3 hold the
   * duration. Duplicate channels set the same bit, so listing one twice has no extra effect. An
   * empty array sends a mask of 0.
   */
  public void pulseChannels(byte[] channels, int durationMs) {
    byte[] data = new byte[4];

    for (byte channel : channels) {
      // Masking with 0xFF keeps a byte with the high bit set from becoming a negative index.
      int chan = channel & 0xFF;
      int byteIndex = chan / 8;
      int indexWithinByte = chan % 8;

      data[byteIndex] |= (1 << indexWithinByte);
    }

    // The duration is written after the mask, so it overwrites bytes 2 and 3 last. It is sent low
    // byte first, and bits above 16 are dropped. For example, 500 ms is sent as 0xF4 then 0x01.
    data[2] = (byte) durationMs;
    data[3] = (byte) (durationMs >> 8);

    CanMessage message =
        CanMessage.createClassic(PneumaticHubCanSpec.PULSE_ONCE_FRAME_ID + id, data);
    bridge.sendMessage(bus, message);
  }

  /**
   * Gets the firmware version from the pneumatic hub.
   *
   * @return The Version struct if successful, or null if the pneumatic hub does not respond.
   */
  public Version getVersion() {
    // Makes up to NUM_ATTEMPTS requests. Each one can wait up to 1000 ms, so a hub that never
    // answers blocks the caller for about 3 seconds.
    Version version;
    for (int i = 0; i < NUM_ATTEMPTS; i++) {
      version = getVersionOrNull();
      if (version != null) {
        return version;
      }
    }
    return null;
  }

  /**
   * Gets the firmware version from the pneumatic hub.
   *
   * @return The Version struct if successful, or null if the pneumatic hub does not respond.
   */
  public Version getVersionOrNull() {
    CanMessage message;
    CanMessage response;
    {
      // The remote frame carries an 8-byte length but no payload content.
      byte[] data = new byte[8];

      message = CanMessage.createRtr(PneumaticHubCanSpec.GET_VERSION_FRAME_ID + id, data);
      // Waits up to 1000 ms for a reply on the same ID as the request.
      response = utils.sendAndAwaitResponse(message, message.messageId(), 1000);
    }
    if (response == null) {
      return null;
    }
    var getVersionMsg = PneumaticHubCanSpec.getVersionUnpack(response.data());
    // The major field is filled from firmwareYear, and prerelease is always 0.
    return new Version(
        getVersionMsg.firmwareYear(),
        getVersionMsg.firmwareMinor(),
        getVersionMsg.firmwareFix(),
        0);
  }

  /**
   * Checks if the pneumatic hub with the specified ID is behind a USB bridge.
   *
   * @param bridge the CAN interface
   * @param bus the CAN bus
   * @param deviceId the ID to check
   * @return a boolean if the pneumatic hub is behind a USB bridge
   */
  public static boolean checkIfUsbBridge(CanBridge bridge, CanBus bus, int deviceId) {
    // This method is static so it can probe an ID before any hub object exists. It builds its own
    // frame utilities and waits up to 500 ms.
    var message =
        CanMessage.createRtr(
            PneumaticHubCanSpec.USB_CHECK_FRAME_ID + deviceId, new byte[] {});
    var utils = new CanFrameUtils(bridge, bus);
    var response = utils.sendAndAwaitResponse(message, message.messageId(), 500);

    // A 4-byte response indicates a USB bridge
    return response != null && response.data().length == 4;
  }

  /**
   * The same frame is sent three times in a row without waiting for any acknowledgement.
   */
  public void enterDfuBootloader() {
    int msgId = 151356288 + id;
    byte[] data = {0x11, (byte) 0xDF, (byte) 0xAD, 16};
    CanMessage message = CanMessage.createClassic(msgId, data);
    for (int i = 0; i < 3; ++i) {
      bridge.sendMessage(bus, message);
    }
  }

  /**
   * The status frame with solenoid values, sensor values and faults.
   *
   * @param channel0On Is the state of pneumatic channel 0.
   * @param channel1On Is the state of pneumatic channel 1.
   * @param channel2On Is the state of pneumatic channel 2.
   * @param channel3On Is the state of pneumatic channel 3.
   * @param channel4On Is the state of pneumatic channel 4.
   * @param channel5On Is the state of pneumatic channel 5.
   * @param channel6On Is the state of pneumatic channel 6.
   * @param channel7On Is the state of pneumatic channel 7.
   * @param channel8On Is the state of pneumatic channel 8.
   * @param channel9On Is the state of pneumatic channel 9.
   * @param channel10On Is the state of pneumatic channel 10.
   * @param channel11On Is the state of pneumatic channel 11.
   * @param channel12On Is the state of pneumatic channel 12.
   * @param channel13On Is the state of pneumatic channel 13.
   * @param channel14On Is the state of pneumatic channel 14.
   * @param channel15On Is the state of pneumatic channel 15.
   * @param analogChannel0 Decoded value of analog channel 0.
   * @param analogChannel1 Decoded value of analog channel 1.
   * @param digitalSensor Is the digital sensor State = On.
   * @param brownoutFault True when power is too low.
   * @param compressorOvercurrentFault True when the compressor current is too high.
   * @param compressorOpenFault True when the compressor is disconnected.
   * @param solenoidOvercurrentFault True the solenoid current is too high.
   * @param cANWarningFault True when too many CAN frames are dropped.
   * @param hardwareFault True when a severe hardware issue is detected.
   * @param channel0Fault True when channel 0's solenoid output is disconnected.
   * @param channel1Fault True when channel 1's solenoid output is disconnected.
   * @param channel2Fault True when channel 2's solenoid output is disconnected.
   * @param channel3Fault True when channel 3's solenoid output is disconnected.
   * @param channel4Fault True when channel 4's solenoid output is disconnected.
   * @param channel5Fault True when channel 5's solenoid output is disconnected.
   * @param channel6Fault True when channel 6's solenoid output is disconnected.
   * @param channel7Fault True when channel 7's solenoid output is disconnected.
   * @param channel8Fault True when channel 8's solenoid output is disconnected.
   * @param channel9Fault True when channel 9's solenoid output is disconnected.
   * @param channel10Fault True when channel 10's solenoid output is disconnected.
   * @param channel11Fault True when channel 11's solenoid output is disconnected.
   * @param channel12Fault True when channel 12's solenoid output is disconnected.
   * @param channel13Fault True when channel 13's solenoid output is disconnected.
   * @param channel14Fault True when channel 14's solenoid output is disconnected.
   * @param channel15Fault True when channel 15's solenoid output is disconnected.
   * @param compressorOn Is the compressor on?
   * @param systemEnabled Enabling or disabling all I/O.
   * @param roborioPresent Is the RIO connected to the device?
   * @param compressorConfig The setting for the compressor mode.
   */
  public static record Status0(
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
      double analogChannel0,
      double analogChannel1,
      boolean digitalSensor,
      boolean brownoutFault,
      boolean compressorOvercurrentFault,
      boolean compressorOpenFault,
      boolean solenoidOvercurrentFault,
      boolean cANWarningFault,
      boolean hardwareFault,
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
      boolean compressorOn,
      boolean systemEnabled,
      boolean roborioPresent,
      int compressorConfig) {}

  /**
   * A status frame for relaying sensor information, faults, and sticky faults.
   *
   * @param vBus The unadjusted supply battery voltage.
   * @param solenoidVoltage The voltage on the routed power rail to each solenoid channel.
   * @param compressorCurrent The current for the compressor.
   * @param solenoidCurrent The current for the solenoid.
   * @param stickyBrownoutFault True when power is too low.
   * @param stickyCompressorOCFault True when the compressor current is too high.
   * @param stickyCompressorOpenFault True when the compressor is open.
   * @param stickySolenoidOCFault True when the solenoid current is too high.
   * @param stickyCANWarningFault True when too many CAN frames are dropped.
   * @param stickyCANBusOffFault Was the CAN bus connection disconnected?
   * @param stickyHardwareFault True when a severe hardware issue is detected.
   * @param stickyFirmwareFault Is there a problem with the firmware?
   * @param stickyHasReset Has the device reset?
   * @param supplyVoltage5V The supply voltage on the 5V rail.
   */
  public static record Status1(
      double vBus,
      double solenoidVoltage,
      double compressorCurrent,
      double solenoidCurrent,
      boolean stickyBrownoutFault,
      boolean stickyCompressorOCFault,
      boolean stickyCompressorOpenFault,
      boolean stickySolenoidOCFault,
      boolean stickyCANWarningFault,
      boolean stickyCANBusOffFault,
      boolean stickyHardwareFault,
      boolean stickyFirmwareFault,
      boolean stickyHasReset,
      double supplyVoltage5V) {}

  /**
   * A Version object represents the firmware version of a REV Robotics device.
   *
   * @param major Major portion of the version number separated by dots
   * @param minor Minor portion of the version number separated by dots
   * @param fix Fix portion of the version number separated by dots
   * @param prerelease Development revision of the version. Currently always 0
   */
  public static record Version(int major, int minor, int fix, int prerelease) {}
}
