package app.attachment;

import app.resources.StringResources;
import subscription.LocalDataSource;

/**
 * Holds its two dependencies as given and adds no behaviour.
 */
public final class FileStorageHolder {
    public final StringResources dataStore;
    public final LocalDataSource fileManager;

    public FileStorageHolder(StringResources stringResources, LocalDataSource fileManager) {
        this.dataStore = stringResources;
        this.fileManager = fileManager;
    }
}
