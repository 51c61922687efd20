/*
 * Unchecked exception with a fixed message for a malformed telemetry layout file, answered by
 * Spring with 400.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.BAD_REQUEST)
public class TelemetryLayoutFileInvalidFormat extends RuntimeException {
    public TelemetryLayoutFileInvalidFormat() {
        super("Telemetry layout file has invalid format");
    }

}
