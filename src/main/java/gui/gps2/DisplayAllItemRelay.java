/*
 * Binds an action source to the GPS2Frame handler for showing everything; the relay holds just the
 * frame given at construction.
 */
package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to its frame's displayAllItemActionPerformed.
 */
final class DisplayAllItemRelay implements ActionListener {
    private GPS2Frame  frame;


    DisplayAllItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }


    public final void actionPerformed(ActionEvent event) {
        this.frame.displayAllItemActionPerformed(event);
    }

}
