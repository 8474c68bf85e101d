package app.imaging;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for images the app draws itself (the personal QR code): they are made fresh for
 * each request and never read from or written to the caches, so a new code always shows.
 */
public final class ImageRequestOptions {

    private ImageRequestOptions() {
    }

    public static RequestOptions create() {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
    }
}
