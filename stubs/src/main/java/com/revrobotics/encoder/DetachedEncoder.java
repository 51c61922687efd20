// Part of the stand-in for the vendor's device library (not obtainable): an encoder that is not
// attached to a motor controller, reached over CAN. Its periodic frames are read from the frames
// the device sends (EncoderCanSpec PERIODIC_FRAME_0..4).
package com.revrobotics.encoder;

import com.revrobotics.can.spec.EncoderCanSpec;
import com.revrobotics.revlib.support.CanDevice;

public abstract class DetachedEncoder extends CanDevice {
    public static final int DEVICE_TYPE = 7;

    protected DetachedEncoder(int deviceId) {
        super(DEVICE_TYPE, deviceId);
    }

    public PeriodicStatus0 getStatus0() {
        byte[] data = periodicFrame(EncoderCanSpec.PERIODIC_FRAME_0_FRAME_ID);
        return data == null ? null : new PeriodicStatus0(EncoderCanSpec.periodicFrame0Unpack(data));
    }

    public PeriodicStatus1 getStatus1() {
        byte[] data = periodicFrame(EncoderCanSpec.PERIODIC_FRAME_1_FRAME_ID);
        return data == null ? null : new PeriodicStatus1(EncoderCanSpec.periodicFrame1Unpack(data));
    }

    public PeriodicStatus2 getStatus2() {
        byte[] data = periodicFrame(EncoderCanSpec.PERIODIC_FRAME_2_FRAME_ID);
        return data == null ? null : new PeriodicStatus2(EncoderCanSpec.periodicFrame2Unpack(data));
    }

    public PeriodicStatus3 getStatus3() {
        byte[] data = periodicFrame(EncoderCanSpec.PERIODIC_FRAME_3_FRAME_ID);
        return data == null ? null : new PeriodicStatus3(EncoderCanSpec.periodicFrame3Unpack(data));
    }

    public PeriodicStatus4 getStatus4() {
        byte[] data = periodicFrame(EncoderCanSpec.PERIODIC_FRAME_4_FRAME_ID);
        return data == null ? null : new PeriodicStatus4(EncoderCanSpec.periodicFrame4Unpack(data));
    }

    public static class PeriodicStatus0 {
        public final int deviceModel;

        PeriodicStatus0(EncoderCanSpec.PeriodicFrame0 frame) {
            deviceModel = frame.deviceModel();
        }
    }

    public static class PeriodicStatus1 {
        public final boolean unexpected, hasReset, canTx, canRx, eeprom;
        public final boolean stickyUnexpected, stickyHasReset, stickyCanTx, stickyCanRx, stickyEeprom;

        PeriodicStatus1(EncoderCanSpec.PeriodicFrame1 frame) {
            unexpected = frame.unexpected();
            hasReset = frame.hasReset();
            canTx = frame.cANTX();
            canRx = frame.cANRX();
            eeprom = frame.eEPROM();
            stickyUnexpected = frame.stickyUnexpected();
            stickyHasReset = frame.stickyHasReset();
            stickyCanTx = frame.stickyCANTX();
            stickyCanRx = frame.stickyCANRX();
            stickyEeprom = frame.stickyEEPROM();
        }
    }

    public static class PeriodicStatus2 {
        public final long timestamp;
        public final double angle;

        PeriodicStatus2(EncoderCanSpec.PeriodicFrame2 frame) {
            timestamp = Integer.toUnsignedLong(frame.timestamp());
            angle = frame.angle();
        }
    }

    public static class PeriodicStatus3 {
        public final long timestamp;
        public final double position;

        PeriodicStatus3(EncoderCanSpec.PeriodicFrame3 frame) {
            timestamp = Integer.toUnsignedLong(frame.timestamp());
            position = frame.position();
        }
    }

    public static class PeriodicStatus4 {
        public final long timestamp;
        public final double velocity;

        PeriodicStatus4(EncoderCanSpec.PeriodicFrame4 frame) {
            timestamp = Integer.toUnsignedLong(frame.timestamp());
            velocity = frame.velocity();
        }
    }
}
