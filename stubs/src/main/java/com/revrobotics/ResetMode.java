// Part of the stand-in for the vendor's device library (not obtainable): whether a configure call
// first resets the safe parameters to their defaults.
package com.revrobotics;

public enum ResetMode {
    kNoResetSafeParameters,
    kResetSafeParameters
}
