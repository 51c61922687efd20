/*
 * Unchecked exception with no message; Spring answers it with 400 Bad Request.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.BAD_REQUEST)
public class IllegalDFUFileException extends RuntimeException {
}
