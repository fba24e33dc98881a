package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to copySelectedItemActionPerformed and holds no state.
 */
final class CopySelectedItemRelay implements ActionListener {
    private GPS2Frame frame;
    CopySelectedItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.copySelectedItemActionPerformed(evt);
    }
}
