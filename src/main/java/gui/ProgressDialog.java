/*
 * A borderless, always-on-top strip holding a percentage progress bar. The constructor only lays
 * it out; callers show the dialog and push values through setProgress. Any layout error is
 * printed, not thrown.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public final class ProgressDialog extends JDialog {

	private JPanel panel = new JPanel();
	private JProgressBar progressBar = new JProgressBar();
	private BorderLayout borderLayout = new BorderLayout();
	private FlowLayout flowLayout = new FlowLayout();

	@SuppressWarnings("LeakingThisInConstructor")
	public ProgressDialog() {
		try {
			getContentPane().setLayout(borderLayout);
			panel.setLayout(flowLayout);
			progressBar.setStringPainted(true);
			progressBar.setForeground(new Color(39, 125, 255));
			progressBar.setBorder(BorderFactory.createLineBorder(Color.black));
			progressBar.setPreferredSize(new Dimension(490, 16));
			panel.setBackground(new Color(85, 202, 240));
			panel.add(progressBar, null);
			getContentPane().add(panel, BorderLayout.CENTER);
			panel.setPreferredSize(new Dimension(500, 25));
			// setUndecorated only works before the dialog becomes displayable, which is why it is
			// called here in the constructor.
			this.setUndecorated(true);
			this.setAlwaysOnTop(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Values above 100 are capped at 100, and the fraction is dropped by the int cast, so 99.9
	 * shows as 99.
	 */
	public final void setProgress(double percent) {
		if (percent > 100.0) {
			percent = 100.0;
		}
		progressBar.setValue((int) percent);
	}
}
