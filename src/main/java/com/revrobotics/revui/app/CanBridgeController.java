/*
 * Exposes the CAN bridge over HTTP for scanning buses, listing them and reading the newest
 * messages on one bus. Bus descriptors travel in URLs as unpadded URL-safe Base64, so listing
 * encodes them and each per-bus endpoint decodes its path segment before looking the bus up. Every
 * endpoint rescans first, so results reflect the buses present when the request arrives.
 */
package com.revrobotics.revui.app;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * An endpoint controller for interacting with devices on the various CAN busses
 */
@CrossOrigin(origins = "http://localhost:3000")
@RestController
@RequestMapping("/v1/canbridge")
public class CanBridgeController {

    @Autowired
    CanBridge bridge;


    /**
     * Scan for CAN buses
     * @return The number of CAN buses found
     */
    @GetMapping("/bus/count")
    public int getNumDevices() {
        // The count comes straight from the scan, without listing the buses.
        return bridge.scanForBuses();
    }

    @GetMapping("/bus/all")
    public String[] getDevices() {
        // Rescan first so getBuses includes buses connected or removed since the last request.
        bridge.scanForBuses();

        ArrayList<String> result = new ArrayList<>();

        for (CanBus bus : bridge.getBuses()) {
            // Encoding lets a descriptor with slashes or other reserved characters fit in one path
            // segment, e.g. "ab" becomes "YWI", with no trailing '=' padding.
            String encodedDescriptor = Base64.getUrlEncoder()
                    .withoutPadding()
                    .encodeToString(bus.descriptor().getBytes(StandardCharsets.UTF_8));
            result.add(encodedDescriptor);
        }

        return result.toArray(String[]::new);
    }

    @GetMapping("/bus/{descriptor}/message/latest")
    public CanMessage getLatestMessage(@PathVariable String descriptor) {
        // Reverses the listing's encoding; a segment that is not valid Base64 makes the decoder
        // throw IllegalArgumentException before any scan runs.
        String decodedDescriptor = new String(Base64.getUrlDecoder().decode(descriptor.getBytes()), StandardCharsets.UTF_8);

        bridge.scanForBuses();
        CanBus bus = bridge.getBusOrNull(decodedDescriptor);
        if (bus == null) {
            // An unknown bus gives a null body, not an error status.
            return null;
        }

        return bridge.getLatestMessage(bus);
    }

    @GetMapping("/bus/{descriptor}/message/latest/all")
    public CanMessage[] getLatestMessages(
        @PathVariable String descriptor,
        @RequestParam int maxAge
    ) {
        String decodedDescriptor = new String(Base64.getUrlDecoder().decode(descriptor.getBytes()), StandardCharsets.UTF_8);

        bridge.scanForBuses();
        CanBus bus = bridge.getBusOrNull(decodedDescriptor);
        if (bus == null) {
            return null;
        }

        // maxAge is passed to the bridge unchanged; the bridge decides how it limits the messages
        // returned.
        return bridge.getLatestMessages(bus, maxAge);
    }

    public static String decodeDescriptor(String descriptor) {
        return new String(Base64.getUrlDecoder().decode(descriptor.getBytes()), StandardCharsets.UTF_8);
    }

    /**
     * Used when building device trees so their descriptors take the same form as those from
     * /bus/all.
     */
    public static String encodeDescriptor(String descriptor) {
        return Base64.getUrlEncoder().withoutPadding()
            .encodeToString(descriptor.getBytes());
    }
}
