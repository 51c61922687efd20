// Part of the stand-in for the vendor's device library (not obtainable): a SPARK of any model,
// built from its CAN id. Its handle is the object itself; a parameter is written with the
// SparkCanSpec PARAMETER_WRITE frame and confirmed by its response.
package com.revrobotics.revlib.support;

import com.revrobotics.SparkCanSpec;
import com.revrobotics.spark.SparkBase;

public class PlainSpark extends SparkBase {
    public enum SparkType {
        SPARK_MAX,
        SPARK_FLEX,
        UNKNOWN_SPARK
    }

    public PlainSpark(int deviceId) {
        super(deviceId);
    }

    public PlainSpark getHandle() {
        return this;
    }

    /**
     * Writes a parameter's raw 32 bits.
     * @throws IllegalStateException when the SPARK does not answer or refuses the value
     */
    public void setParameter(int parameterId, int rawBits) {
        byte[] data = {(byte) parameterId, (byte) rawBits, (byte) (rawBits >> 8), (byte) (rawBits >> 16), (byte) (rawBits >> 24)};
        byte[] response = request(SparkCanSpec.PARAMETER_WRITE_FRAME_ID, data, false, SparkCanSpec.PARAMETER_WRITE_RESPONSE_FRAME_ID);
        expectSuccess(SparkCanSpec.parameterWriteResponseUnpack(response).resultCode(), "set parameter " + parameterId);
    }
}
