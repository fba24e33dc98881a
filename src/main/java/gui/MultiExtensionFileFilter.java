/*
 * Accepts directories and any file whose name ends in one of several '/'-separated extensions,
 * ignoring case, for use in a Swing file chooser.
 */
package gui;

import java.io.File;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

public final class MultiExtensionFileFilter extends FileFilter {

    public MultiExtensionFileFilter(String names, String description) {
        extensions = names; // extension names separated by '/'
        this.description = description;
    }

    @Override
    public final boolean accept(File f) {
        String lcase = f.getName().toLowerCase();
        boolean ok = false;

        if(!f.isDirectory()) {
            // StringTokenizer skips empty tokens, so "txt//csv" acts like "txt/csv", and an empty
            // list accepts only directories.
            StringTokenizer tokens = new StringTokenizer(extensions, "/");

            while(tokens.hasMoreTokens()) {
                String token = tokens.nextToken();
                // With "txt/csv", "Data.CSV" is lowered to "data.csv" and matches ".csv".
                if (lcase.endsWith("." + token.toLowerCase())) {
                    ok = true;
                    break;
                }
            }
        } else {
            ok = true;
        }

        return ok;
    }


    @Override
    public final String getDescription() {
        return this.description;
    }

    private String extensions;
    private String description;
}
