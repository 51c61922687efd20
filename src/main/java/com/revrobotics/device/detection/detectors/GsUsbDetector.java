/*
 * Shows GS-USB devices reported by the manager as single-node device trees keyed by their
 * descriptor. iterate refreshes the device list and must run before the other methods. Trees are
 * added for new descriptors and removed for GS-USB roots whose descriptor is no longer listed.
 */
package com.revrobotics.device.detection.detectors;

import com.revrobotics.device.detection.AllCanFrames;
import com.revrobotics.device.detection.Detector;
import com.revrobotics.device.detection.device.DeviceTree;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.device.detection.gsusb.GSUsbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

public class GsUsbDetector {

    private final GSUsbManager gsUsbManager;

    public GsUsbDetector(GSUsbManager gsUsbManager) {
        this.gsUsbManager = gsUsbManager;
    }

    public Detector.DeviceDetector gsUsbDeviceDetector() {
        return new Detector.DeviceDetector() {

            List<GSUsbManager.GsUsbDevice> gsUsbDevices;
            @Override
            public void iterate(AllCanFrames allFrames) {
                // A null manager is allowed and simply yields no devices.
                if (gsUsbManager != null) {
                    gsUsbDevices = gsUsbManager.listGsUsbDevices();
                } else {
                    gsUsbDevices = List.of();
                }
            }

            @Override
            public List<DeviceTree> devicesToRemove(List<DeviceTree> devices) {
                return devices.stream().filter(device -> gsUsbDeviceCanBeRemoved(gsUsbDevices, device)).toList();
            }

            @Override
            public List<DeviceTree> devicesToAdd(List<DeviceTree> devices) {
                ArrayList<DeviceTree> addedDevices = new ArrayList<>();

                for (GSUsbManager.GsUsbDevice rootDevice : gsUsbDevices) {
                    Optional<DeviceTree> matchingDeviceTree = devices.stream().filter(dev -> Objects.equals(dev.descriptor(), rootDevice.descriptor())).findFirst();
                    if (matchingDeviceTree.isEmpty()) {
                        // A random UUID is drawn each time, so a device that disappears and
                        // returns gets a new UUID. Uses id 0 and bootloader flag false.
                        FRCCanDevice gsUsbDevice = new FRCCanDevice(rootDevice.descriptor(), 0, false, RecognizedDevice.GS_USB, UUID.randomUUID());
                        DeviceTree newTree = new DeviceTree(gsUsbDevice, rootDevice.descriptor(), Collections.emptyList());
                        addedDevices.add(newTree);
                    }
                }

                return addedDevices;
            }

            @Override
            public List<DeviceTree> updateDeviceTrees(List<DeviceTree> devices) {
                // GS-USB trees have no children, so none is reported as changed.
                return List.of();
            }
        };
    }

    private boolean gsUsbDeviceCanBeRemoved(List<GSUsbManager.GsUsbDevice> gsUsbDevices, DeviceTree device) {
        // Only roots accepted by RecognizedDevice.isGsUsb are considered. The root is dereferenced
        // directly, so every tree passed in must have a root.
        return RecognizedDevice.isGsUsb(device.root().type()) &&
                gsUsbDevices.stream().noneMatch(gsUsbDevice -> gsUsbDevice.descriptor().equals(device.descriptor()));
    }
}
