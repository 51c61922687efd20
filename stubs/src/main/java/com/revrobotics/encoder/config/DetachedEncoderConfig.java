// Part of the stand-in for the vendor's device library (not obtainable): the settings a detached
// encoder's configure call applies; only the ones set are sent.
package com.revrobotics.encoder.config;

public class DetachedEncoderConfig {
    public static class Signals {
        public Integer encoderPositionPeriodMs;
        public Integer encoderVelocityPeriodMs;
        public Integer encoderAnglePeriodMs;

        public Signals encoderPositionPeriodMs(int periodMs) {
            encoderPositionPeriodMs = periodMs;
            return this;
        }

        public Signals encoderVelocityPeriodMs(int periodMs) {
            encoderVelocityPeriodMs = periodMs;
            return this;
        }

        public Signals encoderAnglePeriodMs(int periodMs) {
            encoderAnglePeriodMs = periodMs;
            return this;
        }
    }

    public final Signals signals = new Signals();
    public Boolean inverted;
    public Integer averageDepth;
    public Float positionConversionFactor;
    public Float velocityConversionFactor;
    public Float angleConversionFactor;
    public Boolean dutyCycleZeroCentered;
    public Float dutyCycleOffset;
    public Float dutyCycleStartPulseUs;
    public Float dutyCycleEndPulseUs;
    public Float dutyCyclePeriodUs;

    public DetachedEncoderConfig inverted(boolean inverted) {
        this.inverted = inverted;
        return this;
    }

    public DetachedEncoderConfig averageDepth(int depth) {
        averageDepth = depth;
        return this;
    }

    public DetachedEncoderConfig positionConversionFactor(float factor) {
        positionConversionFactor = factor;
        return this;
    }

    public DetachedEncoderConfig velocityConversionFactor(float factor) {
        velocityConversionFactor = factor;
        return this;
    }

    public DetachedEncoderConfig angleConversionFactor(float factor) {
        angleConversionFactor = factor;
        return this;
    }

    public DetachedEncoderConfig dutyCycleZeroCentered(boolean zeroCentered) {
        dutyCycleZeroCentered = zeroCentered;
        return this;
    }

    public DetachedEncoderConfig dutyCycleOffset(float offset) {
        dutyCycleOffset = offset;
        return this;
    }

    public DetachedEncoderConfig dutyCycleStartPulseUs(float startPulseUs) {
        dutyCycleStartPulseUs = startPulseUs;
        return this;
    }

    public DetachedEncoderConfig dutyCycleEndPulseUs(float endPulseUs) {
        dutyCycleEndPulseUs = endPulseUs;
        return this;
    }

    public DetachedEncoderConfig dutyCyclePeriodUs(float periodUs) {
        dutyCyclePeriodUs = periodUs;
        return this;
    }
}
