package com.revrobotics.canbridge;

/**
 * Callbacks for bridge updates.
 */
public interface CanBridgeCallback {
  /**
   * Gets called when a bus is connected.
   */
  void onBridgeOpen();

  /**
   * Gets called when a bus is disconnected.
   */
  void onBridgeClose();
}
