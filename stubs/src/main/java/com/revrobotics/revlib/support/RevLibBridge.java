// Stand-in for the vendor library's native bridge (not obtainable). The stand-in is pure Java:
// there is no native library to load and no start-up side effect to turn off.
package com.revrobotics.revlib.support;

public class RevLibBridge {
    public static final RevLibBridge INSTANCE = new RevLibBridge();

    public static void load() {}

    public void disableStartupSideEffects() {}
}
