package app.attachment;

import android.graphics.ImageDecoder;

import bd.l_2;

/**
 * Requests a mutable bitmap from ImageDecoder, which by default may return an immutable one. The
 * other two arguments are only checked.
 */
public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        l_2.f(imageDecoder, "imageDecoder");
        l_2.f(imageInfo, "<anonymous parameter 1>");
        l_2.f(source, "<anonymous parameter 2>");
        imageDecoder.setMutableRequired(true);
    }
}
