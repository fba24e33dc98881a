package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to GPS2BatchFrame.addFileButtonActionPerformed along with its frame.
 */
final class BatchAddFileButtonHandler implements ActionListener {
    private GPS2BatchFrame frame;

    BatchAddFileButtonHandler(GPS2BatchFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        GPS2BatchFrame.addFileButtonActionPerformed(this.frame, actionEvent);
    }
}
