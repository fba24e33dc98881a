package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.access$300 with the dialog given at construction.
 */
final class RelayActionListener300 implements ActionListener {

	private AboutDialog owner;

	RelayActionListener300(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.access$300(owner, evt);
	}

}
