// Stand-in for the vendor library's callback driver (not obtainable): the device classes of the
// stand-in send and read their CAN frames through the CanBridge that CanBridgeConfiguration puts
// into canBridgeHolder.
package com.revrobotics.revlib.support;

import com.revrobotics.canbridge.CanBridge;

public class CallbackDriver {
    public static final CanBridgeHolder canBridgeHolder = new CanBridgeHolder();

    public static class CanBridgeHolder {
        public volatile CanBridge canBridge;
    }
}
