// Stand-in for the vendor library's StatusLogger (not obtainable). The stand-in writes no status
// logs, so there is nothing to turn off.
package com.revrobotics.util;

public class StatusLogger {
    /**
     * Unlike REVLib, whose call turns off the status logging it otherwise starts on its own, this
     * stub's body is empty.
     */
    public static void disableAutoLogging() {}
}
