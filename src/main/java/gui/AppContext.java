package gui;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * State and helpers shared by the windows and the prediction threads.
 */
public final class AppContext {

    /**
     * The order of the rows and columns in every matrix file.
     */
    private static final String RESIDUES = "ARNDCQEGHILKMFPSTWYVBZX*";

    public static Image iconImage = Toolkit.getDefaultToolkit().getImage(
            AppContext.class.getResource("/gui/icon.png"));

    /**
     * The last path the user chose; null until a file is chosen, so the first chooser opens in
     * the user's home folder.
     */
    public static String lastPath = null;

    /**
     * Maps each residue letter (a Character) to its row and column in every matrix file.
     */
    public static HashMap residueIndex = new HashMap();

    static {
        for (int i = 0; i < RESIDUES.length(); i++) {
            residueIndex.put(RESIDUES.charAt(i), i);
        }
    }

    private AppContext() {
    }

    /**
     * Reads a classpath matrix file: '#' lines are comments, the first other line names the
     * columns, and each following line is a residue letter followed by its scores.
     */
    public static int[][] readMatrix(String resource) {
        LinkedList rows = new LinkedList();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    AppContext.class.getResourceAsStream(resource)));
            String line = reader.readLine();
            while (line != null && line.startsWith("#")) {
                line = reader.readLine();
            }
            while ((line = reader.readLine()) != null) {
                StringTokenizer tokens = new StringTokenizer(line);
                if (tokens.countTokens() < 2) continue;
                tokens.nextToken();
                int[] row = new int[tokens.countTokens()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = Integer.parseInt(tokens.nextToken());
                }
                rows.add(row);
            }
            reader.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return (int[][]) rows.toArray(new int[rows.size()][]);
    }

    /**
     * Packs the window, centres it on the screen and shows it; a modal dialog blocks here until
     * it is closed.
     */
    public static void showWindow(Window window) {
        window.pack();
        window.setLocationRelativeTo(null);
        window.setVisible(true);
    }

    /**
     * Shows a prediction thread's progress bar, centred and not modal, so the thread goes on;
     * the thread disposes it when it ends.
     */
    public static void setProgressDialog(ProgressDialog dialog) {
        showWindow(dialog);
    }

    /**
     * The result file's name for a sequence file: its name without the last extension, then the
     * suffix and ".txt", so "a.fasta" with "gps" gives "a.gps.txt" and never the input's name.
     */
    public static String outputFileName(String fileName, String suffix) {
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        return base + "." + suffix + ".txt";
    }
}
