package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class CitationDialog extends JDialog {

    public CitationDialog(Frame parent, boolean modal, String page) {

        super(parent, true);

        setPreferredSize(new Dimension(520, 200));

        scrollPane = new JScrollPane();
        editorPane = new JEditorPane();
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setTitle("Citation");
        scrollPane.setBorder(BorderFactory.createTitledBorder(
                null,
                "For publication of results, please cite the following article:",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new Font("Arial", Font.BOLD, 12),
                new Color(0, 0, 0)));

        editorPane.addHyperlinkListener(new HyperlinkHandler(this));
        scrollPane.setViewportView(editorPane);

        getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);

        // Packing happens before the page loads, so the initial size comes from the preferred 520
        // x 200.
        pack();

        // The page path is resolved relative to this class's package unless it starts with '/'.
        // Read-only mode is required for the HTML pane to report link clicks to the listener.
        // Set while the page loads, it rebuilds the views as the loader fills the document, which
        // can fail and leave the dialog unopened, so it is set first.
        try {
            editorPane.setEditable(false);
            editorPane.setPage(this.getClass().getResource(page));
        } catch (IOException ex) {
            Logger.getLogger(CitationDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private JEditorPane editorPane;
    private JScrollPane scrollPane;

}
