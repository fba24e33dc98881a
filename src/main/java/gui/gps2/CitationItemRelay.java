package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to citationItemActionPerformed and holds no state.
 */
final class CitationItemRelay implements ActionListener {
    private GPS2Frame frame;
    CitationItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.citationItemActionPerformed(evt);
    }
}
