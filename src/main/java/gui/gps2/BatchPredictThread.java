/*
 * Predicts sites for a set of FASTA files on a worker thread and reports progress through a shared
 * ProgressDialog. It first narrows the frame's kinase list to the kinases whose folder, plus a
 * slash, equals one of the requested paths, then builds one SitePredictor for all of them. For
 * each file it deletes the old result file, runs every chosen kinase against every header, writes
 * the combined results once per header, and adds the output path to the frame's result list.
 * Headers read as null are collected and reported together in one error dialog at the end.
 */
package gui.gps2;

import java.awt.HeadlessException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import gui.AppContext;
import gui.ProgressDialog;
import gui.ResultWriter;
import pub.FastaHeader;
import pub.FastaReader;

/**
 * Runs a batch prediction off the event thread. It keeps the kinases named by the chosen paths,
 * predicts sites for every header of every selected file, and writes one result path per file.
 */
final class BatchPredictThread extends Thread {
    private String threshold;
    private LinkedList kinasePaths;
    private GPS2BatchFrame frame;
    private String outputDir;

    public BatchPredictThread(GPS2BatchFrame frame, LinkedList kinasePaths,
                              String threshold) {
        this.frame = frame;
        this.kinasePaths = kinasePaths;
        this.threshold = threshold;
        // The folder is read once, here on the constructing thread, so edits to the field after
        // construction do not redirect this run.
        outputDir = frame.exportFolderField.getText().trim();
    }

    @Override
    public final void run() {
        ProgressDialog progress = null;
        try {
            AppContext.setProgressDialog(
                    progress = new ProgressDialog());
            double accumulator = 0, increment;
            LinkedList error = new LinkedList();

            // Paths from an earlier run are removed before any new path is added.
            frame.resultListModel.clear();
            // the first 10% of the progress covers kinase selection
            increment = 10d / kinasePaths.size();
            ArrayList kinases = new ArrayList();
            Iterator iterator = kinasePaths.iterator();
            while (iterator.hasNext()) {
                progress.setProgress(accumulator);
                String kinasePath = (String) iterator.next();
                Iterator iterator2 = frame.kinases.iterator();
                while (iterator2.hasNext()) {
                    KinaseRecord kinase = (KinaseRecord) iterator2.next();
                    // A path such as "A/B/" matches a kinase whose folder is "A/B", and a path
                    // without the trailing slash matches nothing. Selection keeps the order of
                    // kinasePaths, and a path given twice adds its kinases twice.
                    if (kinasePath.equals(kinase.getFolder() + "/")) {
                        kinases.add(kinase);
                    }
                }
                accumulator += increment;
            }
            SitePredictor predictor = new SitePredictor(threshold,
                                                        kinases);
            LinkedList fileList = frame.selectedFiles;
            // The remaining 90% is split evenly across files, then across headers, then across
            // kinases. With 2 files, 3 headers and 2 kinases, each file gets 45, each header 15
            // and each kinase step 7.5. A file with no headers adds nothing, so the bar lags until
            // the final jump to 100.
            double fileIncrement = 90d / fileList.size();
            for (int i = 0, n = fileList.size(); i < n; i++) {
                File file = (File) fileList.get(i);
                FastaReader fastaReader = new FastaReader(file);
                LinkedList headers;
                String outFileName = AppContext.outputFileName(
                        file.getName(), "gps");
                // A result file left by an earlier run is removed first, since every header
                // appends to it.
                new File(outputDir + "/" + outFileName).delete();
                if ((headers = fastaReader.readSequences()).size() > 0) {
                    LinkedList allResults;
                    increment = fileIncrement /
                                headers.size();
                    FastaHeader header;
                    for (int j = 0, n2 = headers.size(); j < n2; j++) {
                        handle:
                        {
                            if ((header = (FastaHeader)headers.get(j)) ==
                                null) {
                                new ResultWriter(outputDir + "/" +
                                        outFileName).writeText(null);
                                // The entry has no header to name, so it is named by its
                                // number in the file.
                                error.add(file.getPath() + " entry " + (j + 1));
                                break handle;
                            }

                            LinkedList thisResults;
                            allResults = new LinkedList();
                            double thisIncrement = increment /
                                    kinases.size();
                            Iterator iterator2 = kinases.iterator();
                            while (iterator2.hasNext()) {
                                KinaseRecord kinase = (KinaseRecord) iterator2.next();
                                // Progress is set before the step is added, so the bar shows where
                                // the current kinase starts.
                                progress.setProgress(accumulator);
                                thisResults = predictor.predictSites(header,
                                        kinase);
                                // Results from all kinases for one header are gathered first, so
                                // each header produces a single write.
                                allResults.addAll(thisResults);
                                accumulator += thisIncrement;
                            }
                            new ResultWriter(outputDir + "/" +
                                             outFileName).
                                    writeText(allResults);
                        }
                    }
                }

                // The path is listed even when the file had no headers or only null ones.
                frame.resultListModel.addElement(outputDir + "/" +
                        outFileName);
            }
            progress.setProgress(100);
            // The submit button is re-enabled on the success path, on the error path and in both
            // catch blocks.
            if (error.size() == 0) {
                progress.dispose();
                frame.submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null,
                        "Batch Predict Completed. ");
            }
            else {
                progress.dispose();
                StringBuffer sb = new StringBuffer("");
                iterator = error.iterator();
                while (iterator.hasNext()) {
                    sb.append(iterator.next() + "\n");
                }
                frame.submitButton.setEnabled(true);
                // A temporary JDialog serves as the owner. The modal message blocks until it is
                // dismissed, and the owner is disposed afterwards.
                JDialog owner = new JDialog();
                JOptionPane.showMessageDialog(owner,
                                              "The sequence :" +
                                              "\n" +
                                              sb.toString() + "not fit the FASTA " +
                                              "format ! ", "Error",
                                              JOptionPane.ERROR_MESSAGE);
                owner.dispose();
            }
        }
        catch (HeadlessException e) {
            // When no display is available, no dialog is shown and only the button is restored.
            frame.submitButton.setEnabled(true);
        }
        catch (IOException e) {
            // A result file that cannot be written, such as one in a missing folder, ends the run.
            progress.dispose();
            frame.submitButton.setEnabled(true);
            JOptionPane.showMessageDialog(null, "Could not write the result file:\n" + e.getMessage(),
                                          "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
