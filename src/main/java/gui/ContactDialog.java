/*
 * Shows a modal dialog with read-only contact text in a titled scroll pane. The constructor sets a
 * preferred size, builds the layout, packs, and only then fills the text. main does not build the
 * dialog itself; it queues a launcher object on the Swing event thread.
 */
package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class ContactDialog extends JDialog {

	private JScrollPane scrollPane;
	private JTextArea textArea;

	/** Creates new form Contact */
	public ContactDialog(Frame parent, boolean modal) {
		super(parent, true);
		// Set before pack so that pack sizes the dialog to 420 by 240 pixels.
		setPreferredSize(new Dimension(420, 240));
		this.scrollPane = new JScrollPane();
		this.textArea = new JTextArea();
		// Closing frees the dialog.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Contact");
		this.scrollPane.setBorder(BorderFactory.createTitledBorder(null, "Contact Us", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
		this.textArea.setColumns(20);
		// Non-editable, so the user can select and copy the text but not change it.
		this.textArea.setEditable(false);
		this.textArea.setFont(new Font("Arial", Font.PLAIN, 14));
		this.textArea.setRows(5);
		this.scrollPane.setViewportView(this.textArea);
		getContentPane().add(this.scrollPane, "Center");
		pack();
		textArea.setText("\n\n    Author: Dr. Alex Sample & Dr. Chris Example\n\n    EMail: alex.sample@mail.example ; chris.example@mail.example\n");

	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Swing components are meant to be created on the event dispatch thread, and invokeLater
		// queues the ContactDialogLauncher to run there.
		EventQueue.invokeLater(new ContactDialogLauncher());
	}
}
