/*
 * Each test gets a shown GPS2Frame from FrameTestBase. It drives handlers on the event thread, or
 * with later when a modal pane or chooser is expected, and answers that pane through Gui.
 * Predictions run in PredictionWorker threads, so the checks on results, table and sites come only
 * after submit or awaitThreads. SAMPLE and proteins supply the sequences and ready-made site lists
 * for the popup, visualization and picture tests.
 */
package gui.gps2;

import static gui.Gui.closeDialog;
import static gui.Gui.edt;
import static gui.Gui.later;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.Gui;
import gui.HighlightedCellRenderer;
import gui.KinaseTreeCellRenderer;
import gui.ProgressDialog;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JTree;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pub.PredictionResult;
import pub.SitePositions;

/**
 * The main window's actions, driven through GPS2Frame's own handlers.
 */
class GPS2FrameTest extends FrameTestBase {

    /** Two PKA and two CAMK2 sample peptides joined into one protein. */
    static final String SAMPLE = "YVLLMESIITHERRKSILIYQILSSLYSEYRGNRSLLGNSGVGRRKSVAIMIYIIKNLDKID"
            + "FVKHVKRWPRAFRLNTVVVAVKYSEGALTTIKAFLPVAILSSVRAASLIRSSVKLNEAGNTA";

    @Test
    void startBuildsTheTreeFromTheShippedRecords() {
        // Rows are visible rows counted from the root at row 0, so these checks pin both the
        // labels and how far the shipped tree starts expanded.
        JTree tree = frame.kinaseTree;
        assertEquals("Serine/Threonine Kinase", tree.getPathForRow(1).getLastPathComponent().toString());
        assertEquals("AGC", tree.getPathForRow(2).getLastPathComponent().toString());
        assertEquals("Tyrosine Kinase", tree.getPathForRow(10).getLastPathComponent().toString());
        assertEquals("TK", tree.getPathForRow(11).getLastPathComponent().toString());
        assertTrue(tree.getCellRenderer() instanceof KinaseTreeCellRenderer);
        assertEquals(12, frame.kinases.size());
        // Twelve kinases are loaded, and the result table starts with twenty rows.
        assertEquals(20, frame.table.getRowCount());
        assertEquals("File", frame.getJMenuBar().getMenu(0).getText());
    }

    @Test
    void aClickOnARowFlipsItsCheckAndItsChildren() throws Exception {
        edt(() -> {
            // Row 2 is AGC, and the click lands 5 pixels inside the top-left corner of that row.
            Rectangle row = frame.kinaseTree.getRowBounds(2);
            MouseEvent click = new MouseEvent(frame.kinaseTree, MouseEvent.MOUSE_CLICKED, 0, 0,
                    row.x + 5, row.y + 5, 1, false, MouseEvent.BUTTON1);
            // dispatchEvent delivers the click synchronously, so the checks below see its effect
            // at once.
            frame.kinaseTree.dispatchEvent(click);
            assertTrue(node("AGC").isSelected());
            // Checking AGC also checks its children, such as PKC, but not the sibling group CAMK.
            assertTrue(node("PKC").isSelected());
            assertFalse(node("CAMK").isSelected());
            // A second click on the same row unchecks the group and its children.
            frame.kinaseTree.dispatchEvent(click);
            assertFalse(node("PKA").isSelected());
        });
    }

    @Test
    void exampleChecksRowSixAndPredictsItsSites() throws Exception {
        edt(() -> frame.exampleButtonActionPerformed(null));
        assertTrue(frame.sequenceText.getText().startsWith(">Example"));
        // Row 6 is CAMK, and the example checks its child CAMK2.
        assertEquals("CAMK", frame.kinaseTree.getPathForRow(6).getLastPathComponent().toString());
        assertTrue(node("CAMK2").isSelected());
        edt(() -> frame.submitButtonActionPerformed(null));
        Gui.awaitThreads(PredictionWorker.class);
        assertTrue(frame.results.size() > 0);
        // A result's source is the group and the kinase joined by a slash.
        assertEquals("CAMK/CAMK2", ((PredictionResult) frame.results.getFirst()).getSource());
    }

    @Test
    void submitScoresEveryEntryForEveryCheckedKinase() throws Exception {
        // The second entry is SAMPLE rotated at 62, the length of its first literal, so both
        // entries hold the same residues in a different order.
        submit(">one\n" + SAMPLE + "\n>two\n" + SAMPLE.substring(62) + SAMPLE.substring(0, 62), "Medium", "PKA", "CAMK2");
        LinkedList seen = new LinkedList();
        int last = 0;
        String group = "";
        for (Object ob : frame.results) {
            PredictionResult result = (PredictionResult) ob;
            String key = result.getId() + " " + result.getSource();
            // The last position resets to 0 whenever the id and source pair changes, so positions
            // must rise only within each entry-and-kinase group.
            if (!key.equals(group)) last = 0;
            assertTrue(result.getPosition() > last, "position order");
            last = result.getPosition();
            group = key;
            if (!seen.contains(key)) seen.add(key);
        }
        // Results are grouped entry first, and within an entry PKA comes before CAMK2.
        assertEquals(Arrays.asList("one AGC/PKA", "one CAMK/CAMK2", "two AGC/PKA", "two CAMK/CAMK2"), seen);
        assertEquals(frame.results.size(), frame.table.getRowCount());
        assertTrue(frame.table.getColumn("Peptide").getCellRenderer() instanceof HighlightedCellRenderer);
        // Both entries have sites, so sites holds two entries.
        assertEquals(2, frame.sites.size());
        // The progress dialog stays open after the run, and close disposes it.
        assertTrue(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof ProgressDialog));
        assertTrue(frame.submitButton.isEnabled());
    }

    @Test
    void higherThresholdsKeepFewerSites() throws Exception {
        int previous = 0;
        // Thresholds run from strictest to loosest, so each run must keep at least as many results
        // as the run before.
        for (String threshold : new String[]{"High", "Medium", "Low", "All"}) {
            submit(">one\n" + SAMPLE, threshold, "PKA", "Src");
            assertTrue(frame.results.size() >= previous, threshold);
            previous = frame.results.size();
        }
        for (Object ob : frame.results) assertTrue(((PredictionResult) ob).getScore() >= 0);
    }

    @Test
    void submitWarnsAndEnablesSubmitAgain() throws Exception {
        // Each warning is a modal pane, so the handler is started with later and closeDialog
        // answers the pane.
        later(() -> frame.submitButtonActionPerformed(null));
        assertEquals("Please enter the sequence(s) . ", closeDialog());
        later(() -> {
            frame.sequenceText.setText(">one\n" + SAMPLE);
            frame.submitButtonActionPerformed(null);
        });
        // With text present, the next gap reported is the missing kinase.
        assertEquals("Please choose one or more kinases . ", closeDialog());
        edt(() -> node("PKA").setSelected(true));
        later(() -> {
            frame.sequenceText.setText("MKTSSRRASLL");
            frame.submitButtonActionPerformed(null);
        });
        // Text without a header line gets the FASTA warning. The run then continues and ends with
        // the no-site notice, so two panes are closed in turn.
        assertEquals("Please enter one or more sequences in FASTA format. ", closeDialog());
        assertEquals("no site was predicted. ", closeDialog());
        Gui.awaitThreads(PredictionWorker.class);
        later(() -> {
            // This sequence yields no site, so only the notice appears, and submit is enabled
            // again afterwards.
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
        // Clearing leaves the table rows in place with empty cells.
        assertEquals(null, frame.table.getValueAt(0, 0));
        assertNotSame(before, frame.kinaseTree);
        assertFalse(node("PKA").isSelected());
        // The rerun checks only CAMK2, and the first result comes from CAMK2, so the earlier PKA
        // check did not survive the rebuilt tree.
        submit(">one\n" + SAMPLE, "Medium", "CAMK2");
        assertEquals("CAMK/CAMK2", ((PredictionResult) frame.results.getFirst()).getSource());
    }

    @Test
    void draggingTheDividerStretchesTheRows() throws Exception {
        edt(() -> frame.splitPane.setDividerLocation(505));
        // Row height follows the divider: (505 - 45) / 20 gives 23 pixels for 20 rows.
        assertEquals((505 - 45) / 20, frame.table.getRowHeight());
    }

    @Test
    void exitEndsTheProgram() throws Exception {
        // exitStatus traps System.exit, and the handler must request status 0.
        assertEquals(0, Gui.exitStatus(() -> frame.exitItemActionPerformed(null)));
    }

    static String clipboard() throws Exception {
        // Reads the system clipboard as plain text.
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    @Test
    void copySelectedPutsTheSelectedRowsOnTheClipboard() throws Exception {
        submit(">one\n" + SAMPLE, "Medium", "PKA");
        edt(() -> {
            frame.selectAllItemActionPerformed(null);
            // Select all, then copy, puts one line per result on the clipboard, in table order.
            frame.copySelectedItemActionPerformed(null);
        });
        String[] lines = clipboard().split("\n");
        assertEquals(frame.results.size(), lines.length);
        PredictionResult first = (PredictionResult) frame.results.getFirst();
        // The expected line is the id without '>', the position, residue code S, the source, the
        // annotation, the score text and the identity text, separated by tabs.
        assertEquals("one\t" + first.getPosition() + "\tS\tAGC/PKA\t" + first.getAnnotation() + "\t"
                + first.getScoreText() + "\t" + first.getIdentityText(), lines[0]);
    }

    @Test
    void exportWritesTxtOrHtmlAndOverwritesOnlyWhenAgreed(@TempDir File folder) throws Exception {
        later(() -> frame.exportResultActionPerformed(null));
        // Exporting before any prediction only warns.
        assertEquals("Please predict first ! ", closeDialog());
        submit(">one\n" + SAMPLE, "Medium", "PKA");
        int rows = frame.results.size();
        for (int run = 0; run < 2; run++) {
            later(() -> frame.exportResultActionPerformed(null));
            // Under the TXT filter the bare name out is saved as out.txt.
            Gui.choose("TXT", new File(folder, "out"));
            // On the second run the file exists, so the overwrite prompt is answered with OK
            // before the completion notice.
            if (run == 1) assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("Export file already exists"));
            closeDialog();
            List<String> lines = Files.readAllLines(new File(folder, "out.txt").toPath());
            // The header plus one line per result, the same count after the rewrite, shows the
            // file was replaced rather than appended to.
            assertEquals(1 + rows, lines.size());
            assertEquals("ID\tPosition\tCode\tKinase\tPeptide\tScore\tCutoff", lines.get(0));
        }
        later(() -> frame.exportResultActionPerformed(null));
        // A name that already ends in .HTML is written under that exact name.
        Gui.choose("HTML", new File(folder, "out.HTML"));
        closeDialog();
        String html = new String(Files.readAllBytes(new File(folder, "out.HTML").toPath()));
        // Each result row carries exactly one STYLE2 span, so the split gives rows + 1 pieces.
        assertEquals(rows, html.split("<span class='STYLE2'>").length - 1);
    }

    @Test
    void thePopupOffersVisualizeByHowManyProteinsHaveSites() throws Exception {
        // The listener is built directly over a worker with null arguments, and only frame.sites
        // decides the popup's contents.
        ContextMenuListener listener = new ContextMenuListener(new PredictionWorker(frame, null, null));
        int[] counts = {10, 11, 21, 51};
        // The expected submenu sizes pair with the counts: up to 10 proteins gives the single
        // item, 11 gives 3 entries, 21 gives 4 and 51 gives 5.
        int[] items = {0, 3, 4, 5};
        for (int i = 0; i < counts.length; i++) {
            int count = counts[i];
            edt(() -> {
                frame.sites = proteins(count);
                // A button 3 press with popupTrigger true, as a right click sends it.
                listener.mousePressed(new MouseEvent(frame.table, MouseEvent.MOUSE_PRESSED, 0,
                        InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
            });
            List popup = Arrays.asList(frame.tablePopupMenu.getComponents());
            assertEquals(count <= 10, popup.contains(frame.visualizeItem));
            assertEquals(count > 10, popup.contains(frame.visualizeMenu));
            assertEquals(items[i], count <= 10 ? 0 : frame.visualizeMenu.getMenuComponentCount());
            assertEquals(count > 50, count > 10 && Arrays.asList(frame.visualizeMenu.getMenuComponents()).contains(frame.display50Item));
            // The popup is hidden so that the next round starts with the menu closed.
            edt(() -> frame.tablePopupMenu.setVisible(false));
        }
    }

    static LinkedList proteins(int count) {
        LinkedList proteins = new LinkedList();
        for (int i = 0; i < count; i++) {
            // Each protein is SAMPLE twice, 248 residues long, with sites at 10 and 150.
            proteins.add(new SitePositions(">p" + i, new HashSet(Arrays.asList(10, 150)), SAMPLE + SAMPLE));
        }
        return proteins;
    }

    @Test
    void visualizeShowsTheProteinsWithSites() throws Exception {
        submit(">one\n" + SAMPLE + "\n>two\n" + SAMPLE, "Medium", "PKA");
        edt(() -> frame.visualizeItemActionPerformed(null));
        Gui.window("Visualization - 2 protein(s)").dispose();
        edt(() -> {
            frame.sites = proteins(21);
            // With 21 proteins, this handler shows the first 20.
            frame.display20ItemActionPerformed(null);
        });
        Gui.window("Visualization - 20 protein(s)");
    }

    @Test
    void outputToFolderWritesOnePngAProteinWithItsMarks(@TempDir File folder) throws Exception {
        edt(() -> frame.sites = proteins(3));
        later(() -> frame.outputFolderItemActionPerformed(null));
        // The chooser picks the folder itself as its selection.
        Gui.choose(null, folder);
        edt(() -> { });
        File[] pictures = folder.listFiles();
        assertEquals(3, pictures.length);
        // Pictures are named by a 1-based index, an underscore and the header without '>'.
        BufferedImage image = ImageIO.read(new File(folder, "1_p0.png"));
        int length = 2 * SAMPLE.length();
        for (int position : new int[]{10, 150}) {
            // A position maps onto an 800-pixel track that starts at x = 40. For 248 residues, 10
            // gives 40 + 32 = 72 and 150 gives 40 + 484 = 524, both on row 32.
            int x = 40 + (int) Math.round(position * 800.0 / length);
            assertEquals(Color.red.getRGB(), image.getRGB(x, 32));
        }
        // x = 440 is position 124, which has no mark and stays white.
        assertEquals(Color.white.getRGB(), image.getRGB(40 + 400, 32));
    }

    @Test
    void theSequenceBoxPopupPastesCopiesAndSelects() throws Exception {
        edt(() -> {
            frame.sequenceText.dispatchEvent(new MouseEvent(frame.sequenceText, MouseEvent.MOUSE_PRESSED, 0,
                    InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
            // A button 3 press on the sequence box opens its own popup.
            assertTrue(frame.textPopupMenu.isVisible());
            frame.sequenceText.setText(">one\n");
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("MKTS"), null);
            frame.pastePopupItemActionPerformed(null);
            // The pasted clipboard text follows the header.
            assertEquals(">one\nMKTS", frame.sequenceText.getText());
            frame.selectAllTextItemActionPerformed(null);
            frame.copyPopupItemActionPerformed(null);
        });
        // Select all, then copy, sends the whole box text back to the clipboard unchanged.
        assertEquals(">one\nMKTS", clipboard());
    }
}
