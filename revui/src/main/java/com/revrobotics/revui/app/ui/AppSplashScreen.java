/*
 * Shows a borderless, transparent splash window that draws a bundled image stretched to the
 * window. About two seconds later an indeterminate progress bar is added along its bottom edge,
 * unless `closeSplashScreen` has already disposed the window. All methods share the static
 * `splash` window, and `createProgressBar` reads its height, so the window must be sized before
 * the timer fires. The look and feel is set before any component is created.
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
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class AppSplashScreen
{
    /**
     * The current splash window, or null before `showSplashScreen` runs and after
     * `closeSplashScreen`.
     */
    private static JWindow splash;

    /**
     * Returns null when the image resource is missing, which makes `showSplashScreen` stop before
     * showing anything.
     */
    private static JPanel createBackground()
    {
        ImageIcon backgroundImage = loadSplashImage();
        if (backgroundImage == null)
        {
            return null;
        }

        JPanel content = new JPanel()
        {
            @Override
            protected void paintComponent(Graphics g)
            {
                super.paintComponent(g);

                int w = getWidth();
                int h = getHeight();
                // Stretches the image to the panel's current size rather than drawing it at its
                // natural size.
                g.drawImage(backgroundImage.getImage(), 0, 0, w, h, null);
            }
        };
        // The panel takes the image's natural size, which `showSplashScreen` then copies to the
        // window.
        content.setSize(backgroundImage.getIconWidth(), backgroundImage.getIconHeight());

        // A fully transparent background (alpha 0) lets transparent pixels of the image show
        // through the window.
        content.setBackground(new Color(0, 0, 0, 0));

        // Start with empty layout — animation added later
        content.setLayout(new BorderLayout());

        return content;
    }

    private static JPanel createProgressBar() {

        // Depends on the window already being sized from the image.
        int splashHeight = splash.getHeight();

        JPanel content = new JPanel(new GridBagLayout());
        content.setOpaque( false );

        // --- Progress bar ---
        JProgressBar progressBar = new JProgressBar();
        progressBar.setIndeterminate( true );
        progressBar.setPreferredSize( new Dimension(300, 18) );

        // --- Bottom panel (GridBagLayout for centering) ---
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.SOUTH;
        // The bottom inset is a quarter of the window height; for a 400-pixel splash the bar sits
        // 100 pixels above the bottom edge.
        gbc.insets = new Insets(0, 0, splashHeight / 4, 0);
        content.add(progressBar, gbc);

        return content;
    }

    public static void showSplashScreen()
    {
        // Done first so that every component created below uses the dark look and feel.
        enableFlatLookAndFeel();
        splash = new JWindow();
        splash.setBackground(new Color(0, 0, 0, 0));

        // --- Create content ---
        JPanel background = createBackground();
        if (background == null)
        {
            // The window is created but never shown here, and `splash` stays non-null until
            // `closeSplashScreen` disposes it.
            return;
        }
        splash.setContentPane(background);
        splash.setSize(background.getSize());

        // --- Center & show ---
        splash.setLocationRelativeTo(null);
        splash.setVisible(true);
        // Deferred to the event queue so that it runs after the show request has been processed.
        EventQueue.invokeLater(() -> splash.toFront());

        // The timer fires once, on the event dispatch thread, after 2000 ms.
        Timer timer = new Timer(2000, event -> showLoadingAnimation());
        timer.setRepeats(false);
        timer.start();
    }

    public static void closeSplashScreen()
    {
        if (splash != null) {
            splash.dispose();
            // Clearing the field makes a pending `showLoadingAnimation` call return without doing
            // anything.
            splash = null;
        }
    }

    private static ImageIcon loadSplashImage()
    {
        // Looked up at the classpath root through the class loader.
        URL imageURL = AppSplashScreen.class.getClassLoader()
                .getResource("Splash_Screen.png");

        if (imageURL == null)
        {
            return null;
        }

        return new ImageIcon(imageURL);
    }

    private static void showLoadingAnimation()
    {
        // The splash may already have been closed before the timer fired
        if (splash == null)
        {
            return;
        }
        JPanel progress = createProgressBar();
        // The content pane is the `BorderLayout` panel from `createBackground`, so the bar fills
        // its south slot.
        splash.getContentPane().add(progress, BorderLayout.SOUTH);
        // Needed so that the child added after the window became visible is laid out.
        splash.validate();
    }

    private static void enableFlatLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(new FlatDarculaLaf());
        } catch (UnsupportedLookAndFeelException e)
        {
            // Turns the checked exception into an unchecked one, which propagates out of
            // `showSplashScreen`.
            throw new RuntimeException(e);
        }
    }
}
