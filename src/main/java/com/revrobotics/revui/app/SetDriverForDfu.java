/*
 * Installs a Windows USB driver for a device in DFU mode by running the wdi-simple tool with fixed
 * vendor and product IDs and options. setDriverForDfu is the entry point. On a non-Windows OS it
 * reports success without doing anything. Otherwise it builds the command with
 * createSetDriverProcess, waits for the process, logs its output and exit code, and returns true
 * only for exit code 0. With doAsAdmin, a temporary copy of the tool is launched through an
 * elevated PowerShell Start-Process, so the exit code seen is PowerShell's.
 */
package com.revrobotics.revui.app;

import com.revrobotics.executable.ExecutableFinder;
import com.revrobotics.revui.app.files.DirectoryManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.jspecify.annotations.NonNull;

public class SetDriverForDfu {

  private static final Logger logger = Logger.getLogger(SetDriverForDfu.class.getName());

  /**
   * Builds the full command line with the tool path as element 0; createSetDriverProcess drops
   * that element when it wraps the call in PowerShell.
   */
  private static List<String> getWdiSimpleArgs() {
    Path wdiSimplePath = ExecutableFinder.findExecutable("wdi-simple");
    return List.of(wdiSimplePath.toString(),
        "--vid", "0x0483",
        "--pid", "0xDF11",
        "--type", "0",
        "--silent",
        "--timeout", "120000",
        "-l", "0");
  }

  public static boolean setDriverForDfu(boolean doAsAdmin) {
    // Substring match on the lower-cased OS name, so any name containing "win" counts as Windows;
    // other systems return true so callers carry on.
    if (!System.getProperty("os.name").toLowerCase().contains("win")) {
      logger.info("Refusing to set Windows driver on " + System.getProperty("os.name"));
      return true;
    }
    Path wdiSimplePath = ExecutableFinder.findExecutable("wdi-simple");
    try {
      ProcessBuilder processBuilder = createSetDriverProcess(doAsAdmin, wdiSimplePath);
      Process process = processBuilder.start();
      logger.info(String.join(" ", processBuilder.command().toArray(new String[0])));
      // Blocks until the tool exits; stdout and stderr are read only after that.
      int result = process.waitFor();
      String resultText = new String(process.getInputStream().readAllBytes());
      String errorText = new String(process.getErrorStream().readAllBytes());
      logger.info("stdout:\n" + resultText);
      logger.info("stderr:\n" + errorText);
      logger.info("Result of wdi-simple: " + result);
      return result == 0;
    } catch (InterruptedException e) {
      // Restores the interrupt flag so callers can still see that the thread was interrupted.
      Thread.currentThread().interrupt();
      return false;
    } catch (IOException e) {
      logger.severe("Failed to set driver for DFU: " + e.getMessage());
      return false;
    }
  }

  private static @NonNull ProcessBuilder createSetDriverProcess(boolean doAsAdmin, Path wdiSimplePath) throws IOException {
    List<String> args = getWdiSimpleArgs();
    if (doAsAdmin) {  // If we need to run as admin
      // Run a temporary copy of the executable from the executable directory through an elevated PowerShell.
      Path dir = DirectoryManager.getExecutableDirectory();
      // The copy is created inside the executable directory, with a random name between the given
      // prefix and suffix.
      Path tempExe = Files.createTempFile(dir, "wdi-simple-", ".exe");
      Files.copy(wdiSimplePath, tempExe, StandardCopyOption.REPLACE_EXISTING);
      // The copy is removed only when the JVM exits, not when the tool finishes.
      tempExe.toFile().deleteOnExit();
      // Drops the tool path, because -FilePath already names the executable and only the options
      // belong in -ArgumentList.
      args = args.subList(1, args.size());
      // The options are joined into one space-separated string for the single-quoted -ArgumentList
      // value.
      String argsString = String.join(" ", args);
      // Single quotes inside a PowerShell single-quoted string are escaped by doubling them
      String quotedExe = tempExe.toString().replace("'", "''");
      args = new ArrayList<>(List.of("powershell.exe", "-command",
          "Start-Process -Wait -WindowStyle Hidden -FilePath '" + quotedExe + "' -Verb RunAs -ArgumentList '" + argsString + "'"));
    }
    return new ProcessBuilder(args);
  }

}
