// Part of the stand-in for the vendor's device library (not obtainable): the four closed-loop
// (PID) slots of a SPARK.
package com.revrobotics.spark;

public enum ClosedLoopSlot {
    kSlot0(0),
    kSlot1(1),
    kSlot2(2),
    kSlot3(3);

    public final int value;

    ClosedLoopSlot(int value) {
        this.value = value;
    }

    public static ClosedLoopSlot fromInt(int slot) {
        for (ClosedLoopSlot value : values()) {
            if (value.value == slot) return value;
        }
        throw new IllegalArgumentException("No closed-loop slot " + slot);
    }
}
