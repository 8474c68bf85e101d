package app.di2

import android.graphics.Bitmap
import kotlin.math.sqrt

/**
 * Shrinks a photo taken for a claim attachment so that its pixel data stays within a byte limit
 * (AttachmentModelFlow passes 800 KiB). The aspect ratio is kept; a bitmap already within the
 * limit is returned as it is.
 */
class ImageCompressor {

    fun compressBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val bytes = bitmap.byteCount
        if (bytes <= maxSize || maxSize <= 0) {
            return bitmap
        }
        val scale = sqrt(maxSize.toDouble() / bytes)
        val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
