/*
 * Pairs a bus descriptor string with the CAN messages gathered from that bus.
 */
package com.revrobotics.device.detection;

import com.revrobotics.canbridge.CanMessage;

import java.util.List;

public record CanBusData(String descriptor, List<CanMessage> messages) {}
