// Stand-in for the vendor library's driver set-up (not obtainable). The stand-in has a single
// backend, CallbackDriver, which needs no set-up: it talks through the program's own CanBridge.
package com.revrobotics.revlib.support;

public class DriverSetup {
    public static void setupBackendDriver() {}
}
