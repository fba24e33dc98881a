/*
 * Draws one tree cell, painting its own selection background and focus rectangle behind the text
 * while leaving the icon area untouched. The renderer sets the selected and focused flags before
 * each paint. paint fills the background first and then lets JLabel draw the icon and text on top.
 * getPreferredSize adds three pixels of width, which the fill and border use. The constructor
 * argument is not kept.
 */
package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

final class TreeCellLabel extends JLabel {

    private boolean selected;
    private boolean focused;

    TreeCellLabel(KinaseTreeCellRenderer kinaseTreeCellRenderer) {
    }

    /**
     * Look-and-feel default colours arrive as ColorUIResource and are replaced with null, so only
     * colours set explicitly in code become the background.
     */
    public final void setBackground(Color color) {
        if (color instanceof ColorUIResource) {
            color = null;
        }
        super.setBackground(color);
    }

    public final void paint(Graphics g) {
        String str;
        if ((str = getText()) != null && 0 < str.length()) {
            if (selected) {
                g.setColor(UIManager.getColor("Tree.selectionBackground"));
            } else {
                g.setColor(UIManager.getColor("Tree.textBackground"));
            }
            Dimension size = getPreferredSize();
            int imageOffset = 0;
            Icon currentI = getIcon();
            if (currentI != null) {
                // The fill starts past the icon and its gap, less one pixel. A 16-pixel icon with
                // a gap of 4 gives an offset of 16 + 3 = 19.
                imageOffset = currentI.getIconWidth() + Math.max(0, getIconTextGap() - 1);
            }
            // Sized from the preferred size rather than the actual bounds, and drawn before
            // super.paint so the text appears on top.
            g.fillRect(imageOffset, 0, size.width - 1 - imageOffset, size.height);
            if (focused) {
                g.setColor(UIManager.getColor("Tree.selectionBorderColor"));
                g.drawRect(imageOffset, 0, size.width - 1 - imageOffset, size.height - 1);
            }
        }
        super.paint(g);
    }

    public final Dimension getPreferredSize() {
        Dimension retDimension = super.getPreferredSize();
        if (retDimension != null) {
            // A new Dimension three pixels wider; a null from the superclass is passed through.
            retDimension = new Dimension(retDimension.width + 3, retDimension.height);
        }
        return retDimension;
    }

    final void setSelected(boolean isSelected) {
        selected = isSelected;
    }

    final void setFocused(boolean isFocused) {
        this.focused = isFocused;
    }

}
