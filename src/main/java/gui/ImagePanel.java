/*
 * Draws one image, loaded from a resource path resolved against AboutDialog's package, unscaled at
 * the top-left, with a fixed 550 by 414 preferred size.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

final class ImagePanel extends JPanel {

    private BorderLayout borderLayout = new BorderLayout();

    ImagePanel(String path) {
        try {
            this.setLayout(borderLayout);
            // Toolkit.getImage returns at once and fetches the pixels later, so early paints may
            // show nothing.
            this.image = Toolkit.getDefaultToolkit().getImage(AboutDialog.class.getResource(path));
            this.setPreferredSize(new Dimension(550, 414));
            this.repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void paintComponent(Graphics g) {
        super.paintComponent(g);

        this.image.getWidth(this);
        this.image.getHeight(this);
        g.drawImage(this.image, 0, 0, null);
    }

    private Image image;
}
