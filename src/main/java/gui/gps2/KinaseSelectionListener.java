/*
 * Fills the performance dialog's two tables when a kinase tree node is selected. The selected
 * node's path becomes a folder string that is matched against the dialog's kinase records. A
 * matching record supplies three cutoffs, twelve statistics and a list of kinase names, and each
 * name is looked up in the dialog's kinase info list to build a fresh info table with a link
 * listener for the UniProt column. A node with no matching record clears both tables instead.
 */
package gui.gps2;

import java.awt.Color;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import gui.ArrayTableModel;
import gui.CenteredCellRenderer;

final class KinaseSelectionListener implements TreeSelectionListener {
    final PerformanceDialog dialog;

    KinaseSelectionListener(PerformanceDialog performanceDialog) {
        this.dialog = performanceDialog;
    }

    public final void valueChanged(TreeSelectionEvent treeSelectionEvent) {
        DefaultMutableTreeNode defaultMutableTreeNode;
        if ((defaultMutableTreeNode = (DefaultMutableTreeNode)this.dialog.kinaseTree.getLastSelectedPathComponent()) == null) {
            return;
        }
        // the folder path is built from the tree levels below the root and group nodes
        StringBuffer stringBuffer = new StringBuffer("");
        TreeNode[] path = defaultMutableTreeNode.getPath();
        // For a path of root, group, A, B the loop yields "A/B/", which is compared with a
        // record's folder plus a slash.
        for (int i = 2; i < path.length; ++i) {
            stringBuffer.append(path[i].toString() + "/");
        }
        KinaseRecord kinaseRecord = null;
        // Only the first record with an equal folder is used.
        for (KinaseRecord candidate : (LinkedList<KinaseRecord>) this.dialog.kinaseRecords) {
            if (!stringBuffer.toString().equals(candidate.getFolder() + "/")) continue;
            kinaseRecord = candidate;
            break;
        }
        // A node without a record blanks every performance cell, and a new empty 25-by-5 info
        // table, the same shape as the dialog's initial one, is put in the viewport.
        if (kinaseRecord == null) {
            for (int i = 0; i < this.dialog.perfTable.getColumnCount(); ++i) {
                for (int j = 0; j < this.dialog.perfTable.getRowCount(); ++j) {
                    this.dialog.perfTable.setValueAt("", j, i);
                }
            }
            Object[][] emptyRows = new Object[25][5];
            this.dialog.kinaseInfoTable = new JTable(emptyRows, this.dialog.columnNames);
            this.dialog.kinaseInfoTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
            this.dialog.kinaseInfoScroll.getViewport().add(this.dialog.kinaseInfoTable);
            return;
        }
        String performance = kinaseRecord.getPerformance();
        // The performance string holds twelve semicolon-separated values, read row by row: High
        // row columns 1 to 4, then Medium, then Low. Column 0 takes the cutoffs. With fewer than
        // twelve tokens, nextToken throws NoSuchElementException after the earlier cells are set.
        StringTokenizer stringTokenizer = new StringTokenizer(performance, ";");
        this.dialog.perfTable.setValueAt(String.valueOf(kinaseRecord.getHighCutoff()), 0, 0);
        this.dialog.perfTable.setValueAt(String.valueOf(kinaseRecord.getMediumCutoff()), 1, 0);
        this.dialog.perfTable.setValueAt(String.valueOf(kinaseRecord.getLowCutoff()), 2, 0);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 0, 1);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 0, 2);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 0, 3);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 0, 4);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 1, 1);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 1, 2);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 1, 3);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 1, 4);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 2, 1);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 2, 2);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 2, 3);
        this.dialog.perfTable.setValueAt(stringTokenizer.nextToken(), 2, 4);
        stringTokenizer = new StringTokenizer(kinaseRecord.getKinaseNames(), ";");
        // One row per name. A name with no matching KinaseInfo leaves its row null, and if several
        // entries match, the last one wins.
        Object[][] rows = new Object[stringTokenizer.countTokens()][5];
        for (int i = 0; stringTokenizer.hasMoreTokens(); ++i) {
            String kinaseName = stringTokenizer.nextToken();
            for (KinaseInfo kinaseInfo : (LinkedList<KinaseInfo>) this.dialog.kinaseInfos) {
                if (!kinaseName.equals(kinaseInfo.getName())) continue;
                rows[i][0] = kinaseInfo.getName();
                rows[i][1] = kinaseInfo.getGroup();
                rows[i][2] = kinaseInfo.getFamily();
                // A subfamily stored as the text "null" is shown as empty.
                rows[i][3] = kinaseInfo.getSubfamily().equals("null") ? "" : kinaseInfo.getSubfamily();
                // The UniProt cell is an HTML link whose address sits between single quotes, the
                // form KinaseLinkListener parses on click.
                rows[i][4] = "<html><a href='http://www.expasy.org/uniprot/" + kinaseInfo.getUniProt() + "'>" + kinaseInfo.getUniProt() + "</a></html>";
            }
        }
        // A new table replaces the old one in both the dialog field and the viewport, so renderer
        // and listeners are attached to each new instance.
        this.dialog.kinaseInfoTable = new JTable(new ArrayTableModel(this.dialog.columnNames, rows));
        this.dialog.kinaseInfoTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.dialog.kinaseInfoTable.setAutoCreateRowSorter(true);
        this.dialog.kinaseInfoTable.getColumnModel().getColumn(4).setPreferredWidth(130);
        this.dialog.kinaseInfoScroll.getViewport().add(this.dialog.kinaseInfoTable);
        if (rows.length < 25) {
            // With fewer than 25 rows, the rows share the viewport height; for example, a
            // 300-pixel viewport and 4 kinases give 75-pixel rows.
            int rowHeight = this.dialog.kinaseInfoScroll.getViewport().getHeight() / rows.length;
            this.dialog.kinaseInfoTable.setRowHeight(rowHeight);
        }
        this.dialog.kinaseInfoTable.setDefaultRenderer(Object.class, new CenteredCellRenderer());
        this.dialog.kinaseInfoTable.addMouseListener(new KinaseLinkListener(this));
    }
}
