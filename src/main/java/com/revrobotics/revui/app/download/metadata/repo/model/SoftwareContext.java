/*
 * Targets a software entry can belong to.
 */
package com.revrobotics.revui.app.download.metadata.repo.model;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum SoftwareContext {
    /**
     * With Jackson's default-value feature on, unrecognized names read as Unknown.
     */
    SparkFlex, SparkMax, ServoHub, PowerHub, PneumaticsHub, REVLib, MAXSplineEncoder, @JsonEnumDefaultValue Unknown
}
