/*
 * Scores candidate sites in one sequence for one kinase record. The constructor prepares one
 * MotifScorer per record, built from the record's matches in the PhosphoPeptide resource and from
 * its matrix file. predictSites then picks the cutoff for the threshold level, scans the sequence
 * for candidate residues, keeps those scoring at or above the cutoff, and returns them sorted by
 * position.
 */
package gui.gps2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import gui.AppContext;
import gui.KinaseTree;
import pub.FastaHeader;
import pub.Match;
import pub.MotifScorer;
import pub.PredictionResult;
import pub.ResourceSearcher;
import pub.SiteFinder;

final class SitePredictor {
    private double cutoffValue;
    private String thresholdLevel;
    /**
     * Keyed by KinaseRecord, so predictSites must receive a record that was passed to the
     * constructor.
     */
    private HashMap scorers;

    SitePredictor(String thresholdLevel, ArrayList kinases) {
        this.thresholdLevel = thresholdLevel;
        this.scorers = new HashMap();
        for (KinaseRecord kinaseRecord : (ArrayList<KinaseRecord>) kinases) {
            LinkedList positions = new ResourceSearcher(kinaseRecord.getResidues(), 16, kinaseRecord.getLeftOffset(), kinaseRecord.getRightOffset(), "/gui/gps2/PhosphoPeptide.txt").findMatches(kinaseRecord.getKinase());
            // Hyphens in the folder become underscores: folder "A-B" with matrix "m" reads
            // "/gui/gps2/matrix/A_B/m.matrix".
            String path = "/gui/gps2/matrix/" + kinaseRecord.getFolder().replace('-', '_') + "/" + kinaseRecord.getMatrixName() + ".matrix";
            int[][] matrix = AppContext.readMatrix(path);
            MotifScorer motifScorer = new MotifScorer(positions, matrix);
            this.scorers.put(kinaseRecord, motifScorer);
        }
    }

    final LinkedList predictSites(FastaHeader header, KinaseRecord record) {
        double score;
        String proteinName = header.getShortName();
        String sequence = header.getDescription();
        // An unrecognised level prints an error and leaves cutoffValue at its previous value,
        // which is 0.0 on the first call.
        if (this.thresholdLevel.equals("High")) {
            this.cutoffValue = record.getHighCutoff();
        } else if (this.thresholdLevel.equals("Medium")) {
            this.cutoffValue = record.getMediumCutoff();
        } else if (this.thresholdLevel.equals("Low")) {
            this.cutoffValue = record.getLowCutoff();
        } else if (this.thresholdLevel.equals("All")) {
            this.cutoffValue = 0.0;
        } else {
            System.out.println("Threshold Error!");
        }
        MotifScorer motifScorer = (MotifScorer)this.scorers.get(record);
        LinkedList matches = new SiteFinder(sequence, record.getResidues(), record.getLeftOffset(), record.getRightOffset()).findSites();
        LinkedList predictions = new LinkedList();
        for (Match match : (LinkedList<Match>) matches) {
            // ATM and ATR sites only score when the next residue is glutamine
            if (!record.getKinase().equals("ATM") && !record.getKinase().equals("ATR") || match.getSequence().charAt(record.getLeftOffset() + 1) == 'Q') {
                score = motifScorer.averageScore(match.getSequence());
            } else {
                score = 0.0;
            }
            // Scores equal to the cutoff are kept; a NaN score, from a kinase with no known sites,
            // is not.
            if (score < this.cutoffValue || Double.isNaN(score)) continue;
            String peptide = match.getSequence();
            String maskedPeptide = KinaseTree.maskSequence(sequence, match.getPosition(), 7, 7);
            String residue = String.valueOf(peptide.charAt(record.getLeftOffset()));
            predictions.add(new PredictionResult(proteinName, match.getPosition(), residue, record.getFolder(), maskedPeptide, score, this.cutoffValue, record.getLeftOffset()));
        }
        // Results come back in ascending position order for the caller to append.
        Collections.sort(predictions, new PositionComparator(this));
        return predictions;
    }
}
