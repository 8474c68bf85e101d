package app.attachment;

import android.graphics.ImageDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests a mutable bitmap from ImageDecoder, which by default may return an immutable one. The
 * other two arguments are only checked.
 */
public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        Intrinsics.checkNotNullParameter(imageDecoder, "imageDecoder");
        Intrinsics.checkNotNullParameter(imageInfo, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 2>");
        imageDecoder.setMutableRequired(true);
    }
}
