package gui.gps2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes each mouse click to GPS2BatchFrame.fileListMouseClicked along with its frame.
 */
final class BatchFileListHandler extends MouseAdapter {
    private GPS2BatchFrame frame;

    BatchFileListHandler(GPS2BatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        GPS2BatchFrame.fileListMouseClicked(this.frame, mouseEvent);
    }
}
