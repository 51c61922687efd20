// Part of the stand-in for the vendor's device library (not obtainable): a SPARK of any model,
// built from its CAN id.
package com.revrobotics.revlib.support;

import com.revrobotics.spark.SparkBase;

public class PlainSpark extends SparkBase {
    public PlainSpark(int deviceId) {
        super(deviceId);
    }
}
