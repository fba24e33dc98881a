/*
 * Reacts to clicks on a JTree of KinaseTreeNode objects by finding the node under the pointer and
 * keeping its flag, its expanded state and the model's view of it in step.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/** The `TreeClickListener` toggles the selection of a clicked tree node
 *  and expands or collapses it accordingly.
 */
public final class TreeClickListener extends MouseAdapter {

    public TreeClickListener(JTree jTree) {
        this.tree = jTree;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {

        int x = e.getX(), y = e.getY();
        // A click outside any row gives -1, for which getPathForRow returns null, so the click is
        // ignored.
        int row = tree.getRowForLocation(x, y);
        TreePath path = tree.getPathForRow(row);

        if(path != null) {

            KinaseTreeNode node = (KinaseTreeNode)path.getLastPathComponent();
            // The new state is the inverse of the old one, read before resetMode runs.
            boolean isSelected = !node.isSelected();

            node.resetMode(4);
            node.setSelected(isSelected);

            if(isSelected) {
                tree.expandPath(path);
            } else {
                tree.collapsePath(path);
            }

            ((DefaultTreeModel)tree.getModel()).nodeChanged(node);

            // A click on the first row also revalidates and repaints the whole tree, not only the
            // changed node.
            if(row == 0) {
                tree.revalidate();
                tree.repaint();
            }
        }
    }

    private JTree tree;
}
