/*
 * Serves HTTP endpoints for a PneumaticHub. Each endpoint is keyed by a bus descriptor and a
 * device UUID in the path. The endpoints read status frames and the firmware version, drive
 * channels, change the CAN id, clear faults, identify the device and enter DFU mode. Each handler
 * first replaces the path descriptor with the result of CanBridgeController.decodeDescriptor, then
 * resolves the hub through getPneumaticHub, which finds the detected FRCCanDevice, checks it and
 * fetches the hub object for that device's id. The injected DeviceDaemon is the only state.
 */
package com.revrobotics.revui.app.devices;

import com.revrobotics.device.detection.Detector;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.device.DeviceType;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.Manufacturer;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.devices.PneumaticHub;
import com.revrobotics.revui.app.CanBridgeController;
import com.revrobotics.revui.app.annotations.ChecksForResponse;
import com.revrobotics.revui.app.annotations.EnforcesDeviceType;
import com.revrobotics.revui.app.annotations.StandardExceptions;
import com.revrobotics.revui.app.annotations.Success;
import com.revrobotics.revui.app.exceptions.ActionFailedException;
import com.revrobotics.revui.app.exceptions.DeviceNotPresentException;
import com.revrobotics.revui.app.exceptions.InvalidModeException;
import com.revrobotics.revui.app.exceptions.WrongDeviceTypeException;
import com.revrobotics.revui.app.validation.CanID;

import java.util.List;
import java.util.UUID;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/v1/bus/{descriptor}/pneumatic_hub/{uuid}")
public class PneumaticHubController
{

    /**
     * The one source for device lookups and raw bridge access, set once in the constructor and
     * shared by every request.
     */
    private final DeviceDaemon deviceDaemon;

    /**
     * Body of the pulse request: duration goes to pulseChannels unchanged, and the channel numbers
     * arrive wrapped in a nested object.
     */
    public record PulseInput(int duration, ChannelArray channelArray)
    {
    }

    public record ChannelArray(List<Integer> channels)
    {
    }

    /**
     * Spring supplies the daemon through this sole constructor.
     */
    PneumaticHubController(DeviceDaemon deviceDaemon)
    {
        this.deviceDaemon = deviceDaemon;
    }

    @GetMapping(value = "/status0")
    public PneumaticHub.Status0 getStatus0(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        // The device manager receives the decoded form, not the raw path text, so this must run
        // before getPneumaticHub.
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var pneumaticHub = getPneumaticHub(uuid, descriptor);
        return pneumaticHub.getStatus0();
    }

    @GetMapping(value = "/status1")
    public PneumaticHub.Status1 getStatus1(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var pneumaticHub = getPneumaticHub(uuid, descriptor);
        return pneumaticHub.getStatus1();
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(value = "/channel/{index}")
    public void writeChannel(@PathVariable String descriptor, @PathVariable UUID uuid, @PathVariable int index,
            @RequestBody int value)
    {
        // Only 0, 1 and 2 pass; for example 3 or -1 throws InvalidModeException before any lookup,
        // so a bad value is reported even when no hub is present. The channel index is not
        // range-checked here.
        if (value >= 3 || value < 0)
        {
            throw new InvalidModeException();
        }
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var pneumaticHub = getPneumaticHub(uuid, descriptor);
        pneumaticHub.writeChannel(index, value);
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(value = "/channels/pulse")
    public void pulseChannels(@PathVariable String descriptor, @PathVariable UUID uuid, @RequestBody PulseInput input)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var pneumaticHub = getPneumaticHub(uuid, descriptor);
        // Each channel number is narrowed with byteValue, which keeps only the low 8 bits: 5 stays
        // 5, but 300 becomes 44 and 256 becomes 0. An empty list gives an empty array that is
        // still passed on.
        byte[] channels = new byte[input.channelArray.channels.size()];

        for (int i = 0; i < input.channelArray.channels.size(); i++)
        {
            channels[i] = input.channelArray.channels.get(i).byteValue();
        }

        pneumaticHub.pulseChannels(channels, input.duration);
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(value = "/id")
    public UUID setCanId(@PathVariable String descriptor, @PathVariable UUID uuid, @RequestBody @CanID int canId)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var pneumaticHub = getPneumaticHub(uuid, descriptor);
        pneumaticHub.setCanId(canId);
        // The UUID is computed from the requested id, device type and manufacturer rather than
        // read back from the hub, so it does not confirm that the write took effect.
        return Detector.deviceUUID(canId, DeviceType.PNEUMATICS, Manufacturer.REV);
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(value = "/faults/clear")
    public void clearFaults(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var pneumaticHub = getPneumaticHub(uuid, descriptor);
        pneumaticHub.clearFaults();
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(value = "/identify")
    public void identify(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var pneumaticHub = getPneumaticHub(uuid, descriptor);
        pneumaticHub.identify();
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("usb-check")
    public boolean checkIfUsbBridge(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        // The probe needs only the detected device's id, so this checks the FRCCanDevice directly
        // without requiring a PneumaticHub object for that id.
        FRCCanDevice device = deviceDaemon.getDeviceManager().getDevice(descriptor, uuid);
        throwIfNeeded(device, uuid);
        // The lambda receives the raw bridge and bus for the decoded descriptor, and its boolean
        // becomes the response.
        return deviceDaemon.doWithRawCanBridge(descriptor,
                (canBridge, canBus) -> PneumaticHub.checkIfUsbBridge(canBridge, canBus, device.id()));
    }

    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @ChecksForResponse
    @GetMapping("/version")
    public PneumaticHub.Version getVersion(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        var pneumaticHub = getPneumaticHub(uuid, descriptor);
        PneumaticHub.Version version = pneumaticHub.getVersion();
        // A null version is reported as ActionFailedException instead of an empty response.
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
        var pneumaticHub = getPneumaticHub(uuid, descriptor);
        pneumaticHub.enterDfuBootloader();
    }

    /**
     * Lookup runs in two stages: the detected device is found by descriptor and UUID and then
     * checked, and its CAN id selects the PneumaticHub object. A device that is detected but has
     * no hub object for its id is reported as not present, the same as a missing device.
     */
    private PneumaticHub getPneumaticHub(UUID uuid, String descriptor)
    {
        FRCCanDevice device = deviceDaemon.getDeviceManager().getDevice(descriptor, uuid);
        throwIfNeeded(device, uuid);
        PneumaticHub pneumaticHub = deviceDaemon.getDeviceManager().getRevLibDeviceManager()
                .getPneumaticHub(device.id());
        if (pneumaticHub == null)
        {
            throw new DeviceNotPresentException(uuid);
        }
        return pneumaticHub;
    }

    private void throwIfNeeded(FRCCanDevice device, UUID uuid)
    {
        // Null is tested first so device.type() below is never called on null; any type other than
        // PH raises WrongDeviceTypeException.
        if (device == null)
        {
            throw new DeviceNotPresentException(uuid);
        }
        if (device.type() != RecognizedDevice.PH)
        {
            throw new WrongDeviceTypeException();
        }
    }
}
