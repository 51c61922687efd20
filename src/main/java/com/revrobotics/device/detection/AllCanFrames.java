/*
 * Immutable snapshot of received CAN messages for one pass, keyed by bus name.
 */
package com.revrobotics.device.detection;

import java.util.Map;

public record AllCanFrames(Map<String, CanBusData> allMessages) {}
