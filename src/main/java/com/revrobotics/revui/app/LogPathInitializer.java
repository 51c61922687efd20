/*
 * Publishes the log directory as the LOG_PATH system property, so configuration read later at
 * startup can use it.
 */
package com.revrobotics.revui.app;

import com.revrobotics.revui.app.files.DirectoryManager;

public class LogPathInitializer {
    static void init() {
        var path = DirectoryManager.getLogPath().toString();
        System.setProperty("LOG_PATH", path);
    }
}
