package com.revrobotics.revui.app.ui;

import com.revrobotics.revui.app.SettingsController;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The main window of the desktop program: shows where the local server answers. Headless, it
 * creates no AWT component, so the settings endpoints can still call it.
 */
public class Window {
    public enum IconType {
        LIGHT,
        DARK
    }

    private static final String TITLE = "REV Hardware Client 2";
    /**
     * Created eagerly when the class loads; no AWT component exists until start runs.
     */
    private static final Window INSTANCE = new Window();

    /**
     * Written and read only on the event thread, through start and applyIcon.
     */
    private JFrame frame;

    private Window() {}

    public static Window getInstance() {
        return INSTANCE;
    }

    /**
     * Closes the splash screen and shows the window for the server on the given port.
     */
    public void start(int port) {
        EventQueue.invokeLater(() -> {
            // The splash is closed before the headless check, so a pending splash is disposed in
            // every case.
            AppSplashScreen.closeSplashScreen();
            if (GraphicsEnvironment.isHeadless()) return;

            frame = new JFrame(TITLE);
            // Closing the window ends the whole JVM, including the server.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            JLabel label = new JLabel(TITLE + " is running at http://localhost:" + port + "/", SwingConstants.CENTER);
            frame.getContentPane().add(label, BorderLayout.CENTER);
            frame.setSize(640, 400);
            frame.setLocationRelativeTo(null);
            // This runs after frame is assigned, since applyIcon ignores calls while frame is
            // null.
            applyIcon(SettingsController.getTheme() == SettingsController.Theme.DARK ? IconType.DARK : IconType.LIGHT);
            frame.setVisible(true);
        });
    }

    /**
     * Swaps the window's icon; does nothing until the window is shown.
     */
    public void setIcon(IconType iconType) {
        EventQueue.invokeLater(() -> applyIcon(iconType));
    }

    private void applyIcon(IconType iconType) {
        if (frame == null) return;
        String name = iconType == IconType.DARK ? "icon_dark.png" : "icon_light.png";
        URL iconURL = Window.class.getClassLoader().getResource(name);
        if (iconURL != null) {
            frame.setIconImage(new ImageIcon(iconURL).getImage());
        }
    }
}
