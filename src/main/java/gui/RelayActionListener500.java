package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.access$500 with the dialog given at construction.
 */
final class RelayActionListener500 implements ActionListener {

	private AboutDialog owner;

	RelayActionListener500(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.access$500(owner, evt);
	}

}
