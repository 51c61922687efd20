/*
 * Drives the simulated MAXSPLINE encoder through the program's encoder endpoints. It reads values,
 * writes every parameter, clears faults, changes the CAN id, follows status frames on a socket,
 * and checks the refusals. path gives the endpoint prefix for a device type on BUS. Each test that
 * changes the encoder's settings or id puts them back in finally, so the tests can run in any
 * order.
 */
package com.revrobotics.revui.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.WebSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class EncoderJobsTest extends SimulationTest {

    @Test
    void readingsVersionAndUsbCheckComeFromTheEncoder() throws Exception {
        String encoder = path("encoder", "MAXSPLINE_ENCODER");
        // Two positions read 200 ms apart must differ, because the simulated shaft keeps turning.
        double position = Double.parseDouble(get(encoder + "/position").body());
        Thread.sleep(200);
        assertNotEquals(position, Double.parseDouble(get(encoder + "/position").body()), "the shaft turns");
        // The magnitude is compared with the default settings, so the sign, which inverted flips,
        // does not matter here.
        assertEquals(30.0, Math.abs(Double.parseDouble(get(encoder + "/velocity").body())), 1e-3);
        double angle = Double.parseDouble(get(encoder + "/angle").body());
        // The angle is only checked to lie strictly between -1 and 1.
        assertTrue(angle > -1 && angle < 1, String.valueOf(angle));
        assertEquals(25, json(get(encoder + "/version")).get("firmwareMajor").asInt());
        assertEquals("false", get(encoder + "/usb-check").body());
    }

    @Test
    void everyParameterIsWrittenAndReadBackThenReset() throws Exception {
        String parameter = path("encoder", "MAXSPLINE_ENCODER") + "/parameter/";
        // Each pair is a parameter name and the exact text it must read back as. Each value is
        // written and then read back before the next one.
        String[][] values = {{"inverted", "true"}, {"average_depth", "16"}, {"position_conversion_factor", "2.5"},
                {"velocity_conversion_factor", "0.5"}, {"angle_conversion_factor", "360.0"}, {"zero_centered", "true"},
                {"absolute_offset", "0.25"}, {"start_pulse_us", "3.0"}, {"end_pulse_us", "1000.0"}, {"absolute_period", "1100.0"}};
        try {
            for (String[] value : values) {
                assertEquals(200, post(parameter + value[0] + "?value=" + value[1]).statusCode(), value[0]);
                assertEquals(value[1], get(parameter + value[0]).body(), value[0]);
            }
            // absolute_average_depth is never written here, yet it reads 16 once average_depth is
            // set to 16.
            assertEquals("16", get(parameter + "absolute_average_depth").body());
            // The status frame period also takes a frame number: frame 3 is set to 50 and reads
            // back as 50.0.
            assertEquals(200, post(parameter + "status_frame_period?frame=3&value=50").statusCode());
            assertEquals("50.0", get(parameter + "status_frame_period?frame=3").body());
            // With a velocity conversion factor of 0.5, a speed of 30 becomes 30 × 0.5 = 15, and
            // inverted true turns it into -15.
            assertEquals(-15.0, Double.parseDouble(get(path("encoder", "MAXSPLINE_ENCODER") + "/velocity").body()), 1e-3,
                    "inverted and scaled by the velocity conversion factor");
        } finally {
            // The reset runs even if an assertion above fails, so other tests find the encoder at
            // its defaults.
            assertEquals(200, post(parameter + "reset").statusCode());
        }
        assertEquals("false", get(parameter + "inverted").body());
        assertEquals("1.0", get(parameter + "position_conversion_factor").body());
        assertEquals("20.0", get(parameter + "status_frame_period?frame=3").body());
    }

    @Test
    void stickyFaultsAreReadAndCleared() throws Exception {
        String encoder = path("encoder", "MAXSPLINE_ENCODER");
        assertTrue(json(get(encoder + "/faults")).get("stickyFaults").get("hasReset").asBoolean(), "set since power-up");
        // The 100 ms sleep that follows gives the cleared flag time to show in the next faults
        // read.
        assertEquals(200, post(encoder + "/faults/clear").statusCode());
        Thread.sleep(100);
        assertFalse(json(get(encoder + "/faults")).get("stickyFaults").get("hasReset").asBoolean());
    }

    @Test
    void identifyAndCanIdReachTheEncoder() throws Exception {
        long before = System.currentTimeMillis();
        assertEquals(200, post(path("encoder", "MAXSPLINE_ENCODER") + "/identify").statusCode());
        // The simulated device records when it was last identified, so that time must be no
        // earlier than the time taken before the request.
        assertTrue(device("maxspline-encoder").getIdentifiedAt() >= before);

        // Changing the CAN id answers with the device's new uuid as a JSON string, and the
        // encoder's endpoints move to that uuid.
        String newUuid = JSON.readValue(post(path("encoder", "MAXSPLINE_ENCODER") + "/id?value=14").body(), String.class);
        String moved = "/v1/bus/" + BUS + "/encoder/" + newUuid;
        try {
            assertEquals(14, device("maxspline-encoder").getId());
            // Waits until the moved path answers before asserting on it.
            awaitAnswer(moved + "/velocity");
            assertEquals(200, get(moved + "/velocity").statusCode());
        } finally {
            // Moves the encoder back to id 6 in finally. awaitDevice then waits until it is seen
            // at id 6 again.
            post(moved + "/id?value=6");
        }
        awaitDevice("MAXSPLINE_ENCODER", 6);
    }

    @Test
    void statusFramesFollowTheEncoder() throws Exception {
        List<WebSocket> sockets = new ArrayList<>();
        try {
            // The nanoTime suffix gives this subscription a name no earlier call used. The sockets
            // list lets the finally block close what statusFrames opened.
            var messages = statusFrames("MAXSPLINE_ENCODER", 3, "encoder-" + System.nanoTime(), sockets);
            JsonNode first = null;
            JsonNode later = null;
            // Reads at most 100 messages and skips any without status3. It keeps the first that
            // has it, then stops at one whose status3 timestamp is more than 100 past the first,
            // so the two positions are far enough apart to differ.
            for (int i = 0; i < 100 && later == null; i++) {
                JsonNode data = JSON.readTree(messages.poll(2, TimeUnit.SECONDS)).get("data");
                if (data.get("status3").isNull()) continue;
                if (first == null) first = data;
                else if (data.get("status3").get("timestamp").asLong() > first.get("status3").get("timestamp").asLong() + 100) later = data;
            }
            assertEquals(1, first.get("status0").get("deviceModel").asInt());
            assertNotEquals(first.get("status3").get("position").asDouble(), later.get("status3").get("position").asDouble());
        } finally {
            sockets.forEach(socket -> socket.sendClose(WebSocket.NORMAL_CLOSURE, "done"));
        }
    }

    @Test
    void missingOrOtherDevicesAndRejectedValuesAreRefused() throws Exception {
        String encoder = path("encoder", "MAXSPLINE_ENCODER");
        // An all-zero uuid matches no device and gives 404. A PH device on the encoder path gives
        // 403, and frame 7 is refused with 500 for both reading and writing.
        assertEquals(404, get("/v1/bus/" + BUS + "/encoder/00000000-0000-0000-0000-000000000000/position").statusCode());
        assertEquals(403, get(path("encoder", "PH") + "/position").statusCode());
        assertEquals(500, get(encoder + "/parameter/status_frame_period?frame=7").statusCode());
        assertEquals(500, post(encoder + "/parameter/status_frame_period?frame=7&value=10").statusCode());
    }
}
