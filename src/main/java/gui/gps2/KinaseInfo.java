package gui.gps2;

/**
 * One line of gps2kinaseinfo.txt: a kinase's name, group, family, subfamily (the text "null" when
 * it has none) and UniProt accession.
 */
final class KinaseInfo {
    private String name;
    private String group;
    private String family;
    private String subfamily;
    private String uniProt;

    KinaseInfo(String name, String group, String family, String subfamily, String uniProt) {
        this.name = name;
        this.group = group;
        this.family = family;
        this.subfamily = subfamily;
        this.uniProt = uniProt;
    }

    final String getName() {
        return name;
    }

    final String getGroup() {
        return group;
    }

    final String getFamily() {
        return family;
    }

    final String getSubfamily() {
        return subfamily;
    }

    final String getUniProt() {
        return uniProt;
    }

    @Override
    public final String toString() {
        return name + "\t" + group + "\t" + family + "\t" + subfamily + "\t" + uniProt;
    }
}
