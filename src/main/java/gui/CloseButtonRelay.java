package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.closeButtonActionPerformed with the dialog
 * given at construction.
 */
final class CloseButtonRelay implements ActionListener {

	private AboutDialog owner;

	CloseButtonRelay(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.closeButtonActionPerformed(owner, evt);
	}
}
