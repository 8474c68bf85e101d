/*
 * Provides a cache folder named attachments under the context's cache directory, created on first
 * request, and maps a file path to a MIME type by its extension. getDirectory and
 * getAttachmentsDir return the same folder.
 */
package app.repository;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import storage.CacheStorage;

public final class AttachmentCache implements CacheStorage {

    public final Context context;

    public AttachmentCache(Context context) {
        this.context = context;
    }

    /**
     * The directory the attachments are kept in; see getAttachmentsDir.
     */
    public File getDirectory() {
        return getAttachmentsDir();
    }

    public File getAttachmentsDir() {
        // A new File object is built on each call, so the folder is checked each time.
        File attachmentDir = new File(this.context.getCacheDir(), "attachments");
        if (!attachmentDir.exists()) {
            // mkdirs also creates missing parent folders.
            attachmentDir.mkdirs();
        }
        return attachmentDir;
    }

    public static String getMimeType(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // An empty string comes back when no extension can be taken from the path.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        Intrinsics.checkNotNullExpressionValue(extension, "extension");
        // Lowered with Locale.ROOT so that, for example, a path ending in scan.PDF looks up pdf
        // under any device locale; an unknown extension gives null.
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return singleton.getMimeTypeFromExtension(lowerCase);
    }

}
