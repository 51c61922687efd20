/*
 * Streams device status frames to WebSocket clients. A client first sends a message with a key,
 * which links its session to a status frame emitter holder in the device manager. Later messages
 * list frame states that reuse, replace or create a per-device emitter and switch one of its
 * frames on or off by index. Each emitter gets a data callback that turns frames into JSON and
 * sends them on the session, and a stop callback that removes the emitter from the holder found
 * through the session's key. The two synchronized maps tie keys and session ids together; on
 * close, that key's emitters are closed and then the map entries are dropped.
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

import jakarta.validation.constraints.NotNull;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * A Spring bean for one WebSocket endpoint, shared by all client sessions, so any per-session
 * state lives in the maps below rather than in the handler itself.
 */
@Component
public class StatusFrameWebsocketHandler extends TextWebSocketHandler {

    @Autowired
    DeviceDaemon deviceDaemon;

    /**
     * Points at the most recently constructed handler and gives static code a reference to the
     * bean; it stays null until the constructor has run.
     */
    public static StatusFrameWebsocketHandler INSTANCE = null;

    public StatusFrameWebsocketHandler() {
        INSTANCE = this;
    }

    /**
     * Client key to session. A key may be attached to at most one session, which handleTextMessage
     * checks before adding a new entry.
     */
    private final Map<String, WebSocketSession> sessions = Collections.synchronizedMap(new HashMap<>());
    /**
     * Reverse map from session id to client key. Incoming commands, stop callbacks and connection
     * close use it to find the emitter holder.
     */
    private final Map<String, String> sessionIdToKeyMap = Collections.synchronizedMap(new HashMap<>());

    @Override
    public void afterConnectionEstablished(@NotNull WebSocketSession session) throws Exception {
        super.afterConnectionEstablished(session);
        logger.info("New Status Frame WebSocket session established: " + session.getId());
    }

    @Override
    protected void handleTextMessage(WebSocketSession session, TextMessage message) throws Exception {
        super.handleTextMessage(session, message);

        String text = message.getPayload();
        ObjectMapper mapper = new ObjectMapper();

        try {
            FrameEnableCommand command = mapper.readValue(text, FrameEnableCommand.class);

            // Commands use the key attached earlier. Before any key is attached the lookup runs
            // with a null key, and a null holder ends the command just below with a log.
            String key = sessionIdToKeyMap.get(session.getId());

            StatusFrameEmitterHolder emitterHolder = deviceDaemon.getDeviceManager().getStatusFrameEmitterHolder(key);
            if (emitterHolder == null) {
                logger.severe ("No Spark Status Frame Emitter found for key: " + key);
                return;
            }

            logger.info("Updating frames for emmiter holder " + emitterHolder + " for session " + session.getId());
            // States are applied one at a time in array order. An entry that finds no device or no
            // emitter returns on its own and does not stop the entries after it.
            for (FrameEnabledState state : command.getStates()) {

                updateFrameEnabled(session, state, emitterHolder);
            }
        } catch (JsonProcessingException ignored) {
            // ignore
        }

        try {
            CreateKeyCommand command = mapper.readValue(text, CreateKeyCommand.class);
            String key = command.key();
            // A key already attached to any session, including this one, is rejected and neither
            // map changes.
            if (sessions.get(key) != null) {
                logger.severe ("Session already exists: " + key);
                return;
            }

            logger.info ("Attaching key: " + key + " to session: " + session.getId());
            // Both maps are filled before the holder is created, so frame commands and stop
            // callbacks can resolve the key from the session id.
            sessions.put(key, session);
            sessionIdToKeyMap.put(session.getId(), key);

            var emitterHolder = deviceDaemon.getDeviceManager().addStatusFrameEmitterHolder(key);

            logger.info ("Attached emitter holder " + emitterHolder + " to session " + session.getId());
            return;
        } catch (JsonProcessingException ignored) {
            // ignore
        }
    }

    /**
     * The key is the one the client attached with a CreateKeyCommand, not the WebSocket session id.
     */
    public void updateFrameEnabled(String key, String descriptor, UUID uuid, int index, boolean enabled) {
        // Locate the session object
        WebSocketSession session = sessions.get(key);
        // A key with no attached session is ignored, so no holder lookup or emitter creation
        // happens for it.
        if (session == null) {
            return;
        }

        // Locate the emitter holder object
        StatusFrameEmitterHolder emitterHolder = deviceDaemon.getDeviceManager().getStatusFrameEmitterHolder(key);

        // Build the frame state
        FrameEnabledState state = new FrameEnabledState();
        // The plain descriptor is encoded into the same form a client sends, because the shared
        // private overload decodes it before use.
        state.descriptor = CanBridgeController.encodeDescriptor(descriptor);
        state.uuid = uuid;
        state.index = index;
        state.enabled = enabled;

        updateFrameEnabled(session, state, emitterHolder);
    }

    /**
     * Applies one frame state. It finds the emitter for the device in this holder and replaces it
     * if it has stopped, or creates one for the device's type if there is none. It then sets the
     * frame at state.index on or off.
     */
    private void updateFrameEnabled(WebSocketSession session, FrameEnabledState state, StatusFrameEmitterHolder emitterHolder) {
        // Get the target device
        String descriptor = CanBridgeController.decodeDescriptor(state.descriptor);
        FullDeviceIdentifier identifier = new FullDeviceIdentifier(descriptor, state.uuid);
        StatusFrameEmitter emitter = emitterHolder.getEmitter(identifier);

        // Check if there is an emitter present that is closed
        if (emitter != null && !emitter.isRunning()) {
            logger.info("Cleaning up stopped emitter for session " + session.getId());
            // Removing the stopped emitter from the holder lets a new one be registered under the
            // same identifier below.
            emitterHolder.stopEmitter(identifier);
            emitter = null;
        }

        // Check if there is an emitter present
        if (emitter == null) {

            // Get the recognized device and create an emitter for its type
            FRCCanDevice recognizedDevice = deviceDaemon.getDeviceManager().getDevice(descriptor, state.uuid);
            // A device the manager does not know gets no emitter, and nothing is logged.
            if (recognizedDevice == null) {
                return;
            }

            // The null check protects the isSPARK() call. Every other branch matches one hub or
            // encoder constant, and a type that none of them match leaves the emitter null, which
            // is logged below.
            if (recognizedDevice.type() != null && recognizedDevice.type().isSPARK()) {
                emitter = addSparkEmitter(session, recognizedDevice, emitterHolder, identifier);
                logger.info("Created emitter " + emitter + " for session " + session.getId());
            } else if (recognizedDevice.type() == RecognizedDevice.SERVO_HUB) {
                emitter = addServoHubEmitter(session, recognizedDevice, emitterHolder, identifier);
                logger.info("Created emitter " + emitter + " for session " + session.getId());
            } else if (recognizedDevice.type() == RecognizedDevice.PDH) {
                emitter = addPowerHubEmitter(session, recognizedDevice, emitterHolder, identifier);
                logger.info("Created emitter " + emitter + " for session " + session.getId());
            } else if (recognizedDevice.type() == RecognizedDevice.PH) {
                emitter = addPneumaticHubEmitter(session, recognizedDevice, emitterHolder, identifier);
                logger.info("Created emitter " + emitter + " for session " + session.getId());
            } else if (recognizedDevice.type() == RecognizedDevice.MAXSPLINE_ENCODER) {
                emitter = addEncoderEmitter(session, recognizedDevice, emitterHolder, identifier);
                logger.info("Created emitter " + emitter + " for session " + session.getId());
            }
        }

        // Validate the emitter was found
        if (emitter == null) {
            logger.severe("Cannot enable frame for null emitter " + identifier);
            return;
        }

        // Update the emitter based on the received status
        emitter.setFrameEnabled(state.index, state.enabled);
    }

    /**
     * Each add method returns null when the RevLib device manager has no object for the device id.
     * The caller then logs it as a missing emitter.
     */
    private StatusFrameEmitter addSparkEmitter(
            WebSocketSession session,
            FRCCanDevice recognizedDevice,
            StatusFrameEmitterHolder emitterHolder,
            FullDeviceIdentifier identifier) {
        final var spark = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getSpark(recognizedDevice.id());
        if (spark == null) {
            return null;
        }
        // SPARK, power hub and pneumatic hub emitters are built inside doWithRawCanBridge, which
        // passes the callback a CAN bridge and bus. The callback's return value becomes the
        // emitter.
        return deviceDaemon.doWithRawCanBridge(recognizedDevice.descriptor(), (canBridge, canBus) ->
                emitterHolder.addSparkEmitterCallback(
                        spark,
                        identifier,
                        canBridge,
                        canBus,
                        createSparkCallback(session),
                        createStopCallback(session, identifier)));
    }

    private StatusFrameEmitter addServoHubEmitter(
            WebSocketSession session,
            FRCCanDevice recognizedDevice,
            StatusFrameEmitterHolder emitterHolder,
            FullDeviceIdentifier identifier) {
        final var servoHub = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getServoHub(recognizedDevice.id());
        if (servoHub == null) {
            return null;
        }
        // Servo hub and encoder emitters need no CAN bridge, so they are registered on the holder
        // directly.
        return emitterHolder.addServoHubEmitterCallback(
                servoHub,
                identifier,
                createServoHubCallback(session),
                createStopCallback(session, identifier));
    }

    private StatusFrameEmitter addPowerHubEmitter(
            WebSocketSession session,
            FRCCanDevice recognizedDevice,
            StatusFrameEmitterHolder emitterHolder,
            FullDeviceIdentifier identifier) {
        final var powerHub = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getPowerHub(recognizedDevice.id());
        if (powerHub == null) {
            return null;
        }
        return deviceDaemon.doWithRawCanBridge(identifier.descriptor(), (canBridge, canBus) ->
                emitterHolder.addPowerHubEmitterCallback(
                        powerHub,
                        identifier,
                        createPowerHubCallback(session),
                        createStopCallback(session, identifier),
                        canBridge,
                        canBus));
    }

    private StatusFrameEmitter addPneumaticHubEmitter(
            WebSocketSession session,
            FRCCanDevice recognizedDevice,
            StatusFrameEmitterHolder emitterHolder,
            FullDeviceIdentifier identifier) {
        final var pneumaticHub = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getPneumaticHub(recognizedDevice.id());
        if (pneumaticHub == null) {
            return null;
        }
        return deviceDaemon.doWithRawCanBridge(identifier.descriptor(), (canBridge, canBus) ->
                emitterHolder.addPneumaticHubEmitterCallback(
                        pneumaticHub,
                        identifier,
                        createPneumaticHubCallback(session),
                        createStopCallback(session, identifier)));
    }

    private StatusFrameEmitter addEncoderEmitter(
            WebSocketSession session,
            FRCCanDevice recognizedDevice,
            StatusFrameEmitterHolder emitterHolder,
            FullDeviceIdentifier identifier) {
        final var encoder = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getEncoder(recognizedDevice.id());
        if (encoder == null) {
            return null;
        }
        return emitterHolder.addEncoderEmitterCallback(encoder,
                identifier,
                createEncoderCallback(session),
                createStopCallback(session, identifier));
    }

    @Override
    public void afterConnectionClosed(WebSocketSession session, CloseStatus status) throws Exception {
        super.afterConnectionClosed(session, status);

        // Dispose the session from the device manager
        logger.info("Closing session " + session.getId());
        // Emitters were registered under the client key in handleTextMessage, so they are closed
        // by that key, while the stop callbacks can still find it.
        var key = sessionIdToKeyMap.get(session.getId());
        if (key != null) {
            deviceDaemon.getDeviceManager().closeFrameEmitters(key);
        }

        // Remove the session from the maps
        key = sessionIdToKeyMap.remove(session.getId());
        if (key != null) {
            sessions.remove(key);
        }
    }

    /**
     * The key is read when the stop runs, not when the callback is made, and the emitter is
     * removed from whichever holder is registered under that key at that moment.
     */
    StatusFrameEmitter.OnStopCallback createStopCallback(final WebSocketSession session, FullDeviceIdentifier identifier) {
        return () -> {
            String key = sessionIdToKeyMap.get(session.getId());

            var emitterHolder = deviceDaemon.getDeviceManager().getStatusFrameEmitterHolder(key);
            if (emitterHolder != null) {
                emitterHolder.stopEmitter(identifier);
            }
        };
    }

    /**
     * One mapper per callback turns every status data object into a JSON text frame. A closed
     * session throws IllegalStateException out of the callback. An IOException from serializing or
     * sending is printed, and that frame is dropped.
     */
    SparkStatusFrameEmitter.StatusDataCallback createSparkCallback(WebSocketSession session) {
        final ObjectMapper mapper = new ObjectMapper();
        return (data) -> {
            throwIfClosed (session);
            try {
                String message = mapper.writeValueAsString(data);
                var textMessage = new TextMessage(message);
                sendWebsocketTextMessage(session, textMessage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Works like the SPARK callback, for encoder data.
     */
    EncoderFrameEmitter.StatusDataCallback createEncoderCallback(WebSocketSession session) {
        final ObjectMapper mapper = new ObjectMapper();
        return (data) -> {
            throwIfClosed (session);
            try {
                String message = mapper.writeValueAsString(data);
                var textMessage = new TextMessage(message);
                sendWebsocketTextMessage(session, textMessage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Locking on the session serializes sends from all callbacks sharing it, because a Spring
     * WebSocketSession does not accept concurrent sendMessage calls. isOpen is checked again
     * inside the lock because the session can close after throwIfClosed.
     */
    private static void sendWebsocketTextMessage(WebSocketSession session, WebSocketMessage<?> textMessage) throws IOException {
        synchronized (session) {
            if (session.isOpen()) {
                session.sendMessage(textMessage);
            }
        }
    }

    /**
     * Works like the SPARK callback, for servo hub data.
     */
    ServoHubStatusFrameEmitter.StatusDataCallback createServoHubCallback(WebSocketSession session) {
        final ObjectMapper mapper = new ObjectMapper();
        return (data) -> {
            throwIfClosed (session);
            try {
                String message = mapper.writeValueAsString(data);
                var textMessage = new TextMessage(message);
                sendWebsocketTextMessage(session, textMessage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Works like the SPARK callback, for power hub data.
     */
    PowerHubStatusEmitter.StatusDataCallback createPowerHubCallback(WebSocketSession session) {
        final ObjectMapper mapper = new ObjectMapper();
        return (data) -> {
            throwIfClosed (session);
            try {
                String message = mapper.writeValueAsString(data);
                var textMessage = new TextMessage(message);
                sendWebsocketTextMessage(session, textMessage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Works like the SPARK callback, for pneumatic hub data.
     */
    PneumaticHubStatusEmitter.StatusDataCallback createPneumaticHubCallback(WebSocketSession session) {
        final ObjectMapper mapper = new ObjectMapper();
        return (data) -> {
            throwIfClosed (session);
            try {
                String message = mapper.writeValueAsString(data);
                var textMessage = new TextMessage(message);
                sendWebsocketTextMessage(session, textMessage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * The callbacks call this before serializing, so no JSON work is done for a closed session.
     */
    private static void throwIfClosed(WebSocketSession session) {
        if (!session.isOpen()) {
            throw new IllegalStateException("Session is closed");
        }
    }

    private Logger logger = Logger.getLogger(StatusFrameWebsocketHandler.class.getName());

    /**
     * Message shape {"key": ...}, which attaches a client key to the session.
     */
    private record CreateKeyCommand(String key) {}

    /**
     * One requested frame change. The device is named by the encoded descriptor and the uuid,
     * index picks the frame, and enabled turns it on or off. Jackson fills it through the no-arg
     * constructor and setters.
     */
    private static class FrameEnabledState {
        private String descriptor;
        private UUID uuid;
        private int index;
        private boolean enabled;

        public FrameEnabledState() {}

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
     * Message shape {"states": [...]}, a batch of frame changes applied in array order.
     */
    private static class FrameEnableCommand {
        private FrameEnabledState[] states;

        public FrameEnableCommand() {}

        public void setStates(FrameEnabledState[] states) {
            this.states = states;
        }

        public FrameEnabledState[] getStates() {
            return states;
        }
    }
}
