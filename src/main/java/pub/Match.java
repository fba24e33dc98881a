/*
 * A candidate site: a position and the peptide around it, with an optional name.
 */
package pub;

public final
        class Match {
    private String name;
    private int position;
    private String sequence;

    public Match(int position, String sequence) {
        this.position = position;
        this.sequence = sequence;
    }

    public Match(String name, int position, String sequence) {
        this.name = name;
        this.position = position;
        this.sequence = sequence;
    }

    public final int getPosition() {
        return position;
    }

    public final String getSequence() {
        return sequence;
    }

    @Override
    public final String toString() {
        // Writes a tab-separated row whose score column is always "0.0". A Match built without a
        // name prints "null" in the first column.
        return name + "\t" + position + "\t" + sequence + "\t" +
                "0.0";
    }
}
