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

    private Frame parent;
    private ImagePanel imagePanel = new ImagePanel("/gui/about.png");
    private JPanel buttonPanel = new JPanel(new GridLayout(2, 3, 6, 6));

    /**
     * The dialog is always modal; the modal argument and the last one are not read.
     */
    public AboutDialog(Frame parent, boolean modal, int page) {
        super(parent, true);
        this.parent = parent;
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle(" About");
        addButton("Homepage", new RelayActionListener300(this));
        addButton("Acknowledgement", new RelayActionListener400(this));
        addButton("Citation", new RelayActionListener500(this));
        addButton("Contact Us", new RelayActionListener600(this));
        addButton("Check for update", new RelayActionListener700(this));
        addButton("Close", new RelayActionListener800(this));
        buttonPanel.setOpaque(false);
        imagePanel.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(imagePanel, BorderLayout.CENTER);
        pack();
    }

    private void addButton(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        buttonPanel.add(button);
    }

    static void access$300(AboutDialog dialog, ActionEvent event) {
        KinaseTree.openBrowser("http://www.sample.example/");
    }

    static void access$400(AboutDialog dialog, ActionEvent event) {
        AppContext.showWindow(new AcknowledgementDialog(dialog.parent, true));
    }

    static void access$500(AboutDialog dialog, ActionEvent event) {
        AppContext.showWindow(new CitationDialog(dialog.parent, true, "/gui/gps2/citation.html"));
    }

    static void access$600(AboutDialog dialog, ActionEvent event) {
        AppContext.showWindow(new ContactDialog(dialog.parent, true));
    }

    static void access$700(AboutDialog dialog, ActionEvent event) {
        try {
            ApplicationLauncher.launchApplication("166", null, false, null);
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showConfirmDialog(dialog, "Could not launch installer application.", "Error", JOptionPane.YES_NO_OPTION);
        }
    }

    static void access$800(AboutDialog dialog, ActionEvent event) {
        dialog.dispose();
    }
}
