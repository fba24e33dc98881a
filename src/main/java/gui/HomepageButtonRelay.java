package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.homepageButtonActionPerformed with the dialog
 * given at construction.
 */
final class HomepageButtonRelay implements ActionListener {

	private AboutDialog owner;

	HomepageButtonRelay(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.homepageButtonActionPerformed(owner, evt);
	}

}
