/*
 * Streams device status frames to browser clients over a websocket, with one emitter holder per
 * key that each client picks. A client first sends a key message, which ties its session to that
 * key and creates a holder in the device manager. Later messages list frame states; for each
 * device the handler builds an emitter on first use, and that emitter's data callback turns every
 * frame into JSON and sends it back on the same session. Server code can toggle frames for a key
 * through the static instance. Closing a session closes that key's emitters and removes both map
 * entries.
 */
package com.revrobotics.revui.app;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.revrobotics.EncoderFrameEmitter;
import com.revrobotics.PneumaticHubStatusEmitter;
import com.revrobotics.PowerHubStatusEmitter;
import com.revrobotics.ServoHubStatusFrameEmitter;
import com.revrobotics.SparkStatusFrameEmitter;
import com.revrobotics.StatusFrameEmitter;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.DeviceManager.FullDeviceIdentifier;
import com.revrobotics.device.detection.DeviceManager.StatusFrameEmitterHolder;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.devices.PneumaticHub;
import com.revrobotics.devices.PowerHub;
import com.revrobotics.encoder.DetachedEncoder;
import com.revrobotics.servohub.ServoHub;
import com.revrobotics.spark.SparkBase;

import jakarta.validation.constraints.NotNull;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * Handler for emitting status frame events via websocket
 */
@Component
public class StatusFrameWebsocketHandler extends TextWebSocketHandler {

    /**
     * Gives access to the device manager, which owns the emitter holders, the detected devices and
     * the REV library device objects, and to raw CAN bridge access.
     */
    @Autowired
    DeviceDaemon deviceDaemon;

    /**
     * As this is a singleton, this is the single instance of this class
     */
    public static StatusFrameWebsocketHandler INSTANCE;

    /**
     * Spring creates this component, and the constructor publishes it to INSTANCE so code outside
     * the container can call the public updateFrameEnabled; a later construction would replace the
     * published instance.
     */
    public StatusFrameWebsocketHandler() {
        INSTANCE = this;
    }

    /**
     * Map of this session's key to the session connected.
     */
    private final Map<String, WebSocketSession> sessions = Collections.synchronizedMap(new HashMap<>());

    /**
     * Map of this session's session id to the key connected.
     */
    private final Map<String, String> sessionIdToKeyMap = Collections.synchronizedMap(new HashMap<>());

    @Override
    public void afterConnectionEstablished(@NotNull WebSocketSession session) throws Exception {
        // Nothing is registered on connect; a session can receive frames only after it sends a key
        // message.
        super.afterConnectionEstablished(session);
    }

    @Override
    protected void handleTextMessage(WebSocketSession session, TextMessage message) throws Exception {
        super.handleTextMessage(session, message);
        String payload = message.getPayload();
        ObjectMapper mapper = new ObjectMapper();

        // Each message is tried against both command shapes in turn. Jackson rejects unknown
        // properties by default, so a key message fails this parse and a states message fails the
        // next one. Both failures are swallowed, and a payload matching neither shape is silently
        // ignored.
        try {
            FrameEnableCommand command = mapper.readValue(payload, FrameEnableCommand.class);
            // The holder is found through the key this session registered earlier, so frame
            // commands rely on the key message having arrived first.
            String key = sessionIdToKeyMap.get(session.getId());
            StatusFrameEmitterHolder holder = deviceDaemon.getDeviceManager().getStatusFrameEmitterHolder(key);
            for (FrameEnabledState state : command.getStates()) {
                updateFrameEnabled(session, state, holder);
            }
        } catch (JsonProcessingException ignored) {

        }

        try {
            CreateKeyCommand command = mapper.readValue(payload, CreateKeyCommand.class);
            String key = command.key();

            // A key already held by another session is not taken over. This session stays unmapped
            // and gets no holder, and when it closes it does not evict the first session.
            if (sessions.get(key) != null) return;

            sessions.put(key, session);
            sessionIdToKeyMap.put(session.getId(), key);
            // Both maps are filled here, then the holder is created under this key, which frame
            // commands, stop callbacks and afterConnectionClosed all look up.
            deviceDaemon.getDeviceManager().addStatusFrameEmitterHolder(key);
        } catch (JsonProcessingException ignored) {

        }
    }

    /**
     * Server-side entry point that enables or disables one frame for a device on the client
     * registered under key, and does nothing when no session holds that key. It builds the same
     * FrameEnabledState a client message would produce and reuses the private path, so emitters
     * are created on first use here too.
     */
    public void updateFrameEnabled(String key, String descriptor, UUID uuid, int index, boolean enable) {
        WebSocketSession session = sessions.get(key);
        if (session == null) return;

        StatusFrameEmitterHolder holder = deviceDaemon.getDeviceManager()
                .getStatusFrameEmitterHolder(key);
        FrameEnabledState state = new FrameEnabledState();
        // The descriptor is encoded so the shared path can decode it the same way as descriptors
        // arriving from the client.
        state.setDescriptor(CanBridgeController.encodeDescriptor(descriptor));
        state.setUuid(uuid);
        state.setIndex(index);
        state.setEnabled(enable);
        updateFrameEnabled(session, state, holder);
    }

    /**
     * Creates the device's emitter on first use, then applies the enable flag. Example: a SPARK
     * with no emitter yet gets one through addSparkEmitter, then setFrameEnabled(index, enabled)
     * runs on it; a second request for the same device skips straight to that call.
     */
    private void updateFrameEnabled(WebSocketSession session, FrameEnabledState state, StatusFrameEmitterHolder holder) {
        String desc = CanBridgeController.decodeDescriptor(state.getDescriptor());
        FullDeviceIdentifier identifier = new FullDeviceIdentifier(desc, state.getUuid());


        if (holder.getEmitter(identifier) == null) {
            FRCCanDevice device = deviceDaemon.getDeviceManager().getDevice(desc, state.getUuid());
            // An unknown descriptor or UUID pair ends the request with no effect.
            if (device == null) return;

            // Only the SPARK check guards against a null type. The other branches compare by
            // identity, so a null or unlisted type adds no emitter and the lookup below finds
            // none.
            if (device.type() != null && device.type().isSPARK()) {
                if (!addSparkEmitter(session, device, holder, identifier)) return;
            } else if (device.type() == RecognizedDevice.SERVO_HUB) {
                if (!addServoHubEmitter(session, device, holder, identifier)) return;
            } else if (device.type() == RecognizedDevice.PDH) {
                if (!addPowerHubEmitter(session, device, holder, identifier)) return;
            } else if (device.type() == RecognizedDevice.PH) {
                if (!addPneumaticHubEmitter(session, device, holder, identifier)) return;
            } else if (device.type() == RecognizedDevice.MAXSPLINE_ENCODER) {
                if (!addEncoderEmitter(session, device, holder, identifier)) return;
            }
        }

        // Looked up again because a branch above may have just added the emitter; it stays null
        // when no branch added one.
        StatusFrameEmitter emitter = holder.getEmitter(identifier);
        if (emitter != null) emitter.setFrameEnabled(state.getIndex(), state.isEnabled());
    }

    /**
     * Returns false when the REV library has no SPARK object for the device id, which makes the
     * caller drop the request. Otherwise it registers a JSON-sending data callback and a stop
     * callback under the identifier.
     */
    private boolean addSparkEmitter(WebSocketSession session, FRCCanDevice device, StatusFrameEmitterHolder holder, FullDeviceIdentifier identifier) {
        SparkBase spark = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getSpark(device.id());
        if (spark == null) return false;

        holder.addSparkEmitterCallback(
                spark,
                identifier,
                createSparkCallback(session),
                createStopCallback(session, identifier)
        );

        return true;
    }

    private boolean addServoHubEmitter(WebSocketSession session, FRCCanDevice device, StatusFrameEmitterHolder holder, FullDeviceIdentifier identifier) {
        // Same pattern as the SPARK path, using the Servo Hub object and its callback type.
        ServoHub servoHub = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getServoHub(device.id());
        if (servoHub == null) return false;

        holder.addServoHubEmitterCallback(
                servoHub,
                identifier,
                createServoHubCallback(session),
                createStopCallback(session, identifier)
        );

        return true;
    }

    private boolean addPowerHubEmitter(WebSocketSession session, FRCCanDevice device, StatusFrameEmitterHolder holder, FullDeviceIdentifier identifier) {
        PowerHub powerHub = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getPowerHub(device.id());
        if (powerHub == null) return false;
        // Registration happens inside the raw CAN bridge call because the Power Hub emitter also
        // takes the bridge and bus. The method returns true whether or not that lambda ran.
        deviceDaemon.doWithRawCanBridge(identifier.descriptor(), (bridge, bus) -> {
            holder.addPowerHubEmitterCallback(
                    powerHub,
                    identifier,
                    createPowerHubCallback(session),
                    createStopCallback(session, identifier),
                    bridge,
                    bus
            );
            return null;
        });

        return true;
    }

    private boolean addPneumaticHubEmitter(WebSocketSession session, FRCCanDevice device, StatusFrameEmitterHolder holder, FullDeviceIdentifier identifier) {
        PneumaticHub pneumaticHub = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getPneumaticHub(device.id());
        if (pneumaticHub == null) return false;
        // Registration runs within the raw CAN bridge call, like the Power Hub path, but only the
        // hub, identifier and callbacks go to the holder.
        deviceDaemon.doWithRawCanBridge(identifier.descriptor(), (bridge, bus) -> {
            holder.addPneumaticHubEmitterCallback(
                    pneumaticHub,
                    identifier,
                    createPneumaticHubCallback(session),
                    createStopCallback(session, identifier));
            return null;
        });

        return true;
    }

    private boolean addEncoderEmitter(WebSocketSession session, FRCCanDevice device, StatusFrameEmitterHolder holder, FullDeviceIdentifier identifier) {
        // Encoders need no bridge, so registration happens directly, as for SPARK and Servo Hub
        // devices.
        DetachedEncoder encoder = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getEncoder(device.id());
        if (encoder == null) return false;

        holder.addEncoderEmitterCallback(
                encoder,
                identifier,
                createEncoderCallback(session),
                createStopCallback(session, identifier)
        );
        return true;
    }

    @Override
    public void afterConnectionClosed(WebSocketSession session, CloseStatus status) throws Exception {
        super.afterConnectionClosed(session, status);

        // Emitters were registered under the session's key, so they are closed by that key,
        // before the key mapping is removed.
        String key = sessionIdToKeyMap.get(session.getId());
        if (key != null) deviceDaemon.getDeviceManager().closeFrameEmitters(key);
        // remove returns the key, which is then used to drop the key's session. A session that
        // never registered a key leaves both maps untouched.
        key = sessionIdToKeyMap.remove(session.getId());
        if (key != null) sessions.remove(key);
    }

    /**
     * Creates the status data callback for the SPARK status frame emitter
     *
     * @param session The websocket session
     * @return The callback
     */
    SparkStatusFrameEmitter.StatusDataCallback createSparkCallback(WebSocketSession session) {
        // One mapper per callback, reused for every frame this emitter delivers.
        ObjectMapper mapper = new ObjectMapper();
        return data -> {
            // Throws IllegalStateException out of the callback once the session is closed, so the
            // emitter calling it sees a failure. Serialization or send errors below, by contrast,
            // are printed and swallowed.
            throwIfClosed(session);

            try {
                String json = mapper.writeValueAsString(data);
                WebSocketMessage<?> message = new TextMessage(json);
                sendWebsocketTextMessage(session, message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Creates the status data callback for encoders
     *
     * @param session The websocket session
     * @return The callback
     */
    EncoderFrameEmitter.StatusDataCallback createEncoderCallback(WebSocketSession session) {
        ObjectMapper mapper = new ObjectMapper();
        // Same shape as the SPARK callback: closed-session check, JSON from a mapper kept in the
        // closure, and a send under the session lock.
        return data -> {
            throwIfClosed(session);

            try {
                String json = mapper.writeValueAsString(data);
                WebSocketMessage<?> message = new TextMessage(json);
                sendWebsocketTextMessage(session, message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Several emitters send through one session, so sends are serialized by locking the session
     * object itself.
     */
    @SuppressWarnings("SynchronizationOnLocalVariableOrMethodParameter")
    private static void sendWebsocketTextMessage(WebSocketSession session, WebSocketMessage<?> message) throws IOException {
        // Serialize sends on the same session
        synchronized (session) {
            // The open check is repeated under the lock because the session can close between
            // throwIfClosed and taking the lock; a closed session then gets no send and no error.
            if (session.isOpen()) {
                session.sendMessage(message);
            }
        }
    }

    /**
     * Creates the status data callback for the Servo Hub status frame emitter
     *
     * @param session The websocket session
     * @return The callback
     */
    ServoHubStatusFrameEmitter.StatusDataCallback createServoHubCallback(WebSocketSession session) {
        ObjectMapper mapper = new ObjectMapper();
        // Servo Hub frames follow the same closed-check, serialize and send steps.
        return data -> {
            throwIfClosed(session);

            try {
                String json = mapper.writeValueAsString(data);
                WebSocketMessage<?> message = new TextMessage(json);
                sendWebsocketTextMessage(session, message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Creates the status data callback for the Power Hub status emitter
     *
     * @param session The websocket session
     * @return The callback
     */
    PowerHubStatusEmitter.StatusDataCallback createPowerHubCallback(WebSocketSession session) {
        ObjectMapper mapper = new ObjectMapper();
        // Power Hub frames follow the same closed-check, serialize and send steps.
        return data -> {
            throwIfClosed(session);

            try {
                String json = mapper.writeValueAsString(data);
                WebSocketMessage<?> message = new TextMessage(json);
                sendWebsocketTextMessage(session, message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Creates the status data callback for the Pneumatic Hub status emitter
     *
     * @param session The websocket session
     * @return The callback
     */
    PneumaticHubStatusEmitter.StatusDataCallback createPneumaticHubCallback(WebSocketSession session) {
        ObjectMapper mapper = new ObjectMapper();
        // Pneumatic Hub frames follow the same closed-check, serialize and send steps.
        return data -> {
            throwIfClosed(session);

            try {
                String json = mapper.writeValueAsString(data);
                WebSocketMessage<?> message = new TextMessage(json);
                sendWebsocketTextMessage(session, message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Called at the start of every data callback; the exception escapes to whichever emitter
     * invoked the callback.
     */
    private static void throwIfClosed(WebSocketSession session) {
        if (!session.isOpen())
            throw new IllegalStateException("Session is closed");
    }

    /**
     * The key is looked up when the stop callback runs, not when it is created. Once
     * afterConnectionClosed has removed the session's mapping, that lookup passes a null key, and
     * an emitter is stopped only if a holder comes back.
     */
    StatusFrameEmitter.OnStopCallback createStopCallback(WebSocketSession session, FullDeviceIdentifier identifier) {
        return () -> {
            String key = sessionIdToKeyMap.get(session.getId());
            StatusFrameEmitterHolder holder = deviceDaemon.getDeviceManager().getStatusFrameEmitterHolder(key);
            if (holder != null) holder.stopEmitter(identifier);
        };
    }

    /**
     * Toggle for one frame of one device, filled by Jackson through the no-arg constructor and
     * setters. The descriptor is in the encoded form that CanBridgeController.decodeDescriptor
     * reverses, and index selects the frame passed to setFrameEnabled.
     */
    private static class FrameEnabledState {
        private String descriptor;
        private UUID uuid;
        private int index;
        private boolean enabled;

        public FrameEnabledState() {

        }

        public String getDescriptor() {
            return descriptor;
        }

        public void setDescriptor(String descriptor) {
            this.descriptor = descriptor;
        }

        public UUID getUuid() {
            return uuid;
        }

        public void setUuid(UUID uuid) {
            this.uuid = uuid;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Deserialized from JSON of the form
     * {"states":[{"descriptor":...,"uuid":...,"index":...,"enabled":...}]}.
     */
    private static class FrameEnableCommand {
        private FrameEnabledState[] states;

        public FrameEnableCommand() {
        }

        public void setStates(FrameEnabledState[] states) {
            this.states = states;
        }

        public FrameEnabledState[] getStates() {
            return states;
        }
    }

    /**
     * Matches a message of the form {"key":"..."}; the key names the client's emitter holder in
     * the device manager.
     */
    private record CreateKeyCommand(String key) {

    }
}
