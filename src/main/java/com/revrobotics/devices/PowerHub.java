package com.revrobotics.devices;

import com.revrobotics.CanFrameUtils;
import com.revrobotics.PowerHubCanSpec;
import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;

/**
 * Driver for one power hub on a CAN bus. Every frame ID is a fixed base plus the device ID.
 */
public class PowerHub {
  private final int id;
  private final CanBridge bridge;
  private final CanBus bus;
  private final CanFrameUtils utils;

  /**
   * Number of tries made by the retrying getters below before they give up and return null.
   */
  private static final int NUM_ATTEMPTS = 3;

  public PowerHub(CanBridge canBridge, CanBus canBus, int deviceId) {
    id = deviceId;
    bridge = canBridge;
    bus = canBus;
    utils = new CanFrameUtils(canBridge, canBus);
  }

  public int getDeviceId() {
    return id;
  }

  /**
   * Sends a single byte, 1 for on and 0 for off.
   */
  public void setSwitchableChannel(boolean enabled) {
    byte[] data = {(byte) (enabled ? 1 : 0)};
    CanMessage message =
        CanMessage.createClassic(PowerHubCanSpec.SET_SWITCHABLE_CHANNEL_FRAME_ID + id, data);
    bridge.sendMessage(bus, message);
  }

  /**
   * Only the low 8 bits of newId are sent. For example, 300 goes out as 44. The frame goes to the
   * current ID, so this object keeps the old ID.
   */
  public void setCanId(int newId) {
    byte[] data = {(byte) (newId)};
    CanMessage message =
        CanMessage.createClassic(PowerHubCanSpec.SET_CAN_ID_FRAME_ID + id, data);
    bridge.sendMessage(bus, message);
  }

  /**
   * Sends an empty frame. The hub acts on the frame ID alone.
   */
  public void clearFaults() {
    byte[] data = {};
    CanMessage message =
        CanMessage.createClassic(PowerHubCanSpec.CLEAR_FAULTS_FRAME_ID + id, data);
    bridge.sendMessage(bus, message);
  }

  /**
   * Makes up to NUM_ATTEMPTS requests of up to 500 ms each, so it takes about 1.5 seconds before
   * returning null.
   */
  public HardwareFaults getHardwareFaults() {
    for (int i = 0; i < NUM_ATTEMPTS; ++i) {
      var faults = getHardwareFaultsOrNull();
      if (faults != null) {
        return faults;
      }
    }
    return null;
  }

  /**
   * Makes one request. Returns null if no reply arrives within 500 ms.
   */
  public HardwareFaults getHardwareFaultsOrNull() {
    CanMessage message;
    {
      // The remote frame declares 8 bytes. The zeros carry no data.
      byte[] data = new byte[] {0, 0, 0, 0, 0, 0, 0, 0};

      message =
          CanMessage.createRtr(PowerHubCanSpec.GET_HARDWARE_FAULTS_FRAME_ID + id, data);
    }
    CanMessage response = utils.sendAndAwaitResponse(message, message.messageId(), 500);
    if (response == null) {
      return null;
    }
    var hardwareFaultMsg = PowerHubCanSpec.getHardwareFaultsUnpack(response.data());
    return new HardwareFaults(
        hardwareFaultMsg.aDCInit(),
        hardwareFaultMsg.cANInit(),
        hardwareFaultMsg.cANRx(),
        hardwareFaultMsg.cANSend(),
        hardwareFaultMsg.cANSetId(),
        hardwareFaultMsg.eEPROMRead(),
        hardwareFaultMsg.eEPROMWrite(),
        hardwareFaultMsg.cRCInit(),
        hardwareFaultMsg.dACInit(),
        hardwareFaultMsg.fDCANInit(),
        hardwareFaultMsg.i2CInit(),
        hardwareFaultMsg.sYSClockInit(),
        hardwareFaultMsg.sPIInit(),
        hardwareFaultMsg.timerInit(),
        hardwareFaultMsg.uSARTInit(),
        hardwareFaultMsg.cSAChannelInit(),
        hardwareFaultMsg.cSAChannelRead(),
        hardwareFaultMsg.cSAChannelInvalid());
  }

  /**
   * Returns the most recent cached frame, or null if none has been received. The read does not
   * block.
   */
  public Status0 getStatus0() {
    CanMessage message =
        bridge.getLatestMessage(
            bus, PowerHubCanSpec.STATUS_0_FRAME_ID + id, 536870911);

    if (message == null) {
      return null;
    }

    // Channel numbering is interleaved across the status frames. Status 0 holds currents for
    // channels 0 to 5 but breaker faults only for channels 0 to 3. The constructor order must
    // follow the record's field order.
    var msg = PowerHubCanSpec.status0Unpack(message.data());

    return new Status0(
        PowerHubCanSpec.status0Channel0CurrentDecode(msg.channel0Current()),
        PowerHubCanSpec.status0Channel1CurrentDecode(msg.channel1Current()),
        PowerHubCanSpec.status0Channel2CurrentDecode(msg.channel2Current()),
        msg.channel0BreakerFault(),
        msg.channel1BreakerFault(),
        PowerHubCanSpec.status0Channel3CurrentDecode(msg.channel3Current()),
        PowerHubCanSpec.status0Channel4CurrentDecode(msg.channel4Current()),
        PowerHubCanSpec.status0Channel5CurrentDecode(msg.channel5Current()),
        msg.channel2BreakerFault(),
        msg.channel3BreakerFault());
  }

  /**
   * Returns the most recent cached frame, or null. It holds currents for channels 6 to 11 and
   * breaker faults for channels 4 to 7.
   */
  public Status1 getStatus1() {
    CanMessage message =
        bridge.getLatestMessage(
            bus, PowerHubCanSpec.STATUS_1_FRAME_ID + id, 536870911);

    if (message == null) {
      return null;
    }

    var msg = PowerHubCanSpec.status1Unpack(message.data());

    return new Status1(
        PowerHubCanSpec.status1Channel6CurrentDecode(msg.channel6Current()),
        PowerHubCanSpec.status1Channel7CurrentDecode(msg.channel7Current()),
        PowerHubCanSpec.status1Channel8CurrentDecode(msg.channel8Current()),
        msg.channel4BreakerFault(),
        msg.channel5BreakerFault(),
        PowerHubCanSpec.status1Channel9CurrentDecode(msg.channel9Current()),
        PowerHubCanSpec.status1Channel10CurrentDecode(msg.channel10Current()),
        PowerHubCanSpec.status1Channel11CurrentDecode(msg.channel11Current()),
        msg.channel6BreakerFault(),
        msg.channel7BreakerFault());
  }

  /**
   * Returns the most recent cached frame, or null. It holds currents for channels 12 to 17 and
   * breaker faults for channels 8 to 11.
   */
  public Status2 getStatus2() {
    CanMessage message =
        bridge.getLatestMessage(
            bus, PowerHubCanSpec.STATUS_2_FRAME_ID + id, 536870911);

    if (message == null) {
      return null;
    }

    var msg = PowerHubCanSpec.status2Unpack(message.data());

    return new Status2(
        PowerHubCanSpec.status2Channel12CurrentDecode(msg.channel12Current()),
        PowerHubCanSpec.status2Channel13CurrentDecode(msg.channel13Current()),
        PowerHubCanSpec.status2Channel14CurrentDecode(msg.channel14Current()),
        msg.channel8BreakerFault(),
        msg.channel9BreakerFault(),
        PowerHubCanSpec.status2Channel15CurrentDecode(msg.channel15Current()),
        PowerHubCanSpec.status2Channel16CurrentDecode(msg.channel16Current()),
        PowerHubCanSpec.status2Channel17CurrentDecode(msg.channel17Current()),
        msg.channel10BreakerFault(),
        msg.channel11BreakerFault());
  }

  /**
   * Returns the most recent cached frame, or null. It holds currents for channels 18 to 23 and
   * breaker faults for channels 12 to 23.
   */
  public Status3 getStatus3() {
    CanMessage message =
        bridge.getLatestMessage(
            bus, PowerHubCanSpec.STATUS_3_FRAME_ID + id, 536870911);

    if (message == null) {
      return null;
    }

    var msg = PowerHubCanSpec.status3Unpack(message.data());

    return new Status3(
        PowerHubCanSpec.status3Channel18CurrentDecode(msg.channel18Current()),
        PowerHubCanSpec.status3Channel19CurrentDecode(msg.channel19Current()),
        msg.channel12BreakerFault(),
        msg.channel13BreakerFault(),
        msg.channel14BreakerFault(),
        msg.channel15BreakerFault(),
        PowerHubCanSpec.status3Channel20CurrentDecode(msg.channel20Current()),
        PowerHubCanSpec.status3Channel21CurrentDecode(msg.channel21Current()),
        PowerHubCanSpec.status3Channel22CurrentDecode(msg.channel22Current()),
        PowerHubCanSpec.status3Channel23CurrentDecode(msg.channel23Current()),
        msg.channel16BreakerFault(),
        msg.channel17BreakerFault(),
        msg.channel18BreakerFault(),
        msg.channel19BreakerFault(),
        msg.channel20BreakerFault(),
        msg.channel21BreakerFault(),
        msg.channel22BreakerFault(),
        msg.channel23BreakerFault());
  }

  /**
   * Returns the most recent cached frame, or null. It holds bus voltage, total current, live
   * faults, and sticky faults for every channel.
   */
  public Status4 getStatus4() {
    CanMessage message =
        bridge.getLatestMessage(
            bus, PowerHubCanSpec.STATUS_4_FRAME_ID + id, 536870911);

    if (message == null) {
      return null;
    }

    var msg = PowerHubCanSpec.status4Unpack(message.data());

    return new Status4(
        PowerHubCanSpec.status4VbusDecode(msg.vbus()),
        msg.enabled(),
        msg.roboRioPresent(),
        0,
        msg.brownoutFault(),
        false,
        msg.cANWarning(),
        msg.hardwareFault(),
        msg.switchableChannelState(),
        msg.stickyBrownoutFault(),
        false,
        msg.stickyCANWarning(),
        msg.stickyBusOffFault(),
        msg.stickyHardwareFault(),
        msg.stickyFirmwareFault(),
        msg.stickyChannel20BreakerFault(),
        msg.stickyChannel21BreakerFault(),
        msg.stickyChannel22BreakerFault(),
        msg.stickyChannel23BreakerFault(),
        msg.stickyResetFault(),
        PowerHubCanSpec.status4TotalCurrentDecode(msg.totalCurrent()),
        msg.stickyChannel0BreakerFault(),
        msg.stickyChannel1BreakerFault(),
        msg.stickyChannel2BreakerFault(),
        msg.stickyChannel3BreakerFault(),
        msg.stickyChannel4BreakerFault(),
        msg.stickyChannel5BreakerFault(),
        msg.stickyChannel6BreakerFault(),
        msg.stickyChannel7BreakerFault(),
        msg.stickyChannel8BreakerFault(),
        msg.stickyChannel9BreakerFault(),
        msg.stickyChannel10BreakerFault(),
        msg.stickyChannel11BreakerFault(),
        msg.stickyChannel12BreakerFault(),
        msg.stickyChannel13BreakerFault(),
        msg.stickyChannel14BreakerFault(),
        msg.stickyChannel15BreakerFault(),
        msg.stickyChannel16BreakerFault(),
        msg.stickyChannel17BreakerFault(),
        msg.stickyChannel18BreakerFault(),
        msg.stickyChannel19BreakerFault(),
        0);
  }

  /**
   * Sends an empty frame. The hub acts on the frame ID alone.
   */
  public void identify() {
    byte[] data = {};

    CanMessage message = CanMessage.createClassic(PowerHubCanSpec.IDENTIFY_FRAME_ID + id, data);
    bridge.sendMessage(bus, message);
  }

  /**
   * Makes one request with a 1000 ms wait. It is private here; callers use getVersion, which
   * retries.
   */
  private Version getVersionOrNull() {
    CanMessage message;
    CanMessage response;
    {
      byte[] data = new byte[8];

      message = CanMessage.createRtr(PowerHubCanSpec.GET_VERSION_FRAME_ID + id, data);
      response = utils.sendAndAwaitResponse(message, message.messageId(), 1000);
    }
    if (response == null) {
      return null;
    }
    var getVersionMsg = PowerHubCanSpec.getVersionUnpack(response.data());
    // The major field is filled from firmwareYear, and prerelease is always 0.
    return new Version(
        getVersionMsg.firmwareYear(),
        getVersionMsg.firmwareMinor(),
        getVersionMsg.firmwareFix(),
        0);
  }

  /**
   * Makes up to NUM_ATTEMPTS requests of up to 1000 ms each before returning null.
   */
  public Version getVersion() {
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
   * Checks if the power hub with the specified ID is behind a USB bridge.
   *
   * @param bridge the CAN interface
   * @param bus the CAN bus
   * @param deviceId the ID to check
   * @return a boolean if the power hub is behind a USB bridge
   */
  public static boolean checkIfUsbBridge(CanBridge bridge, CanBus bus, int deviceId) {
    // This method is static so an ID can be probed before a hub object exists. It builds its own
    // frame utilities and waits up to 500 ms.
    var message =
        CanMessage.createRtr(
            PowerHubCanSpec.USB_CHECK_FRAME_ID + deviceId, new byte[] {});
    var utils = new CanFrameUtils(bridge, bus);
    var response = utils.sendAndAwaitResponse(message, message.messageId(), 500);

    // A 4-byte response indicates a USB bridge
    return response != null && response.data().length == 4;
  }

  /**
   * The same frame is sent three times in a row with no acknowledgement checked.
   */
  public void enterDfuBootloader() {
    int msgId = 134579072 + id;
    byte[] data = {0x11, (byte) 0xDF, (byte) 0xAD, 16};
    CanMessage message = CanMessage.createClassic(msgId, data);
    for (int i = 0; i < 3; ++i) {
      bridge.sendMessage(bus, message);
    }
  }

  /**
   * Status frame 0 with power channel currents and breaker faults.
   *
   * @param channel0Current channel 0 current
   * @param channel1Current channel 1 current
   * @param channel2Current channel 2 current
   * @param channel0BreakerFault is channel 0 tripping circuit breaker protection
   * @param channel1BreakerFault is channel 1 tripping circuit breaker protection
   * @param channel3Current channel 3 current
   * @param channel4Current channel 4 current
   * @param channel5Current channel 5 current
   * @param channel2BreakerFault is channel 2 tripping circuit breaker protection
   * @param channel3BreakerFault is channel 3 tripping circuit breaker protection
   */
  public static record Status0(
      double channel0Current,
      double channel1Current,
      double channel2Current,
      boolean channel0BreakerFault,
      boolean channel1BreakerFault,
      double channel3Current,
      double channel4Current,
      double channel5Current,
      boolean channel2BreakerFault,
      boolean channel3BreakerFault) {}

  /**
   * Status frame 1 with power channel currents and breaker faults.
   *
   * @param channel6Current channel 6 current
   * @param channel7Current channel 7 current
   * @param channel8Current channel 8 current
   * @param channel4BreakerFault is channel 4 tripping circuit breaker protection
   * @param channel5BreakerFault is channel 5 tripping circuit breaker protection
   * @param channel9Current channel 9 current
   * @param channel10Current channel 10 current
   * @param channel11Current channel 11 current
   * @param channel6BreakerFault is channel 6 tripping circuit breaker protection
   * @param channel7BreakerFault is channel 7 tripping circuit breaker protection
   */
  public static record Status1(
      double channel6Current,
      double channel7Current,
      double channel8Current,
      boolean channel4BreakerFault,
      boolean channel5BreakerFault,
      double channel9Current,
      double channel10Current,
      double channel11Current,
      boolean channel6BreakerFault,
      boolean channel7BreakerFault) {}

  /**
   * Status frame 2 with power channel currents and breaker faults.
   *
   * @param channel12Current channel 12 current
   * @param channel13Current channel 13 current
   * @param channel14Current channel 14 current
   * @param channel8BreakerFault is channel 8 tripping circuit breaker protection
   * @param channel9BreakerFault is channel 9 tripping circuit breaker protection
   * @param channel15Current channel 15 current
   * @param channel16Current channel 16 current
   * @param channel17Current channel 17 current
   * @param channel10BreakerFault is channel 10 tripping circuit breaker protection
   * @param channel11BreakerFault is channel 11 tripping circuit breaker protection
   */
  public static record Status2(
      double channel12Current,
      double channel13Current,
      double channel14Current,
      boolean channel8BreakerFault,
      boolean channel9BreakerFault,
      double channel15Current,
      double channel16Current,
      double channel17Current,
      boolean channel10BreakerFault,
      boolean channel11BreakerFault) {}

  /**
   * Status frame 3 with power channel currents and breaker faults.
   *
   * @param channel18Current channel 18 current
   * @param channel19Current channel 19 current
   * @param channel12BreakerFault is channel 12 tripping circuit breaker protection
   * @param channel13BreakerFault is channel 13 tripping circuit breaker protection
   * @param channel14BreakerFault is channel 14 tripping circuit breaker protection
   * @param channel15BreakerFault is channel 15 tripping circuit breaker protection
   * @param channel20Current channel 20 current
   * @param channel21Current channel 21 current
   * @param channel22Current channel 22 current
   * @param channel23Current channel 23 current
   * @param channel16BreakerFault is channel 16 tripping circuit breaker protection
   * @param channel17BreakerFault is channel 17 tripping circuit breaker protection
   * @param channel18BreakerFault is channel 18 tripping circuit breaker protection
   * @param channel19BreakerFault is channel 19 tripping circuit breaker protection
   * @param channel20BreakerFault is channel 20 tripping circuit breaker protection
   * @param channel21BreakerFault is channel 21 tripping circuit breaker protection
   * @param channel22BreakerFault is channel 22 tripping circuit breaker protection
   * @param channel23BreakerFault is channel 23 tripping circuit breaker protection
   */
  public static record Status3(
      double channel18Current,
      double channel19Current,
      boolean channel12BreakerFault,
      boolean channel13BreakerFault,
      boolean channel14BreakerFault,
      boolean channel15BreakerFault,
      double channel20Current,
      double channel21Current,
      double channel22Current,
      double channel23Current,
      boolean channel16BreakerFault,
      boolean channel17BreakerFault,
      boolean channel18BreakerFault,
      boolean channel19BreakerFault,
      boolean channel20BreakerFault,
      boolean channel21BreakerFault,
      boolean channel22BreakerFault,
      boolean channel23BreakerFault) {}

  /**
   * Status frame 4 with the power hub's voltage, state, faults and sticky faults.
   *
   * @param vbus supply battery voltage, unadjusted
   * @param enabled is the system I/O enabled
   * @param roboRioPresent is the RIO connected to the device
   * @param reserved0 reserved, always 0
   * @param brownoutFault true if the power is too low
   * @param reserved1 reserved, always false
   * @param cANWarning true if too many CAN frames are being dropped
   * @param hardwareFault true if a severe hardware issue is detected
   * @param switchableChannelState is the switchable power channel on
   * @param stickyBrownoutFault set to true when power is too low
   * @param reserved2 reserved, always false
   * @param stickyCANWarning set to true when too many CAN frames are being dropped
   * @param stickyBusOffFault set to true when the CAN bus hardware is disconnected
   * @param stickyHardwareFault set to true when a severe hardware issue is detected
   * @param stickyFirmwareFault set to true if the firmware image is not correct
   * @param stickyChannel20BreakerFault is channel 20 tripping circuit breaker protection
   * @param stickyChannel21BreakerFault is channel 21 tripping circuit breaker protection
   * @param stickyChannel22BreakerFault is channel 22 tripping circuit breaker protection
   * @param stickyChannel23BreakerFault is channel 23 tripping circuit breaker protection
   * @param stickyResetFault is true if the device has reset
   * @param totalCurrent the sum total current of all of the channels
   * @param stickyChannel0BreakerFault is channel 0 tripping circuit breaker protection
   * @param stickyChannel1BreakerFault is channel 1 tripping circuit breaker protection
   * @param stickyChannel2BreakerFault is channel 2 tripping circuit breaker protection
   * @param stickyChannel3BreakerFault is channel 3 tripping circuit breaker protection
   * @param stickyChannel4BreakerFault is channel 4 tripping circuit breaker protection
   * @param stickyChannel5BreakerFault is channel 5 tripping circuit breaker protection
   * @param stickyChannel6BreakerFault is channel 6 tripping circuit breaker protection
   * @param stickyChannel7BreakerFault is channel 7 tripping circuit breaker protection
   * @param stickyChannel8BreakerFault is channel 8 tripping circuit breaker protection
   * @param stickyChannel9BreakerFault is channel 9 tripping circuit breaker protection
   * @param stickyChannel10BreakerFault is channel 10 tripping circuit breaker protection
   * @param stickyChannel11BreakerFault is channel 11 tripping circuit breaker protection
   * @param stickyChannel12BreakerFault is channel 12 tripping circuit breaker protection
   * @param stickyChannel13BreakerFault is channel 13 tripping circuit breaker protection
   * @param stickyChannel14BreakerFault is channel 14 tripping circuit breaker protection
   * @param stickyChannel15BreakerFault is channel 15 tripping circuit breaker protection
   * @param stickyChannel16BreakerFault is channel 16 tripping circuit breaker protection
   * @param stickyChannel17BreakerFault is channel 17 tripping circuit breaker protection
   * @param stickyChannel18BreakerFault is channel 18 tripping circuit breaker protection
   * @param stickyChannel19BreakerFault is channel 19 tripping circuit breaker protection
   * @param reserved3 reserved, always 0
   */
  public static record Status4(
      double vbus,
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
      double totalCurrent,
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

  /**
   * Hardware faults in the power hub.
   */
  public static record HardwareFaults(
      boolean adcInit,
      boolean canInit,
      boolean canRx,
      boolean canSend,
      boolean canSetId,
      boolean eepromRead,
      boolean eepromWrite,
      boolean crcInit,
      boolean dacInit,
      boolean fdcanInit,
      boolean i2cInit,
      boolean sysClockInit,
      boolean spiInit,
      boolean timerInit,
      boolean usartInit,
      boolean csaChannelInit,
      boolean csaChannelRead,
      boolean csaChannelInvalid) {}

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
