// Part of the stand-in for the vendor's device library (not obtainable): a Servo Hub reached over
// CAN, built from its CAN id.
package com.revrobotics.servohub;

public class ServoHub extends ServoHubLowLevel {
    public ServoHub(int deviceId) {
        super(deviceId);
    }

    public void setCANTimeout(int milliseconds) {
        setTimeout(milliseconds);
    }

    public void setCANMaxRetries(int numRetries) {
        setMaxRetries(numRetries);
    }

    public void setPeriodicFrameTimeout(int milliseconds) {
        setPeriodicTimeout(milliseconds);
    }
}
