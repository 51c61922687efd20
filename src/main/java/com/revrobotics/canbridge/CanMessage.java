package com.revrobotics.canbridge;

/**
 * Represents a CAN message. Either a remote frame request or the data in a (non-RTR) frame.
 */
public record CanMessage(int messageId, long timestamp, boolean isRtr, CanMode mode, byte[] data) {
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("0x");
    // The identifier is printed in hex with no padding, so 0x05 prints as "0x5".
    builder.append(Integer.toString(messageId, 16));
    builder.append(": ");
    for (byte datum: data) {
      // Each byte is masked to 0..255 and printed without zero padding, so bytes {0x01, 0xAB}
      // print as "1ab" and byte boundaries can be ambiguous.
      builder.append(Integer.toString(datum & 0xFF, 16));
    }
    return builder.toString();
  }

  /**
   * Creates a "classic" (non-FD) CAN data frame message with the current timestamp.
   * @param messageId the message ID that this message is associated with
   * @param data the contents of the message
   * @return the newly created {@link CanMessage}
   */
  public static CanMessage createClassic(int messageId, byte[] data) {
    // The timestamp is wall-clock milliseconds at creation, which the age filter in
    // getLatestMessages compares against.
    return new CanMessage(messageId, System.currentTimeMillis(), false, CanMode.CLASSIC, data);
  }

  /**
   * Creates a "classic" (non-FD) CAN data frame Remote Transmission Request with the current timestamp.
   * @param messageId the message ID that this message is associated with
   * @param data the contents of the message
   * @return the newly created {@link CanMessage}
   */
  public static CanMessage createRtr(int messageId, byte[] data) {
    // Marked as a remote request, so the encoder emits an 'R' command instead of 'T'.
    return new CanMessage(messageId, System.currentTimeMillis(), true, CanMode.CLASSIC, data);
  }
}
