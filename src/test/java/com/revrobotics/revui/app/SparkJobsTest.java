/*
 * Exercises the program's SPARK endpoints against the simulated SPARK MAX and SPARK FLEX:
 * readings, enabling and setpoints, faults, identify and DFU entry, parameters, CAN id changes,
 * status frames and the telemetry layout. Most tests loop over both types, map each type to its
 * simulated device through simulated, and check the REST answers against what that device
 * recorded. Tests that move a SPARK to another id or into DFU end by waiting until detection shows
 * it back at id 1 for the MAX or 2 for the FLEX, out of its bootloader. The private helpers
 * inspect the bus's recent frames and the JVM's live thread names.
 */
package com.revrobotics.revui.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.revrobotics.SparkCanSpec;
import com.revrobotics.spark.config.SparkParameters;
import com.revrobotics.standin.sim.SimulatedSpark;

import java.net.http.WebSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class SparkJobsTest extends SimulationTest {
    private static final List<String> SPARKS = List.of("SPARK_MAX", "SPARK_FLEX");

    private SimulatedSpark simulated(String type) {
        // Any type other than SPARK_MAX maps to the spark-flex device.
        return (SimulatedSpark) device(type.equals("SPARK_MAX") ? "spark-max" : "spark-flex");
    }

    @Test
    void readingsComeFromEachSpark() throws Exception {
        for (String type : SPARKS) {
            String spark = path("spark", type);
            assertEquals(12.0, Double.parseDouble(get(spark + "/voltage").body()));
            assertEquals("{\"major\":25,\"minor\":1,\"fix\":3,\"prerelease\":0}", get(spark + "/version").body());
            assertEquals(String.valueOf(type.equals("SPARK_MAX")), get(spark + "/usb-check").body(), "only the MAX carries USB");
            assertFalse(json(get(spark + "/limits")).get("forwardHardLimit").asBoolean());
        }
    }

    @Test
    void enabledSparkRunsToItsSetpoint() throws Exception {
        for (String type : SPARKS) {
            String spark = path("spark", type);
            assertEquals(200, post(spark + "/enable?enable=true").statusCode());
            assertEquals(200, post(spark + "/setpoint?setpoint=0.25&slot=1&controlType=kDutyCycle").statusCode());
            // The pause lets the enable and setpoint reach the simulated SPARK before it is
            // checked as running.
            Thread.sleep(300);
            assertEquals(0.25, Double.parseDouble(get(spark + "/setpoint").body()), 1e-6);
            assertTrue(simulated(type).isRunning());
            assertEquals(200, post(spark + "/enable?enable=false").statusCode());
            Thread.sleep(200);
            assertFalse(simulated(type).isRunning());
        }
    }

    @Test
    void stickyFaultsAreReadAndCleared() throws Exception {
        for (String type : SPARKS) {
            String spark = path("spark", type);
            assertTrue(json(get(spark + "/faults")).get("stickyWarnings").get("hasReset").asBoolean(), "set since power-up");
            assertEquals(200, post(spark + "/faults/clear").statusCode());
            Thread.sleep(100);
            JsonNode faults = json(get(spark + "/faults"));
            assertFalse(faults.get("stickyWarnings").get("hasReset").asBoolean());
            assertFalse(faults.get("faults").get("can").asBoolean());
        }
    }

    @Test
    void identifyAndDfuEntryReachTheSpark() throws Exception {
        // One timestamp is taken before both identify calls; each SPARK's identify time must be at
        // or after it.
        long before = System.currentTimeMillis();
        for (String type : SPARKS) {
            assertEquals(200, post(path("spark", type) + "/identify").statusCode());
            assertTrue(simulated(type).getIdentifiedAt() >= before);
        }
        assertEquals(200, post(path("spark", "SPARK_FLEX") + "/dfu/enter").statusCode());
        assertTrue(simulated("SPARK_FLEX").isOnBus(), "only the SPARK on USB takes the USB-only command");
        assertEquals(200, post(path("spark", "SPARK_MAX") + "/dfu/enter").statusCode());
        // The MAX leaves the bus on DFU entry; the loop waits for it to rejoin, then detection
        // must show it at id 1.
        assertFalse(simulated("SPARK_MAX").isOnBus());
        while (!simulated("SPARK_MAX").isOnBus()) Thread.sleep(100);
        awaitDevice("SPARK_MAX", 1);
    }

    @Test
    void parametersAreCountedDescribedReadWrittenAndReset() throws Exception {
        for (String type : SPARKS) {
            String parameters = path("spark", type) + "/parameter";
            SimulatedSpark simulated = simulated(type);
            // The count is the number of SparkParameters constants, so adding a constant changes
            // the expected answer.
            assertEquals(String.valueOf(SparkParameters.values().length), get(parameters + "/count").body());
            assertEquals("{\"name\":\"kOpenLoopRampRate\",\"id\":6,\"type\":\"FLOAT\"}", get(parameters + "/info/6").body());
            assertEquals(type.equals("SPARK_MAX") ? "2158" : "2159", get(parameters + "/value?index=1").body());

            // Each pair is an index and the text written to it, and every value must read back as
            // the same text; 4000000000 is above Integer.MAX_VALUE (2147483647) yet still
            // round-trips unchanged.
            for (String[] write : new String[][] {{"5", "4000000000"}, {"17", "-12"}, {"6", "0.25"}, {"4", "true"}}) {
                assertEquals(200, send("POST", parameters + "/value?index=" + write[0], write[1]).statusCode());
                assertEquals(write[1], get(parameters + "/value?index=" + write[0]).body());
            }
            // value/all keys its paramTable by the index as text, so parameter 17 sits under "17".
            assertEquals("-12", json(get(parameters + "/value/all")).get("paramTable").get("17").asString());

            // Burning copies the live values to flash: the flashed bits of kOpenLoopRampRate, read
            // as a float, give the 0.25 written above.
            assertEquals(200, post(parameters + "/burn").statusCode());
            assertEquals(0.25f, Float.intBitsToFloat(simulated.getFlashedParameter(SparkParameters.kOpenLoopRampRate)));
            // A safe reset returns the live value to 0.0 but leaves flash at 0.25, while a full
            // reset after writing 0.5 answers true and leaves flash at 0.
            assertEquals(200, post(parameters + "/reset/safe").statusCode());
            assertEquals("0.0", get(parameters + "/value?index=6").body());
            assertEquals(0.25f, Float.intBitsToFloat(simulated.getFlashedParameter(SparkParameters.kOpenLoopRampRate)));

            send("POST", parameters + "/value?index=6", "0.5");
            assertEquals("true", post(parameters + "/reset/all").body());
            assertEquals(0f, Float.intBitsToFloat(simulated.getFlashedParameter(SparkParameters.kOpenLoopRampRate)));
        }
    }

    @Test
    void canIdChangeMovesTheSparkToItsNewId() throws Exception {
        String parameters = path("spark", "SPARK_FLEX") + "/parameter";
        // The canid endpoint answers the SPARK's new UUID as a JSON string, and the parameter path
        // then lives under that UUID.
        String newUuid = JSON.readValue(send("POST", parameters + "/canid", "9").body(), String.class);
        try {
            assertEquals(9, device("spark-flex").getId());
            String moved = "/v1/bus/" + BUS + "/spark/" + newUuid + "/parameter";
            awaitAnswer(moved + "/value?index=0");
            assertEquals("9", get(moved + "/value?index=0").body());
            assertEquals(500, send("POST", moved + "/canid", "63").statusCode(), "@CanID refuses an id out of range");
            // From here parameters points at the moved path, so the finally block sends id 2
            // through it.
            parameters = moved;
        } finally {
            send("POST", parameters + "/canid", "2");
        }
        awaitDevice("SPARK_FLEX", 2);
    }

    @Test
    void statusFramesFollowTheSparkAndStopWhenDisabled() throws Exception {
        List<WebSocket> sockets = new ArrayList<>();
        try {
            String uuid = uuid("SPARK_MAX");
            String key = "spark-" + System.nanoTime();
            // Frame 8 of the MAX is enabled on a socket under a fresh key, which the REST call
            // below names as its sessionId.
            var messages = statusFrames("SPARK_MAX", 8, key, sockets);
            String spark = "/v1/bus/" + BUS + "/spark/" + uuid;
            post(spark + "/setpoint?setpoint=0.75&controlType=kDutyCycle");
            JsonNode data = null;
            // Up to 100 messages are read, each waited for at most 2 seconds, until one carries
            // status8 with setpoint 0.75; earlier ones may hold a null status8 or the old
            // setpoint.
            for (int i = 0; i < 100; i++) {
                data = JSON.readTree(messages.poll(2, TimeUnit.SECONDS)).get("data");
                if (!data.get("status8").isNull() && data.get("status8").get("setpoint").asDouble() == 0.75) break;
            }
            assertEquals(0.75, data.get("status8").get("setpoint").asDouble(), 1e-6);
            assertEquals(12.0, data.get("status0").get("voltage").asDouble());

            // The REST call does what the websocket's frame states do.
            var telemetry = send("POST", "/v1/telemetry/", "{\"sessionId\":\"" + key + "\",\"encodedDescriptor\":\"" + BUS
                    + "\",\"uuid\":\"" + uuid + "\",\"frame\":8,\"enabled\":false}");
            assertEquals(200, telemetry.statusCode());
            Thread.sleep(100);
            // Messages queued before the disable took effect are dropped, so the next one polled
            // shows status8 as null.
            messages.clear();
            assertTrue(JSON.readTree(messages.poll(2, TimeUnit.SECONDS)).get("data").get("status8").isNull());

            // Closing the socket stops its emitter, which turns the SPARK's status frames off at once.
            assertTrue(onTheBus(SparkCanSpec.STATUS_8_FRAME_ID + 1));
            sockets.removeFirst().sendClose(WebSocket.NORMAL_CLOSURE, "done").join();
            Thread.sleep(250);
            assertFalse(onTheBus(SparkCanSpec.STATUS_8_FRAME_ID + 1), "status 8 is off");
            // The emitter's thread can outlive the close for a while, so its name is polled for up
            // to 6 seconds.
            long deadline = System.currentTimeMillis() + 6000;
            while (emitterRuns("SparkStatusFrameEmitter(1)") && System.currentTimeMillis() < deadline) Thread.sleep(100);
            assertFalse(emitterRuns("SparkStatusFrameEmitter(1)"), "the emitter's thread ends");
        } finally {
            sockets.forEach(socket -> socket.sendClose(WebSocket.NORMAL_CLOSURE, "done"));
        }
    }

    /** Whether the bus carried a frame with the id in the last 100 ms. */
    private boolean onTheBus(int messageId) throws Exception {
        // Only frames the bridge saw within maxAge=100 ms are counted.
        return json(get("/v1/canbridge/bus/" + BUS + "/message/latest/all?maxAge=100")).valueStream()
                .anyMatch(message -> message.get("messageId").asInt() == messageId);
    }

    private static boolean emitterRuns(String name) {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().equals(name));
    }

    @Test
    void telemetryLayoutIsStoredAndCheckedOnTheWayInAndOut() throws Exception {
        // The stored layout file is deleted first, so the GET starts at 404 whatever earlier runs
        // left.
        java.nio.file.Files.deleteIfExists(com.revrobotics.revui.app.files.DirectoryManager.getAppStoragePath().resolve("telemetry_layout.json"));
        assertEquals(404, get("/v1/telemetry/layout").statusCode());
        // A layout holding only ascope and a body that is not JSON are both refused with 400; the
        // accepted layout carries ascope, runSingle and runMultiple.
        assertEquals(400, send("POST", "/v1/telemetry/layout", "{\"ascope\":{}}").statusCode());
        assertEquals(400, send("POST", "/v1/telemetry/layout", "{not json").statusCode());
        assertEquals(200, send("POST", "/v1/telemetry/layout", "{\"ascope\":{\"tabs\":[1]},\"runSingle\":[],\"runMultiple\":[]}").statusCode());
        assertEquals(1, json(get("/v1/telemetry/layout")).get("ascope").get("tabs").get(0).asInt());
    }

    @Test
    void requestsForMissingOrOtherDevicesAndBadValuesAreRefused() throws Exception {
        String max = path("spark", "SPARK_MAX");
        // Each request differs from a good one in one part: an unknown bus descriptor, a UUID of
        // no device, a non-SPARK device (403), an index past the table (404), text for a numeric
        // parameter (406) and slot 4 with kVelocity (400).
        assertEquals(404, get("/v1/bus/" + CanBridgeController.encodeDescriptor("nowhere") + "/spark/" + uuid("SPARK_MAX") + "/voltage").statusCode());
        assertEquals(404, get("/v1/bus/" + BUS + "/spark/00000000-0000-0000-0000-000000000000/voltage").statusCode());
        assertEquals(403, get(path("spark", "PDH") + "/voltage").statusCode());
        assertEquals(403, get(path("spark", "PDH") + "/parameter/value?index=1").statusCode());
        assertEquals(404, get(max + "/parameter/info/99").statusCode());
        assertEquals(404, get(max + "/parameter/value?index=99").statusCode());
        assertEquals(406, send("POST", max + "/parameter/value?index=5", "five").statusCode());
        assertEquals(400, post(max + "/setpoint?setpoint=1&slot=4&controlType=kVelocity").statusCode());
    }
}
