package gui.gps2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes each mouse click to GPS2BatchFrame.access$1100 along with its frame.
 */
final class BatchMouseHandler2 extends MouseAdapter {
    private GPS2BatchFrame frame;

    BatchMouseHandler2(GPS2BatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        GPS2BatchFrame.access$1100(this.frame, mouseEvent);
    }
}
