/*
 * Runnable that opens a new GPS2Frame through AppContext.showWindow.
 */
package gui.gps2;

import gui.AppContext;

final class GPS2FrameLauncher implements Runnable {
    public final void run() {
        AppContext.showWindow(new GPS2Frame());
    }
}
