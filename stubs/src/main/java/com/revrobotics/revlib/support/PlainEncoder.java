// Part of the stand-in for the vendor's device library (not obtainable): a detached encoder of any
// model, built from its CAN id.
package com.revrobotics.revlib.support;

import com.revrobotics.encoder.DetachedEncoder;

public class PlainEncoder extends DetachedEncoder {
    public PlainEncoder(int deviceId) {
        super(deviceId);
    }
}
