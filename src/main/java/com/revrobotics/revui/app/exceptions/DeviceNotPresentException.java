/*
 * Unchecked exception for a device UUID that is not present, answered by Spring with 404 and a
 * fixed reason.
 */
package com.revrobotics.revui.app.exceptions;

import java.util.UUID;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "Device not found")
public class DeviceNotPresentException extends RuntimeException {
    public DeviceNotPresentException(UUID deviceId) {
        super("Device " + deviceId + " not found");
    }
}
