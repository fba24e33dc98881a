/*
 * Paints the row-header labels of the performance table. Each header row is matched to the data
 * table it was given, and a label is shaded when its data row is selected.
 */
package gui.gps2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

final class ThresholdHeaderRenderer extends JLabel implements TableCellRenderer {
    private JTable table;
    private PerformanceDialog dialog;

    public ThresholdHeaderRenderer(PerformanceDialog performanceDialog, JTable jTable) {
        this.dialog = performanceDialog;
        this.table = jTable;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        ((DefaultTableModel)table.getModel()).setRowCount(this.table.getRowCount());
        JTableHeader jTableHeader = this.table.getTableHeader();
        this.setOpaque(true);
        this.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        this.setHorizontalAlignment(SwingConstants.CENTER);
        this.setBackground(jTableHeader.getBackground());
        Font font = jTableHeader.getFont();
        // Selection is read from the data table, not from the disabled header table.
        int[] selectedRows = this.table.getSelectedRows();
        boolean rowSelected = false;
        for (int i = 0; i < selectedRows.length; ++i) {
            if (selectedRows[i] != row) continue;
            rowSelected = true;
            break;
        }
        if (rowSelected) {
            this.setForeground(Color.white);
            this.setBackground(Color.lightGray);
            this.setFont(font);
            // Labels come from thresholdNames by row, so the data table must have at most three
            // rows.
            this.setText(String.valueOf(this.dialog.thresholdNames[row]));
        } else {
            this.setForeground(jTableHeader.getForeground());
            this.setFont(font);
            this.setText(String.valueOf(this.dialog.thresholdNames[row]));
        }
        return this;
    }
}
