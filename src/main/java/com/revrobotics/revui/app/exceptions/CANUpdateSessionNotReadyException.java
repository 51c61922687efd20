/*
 * Unchecked exception for a CAN update session that exists but is not in a usable state, answered
 * by Spring with 424 Failed Dependency and a fixed reason.
 */
package com.revrobotics.revui.app.exceptions;

import com.revrobotics.revui.app.REVUpController;
import com.revrobotics.revui.app.devices.SparkCANUpdateController;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.FAILED_DEPENDENCY, reason = "CAN Update Session not ready")
public class CANUpdateSessionNotReadyException extends RuntimeException {
    /**
     * Takes the status type of the Spark CAN update controller; the message embeds that status's
     * string form.
     */
    public CANUpdateSessionNotReadyException(int sessionId, SparkCANUpdateController.SessionUpdateStatus status) {
        super("CAN Update Session " + sessionId + " not ready (Currently " + status + ")");
    }

    /**
     * Same message built from the status type of the REVUp controller, so both controllers can
     * raise this one exception.
     */
    public CANUpdateSessionNotReadyException(int sessionId, REVUpController.SessionUpdateStatus status) {
        super("CAN Update Session " + sessionId + " not ready (Currently " + status + ")");
    }
}
