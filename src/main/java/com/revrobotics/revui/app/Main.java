/*
 * Starts the desktop app. main first offers the macOS move dialog, then exits with code 1 if
 * another instance holds the lock file, sets the log and database paths, and hands the arguments
 * to picocli, which fills the option fields and calls run. run chooses headless mode from the two
 * flags, loads the REV backend and starts Spring. Once the app is ready, a listener either opens
 * the UI window on the server's port or opens the Swagger page in a browser.
 */
package com.revrobotics.revui.app;

import com.revrobotics.jni.REVLibJNI;
import com.revrobotics.revlib.support.DriverSetup;
import com.revrobotics.revlib.support.RevLibBridge;
import com.revrobotics.revui.app.ui.AppSplashScreen;
import com.revrobotics.revui.app.ui.Window;
import com.revrobotics.util.StatusLogger;

import java.awt.Desktop;
import java.awt.SplashScreen;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;

import picocli.CommandLine;

public class Main implements Runnable {
    /**
     * True opens the app window. With neither this flag nor --show-swagger set, the process runs
     * headless.
     */
    @CommandLine.Option(names = "--show-ui", description = "Whether to run headless", defaultValue = "false")
    boolean showUi;

    @CommandLine.Option(names = "--show-swagger", description = "Whether to open swagger", defaultValue = "false")
    boolean showSwagger;

    String[] args;


    SplashScreen splash;

    Main(String[] args) {
        this.args = args;
    }

    public static void main(String[] args) {
        // Check if we should offer to move to Applications
        MacMoveDialog.checkAndOfferMoveToApplications();
    
        // Let JNA extract its bundled native library.
        System.setProperty("jna.nounpack", "false");

        // Runs before the log and database paths are set and before Spring starts, so a second
        // copy exits without touching either of them.
        if (RHCDetectorHelper.detectIfOtherInstancesRunning()) {
            System.err.println("Multiple RHC instances running!");

            var frame = new JDialog();
            frame.toFront();
            JOptionPane.showMessageDialog(frame, "Multiple RHC instances detected. Please open the running one.");
            frame.dispose();

            System.exit(1);
        }
        System.setProperty("jna.debug_load", "true");

        // Both paths must be set before run starts Spring, so that configuration read at startup
        // sees them.
        LogPathInitializer.init();
        SqlitePathInitializer.init();

        var cmd = new CommandLine(new Main(args));
        cmd.execute(args);
    }

    private void showSplashScreen() {
        AppSplashScreen.showSplashScreen();
    }

    @Override
    public void run() {
        var app = new SpringApplication(REVUIApplication.class);

        // Headless is true only when both flags are false, and it is set before the splash screen
        // or any other AWT use.
        System.setProperty("java.awt.headless", String.valueOf(!showUi && !showSwagger));

        if (showUi || showSwagger) {
            showSplashScreen();
        }

        initRevLib();
        // Fires after the context is ready and the web server is listening, so local.server.port
        // holds the real bound port.
        app.addListeners((ApplicationListener<ApplicationReadyEvent>) event -> {
            var environment = event.getApplicationContext().getEnvironment();

            var portStr = environment.getProperty("local.server.port");
            // Falls back to 8080 only when the property is absent.
            int port = portStr == null ? 8080 : Integer.parseInt(portStr);

            if (showUi) {
                var window = Window.getInstance();
                window.start(port);
            } else if (showSwagger) {
                AppSplashScreen.closeSplashScreen();
                String contextPath = environment.getProperty("server.servlet.context-path", "");
                // Example: port 8080 with an empty context path gives localhost, port 8080, path
                // /swagger-ui/index.html.
                String url = "http://localhost:" + port + contextPath + "/swagger-ui/index.html";
                try {
                    // Without desktop support the browser is not opened and no error is raised.
                    if (Desktop.isDesktopSupported()) {
                        Desktop.getDesktop().browse(new URI(url));
                    }
                } catch (IOException | URISyntaxException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        app.run(args);
    }

    /**
     * Called before app.run, so the backend driver and native bridge are loaded before any Spring
     * bean can use them. CAN defaults are set to one retry and a 10 ms timeout.
     */
    private static void initRevLib() {
        System.setProperty("com.revrobotics.no-jni", "true");
        DriverSetup.setupBackendDriver();

        RevLibBridge.load();
        RevLibBridge.INSTANCE.disableStartupSideEffects();

        StatusLogger.disableAutoLogging();

        REVLibJNI.c_REVLib_SetBaseDefaultCanRetries(1);
        REVLibJNI.c_REVLib_SetBaseDefaultCanTimeoutMs(10);

    }
}
