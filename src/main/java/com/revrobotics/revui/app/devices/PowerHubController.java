/*
 * Serves HTTP endpoints for a PowerHub, keyed by bus descriptor and device UUID. The endpoints
 * read status, hardware faults and firmware version, toggle the switchable channel, change the CAN
 * id, clear faults, identify the device and enter DFU mode. Every handler replaces the path
 * descriptor with its decoded form and then resolves the hub through getPowerHub. getPowerHub uses
 * throwIfNeeded to reject a missing device or a non-PDH device before fetching the hub object for
 * the device's id. The USB check and the status read both run inside
 * DeviceDaemon.doWithRawCanBridge.
 */
package com.revrobotics.revui.app.devices;

import com.revrobotics.device.detection.Detector;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.device.DeviceType;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.Manufacturer;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.devices.PowerHub;
import com.revrobotics.revui.app.CanBridgeController;
import com.revrobotics.revui.app.annotations.ChecksForResponse;
import com.revrobotics.revui.app.annotations.EnforcesDeviceType;
import com.revrobotics.revui.app.annotations.StandardExceptions;
import com.revrobotics.revui.app.annotations.Success;
import com.revrobotics.revui.app.exceptions.ActionFailedException;
import com.revrobotics.revui.app.exceptions.DeviceNotPresentException;
import com.revrobotics.revui.app.exceptions.WrongDeviceTypeException;
import com.revrobotics.revui.app.validation.CanID;

import java.util.UUID;
import java.util.logging.Logger;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RestController
@RequestMapping(value = "/v1/bus/{descriptor}/power_hub/{uuid}")
public class PowerHubController
{

    /**
     * Written to only when a requested device is missing.
     */
    private static final Logger logger = Logger.getLogger(PowerHubController.class.getName());
    private final DeviceDaemon deviceDaemon;

    PowerHubController(DeviceDaemon deviceDaemon)
    {
        this.deviceDaemon = deviceDaemon;
    }

    @GetMapping(value = "/status0")
    public PowerHub.Status0 getStatus0(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var powerDistributionHub = getPowerHub(uuid, descriptor);

        // Unlike the other reads, this one runs inside doWithRawCanBridge for the descriptor; the
        // lambda ignores the bridge and bus arguments and uses the hub already resolved above.
        return deviceDaemon.doWithRawCanBridge(descriptor, (canBridge, canBus) -> powerDistributionHub.getStatus0());
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(value = "/identify")
    public void identify(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var powerDistributionHub = getPowerHub(uuid, descriptor);
        powerDistributionHub.identify();
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(value = "/switchable_channel")
    public void switchableChannel(@PathVariable String descriptor, @PathVariable UUID uuid, @RequestBody boolean on)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var powerDistributionHub = getPowerHub(uuid, descriptor);
        // The body is a bare boolean, passed straight to setSwitchableChannel.
        powerDistributionHub.setSwitchableChannel(on);
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(value = "/id")
    public UUID setCanId(@PathVariable String descriptor, @PathVariable UUID uuid, @RequestBody @CanID int canId)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var powerDistributionHub = getPowerHub(uuid, descriptor);
        powerDistributionHub.setCanId(canId);
        // The UUID is derived from the new id, device type and manufacturer, not read back from
        // the hub, so it does not prove that the change took effect.
        return Detector.deviceUUID(canId, DeviceType.POWER_DISTRIBUTION, Manufacturer.REV);
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(value = "/faults/clear")
    public void clearFaults(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var powerDistributionHub = getPowerHub(uuid, descriptor);
        powerDistributionHub.clearFaults();
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping(value = "/faults/hardware")
    public PowerHub.HardwareFaults getHardwareFaults(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var powerDistributionHub = getPowerHub(uuid, descriptor);
        return powerDistributionHub.getHardwareFaults();
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("usb-check")
    public boolean checkIfUsbBridge(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        // The probe needs only the detected device's id, so no PowerHub object is required for
        // this request.
        FRCCanDevice device = deviceDaemon.getDeviceManager().getDevice(descriptor, uuid);
        throwIfNeeded(device, uuid);
        return deviceDaemon.doWithRawCanBridge(descriptor,
                (canBridge, canBus) -> PowerHub.checkIfUsbBridge(canBridge, canBus, device.id()));
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @ChecksForResponse
    @GetMapping("/version")
    public PowerHub.Version getVersion(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var powerDistributionHub = getPowerHub(uuid, descriptor);
        PowerHub.Version version = powerDistributionHub.getVersion();
        // A null version becomes ActionFailedException instead of an empty response.
        if (version == null)
        {
            throw new ActionFailedException();
        }
        return version;
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/dfu/enter")
    public void enterDfuBootloader(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        FRCCanDevice device = deviceDaemon.getDeviceManager().getDevice(descriptor, uuid);
        throwIfNeeded(device, uuid);
        var powerDistributionHub = getPowerHub(uuid, descriptor);
        powerDistributionHub.enterDfuBootloader();
    }

    private PowerHub getPowerHub(UUID uuid, String descriptor)
    {
        // Lookup runs in two stages: the detected device is found and checked, then its CAN id
        // selects the PowerHub object; a detected device with no hub object is still reported as
        // not present.
        FRCCanDevice device = deviceDaemon.getDeviceManager().getDevice(descriptor, uuid);
        throwIfNeeded(device, uuid);
        PowerHub powerDistributionHub = deviceDaemon.getDeviceManager().getRevLibDeviceManager()
                .getPowerHub(device.id());
        if (powerDistributionHub == null)
        {
            throw new DeviceNotPresentException(uuid);
        }
        return powerDistributionHub;
    }

    private void throwIfNeeded(FRCCanDevice device, UUID uuid)
    {
        // Only a missing device is logged before throwing; a device whose type is not PDH raises
        // WrongDeviceTypeException with no log entry.
        if (device == null)
        {
            logger.severe("No PDH with uuid " + uuid + " found");
            throw new DeviceNotPresentException(uuid);
        }
        if (device.type() != RecognizedDevice.PDH)
        {
            throw new WrongDeviceTypeException();
        }
    }
}
