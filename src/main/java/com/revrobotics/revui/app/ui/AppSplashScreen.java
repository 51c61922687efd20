/*
 * Shows a borderless, transparent, always-on-top window painted with a bundled image that can be
 * dragged with the mouse, and adds an indeterminate progress bar two seconds after it appears. All
 * state is static: one frame is held in splash, and the press point of the current drag is held in
 * mouseDownCompCoords. closeSplashScreen disposes the frame and clears the reference, and the
 * delayed progress-bar callback checks that reference before it does anything. If the image
 * resource is not found, the frame is created but never shown and no timer is started.
 */
package com.revrobotics.revui.app.ui;

import com.formdev.flatlaf.FlatDarculaLaf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

@SuppressWarnings("serial")
public class AppSplashScreen {
    /**
     * Null until showSplashScreen runs and again after closeSplashScreen, which is the state the
     * timer callback tests.
     */
    private static JFrame splash;
    /**
     * Non-null only between a mouse press and its release on the background panel.
     */
    private static Point mouseDownCompCoords = null;

    private static JPanel createBackground() {
        ImageIcon backgroundImage = loadSplashImage();
        if (backgroundImage == null)
            return null;

        //custom JPanel to draw image
        JPanel content = new JPanel() {
            @Override protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                int w = getWidth();
                int h = getHeight();
                // The image is stretched to the panel's current size, which matches the image's
                // own size because of the setSize calls here and in showSplashScreen.
                g.drawImage(backgroundImage.getImage(), 0, 0, w, h, null);
            }
        };
        // The panel is sized explicitly because showSplashScreen copies this size onto the frame.
        content.setSize(backgroundImage.getIconWidth(), backgroundImage.getIconHeight());
        content.setBackground(new Color(0, 0, 0, 0));
        content.setLayout(new BorderLayout());
        addDragListeners(content);
        return content;
    }

    private static void addDragListeners(JPanel panel) {
        panel.addMouseListener(new MouseAdapter() {
            @Override public void mousePressed(MouseEvent e) {
                // The press point is relative to the panel, and the panel fills the frame, so this
                // is the cursor's offset from the frame's top-left corner.
                mouseDownCompCoords = e.getPoint();
            }

            @Override public void mouseReleased(MouseEvent e) {
                mouseDownCompCoords = null;
            }
        });

        panel.addMouseMotionListener(new MouseMotionAdapter() {
            @Override public void mouseDragged(MouseEvent e) {
                if (mouseDownCompCoords != null) {
                    Point currCoords = e.getLocationOnScreen();
                    // Keeps the pressed point under the cursor, for example a press at (40,10)
                    // with the cursor at screen (500,300) places the frame at (460,290).
                    splash.setLocation(currCoords.x - mouseDownCompCoords.x, currCoords.y - mouseDownCompCoords.y);
                }
            }
        });
    }

    private static JPanel createProgressBar() {
        // Uses the frame's height, so this must run after the frame has been sized.
        int splashHeight = splash.getHeight();

        JPanel content = new JPanel(new GridBagLayout());
        content.setOpaque(false);

        JProgressBar progressBar = new JProgressBar();
        progressBar.setIndeterminate(true);
        progressBar.setPreferredSize(new Dimension(300, 18));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.SOUTH;
        // The bottom inset of a quarter of the height lifts the bar, for example a 400-pixel
        // splash leaves a 100-pixel gap below it.
        gbc.insets = new Insets(0, 0, splashHeight / 4, 0);
        content.add(progressBar, gbc);

        return content;
    }

    public static void showSplashScreen() {
        // The look and feel is set before any component is created, so the frame and progress bar
        // pick it up.
        enableFlatLookAndFeel();

        //setup frame
        splash = new JFrame();
        splash.setUndecorated(true);
        splash.setBackground(new Color(0, 0, 0, 0));
        splash.setAlwaysOnTop(true);
        splash.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        //build content panel
        JPanel background = createBackground();
        // Without an image the method returns before showing anything, and splash keeps pointing
        // at the unshown frame.
        if (background == null) return;
        splash.setContentPane(background);
        splash.setSize(background.getSize());
        // Passing null centres the frame on the screen.
        splash.setLocationRelativeTo(null);
        splash.setVisible(true);

        //force to front
        EventQueue.invokeLater(() -> {
            splash.toFront();
            splash.requestFocus();
        });

        // shows progress bar after 2 seconds
        Timer timer = new Timer(2000, e -> showLoadingAnimation());
        timer.setRepeats(false);
        timer.start();
    }

    public static void closeSplashScreen() {
        if (splash != null) {
            splash.dispose();
            // Clearing the field makes later calls here do nothing and stops the pending timer
            // callback from adding the bar.
            splash = null;
        }
    }

    private static ImageIcon loadSplashImage() {
        URL imageURL = AppSplashScreen.class.getClassLoader().getResource("Splash_Screen.png");
        if (imageURL == null) return null;
        return new ImageIcon(imageURL);
    }

    private static void showLoadingAnimation() {
        // The splash may already be closed when the timer fires.
        if (splash == null) return;
        JPanel progress = createProgressBar();
        // The content pane is the BorderLayout background panel, so the bar goes along the bottom,
        // and validate lays it out at once.
        splash.getContentPane().add(progress, BorderLayout.SOUTH);
        splash.validate();
    }

    private static void enableFlatLookAndFeel() {
        try {
            UIManager.setLookAndFeel(new FlatDarculaLaf());
        } catch (UnsupportedLookAndFeelException e) {
            throw new RuntimeException(e);
        }
    }
}
