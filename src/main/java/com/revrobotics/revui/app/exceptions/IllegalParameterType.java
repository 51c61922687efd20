/*
 * Unchecked exception answered by Spring with 406; it carries the offending parameter id but no
 * message.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.NOT_ACCEPTABLE)
public class IllegalParameterType extends RuntimeException {
    private final int id;

    public IllegalParameterType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
