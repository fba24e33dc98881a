/*
 * Scores a peptide against a list of known sites as the mean of its substitution-matrix sums
 * against each site's sequence.
 */
package pub;

import java.util.Iterator;
import java.util.LinkedList;

public final
        class MotifScorer {
    private LinkedList sites;
    private SubstitutionMatrix scorer;

    public MotifScorer(LinkedList sites, int[][] matrix) {
        this.sites = sites;
        scorer = new SubstitutionMatrix(matrix);
    }

    public final double averageScore(String seq) {
        double sum = 0;
        Match site;
        Iterator iterator = sites.iterator();
        while (iterator.hasNext()) {
            site = (Match) iterator.next();
            sum += scorer.score(site.getSequence(), seq);
        }
        // With sites scoring 4 and 6, the result is 5.0. An empty list gives 0/0, which is NaN.
        return (sum / sites.size());
    }
}
