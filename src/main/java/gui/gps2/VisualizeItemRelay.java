/*
 * Adapts one GPS2Frame handler to the ActionListener interface, so that the handler can be
 * registered on a component.
 */
package gui.gps2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to its frame's visualizeItemActionPerformed.
 */
final class VisualizeItemRelay implements ActionListener {
    /**
     * Set once in the constructor and never reassigned here.
     */
    private GPS2Frame  frame;


    VisualizeItemRelay(GPS2Frame frame) {
        this.frame = frame;
    }


    public final void actionPerformed(ActionEvent event) {
        this.frame.visualizeItemActionPerformed(event);
    }

}
