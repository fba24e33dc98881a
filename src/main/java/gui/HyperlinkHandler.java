/*
 * Opens a link clicked in the citation dialog's HTML pane by passing its URL text to
 * KinaseTree.openBrowser.
 */
package gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkHandler implements HyperlinkListener {

    private CitationDialog owner;

    HyperlinkHandler(CitationDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void hyperlinkUpdate(HyperlinkEvent e) {
        // Only ACTIVATED counts; ENTERED and EXITED hover events are ignored.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            KinaseTree.openBrowser(e.getURL().toString());
        }
    }
}
