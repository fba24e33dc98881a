package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.access$600 with the dialog given at construction.
 */
final class RelayActionListener600 implements ActionListener {

	private AboutDialog owner;

	RelayActionListener600(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.access$600(owner, evt);
	}

}
