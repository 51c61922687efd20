/*
 * Pushes detected device trees to each connected websocket client. On connect it registers, for
 * that session, a scan callback at the devices-detected stage that signals loading, one at full
 * initialization that stores and sends the tree, and a CAN bridge callback that signals loading on
 * open and clears it on close. It also starts a background thread that resends the stored tree
 * every second while not loading. The stored tree and the loading flag are shared by all sessions.
 * Closing a session unregisters its callbacks by session id, and the resend thread ends once the
 * session is no longer open.
 */
package com.revrobotics.revui.app;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.revrobotics.canbridge.CanBridgeCallback;
import com.revrobotics.device.detection.Detector;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.device.DeviceTree;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.revui.app.devices.REVDevicesController;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.TextWebSocketHandler;

@Component
public class DetectionWebsocketHandler extends TextWebSocketHandler {
    private final Logger logger = Logger.getLogger(DetectionWebsocketHandler.class.getName());

    /**
     * One shared mapper serializes trees for every session and thread.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * Keyed by session id so callbacks can be unregistered when that session closes; concurrent
     * maps, since sessions connect and close on different container threads.
     */
    private final Map<String, List<Detector.ScanCallback>> callbacks = new ConcurrentHashMap<>();
    /**
     * Keyed by session id like callbacks, holding the single bridge callback each session
     * registered.
     */
    private final Map<String, CanBridgeCallback> canBridgeCallbacks = new ConcurrentHashMap<>();
    /**
     * Static and shared: whichever session's callback last reported a loading state decides
     * whether every session's resend thread pauses.
     */
    private static boolean isLoading = false;

    @Autowired
    DeviceDaemon deviceDaemon;

    /**
     * Starts empty, so the resend loop sends an empty array until the first full scan finishes;
     * written by the callback of each session.
     */
    private final AtomicReference<List<DeviceTree>> currentDeviceTreeState = new AtomicReference<>(List.of());

    @Override
    public void afterConnectionEstablished(WebSocketSession session) {
        Detector.ScanCallback loadingCallback = deviceDaemon
            .getDetector()
            .addScanCallback(Detector.DetectorStage.DEVICES_DETECTED, (devices, added, removed, changed) -> {
                // Loading is signalled only when something was detected, so an empty scan does not
                // put clients into the loading state.
                if (!devices.isEmpty()) {
                    sendLoadingState(session, true);
                }
            });

        Detector.ScanCallback callback = deviceDaemon
            .getDetector()
            .addScanCallback(Detector.DetectorStage.FULLY_INITIALIZED, (devicesState, added, removed, changed) -> {
                // Snapshot into an unmodifiable list before storing, so the state read by the
                // resend thread stays fixed.
                List<DeviceTree> devices = List.copyOf(devicesState);

                currentDeviceTreeState.set(devices);
                logger.info("Sending updated device tree");
                // The tree goes out before loading is cleared, so the client has the new tree when
                // it sees loading false.
                sendDeviceTree(session, devices);
                sendLoadingState(session, false);
            });

        CanBridgeCallback canBridgeCallback = deviceDaemon
            .getDetector()
            .addCanBridgeCallback(new CanBridgeCallback() {
                @Override
                public void onBridgeOpen() {
                    sendLoadingState(session, true);
                }

                @Override
                public void onBridgeClose() {
                    sendLoadingState(session, false);
                }
            });
        
        // Stored so afterConnectionClosed can unregister them; otherwise callbacks for closed
        // sessions would stay registered with the detector.
        callbacks.put(session.getId(), List.of(
            callback,
            loadingCallback
        ));
        canBridgeCallbacks.put(session.getId(), canBridgeCallback);

        // Lets a newly connected client get the current devices without waiting for the next full
        // scan.
        Thread t = new Thread(() -> {
            while (session.isOpen()) {
                try {
                    // Skipped while loading so an older tree is not sent in the middle of a scan.
                    if (!isLoading) {
                        sendDeviceTree(session, currentDeviceTreeState.get());
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop continues for as long as the session
                    // stays open.
                    logger.finest("Websocket for detection disconnected");
                }
            }
        });
        // Daemon, so these per-session threads do not keep the JVM running at shutdown.
        t.setDaemon(true);
        t.start();
    }

    /**
     * Serialization and send failures are printed and dropped, never thrown back into the detector
     * callback.
     */
    private static void sendDeviceTree(WebSocketSession session, List<DeviceTree> devices) {
        try {
            List<DeviceTree> encoded = devices.stream()
                .map(DetectionWebsocketHandler::encodeDeviceTree)
                .toList();
            String text = mapper.writeValueAsString(encoded);
            sendWebsocketTextMessage(session, text);
        } catch (JsonProcessingException e) {
            System.err.println("Error while serializing devices:\n" + e.getMessage());
        } catch (IOException e) {
            System.err.println("Error while sending websocket:\n" + e.getMessage());
        }
    }

    private static void sendLoadingState(WebSocketSession session, boolean isLoading) {
        try {
            // The shared flag is set before sending, so it changes even when the send fails or the
            // session is closed.
            DetectionWebsocketHandler.isLoading = isLoading;
            // Built by hand, giving {"loading": true} or {"loading": false}.
            String text = "{\"loading\": " + isLoading + "}";
            sendWebsocketTextMessage(session, text);
        } catch (IOException e) {
            System.err.println("Error while sending websocket:\n" + e.getMessage());
        }
    }

    static void sendWebsocketTextMessage(WebSocketSession session, String text) throws IOException {
        // Locks on the session because callbacks and the resend thread can send at the same
        // moment, and one Spring websocket session must not send concurrently.
        synchronized (session) {
            // Sends to a closed session are skipped without error.
            if (session.isOpen()) {
                session.sendMessage(new TextMessage(text));
            }
        }
    }

    @Override
    public void afterConnectionClosed(WebSocketSession session, CloseStatus status) throws Exception {
        super.afterConnectionClosed(session, status);

        // remove returns null when nothing was stored for this id, which the checks below allow
        // for.
        List<Detector.ScanCallback> sessionCallbacks = callbacks.remove(session.getId());
        if (sessionCallbacks != null) {
            for (Detector.ScanCallback callback : sessionCallbacks) {
                deviceDaemon.getDetector().removeCallback(callback);
            }
        }

        CanBridgeCallback canBridgeCallback = canBridgeCallbacks.remove(session.getId());
        if (canBridgeCallback != null) {
            deviceDaemon.getDetector().removeCanBridgeCallback(canBridgeCallback);
        }
    }

    /**
     * Encodes the descriptors of the root, of every child and of the tree itself, so they match
     * the form used by the REST endpoints.
     */
    private static DeviceTree encodeDeviceTree(DeviceTree tree) {
        List<FRCCanDevice> children = tree.children().stream()
            .map(REVDevicesController::encodeDescriptorForDevice)
            .toList();
        FRCCanDevice root = REVDevicesController.encodeDescriptorForDevice(tree.root());

        return new DeviceTree(root, CanBridgeController.encodeDescriptor(tree.descriptor()), children);
    }
}
