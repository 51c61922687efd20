/*
 * Unchecked exception with a fixed message, answered by Spring with 403 and a fixed reason.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.FORBIDDEN, reason = "Wrong device type")
public class WrongDeviceTypeException extends RuntimeException {
    public WrongDeviceTypeException() {
        super("Wrong device type");
    }
}
