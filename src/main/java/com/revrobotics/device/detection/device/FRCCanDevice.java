package com.revrobotics.device.detection.device;

import java.util.Objects;
import java.util.UUID;

/**
 * One device found on a bus, or a USB device shown as a root-only tree (gs_usb adapter, DFU
 * device). The type is null when the device is not recognised.
 */
public record FRCCanDevice(String descriptor, int id, boolean isInBootloader, RecognizedDevice type, UUID uuid) {
    /**
     * Whether both describe the same physical device: the same bus and the same UUID, which
     * already stands for the id, the raw device type and the manufacturer.
     */
    public boolean frcEquals(FRCCanDevice other) {
        // Unlike record equals, this ignores type and bootloader state, so a device that changes
        // state or gets a refined kind still counts as the same.
        return other != null && Objects.equals(descriptor, other.descriptor) && Objects.equals(uuid, other.uuid);
    }
}
