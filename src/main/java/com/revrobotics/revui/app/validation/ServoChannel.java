/*
 * Accepts 0 to 5 inclusive, one value for each of six channels, through the composed @Min and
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
 * A Servo Hub channel; the hub has channels 0 to 5.
 */
@Target({ ElementType.METHOD, ElementType.FIELD, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.PARAMETER, ElementType.TYPE_USE })
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = {})
@Min(0)
@Max(5)
@ReportAsSingleViolation
public @interface ServoChannel {
    // A 6 or a -1 reports only this message, since @ReportAsSingleViolation hides the @Min or @Max
    // one.
    String message() default "must be a servo channel from 0 to 5";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
