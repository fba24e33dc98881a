package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.access$700 with the dialog given at construction.
 */
final class RelayActionListener700 implements ActionListener {

	private AboutDialog owner;

	RelayActionListener700(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.access$700(owner, evt);
	}

}
