/*
 * Shared fixture for the GPS2Frame tests. Every Swing call goes through Gui.edt. submit returns
 * only after each PredictionWorker thread has ended, so a test can read results, table and sites
 * as soon as it returns.
 */
package gui.gps2;

import static gui.Gui.edt;

import gui.AppContext;
import gui.Gui;
import gui.KinaseTreeNode;

import java.util.Enumeration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Opens a main window for each test, disposes every window after it, and submits as a user does.
 */
abstract class FrameTestBase {

    GPS2Frame frame;

    @BeforeEach
    void open() throws Exception {
        // The frame is built and shown on the event thread, as Swing requires.
        edt(() -> {
            frame = new GPS2Frame();
            AppContext.showWindow(frame);
        });
    }

    @AfterEach
    void close() throws Exception {
        Gui.disposeAll();
    }

    /**
     * Searches breadth-first from the root by label and returns the first match. An unknown name
     * fails the test with that name as its message.
     */
    KinaseTreeNode node(String name) {
        Enumeration nodes = frame.rootNode.breadthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            KinaseTreeNode node = (KinaseTreeNode) nodes.nextElement();
            if (node.toString().equals(name)) return node;
        }
        throw new AssertionError(name);
    }

    void submit(String text, String threshold, String... kinases) throws Exception {
        edt(() -> {
            frame.sequenceText.setText(text);
            // Kinases are only checked here, never unchecked, so a kinase left checked by an
            // earlier call stays checked.
            for (String kinase : kinases) node(kinase).setSelected(true);
            (threshold.equals("High") ? frame.highRadio : threshold.equals("Low") ? frame.lowRadio
                    : threshold.equals("All") ? frame.allRadio : frame.mediumRadio).setSelected(true);
            // A null event is enough, because only the handler's effects are read.
            frame.submitButtonActionPerformed(null);
        });
        Gui.awaitThreads(PredictionWorker.class);
    }
}
