package gui.gps2;

import static gui.Gui.closeDialog;
import static gui.Gui.edt;
import static gui.Gui.later;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.AppContext;
import gui.Gui;
import gui.HighlightedCellRenderer;
import gui.KinaseTreeCellRenderer;
import gui.KinaseTreeNode;
import gui.ProgressDialog;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedList;

import javax.swing.JTree;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pub.PredictionResult;

/**
 * The main window's jobs, driven through GPS2Frame's own handlers.
 */
class GPS2FrameTest {

    /** Two PKA and two CAMK2 sample peptides joined into one protein. */
    static final String SAMPLE = "YVLLMESIITHERRKSILIYQILSSLYSEYRGNRSLLGNSGVGRRKSVAIMIYIIKNLDKID"
            + "FVKHVKRWPRAFRLNTVVVAVKYSEGALTTIKAFLPVAILSSVRAASLIRSSVKLNEAGNTA";

    GPS2Frame frame;

    @BeforeEach
    void open() throws Exception {
        edt(() -> {
            frame = new GPS2Frame();
            AppContext.showWindow(frame);
        });
    }

    @AfterEach
    void close() throws Exception {
        Gui.disposeAll();
    }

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
            for (String kinase : kinases) node(kinase).setSelected(true);
            (threshold.equals("High") ? frame.highRadio : threshold.equals("Low") ? frame.lowRadio
                    : threshold.equals("All") ? frame.allRadio : frame.mediumRadio).setSelected(true);
            frame.submitButtonActionPerformed(null);
        });
        Gui.awaitThreads(PredictionWorker.class);
    }

    @Test
    void startBuildsTheTreeFromTheShippedRecords() {
        JTree tree = frame.kinaseTree;
        assertEquals("Serine/Threonine Kinase", tree.getPathForRow(1).getLastPathComponent().toString());
        assertEquals("AGC", tree.getPathForRow(2).getLastPathComponent().toString());
        assertEquals("Tyrosine Kinase", tree.getPathForRow(10).getLastPathComponent().toString());
        assertEquals("TK", tree.getPathForRow(11).getLastPathComponent().toString());
        assertTrue(tree.getCellRenderer() instanceof KinaseTreeCellRenderer);
        assertEquals(12, frame.kinases.size());
        assertEquals(20, frame.table.getRowCount());
        assertEquals("File", frame.getJMenuBar().getMenu(0).getText());
    }

    @Test
    void aClickOnARowFlipsItsCheckAndItsChildren() throws Exception {
        edt(() -> {
            Rectangle row = frame.kinaseTree.getRowBounds(2);
            MouseEvent click = new MouseEvent(frame.kinaseTree, MouseEvent.MOUSE_CLICKED, 0, 0,
                    row.x + 5, row.y + 5, 1, false, MouseEvent.BUTTON1);
            frame.kinaseTree.dispatchEvent(click);
            assertTrue(node("AGC").isSelected());
            assertTrue(node("PKC").isSelected());
            assertFalse(node("CAMK").isSelected());
            frame.kinaseTree.dispatchEvent(click);
            assertFalse(node("PKA").isSelected());
        });
    }

    @Test
    void exampleChecksRowSixAndPredictsItsSites() throws Exception {
        edt(() -> frame.exampleButtonActionPerformed(null));
        assertTrue(frame.sequenceText.getText().startsWith(">Example"));
        assertEquals("CAMK", frame.kinaseTree.getPathForRow(6).getLastPathComponent().toString());
        assertTrue(node("CAMK2").isSelected());
        edt(() -> frame.submitButtonActionPerformed(null));
        Gui.awaitThreads(PredictionWorker.class);
        assertTrue(frame.results.size() > 0);
        assertEquals("CAMK/CAMK2", ((PredictionResult) frame.results.getFirst()).getSource());
    }

    @Test
    void submitScoresEveryEntryForEveryCheckedKinase() throws Exception {
        submit(">one\n" + SAMPLE + "\n>two\n" + SAMPLE.substring(62) + SAMPLE.substring(0, 62), "Medium", "PKA", "CAMK2");
        LinkedList seen = new LinkedList();
        int last = 0;
        String group = "";
        for (Object ob : frame.results) {
            PredictionResult result = (PredictionResult) ob;
            String key = result.getId() + " " + result.getSource();
            if (!key.equals(group)) last = 0;
            assertTrue(result.getPosition() > last, "position order");
            last = result.getPosition();
            group = key;
            if (!seen.contains(key)) seen.add(key);
        }
        assertEquals(Arrays.asList("one AGC/PKA", "one CAMK/CAMK2", "two AGC/PKA", "two CAMK/CAMK2"), seen);
        assertEquals(frame.results.size(), frame.table.getRowCount());
        assertTrue(frame.table.getColumn("Peptide").getCellRenderer() instanceof HighlightedCellRenderer);
        assertEquals(2, frame.sites.size());
        assertTrue(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof ProgressDialog));
        assertTrue(frame.submitButton.isEnabled());
    }

    @Test
    void higherThresholdsKeepFewerSites() throws Exception {
        int previous = 0;
        for (String threshold : new String[]{"High", "Medium", "Low", "All"}) {
            submit(">one\n" + SAMPLE, threshold, "PKA", "Src");
            assertTrue(frame.results.size() >= previous, threshold);
            previous = frame.results.size();
        }
        for (Object ob : frame.results) assertTrue(((PredictionResult) ob).getScore() >= 0);
    }

    @Test
    void submitWarnsAndEnablesSubmitAgain() throws Exception {
        later(() -> frame.submitButtonActionPerformed(null));
        assertEquals("Please enter the sequence(s) . ", closeDialog());
        later(() -> {
            frame.sequenceText.setText(">one\n" + SAMPLE);
            frame.submitButtonActionPerformed(null);
        });
        assertEquals("Please choose one or more kinases . ", closeDialog());
        edt(() -> node("PKA").setSelected(true));
        later(() -> {
            frame.sequenceText.setText("MKTSSRRASLL");
            frame.submitButtonActionPerformed(null);
        });
        assertEquals("Please enter one or more sequences in FASTA format. ", closeDialog());
        assertEquals("no site was predicted. ", closeDialog());
        Gui.awaitThreads(PredictionWorker.class);
        later(() -> {
            frame.sequenceText.setText(">none\nAAAAGGGGLLLL");
            frame.submitButtonActionPerformed(null);
        });
        assertEquals("no site was predicted. ", closeDialog());
        Gui.awaitThreads(PredictionWorker.class);
        assertTrue(frame.submitButton.isEnabled());
    }

    @Test
    void clearEmptiesEverythingAndSubmitWorksAfter() throws Exception {
        submit(">one\n" + SAMPLE, "Medium", "PKA");
        JTree before = frame.kinaseTree;
        edt(() -> frame.clearButtonActionPerformed(null));
        assertEquals("", frame.sequenceText.getText());
        assertEquals(0, frame.results.size());
        assertEquals(null, frame.table.getValueAt(0, 0));
        assertNotSame(before, frame.kinaseTree);
        assertFalse(node("PKA").isSelected());
        submit(">one\n" + SAMPLE, "Medium", "CAMK2");
        assertEquals("CAMK/CAMK2", ((PredictionResult) frame.results.getFirst()).getSource());
    }

    @Test
    void draggingTheDividerStretchesTheRows() throws Exception {
        edt(() -> frame.splitPane.setDividerLocation(505));
        assertEquals((505 - 45) / 20, frame.table.getRowHeight());
    }

    @Test
    @SuppressWarnings("removal")
    void exitEndsTheProgram() {
        SecurityManager manager = new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(manager);
        try {
            SecurityException exit = org.junit.jupiter.api.Assertions.assertThrows(SecurityException.class,
                    () -> frame.exitItemActionPerformed(null));
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }
}
