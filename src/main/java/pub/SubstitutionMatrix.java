/*
 * Looks up pairwise residue scores in a table whose rows and columns are found through
 * AppContext.residueIndex.
 */
package pub;

import gui.AppContext;

public final
        class SubstitutionMatrix {
    private int[][] matrix;

    public SubstitutionMatrix(int[][] matrix) {
        this.matrix = matrix;
    }

    /**
     * A residue with no index, or an index outside the table, makes the lookup throw and the score
     * 0.
     */
    public final int score(char a, char b) {
        try {
            return matrix[((Integer) AppContext.residueIndex.get(a)).intValue()][((Integer)
                    AppContext.residueIndex.get(b)).intValue()];
        }
        catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Sums score(char, char) over the positions of two peptides of the same length.
     */
    public final int score(String s, String t) {
        int sum = 0;
        // Positions of t beyond the length of s are ignored, and a t shorter than s throws.
        for (int i = 0; i < s.length(); i++) {
            sum += score(s.charAt(i), t.charAt(i));
        }
        return sum;
    }
}
