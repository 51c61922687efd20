/*
 * Unchecked exception with no message; Spring answers with 400 and a fixed reason.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "Mode is not valid")
public class InvalidModeException extends RuntimeException {
}
