package pub;

import gui.AppContext;

public final
        class SubstitutionMatrix {
    private int[][] matrix;

    public SubstitutionMatrix(int[][] matrix) {
        this.matrix = matrix;
    }

    /**
     * A residue missing from residueIndex, or an index outside the matrix, scores 0 instead of
     * throwing.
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
}
