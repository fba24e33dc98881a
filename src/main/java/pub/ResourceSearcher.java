/*
 * Searches a tab-separated classpath resource for peptide lines linked to given accessions. Each
 * line holds a peptide followed by semicolon-separated ids. A line is kept when its residue at the
 * 1-based keyColumn is among the accepted keys and one of its ids equals one of the
 * semicolon-separated entries of the search key. Each kept peptide is masked around keyColumn and
 * returned as a Match carrying the position given to the constructor.
 */
package pub;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.StringTokenizer;

import gui.KinaseTree;

public
class ResourceSearcher {
    private int keyColumn;
    private BufferedReader reader;
    private String alphabet;
    private int position, offset;

    public ResourceSearcher(String acceptedKeys, int keyColumn, int position,
                            int offset, String fileName) {
        alphabet = acceptedKeys;
        this.keyColumn = keyColumn;
        this.position = position;
        this.offset = offset;
        reader = new BufferedReader(new InputStreamReader(
                ResourceSearcher.class.getResourceAsStream(fileName)));
    }

    public final LinkedList findMatches(String key) {
        LinkedList matchList = new LinkedList();
        try {
            StringTokenizer tokens;
            // The reader is consumed and closed, so a second call on the same instance finds
            // nothing.
            while (reader.ready()) {
                String line = reader.readLine();
                tokens = new StringTokenizer(line, "\t");
                String seq = tokens.nextToken();
                char site = seq.charAt(keyColumn - 1);
                if (alphabet.indexOf(site) >= 0) {
                    String ids = tokens.nextToken();
                    StringTokenizer idlist = new StringTokenizer(ids, ";");
                    // After the first matching id, the remaining ids of the line are skipped. For
                    // key "P1; P2" and ids "X;P2", trimming lets "P2" match, and one Match is
                    // added.
                    boolean isCategoryMatch = true;
                    while (idlist.hasMoreTokens() && isCategoryMatch) {
                        String id = idlist.nextToken().trim();
                        StringTokenizer accessions = new StringTokenizer(key,
                                ";");
                        while (accessions.hasMoreTokens()) {
                            if (id.equals(accessions.nextToken().trim())) {
                                String sequence = KinaseTree.maskSequence(seq,
                                        keyColumn, position, offset);
                                matchList.add(new Match(position, sequence));
                                isCategoryMatch = false;
                            }
                        }

                    }
                }
            }
        }
        catch (FileNotFoundException e) {
        }
        catch (IOException e) {
        }
        catch (NumberFormatException e) {
        }
        finally {
            try {
                reader.close();
            }
            catch (IOException e) {
            }
        }
        // The caught exceptions are swallowed, so the list holds whatever was found before the
        // failure.
        return matchList;
    }
}
