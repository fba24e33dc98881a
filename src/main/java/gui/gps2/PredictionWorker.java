/*
 * Runs one prediction pass on its own thread. It parses the frame's FASTA text, picks the kinase
 * records whose folders match the selected paths, scores each sequence against each chosen kinase
 * through SitePredictor, and fills the frame's shared results and sites lists. Progress reaches 10
 * percent during kinase selection and spends the remaining 90 on sequences. It then replaces the
 * frame's results table and attaches a ContextMenuListener that reads sites, or resets the table
 * when nothing was predicted. The submit button stays disabled for the whole run.
 */
package gui.gps2;

import java.awt.Color;
import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import gui.AppContext;
import gui.ArrayTableModel;
import gui.HighlightedCellRenderer;
import gui.ProgressDialog;
import pub.FastaHeader;
import pub.FastaReader;
import pub.PredictionResult;
import pub.SitePositions;

final class PredictionWorker extends Thread {
    /**
     * Selected tree paths, each matched against a record folder plus "/".
     */
    private LinkedList kinasePaths;
    private String threshold;
    private ProgressDialog progressDialog = new ProgressDialog();
    final GPS2Frame frame;

    public PredictionWorker(GPS2Frame frame, LinkedList kinasePaths, String threshold) {
        this.frame = frame;
        this.kinasePaths = kinasePaths;
        this.threshold = threshold;
    }

    @Override
    public final void run() {
        try {
            this.frame.submitButton.setEnabled(false);
            // Both shared lists are cleared first, so a new run never mixes with the previous
            // one's results.
            this.frame.results.clear();
            this.frame.sites.clear();
            LinkedList fastaEntries = new FastaReader(this.frame.sequenceText).readSequences();
            AppContext.setProgressDialog(this.progressDialog);
            double progress = 0.0;
            // With 4 paths, each step adds 2.5, reaching 10 after the loop.
            double step = 10.0d / this.kinasePaths.size();
            ArrayList selectedKinases = new ArrayList();
            Iterator iterator = this.kinasePaths.iterator();
            while (iterator.hasNext()) {
                this.progressDialog.setProgress(progress);
                String selectedPath = (String) iterator.next();
                // Every record with an equal folder is added, so one path can select more than one
                // record.
                for (KinaseRecord kinaseRecord : (LinkedList<KinaseRecord>) this.frame.kinases) {
                    if (!selectedPath.equals(kinaseRecord.getFolder() + "/"))
                        continue;
                    selectedKinases.add(kinaseRecord);
                }
                progress += step;
            }
            SitePredictor sitePredictor = new SitePredictor(this.threshold, selectedKinases);
            // Each entry's 90-percent share is split evenly over the kinases: 2 entries and 3
            // kinases give 45 per entry and 15 per kinase. With no entries, the double division
            // yields infinity rather than throwing, and the value goes unused because the else
            // branch runs.
            double entryStep = 90.0d / fastaEntries.size();
            if (fastaEntries.size() > 0) {
                for (FastaHeader fastaHeader : (LinkedList<FastaHeader>) fastaEntries) {
                    if (fastaHeader == null) continue;
                    step = entryStep / selectedKinases.size();
                    this.progressDialog.setProgress(progress);
                    LinkedList proteinResults = new LinkedList();
                    for (KinaseRecord kinaseRecord : (ArrayList<KinaseRecord>) selectedKinases) {
                        LinkedList kinaseResults = sitePredictor.predictSites(fastaHeader, kinaseRecord);
                        this.frame.results.addAll(kinaseResults);
                        proteinResults.addAll(kinaseResults);
                        progress += step;
                    }
                    // Proteins without predictions add no SitePositions, so sites counts only
                    // proteins with hits, the figure ContextMenuListener uses.
                    if (proteinResults.size() <= 0) continue;
                    HashSet positions = new HashSet();
                    // The set collapses a position predicted by several kinases into one entry.
                    for (PredictionResult result : (LinkedList<PredictionResult>) proteinResults) positions.add(result.getPosition());
                    this.frame.sites.add(new SitePositions(fastaHeader.getName(), positions, fastaHeader.getDescription()));
                }
            } else {
                JOptionPane.showMessageDialog(null, "Please enter one or more sequences in FASTA format. ", "Warning", JOptionPane.WARNING_MESSAGE);
            }
            this.progressDialog.setProgress(100.0d);
            this.progressDialog.dispose();
            if (this.frame.results.size() != 0) {
                // Seven columns filled from id, position, sequence, source, annotation, score and
                // identity, with the last two formatted by the frame's scoreFormat.
                Object[][] rows = new Object[this.frame.results.size()][7];
                int row = 0;
                for (PredictionResult predictionResult : (LinkedList<PredictionResult>) this.frame.results) {
                    rows[row][0] = predictionResult.getId();
                    rows[row][1] = predictionResult.getPosition();
                    rows[row][2] = predictionResult.getSequence();
                    rows[row][3] = predictionResult.getSource();
                    rows[row][4] = predictionResult.getAnnotation();
                    rows[row][5] = this.frame.scoreFormat.format(predictionResult.getScore());
                    rows[row][6] = this.frame.scoreFormat.format(predictionResult.getIdentity());
                    ++row;
                }
                DefaultTableCellRenderer defaultTableCellRenderer = new DefaultTableCellRenderer();
                defaultTableCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                this.frame.table = new JTable(new ArrayTableModel(this.frame.columnNames, rows));
                this.frame.table.getColumnModel().getColumn(0).setPreferredWidth(100);
                this.frame.table.getColumnModel().getColumn(3).setPreferredWidth(100);
                this.frame.table.getColumnModel().getColumn(4).setPreferredWidth(200);
                // stretch rows to fill the viewport when only a few results are shown
                if (this.frame.results.size() * 16 < this.frame.tableScroll.getViewport().getHeight()) {
                    int rowHeight;
                    // For 5 results in a 400-pixel viewport, rows become 80 pixels high; a
                    // computed height of 16 or less keeps the default.
                    if ((rowHeight = this.frame.tableScroll.getViewport().getHeight() / this.frame.results.size()) > 16)
                        this.frame.table.setRowHeight(rowHeight);
                }
                this.frame.table.setDefaultRenderer(Object.class, defaultTableCellRenderer);
                this.frame.table.getColumn("Peptide").setCellRenderer(new HighlightedCellRenderer(7));
                this.frame.table.setBorder(BorderFactory.createLineBorder(Color.black));
                this.frame.table.setAutoCreateRowSorter(true);
                this.frame.table.addMouseListener(new ContextMenuListener(this));
                // The new table takes the old table's place as the viewport's view.
                this.frame.tableScroll.getViewport().add(this.frame.table);
            } else {
                this.frame.resetResultTable();
                JOptionPane.showMessageDialog(null, "no site was predicted. ");
            }
        } catch (HeadlessException headlessException) {
            return;
        } finally {
            // Disposing again here closes the progress dialog on every exit path, and the button
            // is re-enabled even after an exception.
            this.progressDialog.dispose();
            this.frame.submitButton.setEnabled(true);
        }
    }
}
