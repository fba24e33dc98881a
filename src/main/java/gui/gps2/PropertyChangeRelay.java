package gui.gps2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards every property change, unfiltered, to splitPanePropertyChange on the frame.
 */
final class PropertyChangeRelay implements PropertyChangeListener {
    private GPS2Frame frame;
    PropertyChangeRelay(GPS2Frame frame) {
        this.frame = frame;
    }

    public final void propertyChange(PropertyChangeEvent evt) {
        this.frame.splitPanePropertyChange(evt);
    }
}
