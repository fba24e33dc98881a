/*
 * Serves a fixed array of column headers and a row-by-column object array to a JTable, read-only
 * to the user. The arrays are kept as given, so changes to them show in the table.
 */
package gui;

import javax.swing.table.AbstractTableModel;

public final class ArrayTableModel extends AbstractTableModel {

    public ArrayTableModel(String[] names, Object[][] data) {
        columnNames = names;
        dataMatrix = data;
    }

    @Override
    public final int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public final int getRowCount() {
        return dataMatrix.length;
    }

    @Override
    public final String getColumnName(int col) {
        return columnNames[col];
    }

    @Override
    public final Object getValueAt(int row, int col) {
        return dataMatrix[row][col];
    }

    @Override
    public final Class getColumnClass(int c) {
        // The column type comes from the value in row 0, so there must be at least one row with a
        // non-null value in column c.
        return getValueAt(0, c).getClass();
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public final void setValueAt(Object value, int row, int col) {
        // Programmatic updates only; the listener notice makes the table redraw that one cell.
        dataMatrix[row][col] = value;
        fireTableCellUpdated(row, col);
    }

    private String[] columnNames;
    private Object[][] dataMatrix;
}
