/*
 * Accepts 500 to 2500 inclusive, 1000 us either side of 1500, through the composed @Min and @Max;
 * with no validator of its own, it lets null pass as they do.
 */
package com.revrobotics.revui.app.validation;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;
import jakarta.validation.ReportAsSingleViolation;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A servo pulse width in microseconds, around the 1500 us centre.
 */
@Target({ ElementType.METHOD, ElementType.FIELD, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.PARAMETER, ElementType.TYPE_USE })
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = {})
@Min(500)
@Max(2500)
@ReportAsSingleViolation
public @interface PulseWidth {
    // A 499 or a 2501 reports only this message, since @ReportAsSingleViolation replaces the @Min
    // or @Max one.
    String message() default "must be a pulse width from 500 to 2500 microseconds";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
