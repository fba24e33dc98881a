package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to AboutDialog.access$400 with the dialog given at construction.
 */
final class RelayActionListener400 implements ActionListener {

	private AboutDialog owner;

	RelayActionListener400(AboutDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutDialog.access$400(owner, evt);
	}

}
