package app.di2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers for the profile photo and attachments: the MIME check of a picked file, shrinking
 * a photo to a thumbnail, and the Base64 text a photo is sent as.
 */
public final class ImageUtilsKt {
    /** The longer side of a profile photo thumbnail, in pixels. */
    public static final int THUMBNAIL_SIZE = 512;
    /** JPEG quality the thumbnail is written with. */
    public static final int JPEG_QUALITY = 90;

    /** True when the content at uri has the MIME subtype type ("jpeg", "png"). */
    public static boolean hasMimeType(Context context, Uri uri, String type) {
        return ImageFiles.hasMimeType(context, uri, type);
    }

    /**
     * The photo scaled so that its longer side is at most THUMBNAIL_SIZE, keeping the aspect
     * ratio; a smaller photo is returned as it is.
     */
    public Bitmap scaleToThumbnail(Bitmap photo) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        int longer = Math.max(width, height);
        if (longer <= THUMBNAIL_SIZE) {
            return photo;
        }
        float scale = (float) THUMBNAIL_SIZE / longer;
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(photo, newWidth, newHeight, true);
    }

    /** The photo written as JPEG, in Base64 without line breaks (sent with mimeType image/jpeg). */
    public String encodeToBase64(Bitmap photo) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
