/*
 * Serves HTTP endpoints for a single SPARK, addressed by an encoded bus descriptor and a device
 * UUID in the path. Every handler first decodes the descriptor and then resolves the device. Most
 * handlers use getSpark, which checks that the device is present and of SPARK type before
 * returning the library's SparkBase handle. Reads and commands then go either through that handle
 * or, for firmware version, bootloader entry, identify and the USB check, through a raw CAN bridge
 * callback that the device daemon runs with the handle's device ID. Enable and disable skip the
 * handle and act through the device manager's shared heartbeat sender.
 */
package com.revrobotics.revui.app.devices;

import com.revrobotics.SparkAdvanced;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.HeartbeatSender;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.revui.app.CanBridgeController;
import com.revrobotics.revui.app.annotations.EnforcesDeviceType;
import com.revrobotics.revui.app.annotations.StandardExceptions;
import com.revrobotics.revui.app.annotations.Success;
import com.revrobotics.revui.app.exceptions.ActionFailedException;
import com.revrobotics.revui.app.exceptions.DeviceNotPresentException;
import com.revrobotics.revui.app.exceptions.WrongDeviceTypeException;
import com.revrobotics.revui.app.validation.PidSlot;
import com.revrobotics.spark.ClosedLoopSlot;
import com.revrobotics.spark.SparkBase;
import com.revrobotics.spark.config.SparkParameters;

import java.util.UUID;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/bus/{descriptor}/spark/{uuid}")
public class SparkController {

    /**
     * Written to only when a device is known to the daemon but the library has no SPARK handle for
     * its CAN ID.
     */
    private static final Logger logger = Logger.getLogger(SparkController.class.getName());

    @Autowired
    DeviceDaemon deviceDaemon;

    /** Get the bus voltage of the SPARK. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping(path = "/voltage")
    public double getVoltage(@PathVariable String descriptor, @PathVariable UUID uuid) {
        // The descriptor arrives encoded in the path; every lookup below takes the decoded form,
        // so this reassignment must come first.
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        SparkBase spark = getSpark(descriptor, uuid);
        return spark.getBusVoltage();
    }

    /** Enable or disable the SPARK. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(path = "/enable")
    public void setEnabled(@PathVariable String descriptor, @PathVariable UUID uuid, boolean enable) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        // This handler does not need a SparkBase handle, so it runs only the presence and type
        // checks rather than getSpark.
        FRCCanDevice device = deviceDaemon.getDeviceManager().getDevice(descriptor, uuid);
        throwIfNeeded(device, uuid);
        CanBus bus = deviceDaemon.getDeviceManager().getCanBus(descriptor);
        // Enabling or disabling goes through the shared heartbeat sender for this bus and CAN ID
        // rather than through the library handle.
        HeartbeatSender sender = deviceDaemon.getDeviceManager().getHeartbeatSender();
        if (enable) {
            sender.enableSpark(bus, device.id());
        } else {
            sender.disableSpark(bus, device.id());
        }
    }

    /** Get the setpoint of the SPARK. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping(path = "/setpoint")
    public double getSetpoint(@PathVariable String descriptor, @PathVariable UUID uuid) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        SparkBase spark = getSpark(descriptor, uuid);
        return spark.getClosedLoopController().getSetpoint();
    }

    /** Set the setpoint of the SPARK. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(path = "/setpoint")
    public void setSetpoint(@PathVariable String descriptor, @PathVariable UUID uuid, double setpoint,
                            @RequestParam(defaultValue = "0") @PidSlot int slot, SparkBase.ControlType controlType) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        // When the request omits the slot it defaults to 0; the slot is converted to the library's
        // enum before the device is resolved.
        ClosedLoopSlot controlSlot = ClosedLoopSlot.fromInt(slot);
        SparkBase spark = getSpark(descriptor, uuid);
        // The value is passed with the requested control type, which decides how the library
        // interprets the setpoint.
        spark.getClosedLoopController().setSetpoint(setpoint, controlType, controlSlot);
    }

    /** Get the firmware version of the SPARK. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping(path = "/version")
    public SparkFirmwareVersion getVersion(@PathVariable String descriptor, @PathVariable UUID uuid) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        SparkBase spark = getSpark(descriptor, uuid);
        // The read runs inside a raw bridge callback using the handle's CAN ID; a null result is
        // reported as ActionFailedException.
        SparkAdvanced.SparkFirmwareVersion version = deviceDaemon.doWithRawCanBridge(descriptor, (bridge, bus) ->
            SparkAdvanced.getFirmwareVersion(bridge, bus, spark.getDeviceId()));
        if (version == null) {
            throw new ActionFailedException();
        }
        // Copies the four version fields from the library's record into this controller's own
        // record for the response.
        return new SparkFirmwareVersion(version.major(), version.minor(), version.fix(), version.prerelease());
    }

    /** Enter the DFU bootloader of the SPARK. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(path = "/dfu/enter")
    public void enterBootloader(@PathVariable String descriptor, @PathVariable UUID uuid) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        SparkBase spark = getSpark(descriptor, uuid);
        // The callback must return a value, so commands with no result return null.
        deviceDaemon.doWithRawCanBridge(descriptor, (canBridge, bus) -> {
            SparkAdvanced.enterDfuBootloader(canBridge, bus, spark.getDeviceId());
            return null;
        });
    }

    /** Identify the SPARK. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(path = "/identify")
    public void identify(@PathVariable String descriptor, @PathVariable UUID uuid) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        SparkBase spark = getSpark(descriptor, uuid);
        deviceDaemon.doWithRawCanBridge(descriptor, (canBridge, bus) -> {
            SparkAdvanced.identify(canBridge, bus, spark.getDeviceId());
            return null;
        });
    }

    /** Get the faults and warnings of the SPARK. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping(path = "/faults")
    public FaultsAndWarnings getFaults(@PathVariable String descriptor, @PathVariable UUID uuid) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        SparkBase spark = getSpark(descriptor, uuid);
        // Four separate reads collect the current flags and the sticky flags into one response.
        return new FaultsAndWarnings(spark.getFaults(), spark.getWarnings(), spark.getStickyFaults(), spark.getStickyWarnings());
    }

    /** Get the limit switch status of the SPARK. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping(path = "/limits")
    public LimitSwitches getLimits(@PathVariable String descriptor, @PathVariable UUID uuid) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        SparkBase spark = getSpark(descriptor, uuid);
        // soft limits are always reported as not reached
        return new LimitSwitches(spark.getForwardLimitSwitch().isPressed(), spark.getReverseLimitSwitch().isPressed(), false, false);
    }

    /** Clear sticky fault flags of the SPARK. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping(path = "/faults/clear")
    public void clearStickyFaults(@PathVariable String descriptor, @PathVariable UUID uuid) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        SparkBase spark = getSpark(descriptor, uuid);
        // Resolves the device like the other handlers, then asks the library to clear the flags.
        spark.clearFaults();
    }


    /** Check whether the SPARK is a USB bridge. */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping(path = "/usb-check")
    public boolean usbCheck(@PathVariable String descriptor, @PathVariable UUID uuid) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        SparkBase spark = getSpark(descriptor, uuid);
        // The bridge callback's boolean result is returned directly as the response body.
        return deviceDaemon.doWithRawCanBridge(descriptor, (canBridge, bus) -> {
            return SparkAdvanced.checkIfUsbBridge(canBridge, bus, spark.getDeviceId());
        });
    }

    /**
     * Resolves a device in two stages. First it takes the daemon's entry by descriptor and UUID
     * and checks it. Then it asks the library for a handle by that entry's CAN ID. A device with a
     * valid entry but no handle is logged and raises the same DeviceNotPresentException as an
     * absent one.
     */
    private SparkBase getSpark(String descriptor, UUID uuid) {
        FRCCanDevice device = deviceDaemon.getDeviceManager().getDevice(descriptor, uuid);
        throwIfNeeded(device, uuid);
        SparkBase result = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getSpark(device.id());
        if (result == null) {
            logger.severe("No SPARK with uuid " + uuid + " found");
            throw new DeviceNotPresentException(uuid);
        }
        return result;
    }

    /**
     * The null check comes first so type() is never called on a missing entry. A null type counts
     * as a wrong type, so it raises WrongDeviceTypeException rather than the not-present error.
     */
    private void throwIfNeeded(FRCCanDevice device, UUID uuid) {
        if (device == null) {
            throw new DeviceNotPresentException(uuid);
        } else if (device.type() == null || !device.type().isSPARK()) {
            throw new WrongDeviceTypeException();
        }
    }

    public record ParameterInfo(String name, int id, SparkParameters.Type type) {}

    /**
     * Response body for the version endpoint, with fields in the same order the library reports
     * them.
     */
    public record SparkFirmwareVersion(int major, int minor, int fix, int prerelease) {}

    /**
     * Response body that pairs the current faults and warnings with their sticky counterparts.
     */
    public record FaultsAndWarnings(SparkBase.Faults faults, SparkBase.Warnings warnings, SparkBase.Faults stickyFaults, SparkBase.Warnings stickyWarnings) {}

    /**
     * getLimits fills the two hard limit fields from the switch readings and always sets both soft
     * limit fields to false.
     */
    public record LimitSwitches(boolean forwardHardLimit, boolean reverseHardLimit, boolean forwardSoftLimit, boolean reverseSoftLimit) {}
}
