package app.attachment;

import app.resources.StringResources;

/**
 * Holds its two dependencies as given and adds no behaviour.
 */
public final class FileStorageHolder {
    public final StringResources dataStore;
    public final b9.k_2 fileManager;

    public FileStorageHolder(StringResources stringResources, b9.k_2 fileManager) {
        this.dataStore = stringResources;
        this.fileManager = fileManager;
    }
}
