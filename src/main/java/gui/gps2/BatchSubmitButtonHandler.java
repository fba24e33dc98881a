package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to GPS2BatchFrame.submitButtonActionPerformed along with its frame.
 */
final class BatchSubmitButtonHandler implements ActionListener {
    private GPS2BatchFrame frame;

    BatchSubmitButtonHandler(GPS2BatchFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        GPS2BatchFrame.submitButtonActionPerformed(this.frame, actionEvent);
    }
}
