/*
 * Each test opens a fresh GPS2BatchFrame and calls its static handlers with the frame as the first
 * argument. add and submit start a handler with later, because the handler opens a modal chooser
 * or message pane. Gui.choose or closeDialog then answers that dialog from the test thread. submit
 * also waits for every BatchPredictThread before checking that the submit button is enabled again.
 */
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
import gui.KinaseTreeNode;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The batch predictor's actions, driven through GPS2BatchFrame's own handlers.
 */
class GPS2BatchFrameTest {

    /**
     * Replaced before each test, so no list or tree state carries over between tests.
     */
    GPS2BatchFrame frame;
    /**
     * JUnit supplies a new temporary folder for each test, and both the inputs and the result
     * files live in it.
     */
    @TempDir
    File folder;

    @BeforeEach
    void open() throws Exception {
        edt(() -> {
            frame = new GPS2BatchFrame();
            AppContext.showWindow(frame);
        });
    }

    @AfterEach
    void close() throws Exception {
        Gui.disposeAll();
    }

    /**
     * Writes the text in the platform default charset and overwrites any earlier file of the same
     * name.
     */
    File fasta(String name, String text) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    void add(File... files) throws Exception {
        // Started with later rather than edt, because edt would block until the chooser closed and
        // Gui.choose could never reach it.
        later(() -> GPS2BatchFrame.addFileButtonActionPerformed(frame, null));
        // With a null filter the chooser keeps its current filter. All the files are selected if
        // the chooser allows several, otherwise only the first.
        Gui.choose(null, files);
    }

    /**
     * Checks every node with that label, not just the first one. An unknown name checks nothing
     * and does not fail.
     */
    void check(String name) throws Exception {
        edt(() -> {
            Enumeration nodes = frame.treeRoot.breadthFirstEnumeration();
            while (nodes.hasMoreElements()) {
                KinaseTreeNode node = (KinaseTreeNode) nodes.nextElement();
                if (node.toString().equals(name)) node.setSelected(true);
            }
        });
    }

    static MouseEvent doubleClick(java.awt.Component on) {
        // A click count of 2 with button 1 marks a double click, at a point 5 pixels inside the
        // component.
        return new MouseEvent(on, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1);
    }

    String submit() throws Exception {
        later(() -> GPS2BatchFrame.submitButtonActionPerformed(frame, null));
        // Warnings and the completion notice all come as one option pane, so its message is read
        // before the worker is awaited.
        String message = closeDialog();
        Gui.awaitThreads(BatchPredictThread.class);
        // The button must be usable again whether the run warned or completed.
        assertTrue(frame.submitButton.isEnabled());
        return message;
    }

    @Test
    void addRefusesADuplicateRemoveKeepsTheListsParallelAndAFileOpens() throws Exception {
        File a = fasta("a.fasta", ">a\nMKT\n"), b = fasta("b.fasta", ">b\nMKT\n"), c = fasta("c.fa", ">c\nMKT\n");
        add(a, b);
        // a is already in the list, so only c is added and the dialog names a.
        add(a, c);
        assertEquals("a.fasta already exists.", closeDialog());
        // An empty event-thread task lets the pending updates finish before the lists are read.
        edt(() -> { });
        assertEquals(Arrays.asList(a, b, c), frame.selectedFiles);
        // Adding the files set the export folder to the folder that holds them.
        assertEquals(folder.getPath(), frame.exportFolderField.getText());
        edt(() -> {
            frame.fileList.setSelectedIndex(1);
            // Removing index 1, which is b, must drop it from both selectedFiles and the shown
            // model, and the two must keep the same order.
            GPS2BatchFrame.removeButtonActionPerformed(frame, null);
            assertEquals(Arrays.asList(a, c), frame.selectedFiles);
            assertEquals(Arrays.asList(a.getAbsolutePath(), c.getAbsolutePath()), Arrays.asList(frame.fileListModel.toArray()));
            frame.fileList.setSelectedIndex(1);
            // After the removal index 1 is c, so the window that opens must name c's path.
            GPS2BatchFrame.fileListMouseClicked(frame, doubleClick(frame.fileList));
        });
        Gui.window("Sequence File - " + c.getAbsolutePath());
        edt(() -> GPS2BatchFrame.removeAllButtonActionPerformed(frame, null));
        assertEquals(0, frame.selectedFiles.size());
        assertEquals(0, frame.fileListModel.size());
    }

    @Test
    void submitWritesOneResultFileASequenceFileAndARerunDoesNotDoubleIt() throws Exception {
        String sample = GPS2FrameTest.SAMPLE;
        // Three entries in two files: a.fasta holds one and two, and b.txt holds three.
        add(fasta("a.fasta", ">one\n" + sample + "\n>two\n" + sample + "\n"), fasta("b.txt", ">three\n" + sample + "\n"));
        check("PKA");
        assertEquals("Batch Predict Completed. ", submit());
        // Each result name is the input name with its extension replaced by .gps.txt, placed in
        // the export folder.
        File result = new File(folder, "a.gps.txt");
        assertEquals(Arrays.asList(result.getPath(), new File(folder, "b.gps.txt").getPath()),
                Arrays.asList(frame.resultListModel.toArray()));
        List<String> lines = Files.readAllLines(result.toPath());
        assertEquals("ID\tPosition\tCode\tKinase\tPeptide\tScore\tCutoff", lines.get(0));
        // Rows keep the entry order: the first row belongs to one and the last to two.
        assertTrue(lines.get(1).startsWith("one\t"));
        assertTrue(lines.get(lines.size() - 1).startsWith("two\t"));
        submit();
        // A second run over the same inputs must leave the file as it was, not appended to.
        assertEquals(lines, Files.readAllLines(result.toPath()));
        edt(() -> {
            frame.resultList.setSelectedIndex(0);
            GPS2BatchFrame.resultListMouseClicked(frame, doubleClick(frame.resultList));
        });
        Gui.window("Prediction Results - " + result.getPath());
    }

    @Test
    void submitWarnsOfWhatIsMissing() throws Exception {
        // With nothing set, the file warning comes first. Each later warning appears only once the
        // earlier gap is filled.
        assertEquals("Please choose one or more sequence files. ", submit());
        add(fasta("a.fasta", ">a\nMKTS\n"));
        // Empties the folder field that adding the file had filled in.
        edt(() -> frame.exportFolderField.setText(""));
        assertEquals("Please choose a prediction export folder. ", submit());
        edt(() -> frame.exportFolderField.setText(folder.getPath()));
        assertEquals("Please choose one or more kinases ! ", submit());
    }

    @Test
    void aNonFastaEntryIsNamedAndTheRunEnds() throws Exception {
        // Entry 2 holds digits, which are not residue letters. The message must name the file and
        // the 1-based entry number.
        File file = fasta("bad.fasta", ">good\nMKTSRRASLL\n>bad\n12 MKT\n");
        add(file);
        check("PKA");
        String message = submit();
        assertTrue(message.contains(file.getPath() + " entry 2\n"), message);
        assertTrue(message.contains("not fit the FASTA format"), message);
    }

    @Test
    void clearResetsListsFolderFilesAndChecks() throws Exception {
        add(fasta("a.fasta", ">a\nMKTS\n"));
        check("PKA");
        // Clear builds a new tree, so the old JTree must no longer be the frame's tree, and the
        // new leaves start unchecked.
        JTree before = frame.kinaseTree;
        edt(() -> {
            // A result is added by hand, so clearing the result list is tested without running a
            // prediction.
            frame.resultListModel.addElement("x");
            GPS2BatchFrame.clearButtonActionPerformed(frame, null);
        });
        assertEquals(0, frame.fileListModel.size() + frame.resultListModel.size() + frame.selectedFiles.size());
        assertEquals("", frame.exportFolderField.getText());
        assertNotSame(before, frame.kinaseTree);
        assertFalse(((KinaseTreeNode) frame.treeRoot.getFirstLeaf()).isSelected());
    }

    @Test
    void theMainWindowOpensIt() throws Exception {
        // The frame shown by open() plus the one this handler shows make two.
        edt(() -> new GPS2Frame().batchPredictorItemActionPerformed(null));
        assertEquals(2, Arrays.stream(java.awt.Window.getWindows())
                .filter(w -> w instanceof GPS2BatchFrame && w.isShowing()).count());
    }
}
