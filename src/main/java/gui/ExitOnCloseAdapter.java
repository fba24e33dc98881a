/*
 * Exits the JVM with status 0 as soon as closing the watched window is requested.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExitOnCloseAdapter extends WindowAdapter {

    ExitOnCloseAdapter(ContactDialogLauncher launcher) {}

    @Override
    public final void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
