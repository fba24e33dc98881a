/*
 * A tree node with a selected flag, where selecting a node passes the same value down to its
 * descendants. Every constructor goes through the private one, which sets mode to 4, and
 * setSelected cascades when mode is 4.
 */
package gui;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public final class KinaseTreeNode extends DefaultMutableTreeNode {

    private int mode;
    private boolean selected = false;

    public KinaseTreeNode() {
        this(null);
    }

    public KinaseTreeNode(Object userObject) {
        this(userObject, true, false);
    }

    private KinaseTreeNode(Object userObject, boolean allowsChildren, boolean isSelect) {
        super(userObject, true);
        mode = 4;
    }

    public final void resetMode(int mode) {
        this.mode = 4;
    }

    /**
     * Recursive and depth-first: the node and its whole subtree get the same value, and parents
     * are never updated. Every child must be a KinaseTreeNode, or the cast throws
     * ClassCastException.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
        // in mode 4 the selection is passed down to every child
        if (mode == 4 && children != null) {
            Enumeration childList = children.elements();
            while (childList.hasMoreElements()) {
                KinaseTreeNode selectableNode = (KinaseTreeNode) childList.nextElement();
                selectableNode.setSelected(selected);
            }
        }
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
