package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to copyPopupItemActionPerformed and holds no state.
 */
final class CopyPopupItemRelay implements ActionListener {
    private GPS2Frame frame;
    CopyPopupItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.copyPopupItemActionPerformed(evt);
    }
}
