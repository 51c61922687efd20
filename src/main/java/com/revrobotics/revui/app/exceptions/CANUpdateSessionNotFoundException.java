/*
 * Unchecked exception for an unknown CAN update session id, answered by Spring with 404 and a
 * fixed reason text.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "CAN Update Session not found")
public class CANUpdateSessionNotFoundException extends RuntimeException {
    public CANUpdateSessionNotFoundException(int sessionId) {
        super("CAN Update Session " + sessionId + " not found");
    }
}
