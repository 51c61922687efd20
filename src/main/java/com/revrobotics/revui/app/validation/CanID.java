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
 * A device's CAN id: 6 bits on the bus, where 0 is the broadcast id and 63 is not given to a device.
 */
@Target({ ElementType.METHOD, ElementType.FIELD, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.PARAMETER, ElementType.TYPE_USE })
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = {})
@Min(1)
@Max(62)
@ReportAsSingleViolation
public @interface CanID {
    // @ReportAsSingleViolation makes a value outside 1 to 62 fail with this one message instead of
    // the @Min or @Max one, so 0 and 63 are refused.
    String message() default "must be a CAN id from 1 to 62";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
