package com.revrobotics.device.detection.polling;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.device.detection.AllCanFrames;
import com.revrobotics.device.detection.CanBusData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagePollingService {
    public static final int SCAN_MAX_AGE = 1000;
    private final CanBridge canBridge;
    private List<CanBus> currentBuses = new ArrayList<>();

    public MessagePollingService(CanBridge canBridge) {
        this.canBridge = canBridge;
    }

    /**
     * 1. Scan for buses to see whats connected
     * 2. Get messages from the discovered buses
     */
    public AllCanFrames iterate(){
        // Scanning first makes getBuses reflect buses attached or removed since the last
        // iteration.
        canBridge.scanForBuses();
        
        final CanBus[] scannedBuses = canBridge.getBuses();

        // Replaced with an immutable list each call, so callers of getCurrentBuses never see it
        // change under them.
        currentBuses = List.of(scannedBuses);
        Map<String, CanBusData> allCanTraffic = new HashMap<>();
        for (var bus : scannedBuses) {
            // Only messages no older than SCAN_MAX_AGE milliseconds are requested.
            final CanMessage[] messages = canBridge.getLatestMessages(bus, SCAN_MAX_AGE);
            final var thisBus = new CanBusData(bus.descriptor(), List.of(messages));
            // Keyed by descriptor; buses sharing a descriptor overwrite each other, last one kept.
            allCanTraffic.put(bus.descriptor(), thisBus);
        }

        return new AllCanFrames(allCanTraffic);
    }

    /**
     * Get the most recent list of CAN buses detected
     * @return System wide list of all detected CAN buses
     */
    public List<CanBus> getCurrentBuses()
    {
        return currentBuses;
    }

}
