package app.qrgenerator

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * A QR code for [content], drawn as a square [image] of [size] pixels: dark modules in
 * [Builder.foregroundColor] on [Builder.backgroundColor].
 */
class QrCodeGenerator private constructor(
    val content: String,
    val size: Int,
    val image: Bitmap,
) {

    /** Collects the content and look of the code; [create] encodes and draws it. */
    class Builder {
        /** The text the code carries, encoded as UTF-8. */
        var content: String = ""
        /** Width and height of the image in pixels. */
        var size: Int = DEFAULT_SIZE
        /** Quiet zone around the code, in modules. */
        var margin: Int = DEFAULT_MARGIN
        var foregroundColor: Int = Color.BLACK
        var backgroundColor: Int = Color.WHITE

        /** Encodes [content]; throws WriterException when it does not fit in a QR code. */
        fun create(): QrCodeGenerator {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.MARGIN to margin,
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            )
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val width = matrix.width
            val height = matrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val row = y * width
                for (x in 0 until width) {
                    pixels[row + x] = if (matrix.get(x, y)) foregroundColor else backgroundColor
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return QrCodeGenerator(content, size, bitmap)
        }
    }

    companion object {
        const val DEFAULT_SIZE = 512
        const val DEFAULT_MARGIN = 1
    }
}
