package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.acknowledgementButtonActionPerformed with the dialog
 * given at construction.
 */
final class AcknowledgementButtonRelay implements ActionListener {

	private AboutDialog owner;

	AcknowledgementButtonRelay(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.acknowledgementButtonActionPerformed(owner, evt);
	}

}
