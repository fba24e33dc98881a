package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to GPS2BatchFrame.clearButtonActionPerformed along with its frame.
 */
final class BatchClearButtonHandler implements ActionListener {
    private GPS2BatchFrame frame;

    BatchClearButtonHandler(GPS2BatchFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        GPS2BatchFrame.clearButtonActionPerformed(this.frame, actionEvent);
    }
}
