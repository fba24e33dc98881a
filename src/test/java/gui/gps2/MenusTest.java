/*
 * Drives the main frame's Tools and Help menu actions on the frame field inherited from
 * FrameTestBase, then checks the windows, tables and dialogs each action opens and the text
 * printed by several command-line mains. Actions whose window the test must then look up from its
 * own thread are started with later, while reads and changes of component state run inside edt.
 * The printed helper captures standard output around one main by swapping System.out and restoring
 * it afterwards.
 */
package gui.gps2;

import static gui.Gui.closeDialog;
import static gui.Gui.edt;
import static gui.Gui.later;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.ContactDialog;
import gui.Gui;
import gui.KinaseTree;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import pub.Similarity;

/**
 * The Tools and Help menus, the About dialog and the command-line mains.
 */
class MenusTest extends FrameTestBase {

    /**
     * Walks the dialog's kinase tree breadth-first and selects the path to each node whose text
     * equals name; setSelectionPath replaces the selection, so if several nodes match the last one
     * visited stays selected, and if none match the selection is left unchanged.
     */
    static void select(PerformanceDialog dialog, String name) {
        Enumeration nodes = ((DefaultMutableTreeNode) dialog.kinaseTree.getModel().getRoot()).breadthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            if (node.toString().equals(name)) dialog.kinaseTree.setSelectionPath(new TreePath(node.getPath()));
        }
    }

    @Test
    void performanceFillsBothTablesForARecordAndBlanksThemWithout() throws Exception {
        later(() -> frame.performanceItemActionPerformed(null));
        PerformanceDialog dialog = (PerformanceDialog) Gui.window(" Performance");
        edt(() -> {
            select(dialog, "PKA");
            // The record's performance string holds semicolon-separated figures, and the first 12
            // fill a 3-by-4 block of perfTable from column 1 onward, row by row.
            String[] figures = SiteRulesTest.record("PKA").getPerformance().split(";");
            assertEquals("10.251", dialog.perfTable.getValueAt(0, 0));
            assertEquals("8.501", dialog.perfTable.getValueAt(2, 0));
            // Figure i lands in row i / 4, column 1 + i % 4; for example i = 5 is row 1, column 2.
            for (int i = 0; i < 12; i++) assertEquals(figures[i], dialog.perfTable.getValueAt(i / 4, 1 + i % 4));
            JTable info = dialog.kinaseInfoTable;
            assertEquals(2, info.getRowCount());
            assertEquals("PRKACA AGC PKA ", info.getValueAt(0, 0) + " " + info.getValueAt(0, 1) + " "
                    + info.getValueAt(0, 2) + " " + info.getValueAt(0, 3));
            // Column 4 holds text containing the quoted UniProt address for the kinase's
            // accession.
            assertTrue(String.valueOf(info.getValueAt(0, 4)).contains("'http://www.expasy.org/uniprot/P17612'"));
            // Selects the link cell and sends one left click at (5, 5) so the table's click
            // handling runs; nothing about its effect is asserted.
            info.changeSelection(0, 4, false, false);
            info.dispatchEvent(new MouseEvent(info, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            // Selecting a family node instead of a kinase blanks every performance cell and gives
            // the info table 25 rows whose first cell is null.
            select(dialog, "AGC");
            assertEquals("", dialog.perfTable.getValueAt(0, 0));
            assertEquals("", dialog.perfTable.getValueAt(2, 4));
            assertEquals(25, dialog.kinaseInfoTable.getRowCount());
            assertEquals(null, dialog.kinaseInfoTable.getValueAt(0, 0));
        });
    }

    @Test
    void domainGraphOpensTheStandIn() throws Exception {
        edt(() -> frame.domainGraphItemActionPerformed(null));
        Gui.window("Domain Graph");
    }

    @Test
    void acknowledgementListsTheFileSortably() throws Exception {
        later(() -> frame.acknowledgementItemActionPerformed(null));
        // Takes the first JTable found in the window.
        JTable table = Gui.all(Gui.window(" Acknowledgement"), JTable.class).get(0);
        assertEquals(3, table.getRowCount());
        assertEquals("Alex Sample|Sample University|Tester",
                table.getValueAt(0, 0) + "|" + table.getValueAt(0, 1) + "|" + table.getValueAt(0, 2));
        // Toggling the sort on column 1 reorders the rows, so a different name comes first.
        edt(() -> table.getRowSorter().toggleSortOrder(1));
        assertEquals("Chris Example", table.getValueAt(0, 0));
    }

    @Test
    void citationShowsThePageAndItsLinkGoesToTheBrowser() throws Exception {
        later(() -> frame.citationItemActionPerformed(null));
        JEditorPane pane = Gui.all(Gui.window("Citation"), JEditorPane.class).get(0);
        // Polls up to 100 times at 50 ms, about five seconds, stopping early once the page text
        // contains the link's host; the assertion after it fails if the content never arrived.
        for (int i = 0; i < 100 && !pane.getText().contains("journal.sample.example"); i++) Thread.sleep(50);
        assertTrue(pane.getText().contains("Alex Sample"));
        edt(() -> {
            for (HyperlinkListener listener : pane.getHyperlinkListeners()) {
                // Calls each hyperlink listener directly with an ACTIVATED event instead of
                // clicking, so the link handler runs without needing a rendered, clickable link.
                listener.hyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED,
                        new URL("http://journal.sample.example/article")));
            }
        });
        // where the platform has no desktop, a link opens nothing and throws nothing
        Process headless = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                "-cp", System.getProperty("java.class.path"), HeadlessLink.class.getName()).inheritIO().start();
        // An uncaught exception in the child's main would end it with status 1, so 0 shows
        // openBrowser returned normally.
        assertEquals(0, headless.waitFor());
    }

    /**
     * Run only in a separate JVM started with java.awt.headless=true, so openBrowser is called
     * where no desktop is available.
     */
    public static class HeadlessLink {
        public static void main(String[] args) {
            KinaseTree.openBrowser("http://journal.sample.example/article");
        }
    }

    @Test
    void contactShowsTheDialogAndItsMainEndsOnClose() throws Exception {
        later(() -> frame.contactItemActionPerformed(null));
        assertTrue(Gui.find(JTextArea.class).getText().contains("EMail"));
        // Closes all windows first so the Contact window opened next by ContactDialog.main is the
        // only one with that title.
        Gui.disposeAll();
        ContactDialog.main(null);
        Window alone = Gui.window("Contact");
        // Gui.exitStatus reports the status produced while the WINDOW_CLOSING event is handled; 0
        // means closing the standalone dialog ends its main normally.
        assertEquals(0, Gui.exitStatus(() -> edt(() ->
                alone.dispatchEvent(new WindowEvent(alone, WindowEvent.WINDOW_CLOSING)))));
    }

    @Test
    void checkForUpdateShowsTheFramesErrorDialog() throws Exception {
        later(() -> frame.updateItemActionPerformed(null));
        // closeDialog closes the dialog the update action shows and returns its message text.
        assertEquals("Could not launch installer application.", closeDialog());
    }

    @Test
    void eachAboutButtonDoesItsPart() throws Exception {
        later(() -> frame.aboutItemActionPerformed(null));
        Window about = Gui.window(" About");
        List<JButton> buttons = Gui.all(about, JButton.class);
        // The six buttons are used by index: 0 is clicked with no window expected, 1 to 3 open the
        // windows named in titles, 4 leads to the update error dialog and 5 closes About.
        assertEquals(6, buttons.size());
        edt(() -> buttons.get(0).doClick());
        String[] titles = {" Acknowledgement", "Citation", "Contact"};
        for (int i = 0; i < 3; i++) {
            JButton button = buttons.get(1 + i);
            later(button::doClick);
            Gui.window(titles[i]).dispose();
        }
        later(buttons.get(4)::doClick);
        assertEquals("Could not launch installer application.", closeDialog());
        edt(() -> buttons.get(5).doClick());
        assertFalse(about.isShowing());
    }

    /**
     * Returns everything main prints to System.out; the finally block puts the previous stream
     * back even when main throws, so later tests print to the console again.
     */
    static String printed(Gui.Action main) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void theMainsPrintTheirFiles() throws Exception {
        // Similarity's main prints a single score, KinaseFamilyAnalyser's main 12 tab-separated
        // kinase records starting with PKA, and InformationAnalyser's main 13 lines, the first
        // holding a literal null in its fourth field.
        assertEquals("0.9166666666666666", printed(() -> Similarity.main(null)).trim());
        String[] records = printed(() -> KinaseFamilyAnalyser.main(null)).split("\n");
        assertEquals(12, records.length);
        assertTrue(records[0].startsWith("PKA\tcAMP-dependent protein kinase\tST\tPRKACA;PRKACB\t8.501\t"));
        String[] infos = printed(() -> InformationAnalyser.main(null)).split("\n");
        assertEquals(13, infos.length);
        assertEquals("PRKACA\tAGC\tPKA\tnull\tP17612", infos[0]);
    }
}
