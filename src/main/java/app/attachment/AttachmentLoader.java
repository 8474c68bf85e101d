/*
 * Reads the content behind a URI through the content resolver and returns it as a Base64 string.
 * When compress is set, JPEG or PNG images are first re-encoded at quality 10. loadAttachment
 * returns a flow built on AttachmentModelFlow whose upstream runs on the dispatcher held in
 * preferences. encodeUriToBase64 is static and uses no instance state; an instance only carries
 * that dispatcher.
 */
package app.attachment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;


import app.di2.ImageUtilsKt;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;


public final class AttachmentLoader {
    /**
     * Dispatcher handed to flowOn in loadAttachment, so the attachment flow's upstream runs there
     * rather than on the collector's context.
     */
    public final CoroutineDispatcher preferences;

    public AttachmentLoader(kotlinx.coroutines.CoroutineDispatcher lockedAppHelper) {
        this.preferences = lockedAppHelper;
    }

    /**
     * With compress true the URI is opened twice: one stream is decoded into a Bitmap and closed
     * at once, the other is read raw only when no compress format matches. openInputStream's
     * FileNotFoundException for an unreadable URI propagates to the caller.
     */
    public static String encodeUriToBase64(Uri uri, Context context, boolean compress) throws FileNotFoundException {
        byte[] sourceBytes;
        byte[] readAllBytes;
        // Opened before the branch so both paths can read it; the outer finally closes it on every
        // path, including when decoding or compressing throws.
        InputStream fileInputStream = context.getContentResolver().openInputStream(uri);
        try {
        if (compress) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            InputStream bitmapInputStream = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(bitmapInputStream);
            } finally {
                closeQuietly(bitmapInputStream);
            }
            // JPEG is chosen when the mime check matches "jpeg" or "jpg", PNG when it matches
            // "png", and null otherwise. For example, a GIF gets null and falls through to its raw
            // bytes.
            Bitmap.CompressFormat compressFormat = (ImageUtilsKt.hasMimeType(context, uri, "jpeg") || ImageUtilsKt.hasMimeType(context, uri, "jpg")) ? Bitmap.CompressFormat.JPEG : ImageUtilsKt.hasMimeType(context, uri, "png") ? Bitmap.CompressFormat.PNG : null;
            if (compressFormat != null) {
                // Quality 10 of 100 gives heavy, lossy JPEG output; PNG is lossless and ignores
                // the quality value.
                bitmap.compress(compressFormat, 10, byteArrayOutputStream);
                readAllBytes = byteArrayOutputStream.toByteArray();
            } else {
                readAllBytes = null;
            }
            // The raw stream is read only when compression produced nothing; it has not been
            // touched yet, so it yields the whole original content.
            sourceBytes = readAllBytes == null ? kotlin.io.ByteStreamsKt.readBytes(fileInputStream) : readAllBytes;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sourceBytes, "{\n            val fileIn\u2026r\n            )\n        }");
        } else {
            sourceBytes = kotlin.io.ByteStreamsKt.readBytes(fileInputStream);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sourceBytes, "{\n            val fileIn\u2026utStreamReader)\n        }");
        }
        } finally {
            closeQuietly(fileInputStream);
        }
        // Flags 0 are Base64.DEFAULT, so the output is wrapped into lines rather than being one
        // unbroken string.
        String encodeToString = Base64.encodeToString(sourceBytes, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(sourceBytes, Base64.DEFAULT)");
        return encodeToString;
    }

    /**
     * Close failures are swallowed so they cannot hide the read result or an exception already in
     * flight; a null stream is skipped.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns a cold flow, so nothing is read until it is collected; each collection runs a new
     * AttachmentModelFlow. The constant 819200 and the allowed extensions are passed to it
     * unchanged.
     */
    public final kotlinx.coroutines.flow.Flow loadAttachment(int attachmentOrigin, Uri uri, Context context, List allowedExtensions, boolean compress) {
        checks.ArgumentChecks.checkNotNull(attachmentOrigin, "attachmentOrigin");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(allowedExtensions, "allowedExtensions");
        // Builds a new AttachmentModelFlow on each call and passes it to FlowKt.flowOn with
        // this.preferences.
        return kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(new AttachmentModelFlow(attachmentOrigin, uri, context, this, allowedExtensions, 819200, compress, null)), this.preferences);
    }
}
