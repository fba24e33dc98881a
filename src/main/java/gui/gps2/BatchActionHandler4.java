package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to GPS2BatchFrame.access$900 along with its frame.
 */
final class BatchActionHandler4 implements ActionListener {
    private GPS2BatchFrame frame;

    BatchActionHandler4(GPS2BatchFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        GPS2BatchFrame.access$900(this.frame, actionEvent);
    }
}
