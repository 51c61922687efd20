// Stand-in for the vendor library's REVLibJNI (not obtainable): keeps the default retry count and
// timeout that the stand-in's CAN requests use.
package com.revrobotics.jni;

public class REVLibJNI {
    private static volatile int defaultCanRetries = 3;
    private static volatile int defaultCanTimeoutMs = 20;

    public static void c_REVLib_SetBaseDefaultCanRetries(int retries) {
        defaultCanRetries = retries;
    }

    public static void c_REVLib_SetBaseDefaultCanTimeoutMs(int timeoutMs) {
        defaultCanTimeoutMs = timeoutMs;
    }

    public static int getDefaultCanRetries() {
        return defaultCanRetries;
    }

    public static int getDefaultCanTimeoutMs() {
        return defaultCanTimeoutMs;
    }
}
