/*
 * Serves the app's settings over HTTP under /v1/settings and keeps them in settings.properties in
 * the app storage directory. Every read reloads the file through getSettings, which first creates
 * it empty if it is missing. writeProperty loads all keys, sets one and rewrites the whole file,
 * so other keys survive. The theme is stored by enum name, and setting it also switches the window
 * icon.
 */
package com.revrobotics.revui.app;

import com.revrobotics.canbridge.slcan.SLCanContext;
import com.revrobotics.revui.app.exceptions.InvalidModeException;
import com.revrobotics.revui.app.files.DirectoryManager;
import com.revrobotics.revui.app.ui.Window;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/settings")
public class SettingsController {

  @PostMapping("/tracing")
  public static void setTracingEnabled(boolean enabled) {
    // Forwarded straight to the CAN context; nothing is written to the settings file.
    SLCanContext.setTracingEnabled(enabled);
  }

  @PostMapping("/theme")
  public void setTheme(Theme theme) {
    // A missing or unbound theme is rejected before anything is written.
    if(theme == null) throw new InvalidModeException();
    writeProperty("theme", theme.name());
    // Every theme other than DARK, including DEFAULT, selects the light icon.
    Window.getInstance().setIcon(theme == Theme.DARK ? Window.IconType.DARK : Window.IconType.LIGHT);
  }

  @GetMapping("/theme")
  public Theme getThemeEndpoint(){
    String themeString = getSettings().getProperty("theme");
    if(themeString == null) {
      // When no theme has been stored, this endpoint reports DEFAULT while getTheme reports LIGHT.
      return Theme.DEFAULT;
    }
    // valueOf throws IllegalArgumentException if the stored name matches no constant.
    return Theme.valueOf(themeString);
  }

  private static Path getSettingsFilePath(){
    return DirectoryManager.getAppStoragePath().resolve("settings.properties");
  }

  private static Properties getSettings(){
    Path settingsFile = getSettingsFilePath();
    try {
      // Create the settings file if it doesn't exist
      if (!Files.exists(settingsFile)) Files.createFile(settingsFile);
      Properties settings = new Properties();
      // A missing file is first created empty so load sees no keys.
      try (var in = Files.newInputStream(settingsFile)) {
        settings.load(in);
      }
      return settings;
    } catch (IOException e) {
      // I/O failures are rethrown unchecked, so callers see a RuntimeException.
      throw new RuntimeException(e);
    }
  }

  public static void writeProperty(String key, String value){
    Properties existing = getSettings();
    existing.put(key,value);
    // Opening the writer truncates the file, and store then writes every key back under the header
    // comment.
    try (var writer = Files.newBufferedWriter(getSettingsFilePath())) {
      existing.store(writer,"REVUI Settings");
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public static Theme getTheme(){
    String themeString = getSettings().getProperty("theme");
    if(themeString == null){
      return Theme.LIGHT;
    }
    return Theme.valueOf(themeString);
  }

  public enum Theme {
    LIGHT,
    DARK,
    DEFAULT;
  }

}
