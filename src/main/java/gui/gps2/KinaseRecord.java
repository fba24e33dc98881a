package gui.gps2;

/**
 * One line of kinasefamily21.txt: the kinase's id in PhosphoPeptide.txt, its full name, the
 * residues it phosphorylates, its ';'-separated gene names, the Low, Medium and High cutoffs, the
 * twelve performance figures, the window sides, the matrix name and the tree path.
 */
public final class KinaseRecord {
    private String kinase;
    private String fullName;
    private String residues;
    private String kinaseNames;
    private double lowCutoff;
    private double mediumCutoff;
    private double highCutoff;
    private String performance;
    private int leftOffset;
    private int rightOffset;
    private String matrixName;
    private String folder;

    public KinaseRecord(String kinase, String fullName, String residues, String kinaseNames,
                        double lowCutoff, double mediumCutoff, double highCutoff, String performance,
                        int leftOffset, int rightOffset, String matrixName, String folder) {
        this.kinase = kinase;
        this.fullName = fullName;
        this.residues = residues;
        this.kinaseNames = kinaseNames;
        this.lowCutoff = lowCutoff;
        this.mediumCutoff = mediumCutoff;
        this.highCutoff = highCutoff;
        this.performance = performance;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        this.matrixName = matrixName;
        this.folder = folder;
    }

    public final String getKinase() {
        return kinase;
    }

    public final String getResidues() {
        return residues;
    }

    public final String getKinaseNames() {
        return kinaseNames;
    }

    public final double getLowCutoff() {
        return lowCutoff;
    }

    public final double getMediumCutoff() {
        return mediumCutoff;
    }

    public final double getHighCutoff() {
        return highCutoff;
    }

    /**
     * Ac;Sn;Sp;Mcc for High, then Medium, then Low.
     */
    public final String getPerformance() {
        return performance;
    }

    public final int getLeftOffset() {
        return leftOffset;
    }

    public final int getRightOffset() {
        return rightOffset;
    }

    public final String getMatrixName() {
        return matrixName;
    }

    /**
     * The tree path group/family/subfamily/kinase, as deep as the classification goes.
     */
    public final String getFolder() {
        return folder;
    }

    @Override
    public final String toString() {
        return kinase + "\t" + fullName + "\t" + residues + "\t" + kinaseNames + "\t" + lowCutoff + "\t"
                + mediumCutoff + "\t" + highCutoff + "\t" + performance + "\t" + leftOffset + "\t"
                + rightOffset + "\t" + matrixName + "\t" + folder;
    }
}
