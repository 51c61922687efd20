// Stand-in for the app-dirs library's builder function (not served by the registry).
package ca.gosyer.appdirs;

import java.util.function.Function;

public final class AppDirsKt {
    private AppDirsKt() {}

    public static AppDirs AppDirs(Function<AppDirsConfig, ?> block) {
        AppDirsConfig config = new AppDirsConfig();
        block.apply(config);
        return new AppDirs(config.appName, config.appAuthor);
    }
}
