/*
 * Binds an action source to one GPS2Frame display handler; the frame is given once, at
 * construction, and never changes.
 */
package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to its frame's display20ItemActionPerformed.
 */
final class Display20ItemRelay implements ActionListener {
    private GPS2Frame  frame;


    Display20ItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }


    public final void actionPerformed(ActionEvent event) {
        this.frame.display20ItemActionPerformed(event);
    }

}
