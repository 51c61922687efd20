// Part of the stand-in for the vendor's device library (not obtainable): the SPARK parameter
// setters, which write through the device's handle over CAN.
package com.revrobotics.jni;

import com.revrobotics.revlib.support.PlainSpark;

public class CANSparkJNI {
    /**
     * Throws instead of returning the native error code.
     */
    public static void c_Spark_SetParameterUint32(PlainSpark handle, int parameterId, int value) {
        handle.setParameter(parameterId, value);
    }

    public static void c_Spark_SetParameterInt32(PlainSpark handle, int parameterId, int value) {
        handle.setParameter(parameterId, value);
    }

    public static void c_Spark_SetParameterFloat32(PlainSpark handle, int parameterId, float value) {
        handle.setParameter(parameterId, Float.floatToIntBits(value));
    }

    public static void c_Spark_SetParameterBool(PlainSpark handle, int parameterId, boolean value) {
        handle.setParameter(parameterId, value ? 1 : 0);
    }
}
