package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to acknowledgementItemActionPerformed and holds no state.
 */
final class AcknowledgementItemRelay implements ActionListener {
    private GPS2Frame frame;
    AcknowledgementItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.acknowledgementItemActionPerformed(evt);
    }
}
