/*
 * Checks the scoring and site rules that prediction rests on: window padding past the sequence
 * ends, ATM's rule that a site must be followed by Q, a cutoff equal to the score, and how FASTA
 * text becomes entries. record looks a kinase up in freshly loaded KinaseTree data and predict
 * runs SitePredictor for one record over one sequence, so each test builds its expectations on the
 * bundled records.
 */
package gui.gps2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.KinaseTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

import pub.FastaHeader;
import pub.FastaReader;
import pub.Match;
import pub.PredictionResult;
import pub.ResourceSearcher;
import pub.SiteFinder;

/**
 * The scoring and site rules that prediction rests on.
 */
class SiteRulesTest {

    /**
     * Loads a new KinaseTree on each call and returns the first record with that kinase name; an
     * unknown name fails the test with an AssertionError carrying the name.
     */
    static KinaseRecord record(String kinase) {
        for (Object ob : new KinaseTree().getKinaseRecords()) {
            if (((KinaseRecord) ob).getKinase().equals(kinase)) return (KinaseRecord) ob;
        }
        throw new AssertionError(kinase);
    }

    /**
     * Wraps the single record in a list for the constructor, then predicts its sites in a sequence
     * under the header >p; threshold is a level name such as All or Medium.
     */
    static LinkedList predict(String threshold, KinaseRecord record, String sequence) {
        return new SitePredictor(threshold, new ArrayList(Arrays.asList(record)))
                .predictSites(new FastaHeader(">p", sequence), record);
    }

    @Test
    void windowsAreMaskedPastTheSequenceEnds() {
        // Positions are 1-based: A at position 1 has no residues to its left, so its two left
        // slots become * and B, C follow.
        assertEquals("**ABC", KinaseTree.maskSequence("ABCDE", 1, 2, 2));
        // SAAAT has S at 1 and T at 5; the T window runs past the right end and is padded on that
        // side.
        LinkedList sites = new SiteFinder("SAAAT", "ST", 2, 2).findSites();
        assertEquals("**SAA", ((Match) sites.get(0)).getSequence());
        assertEquals("AAT**", ((Match) sites.get(1)).getSequence());
        assertEquals(5, ((Match) sites.get(1)).getPosition());
        // The S in MKSDEEAS is residue 3; this annotation carries five * before the sequence and
        // two after it.
        PredictionResult first = (PredictionResult) predict("All", record("CK2"), "MKSDEEAS").getFirst();
        assertEquals(3, first.getPosition());
        assertEquals("*****MKSDEEAS**", first.getAnnotation());
        LinkedList known = new ResourceSearcher("R", 14, 2, 2, "/gui/gps2/PhosphoPeptide.txt").findMatches("PKA");
        assertEquals(7, known.size());
        assertEquals("PRRCT", ((Match) known.getFirst()).getSequence());
    }

    @Test
    void atmScoresOnlyWhenTheNextResidueIsQ() {
        // Only positions 3 and 7 have Q next, so they alone may score above zero; the S at 12 and
        // T at 16 must score zero.
        for (Object ob : predict("All", record("ATM"), "LLSQLLTQELLSALLTEL")) {
            PredictionResult result = (PredictionResult) ob;
            boolean sq = result.getPosition() == 3 || result.getPosition() == 7;
            assertEquals(sq, result.getScore() > 0, "position " + result.getPosition());
        }
        // At Medium the site at 3 is dropped and the first kept site is 7.
        assertEquals(7, ((PredictionResult) predict("Medium", record("ATM"), "LLSQLLTQELLSALLTEL").getFirst()).getPosition());
    }

    @Test
    void aScoreEqualToTheCutoffIsKept() {
        KinaseRecord pka = record("PKA");
        // The last result is the S at residue 16, the final S or T in this sequence.
        PredictionResult site = (PredictionResult) predict("All", pka, "GNRSLLGNSGVGRRKSVAIMIY").getLast();
        // Copies PKA's matrix and folder but sets the sixth argument to that site's exact score,
        // which the Medium prediction below is expected to keep as an inclusive cutoff.
        KinaseRecord atScore = new KinaseRecord("PKA", "", "ST", "", 0, site.getScore(), 0, "",
                7, 7, pka.getMatrixName(), pka.getFolder());
        PredictionResult kept = (PredictionResult) predict("Medium", atScore, "GNRSLLGNSGVGRRKSVAIMIY").getLast();
        assertEquals(site.getPosition(), kept.getPosition());
        assertEquals(site.getScore(), kept.getIdentity());
    }

    @Test
    void fastaEntriesThatDoNotFitAreNull() {
        JTextPane pane = new JTextPane();
        // Text before the first > is skipped, sequence lines are joined, uppercased and stripped
        // of spaces, and a header with no sequence or with digits in it yields a null entry, so
        // four headers give four entries.
        pane.setText("ignored\n>a first\nmk ts\nRRAS\n>empty\n>digits\n1 MKT\n>b\nMKS\n");
        LinkedList entries = new FastaReader(pane).readSequences();
        assertEquals(4, entries.size());
        assertEquals(">a first", ((FastaHeader) entries.get(0)).getName());
        assertEquals("MKTSRRAS", ((FastaHeader) entries.get(0)).getDescription());
        assertNull(entries.get(1));
        assertNull(entries.get(2));
        assertEquals("MKS", ((FastaHeader) entries.get(3)).getDescription());
        // Text with no > header yields no entries at all.
        pane.setText("MKTSRRAS");
        assertTrue(new FastaReader(pane).readSequences().isEmpty());
    }
}
