/*
 * Exercises the program's REST and websocket endpoints against the simulated Servo Hub and checks
 * each answer against what the hub reports or what the SimulatedServoHub recorded. Each test finds
 * the hub through SimulationTest's detection helpers, then reads results back over REST, the
 * status websocket or the simulated device. Writes are followed by short sleeps so the read-backs
 * see them. Tests that move the hub to another CAN id or into DFU end by waiting until detection
 * shows it at id 3, out of its bootloader, where the other tests expect it.
 */
package com.revrobotics.revui.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.revrobotics.standin.sim.SimulatedServoHub;

import java.net.http.WebSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class ServoHubJobsTest extends SimulationTest {

    @Test
    void readingsVersionAndUsbCheckComeFromTheHub() throws Exception {
        String hub = path("servo_hub", "SERVO_HUB");
        assertEquals("12.0", get(hub + "/voltage").body());
        assertEquals("6.0", get(hub + "/servo_voltage").body());
        assertEquals("{\"major\":25,\"minor\":1,\"fix\":2,\"prerelease\":0}", get(hub + "/version").body());
        assertEquals("false", get(hub + "/usb-check").body());
    }

    @Test
    void channelSettingsAreSetAndReadBack() throws Exception {
        String channel = path("servo_hub", "SERVO_HUB") + "/channel/4";
        assertEquals(200, post(channel + "/enable?enabled=true").statusCode());
        assertEquals(200, post(channel + "/power?powered=true").statusCode());
        assertEquals(200, post(channel + "/pulse_width?pulseUs=1800").statusCode());
        assertEquals(200, post(channel + "/range?minPulseUs=900&maxPulseUs=2100").statusCode());
        assertEquals(200, post(channel + "/power_when_disabled?behavior=kSupplyPower").statusCode());
        // The pause gives the five writes time to reach the hub, so the reads below see the
        // written values.
        Thread.sleep(100);

        assertEquals("true", get(channel + "/enable").body());
        assertEquals("true", get(channel + "/power").body());
        assertEquals("1800.0", get(channel + "/pulse_width").body());
        // centerPulse_us is not set by this test; it reads 1500, which is the midpoint of the 900
        // and 2100 just set.
        assertEquals("{\"minPulse_us\":900,\"centerPulse_us\":1500,\"maxPulse_us\":2100}", get(channel + "/range").body());
        assertEquals("\"kSupplyPower\"", get(channel + "/power_when_disabled").body());
        assertTrue(((SimulatedServoHub) device("servo-hub")).isOutputOn(4), "the program's heartbeat keeps the hub enabled");

        assertEquals(200, post(channel + "/enable?enabled=false").statusCode());
        Thread.sleep(100);
        assertEquals("false", get(channel + "/enable").body());
        assertEquals("1800.0", get(channel + "/pulse_width").body(), "the other settings of the bank stay");
    }

    @Test
    void stickyFaultsAreReadAndCleared() throws Exception {
        String hub = path("servo_hub", "SERVO_HUB");
        assertTrue(json(get(hub + "/faults")).get("stickyWarnings").get("hasReset").asBoolean(), "set since power-up");
        assertEquals(200, post(hub + "/faults/clear").statusCode());
        Thread.sleep(100);
        assertFalse(json(get(hub + "/faults")).get("stickyWarnings").get("hasReset").asBoolean());
    }

    @Test
    void identifyCanIdAndDfuEntryReachTheHub() throws Exception {
        long before = System.currentTimeMillis();
        assertEquals(200, post(path("servo_hub", "SERVO_HUB") + "/identify").statusCode());
        assertTrue(device("servo-hub").getIdentifiedAt() >= before);

        // Changing the id answers a JSON string UUID, and from then on the hub is reached under
        // that UUID rather than the old path.
        String newUuid = JSON.readValue(send("POST", path("servo_hub", "SERVO_HUB") + "/id", "12").body(), String.class);
        String moved = "/v1/bus/" + BUS + "/servo_hub/" + newUuid;
        // The finally block moves the hub back to id 3 even if an assertion fails, so later tests
        // still find it there.
        try {
            assertEquals(12, device("servo-hub").getId());
            // The moved path only answers once detection has found the hub at id 12, so the
            // voltage read waits for it first.
            awaitAnswer(moved + "/voltage");
            assertEquals("12.0", get(moved + "/voltage").body());
        } finally {
            send("POST", moved + "/id", "3");
        }
        awaitDevice("SERVO_HUB", 3);

        assertEquals(200, post(path("servo_hub", "SERVO_HUB") + "/dfu/enter").statusCode());
        // Entering DFU takes the hub off the bus at once; the loop below waits for it to rejoin
        // before detection is checked.
        assertFalse(device("servo-hub").isOnBus());
        while (!device("servo-hub").isOnBus()) Thread.sleep(100);
        awaitDevice("SERVO_HUB", 3);
    }

    @Test
    void statusFramesFollowTheHub() throws Exception {
        List<WebSocket> sockets = new ArrayList<>();
        try {
            // The nanoTime suffix keeps the key distinct between runs; the socket lands in sockets
            // so the finally block closes it.
            var messages = statusFrames("SERVO_HUB", 2, "servo-hub-" + System.nanoTime(), sockets);
            post(path("servo_hub", "SERVO_HUB") + "/channel/1/pulse_width?pulseUs=1234");
            JsonNode data = null;
            // Up to 100 messages are read, each waited for at most 2 seconds, because earlier
            // frames may still hold a null status2 or the previous pulse width.
            for (int i = 0; i < 100; i++) {
                data = JSON.readTree(messages.poll(2, TimeUnit.SECONDS)).get("data");
                if (!data.get("status2").isNull() && data.get("status2").get("channel1PulseWidth").asDouble() == 1234) break;
            }
            assertEquals(1234, data.get("status2").get("channel1PulseWidth").asDouble());
            assertEquals(12.0, data.get("status0").get("voltage").asDouble());
        } finally {
            sockets.forEach(socket -> socket.sendClose(WebSocket.NORMAL_CLOSURE, "done"));
        }
    }

    @Test
    void outOfRangeChannelsAndPulsesAndOtherDevicesAreRefused() throws Exception {
        String hub = path("servo_hub", "SERVO_HUB");
        // The current values are captured first, so the refused writes below can be shown to have
        // changed nothing.
        String pulse = get(hub + "/channel/1/pulse_width").body();
        String range = get(hub + "/channel/1/range").body();
        assertEquals(500, post(hub + "/channel/6/enable?enabled=true").statusCode(), "@ServoChannel");
        assertEquals(500, post(hub + "/channel/1/pulse_width?pulseUs=3000").statusCode(), "@PulseWidth");
        assertEquals(500, post(hub + "/channel/1/range?minPulseUs=100&maxPulseUs=2000").statusCode(), "@PulseWidth");
        Thread.sleep(100);
        assertEquals(pulse, get(hub + "/channel/1/pulse_width").body(), "a refused pulse width is not sent");
        assertEquals(range, get(hub + "/channel/1/range").body(), "a refused range is not sent");
        assertEquals(404, get("/v1/bus/" + BUS + "/servo_hub/00000000-0000-0000-0000-000000000000/voltage").statusCode());
        // A detected device of another type under the servo_hub path is refused with 403 rather
        // than treated as unknown.
        assertEquals(403, get(path("servo_hub", "SPARK_MAX") + "/voltage").statusCode());
    }
}
