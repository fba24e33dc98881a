/*
 * Shows the results table's right-click menu, first rebuilding its visualize entries from how many
 * proteins are in the frame's shared sites list. It reaches the frame through the PredictionWorker
 * that created it, so the menu always reflects the sites left by the latest run.
 */
package gui.gps2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class ContextMenuListener extends MouseAdapter {
    private PredictionWorker worker;

    ContextMenuListener(PredictionWorker predictionWorker) {
        this.worker = predictionWorker;
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        // Left and middle presses return here without showing any menu.
        if (!SwingUtilities.isRightMouseButton(mouseEvent)) {
            return;
        }
        // the visualize entries offered depend on how many proteins have predicted sites
        int n;
        // Up to 10 proteins: the single visualize item takes the submenu's place. Removing a
        // component that is not in the popup has no effect, so each branch can remove without
        // checking.
        if ((n = this.worker.frame.sites.size()) <= 10) {
            this.worker.frame.tablePopupMenu.remove(this.worker.frame.visualizeMenu);
            this.worker.frame.tablePopupMenu.add(this.worker.frame.visualizeItem);
        } else if (n <= 20) {
            this.worker.frame.tablePopupMenu.remove(this.worker.frame.visualizeItem);
            this.worker.frame.visualizeMenu.removeAll();
            this.worker.frame.visualizeMenu.add(this.worker.frame.display10Item);
            this.worker.frame.visualizeMenu.add(this.worker.frame.displayAllItem);
            this.worker.frame.visualizeMenu.add(this.worker.frame.outputFolderItem);
            this.worker.frame.tablePopupMenu.add(this.worker.frame.visualizeMenu);
        } else if (n <= 50) {
            this.worker.frame.tablePopupMenu.remove(this.worker.frame.visualizeItem);
            this.worker.frame.visualizeMenu.removeAll();
            this.worker.frame.visualizeMenu.add(this.worker.frame.display10Item);
            this.worker.frame.visualizeMenu.add(this.worker.frame.display20Item);
            this.worker.frame.visualizeMenu.add(this.worker.frame.displayAllItem);
            this.worker.frame.visualizeMenu.add(this.worker.frame.outputFolderItem);
            this.worker.frame.tablePopupMenu.add(this.worker.frame.visualizeMenu);
        } else {
            this.worker.frame.tablePopupMenu.remove(this.worker.frame.visualizeItem);
            this.worker.frame.visualizeMenu.removeAll();
            this.worker.frame.visualizeMenu.add(this.worker.frame.display10Item);
            this.worker.frame.visualizeMenu.add(this.worker.frame.display20Item);
            this.worker.frame.visualizeMenu.add(this.worker.frame.display50Item);
            this.worker.frame.visualizeMenu.add(this.worker.frame.displayAllItem);
            this.worker.frame.visualizeMenu.add(this.worker.frame.outputFolderItem);
            this.worker.frame.tablePopupMenu.add(this.worker.frame.visualizeMenu);
        }
        // Adding a component that is already in the popup moves it to the end instead of
        // duplicating it, so repeated presses keep a single visualize entry.
        this.worker.frame.tablePopupMenu.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
    }
}
