/*
 * Unchecked exception with a fixed message for a missing telemetry layout file, answered by Spring
 * with 404.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.NOT_FOUND)
public class TelemetryLayoutFileNotFound extends RuntimeException {
    public TelemetryLayoutFileNotFound() {
        super("Telemetry layout file not found");
    }

}
