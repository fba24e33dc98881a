package gui.gps2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse presses to sequenceTextMousePressed; other mouse events do nothing.
 */
final class MouseRelay extends MouseAdapter {
    private GPS2Frame frame;
    MouseRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        this.frame.sequenceTextMousePressed(evt);
    }
}
