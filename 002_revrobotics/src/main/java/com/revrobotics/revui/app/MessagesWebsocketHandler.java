package com.revrobotics.revui.app;

import org.springframework.stereotype.Component;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * The handler of /v1/ws/messages: it accepts connections; nothing is sent on it yet.
 */
@Component
public class MessagesWebsocketHandler extends TextWebSocketHandler {
}
