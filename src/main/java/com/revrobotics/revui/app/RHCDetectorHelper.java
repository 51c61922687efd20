package com.revrobotics.revui.app;

import com.revrobotics.revui.app.files.DirectoryManager;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.StandardOpenOption;

/**
 * Single-instance guard: an exclusive lock on a shared lock file marks a running copy.
 */
public class RHCDetectorHelper {
    /**
     * Static so the channel and lock stay reachable for the process's life, since closing the
     * channel would release the lock.
     */
    private static FileChannel fileChannel;
    private static FileLock fileLock;

    static boolean detectIfOtherInstancesRunning() {
        var lockFile = DirectoryManager.getLockFile();
        try {
            fileChannel = FileChannel.open(lockFile, StandardOpenOption.CREATE, StandardOpenOption.READ, StandardOpenOption.WRITE);
            fileLock = fileChannel.tryLock();
            // Null means another process already holds the lock.
            if (fileLock == null) {
                return true;
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }
}
