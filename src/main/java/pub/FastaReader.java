package pub;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.JTextPane;

/**
 * Splits FASTA text into entries. Text before the first '>' line is not read.
 */
public final class FastaReader {
    private String text;

    public FastaReader(JTextPane textPane) {
        text = textPane.getText();
    }

    /**
     * A file that cannot be read gives no entries.
     */
    public FastaReader(File file) {
        try {
            text = new String(Files.readAllBytes(file.toPath()));
        } catch (IOException ex) {
            text = "";
        }
    }

    /**
     * One FastaHeader an entry, in input order: the '>' line as its name and the sequence lines
     * joined, without white space and in upper case, as its description. An entry with no
     * sequence, or with a character that is not a residue letter, is null in the list.
     */
    public final LinkedList readSequences() {
        LinkedList entries = new LinkedList();
        String name = null;
        StringBuffer sequence = new StringBuffer();
        StringTokenizer lines = new StringTokenizer(text + "\n>", "\r\n");
        while (lines.hasMoreTokens()) {
            String line = lines.nextToken().trim();
            if (line.startsWith(">")) {
                if (name != null) {
                    String residues = sequence.toString().replaceAll("\\s", "").toUpperCase();
                    entries.add(residues.matches("[A-Z]+") ? new FastaHeader(name, residues) : null);
                }
                name = line;
                sequence = new StringBuffer();
            } else if (name != null) {
                sequence.append(line);
            }
        }
        return entries;
    }
}
