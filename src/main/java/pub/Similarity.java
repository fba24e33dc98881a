/*
 * Measures how alike two aligned peptides are as the share of positions whose BLOSUM62 score is
 * positive, leaving out positions where both sides are '*'.
 */
package pub;

import gui.AppContext;

public class Similarity {
    private static SubstitutionMatrix matrix = new
            SubstitutionMatrix(AppContext.readMatrix("/pub/BLOSUM62.matrix"));

    private static double similarity(String s, String t) {
        double sim;
        int len = s.length();
        try {
            int count = len;
            int score = 0;
            for (int i = 0; i < len; i++) {
                char a = s.charAt(i), b = t.charAt(i);
                // positions padded on both sides do not count
                if (a == '*' && b == '*')
                    count--;
                else if (matrix.score(a, b) > 0)
                    score++;
            }
            // For 14 positions with two shared '*' pads and 11 positive pairs, the result is
            // 11/12. A shorter t returns -1, and input that is all '*' on both sides gives 0/0,
            // which is NaN.
            sim = (double) score / count;
        }
        catch (Exception ex) {
            return -1;
        }
        return sim;
    }

    public static void main(String[] args) {
        System.out.println(similarity("ECHCSTCYYHKW**",
                                      "ECHCSTCYYHKS**"));
    }
}
