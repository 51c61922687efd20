package com.revrobotics.revui.app;

import com.revrobotics.revui.app.files.DirectoryManager;

public class SqlitePathInitializer {
    static void init() {
        // Must run before Spring reads SQLITE_PATH for the datasource URL, which is why main calls
        // it before the Spring application is built.
        var path = DirectoryManager.getSqlitePath().toString();
        // Replaces any SQLITE_PATH already set, such as one given with -D on the command line.
        System.setProperty("SQLITE_PATH", path);
    }
}
