/*
 * Unchecked exception for a failed CAN firmware update session, answered with 500 and a fixed
 * reason.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Because a reason is set, Spring sends this text rather than the message holding the session id.
 */
@ResponseStatus(value = HttpStatus.INTERNAL_SERVER_ERROR, reason = "Firmware update failed")
public class CANFirmwareUpdateFailedException extends RuntimeException {
    public CANFirmwareUpdateFailedException(int sessionId) {
        super("CAN firmware update for session " + sessionId + " failed");
    }
}
