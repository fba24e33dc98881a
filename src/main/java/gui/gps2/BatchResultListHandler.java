package gui.gps2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes each mouse click to GPS2BatchFrame.resultListMouseClicked along with its frame.
 */
final class BatchResultListHandler extends MouseAdapter {
    private GPS2BatchFrame frame;

    BatchResultListHandler(GPS2BatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        GPS2BatchFrame.resultListMouseClicked(this.frame, mouseEvent);
    }
}
