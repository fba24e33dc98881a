/*
 * Holds one FASTA entry's name and description. getShortName drops the first character of the
 * name, so ">P1" gives "P1", while an empty or null name gives "Unnamed".
 */
package pub;

public
        final class FastaHeader {
    private String name;
    private String description;

    public FastaHeader(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public final String getName() {
        return name;
    }

    public final String getShortName() {
        try {
            return name.substring(1);
        }
        catch (Exception ex) {
            return "Unnamed";
        }
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public final String toString() {
        return name + "\n" + description;
    }
}
