package com.revrobotics.revui.server;

public final class BuildConfig {
  private BuildConfig() {}

  public static final String APP_VERSION = "\"0.5.0\"";
  public static final long BUILD_TIME = 1767395332313L; // epoch ms
}
