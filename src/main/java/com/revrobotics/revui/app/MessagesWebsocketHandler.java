package com.revrobotics.revui.app;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * The handler of /v1/ws/messages: once a second it sends each session one JSON object whose keys
 * are the encoded descriptors of the buses and whose values are that bus's CAN messages of the
 * last second, as /v1/canbridge/bus/{descriptor}/message/latest/all answers them.
 */
@Component
public class MessagesWebsocketHandler extends TextWebSocketHandler {
    /**
     * One mapper is shared by every session's poller thread.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    @Autowired
    CanBridge bridge;

    @Override
    public void afterConnectionEstablished(WebSocketSession session) {
        // One poller thread per session, ending once the session is closed.
        Thread t = new Thread(() -> {
            // A closed session is noticed at the next check, up to one second later.
            while (session.isOpen()) {
                try {
                    sendMessages(session);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // the loop ends when the session closes
                }
            }
        });
        // The thread is a daemon, so open sessions do not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    private void sendMessages(WebSocketSession session) {
        Map<String, CanMessage[]> messages = new LinkedHashMap<>();
        for (CanBus bus : bridge.getBuses()) {
            // The 1000 ms window matches the sleep, so each send covers roughly the second since
            // the previous one.
            messages.put(CanBridgeController.encodeDescriptor(bus.descriptor()), bridge.getLatestMessages(bus, 1000));
        }
        try {
            DetectionWebsocketHandler.sendWebsocketTextMessage(session, mapper.writeValueAsString(messages));
        } catch (IOException e) {
            // A failed send is only logged, and the loop keeps polling while the session is open.
            System.err.println("Error while sending websocket:\n" + e.getMessage());
        }
    }
}
