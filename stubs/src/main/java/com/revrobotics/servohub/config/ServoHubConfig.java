// Part of the stand-in for the vendor's device library (not obtainable): the channel settings a
// Servo Hub configure call applies.
package com.revrobotics.servohub.config;

import com.revrobotics.servohub.ServoChannel;

import java.util.EnumMap;
import java.util.Map;

public class ServoHubConfig {
    public final Map<ServoChannel.ChannelId, ServoChannelConfig> channels = new EnumMap<>(ServoChannel.ChannelId.class);

    public ServoHubConfig apply(ServoChannel.ChannelId channelId, ServoChannelConfig config) {
        channels.put(channelId, config);
        return this;
    }
}
