/*
 * Turns DFU-mode USB devices reported by the manager into single-node device trees, and decides
 * when those trees are removed. The detector from dfuDeviceDetector keeps the filtered list from
 * its last iterate call. iterate must therefore run before devicesToRemove or devicesToAdd,
 * because the list is null until then. A shared list of devices marked as updating keeps their
 * trees present while they are missing from the manager's listing; the two public methods add and
 * remove entries in that list.
 */
package com.revrobotics.device.detection.detectors;

import com.revrobotics.device.detection.AllCanFrames;
import com.revrobotics.device.detection.Detector;
import com.revrobotics.device.detection.device.DeviceTree;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.device.detection.dfu.DfuDevice;
import com.revrobotics.device.detection.dfu.DfuManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class DfuDetector {

    private final DfuManager dfuManager;
    /**
     * Copy-on-write, so registration calls and the detector's scans can run on different threads
     * without locking. Entries are matched to trees by serial only.
     */
    private final List<DfuDevice> dfuUpdatingDevices = new CopyOnWriteArrayList<>();

    public DfuDetector(DfuManager dfuManager) {
        this.dfuManager = dfuManager;
    }

    public Detector.DeviceDetector dfuDeviceDetector() {
        return new Detector.DeviceDetector() {

            List<DfuDevice> dfuDevices;
            @Override
            public void iterate(AllCanFrames allFrames) {
                dfuDevices = dfuManager.listDevices();
                // Keeps only devices with vendor id 0x0483, product id 0xdf11 and alternate
                // setting 0; no other device gets a tree.
                dfuDevices = dfuDevices.stream().filter(DfuDetector::isRelevantDfu).toList();
            }

            @Override
            public List<DeviceTree> devicesToRemove(List<DeviceTree> devices) {
                return devices.stream().filter(device -> dfuDeviceCanBeRemoved(dfuDevices, device)).toList();
            }

            @Override
            public List<DeviceTree> devicesToAdd(List<DeviceTree> devices) {
                ArrayList<DeviceTree> addedDevices = new ArrayList<>();

                for (DfuDevice rootDevice : dfuDevices) {
                    // A tree matches when its descriptor equals the device serial, which is also
                    // the descriptor given to trees built below, so a device already shown is not
                    // added twice.
                    Optional<DeviceTree> matchingDeviceTree = devices.stream().filter(dev -> Objects.equals(dev.descriptor(), rootDevice.serial())).findFirst();
                    if (matchingDeviceTree.isEmpty()) {
                        FRCCanDevice dfuDevice = createDfuDevice(rootDevice);
                        DeviceTree newTree = new DeviceTree(dfuDevice, rootDevice.serial(), Collections.emptyList());
                        addedDevices.add(newTree);
                    }
                }

                return addedDevices;
            }

            @Override
            public List<DeviceTree> updateDeviceTrees(List<DeviceTree> devices) {
                // DFU trees have no children, so none is ever reported as changed.
                return List.of();
            }
        };
    }

    private static boolean isRelevantDfu(DfuDevice dev) {
        return dev.vid() == 0x0483 && dev.pid() == 0xdf11 && dev.alt() == 0;
    }

    private static FRCCanDevice createDfuDevice(DfuDevice dfuDevice) {
        // Uses id 0 and bootloader flag true. The UUID is name-based on a fixed string, so every
        // DFU device gets the same UUID.
        return new FRCCanDevice(dfuDevice.serial(), 0, true, RecognizedDevice.DFU, UUID.nameUUIDFromBytes("DFU".getBytes()));
    }

    private boolean dfuDeviceCanBeRemoved(List<DfuDevice> dfuDevices, DeviceTree device) {
        return isDfuDevice(device)
                && dfuDevices.stream().noneMatch(dev -> dev.serial().equals(device.descriptor()))
                && dfuUpdatingDevices.stream().noneMatch(dev -> dev.serial().equals(device.descriptor()));
    }

    private boolean isDfuDevice(DeviceTree device) {
        if (device.root() == null) return false;

        return device.root().type() == RecognizedDevice.DFU;
    }

    /**
     * Register this device as being updated (currently running DFU) so that it isn't removed from the ui
     * @param device the device that is currently running dfu
     */
    public void addDfuUpdatingDevice(DfuDevice device) {
        dfuUpdatingDevices.add(device);
    }

    /**
     * Unregister this device as being currently updated. Stop keeping it in the ui if the device doesn't actually
     * exist anymore
     * @param device the device that is no longer being updated
     */
    public void removeDfuUpdatingDevice(DfuDevice device) {
        // List.remove drops only the first equal entry, so a device registered twice stays
        // protected until it is removed twice. Its tree goes only on a later devicesToRemove pass
        // that no longer lists the serial.
        dfuUpdatingDevices.remove(device);
    }
}
