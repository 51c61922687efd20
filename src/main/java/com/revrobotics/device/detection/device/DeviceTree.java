package com.revrobotics.device.detection.device;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The devices of one bus or USB device: the root (the USB bridge when one answers) and the rest.
 */
public record DeviceTree(FRCCanDevice root, String descriptor, List<FRCCanDevice> children) {
    /**
     * Whether the devices heard on the bus now are exactly the devices of this tree, in any order,
     * with the same type and bootloader state.
     */
    public boolean busMatches(List<FRCCanDevice> devicesOnBusNow) {
        List<FRCCanDevice> devices = new ArrayList<>(children);
        if (root != null) {
            devices.add(root);
        }
        // The size check catches duplicates that the sets would collapse. Set equality uses record
        // equals, so id, type, bootloader state, descriptor and UUID must all match.
        return devices.size() == devicesOnBusNow.size() && new HashSet<>(devices).equals(new HashSet<>(devicesOnBusNow));
    }
}
