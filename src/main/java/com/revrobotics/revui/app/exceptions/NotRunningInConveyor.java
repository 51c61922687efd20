/*
 * Unchecked exception with a fixed message; Spring answers a request that throws it with 503.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.SERVICE_UNAVAILABLE)
public class NotRunningInConveyor extends RuntimeException {
    public NotRunningInConveyor() {
        super("Not running in conveyor");
    }
}
