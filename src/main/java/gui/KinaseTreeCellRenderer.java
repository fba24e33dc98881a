/*
 * Renders tree rows with one shared panel: JTree calls getTreeCellRendererComponent for each row
 * it paints and stamps the returned component. The same check box and label are therefore reset
 * with that row's state on every call.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws each KinaseTreeNode as a check box showing whether it is selected, beside its name.
 */
public final class KinaseTreeCellRenderer extends JPanel implements TreeCellRenderer {

    private JCheckBox checkBox = new JCheckBox();
    private TreeCellLabel label = new TreeCellLabel(this);

    public KinaseTreeCellRenderer() {
        setLayout(new BorderLayout());
        checkBox.setBackground(UIManager.getColor("Tree.textBackground"));
        setBackground(UIManager.getColor("Tree.textBackground"));
        label.setForeground(UIManager.getColor("Tree.textForeground"));
        add(checkBox, BorderLayout.WEST);
        add(label, BorderLayout.CENTER);
    }

    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected,
                                                        boolean expanded, boolean leaf, int row,
                                                        boolean hasFocus) {
        // Every node the tree shows has to be a KinaseTreeNode, or this cast throws.
        checkBox.setSelected(((KinaseTreeNode) value).isSelected());
        label.setFont(tree.getFont());
        label.setText(value.toString());
        // Tree selection and focus go to the label; the check box shows only the node's own
        // selected flag.
        label.setSelected(isSelected);
        label.setFocused(hasFocus);
        return this;
    }
}
