/*
 * Resolves and creates the per-user, non-roaming data directory and the named subfolders the
 * application stores files in. A single `AppDirs` instance is built lazily on first use and shared
 * by every getter. Each public getter goes through `getNonRoamingPath`, which ensures the base
 * directory exists, then resolves and creates one fixed subfolder beneath it. Directory-creation
 * failures are only printed, so a returned path may not exist on disk.
 */
package com.revrobotics.revui.app.files;

import ca.gosyer.appdirs.AppDirs;
import ca.gosyer.appdirs.AppDirsKt;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class DirectoryManager {
    /**
     * Cached `AppDirs` instance; stays null until the first `getAppDirs` call, then is reused for
     * the rest of the process.
     */
    private static AppDirs appDirs = null;

    /**
     * Builds the `AppDirs` with the application name and author on first call, so all later paths
     * resolve against the same configuration.
     */
    private static AppDirs getAppDirs() {
        if (appDirs == null) {
            // Kotlin Unit-returning lambda; the result is ignored
            appDirs = AppDirsKt.AppDirs(config -> {
                config.setAppName("Example Hardware Client 2");
                config.setAppAuthor("Example Vendor");
                return null;
            });
        }
        return appDirs;
    }

    private static Path getNonRoamingPath() {
        var dirs = getAppDirs();
        // The false argument requests the non-roaming user data directory.
        var result = Path.of(dirs.getUserDataDir(false));
        try {
            // `createDirectories` also creates missing parents and does nothing if the directory
            // already exists, so calling this on every lookup is harmless.
            Files.createDirectories(result);
        } catch (IOException e) {
            // The error is printed and swallowed, and the path is still returned even if it could
            // not be created.
            System.out.println("Unable to create user directory: " + e.getMessage());
        }
        return result;
    }

    /**
     * Every getter below repeats this pattern: base path, then one fixed subfolder, then create
     * it, then return it whether or not creation succeeded.
     */
    public static Path getDownloadsPath() {
        var downloadPath = getNonRoamingPath().resolve("downloads");
        try {
            Files.createDirectories(downloadPath);
        } catch (IOException e) {
            System.out.println("Unable to create download directory: " + e.getMessage());
        }
        return downloadPath;
    }

    public static Path getSqlitePath() {
        var sqlitePath = getNonRoamingPath().resolve("sqlite");
        try {
            Files.createDirectories(sqlitePath);
        } catch (IOException e) {
            System.out.println("Unable to create sqlite directory: " + e.getMessage());
        }
        return sqlitePath;
    }

    public static Path getTracingPath() {
        var tracingPath = getNonRoamingPath().resolve("traces");
        try {
            Files.createDirectories(tracingPath);
        } catch (IOException e) {
            System.out.println("Unable to create traces directory: " + e.getMessage());
        }
        return tracingPath;
    }

    public static Path getLogPath() {
        // For example, a base of `<userData>` yields `<userData>/logs`.
        var logPath = getNonRoamingPath().resolve("logs");
        try {
            Files.createDirectories(logPath);
        } catch (IOException e) {
            System.out.println("Unable to create log directory: " + e.getMessage());
        }
        return logPath;
    }

    public static Path getLocalStoragePath() {
        var localStoragePath = getNonRoamingPath().resolve("chromium");
        try {
            Files.createDirectories(localStoragePath);
        } catch (IOException e) {
            System.out.println("Unable to create chromium storage directory: " + e.getMessage());
        }
        return localStoragePath;
    }

    public static Path getAppStoragePath() {
        var appStoragePath = getNonRoamingPath().resolve("app-storage");
        try {
            Files.createDirectories(appStoragePath);
        } catch (IOException e) {
            System.out.println("Unable to create app storage directory: " + e.getMessage());
        }
        return appStoragePath;
    }

    public static Path getExecutableDirectory() {
        var executablePath = getNonRoamingPath().resolve("executable");
        try {
            Files.createDirectories(executablePath);
        } catch (IOException e) {
            System.out.println("Unable to create executable directory: " + e.getMessage());
        }
        return executablePath;
    }

    public static Path getTempDirectory() {
        var tempPath = getNonRoamingPath().resolve("temp");
        try {
            Files.createDirectories(tempPath);
        } catch (IOException e) {
            System.out.println("Unable to create temp directory: " + e.getMessage());
        }
        return tempPath;
    }

}
