/*
 * Runnable that opens a new GPS2BatchFrame window when run.
 */
package gui.gps2;

final class BatchFrameLauncher implements Runnable {
    public final void run() {
        new GPS2BatchFrame().setVisible(true);
    }
}
