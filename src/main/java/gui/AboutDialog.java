/*
 * Builds the About box, a modal dialog whose picture carries a two-by-three grid of buttons along
 * its bottom. Each button gets a relay listener that calls one of the static handlers here with
 * this dialog, so every handler reaches the dialog and its parent frame through its first
 * argument. Three handlers open further dialogs on that parent through AppContext.showWindow, one
 * starts the install4j launcher and the last disposes the dialog.
 */
package gui;

import com.install4j.api.launcher.ApplicationLauncher;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The about picture over six buttons: the home page, the acknowledgement, citation and contact
 * dialogs, the update check and close.
 */
public class AboutDialog extends JDialog {

    /**
     * Kept so the dialogs opened from the handlers are owned by this dialog's own owner rather
     * than by this dialog.
     */
    private Frame parent;
    private ImagePanel imagePanel = new ImagePanel("/gui/about.png");
    /**
     * Two rows of three with 6-pixel gaps; buttons fill it row by row in the order addButton is
     * called.
     */
    private JPanel buttonPanel = new JPanel(new GridLayout(2, 3, 6, 6));

    /**
     * The dialog is always modal; the modal argument and the last one are not read.
     */
    public AboutDialog(Frame parent, boolean modal, int page) {
        super(parent, true);
        this.parent = parent;
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle(" About");
        addButton("Homepage", new HomepageButtonRelay(this));
        addButton("Acknowledgement", new AcknowledgementButtonRelay(this));
        addButton("Citation", new CitationButtonRelay(this));
        addButton("Contact Us", new ContactButtonRelay(this));
        addButton("Check for update", new UpdateButtonRelay(this));
        addButton("Close", new CloseButtonRelay(this));
        // Not opaque, so the picture shows through the gaps between the buttons.
        buttonPanel.setOpaque(false);
        imagePanel.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(imagePanel, BorderLayout.CENTER);
        // Sizes the dialog to the picture and buttons; the caller still has to show it.
        pack();
    }

    private void addButton(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        buttonPanel.add(button);
    }

    static void homepageButtonActionPerformed(AboutDialog dialog, ActionEvent event) {
        KinaseTree.openBrowser("http://www.sample.example/");
    }

    static void acknowledgementButtonActionPerformed(AboutDialog dialog, ActionEvent event) {
        AppContext.showWindow(new AcknowledgementDialog(dialog.parent, true));
    }

    static void citationButtonActionPerformed(AboutDialog dialog, ActionEvent event) {
        AppContext.showWindow(new CitationDialog(dialog.parent, true, "/gui/gps2/citation.html"));
    }

    static void contactButtonActionPerformed(AboutDialog dialog, ActionEvent event) {
        AppContext.showWindow(new ContactDialog(dialog.parent, true));
    }

    static void updateButtonActionPerformed(AboutDialog dialog, ActionEvent event) {
        try {
            // Starts without waiting, since blocking is false; only an IOException from the launch
            // reaches the message below.
            ApplicationLauncher.launchApplication("166", null, false, null);
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showConfirmDialog(dialog, "Could not launch installer application.", "Error", JOptionPane.YES_NO_OPTION);
        }
    }

    static void closeButtonActionPerformed(AboutDialog dialog, ActionEvent event) {
        dialog.dispose();
    }
}
