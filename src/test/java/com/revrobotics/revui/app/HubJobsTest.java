/*
 * Drives the simulated Power Distribution Hub and Pneumatic Hub through their endpoints on BUS,
 * from status reads and channels to CAN ids, DFU entry and refusals. statusUntil opens a status
 * socket and only then runs an action. It reads messages until one passes a check, so a change can
 * be seen arriving in the stream. Changes a test makes to a hub's channels or id are undone within
 * that test, so the others find both hubs as expected.
 */
package com.revrobotics.revui.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.WebSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

/** The Power Distribution Hub and the Pneumatic Hub, driven by the program's own PowerHub and PneumaticHub. */
class HubJobsTest extends SimulationTest {

    /** The first status message of the device whose data passes the check. */
    private JsonNode statusUntil(String type, int frame, Predicate<JsonNode> check, Runnable action) throws Exception {
        // Sockets opened by statusFrames are added here, so the finally block closes them whether
        // the check passes, fails or throws.
        List<WebSocket> sockets = new ArrayList<>();
        try {
            var messages = statusFrames(type, frame, "hub-" + System.nanoTime(), sockets);
            // The action runs only after the socket is open, so the first status that reflects it
            // cannot be missed.
            action.run();
            // Reads up to 200 messages, waiting up to 2 seconds for each. A status not yet
            // received is JSON null in data, which is why the checks test isNull first.
            for (int i = 0; i < 200; i++) {
                JsonNode data = JSON.readTree(messages.poll(2, TimeUnit.SECONDS)).get("data");
                if (check.test(data)) return data;
            }
            throw new AssertionError("no matching status");
        } finally {
            sockets.forEach(socket -> socket.sendClose(WebSocket.NORMAL_CLOSURE, "done"));
        }
    }

    /**
     * Wraps send so it can run inside a Runnable, which cannot throw checked exceptions. A non-200
     * answer or an exception fails the test, naming the path.
     */
    private void post(String path, String body) {
        try {
            assertEquals(200, send("POST", path, body).statusCode(), path);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    void powerHubReportsItsChannelsVersionAndFaults() throws Exception {
        String hub = path("power_hub", "PDH");
        JsonNode status0 = json(get(hub + "/status0"));
        assertEquals(0.5, status0.get("channel0Current").asDouble());
        assertEquals(1.75, status0.get("channel5Current").asDouble());
        // The version is compared as exact JSON text, so the field names, their order and the zero
        // prerelease are all part of what is checked.
        assertEquals("{\"major\":25,\"minor\":0,\"fix\":1,\"prerelease\":0}", get(hub + "/version").body());
        assertEquals("false", get(hub + "/usb-check").body());
        assertFalse(json(get(hub + "/faults/hardware")).get("canInit").asBoolean());
        assertEquals(200, send("POST", hub + "/faults/clear", null).statusCode());
        long before = System.currentTimeMillis();
        assertEquals(200, send("POST", hub + "/identify", null).statusCode());
        // identifiedAt is recorded by the simulated device, so it must be no earlier than the time
        // taken before the request.
        assertTrue(device("power-hub").getIdentifiedAt() >= before);
    }

    @Test
    void switchableChannelIsSeenInTheNextStatus() throws Exception {
        String hub = path("power_hub", "PDH");
        // The action sends the raw JSON body true. The test waits for a status4 that shows the
        // channel on.
        JsonNode on = statusUntil("PDH", 4, data -> !data.get("status4").isNull() && data.get("status4").get("switchableChannelState").asBoolean(),
                () -> post(hub + "/switchable_channel", "true"));
        assertEquals(12.5, on.get("status4").get("busVoltage").asDouble());
        // status0 in the same message must show a current above zero on channel 0.
        assertTrue(on.get("status0").get("channel0Current").asDouble() > 0);
        // Switches the channel off the same way, leaving the hub as other tests expect it.
        statusUntil("PDH", 4, data -> !data.get("status4").isNull() && !data.get("status4").get("switchableChannelState").asBoolean(),
                () -> post(hub + "/switchable_channel", "false"));
    }

    @Test
    void bothHubsKeepStreamingOnOneStatusSocket() throws Exception {
        List<WebSocket> sockets = new ArrayList<>();
        try {
            var messages = statusFrames("PDH", 4, "hubs-" + System.nanoTime(), sockets);
            // Adds PH frame 1 to the socket that the PDH frame 4 subscription opened, which is the
            // last one in the list.
            enableFrame(sockets.getLast(), "PH", 1);
            Map<String, Long> lastSeen = new HashMap<>();
            // For 4 seconds, records for each device uuid when it last sent a message. Both hubs
            // must have sent one within the final second, so neither stream stopped once the other
            // was added.
            long end = System.currentTimeMillis() + 4000;
            while (System.currentTimeMillis() < end) {
                String message = messages.poll(200, TimeUnit.MILLISECONDS);
                if (message != null) lastSeen.put(JSON.readTree(message).get("uuid").asString(), System.currentTimeMillis());
            }
            for (String type : new String[] {"PDH", "PH"}) {
                assertTrue(lastSeen.getOrDefault(uuid(type), 0L) > end - 1000, type + " still streams");
            }
        } finally {
            sockets.forEach(socket -> socket.sendClose(WebSocket.NORMAL_CLOSURE, "done"));
        }
    }

    @Test
    void pneumaticHubSetsAndPulsesChannelsAndReportsItsCompressor() throws Exception {
        String hub = path("pneumatic_hub", "PH");
        // Channel 3 is switched on with the body 1, then channels 5 and 6 are pulsed with a
        // duration of 1000. After 150 ms, all three must read on.
        post(hub + "/channel/3", "1");
        post(hub + "/channels/pulse", "{\"duration\":1000,\"channelArray\":{\"channels\":[5,6]}}");
        Thread.sleep(150);
        JsonNode status0 = json(get(hub + "/status0"));
        assertTrue(status0.get("channel3On").asBoolean());
        assertTrue(status0.get("channel5On").asBoolean() && status0.get("channel6On").asBoolean());
        assertTrue(status0.get("analogChannel0").asDouble() > 0, "the pressure sensor reads the tank");
        // After this further wait, the pulse has ended. Channel 3, which was set without a pulse,
        // stays on.
        Thread.sleep(1100);
        status0 = json(get(hub + "/status0"));
        assertFalse(status0.get("channel5On").asBoolean(), "a pulse ends");
        assertTrue(status0.get("channel3On").asBoolean());
        // Switches channel 3 off so the hub is left as the test found it.
        post(hub + "/channel/3", "0");

        JsonNode status1 = json(get(hub + "/status1"));
        assertEquals(12.0, status1.get("solenoidVoltage").asDouble());
        assertEquals(5.0, status1.get("supplyVoltage5V").asDouble());
        assertEquals("{\"major\":25,\"minor\":0,\"fix\":1,\"prerelease\":0}", get(hub + "/version").body());
        assertEquals("false", get(hub + "/usb-check").body());
        long before = System.currentTimeMillis();
        post(hub + "/identify", null);
        assertTrue(device("pneumatic-hub").getIdentifiedAt() >= before);
    }

    @Test
    void pneumaticHubFaultsClearAndStatusFollowsTheTank() throws Exception {
        String hub = path("pneumatic_hub", "PH");
        assertTrue(json(get(hub + "/status1")).get("stickyHasReset").asBoolean(), "set since power-up");
        // The 150 ms wait that follows gives the cleared flag time to reach status1.
        post(hub + "/faults/clear", null);
        Thread.sleep(150);
        assertFalse(json(get(hub + "/status1")).get("stickyHasReset").asBoolean());

        // Notes the tank pressure from analog channel 0 in the first message that carries status1.
        // It then waits for a message whose pressure differs, which shows the reading follows the
        // tank.
        JsonNode first = statusUntil("PH", 1, data -> !data.get("status1").isNull(), () -> { });
        double pressure = first.get("status0").get("analogChannel0").asDouble();
        statusUntil("PH", 1, data -> data.get("status0").get("analogChannel0").asDouble() != pressure, () -> { });
    }

    @Test
    void canIdsAndDfuEntryReachBothHubs() throws Exception {
        // Each row holds the URL segment, the device type, the simulation's device name and the
        // CAN id to restore.
        for (String[] hub : new String[][] {{"power_hub", "PDH", "power-hub", "4"}, {"pneumatic_hub", "PH", "pneumatic-hub", "5"}}) {
            // The new id 20 is sent as a raw JSON body, and the answer is the hub's new uuid as a
            // JSON string.
            String newUuid = JSON.readValue(send("POST", path(hub[0], hub[1]) + "/id", "20").body(), String.class);
            String moved = "/v1/bus/" + BUS + "/" + hub[0] + "/" + newUuid;
            try {
                assertEquals(20, device(hub[2]).getId());
                awaitAnswer(moved + "/status0");
                assertEquals(200, get(moved + "/status0").statusCode());
            } finally {
                // The id is moved back through the new uuid, since the hub's endpoints now live
                // under it.
                send("POST", moved + "/id", hub[3]);
            }
            awaitDevice(hub[1], Integer.parseInt(hub[3]));
            // Entering DFU takes the hub off the bus at once. The loop waits until the simulation
            // puts it back, and awaitDevice waits until it is detected at its id again.
            assertEquals(200, send("POST", path(hub[0], hub[1]) + "/dfu/enter", null).statusCode());
            assertFalse(device(hub[2]).isOnBus());
            while (!device(hub[2]).isOnBus()) Thread.sleep(100);
            awaitDevice(hub[1], Integer.parseInt(hub[3]));
        }
    }

    @Test
    void missingOrOtherDevicesAndBadChannelsAreRefused() throws Exception {
        String ph = path("pneumatic_hub", "PH");
        // A channel value of 3 is refused with 400, while channel 16 fails with 500.
        assertEquals(400, send("POST", ph + "/channel/3", "3").statusCode());
        assertEquals(500, send("POST", ph + "/channel/16", "1").statusCode());
        assertEquals(400, send("POST", ph + "/id", "70").statusCode(), "@CanID");
        assertEquals(500, send("POST", path("power_hub", "PDH") + "/id", "0").statusCode(), "@CanID");
        // An all-zero uuid matches no device and gives 404. Using one hub's URL segment with the
        // other hub's device gives 403.
        assertEquals(404, get("/v1/bus/" + BUS + "/power_hub/00000000-0000-0000-0000-000000000000/status0").statusCode());
        assertEquals(404, get("/v1/bus/" + BUS + "/pneumatic_hub/00000000-0000-0000-0000-000000000000/status0").statusCode());
        assertEquals(403, get(path("power_hub", "PH") + "/status0").statusCode());
        assertEquals(403, get(path("pneumatic_hub", "PDH") + "/status0").statusCode());
    }
}
