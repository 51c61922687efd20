/*
 * Exercises detection and bus reporting on the simulated bus that SimulationTest provides. It
 * covers the detection socket's device trees, the bus and latest-message endpoints, the messages
 * socket, and listing and flashing a DFU device. Every socket a test opens is kept in sockets and
 * closed after that test. A test that unplugs or busies a device restores it in a finally block,
 * so later tests find the full bus.
 */
package com.revrobotics.revui.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.revrobotics.standin.sim.SimulatedDevice;

import java.net.http.WebSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class DetectionJobsTest extends SimulationTest {
    /**
     * connect adds the sockets it opens to this list, so closeSockets can close them even when a
     * test fails midway.
     */
    private final List<WebSocket> sockets = new ArrayList<>();

    @AfterEach
    void closeSockets() {
        // The list is never cleared, but JUnit creates a new instance for each test by default, so
        // each test starts with an empty list.
        sockets.forEach(socket -> socket.sendClose(WebSocket.NORMAL_CLOSURE, "done"));
    }

    /** The next device-tree message whose bus tree matches, within the timeout. */
    private JsonNode nextTree(BlockingQueue<String> messages, java.util.function.Predicate<Set<String>> busTypes) throws Exception {
        // Polls in one-second slices for up to 15 seconds. It skips timeouts (null) and any
        // message that is not a JSON array, and returns the whole array once the tree whose
        // descriptor is BUS passes the check on its types.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            String message = messages.poll(1, TimeUnit.SECONDS);
            if (message == null || !message.startsWith("[")) continue;
            JsonNode trees = JSON.readTree(message);
            for (JsonNode tree : trees) {
                if (tree.get("descriptor").asString().equals(BUS) && busTypes.test(types(tree))) return trees;
            }
        }
        // Reached only after the deadline, so a stalled or wrong tree fails the test instead of
        // hanging it.
        throw new AssertionError("no matching device tree");
    }

    private static Set<String> types(JsonNode tree) {
        // Collects every child's type and then adds the root's type. A result of 6 therefore means
        // six distinct types, counting the root; two devices of one type would count once.
        Set<String> types = tree.get("children").valueStream().map(device -> device.get("type").asString()).collect(Collectors.toSet());
        types.add(tree.get("root").get("type").asString());
        return types;
    }

    @Test
    void detectionSendsTheDeviceTreeAndDropsAnUnpluggedDevice() throws Exception {
        var messages = connect("/v1/ws/detection", sockets);
        // Six distinct types is the full simulated bus, so trees sent before detection finished
        // are skipped.
        JsonNode trees = nextTree(messages, types -> types.size() == 6);

        JsonNode bus = trees.valueStream().filter(tree -> tree.get("descriptor").asString().equals(BUS)).findFirst().orElseThrow();
        assertEquals("SPARK_MAX", bus.get("root").get("type").asString(), "the SPARK MAX carries the USB connection");
        assertEquals(Set.of("SPARK_MAX", "SPARK_FLEX", "SERVO_HUB", "PDH", "PH", "MAXSPLINE_ENCODER"), types(bus));
        // 36 is the length of a UUID string with its four hyphens.
        for (JsonNode device : bus.get("children")) assertEquals(36, device.get("uuid").asString().length());
        Set<String> roots = trees.valueStream().map(tree -> tree.get("root").get("type").asString()).collect(Collectors.toSet());
        // Other buses arrive as separate trees in the same array, and their roots must include a
        // GS_USB and a DFU device.
        assertTrue(roots.containsAll(Set.of("GS_USB", "DFU")), roots.toString());

        SimulatedDevice servoHub = simulation.getDevices().stream().filter(device -> device.getName().equals("servo-hub")).findFirst().orElseThrow();
        // The Servo Hub is plugged back in finally, so even a timeout waiting for the five-type
        // tree restores the bus.
        simulation.unplug(servoHub);
        try {
            nextTree(messages, types -> types.size() == 5 && !types.contains("SERVO_HUB"));
        } finally {
            simulation.plug(servoHub);
        }
        // Waiting for SERVO_HUB to reappear keeps the next test from starting on a partial bus.
        nextTree(messages, types -> types.contains("SERVO_HUB"));
    }

    @Test
    void busesDevicesAndLatestMessagesAreServed() throws Exception {
        assertEquals(6, devices(6).size());
        // The count comes back as the bare text 1, and the list as a one-element JSON array
        // holding only the simulated bus.
        assertEquals("1", get("/v1/canbridge/bus/count").body());
        assertEquals("[\"" + BUS + "\"]", get("/v1/canbridge/bus/all").body());
        assertTrue(json(get("/v1/canbridge/bus/" + BUS + "/message/latest")).has("messageId"));

        List<JsonNode> latest = json(get("/v1/canbridge/bus/" + BUS + "/message/latest/all?maxAge=200")).valueStream().toList();
        JsonNode maxStatus0 = latest.stream().filter(message -> message.get("messageId").asInt() == 0x0205B801).findFirst().orElseThrow();
        // The data field is Base64. Shifting byte 6 right by 6 and masking with 3 keeps its top
        // two bits, and the mask also drops the sign bits the signed byte brings in. For example,
        // 0x80 is -128, -128 >> 6 is -2, and -2 & 3 is 2.
        assertEquals(2, Base64.getDecoder().decode(maxStatus0.get("data").asString())[6] >> 6 & 3, "the SPARK MAX's model");

        // A descriptor no bus has shows that the two endpoints differ on an unknown bus. The
        // device list answers 404, while the latest message answers 200 with an empty body.
        String unknown = CanBridgeController.encodeDescriptor("no-such-bus");
        assertEquals(404, get("/v1/bus/" + unknown + "/rev/devices").statusCode());
        var missing = get("/v1/canbridge/bus/" + unknown + "/message/latest");
        assertEquals(200, missing.statusCode());
        assertEquals("", missing.body());
    }

    @Test
    void messagesWebsocketSendsTheBusFramesAndDropsAnUnpluggedDevice() throws Exception {
        var messages = connect("/v1/ws/messages", sockets);
        // The first message must hold frames from devices 1 to 6, as deviceIds reads them.
        assertTrue(deviceIds(messages.poll(3, TimeUnit.SECONDS)).containsAll(Set.of(1, 2, 3, 4, 5, 6)));
        // This removes the Servo Hub through the simulation's HTTP endpoint; the finally block
        // posts it back.
        assertEquals(200, send("DELETE", "/simulation/devices/servo-hub", null).statusCode());
        try {
            // The sleep lets frames sent before the removal arrive, and clear drops them. The next
            // message therefore reflects the bus without device 3.
            Thread.sleep(1100);
            messages.clear();
            assertFalse(deviceIds(messages.poll(3, TimeUnit.SECONDS)).contains(3), "the Servo Hub's frames are gone");
        } finally {
            post("/simulation/devices/servo-hub");
        }
    }

    /** The CAN ids of the devices whose frames the simulated bus's entry of a messages-socket message holds. */
    private static Set<Integer> deviceIds(String message) {
        // Keeps the low six bits of each messageId in the BUS entry. For example, 0x0205B801 &
        // 0x3F is 1.
        return JSON.readTree(message).get(BUS).valueStream().map(frame -> frame.get("messageId").asInt() & 0x3F).collect(Collectors.toSet());
    }

    @Test
    void dfuDeviceIsListedAndFlashedWhileItStaysInTheTree() throws Exception {
        // Takes the listed entry with alt 0. Its JSON is later sent back unchanged as the device
        // to flash.
        JsonNode listed = json(get("/v1/dfu/device/list")).valueStream()
                .filter(device -> device.get("alt").asInt() == 0).findFirst().orElseThrow();
        assertEquals(0x0483, listed.get("vid").asInt());
        assertEquals(0xdf11, listed.get("pid").asInt());

        var messages = connect("/v1/ws/detection", sockets);
        // The Random is seeded, so every run sends the same 4096 bytes and the received copy can
        // be compared byte for byte.
        byte[] firmware = new byte[4096];
        new java.util.Random(7).nextBytes(firmware);
        // Sent asynchronously, so the listing and the tree can be checked while the flash is still
        // running.
        var flashing = flash(listed.toString(), firmware);

        // While dfu-util has the device, it is not listed, yet the tree keeps showing it.
        Thread.sleep(1500);
        // This check runs after the 1.5-second wait, when the flash is expected to be holding the
        // device.
        assertEquals(0, json(get("/v1/dfu/device/list")).size());
        messages.clear();
        // The queue is cleared first, so this tree was sent after the listing went empty.
        String tree = messages.poll(3, TimeUnit.SECONDS);
        assertTrue(tree.contains("\"DFU\""), tree);

        // Waits up to 20 seconds for the flash to finish. The bytes dfu-util received are then
        // read from received.dfu in the folder named by DFU_UTIL_STANDIN_DIR.
        assertEquals(200, flashing.get(20, TimeUnit.SECONDS).statusCode());
        Path received = Path.of(System.getenv("DFU_UTIL_STANDIN_DIR"), "received.dfu");
        assertTrue(java.util.Arrays.equals(firmware, Files.readAllBytes(received)));

        // Only the serial is swapped, so the request is otherwise the same but names a device that
        // is not present.
        String otherDevice = listed.toString().replace(listed.get("serial").asString(), "NO-SUCH-SERIAL");
        assertEquals(503, flash(otherDevice, firmware).get(20, TimeUnit.SECONDS).statusCode(), "a failed flash is reported");

        // Once dfu-util no longer lists the device, its tree leaves the device lists.
        String dfuDevices = "/v1/bus/" + CanBridgeController.encodeDescriptor(listed.get("serial").asString()) + "/rev/devices";
        // Waits until the DFU device's bus answers before busying it, so the 404 below comes from
        // the busy state and not from a slow start.
        awaitAnswer(dfuDevices);
        // While this file exists, the loop polls every 200 ms, for up to 10 seconds, until the
        // devices endpoint stops answering 200.
        Path busy = Files.createFile(Path.of(System.getenv("DFU_UTIL_STANDIN_DIR"), "busy"));
        try {
            long deadline = System.currentTimeMillis() + 10000;
            while (get(dfuDevices).statusCode() == 200 && System.currentTimeMillis() < deadline) Thread.sleep(200);
            assertEquals(404, get(dfuDevices).statusCode());
        } finally {
            // Deleting the busy file in finally lets the device be listed again; awaitAnswer then
            // waits for its tree to return.
            Files.delete(busy);
        }
        awaitAnswer(dfuDevices);
    }

    /** Posts the firmware to the DFU device the JSON describes, as the flash request does. */
    private java.util.concurrent.CompletableFuture<java.net.http.HttpResponse<String>> flash(String device, byte[] firmware) {
        // Builds a multipart/form-data body by hand. It holds a device field with the JSON, then a
        // file field named app.dfu with the raw bytes, and ends with the boundary followed by two
        // dashes.
        String boundary = "flashboundary";
        var body = new java.io.ByteArrayOutputStream();
        body.writeBytes(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"device\"\r\n\r\n" + device + "\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"app.dfu\"\r\n\r\n").getBytes());
        body.writeBytes(firmware);
        body.writeBytes(("\r\n--" + boundary + "--\r\n").getBytes());
        var request = java.net.http.HttpRequest.newBuilder(java.net.URI.create("http://localhost:" + port + "/v1/dfu/device/flash"))
                .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(java.net.http.HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build();
        // Returns a future at once, so each caller chooses how long to wait for the status.
        return http.sendAsync(request, java.net.http.HttpResponse.BodyHandlers.ofString());
    }
}
