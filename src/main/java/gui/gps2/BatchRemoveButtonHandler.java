package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to GPS2BatchFrame.removeButtonActionPerformed along with its frame.
 */
final class BatchRemoveButtonHandler implements ActionListener {
    private GPS2BatchFrame frame;

    BatchRemoveButtonHandler(GPS2BatchFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        GPS2BatchFrame.removeButtonActionPerformed(this.frame, actionEvent);
    }
}
