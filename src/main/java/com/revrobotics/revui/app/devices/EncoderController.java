/*
 * REST endpoints under /v1/bus/{descriptor}/encoder/{uuid} that read and change the live values
 * and stored parameters of a detached encoder on a CAN bus. Most handlers first call getEncoder,
 * which decodes the path descriptor, looks the device up through the shared DeviceDaemon and
 * rejects absent or non-MAXSPLINE_ENCODER devices before returning the REVLib DetachedEncoder.
 * Getters read from the encoder or its detachedEncoderAccessor. Setters build a fresh
 * DetachedEncoderConfig that holds only the changed field and apply it with
 * kNoResetSafeParameters. Identify and CAN ID changes instead send raw commands through
 * deviceDaemon.doWithRawCanBridge, using the same decoded descriptor.
 */
package com.revrobotics.revui.app.devices;

import com.revrobotics.EncoderAdvanced;
import com.revrobotics.ResetMode;
import com.revrobotics.device.detection.Detector;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.device.DeviceType;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.Manufacturer;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.encoder.DetachedEncoder;
import com.revrobotics.encoder.config.DetachedEncoderConfig;
import com.revrobotics.revui.app.CanBridgeController;
import com.revrobotics.revui.app.annotations.EnforcesDeviceType;
import com.revrobotics.revui.app.annotations.StandardExceptions;
import com.revrobotics.revui.app.annotations.Success;
import com.revrobotics.revui.app.exceptions.DeviceNotPresentException;
import com.revrobotics.revui.app.exceptions.WrongDeviceTypeException;

import java.util.UUID;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/bus/{descriptor}/encoder/{uuid}")
public class EncoderController
{
    private static final Logger logger = Logger.getLogger(EncoderController.class.getName());

    /**
     * Injected by Spring and shared by every handler; it supplies both the device lookups in
     * getEncoder and raw CAN bridge access.
     */
    @Autowired
    DeviceDaemon deviceDaemon;


    /**
     * The encoder is looked up first, so an absent or wrong-type device raises an exception before
     * any raw frame is sent. The identify command is addressed by the encoder's device ID on the
     * bridge that the decoded descriptor selects.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/identify")
    public void identify(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);

        // The callback has to return a value, which doWithRawCanBridge hands back to the caller,
        // as setCanID relies on; null stands for "no result" here.
        deviceDaemon.doWithRawCanBridge(CanBridgeController.decodeDescriptor(descriptor), ((bridge, bus) -> {
            EncoderAdvanced.identify(bridge, bus, encoder.getDeviceId());
            return null;
        }));
    }

    /**
     * Live reading from REVLib; a lookup failure surfaces as DeviceNotPresentException or
     * WrongDeviceTypeException from getEncoder, not as a default value.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/position")
    public double getPosition(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.getPosition();
    }

    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/velocity")
    public double getVelocity(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.getVelocity();
    }

    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/angle")
    public double getAngle(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.getAngle();
    }

    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/version")
    public DetachedEncoder.FirmwareVersion getVersion(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.getFirmwareVersion();
    }

    /**
     * Returns current and sticky faults together in one FaultsAndSticky record, so a client gets
     * both sets from a single request.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/faults")
    public FaultsAndSticky getFaults(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return new FaultsAndSticky(encoder.getFaults(), encoder.getStickyFaults());
    }

    /**
     * Goes through the same getEncoder check as the reads, so clearing faults on a device that is
     * not an encoder fails instead of doing nothing.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/faults/clear")
    public void clearFaults(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.clearFaults();
    }

    /**
     * This is the only configure call here that uses kResetSafeParameters; it applies a
     * default-constructed config, so the reset mode decides what changes.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/parameter/reset")
    public void resetParameters(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.configure(new DetachedEncoderConfig(), ResetMode.kResetSafeParameters);
    }

    /**
     * The parameter getters from here on read stored settings through detachedEncoderAccessor, not
     * the live-signal methods used above.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/parameter/inverted")
    public boolean getInverted(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.detachedEncoderAccessor.isInverted();
    }

    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/parameter/average_depth")
    public int getAverageDepth(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.detachedEncoderAccessor.getAverageDepth();
    }

    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/parameter/position_conversion_factor")
    public float getPositionConversionFactor(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.detachedEncoderAccessor.getPositionConversionFactor();
    }

    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/parameter/velocity_conversion_factor")
    public float getVelocityConversionFactor(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.detachedEncoderAccessor.getVelocityConversionFactor();
    }

    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/parameter/zero_centered")
    public boolean getZeroCentered(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.detachedEncoderAccessor.isDutyCycleZeroCentered();
    }

    /**
     * Deprecated alias that returns the same getAverageDepth value as /parameter/average_depth; no
     * separate absolute depth is read.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @Deprecated(forRemoval = true)
    @GetMapping("/parameter/absolute_average_depth")
    public int getAbsoluteAverageDepth(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.detachedEncoderAccessor.getAverageDepth();
    }

    /**
     * The URL name absolute_offset maps to the duty-cycle offset parameter, the same field that
     * setAbsoluteOffset writes.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/parameter/absolute_offset")
    public float getAbsoluteOffset(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.detachedEncoderAccessor.getDutyCycleOffset();
    }

    /**
     * This getter and the two that follow read the duty-cycle pulse timing in microseconds.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/parameter/start_pulse_us")
    public double getStartPulseUs(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.detachedEncoderAccessor.getDutyCycleStartPulseUs();
    }

    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/parameter/end_pulse_us")
    public double getEndPulseUs(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.detachedEncoderAccessor.getDutyCycleEndPulseUs();
    }

    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/parameter/absolute_period")
    public double getAbsolutePeriod(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return encoder.detachedEncoderAccessor.getDutyCyclePeriodUs();
    }

    /**
     * frame has no annotation, so Spring binds it from the request parameter named frame. Frames
     * 2, 3 and 4 select the position, velocity and angle signal periods in ms; for example frame=3
     * returns getEncoderVelocityPeriodMs(). Any other number throws IllegalArgumentException.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/parameter/status_frame_period")
    public double getStatusFramePeriod(@PathVariable String descriptor, @PathVariable UUID uuid, int frame)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return switch(frame)
        {
            case 2 -> encoder.detachedEncoderAccessor.signals.getEncoderPositionPeriodMs();
            case 3 -> encoder.detachedEncoderAccessor.signals.getEncoderVelocityPeriodMs();
            case 4 -> encoder.detachedEncoderAccessor.signals.getEncoderAnglePeriodMs();
            // TODO is this the correct error to throw? downgrading this error _might_ be what we want to do 
            default -> throw new IllegalArgumentException("No getter for frame " + frame);            
        };   
    }

        /**
         * Stored angle conversion factor, returned widened to double.
         */
        @StandardExceptions
        @EnforcesDeviceType
        @GetMapping("/parameter/angle_conversion_factor")
        public double getAngleConversionFactor(@PathVariable String descriptor, @PathVariable UUID uuid)
        {
                DetachedEncoder encoder = getEncoder(descriptor, uuid);
                return encoder.detachedEncoderAccessor.getAngleConversionFactor();
        }

    /**
     * value comes from a request parameter. The config carries only inverted, and
     * kNoResetSafeParameters applies it without resetting safe parameters first.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/parameter/inverted")
    public void setInverted(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid,
            boolean value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.configure(new DetachedEncoderConfig().inverted(value), ResetMode.kNoResetSafeParameters);
    }

    /**
     * Same single-field write pattern as setInverted; every setter below follows it except
     * setAbsoluteAverageDepth.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/parameter/average_depth")
    public void setAverageDepth(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid,
            int value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.configure(new DetachedEncoderConfig().averageDepth(value), ResetMode.kNoResetSafeParameters);
    }

    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/parameter/position_conversion_factor")
    public void setPositionConversionFactor(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid, float value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.configure(new DetachedEncoderConfig().positionConversionFactor(value),
                ResetMode.kNoResetSafeParameters);
    }

        @StandardExceptions
        @EnforcesDeviceType
        @PostMapping("/parameter/angle_conversion_factor")
        public void setAngleConversionFactor(@PathVariable String descriptor, @PathVariable UUID uuid, float value)
        {
                DetachedEncoder encoder = getEncoder(descriptor, uuid);
                encoder.configure(new DetachedEncoderConfig().angleConversionFactor(value),
                                ResetMode.kNoResetSafeParameters);
        }

    /**
     * Uses the same frame numbering as getStatusFramePeriod. The chosen setter changes
     * config.signals in place, so its return value can be ignored; for example frame=2, value=20
     * sets encoderPositionPeriodMs(20), then the whole config is applied.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/parameter/status_frame_period")
    public void setStatusFramePeriod(@PathVariable String descriptor, @PathVariable UUID uuid, int frame, int value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        var config = new DetachedEncoderConfig();
        var signals = config.signals;
        switch(frame)
        {
            case 2 -> signals.encoderPositionPeriodMs(value);
            case 3 -> signals.encoderVelocityPeriodMs(value);
            case 4 -> signals.encoderAnglePeriodMs(value);
            // An unknown frame throws here, before configure runs, so nothing is written to the
            // device.
            default -> throw new IllegalArgumentException("Invalid status frame period");
        };
        encoder.configure(config, ResetMode.kNoResetSafeParameters);                
    }

    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/parameter/velocity_conversion_factor")
    public void setVelocityConversionFactor(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid, float value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.configure(new DetachedEncoderConfig().velocityConversionFactor(value),
                ResetMode.kNoResetSafeParameters);
    }

    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/parameter/zero_centered")
    public void setZeroCentered(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid,
            boolean value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.configure(new DetachedEncoderConfig().dutyCycleZeroCentered(value),
                ResetMode.kNoResetSafeParameters);
    }

    /**
     * Writes the duty-cycle offset that getAbsoluteOffset reads back.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/parameter/absolute_offset")
    public void setAbsoluteOffset(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid,
            float value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.configure(new DetachedEncoderConfig().dutyCycleOffset(value), ResetMode.kNoResetSafeParameters);
    }

    /**
     * Deprecated endpoint that neither looks up the device nor touches the bus; it only prints to
     * standard output, so it returns normally even for an absent or wrong-type device.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @Deprecated(forRemoval = true)
    @PostMapping("/parameter/absolute_average_depth")
    public void setAbsoluteAverageDepth(@PathVariable("descriptor") String descriptor,
            @PathVariable("uuid") UUID uuid, int value)
    {
        System.out.println("Set absolute average depth is a no-op");
    }

    /**
     * Takes a float, while the matching getter returns a double.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @Deprecated(forRemoval = true)
    @PostMapping("/parameter/start_pulse_us")
    public void setStartPulseUs(@PathVariable String descriptor, @PathVariable UUID uuid, float value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.configure(new DetachedEncoderConfig().dutyCycleStartPulseUs(value), ResetMode.kNoResetSafeParameters);
    }

    @StandardExceptions
    @EnforcesDeviceType
    @Deprecated(forRemoval = true)
    @PostMapping("/parameter/end_pulse_us")
    public void setEndPulseUs(@PathVariable String descriptor, @PathVariable UUID uuid, float value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.configure(new DetachedEncoderConfig().dutyCycleEndPulseUs(value), ResetMode.kNoResetSafeParameters);
    }

    @StandardExceptions
    @EnforcesDeviceType
    @Deprecated(forRemoval = true)
    @PostMapping("/parameter/absolute_period")
    public void setAbsolutePeriod(@PathVariable String descriptor, @PathVariable UUID uuid, float value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        encoder.configure(new DetachedEncoderConfig().dutyCyclePeriodUs(value), ResetMode.kNoResetSafeParameters);
    }

    /**
     * Sends the new ID over the raw bridge, addressed by the current device ID. It then returns
     * the UUID that Detector.deviceUUID builds from the new ID, ENCODER and REV, so the client can
     * address the device under its new identity.
     */
    @StandardExceptions
    @EnforcesDeviceType
    @PostMapping("/id")
    public UUID setCanID(@PathVariable("descriptor") String descriptor, @PathVariable("uuid") UUID uuid,
            int value)
    {
        DetachedEncoder encoder = getEncoder(descriptor, uuid);
        return deviceDaemon
                .doWithRawCanBridge(CanBridgeController.decodeDescriptor(descriptor), (bridge, bus) -> {
                    EncoderAdvanced.setCanId(bridge, bus, encoder.getDeviceId(), value);
                    return Detector.deviceUUID(value, DeviceType.ENCODER, Manufacturer.REV);
                });
    }

    /**
     * Always answers false without calling getEncoder, so the device-type annotation is not backed
     * by a lookup in this handler.
     */
    @Success
    @StandardExceptions
    @EnforcesDeviceType
    @GetMapping("/usb-check")
    public boolean usbCheck(@PathVariable String descriptor, @PathVariable UUID uuid)
    {
        return false;
    }

    /**
     * Turns a path pair into a REVLib encoder through three checks: a null device gives
     * DeviceNotPresentException, any type other than MAXSPLINE_ENCODER gives
     * WrongDeviceTypeException, and a null from the REVLib manager gives DeviceNotPresentException
     * again.
     */
    private DetachedEncoder getEncoder(String descriptor, UUID uuid)
    {
        // The lookup uses the decoded descriptor, the same form the raw-bridge handlers pass to
        // doWithRawCanBridge.
        final String decodedDescriptor = CanBridgeController.decodeDescriptor(descriptor);
        FRCCanDevice device = deviceDaemon.getDeviceManager().getDevice(decodedDescriptor, uuid);
        if (device == null)
        {
            throw new DeviceNotPresentException(uuid);
        }
        if (device.type() != RecognizedDevice.MAXSPLINE_ENCODER)
        {
            throw new WrongDeviceTypeException();
        }
        // The REVLib manager is queried by device.id(), not by the path UUID.
        DetachedEncoder encoder = deviceDaemon.getDeviceManager().getRevLibDeviceManager()
                .getEncoder(device.id());
        if (encoder == null)
        {
            // The device is known on the bus but missing from the REVLib device list
            throw new DeviceNotPresentException(uuid);
        }
        return encoder;
    }

    /**
     * Response body for /faults that pairs the current fault set with the sticky one.
     */
    public static record FaultsAndSticky(DetachedEncoder.Faults faults, DetachedEncoder.Faults stickyFaults)
    {
    }
}
