package com.revrobotics.canbridge;

/**
 * Different modes that the CAN bus can be in.
 */
public enum CanMode {
  /**
   * Normal CAN mode
   */
  CLASSIC,
  
  /**
   * Allows CAN messages up to 64 bytes long, but not
   * faster speeds (same as the normal CAN bus speed).
   */
  FD,

  /**
   * Allows faster CAN message speeds. Bit Rate Switching.
   */
  FD_BRS
}
