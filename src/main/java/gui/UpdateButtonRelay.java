package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.updateButtonActionPerformed with the dialog
 * given at construction.
 */
final class UpdateButtonRelay implements ActionListener {

	private AboutDialog owner;

	UpdateButtonRelay(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.updateButtonActionPerformed(owner, evt);
	}

}
