package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to submitButtonActionPerformed and holds no state.
 */
final class SubmitButtonRelay implements ActionListener {
    private GPS2Frame frame;
    SubmitButtonRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.submitButtonActionPerformed(evt);
    }
}
