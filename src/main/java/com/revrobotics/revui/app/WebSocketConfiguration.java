/*
 * Registers the three WebSocket handlers on their /v1/ws paths and accepts handshakes only from
 * the local origin on port 3000.
 */
package com.revrobotics.revui.app;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;
import org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry;

@Configuration
@EnableWebSocket
public class WebSocketConfiguration implements WebSocketConfigurer {

    @Autowired
    DetectionWebsocketHandler detection;

    @Autowired
    MessagesWebsocketHandler messages;

    @Autowired
    StatusFrameWebsocketHandler statusFrames;

    @Override
    public void registerWebSocketHandlers(WebSocketHandlerRegistry registry) {
        // Each handler is a single Spring bean, so all clients of one path share one handler
        // instance and its session state.
        registry.addHandler(messages, "/v1/ws/messages").setAllowedOrigins("http://localhost:3000");
        registry.addHandler(detection, "/v1/ws/detection").setAllowedOrigins("http://localhost:3000");
        registry.addHandler(statusFrames, "/v1/ws/status").setAllowedOrigins("http://localhost:3000");
    }
}
