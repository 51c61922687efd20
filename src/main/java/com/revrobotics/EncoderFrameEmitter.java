/*
 * Polls one encoder's periodic status frames on each run and passes them to a callback, together
 * with a timestamp, a display name, the caller's descriptor and a UUID. Status 0 is fetched
 * unconditionally and first. Status 1 to 4 are fetched only when their frameEnabled slot is set,
 * so disabled frames arrive as null in Data. An IllegalStateException stops the emitter, while any
 * other exception is printed and that run delivers nothing.
 */
package com.revrobotics;

import com.revrobotics.encoder.DetachedEncoder;

import java.util.UUID;

public class EncoderFrameEmitter extends StatusFrameEmitter {
    public interface StatusDataCallback {
        void onEncoderFrameData(EncoderStatusData data);
    }

    public record EncoderStatusData(double timestamp, String name, String descriptor, UUID uuid, Data data) {}
    
    public record Data(DetachedEncoder.PeriodicStatus0 status0,
                    DetachedEncoder.PeriodicStatus1 status1,
                    DetachedEncoder.PeriodicStatus2 status2,
                    DetachedEncoder.PeriodicStatus3 status3,
                    DetachedEncoder.PeriodicStatus4 status4) {}

    private final DetachedEncoder encoder;
    private final StatusDataCallback statusDataCallback;
    private final String descriptor;
    private final UUID uuid;
    private final String messageName;

    public EncoderFrameEmitter(String descriptor, UUID uuid, DetachedEncoder encoder, StatusDataCallback statusDataCallback, OnStopCallback onStopCallback) {
        // The 5 given to the superclass matches the five status slots in Data, status0 through
        // status4, which are indexed 0 to 4 in frameEnabled.
        super(onStopCallback, 5);
        this.encoder = encoder;
        this.statusDataCallback = statusDataCallback;
        this.descriptor = descriptor;
        this.uuid = uuid;
        // Fixed at construction, so for device ID 3 every delivered frame is named "Encoder 3".
        this.messageName = "Encoder " + encoder.getDeviceId();
    }

    @Override
    public void runFrameEmitter() {
        try {
            // Periodic 0 status is always read, first, as a test of connection
            var status0= this.encoder.getStatus0();
            
            // Each frame that is not enabled stays null in the delivered Data rather than holding
            // an earlier reading.
            DetachedEncoder.PeriodicStatus1 status1 = null;
            DetachedEncoder.PeriodicStatus2 status2 = null;
            DetachedEncoder.PeriodicStatus3 status3 = null;
            DetachedEncoder.PeriodicStatus4 status4 = null;

            if (frameEnabled[1]) status1 = this.encoder.getStatus1();
            if (frameEnabled[2]) status2 = this.encoder.getStatus2();
            if (frameEnabled[3]) status3 = this.encoder.getStatus3();
            if (frameEnabled[4]) status4 = this.encoder.getStatus4();


            var statusData = new Data(
                status0,
                status1,
                status2,
                status3,
                status4
            );

            var data = new EncoderStatusData(getTimestamp(), messageName, descriptor, uuid, statusData);

            // A null callback is tolerated: the frames are still read each run but the result is
            // dropped.
            if (this.statusDataCallback != null)
                this.statusDataCallback.onEncoderFrameData(data);
        } catch (IllegalStateException e) {
            // Only an IllegalStateException calls stop(). Any other exception below is printed and
            // does not stop the emitter.
            this.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getThreadName() {
        return "EncoderFrameEmitter(" + this.encoder.getDeviceId() + ")";
    }
}
