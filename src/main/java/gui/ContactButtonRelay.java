package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.contactButtonActionPerformed with the dialog
 * given at construction.
 */
final class ContactButtonRelay implements ActionListener {

	private AboutDialog owner;

	ContactButtonRelay(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.contactButtonActionPerformed(owner, evt);
	}

}
