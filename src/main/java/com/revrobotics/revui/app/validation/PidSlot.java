/*
 * Accepts an integer from 0 to 3 inclusive, the range 2 bits hold, through the composed @Min and
 * @Max; with no validator of its own, it lets null pass as they do.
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
 * A closed-loop (PID) slot of a SPARK; the setpoint frames carry it in 2 bits.
 */
@Target({ ElementType.METHOD, ElementType.FIELD, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.PARAMETER, ElementType.TYPE_USE })
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = {})
@Min(0)
@Max(3)
@ReportAsSingleViolation
public @interface PidSlot {
    // A 4 reports only this message, because @ReportAsSingleViolation replaces the @Max one.
    String message() default "must be a PID slot from 0 to 3";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
