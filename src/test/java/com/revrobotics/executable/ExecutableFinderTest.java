/*
 * Checks the search order of ExecutableFinder.findExecutable. With no sh in the program's
 * executable directory, the name resolves to an executable found elsewhere. A file placed in that
 * directory wins, and a name found nowhere throws IllegalStateException.
 */
package com.revrobotics.executable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.revrobotics.revui.app.files.DirectoryManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.jupiter.api.Test;

class ExecutableFinderTest {

    @Test
    void looksInTheExecutableDirectoryFirstThenOnPath() throws Exception {
        Path local = DirectoryManager.getExecutableDirectory().resolve("sh");
        // Removes any copy left from an earlier test, so the first lookup cannot be answered from
        // the executable directory.
        Files.deleteIfExists(local);
        Path onPath = ExecutableFinder.findExecutable("sh");
        assertTrue(Files.isExecutable(onPath));
        assertFalse(onPath.startsWith(DirectoryManager.getExecutableDirectory()));

        // The rwxr-xr-x permission makes the empty file count as executable. createFile with a
        // POSIX attribute throws UnsupportedOperationException on a file system without POSIX
        // permissions.
        Files.createFile(local, PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwxr-xr-x")));
        try {
            assertEquals(local, ExecutableFinder.findExecutable("sh"));
        } finally {
            // Deleted in finally, so a failed assertion does not leave this file to shadow sh in
            // later tests.
            Files.delete(local);
        }
        assertThrows(IllegalStateException.class, () -> ExecutableFinder.findExecutable("no-such-program-here"));
    }
}
