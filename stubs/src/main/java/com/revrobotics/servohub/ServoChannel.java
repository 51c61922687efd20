// Part of the stand-in for the vendor's device library (not obtainable): one output channel of a
// Servo Hub. Commands go out in the hub's bank frames; readings come from its status frames.
package com.revrobotics.servohub;

public class ServoChannel {
    public enum ChannelId {
        kChannelId0(0),
        kChannelId1(1),
        kChannelId2(2),
        kChannelId3(3),
        kChannelId4(4),
        kChannelId5(5);

        public final int value;

        ChannelId(int value) {
            this.value = value;
        }

        public static ChannelId fromInt(int channel) {
            for (ChannelId id : values()) {
                if (id.value == channel) return id;
            }
            throw new IllegalArgumentException("No servo channel " + channel);
        }
    }

    private final ServoHub hub;
    private final ChannelId channel;

    ServoChannel(ServoHub hub, ChannelId channel) {
        this.hub = hub;
        this.channel = channel;
    }

    public void setEnabled(boolean enabled) {
        hub.command(channel.value, null, enabled, null);
    }

    public void setPowered(boolean powered) {
        hub.command(channel.value, null, null, powered);
    }

    public void setPulseWidth(int pulseWidth) {
        hub.command(channel.value, pulseWidth, null, null);
    }

    public boolean isEnabled() {
        return hub.channelEnabled(channel.value);
    }

    public int getPulseWidth() {
        return hub.channelPulseWidth(channel.value);
    }
}
