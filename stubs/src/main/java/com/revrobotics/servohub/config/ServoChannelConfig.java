// Part of the stand-in for the vendor's device library (not obtainable): the settings of one Servo
// Hub channel that a configure call applies; only the ones set are sent.
package com.revrobotics.servohub.config;

import com.revrobotics.servohub.ServoChannel;

public class ServoChannelConfig {
    public enum BehaviorWhenDisabled {
        kDoNotSupplyPower,
        kSupplyPower
    }

    public record PulseRange(int minPulse_us, int centerPulse_us, int maxPulse_us) {}

    public final ServoChannel.ChannelId channelId;
    public PulseRange pulseRange;
    public BehaviorWhenDisabled disableBehavior;

    public ServoChannelConfig(ServoChannel.ChannelId channelId) {
        this.channelId = channelId;
    }

    public ServoChannelConfig pulseRange(int minPulse_us, int centerPulse_us, int maxPulse_us) {
        pulseRange = new PulseRange(minPulse_us, centerPulse_us, maxPulse_us);
        return this;
    }

    public ServoChannelConfig disableBehavior(BehaviorWhenDisabled behavior) {
        disableBehavior = behavior;
        return this;
    }
}
