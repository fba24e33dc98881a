package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to GPS2BatchFrame.removeAllButtonActionPerformed along with its frame.
 */
final class BatchRemoveAllButtonHandler implements ActionListener {
    private GPS2BatchFrame frame;

    BatchRemoveAllButtonHandler(GPS2BatchFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        GPS2BatchFrame.removeAllButtonActionPerformed(this.frame, actionEvent);
    }
}
