package com.revrobotics.revui.app;

import com.revrobotics.standin.sim.SimulatedCanBridge;
import com.revrobotics.standin.sim.SimulatedDevice;

import java.net.URI;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.net.http.WebSocket;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ActiveProfiles;

import tools.jackson.databind.JsonNode;

/**
 * The program started as the README's simulation start does it: the simulated bus and its
 * devices, the simulated gs_usb adapter and the dfu-util stand-in (stubs/bin first on PATH).
 */
@ActiveProfiles("simulation")
public abstract class SimulationTest extends AppTest {
    /**
     * The encoded descriptor of the simulated bus, part of every device path.
     */
    protected static final String BUS = CanBridgeController.encodeDescriptor(SimulatedCanBridge.DESCRIPTOR);

    @Autowired
    protected SimulatedCanBridge simulation;

    /** The devices of the simulated bus, once detection has found at least the given number. */
    protected List<JsonNode> devices(int atLeast) throws Exception {
        // After 15 s the list is returned as it stands rather than failing; a missing device then
        // fails where it is looked up.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            var response = get("/v1/bus/" + BUS + "/rev/devices");
            // Any answer other than 200, such as while the bus is still starting, is retried.
            if (response.statusCode() == 200) {
                List<JsonNode> devices = json(response).valueStream().toList();
                if (devices.size() >= atLeast || System.currentTimeMillis() > deadline) return devices;
            }
            Thread.sleep(200);
        }
    }

    /** The UUID of the detected device of the given type. */
    protected String uuid(String type) throws Exception {
        // Waits for at least six detected devices first, so a device not yet detected is not taken
        // as absent; a missing type throws.
        return devices(6).stream().filter(device -> device.get("type").asString().equals(type))
                .findFirst().orElseThrow().get("uuid").asString();
    }

    /** The REST path of the detected device of the given type, e.g. /v1/bus/{bus}/spark/{uuid}. */
    protected String path(String kind, String type) throws Exception {
        return "/v1/bus/" + BUS + "/" + kind + "/" + uuid(type);
    }

    /** The simulated device with the given name. */
    protected SimulatedDevice device(String name) {
        return simulation.getDevices().stream().filter(device -> device.getName().equals(name)).findFirst().orElseThrow();
    }

    /** Waits until detection shows the device of the given type at the given id, out of its bootloader. */
    protected void awaitDevice(String type, int id) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        // Matching the id alone is not enough; a device coming back from DFU must also be out of
        // its bootloader.
        while (devices(6).stream().noneMatch(device -> device.get("type").asString().equals(type) && device.get("id").asInt() == id
                && !device.get("isInBootloader").asBoolean())) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError(type + " is not back at id " + id);
            Thread.sleep(200);
        }
    }

    /** Waits until a GET of the path answers 200, as a device's new path does once it is detected. */
    protected void awaitAnswer(String path) throws Exception {
        // Never fails on its own; after 10 s the caller's next assertion reports the problem.
        long deadline = System.currentTimeMillis() + 10000;
        while (get(path).statusCode() != 200 && System.currentTimeMillis() < deadline) Thread.sleep(200);
    }

    /** Opens /v1/ws/status under the key and enables one status frame of the detected device of the given type. */
    protected BlockingQueue<String> statusFrames(String type, int frame, String key, List<WebSocket> sockets) throws Exception {
        var messages = connect("/v1/ws/status", sockets);
        // The key is sent before any frame state, and the 200 ms pause lets the session exist
        // before a frame is enabled.
        sockets.getLast().sendText("{\"key\":\"" + key + "\"}", true).join();
        Thread.sleep(200);
        enableFrame(sockets.getLast(), type, frame);
        return messages;
    }

    /** Enables one status frame of the detected device of the given type on an open status socket. */
    protected void enableFrame(WebSocket socket, String type, int frame) throws Exception {
        // The JSON is built by concatenation, so the descriptor and UUID must not contain quotes.
        socket.sendText("{\"states\":[{\"descriptor\":\"" + BUS + "\",\"uuid\":\"" + uuid(type)
                + "\",\"index\":" + frame + ",\"enabled\":true}]}", true).join();
    }

    /** Opens a websocket and keeps every text message it receives. */
    protected BlockingQueue<String> connect(String path, List<WebSocket> opened) {
        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        WebSocket socket = http.newWebSocketBuilder().buildAsync(URI.create("ws://localhost:" + port + path), new WebSocket.Listener() {
            private final StringBuilder text = new StringBuilder();

            @Override
            public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                // A message can arrive in parts; they are joined until the last part.
                text.append(data);
                if (last) {
                    messages.add(text.toString());
                    text.setLength(0);
                }
                // Without asking for the next message, the socket would deliver nothing more.
                webSocket.request(1);
                // Returning null lets the listener reuse the data at once; it has already been
                // copied into the builder.
                return null;
            }
        }).join();
        // Every opened socket is recorded so the caller can close it in finally.
        opened.add(socket);
        return messages;
    }
}
