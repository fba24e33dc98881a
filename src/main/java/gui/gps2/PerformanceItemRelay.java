package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to performanceItemActionPerformed and holds no state.
 */
final class PerformanceItemRelay implements ActionListener {
    private GPS2Frame frame;
    PerformanceItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.performanceItemActionPerformed(evt);
    }
}
