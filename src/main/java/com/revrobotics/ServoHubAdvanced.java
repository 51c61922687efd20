package com.revrobotics;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;

public class ServoHubAdvanced {
    /**
     * Set the Servo Hub's new CAN ID.
     *
     * @param currentDeviceId Current device ID of the Servo Hub you want to set the CAN ID of.
     * @param newCanId New CAN ID you want the Servo Hub to have
     */
    public static void setCanId(CanBridge bridge, CanBus bus, int currentDeviceId, int newCanId) {
        // Only the low 8 bits of the new ID are sent, so 256 is sent as 0.
        byte[] data = {(byte) newCanId};
        
        var canId = ServoHubCanSpec.SET_CAN_ID_FRAME_ID + currentDeviceId;
        var message = CanMessage.createClassic(canId, data);
        bridge.sendMessage(bus, message);
    }

    public static void identify(CanBridge bridge, CanBus bus, int deviceId) {
        // The identify request carries no payload, because the CAN ID alone selects the action.
        byte[] data = {};
        
        var canId = ServoHubCanSpec.IDENTIFY_FRAME_ID + deviceId;
        var message = CanMessage.createClassic(canId, data);
        bridge.sendMessage(bus, message);
    }

    /**
     * Query the Servo Hub to check whether the device answers as a USB bridge (a 4-byte response).
     * @param deviceId Device ID of the Servo Hub being queried.
     */
    public static boolean checkIfUsbBridge(CanBridge bridge, CanBus bus, int deviceId) {
        var canId = ServoHubCanSpec.USB_CHECK_FRAME_ID + deviceId;
        // A remote-request frame with no data asks the hub to answer on the same ID.
        var message = CanMessage.createRtr(canId, new byte[0]);

        var utils = new CanFrameUtils(bridge, bus);
        
        // The reply is awaited on the request's own ID, so the request must be RTR.
        // sendAndAwaitResponse ignores RTR frames, which keeps the request itself from counting as
        // the reply.
        var response = utils.sendAndAwaitResponse(message, message.messageId(), 500);        
        
        // A timeout and a reply of any length other than 4 both give false.
        return response != null && response.data().length == 4;
    }

    /**
     * Enter DFU mode on the Servo Hub to receive new firmware.
     * @param deviceId Device ID of the Servo Hub.
     */
    public static void enterDfuBootloader(CanBridge bridge, CanBus bus, int deviceId) {
        // The bytes above 0x7F need a (byte) cast, because Java bytes are signed.
        byte[] data = {0x11, (byte) 0xDF, (byte) 0xAD, 0x10};

        var canId = 201687936 + deviceId;
        var message = CanMessage.createClassic(canId, data);

        // Send the message 3 times
        bridge.sendMessage(bus, message);
        // The same frame is sent three times with no acknowledgement awaited, so a dropped frame
        // does not keep the hub out of DFU mode.
        bridge.sendMessage(bus, message);
        bridge.sendMessage(bus, message);
    }
}
