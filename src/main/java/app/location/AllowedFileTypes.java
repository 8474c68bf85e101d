package app.location;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class AllowedFileTypes {

    public static final ArrayList<String> allowedTypes;

    static {
        // Lower-case extensions without a leading dot, plus the MIME type image/jpeg.
        ArrayList<String> arrayListOf = CollectionsKt.arrayListOf("pdf", "gif", "jpeg", "jpg", "png", "xls", "xlsx", "image/jpeg");
        allowedTypes = arrayListOf;
    }

    /** The same list under the name the report log screen reads it by. */
    public static final ArrayList<String> allowedExtensions = allowedTypes;
}
