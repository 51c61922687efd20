/*
 * Supplies the per-user folders the client stores data in, all under one base directory that
 * AppDirs derives from the app name and author. A lazily built AppDirs instance is the only shared
 * state; every getter asks getNonRoamingPath for the base, which is created on each call, then
 * resolves and creates its own subfolder. Creation failures are only printed to standard output,
 * so a returned path may not exist and callers must handle I/O errors themselves. The class is
 * abstract and has only static members, so it is used without instances.
 */
package com.revrobotics.revui.app.files;

import ca.gosyer.appdirs.AppDirs;
import ca.gosyer.appdirs.AppDirsKt;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class DirectoryManager {
    /**
     * Built on the first getAppDirs call and reused after that.
     */
    private static AppDirs appDirs;

    /**
     * Creates the AppDirs instance on first use, configured with the fixed app name and author, so
     * every path below shares the same base.
     */
    private static AppDirs getAppDirs() {
        if (appDirs == null)
            appDirs = AppDirsKt.AppDirs(config -> {
                config.setAppName("REV Hardware Client 2");
                config.setAppAuthor("REV Robotics");
                // A Java lambda for this function type has to return something; null is returned
                // after the config setters run.
                return null;
            });

        return appDirs;
    }

    /**
     * Asks AppDirs for the user data directory, passing false, and creates it with any missing
     * parents; createDirectories does nothing if it already exists, so repeated calls are cheap
     * and recreate the folder if it was deleted.
     */
    private static Path getNonRoamingPath() {
        AppDirs dirs = getAppDirs();
        Path result = Path.of(dirs.getUserDataDir(false));
        try {
            Files.createDirectories(result);
        } catch (IOException e) {
            // The error is printed and the path is still returned, so later file operations under
            // it may fail instead.
            System.out.println("Unable to create user directory: " + e.getMessage());
        }
        return result;
    }

    /**
     * Resolves "downloads" under the base directory and creates it on each call, so a folder
     * removed while the app runs comes back on the next call.
     */
    public static Path getDownloadsPath() {
        Path downloadPath = getNonRoamingPath().resolve("downloads");
        try {
            Files.createDirectories(downloadPath);
        } catch (IOException e) {
            System.out.println("Unable to create download directory: " + e.getMessage());
        }
        return downloadPath;
    }

    /**
     * Folder for SQLite storage, created on each call in the same way as the downloads folder.
     */
    public static Path getSqlitePath() {
        Path sqlitePath = getNonRoamingPath().resolve("sqlite");
        try {
            Files.createDirectories(sqlitePath);
        } catch (IOException e) {
            System.out.println("Unable to create sqlite directory: " + e.getMessage());
        }
        return sqlitePath;
    }

    /**
     * Folder for trace output, created on each call in the same way.
     */
    public static Path getTracingPath() {
        Path tracingPath = getNonRoamingPath().resolve("traces");
        try {
            Files.createDirectories(tracingPath);
        } catch (IOException e) {
            System.out.println("Unable to create traces directory: " + e.getMessage());
        }
        return tracingPath;
    }

    /**
     * Folder for log files, created on each call; a failure is printed and the path is still
     * returned.
     */
    public static Path getLogPath() {
        Path logPath = getNonRoamingPath().resolve("logs");
        try {
            Files.createDirectories(logPath);
        } catch (IOException e) {
            System.out.println("Unable to create log directory: " + e.getMessage());
        }
        return logPath;
    }

    /**
     * Folder for Chromium storage, created on each call in the same way.
     */
    public static Path getLocalStoragePath() {
        Path localStoragePath = getNonRoamingPath().resolve("chromium");
        try {
            Files.createDirectories(localStoragePath);
        } catch (IOException e) {
            System.out.println("Unable to create chromium storage directory: " + e.getMessage());
        }
        return localStoragePath;
    }

    /**
     * Folder for app storage, created on each call in the same way.
     */
    public static Path getAppStoragePath() {
        Path appStoragePath = getNonRoamingPath().resolve("app-storage");
        try {
            Files.createDirectories(appStoragePath);
        } catch (IOException e) {
            System.out.println("Unable to create app storage directory: " + e.getMessage());
        }
        return appStoragePath;
    }

    /**
     * Folder for executables, created on each call in the same way.
     */
    public static Path getExecutableDirectory() {
        Path executablePath = getNonRoamingPath().resolve("executable");
        try {
            Files.createDirectories(executablePath);
        } catch (IOException e) {
            System.out.println("Unable to create executable directory: " + e.getMessage());
        }
        return executablePath;
    }

    /**
     * Folder for temporary files, created on each call in the same way.
     */
    public static Path getTempDirectory() {
        Path tempPath = getNonRoamingPath().resolve("temp");
        try {
            Files.createDirectories(tempPath);
        } catch (IOException e) {
            System.out.println("Unable to create temp directory: " + e.getMessage());
        }
        return tempPath;
    }

    /**
     * Only resolves the lock file's path and does not create the file; the base directory it sits
     * in is created by getNonRoamingPath.
     */
    public static Path getLockFile() {
        return getNonRoamingPath().resolve("instance.lock");
    }
}
