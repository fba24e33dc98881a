package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to domainGraphItemActionPerformed and holds no state.
 */
final class DomainGraphItemRelay implements ActionListener {
    private GPS2Frame frame;
    DomainGraphItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.domainGraphItemActionPerformed(evt);
    }
}
