/*
 * Holds one predicted site with its source, annotation, score and identity, and formats both
 * numbers with the same decimal pattern.
 */
package pub;

import java.text.DecimalFormat;

public final
        class PredictionResult {
    private String id;
    private int position;
    private String sequence;
    private String annotation;
    private String source;
    private double score;
    private double identity;
    private DecimalFormat formatter;

    public PredictionResult(String id, int position, String sequence,
                            String source, String annotation, double score,
                            double identity, int threshold) {
        // The pattern "#.###" keeps up to three decimals and drops trailing zeros, so 0.12345
        // prints as "0.123" and 2.0 prints as "2". DecimalFormat rounds half-even by default.
        formatter = new DecimalFormat("#.###");
        this.id = id;
        this.position = position;
        this.sequence = sequence;
        this.annotation = annotation;
        this.source = source;
        this.score = score;
        this.identity = identity;
    }

    public final String getScoreText() {
        return formatter.format(score);
    }

    public final String getIdentityText() {
        return formatter.format(identity);
    }

    public final String getId() {
        return id;
    }

    public final int getPosition() {
        return position;
    }

    public final String getSequence() {
        return sequence;
    }

    public final String getAnnotation() {
        return annotation;
    }

    public final String getSource() {
        return source;
    }

    public final double getScore() {
        return score;
    }

    public final double getIdentity() {
        return identity;
    }

    @Override
    public final String toString() {
        // The id is left out of the row. The columns run position, sequence, source, annotation,
        // score, identity, while the constructor takes source before annotation.
        return position + "\t" + sequence + "\t" + source + "\t" +
                annotation + "\t" + formatter.format(score) + "\t" +
                formatter.format(identity);
    }
}
