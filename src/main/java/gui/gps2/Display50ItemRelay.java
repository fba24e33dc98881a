/*
 * Binds an action source to one GPS2Frame display handler, keeping only the frame it was
 * constructed with.
 */
package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to its frame's display50ItemActionPerformed.
 */
final class Display50ItemRelay implements ActionListener {
    private GPS2Frame  frame;


    Display50ItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }


    public final void actionPerformed(ActionEvent event) {
        this.frame.display50ItemActionPerformed(event);
    }

}
