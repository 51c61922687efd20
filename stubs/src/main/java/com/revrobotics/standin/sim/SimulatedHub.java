// Stand-in for the CAN hardware: what the simulated Servo Hub, Power Distribution Hub and Pneumatic
// Hub share. They take the same universal frames: firmware version (fix, minor, year, hardware
// minor and major), identify, a new CAN id, and DFU entry (11 DF AD 10), after which the hub leaves
// the bus for a while.
package com.revrobotics.standin.sim;

import com.revrobotics.canbridge.CanMessage;

import java.util.Arrays;

abstract class SimulatedHub extends SimulatedDevice {
    private static final int API_IDENTIFY = 0x1D80;
    private static final int API_SET_CAN_ID = 0x7F80;
    private static final byte[] DFU_KEY = {0x11, (byte) 0xDF, (byte) 0xAD, 0x10};

    private final byte[] version;

    SimulatedHub(String name, int deviceType, int id, boolean usbBridge, int firmwareYear, int firmwareMinor, int firmwareFix) {
        super(name, deviceType, id, usbBridge);
        version = new byte[] {(byte) firmwareFix, (byte) firmwareMinor, (byte) firmwareYear, 0, 1, 0, 0, 0};
    }

    @Override
    protected final void handle(CanMessage message, Bus bus) {
        int messageId = message.messageId();
        if (messageId == frame(API_GET_VERSION) && message.isRtr()) {
            bus.send(messageId, version.clone());
        } else if (messageId == frame(API_IDENTIFY)) {
            identify();
        } else if (messageId == frame(API_SET_CAN_ID) && message.data().length >= 1) {
            id = message.data()[0] & 0x3F;
        } else if (messageId == frame(API_ENTER_DFU) && Arrays.equals(message.data(), DFU_KEY)) {
            enterDfu();
        } else {
            handleHub(message, bus);
        }
    }

    protected abstract void handleHub(CanMessage message, Bus bus);
}
