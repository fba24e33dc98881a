package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its frame, to GPS2Frame.access$2100.
 */
final class RemoveActionRelay implements ActionListener {
    private GPS2Frame  frame;


    RemoveActionRelay(GPS2Frame frame) {
        this.frame = frame;
    }


    public final void actionPerformed(ActionEvent event) {
        GPS2Frame.access$2100(this.frame, event);
    }

}
