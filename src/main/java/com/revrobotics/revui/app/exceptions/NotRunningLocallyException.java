/*
 * Unchecked exception with a fixed message; Spring answers a request that throws it with 403
 * Forbidden.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.FORBIDDEN)
public class NotRunningLocallyException extends RuntimeException {
    public NotRunningLocallyException() {
        super("Not running locally");
    }
}
