package com.revrobotics;

import com.revrobotics.can.spec.EncoderCanSpec;
import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;

public class EncoderAdvanced {
    /**
     * List of supported encoder models.
     */
    public enum EncoderModel {
        UNKNOWN,
        MAXSPLINE
    }

    /**
     * Get encoder model from periodic 0 CAN message.
     *
     * @param message Periodic 0 encoder CAN message.
     * @return Model of the encoder. 
     */
    public static EncoderModel getEncoderModel(CanMessage message) {
        // Only device model 1 is recognised. Any other value in the periodic 0 frame, including a
        // new model, maps to UNKNOWN.
        return switch (EncoderCanSpec.periodicFrame0Unpack(message.data()).deviceModel()) {
            case 1 -> EncoderModel.MAXSPLINE;
            default -> EncoderModel.UNKNOWN;
        };
    }
    
    /**
    * Identify the encoder with the given device ID so it can be disambiguated from other encoders of the same type on the CAN bus. 
    *
    * @param deviceId Device ID of the encoder to identify. 
    */
    public static void identify(CanBridge bridge, CanBus bus, int deviceId) {
        // The identify request carries no payload, because its meaning comes from the CAN ID
        // alone. The device ID is added to the base ID, so deviceId 5 gives 117798917.
        var canId = EncoderCanSpec.IDENTIFY_FRAME_ID + deviceId;
        
        var message = CanMessage.createClassic(canId, new byte[0]);
        bridge.sendMessage(bus, message);
    }

    /**
     * Set the encoder's new CAN ID.
     *
     * @param currentDeviceId Current device ID of the encoder you want to set the CAN ID of.
     * @param newDeviceId New device ID you want the encoder to have
     */
    public static void setCanId(CanBridge bridge, CanBus bus, int currentDeviceId, int newDeviceId) {
        var canId  = EncoderCanSpec.SET_CAN_ID_FRAME_ID + currentDeviceId;

        // The desired device ID is sent in an array of 5 bytes. The first 4 bytes are zero. The 5th byte
        // contains the new device ID.
        byte[] data = {0, 0, 0, 0, (byte)newDeviceId};

        var message = CanMessage.createClassic(canId, data);
        bridge.sendMessage(bus, message);
    }
}
