// Part of the stand-in for the vendor's device library (not obtainable): a SPARK motor controller
// reached over CAN.
package com.revrobotics.spark;

public abstract class SparkBase extends SparkLowLevel {
    protected SparkBase(int deviceId) {
        super(deviceId);
    }

    public void setCANTimeout(int milliseconds) {
        setTimeout(milliseconds);
    }

    public void setCANMaxRetries(int numRetries) {
        setMaxRetries(numRetries);
    }
}
