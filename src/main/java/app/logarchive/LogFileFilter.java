/*
 * File filter for log archiving that accepts entries listed in existingFiles that have no archive
 * yet. For each path it builds an archive File under that path, named by LogManager.archiveName
 * with days as the index. Entries that are listed but already archived or excluded are not
 * accepted; instead, their archive File is added to collected.
 */
package app.logarchive;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LogFileFilter implements FileFilter {
    public final List  existingFiles;
    public final LogManager logger;
    public final int  days;
    public final Object excludedName;
    public final List collected;

    public LogFileFilter(List existingFiles, LogManager logger, int days, Object excluded, ArrayList collected) {
        this.existingFiles = existingFiles;
        this.logger = logger;
        this.days = days;
        this.excludedName = excluded;
        this.collected = collected;
    }

    @Override
    public boolean accept(File path) {
        boolean nameListed;
        // A null list counts every name as listed.
        if (existingFiles == null) {
            nameListed = true;
        } else {
            ArrayList names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(existingFiles, 10));
            for (Object item : existingFiles) {
                File existing = (File) item;
                names.add(existing != null ? existing.getName() : null);
            }
            nameListed = names.contains(path.getName());
        }

        String archiveName = LogManager.archiveName(path, days);
        // Example: path logs/app.log and days 14 give logs/app.log/app.log-14.zip.
        File destination = new File(path.getPath() + "/" + archiveName);

        // Still needs archiving: no archive exists yet and the entry is not the excluded one.
        boolean needsArchive = !(destination.isFile() && destination.exists())
                && !Objects.equals(path.getName(), excludedName);

        if (!needsArchive && nameListed) {
            collected.add(destination);
        }

        return needsArchive && nameListed;
    }
}
