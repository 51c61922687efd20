package com.revrobotics.revui.app;

import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JOptionPane;

public class MacMoveDialog {

    /**
     * Determines whether the application is currently running from the Applications folder.
     *
     * This checks the application's resolved file path to see if it is located inside the
     * macOS system-wide "/Applications" directory. If the path cannot be resolved, the method
     * safely returns {@code false}.
     *
     */
    private static boolean isInApplicationsFolder() {
        try {
            Path path = Paths.get(MacMoveDialog.class.getProtectionDomain()
                    .getCodeSource().getLocation().toURI()).toRealPath();

            // The trailing slash keeps a sibling such as "/ApplicationsOld" from matching; the
            // real path resolves symlinks first.
            return path.toString().startsWith("/Applications/");
        } catch (Exception e) {
            // Any failure, including a missing code source or a bad URI, is treated as not
            // installed, so the move is offered.
            return false;
        }
    }

    private static boolean isPackaged() {
        // Packaging is inferred only from the "app.dir" property being set.
        return getAppBundlePath() != null;
    }

    /**
     * Checks whether the application should prompt the user to move itself into the
     * Applications folder and shows the dialog if needed. The dialog only appears
     * on macOS in packaged builds where the application is not already installed
     * in /Applications.
     */
    public static void checkAndOfferMoveToApplications() {
        // Checks run cheapest first; the Applications check only matters on a packaged macOS
        // build.
        if (!isMac()) return;
        if (!isPackaged()) return;
        if (isInApplicationsFolder()) return;

        int choice = JOptionPane.showOptionDialog(
                null,
                "This app works best when installed in the Applications folder.\n\n" +
                        "Would you like to move it there now?",
                "Move to Applications?",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.INFORMATION_MESSAGE,
                null,
                new String[]{"Move to Applications", "Cancel"},
                "Move to Applications"
        );

        // OK_OPTION and YES_OPTION share the value 0, which is the index of the first custom
        // button, "Move to Applications".
        if (choice == JOptionPane.OK_OPTION) {
            moveToApplicationsAndRelaunch();
        }
    }

    /**
     * Checks whether the current OS is mac.
     */
    private static boolean isMac() {
        return System.getProperty("os.name")
                .toLowerCase()
                .contains("mac");
    }

    /**
     * Copies the current .app bundle into the /Applications directory using an
     * AppleScript-run Finder operation. After the Finder copy completes, the newly
     * installed application is launched and the current process exits.
     */
    private static void moveToApplicationsAndRelaunch() {
        try {
            // Use AppleScript to have Finder duplicate the app to /Applications.
            Path appPath = Paths.get(getAppBundlePath()).resolve("..").resolve("..").toAbsolutePath();
            // Escape the path for use inside an AppleScript string literal.
            String escapedPath = appPath.toString().replace("\\", "\\\\").replace("\"", "\\\"");
            String script = "tell application \"Finder\"\n" +
                    "  set appPath to (POSIX file \"" + escapedPath + "\") as alias\n" +
                    "  set destPath to (POSIX file \"/Applications\") as alias\n" +
                    "  duplicate appPath to destPath with replacing\n" +
                    "  set appName to name of (info for appPath)\n" +
                    "end tell\n" +
                    // Short delay before opening the copied app.
                    "delay 0.5\n" +
                    "do shell script \"open \" & quoted form of (\"/Applications/\" & appName)";

            Process process = new ProcessBuilder("osascript", "-e", script).start();
            // Waits for Finder to finish copying and the new copy to launch before this process
            // exits; a failed script counts as a failure.
            if (process.waitFor() != 0) {
                throw new IllegalStateException("osascript exited with " + process.exitValue());
            }

            // Only reached without an exception; on failure the stack trace is printed and the
            // current app keeps running.
            System.exit(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the application's .app bundle path by using the "app.dir"
     * system property. If the property is null, the method indicates that
     * the application is running unpackaged.
     */
    private static String getAppBundlePath() {
        return System.getProperty("app.dir");
    }
}
