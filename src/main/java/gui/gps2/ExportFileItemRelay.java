package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to exportResultActionPerformed and holds no state.
 */
final class ExportFileItemRelay implements ActionListener {
    private GPS2Frame frame;
    ExportFileItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.exportResultActionPerformed(evt);
    }
}
