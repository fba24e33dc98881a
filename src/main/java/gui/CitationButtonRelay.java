package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.citationButtonActionPerformed with the dialog
 * given at construction.
 */
final class CitationButtonRelay implements ActionListener {

	private AboutDialog owner;

	CitationButtonRelay(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.citationButtonActionPerformed(owner, evt);
	}

}
