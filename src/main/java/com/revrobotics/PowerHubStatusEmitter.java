/*
 * Polls one power hub's five status frames and delivers them to a callback, with a timestamp, a
 * name built from the device ID, a descriptor and a UUID. The hub splits its 24 channel currents
 * across status 0 to 3, six per frame. The breaker-fault flags are spread unevenly: four in each
 * of status 0 to 2 and twelve in status 3. Status 4 carries bus-level readings and the sticky
 * faults. Each private getter copies one hub frame into the matching record here by position, or
 * returns null when the hub has none. Status 1 to 4 are read only when enabled, and status 0 is
 * read last. Errors are handled as in the other emitters: an IllegalStateException or an
 * out-of-range frame index stops the emitter, and other exceptions are printed.
 */
package com.revrobotics;

import com.revrobotics.devices.PowerHub;

import java.util.UUID;

public class PowerHubStatusEmitter extends StatusFrameEmitter {
    public interface StatusDataCallback {
        void onPowerHubStatusData(PowerHubStatusData data);
    }

    public record PowerHubStatusData(double timestamp, String name, String descriptor, UUID uuid, Data data) {}

    /**
     * Any slot can be null: status1 to status4 when disabled, and any slot when the hub returns no
     * frame.
     */
    public record Data(Status0 status0,
                           Status1 status1,
                           Status2 status2,
                           Status3 status3,
                           Status4 status4) {}

    /**
     * Currents for channels 0 to 5, with breaker faults for channels 0 to 3 only. The faults for
     * channels 4 and 5 are carried in Status1.
     */
    public record Status0(double channel0Current,
                          double channel1Current, 
                          double channel2Current,
                          double channel3Current,
                          double channel4Current,
                          double channel5Current,
                          boolean channel0BreakerFault,
                          boolean channel1BreakerFault,
                          boolean channel2BreakerFault,
                          boolean channel3BreakerFault) {}

    /**
     * Currents for channels 6 to 11, with breaker faults for channels 4 to 7. For example, channel
     * 9's current is here but its fault flag is in Status2.
     */
    public record Status1(double channel6Current, 
                          double channel7Current, 
                          double channel8Current,
                          double channel9Current,
                          double channel10Current,
                          double channel11Current,
                          boolean channel4BreakerFault,
                          boolean channel5BreakerFault,
                          boolean channel6BreakerFault,
                          boolean channel7BreakerFault) {}

    /**
     * Currents for channels 12 to 17, with breaker faults for channels 8 to 11.
     */
    public record Status2(double channel12Current, 
                          double channel13Current, 
                          double channel14Current,
                          double channel15Current,
                          double channel16Current,
                          double channel17Current,
                          boolean channel8BreakerFault,
                          boolean channel9BreakerFault,
                          boolean channel10BreakerFault,
                          boolean channel11BreakerFault) {}

    /**
     * Currents for channels 18 to 23, with breaker faults for channels 12 to 23. That is twelve
     * flags, because these were not placed in the earlier frames.
     */
    public record Status3(double channel18Current, 
                          double channel19Current, 
                          double channel20Current,
                          double channel21Current,
                          double channel22Current,
                          double channel23Current,
                          boolean channel12BreakerFault,
                          boolean channel13BreakerFault,
                          boolean channel14BreakerFault,
                          boolean channel15BreakerFault,
                          boolean channel16BreakerFault,
                          boolean channel17BreakerFault,
                          boolean channel18BreakerFault,
                          boolean channel19BreakerFault,
                          boolean channel20BreakerFault,
                          boolean channel21BreakerFault,
                          boolean channel22BreakerFault,
                          boolean channel23BreakerFault) {}

    /**
     * Bus voltage and total current, then live state and fault flags, then sticky faults. The
     * sticky channel faults appear in the order 20 to 23, then reset, then 0 to 19. This order
     * must match the positional constructor call in getStatus4.
     */
    public record Status4(double busVoltage,
                          double current,
                          boolean deviceEnabled,
                          boolean roborioEnabled,
                          boolean brownoutFault,    
                          boolean canWarning,
                          boolean hardwareFault,
                          boolean switchableChannelState,
                          boolean stickyBrownoutFault,
                          boolean stickyCanWarning,
                          boolean stickyBusOffFault,
                          boolean stickyHardwareFault,
                          boolean stickyFirmwareFault,
                          boolean stickyChannel20Fault,
                          boolean stickyChannel21Fault,
                          boolean stickyChannel22Fault,
                          boolean stickyChannel23Fault,
                          boolean stickyReset,
                          boolean stickyChannel0Fault,
                          boolean stickyChannel1Fault,
                          boolean stickyChannel2Fault,
                          boolean stickyChannel3Fault,
                          boolean stickyChannel4Fault,
                          boolean stickyChannel5Fault,
                          boolean stickyChannel6Fault,
                          boolean stickyChannel7Fault,
                          boolean stickyChannel8Fault,
                          boolean stickyChannel9Fault,
                          boolean stickyChannel10Fault,
                          boolean stickyChannel11Fault,
                          boolean stickyChannel12Fault,
                          boolean stickyChannel13Fault,
                          boolean stickyChannel14Fault,
                          boolean stickyChannel15Fault,
                          boolean stickyChannel16Fault,
                          boolean stickyChannel17Fault,
                          boolean stickyChannel18Fault,
                          boolean stickyChannel19Fault) {}

    private final PowerHub powerHub;
	private final StatusDataCallback statusDataCallback;
    private final String descriptor;
    private final UUID uuid;
    private final String messageName;

    public PowerHubStatusEmitter(String descriptor, UUID uuid, PowerHub powerHub, StatusDataCallback statusDataCallback, OnStopCallback onStopCallback) {
        // The 5 given to the superclass matches the five frames, so frameEnabled is indexed 0 to
        // 4.
        super(onStopCallback, 5);
        this.powerHub = powerHub;
        this.statusDataCallback = statusDataCallback;
        this.descriptor = descriptor;
        this.uuid = uuid;
        // For device ID 1 the name is "Power Hub 1".
        this.messageName = "Power Hub " + powerHub.getDeviceId();
    }

    /**
     * Returns null when the hub has no status 0 frame. Otherwise the fields are copied in
     * declaration order.
     */
    private Status0 getStatus0() {
        PowerHub.Status0 frame = this.powerHub.getStatus0();

        if (frame == null)
            return null;

        return new Status0(frame.channel0Current(),
                           frame.channel1Current(),
                           frame.channel2Current(),
                           frame.channel3Current(),
                           frame.channel4Current(),
                           frame.channel5Current(),
                           frame.channel0BreakerFault(),
                           frame.channel1BreakerFault(),
                           frame.channel2BreakerFault(),
                           frame.channel3BreakerFault());
    }

    /**
     * Same pattern as getStatus0 for channels 6 to 11 and faults 4 to 7. A null hub frame gives
     * null.
     */
    private Status1 getStatus1() {
        PowerHub.Status1 frame = this.powerHub.getStatus1();

        if (frame == null)
        return null;

        return new Status1(frame.channel6Current(),
                           frame.channel7Current(),
                           frame.channel8Current(),
                           frame.channel9Current(),
                           frame.channel10Current(),
                           frame.channel11Current(),
                           frame.channel4BreakerFault(),
                           frame.channel5BreakerFault(),
                           frame.channel6BreakerFault(),
                           frame.channel7BreakerFault());
    }

    /**
     * Same pattern for channels 12 to 17 and faults 8 to 11.
     */
    private Status2 getStatus2() {
        PowerHub.Status2 frame = this.powerHub.getStatus2();

        if (frame == null)
        return null;

        return new Status2(frame.channel12Current(),
                          frame.channel13Current(),
                          frame.channel14Current(),
                          frame.channel15Current(),
                          frame.channel16Current(),
                          frame.channel17Current(),
                          frame.channel8BreakerFault(),
                          frame.channel9BreakerFault(),
                          frame.channel10BreakerFault(),
                          frame.channel11BreakerFault());
    }

    /**
     * Same pattern for channels 18 to 23 and the twelve faults 12 to 23.
     */
    private Status3 getStatus3() {
        PowerHub.Status3 frame = this.powerHub.getStatus3();

        if (frame == null)
        return null;

        return new Status3(frame.channel18Current(),
                          frame.channel19Current(),
                          frame.channel20Current(),
                          frame.channel21Current(),
                          frame.channel22Current(),
                          frame.channel23Current(),
                          frame.channel12BreakerFault(),
                          frame.channel13BreakerFault(),
                          frame.channel14BreakerFault(),
                          frame.channel15BreakerFault(),
                          frame.channel16BreakerFault(),
                          frame.channel17BreakerFault(),
                          frame.channel18BreakerFault(),
                          frame.channel19BreakerFault(),
                          frame.channel20BreakerFault(),
                          frame.channel21BreakerFault(),
                          frame.channel22BreakerFault(),
                          frame.channel23BreakerFault());
    }

    /**
     * Renames while copying. vbus fills busVoltage, totalCurrent fills current, enabled fills
     * deviceEnabled and roboRioPresent fills roborioEnabled. cANWarning and stickyCANWarning fill
     * canWarning and stickyCanWarning, stickyResetFault fills stickyReset, and each
     * stickyChannelNBreakerFault fills stickyChannelNFault.
     */
    private Status4 getStatus4() {
        PowerHub.Status4 frame = this.powerHub.getStatus4();

        if (frame == null)
        return null;

        // The positional order here follows the record, including channels 20 to 23 before the
        // reset flag, so reordering either side silently misassigns flags.
        return new Status4(frame.vbus(),
                          frame.totalCurrent(),
                          frame.enabled(),
                          frame.roboRioPresent(),
                          frame.brownoutFault(),
                          frame.cANWarning(),
                          frame.hardwareFault(),
                          frame.switchableChannelState(),
                          frame.stickyBrownoutFault(),
                          frame.stickyCANWarning(),
                          frame.stickyBusOffFault(),
                          frame.stickyHardwareFault(),
                          frame.stickyFirmwareFault(),
                          frame.stickyChannel20BreakerFault(),
                          frame.stickyChannel21BreakerFault(),
                          frame.stickyChannel22BreakerFault(),
                          frame.stickyChannel23BreakerFault(),
                          frame.stickyResetFault(),
                          frame.stickyChannel0BreakerFault(),
                          frame.stickyChannel1BreakerFault(),
                          frame.stickyChannel2BreakerFault(),
                          frame.stickyChannel3BreakerFault(),
                          frame.stickyChannel4BreakerFault(),
                          frame.stickyChannel5BreakerFault(),
                          frame.stickyChannel6BreakerFault(),
                          frame.stickyChannel7BreakerFault(),
                          frame.stickyChannel8BreakerFault(),
                          frame.stickyChannel9BreakerFault(),
                          frame.stickyChannel10BreakerFault(),
                          frame.stickyChannel11BreakerFault(),
                          frame.stickyChannel12BreakerFault(),
                          frame.stickyChannel13BreakerFault(),
                          frame.stickyChannel14BreakerFault(),
                          frame.stickyChannel15BreakerFault(),
                          frame.stickyChannel16BreakerFault(),
                          frame.stickyChannel17BreakerFault(),
                          frame.stickyChannel18BreakerFault(),
                          frame.stickyChannel19BreakerFault());
    }

    @Override
    public void runFrameEmitter() {
        try {
            // Enabled frames are read first, in order 1 to 4. If any of these reads throws, status
            // 0 is not read on that run.
            Status1 powerHubStatus1 = null;
            Status2 powerHubStatus2 = null;
            Status3 powerHubStatus3 = null;
            Status4 powerHubStatus4 = null;

            if (frameEnabled[1]) powerHubStatus1 = getStatus1();
            if (frameEnabled[2]) powerHubStatus2 = getStatus2();
            if (frameEnabled[3]) powerHubStatus3 = getStatus3();
            if (frameEnabled[4]) powerHubStatus4 = getStatus4();

            // Status 0 is always read
            var status0 = getStatus0();

            // With only frame 2 enabled, this Data holds status0 and powerHubStatus2, and the
            // other three slots are null.
            var statusData = new Data(status0, powerHubStatus1, powerHubStatus2, powerHubStatus3, powerHubStatus4);
            var data = new PowerHubStatusData(getTimestamp(), messageName, descriptor, uuid, statusData);

            // A null callback is allowed, and the frames are then read and discarded.
            if (this.statusDataCallback != null)
                this.statusDataCallback.onPowerHubStatusData(data);
        }
        catch (IllegalStateException ex)
        {
            // An IllegalStateException from the hub ends polling.
            this.stop();
        }
        catch (IndexOutOfBoundsException e) {
            // An out-of-range frameEnabled index prints a notice and stops the emitter. Other
            // exceptions below are only printed.
            System.err.println("Attempted to access invalid status frame. Check for programming error");
            this.stop();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getThreadName() {
        // For device ID 7 this gives "PowerHubStatusFrameEmitter(7)".
        return "PowerHubStatusFrameEmitter(" + this.powerHub.getDeviceId() + ")";
    }
}
