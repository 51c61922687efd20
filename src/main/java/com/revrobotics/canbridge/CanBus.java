package com.revrobotics.canbridge;

/**
 * One CAN bus reached through a bridge, identified by its descriptor (for SLCAN, the system port
 * name).
 */
public record CanBus(String descriptor, long channel) {}
