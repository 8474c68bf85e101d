/*
 * Turns a picked image Uri into one AttachmentModel emitted to a flow collector, choosing a path
 * by the value IntHasher.ordinalOf returns for sourceType. Both paths decode the image with
 * ImageDecoder, shrink the bitmap with ImageCompressor when the measured byte size exceeds
 * maxSize, and take Base64 either from the re-encoded JPEG or from
 * AttachmentLoader.encodeUriToBase64. Path 1 treats the uri path as a local file. Path 0 measures
 * content through the resolver, copies it into a temp JPEG, checks the MIME type against
 * extensions and reports the temp file.
 */
package app.attachment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.webkit.MimeTypeMap
import app.claim.model.AttachmentModel
import app.di2.ImageCompressor
import errors.InvalidExtensionException
import kotlinx.coroutines.flow.FlowCollector
import enums.IntHasher
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Instances are suspend functions of a collector, so one can be passed as a flow builder block;
 * maxSize is compared with byte counts, and encodeImage is only forwarded to encodeUriToBase64.
 */
class AttachmentModelFlow(
    private val sourceType: Int,
    private val uri: Uri,
    private val context: Context,
    private val helper: AttachmentLoader,
    private val extensions: List<String>,
    private val maxSize: Int,
    private val encodeImage: Boolean
) : suspend (FlowCollector<AttachmentModel>) -> Unit {

    /** The form AttachmentLoader builds it in: its trailing continuation is always null. */
    constructor(
        sourceType: Int, uri: Uri, context: Context, helper: AttachmentLoader, extensions: List<String>,
        maxSize: Int, encodeImage: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(sourceType, uri, context, helper, extensions, maxSize, encodeImage)

    /**
     * Any other ordinal lands in the empty else branch, so nothing is emitted and the flow
     * completes empty.
     */
    override suspend fun invoke(collector: FlowCollector<AttachmentModel>) = when (IntHasher.ordinalOf(sourceType)) {
        1 -> {
            val path = uri.path ?: throw Exception("Photo path is null")
            val file = File(path)
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            var bitmap = ImageDecoder.decodeBitmap(source, ImageHeaderListener())
            // File.length returns 0 for a missing file, so then no compression happens.
            if (file.length() > maxSize) {
                bitmap = ImageCompressor().compressBitmap(bitmap, maxSize)
            }
            val name = file.name
            // Repeats the size test so the Base64 matches the bitmap: with maxSize 1000000 and a
            // 2500000-byte file, the compressed bitmap is re-encoded as JPEG at quality 100;
            // otherwise the original content is encoded.
            val base64 = if (file.length() > maxSize) {
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
            } else {
                AttachmentLoader.encodeUriToBase64(uri, context, encodeImage)
            }
            // For a path ending in IMG_1.jpg this gives "jpg".
            val extension = MimeTypeMap.getFileExtensionFromUrl(path)
            collector.emit(AttachmentModel(name, path, bitmap, base64, extension))
        }
        0 -> {
            // Despite its name, this ends up holding the uri path, possibly with a suffix
            // appended, and is later handed to File only as a size fallback.
            var extension: String? = ""
            var fileSize = 0
            if ("content" == uri.scheme) {
                val inputStream = context.contentResolver.openInputStream(uri)
                // The size is found by draining the stream in 4 KB chunks, e.g. 10000 bytes read
                // as 4096, 4096 and 1808; this consumes the stream, which is why a fresh one is
                // opened for the copy below.
                fileSize = inputStream?.let { stream ->
                    val buffer = ByteArray(4 * 1024)
                    var total = 0
                    var read: Int
                    while (stream.read(buffer).also { read = it } != -1) {
                        total += read
                    }
                    total
                } ?: 0
                var found = false
                for (ext in extensions) {
                    // The first listed extension found as ".ext" in the path wins and stops the
                    // loop.
                    if (uri.path?.contains("." + ext) == true) {
                        found = true
                        uri.path?.let { extension = it }
                        break
                    }
                }
                if (!found) {
                    val mime = context.contentResolver.getType(uri)
                    // An unknown or unmapped MIME type falls back to "jpg".
                    val type = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: "jpg"
                    extension = uri.path + "." + type
                }
                inputStream?.close()
            }
            // Non-content URIs and empty streams fall back to the length of the File named by
            // extension.
            if (fileSize == 0) {
                fileSize = File(extension).length().toInt()
            }
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            var bitmap = ImageDecoder.decodeBitmap(source, ImageHeaderListener())
            if (fileSize > maxSize) {
                bitmap = ImageCompressor().compressBitmap(bitmap, maxSize)
            }
            // Uses internal filesDir on Android R or later when external storage is not mounted,
            // otherwise the app-specific external Pictures directory.
            val baseDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                context.filesDir
            } else {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            }
            val tempFile = File.createTempFile("ATTACHMENT_", ".jpg", baseDir)
            // If the resolver returns no stream, the temp file stays empty.
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    val buffer = ByteArray(4 * 1024)
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                    }
                    output.flush()
                }
            }
            val mimeType = context.contentResolver.getType(uri)
            // The check runs after the copy, so the temp file is deleted before throwing; matching
            // is by substring, e.g. "image/png" accepts "png".
            if (mimeType == null || !extensions.any { mimeType.contains(it) }) {
                tempFile.delete()
                throw InvalidExtensionException()
            }
            val name = tempFile.name
            val path = tempFile.path
            val base64 = if (fileSize > maxSize) {
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
            } else {
                AttachmentLoader.encodeUriToBase64(uri, context, encodeImage)
            }
            // The temp file always ends in ".jpg", so this yields "jpg".
            val extension2 = MimeTypeMap.getFileExtensionFromUrl(tempFile.path)
            collector.emit(AttachmentModel(name, path, bitmap, base64, extension2))
        }
        else -> {}
    }
}
