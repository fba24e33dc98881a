/*
 * Shows a modal table of acknowledged contributors, read from a classpath text resource. The
 * constructor reads the resource line by line and splits each trimmed line on "|" into three
 * columns. It loads the resulting array into a sortable table inside a titled scroll pane. All of
 * this happens once, in the constructor, so the rows stay fixed for the life of the dialog.
 */
package gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class AcknowledgementDialog extends JDialog {

	/**
	 * Header labels; their count must match the three tokens taken from each resource line.
	 */
	private String[] columnNames = new String[]{"Name", "From", "Tool"};
	private String[][] rows;
	private JScrollPane scrollPane;
	private JTable table;

	/** Creates new form Acknowledgement */
	public AcknowledgementDialog(Frame parent, boolean modal) {
		super(parent, true);
		// Holds one trimmed string per resource line, in file order; its size sets the number of
		// table rows.
		LinkedList contributors = new LinkedList();
		try {
			InputStream is = AcknowledgementDialog.class.getResourceAsStream("/gui/Acknowledgement.txt");
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
			String line;
			while (bufferedReader.ready() == true) {
				line = bufferedReader.readLine();
				contributors.add(line.trim());
			}

			bufferedReader.close();
		} catch (IOException ex) {
			// On a read failure the error is logged, and the lines already read still become rows.
			Logger.getLogger(AcknowledgementDialog.class.getName()).log(Level.SEVERE, null, ex);
		}
		rows = new String[contributors.size()][3];
		int index = 0;
		for (Object ob : contributors) {
			String contributor = (String) ob;
			// Each line needs at least three non-empty "|"-separated fields, or nextToken throws
			// NoSuchElementException. "A|B|C" becomes the row {"A","B","C"}, and a fourth field is
			// ignored. StringTokenizer skips empty fields, so "A||C" yields only two tokens.
			StringTokenizer st = new StringTokenizer(contributor, "|");
			rows[index][0] = st.nextToken();
			rows[index][1] = st.nextToken();
			rows[index][2] = st.nextToken();
			index++;
		}
		this.scrollPane = new JScrollPane();
		this.table = new JTable();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle(" Acknowledgement");
		this.scrollPane.setBorder(BorderFactory.createTitledBorder(null, "Acknowledgement", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
		this.table.setModel(new DefaultTableModel(this.rows, this.columnNames));
		this.scrollPane.setViewportView(this.table);
		getContentPane().add(this.scrollPane, "Center");
		// pack lays out the table first, and the width hints below then adjust its columns.
		pack();
		this.table.getColumnModel().getColumn(1).setPreferredWidth(160);
		this.table.getColumnModel().getColumn(2).setPreferredWidth(40);
		// Lets the user sort rows by clicking a column header.
		this.table.setAutoCreateRowSorter(true);
	}
}
