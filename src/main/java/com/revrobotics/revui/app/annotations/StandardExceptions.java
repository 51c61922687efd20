package com.revrobotics.revui.app.annotations;

import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Documents the error responses most handlers share: 404 when the device, file, channel, bus or
 * parameter is not found, and 500 for an unexpected failure. It only adds OpenAPI metadata.
 */
@Target({ ElementType.METHOD, ElementType.TYPE, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@ApiResponses({
        // These codes are merged into the documented responses of every method or class carrying
        // this annotation, so editing them changes all those docs at once.
        @ApiResponse(responseCode = "404", description = "not found"),
        @ApiResponse(responseCode = "500", description = "internal error")
})
public @interface StandardExceptions {
}
