package app.images

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * How a user's photo is drawn: cropped to a circle. The photo comes from memory (decoded Base64),
 * so it is not written to the disk cache.
 */
object UserPhotoOptions {
    @JvmStatic
    fun create(): RequestOptions = RequestOptions.circleCropTransform()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
}
