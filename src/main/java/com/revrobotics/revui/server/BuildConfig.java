package com.revrobotics.revui.server;

public final class BuildConfig {
    public static final String APP_VERSION = "\"1.0.7\"";
    public static final long BUILD_TIME = 1771448194719L;

    private BuildConfig() {}
}
