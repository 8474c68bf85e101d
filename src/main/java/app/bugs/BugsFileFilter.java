/*
 * Filename filter that accepts an entry only when the directory argument is a directory and the
 * entry's name appears in the view model's createReport() result; createReport() is called again
 * for each entry.
 */
package app.bugs;

import java.io.File;
import java.io.FilenameFilter;

import pl.fenteto.innompa.module.core.ui.bugs.BugsViewModel;

public final class BugsFileFilter implements FilenameFilter {
    public final BugsViewModel model;

    public BugsFileFilter(BugsViewModel bugsViewModel) {
        this.model = bugsViewModel;
    }

    @Override
    public final boolean accept(File file, String str) {
        BugsViewModel bugsViewModel = this.model;
        return file.isDirectory() && bugsViewModel.createReport().contains(str);
    }
}
