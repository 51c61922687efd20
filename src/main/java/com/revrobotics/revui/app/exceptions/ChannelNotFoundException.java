/*
 * Checked exception for an unknown channel code, so callers must catch or declare it; Spring
 * answers with 404.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.NOT_FOUND)
public class ChannelNotFoundException extends Exception {
    private String code;

    public ChannelNotFoundException(String code) {
        super("Channel with code " + code + " not found");
    }

}
