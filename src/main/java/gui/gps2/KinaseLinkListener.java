package gui.gps2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

import gui.KinaseTree;

/**
 * Opens the address stored in a column 4 cell when that column is clicked.
 */
final class KinaseLinkListener extends MouseAdapter {
    private KinaseSelectionListener selector;

    KinaseLinkListener(KinaseSelectionListener selectionListener) {
        this.selector = selectionListener;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        if (this.selector.dialog.kinaseInfoTable.getSelectedColumn() == 4) {
            String link = String.valueOf(this.selector.dialog.kinaseInfoTable.getValueAt(this.selector.dialog.kinaseInfoTable.getSelectedRow(), 4));
            // the address is the text between the first pair of single quotes
            StringTokenizer stringTokenizer = new StringTokenizer(link, "'");
            // Drops the text before the first quote; a cell with no quoted address opens nothing.
            if (stringTokenizer.countTokens() > 1) {
                stringTokenizer.nextToken();
                KinaseTree.openBrowser(stringTokenizer.nextToken());
            }
        }
    }
}
