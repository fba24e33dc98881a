/*
 * Lets a Swing file chooser show directories plus files with one extension, compared
 * case-insensitively, so "txt" accepts "Notes.TXT".
 */
package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public final class ExtensionFileFilter extends FileFilter {

    public ExtensionFileFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    @Override
    public final boolean accept(File f) {
        // Directories always pass so the user can still move between folders.
        return f.getName().toLowerCase().endsWith("." + extension.toLowerCase()) || f.isDirectory();
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    private String extension;
    private String description;
}
