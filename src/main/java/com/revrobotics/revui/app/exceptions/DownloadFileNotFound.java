/*
 * Unchecked exception with a fixed message for a missing downloaded file, answered by Spring with
 * 404.
 */
package com.revrobotics.revui.app.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.NOT_FOUND)
public class DownloadFileNotFound extends RuntimeException {
    public DownloadFileNotFound() {
        super("Downloaded file not found");
    }

}
