package com.revrobotics.device.detection.parsing;

import com.revrobotics.device.detection.device.DeviceType;
import com.revrobotics.device.detection.device.Manufacturer;

/**
 * This class takes Can ID's and parses them into useable data.
 */
public class CanIdParsing {
    /**
     * @return The device id of the can device
     */
    public static int parseDeviceId(int canID){
        // Keeps the low 6 bits, so IDs range 0 to 63; e.g. 0x0205004A gives 10.
        return canID & 0x3F;
    }

    /**
     * @return The manufacturer of the can device
     */
    public static Manufacturer manufacturer(int canID){
        int raw = (canID >> 16) & 0xFF;
        // Throws ArrayIndexOutOfBoundsException if the byte exceeds the number of Manufacturer
        // constants.
        return Manufacturer.values()[raw];
    }

    /**
     * @return The device type of the can device
     */
    public static DeviceType parseDeviceType(int canID){
        int raw = (canID >> 24) & 0x1F;
        // Bits 24 to 28; an out-of-range value throws like manufacturer does.
        return DeviceType.values()[raw];
    }
}
