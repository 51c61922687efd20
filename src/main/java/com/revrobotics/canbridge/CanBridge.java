package com.revrobotics.canbridge;

/**
 * Allows sending and receiving of CAN messages to and from a platform-specific
 * CAN bridge.
 */
public interface CanBridge {
  /**
   * Scans for all available serial ports, and opens them.
   * @return the number of buses opened
   */
  int scanForBuses();

  /**
   * Get the buses that have been discovered by the bridge.
   * @return a list of CAN buses
   */
  CanBus[] getBuses();

  /**
   * Look up a bus by an identifier
   * @param descriptor the bus's descriptor
   * @return corresponding CanBus if found
   */
  CanBus getBusOrNull(String descriptor);

  /**
   * Get the most recently received CAN message in the given bus
   * @param bus the CAN bus to get the latest message for
   * @return a CanMessage
   */
  default CanMessage getLatestMessage(CanBus bus) {
    // A mask of 0 makes every identifier match, so this returns whichever stored message a matcher
    // finds first rather than filtering by identifier.
    return getLatestMessage(bus, 0, 0);
  }

  /**
   * Get the most recently received CAN message in the bus with the given identifier and mask.
   * @param bus the CAN bus to get the latest matching message for
   * @param identifier the identifier to match
   * @param mask the mask to match
   * @return a CanMessage
   */
  CanMessage getLatestMessage(CanBus bus, int identifier, int mask);

  /**
   * Get a list of the latest CAN messages received on some CAN bus.
   * Filters messages out that are older than maxAge.
   * 
   * @param bus the bus to receive messages from
   * @param maxAge how old a message is allowed to be
   * @return a list of the latest CanMessage's
   */
  CanMessage[] getLatestMessages(CanBus bus, int maxAge);

  /**
   * Set a CAN message to be sent at some period.
   * If the period is 0, the message will be
   * sent once immediately. If period is -1, the message will no
   * longer be sent on periodic updates.
   * @param bus the bus to send the message on
   * @param message the data to send
   * @param periodMs the time period to repeatedly send the message
   */
  void sendMessage(CanBus bus, CanMessage message, int periodMs);

  /**
   * Sends a single CAN message. Equivalent to
   * {@link #sendMessage(CanBus,CanMessage,int period)
   * sendMessage(bus, data, 0)}.
   * @param bus the bus to send the message on
   * @param message the data to send
   */
  default void sendMessage(CanBus bus, CanMessage message) {
    // A period of 0 means send once right away; implementations also drop any periodic schedule
    // for this message's identifier.
    sendMessage(bus, message, 0);
  }

  /**
   * Stops a CAN message from repeatedly being sent.
   * @param bus the bus the message was previously sent on
   * @param message the data to stop sending
   */
  default void stopMessage(CanBus bus, CanMessage message) {
    // A period of -1 removes the periodic schedule for this message's identifier; the data in the
    // message is not compared.
    sendMessage(bus, message, -1);
  }

  /**
   * Adds a callback for bridge updates, such as when a bus is connected/disconnected.
   * @param bridgeCallback the callback to add
   * @return the callback
   */
  default CanBridgeCallback addCallback(CanBridgeCallback bridgeCallback) {
    // The default keeps no reference, so bridges that never report bus changes can ignore
    // callbacks while callers still get the argument back.
    return bridgeCallback;
  }
  
  /**
   * Remove a callback from the bridge.
   * @param bridgeCallback the callback to remove
   */
  default void removeCallback(CanBridgeCallback bridgeCallback) {}
}
