package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to exitItemActionPerformed and holds no state.
 */
final class ExitItemRelay implements ActionListener {
    private GPS2Frame frame;
    ExitItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.exitItemActionPerformed(evt);
    }
}
