package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to domainGraphItemActionPerformed and holds no state.
 */
final class ActionRelay13 implements ActionListener {
    private GPS2Frame frame;
    ActionRelay13(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.domainGraphItemActionPerformed(evt);
    }
}
