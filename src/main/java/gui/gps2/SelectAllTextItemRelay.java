package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to selectAllTextItemActionPerformed and holds no state.
 */
final class SelectAllTextItemRelay implements ActionListener {
    private GPS2Frame frame;
    SelectAllTextItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.selectAllTextItemActionPerformed(evt);
    }
}
