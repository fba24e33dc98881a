/*
 * For each shipped record, the test builds a copy whose cutoffs keep every candidate, then scores
 * the sample peptides listed for that kinase. It splits the scores into sample sites and other
 * candidates, and derives three cutoffs and their accuracy figures. It then compares that line
 * with the record's stored values, with the kinase name as the failure message.
 */
package gui.gps2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gui.KinaseTree;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import pub.FastaHeader;
import pub.PredictionResult;

/**
 * The cutoffs and figures in kinasefamily21.txt are computed from the shipped sample with the
 * program's own scorer: each record's sample sites against the other residues of the same kind in
 * the same peptides. Each cutoff is the lowest three-decimal score that keeps the false-positive
 * rate at most 2/6/10% (Y kinases: 4/9/15%).
 */
class KinaseDataTest {

    @Test
    void cutoffsAndFiguresComeFromTheSample() throws Exception {
        for (Object ob : new KinaseTree().getKinaseRecords()) {
            KinaseRecord record = (KinaseRecord) ob;
            // every site is kept, so each candidate comes back with its score
            KinaseRecord open = new KinaseRecord(record.getKinase(), "", record.getResidues(), "",
                    -1e9, -1e9, -1e9, "", record.getLeftOffset(), record.getRightOffset(),
                    record.getMatrixName(), record.getFolder());
            ArrayList kinases = new ArrayList(Arrays.asList(open));
            // The Low threshold with the open record's very low cutoffs returns every candidate
            // with its score.
            SitePredictor predictor = new SitePredictor("Low", kinases);
            ArrayList positives = new ArrayList();
            ArrayList negatives = new ArrayList();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    KinaseDataTest.class.getResourceAsStream("/gui/gps2/PhosphoPeptide.txt")));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] fields = line.split("\t");
                // Only peptides whose second field, split on semicolons, names this kinase are
                // scored.
                if (!Arrays.asList(fields[1].split(";")).contains(record.getKinase())) continue;
                // Each peptide's sample site is at position 16, and every other candidate in the
                // peptide counts as a negative.
                for (Object r : predictor.predictSites(new FastaHeader(">p", fields[0]), open)) {
                    PredictionResult result = (PredictionResult) r;
                    (result.getPosition() == 16 ? positives : negatives).add(result.getScore());
                }
            }
            // Negatives sorted high to low make index floor(rate * n) the first score past the
            // allowed false positives: with 200 negatives at 2%, that is index 4.
            Collections.sort(negatives, Collections.reverseOrder());
            boolean tyrosine = record.getResidues().equals("Y");
            double[] rates = tyrosine ? new double[]{0.04, 0.09, 0.15} : new double[]{0.02, 0.06, 0.10};
            double[] cutoffs = new double[3];
            StringBuffer figures = new StringBuffer();
            for (int level = 0; level < 3; level++) {
                double score = (Double) negatives.get((int) Math.floor(rates[level] * negatives.size()));
                // This gives the lowest three-decimal value strictly above the score. For 0.4567,
                // floor(457.7) / 1000 = 0.457, and for 0.457 it gives 0.458, so at most indices 0
                // to 3 stay above the cutoff.
                cutoffs[level] = Math.floor(score * 1000 + 1) / 1000;
                figures.append(level == 0 ? "" : ";").append(figures(positives, negatives, cutoffs[level]));
            }
            // The levels run strictest first, but the record stores low, medium, high, so the
            // cutoffs are read backwards.
            String expected = cutoffs[2] + "\t" + cutoffs[1] + "\t" + cutoffs[0] + "\t" + figures;
            String actual = record.getLowCutoff() + "\t" + record.getMediumCutoff() + "\t"
                    + record.getHighCutoff() + "\t" + record.getPerformance();
            assertEquals(expected, actual, record.getKinase());
        }
    }

    /**
     * Returns accuracy, sensitivity, specificity and Matthews correlation, each to four decimals
     * with a dot. A score equal to the cutoff counts as predicted.
     */
    private static String figures(ArrayList positives, ArrayList negatives, double cutoff) {
        double tp = 0, tn = 0;
        for (Object s : positives) if ((Double) s >= cutoff) tp++;
        for (Object s : negatives) if ((Double) s < cutoff) tn++;
        double fn = positives.size() - tp, fp = negatives.size() - tn;
        double denominator = Math.sqrt((tp + fp) * (tp + fn) * (tn + fp) * (tn + fn));
        // When the denominator is zero, the correlation is taken as 0 rather than dividing by
        // zero.
        double mcc = denominator == 0 ? 0 : (tp * tn - fp * fn) / denominator;
        return String.format(Locale.ROOT, "%.4f;%.4f;%.4f;%.4f", (tp + tn) / (tp + tn + fp + fn),
                tp / (tp + fn), tn / (tn + fp), mcc);
    }
}
