/*
 * Shows a modal contact dialog on a new frame; closing it ends the program.
 */
package gui;

import javax.swing.JFrame;

final class ContactDialogLauncher implements Runnable {

    @Override
    public final void run() {
        ContactDialog dialog = new ContactDialog(new JFrame(), true);
        dialog.addWindowListener(new ExitOnCloseAdapter(this));
        dialog.setVisible(true);
    }
}
