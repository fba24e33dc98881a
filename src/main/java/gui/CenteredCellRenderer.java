/*
 * Renders table cells with their content centered horizontally, and otherwise acts like the
 * default renderer.
 */
package gui;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public final class CenteredCellRenderer extends DefaultTableCellRenderer {

	public CenteredCellRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}
}
