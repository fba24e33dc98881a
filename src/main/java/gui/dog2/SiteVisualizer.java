/*
 * Draws predicted sites either in a scrolling window or as one PNG file per protein in a chosen
 * folder. Both paths share drawProtein, which lays out one 70-pixel row: the name and length, a
 * grey bar scaled to the sequence, and a red tick with its number at each site. The window paints
 * a copy of the list taken when it opens, so later changes to the caller's list do not show.
 */
package gui.dog2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import gui.AppContext;
import pub.SitePositions;

/**
 * Draws each protein as a bar to scale of its sequence, with a mark and the position at each
 * predicted site, tagged with a label.
 */
public class SiteVisualizer {

    private static final int WIDTH = 800;
    private static final int ROW_HEIGHT = 70;
    /**
     * Space on each side of the bar, so a row is WIDTH plus twice this, 880 pixels wide.
     */
    private static final int MARGIN = 40;

    public void display(LinkedList sites, String label) {
        display(sites, sites.size(), label);
    }

    /**
     * Shows the first count proteins, each on a row of its own, in one window.
     */
    public void display(LinkedList sites, int count, String label) {
        // A count above the list size shows the whole list, which is why the two-argument form
        // simply passes the size.
        final LinkedList shown = new LinkedList(sites.subList(0, Math.min(count, sites.size())));
        // A final copy, so the anonymous panel may read the label.
        final String tag = label;
        JPanel panel = new JPanel() {
            public void paintComponent(Graphics g) {
                super.paintComponent(g);
                int y = 0;
                for (Iterator iterator = shown.iterator(); iterator.hasNext(); y += ROW_HEIGHT) {
                    drawProtein(g, (SitePositions) iterator.next(), y, tag);
                }
            }
        };
        panel.setBackground(Color.white);
        panel.setPreferredSize(new Dimension(WIDTH + 2 * MARGIN, shown.size() * ROW_HEIGHT));
        JFrame frame = new JFrame(" Visualization - " + shown.size() + " protein(s)");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        JScrollPane scrollPane = new JScrollPane(panel);
        // Viewport height stops at 600 pixels: three proteins give 214, while ten would need 700
        // and get 604 with scrolling.
        scrollPane.setPreferredSize(new Dimension(WIDTH + 2 * MARGIN + 20, Math.min(shown.size() * ROW_HEIGHT, 600) + 4));
        frame.getContentPane().add(scrollPane);
        AppContext.showWindow(frame);
    }

    /**
     * Asks for a folder and writes one PNG picture a protein into it, named by its order and name.
     */
    public void outputToFolder(LinkedList sites) {
        JFileChooser chooser = new JFileChooser(AppContext.lastPath);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Cancelling writes nothing; AppContext.lastPath is only read here, not updated.
        if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File folder = chooser.getSelectedFile();
        int index = 1;
        for (Iterator iterator = sites.iterator(); iterator.hasNext(); index++) {
            SitePositions protein = (SitePositions) iterator.next();
            // New RGB images start black, hence the white fill before drawing.
            BufferedImage image = new BufferedImage(WIDTH + 2 * MARGIN, ROW_HEIGHT, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            drawProtein(g, protein, 0, "SITE");
            g.dispose();
            // First word of the trimmed name, with any character other than letters, digits, '.',
            // '_' and '-' turned into '_'; ">sp|P12345 kinase" as protein 1 gives
            // 1__sp_P12345.png.
            String name = protein.getName().trim().split("\\s+")[0].replaceAll("[^A-Za-z0-9._-]", "_");
            try {
                ImageIO.write(image, "png", new File(folder, index + "_" + name + ".png"));
            } catch (IOException ex) {
                // A failed write is printed and the loop goes on, and because the index still
                // counts, file numbers keep list order.
                ex.printStackTrace();
            }
        }
    }

    /**
     * The x of a 1-based position on a bar of WIDTH pixels for a sequence of the given length.
     */
    static int markX(int position, int length) {
        // Computed in double and rounded: position 100 of 400 lands at 40 + 200 = 240, and the
        // last residue at 840, the bar's right end.
        return MARGIN + (int) Math.round((double) position * WIDTH / length);
    }

    private static void drawProtein(Graphics g, SitePositions protein, int y, String label) {
        int length = protein.getDescription().length();
        g.setColor(Color.black);
        g.drawString(protein.getName() + "  (" + length + " aa)", MARGIN, y + 14);
        g.setColor(Color.lightGray);
        g.fillRect(MARGIN, y + 36, WIDTH, 10);
        for (Iterator iterator = protein.getPositions().iterator(); iterator.hasNext(); ) {
            int position = ((Integer) iterator.next()).intValue();
            int x = markX(position, length);
            g.setColor(Color.red);
            g.fillRect(x - 1, y + 30, 2, 22);
            g.drawString(String.valueOf(position), x + 2, y + 64);
        }
        g.setColor(Color.blue);
        // Right-aligned, so the label ends where the bar ends.
        g.drawString(label, MARGIN + WIDTH - g.getFontMetrics().stringWidth(label), y + 14);
    }
}
