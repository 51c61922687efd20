/*
 * Exercises firmware update sessions on the SPARK and revup paths: a session is created for one
 * device, receives a DFU file by multipart upload, is started and is polled until it ends, after
 * which the image the simulated device received is compared with what was sent. dfu builds the
 * DfuSe files, random fills their elements from fixed seeds so runs repeat, and upload wraps a
 * file in a one-part form. The last test sends requests that must be refused and checks each
 * status code.
 */
package com.revrobotics.revui.app;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Random;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class UpdateJobsTest extends SimulationTest {

    /** A DfuSe file with one image holding the given elements, each at its own address. */
    private static byte[] dfu(byte[]... elements) {
        // Each element takes 4 bytes of address, 4 of length and its data, so length + 8 bytes;
        // only the written part, body.position(), is copied out below.
        ByteBuffer body = ByteBuffer.allocate(4096 + Arrays.stream(elements).mapToInt(e -> e.length + 8).sum()).order(ByteOrder.LITTLE_ENDIAN);
        int address = 0x08000000;
        for (byte[] element : elements) {
            body.putInt(address).putInt(element.length).put(element);
            // Each next element starts 0x1000 bytes past the end of the one before: after a
            // 256-byte element at 0x08000000 the next sits at 0x08000000 + 0x1000 + 256 =
            // 0x08001100.
            address += 0x1000 + element.length;
        }
        int bodySize = body.position();
        // 11 is the file prefix (5 bytes of "DfuSe", then 1, 4 and 1) and 274 the target prefix (6
        // of "Target", then 1, 4, 255, 4 and 4); 16 is the suffix.
        ByteBuffer file = ByteBuffer.allocate(11 + 274 + bodySize + 16).order(ByteOrder.LITTLE_ENDIAN);
        // The size written here is the whole file less its 16-byte suffix.
        file.put("DfuSe".getBytes()).put((byte) 1).putInt(file.capacity() - 16).put((byte) 1);
        file.put("Target".getBytes()).put((byte) 0).putInt(1).put(Arrays.copyOf("app".getBytes(), 255)).putInt(bodySize).putInt(elements.length);
        file.put(body.array(), 0, bodySize);
        // The suffix is four shorts, three bytes of text, a length byte and four zero bytes: 8 + 3
        // + 1 + 4 = 16, filling what was reserved.
        file.putShort((short) 0xFFFF).putShort((short) 0xDF11).putShort((short) 0x0483).putShort((short) 0x011A).put("UFD".getBytes()).put((byte) 16).putInt(0);
        return file.array();
    }

    private static byte[] random(int size, long seed) {
        byte[] data = new byte[size];
        new Random(seed).nextBytes(data);
        return data;
    }

    private HttpResponse<String> upload(String path, byte[] file) throws Exception {
        var body = new ByteArrayOutputStream();
        body.writeBytes("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"firmware.dfu\"\r\n\r\n".getBytes());
        body.writeBytes(file);
        body.writeBytes("\r\n--b--\r\n".getBytes());
        var request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .header("Content-Type", "multipart/form-data; boundary=b")
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build();
        return http.send(request, HttpResponse.BodyHandlers.ofString());
    }

    /** Polls the session until its status is final; answers the last status and every percentage seen. */
    private JsonNode runToEnd(String session, TreeSet<Integer> percentages) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            JsonNode status = json(get(session));
            // A TreeSet keeps each distinct percentage once, so its size counts how many different
            // progress values were seen.
            percentages.add(status.get("percentage").asInt());
            if (status.get("status").asString().matches("COMPLETED|FAILED")) return status;
            Thread.sleep(20);
        }
        throw new AssertionError("the update did not end");
    }

    @Test
    void sparkUpdateSessionsDownloadTheImageToTheSpark() throws Exception {
        String sessions = "/v1/bus/" + BUS + "/spark/update/can/";
        for (String[] spark : new String[][] {{"SPARK_MAX", "spark-max"}, {"SPARK_FLEX", "spark-flex"}}) {
            // The session is created for one SPARK's UUID with a matching sparkType; the answer
            // body is the session id the session path is built from.
            var created = send("POST", sessions + "?sparkType=" + spark[0], "[\"" + uuid(spark[0]) + "\"]");
            assertEquals(201, created.statusCode());
            String session = sessions + created.body();
            assertTrue(get(sessions).body().contains(created.body()));
            assertEquals("READY_FOR_UPLOAD", json(get(session)).get("status").asString());

            // Seeding with the type name's hash gives each SPARK its own 12000-byte image that is
            // the same on every run.
            byte[] image = random(12000, spark[0].hashCode());
            assertEquals(200, upload(session + "/upload", dfu(image)).statusCode());
            assertEquals(200, post(session + "/start").statusCode());
            assertEquals(424, upload(session + "/upload", dfu(random(64, 4))).statusCode(), "a queued or flashing session keeps its file");
            var percentages = new TreeSet<Integer>();
            assertEquals("COMPLETED", runToEnd(session, percentages).get("status").asString());
            assertTrue(percentages.size() > 2, "progress is seen as it runs: " + percentages);
            assertArrayEquals(image, device(spark[1]).getReceivedImage());

            assertEquals(204, send("DELETE", session, null).statusCode());
            assertEquals(404, get(session).statusCode());
        }
    }

    @Test
    void revUpSessionFlashesTheElementOfTheFileToTheDevice() throws Exception {
        String sessions = "/v1/bus/" + BUS + "/revup/update/can/";
        String session = sessions + send("POST", sessions, "[\"" + uuid("SERVO_HUB") + "\"]").body();
        assertEquals("READY_FOR_UPLOAD", json(get(session)).get("status").asString());

        byte[] app = random(3000, 11);
        // Three elements are sent and only the third, app, must reach the hub; the received image
        // may be longer, so only its first app.length bytes are compared.
        assertEquals(200, upload(session + "/upload", dfu(random(256, 1), random(64, 2), app)).statusCode());
        assertEquals("READY_TO_FLASH", json(get(session)).get("status").asString());
        assertEquals(200, post(session + "/start").statusCode());
        assertEquals(424, post(session + "/start").statusCode(), "one flash at a time");
        var percentages = new TreeSet<Integer>();
        assertEquals("COMPLETED", runToEnd(session, percentages).get("status").asString());
        assertTrue(percentages.size() > 2, "progress is seen as it runs: " + percentages);

        byte[] received = device("servo-hub").getReceivedImage();
        assertArrayEquals(app, Arrays.copyOf(received, app.length));
        assertEquals(200, send("DELETE", session, null).statusCode());
        assertEquals(404, get(session).statusCode());
        // The hub is awaited back at id 3, out of its bootloader, so later tests find it.
        awaitDevice("SERVO_HUB", 3);
    }

    @Test
    void updateRequestsTheCodeRefusesAreRefused() throws Exception {
        String revUp = "/v1/bus/" + BUS + "/revup/update/can/";
        // Two devices in one revup session, a SPARK under revup, a start before any upload, a file
        // that is not DFU and a DFU file of one element are each refused.
        assertEquals(400, send("POST", revUp, "[\"" + uuid("PDH") + "\",\"" + uuid("PH") + "\"]").statusCode());
        assertEquals(403, send("POST", revUp, "[\"" + uuid("SPARK_MAX") + "\"]").statusCode());
        String session = revUp + send("POST", revUp, "[\"" + uuid("PH") + "\"]").body();
        assertEquals(424, post(session + "/start").statusCode());
        assertEquals(400, upload(session + "/upload", "not a dfu file".getBytes()).statusCode());
        assertEquals(400, upload(revUp + send("POST", revUp, "[\"" + uuid("PH") + "\"]").body() + "/upload", dfu(random(64, 3))).statusCode(),
                "a file without the third element");

        String sparks = "/v1/bus/" + BUS + "/spark/update/can/";
        // A sparkType that does not match the device's type answers 422, and an unknown session id
        // answers 404 on either path.
        assertEquals(422, send("POST", sparks + "?sparkType=SPARK_FLEX", "[\"" + uuid("SPARK_MAX") + "\"]").statusCode());
        String sparkSession = sparks + send("POST", sparks + "?sparkType=SPARK_MAX", "[\"" + uuid("SPARK_MAX") + "\"]").body();
        assertEquals(424, post(sparkSession + "/start").statusCode());
        assertEquals(404, get(sparks + "9999").statusCode());
        assertEquals(404, get(revUp + "9999").statusCode());
    }
}
