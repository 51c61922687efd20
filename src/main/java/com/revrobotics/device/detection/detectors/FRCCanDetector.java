/*
 * Builds device trees from the CAN frames seen on each bus. Each bus descriptor with traffic
 * becomes one tree: the root is the device acting as USB bridge, and the children are the other
 * devices decoded from that bus's frames. iterate stores the latest frame snapshot and must be
 * called before the other three methods. Trees whose bus is absent from the snapshot are removed,
 * new buses get trees, and known buses are rebuilt when the devices decoded from their frames no
 * longer match the stored tree. Some model detection queries devices through the CanBridge.
 */
package com.revrobotics.device.detection.detectors;

import com.revrobotics.EncoderAdvanced;
import com.revrobotics.PowerHubCanSpec;
import com.revrobotics.ServoHubAdvanced;
import com.revrobotics.ServoHubCanSpec;
import com.revrobotics.SparkAdvanced;
import com.revrobotics.SparkCanSpec;
import com.revrobotics.can.spec.EncoderCanSpec;
import com.revrobotics.can.spec.PneumaticHubCanSpec;
import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.device.detection.AllCanFrames;
import com.revrobotics.device.detection.CanBusData;
import com.revrobotics.device.detection.Detector;
import com.revrobotics.device.detection.device.DeviceTree;
import com.revrobotics.device.detection.device.DeviceType;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.Manufacturer;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.device.detection.parsing.CanIdParsing;
import com.revrobotics.devices.PneumaticHub;
import com.revrobotics.devices.PowerHub;
import com.revrobotics.spark.config.SparkParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class FRCCanDetector {

    private final CanBridge canBridge;

    public FRCCanDetector(CanBridge canBridge) {
        this.canBridge = canBridge;
    }

    public Detector.DeviceDetector frcCanDeviceDetector() {
        return new Detector.DeviceDetector() {
            // Snapshot from the latest iterate call, read by all three list methods; it is null
            // until iterate runs.
            private AllCanFrames allFrames;
            @Override
            public void iterate(AllCanFrames allFrames) {
                this.allFrames = allFrames;
            }

            @Override
            public List<DeviceTree> devicesToRemove(List<DeviceTree> devices) {
                return devices
                        .stream()
                        .filter(device -> FRCCanDetector.this.frcCanDeviceCanBeRemoved(allFrames, device))
                        .toList();
            }

            @Override
            public List<DeviceTree> devicesToAdd(List<DeviceTree> devices) {
                var addedDevices = new ArrayList<DeviceTree>();

                // Walks one CanBusData per bus. A bus whose frames yield no recognized device
                // gives a null tree and is skipped.
                for (var entry : allFrames.allMessages().values()) {
                    Optional<DeviceTree> matchingBus = devices.stream().filter(device -> device.descriptor().equals(entry.descriptor())).findFirst();

                    if (matchingBus.isEmpty()) {
                        DeviceTree newDevice = createNewDevice(entry);

                        if (newDevice != null) {
                            addedDevices.add(newDevice);
                        }
                    }
                }

                return addedDevices;
            }

            @Override
            public List<DeviceTree> updateDeviceTrees(List<DeviceTree> devices) {
                var changedDevices = new ArrayList<DeviceTree>();
                for (var entry : allFrames.allMessages().values()) {
                    Optional<DeviceTree> matchingBus = devices.stream().filter(device -> device.descriptor().equals(entry.descriptor())).findFirst();

                    if (matchingBus.isEmpty()) continue;

                    List<FRCCanDevice> devicesOnBusNow = findCanDevices(entry.descriptor(), entry.messages());

                    // On a mismatch the whole tree is rebuilt rather than patched, so the root is
                    // chosen again as well.
                    if (!matchingBus.get().busMatches(devicesOnBusNow)) {
                        DeviceTree tree = createNewDevice(entry);
                        if (tree != null)
                            changedDevices.add(tree);
                    }
                }

                return changedDevices;
            }
        };
    }

    private boolean frcCanDeviceCanBeRemoved(AllCanFrames allFrames, DeviceTree device) {
        // Only roots accepted by RecognizedDevice.isCan are considered. Such a tree goes as soon
        // as its descriptor has no entry in the snapshot's message map.
        return RecognizedDevice.isCan(device.root().type()) && !allFrames.allMessages().containsKey(device.descriptor());
    }

    private DeviceTree createNewDevice(CanBusData frames) {
        List<FRCCanDevice> devices = findCanDevices(frames.descriptor(), frames.messages());

        if (!devices.isEmpty()) {
            FRCCanDevice root = findRoot(frames.descriptor(), devices);
            // findCanDevices returns a fresh ArrayList, so removing the root in place is allowed,
            // and the rest become children. With one device, that device is the root and there are
            // no children.
            devices.remove(root);
            return new DeviceTree(root, frames.descriptor(), devices);
        }

        return null;
    }

    /**
     * Returns the first device, in frame order, that reports being the USB bridge for this bus;
     * otherwise it returns the first device found. The list must be non-empty, which
     * createNewDevice ensures.
     */
    private FRCCanDevice findRoot(String descriptor, List<FRCCanDevice> devices) {
        CanBus bus = canBridge.getBusOrNull(descriptor);
        for (FRCCanDevice device : devices) {
            // A null device or type counts as not a bridge. The switch has no default, so a new
            // RecognizedDevice constant fails to compile until a case is added here. DFU and
            // GS_USB count as bridges without a query, and the listed other-vendor types never do.
            boolean isBridge = device != null && device.type() != null && switch(device.type()) {
                case SPARK_FLEX, SPARK_MAX, UNKNOWN_SPARK -> SparkAdvanced.checkIfUsbBridge(canBridge, bus, device.id());
                case SERVO_HUB -> ServoHubAdvanced.checkIfUsbBridge(canBridge, bus, device.id());
                case DFU, GS_USB -> true;

                case PDH -> PowerHub.checkIfUsbBridge(canBridge, bus, device.id());
                case PH -> PneumaticHub.checkIfUsbBridge(canBridge, bus, device.id());

                case UNKNOWN_ENCODER, MAXSPLINE_ENCODER, ROBORIO, CONTROL_HUB, EXPANSION_HUB,
                     REV_FIRMWARE_INTERFACE, CTRE_DEVICE, THRIFTY_DEVICE, FUSION_DEVICE, STUDICA_DEVICE,
                     REDUX_DEVICE, SWYFT_DEVICE -> false;
            };

            if (isBridge) {
                return device;
            }
        }

        return devices.getFirst();
    }

    /**
     * Decodes each frame id into device number, type and manufacturer. For some REV types it then
     * refines the model and bootloader state from the kind of frame, and skips frames that cannot
     * decide them. Any other type becomes a device from any frame, with the bootloader flag false.
     */
    private List<FRCCanDevice> findCanDevices(String descriptor, List<CanMessage> messages) {
        List<FRCCanDevice> canDevices = new ArrayList<>();

        for (CanMessage message : messages) {
            int deviceId = CanIdParsing.parseDeviceId(message.messageId());
            DeviceType deviceType = CanIdParsing.parseDeviceType(message.messageId());
            Manufacturer manufacturer = CanIdParsing.manufacturer(message.messageId());

            RecognizedDevice recognizedDevice = RecognizedDevice.fromCanInfo(manufacturer, deviceType);
            boolean isBootloader = false;

            if (recognizedDevice == RecognizedDevice.UNKNOWN_SPARK) {
                // The mask keeps bits 6 to 28 of the 29-bit extended id and drops the low six
                // device-number bits, so status 0 from any SPARK equals the spec constant. A SPARK
                // appears only in batches that contain that frame.
                if ((message.messageId() & 0x1FFFFFC0) == SparkCanSpec.STATUS_0_FRAME_ID) {
                    CanBus bus = canBridge.getBusOrNull(descriptor);
                    recognizedDevice = getSparkModel(canBridge, bus, message, deviceId);
                } else {
                    continue;
                }
            }

            if (recognizedDevice == RecognizedDevice.UNKNOWN_ENCODER) {
                if ((message.messageId() & 0x1FFFFFC0) == EncoderCanSpec.PERIODIC_FRAME_0_FRAME_ID) {
                    var bus = canBridge.getBusOrNull(descriptor);
                    recognizedDevice = getEncoderModel(canBridge, bus, message, deviceId);
                } else if ((message.messageId() & 0x1FFFFFC0) == EncoderCanSpec.BOOTLOADER_0_FRAME_ID) {
                    // The bootloader heartbeat carries the product id in its payload, so the model
                    // is read from the data instead of querying the device.
                    isBootloader = true;
                    recognizedDevice = getEncoderModelFromBootloader(message);
                } else {
                    continue;
                }
            }

            // SERVO_HUB, PDH and PH are each counted only from their status 0 or bootloader 0
            // heartbeat, which also sets the bootloader flag.
            if (recognizedDevice == RecognizedDevice.SERVO_HUB) {
                if ((message.messageId() & 0x1FFFFFC0) == ServoHubCanSpec.STATUS_0_FRAME_ID) { //normal state heartbeat
                    isBootloader = false;
                } else if ((message.messageId() & 0x1FFFFFC0) == ServoHubCanSpec.BOOTLOADER_0_FRAME_ID) { //bootloader state heartbeat
                    isBootloader = true;
                } else {
                    continue;
                }
            }

            if (recognizedDevice == RecognizedDevice.PDH) {
                if ((message.messageId() & 0x1FFFFFC0) == PowerHubCanSpec.STATUS_0_FRAME_ID) { //normal state heartbeat
                    isBootloader = false;
                } else if ((message.messageId() & 0x1FFFFFC0) == PowerHubCanSpec.BOOTLOADER_0_FRAME_ID) { //bootloader state heartbeat
                    isBootloader = true;
                } else {
                    continue;
                }
            }

            if (recognizedDevice == RecognizedDevice.PH) {
                if ((message.messageId() & 0x1FFFFFC0) == PneumaticHubCanSpec.STATUS_0_FRAME_ID) { //normal state heartbeat
                    isBootloader = false;
                } else if ((message.messageId() & 0x1FFFFFC0) == PneumaticHubCanSpec.BOOTLOADER_0_FRAME_ID) { //bootloader state heartbeat
                    isBootloader = true;
                } else {
                    continue;
                }
            }

            FRCCanDevice device = new FRCCanDevice(descriptor, deviceId, isBootloader, recognizedDevice, Detector.deviceUUID(deviceId, deviceType, manufacturer));

            // A device can appear in many frames, so frcEquals deduplicates them and the version
            // from the first frame is kept.
            if (canDevices.stream().noneMatch(device::frcEquals)) {
                canDevices.add(device);
            }
        }

        return canDevices;
    }

    /**
     * A status 0 frame may name the model directly. If it cannot tell, this asks the device for
     * its firmware version; if that answers, it reads the product id parameter and maps it. No
     * firmware reply, or any other model value, yields UNKNOWN_SPARK.
     */
    private static RecognizedDevice getSparkModel(CanBridge canBridge, CanBus bus, CanMessage message, int canId) {
        SparkAdvanced.SparkModel model = SparkAdvanced.getModel(message);

        if (model == SparkAdvanced.SparkModel.SPARK_MAX) return RecognizedDevice.SPARK_MAX;
        if (model == SparkAdvanced.SparkModel.SPARK_FLEX) return RecognizedDevice.SPARK_FLEX;

        if (model == SparkAdvanced.SparkModel.UNKNOWN) {
            SparkAdvanced.SparkFirmwareVersion version = SparkAdvanced.getFirmwareVersion(canBridge, bus, canId);
            if (version == null) {
                return RecognizedDevice.UNKNOWN_SPARK;
            }
            int productId = SparkAdvanced.readParameterInt32(canBridge, bus, canId, SparkParameters.kProductId.value);
            return RecognizedDevice.getSparkTypeFromProductId(productId);
        } else {
            return RecognizedDevice.UNKNOWN_SPARK;
        }
    }

    private static RecognizedDevice getEncoderModel(CanBridge canBridge, CanBus bus, CanMessage message, int canId) {
        return switch(EncoderAdvanced.getEncoderModel(message)) {
            case MAXSPLINE -> RecognizedDevice.MAXSPLINE_ENCODER;
            case UNKNOWN -> RecognizedDevice.UNKNOWN_ENCODER;
        };
    }

    private static RecognizedDevice getEncoderModelFromBootloader(CanMessage message) {
        int productId = EncoderCanSpec.bootloader0Unpack(message.data()).productID();
        return switch (productId) {
            // Example: product id 0x9008 maps to MAXSPLINE_ENCODER. Any other id stays
            // UNKNOWN_ENCODER, and the device is still listed, in bootloader state.
            case 0x9008 -> RecognizedDevice.MAXSPLINE_ENCODER;
            default -> RecognizedDevice.UNKNOWN_ENCODER;
        };
    }
}
