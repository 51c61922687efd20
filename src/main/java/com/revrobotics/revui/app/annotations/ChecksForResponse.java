/*
 * Marker annotation with no members that carries an OpenAPI @ApiResponses entry for status 503;
 * runtime retention and the ANNOTATION_TYPE target let it be read by reflection and stacked inside
 * other annotations.
 */
package com.revrobotics.revui.app.annotations;

import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD, ElementType.TYPE, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@ApiResponses(@ApiResponse(responseCode = "503", description = "CAN response was not seen"))
public @interface ChecksForResponse {
}
