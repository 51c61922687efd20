/*
 * Exposes one Servo Hub on a CAN bus as HTTP endpoints for reading voltages, firmware, faults and
 * per-channel settings, and for changing channel state, CAN ID, identify and bootloader entry.
 * Every public handler first decodes the bus descriptor from the URL, looks the device up by
 * descriptor and UUID in the device manager of the injected deviceDaemon, and passes it through
 * throwIfNeeded before using it. From there a handler either fetches a ServoHub object through
 * getServoHub and calls it, or sends a command by the device's CAN ID over doWithRawCanBridge
 * without needing a ServoHub object. Configuration setters build a fresh ServoHubConfig holding
 * one channel's settings and push it with configure. The only shared state is the injected
 * deviceDaemon; the controller keeps no per-request data between calls.
 */
package com.revrobotics.revui.app.devices;

import static com.revrobotics.revui.app.CanBridgeController.decodeDescriptor;

import com.revrobotics.ResetMode;
import com.revrobotics.ServoHubAdvanced;
import com.revrobotics.device.detection.Detector;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.device.DeviceType;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.Manufacturer;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.revui.app.annotations.EnforcesDeviceType;
import com.revrobotics.revui.app.annotations.StandardExceptions;
import com.revrobotics.revui.app.annotations.Success;
import com.revrobotics.revui.app.exceptions.DeviceNotPresentException;
import com.revrobotics.revui.app.exceptions.WrongDeviceTypeException;
import com.revrobotics.revui.app.validation.CanID;
import com.revrobotics.revui.app.validation.PulseWidth;
import com.revrobotics.revui.app.validation.ServoChannel;
import com.revrobotics.servohub.ServoHub;
import com.revrobotics.servohub.config.ServoChannelConfig;
import com.revrobotics.servohub.config.ServoHubConfig;

import java.util.UUID;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/** Web interface for interacting with a Servo Hub */
@RestController
@RequestMapping("/v1/bus/{descriptor}/servo_hub/{uuid}")
@Validated
public class ServoHubController {
    /**
     * Used only by throwIfNeeded, to record a lookup that found no device for the requested UUID.
     */
    private static final Logger logger = Logger.getLogger(ServoHubController.class.getName());

    /**
     * Injected by Spring and shared by all requests; it supplies both the device manager used for
     * lookups and the raw CAN bridge used for ID changes, USB checks, identify and DFU entry.
     */
    @Autowired
    DeviceDaemon deviceDaemon;

    /** Gets the current supply voltage of the Servo Hub, in volts */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/voltage")
    public double getVoltage(@PathVariable String descriptor, @PathVariable UUID uuid) {
        // The bus descriptor arrives encoded in the path; only the decoded form matches the key
        // the device manager looks devices up by.
        var decodedDescriptor = decodeDescriptor(descriptor);
        // The lookup may yield null, so nothing may touch the device until throwIfNeeded has run
        // on it.
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        // Detection alone is not enough: getServoHub also requires the REVLib device manager to
        // hold a ServoHub for this CAN ID, otherwise the request fails with
        // DeviceNotPresentException.
        var servohub = getServoHub(device);

        return servohub.getDeviceVoltage();
    }

    /** Updates the CAN ID of the Servo Hub and returns its new UUID */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/id")
    public UUID setCanId(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @RequestBody @CanID int id) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);

        deviceDaemon.doWithRawCanBridge(
                decodedDescriptor,
                (canBridge, canBus) -> {
                    // device.id() is the hub's current CAN ID and id is the requested one; the
                    // lambda returns null only because doWithRawCanBridge takes a value-returning
                    // callback whose result is unused here.
                    ServoHubAdvanced.setCanId(canBridge, canBus, device.id(), id);
                    return null;
                }
        );

        // The UUID is derived from the CAN ID, so it changes with the new ID
        return Detector.deviceUUID(
                id,
                DeviceType.SERVO_CONTROLLER,
                Manufacturer.REV
        );
    }

    /**
     * Runs the check over the raw CAN bridge by the device's CAN ID and reports whatever
     * ServoHubAdvanced.checkIfUsbBridge returns; no ServoHub object is needed, so getServoHub is
     * not called.
     */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("usb-check")
    public boolean checkIfUsbBridge(
            @PathVariable String descriptor,
            @PathVariable UUID uuid
    ) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);

        // Unlike the other raw-bridge calls, the callback's value is passed straight back as the
        // response.
        return deviceDaemon.doWithRawCanBridge(
                decodedDescriptor,
                (canBridge, canBus) -> ServoHubAdvanced.checkIfUsbBridge(canBridge, canBus, device.id())
        );
    }

    /** Gets the current servo supply voltage of the Servo Hub, in volts */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/servo_voltage")
    public double getServoVoltage(@PathVariable String descriptor, @PathVariable UUID uuid) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        // Same lookup chain as getVoltage; only the final read differs, returning the servo supply
        // rather than the device supply.
        var servohub = getServoHub(device);

        return servohub.getServoVoltage();
    }

    /** Gets the current firmware version of the Servo Hub */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/version")
    public Version getVersion(@PathVariable String descriptor, @PathVariable UUID uuid) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        var version = servohub.getFirmwareVersion();
        // The firmware year becomes the major field and prerelease is fixed at 0, so year 25,
        // minor 1, fix 2 is returned as Version(25, 1, 2, 0).
        return new Version(
                version.getYear(),
                version.getMinor(),
                version.getFix(),
                0
        );
    }

    /** Enables or disables the provided Servo Channel */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/channel/{channelNumber}/enable")
    public void setEnabled(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @PathVariable @ServoChannel int channelNumber,
            boolean enabled) {
        // Only channelNumber comes from the path; the enabled flag is bound from the request
        // outside the path.
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        // The number has already passed @ServoChannel validation when fromInt turns it into the
        // library's channel ID; the library type is written fully qualified because its simple
        // name clashes with the imported validation annotation ServoChannel.
        var channel = servohub.getServoChannel(
                com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber));
        channel.setEnabled(enabled);
    }

    /** Sets whether the provided Servo Channel is powered */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/channel/{channelNumber}/power")
    public void setPowered(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @PathVariable @ServoChannel int channelNumber,
            boolean powered) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        var channel = servohub.getServoChannel(
                com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber));
        // Sends the powered state straight to the channel object, with no configuration write.
        channel.setPowered(powered);
    }

    /** Sets the pulse duration of the provided Servo Channel */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/channel/{channelNumber}/pulse_width")
    public void setChannelPulse(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @PathVariable @ServoChannel int channelNumber,
            @PulseWidth int pulseUs) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        var channel = servohub.getServoChannel(
                com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber));
        // pulseUs has passed @PulseWidth validation and is handed to the channel unchanged.
        channel.setPulseWidth(pulseUs);
    }

    /** Sets the configured minimum and maximum pulse durations of the provided Servo Channel */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/channel/{channelNumber}/range")
    public void setChannelMinPulse(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @PathVariable @ServoChannel int channelNumber,
            @PulseWidth int minPulseUs,
            @PulseWidth int maxPulseUs) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        // A new, otherwise empty ServoHubConfig is built per request, so it carries only this
        // channel's pulse range.
        var config = new ServoHubConfig();
        var channelConfig = new ServoChannelConfig(
                com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber));
        // The center pulse is always 1500, while both ends come from the request; a request with
        // 1000 and 2000 produces pulseRange(1000, 1500, 2000).
        channelConfig.pulseRange(minPulseUs, 1500, maxPulseUs);

        // The channel ID is converted a second time because both the channel config and the hub
        // config need it.
        config.apply(
                com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber),
                channelConfig);
        // kNoResetSafeParameters applies the change without first resetting the hub's other
        // parameters to defaults.
        servohub.configure(config, ResetMode.kNoResetSafeParameters);
    }

    /**
     * Writes the channel's behavior when disabled, using the same one-channel ServoHubConfig and
     * configure steps as the pulse-range setter.
     */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/channel/{channelNumber}/power_when_disabled")
    public void setChannelPowerWhenDisabled(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @PathVariable @ServoChannel int channelNumber,
            ServoChannelConfig.BehaviorWhenDisabled behavior) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        var config = new ServoHubConfig();
        var channelConfig = new ServoChannelConfig(
                com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber));
        // Only the disable behavior is set on this channel config, so the request changes nothing
        // else on the channel.
        channelConfig.disableBehavior(behavior);

        config.apply(
                com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber),
                channelConfig);
        servohub.configure(config, ResetMode.kNoResetSafeParameters);
    }

    /** Gets whether the provided Servo Channel is enabled or disabled */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/channel/{channelNumber}/enable")
    public boolean getChannelEnabled(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @PathVariable @ServoChannel int channelNumber) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        // Reads the enabled state from the live channel object for the validated channel number.
        return servohub
                .getServoChannel(
                        com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber))
                .isEnabled();
    }

    /** Always reports the provided Servo Channel as powered */
    @Deprecated
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/channel/{channelNumber}/power")
    public boolean getChannelPowered(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @PathVariable @ServoChannel int channelNumber) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        // The lookup and getServoHub still run so that a missing or wrong-type device fails as it
        // would for other endpoints; the result is discarded.
        getServoHub(device);

        return true;
    }

    /** Gets the configured pulse duration of the provided Servo Channel */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/channel/{channelNumber}/pulse_width")
    public double getChannelPulseWidth(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @PathVariable @ServoChannel int channelNumber) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        // Reads back the pulse width from the channel object, in the same units that
        // setChannelPulse writes.
        return servohub
                .getServoChannel(
                        com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber))
                .getPulseWidth();
    }

    /** Gets the configured pulse range of the provided Servo Channel */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/channel/{channelNumber}/range")
    public ServoChannelConfig.PulseRange getChannelPulseRange(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @PathVariable @ServoChannel int channelNumber) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        // The range comes from the hub's configAccessor, so this reports the stored channel
        // configuration rather than issuing a command.
        var config = servohub.configAccessor
                .channel(com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber));

        return config.getPulseRange();
    }

    /**
     * Maps a detected CAN device to the REVLib ServoHub with the same CAN ID; callers never
     * receive null, because a missing hub becomes DeviceNotPresentException carrying the device's
     * UUID.
     */
    private ServoHub getServoHub(FRCCanDevice device) {
        var servohub = deviceDaemon
                .getDeviceManager()
                .getRevLibDeviceManager()
                .getServoHub(device.id());
        if (servohub == null) {
            throw new DeviceNotPresentException(device.uuid());
        }
        return servohub;
    }

    /** Gets the behavior of the provided Servo Channel when it is disabled */
    @GetMapping("/channel/{channelNumber}/power_when_disabled")
    public ServoChannelConfig.BehaviorWhenDisabled getChannelDisableBehavior(
            @PathVariable String descriptor,
            @PathVariable UUID uuid,
            @PathVariable @ServoChannel int channelNumber) {
        // Follows the same lookup chain as the other channel reads, including throwIfNeeded and
        // getServoHub.
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        // Reads the disable behavior from the stored channel configuration, the value
        // setChannelPowerWhenDisabled writes.
        var config = servohub.configAccessor
                .channel(com.revrobotics.servohub.ServoChannel.ChannelId.fromInt(channelNumber));

        return config.getDisableBehavior();
    }

    /** Gets the faults and warnings of the Servo Hub */
    @GetMapping("/faults")
    public FaultsAndWarnings getFaults(@PathVariable String descriptor, @PathVariable UUID uuid) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        // The four values are fetched by separate calls one after another and grouped into one
        // response body.
        return new FaultsAndWarnings(
                servohub.getFaults(),
                servohub.getWarnings(),
                servohub.getStickyFaults(),
                servohub.getStickyWarnings());
    }

    /** Clears faults on the Servo Hub */
    @PostMapping("/faults/clear")
    public void clearFaults(@PathVariable String descriptor, @PathVariable UUID uuid) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);
        var servohub = getServoHub(device);

        // Acts through the ServoHub object, so it needs the REVLib device manager to hold this
        // hub.
        servohub.clearFaults();
    }

    /** Attempts to identify the Servo Hub */
    @PostMapping("/identify")
    public void identify(@PathVariable String descriptor, @PathVariable UUID uuid) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);

        // Identify goes over the raw CAN bridge by CAN ID, so it works whether or not a ServoHub
        // object exists for the device.
        deviceDaemon.doWithRawCanBridge(
                decodedDescriptor,
                (canBridge, canBus) -> {
                    ServoHubAdvanced.identify(canBridge, canBus, device.id());
                    return null;
                }
        );
    }

    /** Attempts to enter the DFU bootloader on the Servo Hub */
    @PostMapping("/dfu/enter")
    public void enterDfuBootloader(@PathVariable String descriptor, @PathVariable UUID uuid) {
        var decodedDescriptor = decodeDescriptor(descriptor);
        var device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        throwIfNeeded(device, uuid);

        // Bootloader entry also bypasses the ServoHub object and targets the device's current CAN
        // ID over the raw bridge.
        deviceDaemon.doWithRawCanBridge(
                decodedDescriptor,
                (canBridge, canBus) -> {
                    ServoHubAdvanced.enterDfuBootloader(canBridge, canBus, device.id());
                    return null;
                }
        );
    }

    /**
     * The null check must come first, since the type check calls device.type(); a missing device
     * is logged and reported by its requested UUID, while a device of another type raises
     * WrongDeviceTypeException without logging.
     */
    private void throwIfNeeded(FRCCanDevice device, UUID uuid) {
        if (device == null) {
            logger.severe("No Servo Hub with uuid " + uuid + " found");
            throw new DeviceNotPresentException(uuid);
        }
        if (device.type() != RecognizedDevice.SERVO_HUB) {
            throw new WrongDeviceTypeException();
        }
    }

    /**
     * Response body pairing the hub's current faults and warnings with their sticky counterparts,
     * as read by getFaults.
     */
    public record FaultsAndWarnings(
            ServoHub.Faults faults,
            ServoHub.Warnings warnings,
            ServoHub.Faults stickyFaults,
            ServoHub.Warnings stickyWarnings) {
    }

    /**
     * Version reply with four integer fields; getVersion fills major from the firmware year and
     * always sets prerelease to 0.
     */
    public record Version(int major, int minor, int fix, int prerelease) {
    }
}
