/*
 * Renders each table cell as HTML inside a new one-cell JTable, either bolding a value that starts
 * with a space or coloring one fixed character position red.
 */
package gui;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class HighlightedCellRenderer extends DefaultTableCellRenderer {

    public HighlightedCellRenderer(int index) {
        this.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {

        String sequence = String.valueOf(obj);

        StringBuffer strBuf = new StringBuffer("<html>");

        // An empty value yields just "<html></html>"; a leading space is dropped and the rest is
        // bolded whole, with no red character.
        if(!sequence.equals("")) {
            if (sequence.charAt(0) == ' ') {
                strBuf.append("<Strong>" + sequence.substring(1) + "</Strong>");
            } else {
                for (int i = 0; i < sequence.length(); i++) {
                    // highlightIndex is zero-based, so for "ACDEFGHIK" the eighth character 'I'
                    // turns red; values shorter than eight characters show no red.
                    if (i == this.highlightIndex) {
                        strBuf.append("<font color='red'>" + sequence.charAt(i) + "</font>");
                    } else {
                        strBuf.append(sequence.charAt(i));
                    }
                }
            }
        }

        strBuf.append("</html>");

        JTable table2 = new JTable(1, 1);

        table2.setDefaultRenderer(Object.class, new CenteredCellRenderer());
        table2.setFont(new Font("Courier New", Font.PLAIN, 14));
        table2.setValueAt(strBuf.toString(), 0, 0);

        // Background and grid take the host table's selection or normal color, so the inner grid
        // lines blend into the cell.
        if (isSelected) {
            table2.setBackground(table.getSelectionBackground());
            table2.setGridColor(table.getSelectionBackground());
        } else {
            table2.setBackground(table.getBackground());
            table2.setGridColor(table.getBackground());
        }

        table2.setRowHeight(table.getRowHeight());

        return table2;
    }

    private int highlightIndex = 7;
}
