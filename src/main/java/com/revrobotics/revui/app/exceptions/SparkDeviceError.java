/*
 * Unchecked exception naming a Spark device UUID in its message; Spring answers with 422 and a
 * fixed reason.
 */
package com.revrobotics.revui.app.exceptions;

import java.util.UUID;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.UNPROCESSABLE_CONTENT, reason = "Spark device error")
public class SparkDeviceError extends RuntimeException {
    public SparkDeviceError(UUID uuid) {
        super("Error with Spark device " + uuid);
    }
}
