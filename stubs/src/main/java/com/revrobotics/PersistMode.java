// Part of the stand-in for the vendor's device library (not obtainable): whether a configure call
// writes the parameters to flash.
package com.revrobotics;

public enum PersistMode {
    kNoPersistParameters,
    kPersistParameters
}
