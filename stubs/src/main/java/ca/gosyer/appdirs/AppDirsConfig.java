// Stand-in for the app-dirs library's configuration (not served by the registry).
package ca.gosyer.appdirs;

public class AppDirsConfig {
    String appName = "";
    String appAuthor = "";

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppAuthor(String appAuthor) {
        this.appAuthor = appAuthor;
    }
}
