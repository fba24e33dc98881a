package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to pastePopupItemActionPerformed and holds no state.
 */
final class PastePopupItemRelay implements ActionListener {
    private GPS2Frame frame;
    PastePopupItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.pastePopupItemActionPerformed(evt);
    }
}
