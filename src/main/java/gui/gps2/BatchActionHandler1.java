package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to GPS2BatchFrame.access$500 along with its frame.
 */
final class BatchActionHandler1 implements ActionListener {
    private GPS2BatchFrame frame;

    BatchActionHandler1(GPS2BatchFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        GPS2BatchFrame.access$500(this.frame, actionEvent);
    }
}
