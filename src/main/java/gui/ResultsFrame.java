/*
 * Opens a window showing a local file in an editor pane, loaded through a "file:" URL built from
 * the file name. The frame is sized and packed first and loaded afterwards. A load failure is
 * logged and leaves the pane empty.
 */
package gui;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class ResultsFrame extends JFrame {

	private JEditorPane editorPane;
	private JScrollPane scrollPane;

	public ResultsFrame(String title, String fileName) {
		try {
			setPreferredSize(new Dimension(800, 600));
			scrollPane = new JScrollPane();
			editorPane = new JEditorPane();
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			setTitle(" Prediction Results");
			setIconImage(AppContext.iconImage);
			scrollPane.setViewportView(editorPane);
			getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);
			pack();
			// Replaces the generic title set above with the caller's title and the file name.
			this.setTitle(title + " - " + fileName);
			// The name is put after "file:" unchanged. A malformed URL, or a file setPage cannot
			// read, raises an IOException that is caught below.
			URL url = new URL("file:" + fileName);
			editorPane.setPage(url);
		} catch (IOException ex) {
			Logger.getLogger(ResultsFrame.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
}
