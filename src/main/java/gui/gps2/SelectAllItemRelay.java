package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to selectAllItemActionPerformed and holds no state.
 */
final class SelectAllItemRelay implements ActionListener {
    private GPS2Frame frame;
    SelectAllItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.selectAllItemActionPerformed(evt);
    }
}
