/*
 * Unchecked exception carrying the id of a missing parameter; Spring answers with 404 and a fixed
 * reason rather than any message.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "Parameter not found")
public class ParameterDoesntExistException extends RuntimeException {
    private final int id;

    public ParameterDoesntExistException(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
