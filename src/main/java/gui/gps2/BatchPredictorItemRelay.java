package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to batchPredictorItemActionPerformed and holds no state.
 */
final class BatchPredictorItemRelay implements ActionListener {
    private GPS2Frame frame;
    BatchPredictorItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.frame.batchPredictorItemActionPerformed(evt);
    }
}
