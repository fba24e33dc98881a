package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to exampleButtonActionPerformed and holds no state.
 */
final class ExampleButtonRelay implements ActionListener {
    private GPS2Frame frame;
    ExampleButtonRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.exampleButtonActionPerformed(evt);
    }
}
