package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.access$800 with the dialog given at construction.
 */
final class RelayActionListener800 implements ActionListener {

	private AboutDialog owner;

	RelayActionListener800(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.access$800(owner, evt);
	}
}
