/*
 * Unchecked exception with a fixed message, answered by Spring with 400 Bad Request.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.BAD_REQUEST)
public class REVUpOnlySupportsOneUUIDException extends RuntimeException {
    public REVUpOnlySupportsOneUUIDException() {
        super("REVUp only supports one UUID");
    }
}
