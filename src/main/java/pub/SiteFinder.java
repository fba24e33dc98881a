/*
 * Lists candidate sites in a sequence. Every residue found in the residues string yields a Match
 * at its 1-based position, holding the window that maskSequence cuts around it using the two
 * offsets.
 */
package pub;

import java.util.LinkedList;

import gui.KinaseTree;

public final
        class SiteFinder {
    private String sequence;
    private String residues;
    private int leftOffset, rightOffset;

    public SiteFinder(String sequence, String residues, int leftOffset,
                      int rightOffset) {
        this.sequence = sequence;
        this.residues = residues;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }

    public final LinkedList findSites() {
        LinkedList matchList = new LinkedList();

        // For "ASTY" with residues "ST", matches come at positions 2 and 3.
        for (int i = 1; i <= sequence.length(); i++) {
            char residue = sequence.charAt(i - 1);
            if (residues.indexOf(residue) >= 0) {
                String seq = KinaseTree.maskSequence(sequence, i, leftOffset,
                        rightOffset);
                matchList.add(new Match(null, i, seq));
            }
        }
        return matchList;
    }
}
