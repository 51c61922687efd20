/*
 * Unchecked exception for an unknown CAN bus descriptor, answered by Spring with 404 and a fixed
 * reason.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "Can bus not found")
public class CanBusNotFoundException extends RuntimeException {
    public CanBusNotFoundException(String descriptor) {
        super("Can bus not found: " + descriptor);
    }
}
