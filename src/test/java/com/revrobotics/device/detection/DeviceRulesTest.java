/*
 * Checks the rules of device detection without any bus. CAN identifier fields must parse to the
 * enum constants whose ordinals equal them, and known REV and NI identifiers must map to the
 * expected RecognizedDevice. It also checks how DeviceTree.busMatches and FRCCanDevice.frcEquals
 * treat order, missing devices, bootloader state and a different bus.
 */
package com.revrobotics.device.detection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.revrobotics.device.detection.device.DeviceTree;
import com.revrobotics.device.detection.device.DeviceType;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.Manufacturer;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.device.detection.parsing.CanIdParsing;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class DeviceRulesTest {

    @Test
    void everyIdentifierParsesAndRevDevicesAreRecognised() {
        // Covers every 5-bit device type and 8-bit manufacturer, so DeviceType and Manufacturer
        // must each list a constant for every value, in numeric order.
        for (int type = 0; type < 32; type++) {
            for (int manufacturer = 0; manufacturer < 256; manufacturer++) {
                // The type sits at bit 24 and the manufacturer at bit 16, while the low 16 bits
                // are all ones (0xFFC0 | 0x3F is 0xFFFF) and must not leak into either field;
                // their low 6 bits give device id 63.
                int id = type << 24 | manufacturer << 16 | 0xFFC0 | 0x3F;
                assertEquals(type, CanIdParsing.parseDeviceType(id).ordinal());
                assertEquals(manufacturer, CanIdParsing.manufacturer(id).ordinal());
                assertEquals(63, CanIdParsing.parseDeviceId(id));
            }
        }
        // 0x0205B801 carries manufacturer byte 0x05, type 0x02 and device id 1.
        assertEquals(Manufacturer.REV, CanIdParsing.manufacturer(0x0205B801));
        assertEquals(RecognizedDevice.UNKNOWN_SPARK, RecognizedDevice.fromCanInfo(Manufacturer.REV, CanIdParsing.parseDeviceType(0x0205B801)));
        assertEquals(RecognizedDevice.UNKNOWN_ENCODER, RecognizedDevice.fromCanInfo(Manufacturer.REV, CanIdParsing.parseDeviceType(0x0705B800)));
        assertEquals(RecognizedDevice.PDH, RecognizedDevice.fromCanInfo(Manufacturer.REV, CanIdParsing.parseDeviceType(0x08051800)));
        assertEquals(RecognizedDevice.PH, RecognizedDevice.fromCanInfo(Manufacturer.REV, CanIdParsing.parseDeviceType(0x09051800)));
        assertEquals(RecognizedDevice.SERVO_HUB, RecognizedDevice.fromCanInfo(Manufacturer.REV, CanIdParsing.parseDeviceType(0x0C05B800)));
        // 0x01011840 carries manufacturer 0x01 and type 0x01, which together must map to ROBORIO.
        assertEquals(RecognizedDevice.ROBORIO, RecognizedDevice.fromCanInfo(CanIdParsing.manufacturer(0x01011840), CanIdParsing.parseDeviceType(0x01011840)));
        assertNull(RecognizedDevice.fromCanInfo(Manufacturer.REV, DeviceType.GYRO_SENSOR));
        assertFalse(RecognizedDevice.isCan(RecognizedDevice.DFU) || RecognizedDevice.isCan(RecognizedDevice.GS_USB));
        // A null, unrecognised root still counts as CAN.
        assertTrue(RecognizedDevice.isCan(null));
        assertEquals(RecognizedDevice.UNKNOWN_SPARK, RecognizedDevice.getSparkTypeFromProductId(0));
    }

    @Test
    void aTreeMatchesItsDevicesInAnyOrderButNotAChangedDevice() {
        UUID max = Detector.deviceUUID(1, DeviceType.MOTOR_CONTROLLER, Manufacturer.REV);
        UUID hub = Detector.deviceUUID(3, DeviceType.SERVO_CONTROLLER, Manufacturer.REV);
        var spark = new FRCCanDevice("bus", 1, false, RecognizedDevice.SPARK_MAX, max);
        var servoHub = new FRCCanDevice("bus", 3, false, RecognizedDevice.SERVO_HUB, hub);
        var tree = new DeviceTree(spark, "bus", List.of(servoHub));

        // Order does not matter, because both sides are turned into sets.
        assertTrue(tree.busMatches(List.of(servoHub, spark)));
        // The sizes 2 and 1 differ, so a missing device fails before the sets are compared.
        assertFalse(tree.busMatches(List.of(spark)));
        assertFalse(tree.busMatches(List.of(spark, new FRCCanDevice("bus", 3, true, RecognizedDevice.SERVO_HUB, hub))),
                "a device that went into its bootloader changes the tree");
        // frcEquals compares only the bus and the UUID, so it ignores the bootloader flag that
        // made busMatches fail above.
        assertTrue(servoHub.frcEquals(new FRCCanDevice("bus", 3, true, RecognizedDevice.SERVO_HUB, hub)));
        assertFalse(servoHub.frcEquals(new FRCCanDevice("other bus", 3, false, RecognizedDevice.SERVO_HUB, hub)));
    }
}
