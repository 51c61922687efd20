// Stand-in for the app-dirs library's AppDirs (not served by the registry): the per-user folders
// DirectoryManager asks for.
package ca.gosyer.appdirs;

import java.nio.file.Path;

public class AppDirs {
    private final String appName;
    private final String appAuthor;

    AppDirs(String appName, String appAuthor) {
        this.appName = appName;
        this.appAuthor = appAuthor;
    }

    /**
     * The per-user data folder of the app: XDG_DATA_HOME (or ~/.local/share) on Linux,
     * ~/Library/Application Support on macOS, and LOCALAPPDATA (APPDATA when roaming) on Windows.
     */
    public String getUserDataDir(boolean roaming) {
        String os = System.getProperty("os.name").toLowerCase();
        String home = System.getProperty("user.home");
        if (os.contains("win")) {
            String base = System.getenv(roaming ? "APPDATA" : "LOCALAPPDATA");
            return Path.of(base == null ? home : base, appAuthor, appName).toString();
        }
        if (os.contains("mac")) {
            return Path.of(home, "Library", "Application Support", appName).toString();
        }
        String xdg = System.getenv("XDG_DATA_HOME");
        return Path.of(xdg == null || xdg.isBlank() ? home + "/.local/share" : xdg, appName).toString();
    }
}
