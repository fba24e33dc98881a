package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its frame, to GPS2Frame.access$4300.
 */
final class SubmitActionRelay implements ActionListener {
    private GPS2Frame  frame;


    SubmitActionRelay(GPS2Frame frame) {
        this.frame = frame;
    }


    public final void actionPerformed(ActionEvent event) {
        GPS2Frame.access$4300(this.frame, event);
    }

}
