/*
 * Polls one pneumatic hub's two status frames and delivers them to a callback, with a timestamp, a
 * name built from the device ID, a descriptor and a UUID. Each run copies the hub's own frame
 * records field by field into this class's Status0 and Status1 records. A frame the hub returns as
 * null stays null in Data. Status 1 is read only when frameEnabled[1] is set, and status 0 is read
 * on each run that gets that far. An IllegalStateException or an out-of-range frame index stops
 * the emitter, and other exceptions are printed.
 */
package com.revrobotics;

import com.revrobotics.devices.PneumaticHub;

import java.util.UUID;

public class PneumaticHubStatusEmitter extends StatusFrameEmitter {
    private final PneumaticHub hub;
	private final StatusDataCallback statusDataCallback;
    private final String descriptor;
    private final UUID uuid;
    private final String messageName;

    public PneumaticHubStatusEmitter(String descriptor, UUID uuid, PneumaticHub hub, StatusDataCallback statusDataCallback, OnStopCallback onStopCallback) {
        // The 2 given to the superclass matches the two frames here, so frameEnabled is indexed 0
        // and 1.
        super(onStopCallback, 2);
        this.hub = hub;
        this.statusDataCallback = statusDataCallback;
        this.descriptor = descriptor;
        this.uuid = uuid;
        // For device ID 1 the name is "Pneumatic Hub 1".
        this.messageName = "Pneumatic Hub " + hub.getDeviceId();
    }

	public interface StatusDataCallback {
        void onPneumaticHubStatusData(PneumaticHubStatusData data);
    }

    public record PneumaticHubStatusData(double timestamp, String name, String descriptor, UUID uuid, Data data) {}

    /**
     * Either field may be null: status1 when its frame is disabled, and either one when the hub
     * returns no frame.
     */
    public record Data(Status0 status0,
                    Status1 status1) {}
                    

    /**
     * Holds 16 solenoid on-flags, two analog readings, the digital sensor, hub-level faults, then
     * one fault flag per channel 0 to 15, and finally the compressor state and config. The order
     * must match the constructor call in getStatus0 exactly, because the fields are assigned by
     * position.
     */
    public record Status0(
        boolean channel0On,
        boolean channel1On,
        boolean channel2On,
        boolean channel3On,
        boolean channel4On,
        boolean channel5On,
        boolean channel6On,
        boolean channel7On,
        boolean channel8On,
        boolean channel9On,
        boolean channel10On,
        boolean channel11On,
        boolean channel12On,
        boolean channel13On,
        boolean channel14On,
        boolean channel15On,
        double analogChannel0,
        double analogChannel1,
        boolean digitalSensor,
        boolean brownoutFault,
        boolean compressorOvercurrentFault,
        boolean compressorOpenFault,
        boolean solenoidOvercurrentFault,
        boolean canWarningFault,
        boolean hardwareFault,
        boolean channel0Fault,
        boolean channel1Fault,
        boolean channel2Fault,
        boolean channel3Fault,
        boolean channel4Fault,
        boolean channel5Fault,
        boolean channel6Fault,
        boolean channel7Fault,
        boolean channel8Fault,
        boolean channel9Fault,
        boolean channel10Fault,
        boolean channel11Fault,
        boolean channel12Fault,
        boolean channel13Fault,
        boolean channel14Fault,
        boolean channel15Fault,
        boolean compressorOn,
        boolean systemEnabled,
        boolean roborioPresent,
        int compressorConfig) {}

    /**
     * Holds live voltages and currents, then sticky fault flags, then the 5 V supply reading. The
     * hub's vBus fills busVoltage.
     */
    public record Status1(
        double busVoltage,
        double solenoidVoltage,
        double compressorCurrent,
        double solenoidCurrent,
        boolean stickyBrownoutFault,
        boolean stickyCompressorOCFault,
        boolean stickyCompressorOpenFault,
        boolean stickySolenoidOCFault,
        boolean stickyCanWarningFault,
        boolean stickyCanBusOffFault,
        boolean stickyHardwareFault,
        boolean stickyFirmwareFault,
        boolean stickyHasReset,
        double supplyVoltage5V) {
        }

    /**
     * Returns null when the hub has no status 0 frame, so callers must allow a null status0 in
     * Data.
     */
    private Status0 getStatus0(PneumaticHub hub){
        PneumaticHub.Status0 frame = hub.getStatus0();

        if (frame == null)
        {
            return null;
        }

        // Fields are copied by position. The hub's cANWarningFault fills canWarningFault, and
        // every other field keeps its name.
        return new Status0(
            frame.channel0On(),
            frame.channel1On(),
            frame.channel2On(),
            frame.channel3On(),
            frame.channel4On(),
            frame.channel5On(),
            frame.channel6On(),
            frame.channel7On(),
            frame.channel8On(),
            frame.channel9On(),
            frame.channel10On(),
            frame.channel11On(),
            frame.channel12On(),
            frame.channel13On(),
            frame.channel14On(),
            frame.channel15On(),
            frame.analogChannel0(),
            frame.analogChannel1(),
            frame.digitalSensor(),
            frame.brownoutFault(),
            frame.compressorOvercurrentFault(),
            frame.compressorOpenFault(),
            frame.solenoidOvercurrentFault(),
            frame.cANWarningFault(),
            frame.hardwareFault(),
            frame.channel0Fault(),
            frame.channel1Fault(),
            frame.channel2Fault(),
            frame.channel3Fault(),
            frame.channel4Fault(),
            frame.channel5Fault(),
            frame.channel6Fault(),
            frame.channel7Fault(),
            frame.channel8Fault(),
            frame.channel9Fault(),
            frame.channel10Fault(),
            frame.channel11Fault(),
            frame.channel12Fault(),
            frame.channel13Fault(),
            frame.channel14Fault(),
            frame.channel15Fault(),
            frame.compressorOn(),
            frame.systemEnabled(),
            frame.roborioPresent(),
            frame.compressorConfig()
        );
    }

    /**
     * Works like getStatus0: returns null when the hub gives no frame, and otherwise copies each
     * field in order.
     */
    private Status1 getStatus1(PneumaticHub hub)
    {
        PneumaticHub.Status1 frame = hub.getStatus1();

        if (frame == null)
        {
            return null;
        }
        
        return new Status1(
            frame.vBus(),
            frame.solenoidVoltage(),
            frame.compressorCurrent(),
            frame.solenoidCurrent(),
            frame.stickyBrownoutFault(),
            frame.stickyCompressorOCFault(),
            frame.stickyCompressorOpenFault(),
            frame.stickySolenoidOCFault(),
            frame.stickyCANWarningFault(),
            frame.stickyCANBusOffFault(),
            frame.stickyHardwareFault(),
            frame.stickyFirmwareFault(),
            frame.stickyHasReset(),
            frame.supplyVoltage5V()
        );
    }

	public void runFrameEmitter() {
        try {
            
            // Status 1 is read before status 0. If reading it throws, status 0 is not read on that
            // run.
            Status1 status1 = null;
            
            if (frameEnabled[1]) status1 = getStatus1(this.hub);

            // Periodic 0 status is always read
            var status0 = getStatus0(this.hub);
            
            // Built even when both statuses are null, so the callback can receive a Data with no
            // readings.
            var statusData = new Data(status0, status1);
            var data = new PneumaticHubStatusData(getTimestamp(), messageName, descriptor, uuid, statusData);

            // A null callback is allowed, and the frames are then read and discarded.
            if (this.statusDataCallback != null)
                this.statusDataCallback.onPneumaticHubStatusData(data);
        }
        catch (IllegalStateException ex)
        {
            // An IllegalStateException from the hub ends polling.
            this.stop();
        }
        catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException, for example from indexing frameEnabled beyond its two
            // slots, prints a notice and also stops the emitter.
            System.err.println("Attempted to access invalid status frame. Check for programming error");
            this.stop();
        }
        catch (Exception e) {
            // Any other exception is printed only, so stop() is not called.
            e.printStackTrace();
        }
    }

    @Override
    protected String getThreadName() {
        // For device ID 2 this gives "PneumaticHubStatusEmitter(2)".
        return "PneumaticHubStatusEmitter(" + this.hub.getDeviceId() + ")";
    }
}
