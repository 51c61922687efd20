package com.revrobotics.executable;

import com.revrobotics.revui.app.files.DirectoryManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Finds the helper programs the app runs: the executable directory first, then PATH.
 */
public class ExecutableFinder {
    /**
     * @param name the program's name, without ".exe"
     * @return the path of the program
     * @throws IllegalStateException if the program is in neither place
     */
    public static Path findExecutable(String name) {
        // On Windows the ".exe" suffix is appended, so callers pass the bare name on every
        // platform. "win" may appear anywhere in the lowercased OS name.
        String fileName = System.getProperty("os.name").toLowerCase().contains("win") ? name + ".exe" : name;
        Path local = DirectoryManager.getExecutableDirectory().resolve(fileName);
        if (Files.isExecutable(local)) {
            return local;
        }
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                // Empty PATH entries are skipped, so they never resolve the name against the
                // working directory.
                if (dir.isEmpty()) continue;
                Path candidate = Path.of(dir, fileName);
                if (Files.isExecutable(candidate)) {
                    return candidate;
                }
            }
        }
        // Reached when PATH is unset or when no entry holds an executable file of that name.
        throw new IllegalStateException(name + " was not found in " + DirectoryManager.getExecutableDirectory() + " or on PATH");
    }
}
