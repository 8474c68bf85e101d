/*
 * File filter that accepts only regular files whose name equals fileName exactly, case included; a
 * directory with that name is rejected.
 */
package app.logarchive;

import java.io.File;
import java.io.FileFilter;
import java.util.Objects;

public final class FileNameFilter implements FileFilter {
    public final String fileName;

    public FileNameFilter(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isFile() && Objects.equals(pathname.getName(), this .fileName);
    }
}
