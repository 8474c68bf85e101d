package storage;

import java.io.File;

/**
 * Where files kept for later use (attachments of claims and reports) are stored on the device.
 */
public interface CacheStorage {
    File getAttachmentsDir();
}
