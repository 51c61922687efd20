/*
 * Lists every device detected on one bus. The path descriptor is decoded to find that bus's device
 * tree, the tree's children and root are gathered into one list, and each device is copied with
 * its descriptor encoded again.
 */
package com.revrobotics.revui.app.devices;

import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.device.DeviceTree;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.revui.app.CanBridgeController;
import com.revrobotics.revui.app.exceptions.CanBusNotFoundException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/bus/{descriptor}/rev")
public class REVDevicesController
{
    @Autowired
    DeviceDaemon deviceDaemon;

    @GetMapping(value = "/devices")
    List<FRCCanDevice> getDevices(@PathVariable String descriptor)
    {
        String decodedDescriptor = CanBridgeController.decodeDescriptor(descriptor);
        DeviceTree tree = deviceDaemon.getDeviceManager().getDeviceTree(decodedDescriptor);
        if (tree == null)
        {
            // The exception carries the descriptor as it arrived in the path, not the decoded one.
            throw new CanBusNotFoundException(descriptor);
        }
        // Copying into a new ArrayList lets the root be appended without changing the tree's own
        // list; the root comes last.
        ArrayList<FRCCanDevice> devices = new ArrayList<>(tree.children());
        devices.add(tree.root());
        return devices.stream().map(REVDevicesController::encodeDescriptorForDevice).toList();
    }

    /**
     * Returns a new record that differs only in its encoded descriptor; the other fields are
     * copied as they are.
     */
    public static FRCCanDevice encodeDescriptorForDevice(FRCCanDevice device)
    {
        return new FRCCanDevice(CanBridgeController.encodeDescriptor(device.descriptor()), device.id(),
                device.isInBootloader(), device.type(), device.uuid());
    }
}
