package gui.dog2;

import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * Stand-in for the separate Domain Graph program, which is not part of this project: an empty
 * frame whose title says so.
 */
public class DOGFrame extends JFrame {

    public DOGFrame() {
        setTitle(" Domain Graph (stand-in: the separate program is not included)");
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setPreferredSize(new Dimension(640, 480));
    }
}
