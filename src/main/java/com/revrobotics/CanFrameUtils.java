package com.revrobotics;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;

/**
 * A collection of utilities for common actions while communicating with REV Robotics devices via CAN.
 *
 * @param bridge Bridge connected to the CAN bus devices will communicate over.
 * @param bus CAN bus devices will communicate over.
 */
public record CanFrameUtils(CanBridge bridge, CanBus bus) {
    /**
     * Sends CAN message and blocks until a new message with a matching response ID is received.
     *
     * @param canMessage CAN message to send.
     * @param responseId Message ID to await a new response for.
     * @param timeout Time in milliseconds to wait for a new message before timing out.
     * @return CAN Message response or null if the request times out.
     */
    public CanMessage sendAndAwaitResponse(CanMessage canMessage, int responseId, int timeout) {
        // Read in the last received message with a matching ID
        var lastOfSameId = bridge.getLatestMessage(bus, responseId, 0x1FFFFFFF);

        // The message is sent twice
        bridge.sendMessage(bus, canMessage);
        // Only the ID and timestamp of the reply are checked, so a second copy of the request just
        // adds another chance for the device to answer.
        bridge.sendMessage(bus, canMessage);

        // Wait for a new response from the bridge, or timeout
        long startTime = System.currentTimeMillis();

        while (true) {
            var newFrame = bridge.getLatestMessage(bus, responseId, 0x1FFFFFFF);

            // A reply counts as new only if its timestamp differs from the one read before
            // sending. Remote-request frames are skipped, because the echo of an RTR request
            // carries the same ID.
            if (newFrame != null && !newFrame.isRtr() && ((lastOfSameId == null || newFrame.timestamp() != lastOfSameId.timestamp()))) {
                return newFrame;
            }

            // The loop polls without sleeping. A timeout of 0 still polls at least once and
            // returns null only after more than 0 ms have passed.
            if ((System.currentTimeMillis() - startTime) > timeout) {
                return null;
            }
        }
    }
}
