package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to clearButtonActionPerformed and holds no state.
 */
final class ClearButtonRelay implements ActionListener {
    private GPS2Frame frame;
    ClearButtonRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.clearButtonActionPerformed(evt);
    }
}
