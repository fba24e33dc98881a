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

public class ContactDialog extends JDialog {

	private JScrollPane scrollPane;
	private JTextArea textArea;

	/** Creates new form Contact */
	public ContactDialog(Frame parent, boolean modal) {
		// The dialog is always modal; the modal argument is not read.
		super(parent, true);
		setPreferredSize(new Dimension(420, 240));
		this.scrollPane = new JScrollPane();
		this.textArea = new JTextArea();
		// 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing frees the dialog.
		setDefaultCloseOperation(2);
		setTitle("Contact");
		// Justification 2 centers the title, position 0 is the default position, and font style 1
		// is bold.
		this.scrollPane.setBorder(BorderFactory.createTitledBorder(null, "Contact Us", 2, 0, new Font("Arial", 1, 14), new Color(0, 0, 0)));
		this.textArea.setColumns(20);
		this.textArea.setEditable(false);
		this.textArea.setFont(new Font("Arial", 0, 14));
		this.textArea.setRows(5);
		this.scrollPane.setViewportView(this.textArea);
		getContentPane().add(this.scrollPane, "Center");
		pack();
		// The size comes from the fixed preferred size of 420x240, so this text does not change
		// the packed size.
		textArea.setText("\n\n    Author: Dr. Alex Sample & Dr. Chris Example\n\n    EMail: alex.sample@mail.example ; chris.example@mail.example\n");

	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		EventQueue.invokeLater(new ContactDialogLauncher());
	}
}
