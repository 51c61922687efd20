/*
 * Callbacks for observing CanMessage traffic, split by whether the desktop sent or received it.
 */
package com.revrobotics.canbridge.trace;

import com.revrobotics.canbridge.CanMessage;

public interface CanTracer {
    void onCanMessageSentByDesktop(CanMessage message);
    void onCanMessageReceivedByDesktop(CanMessage message);
}
