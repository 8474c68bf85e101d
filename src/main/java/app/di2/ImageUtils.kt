@file:JvmName("ImageFiles")

package app.di2

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * True when the MIME type of the content at [uri] has the given subtype ("jpeg", "png"), as the
 * content resolver reports it or, failing that, as the extension of the uri implies.
 */
fun hasMimeType(context: Context, uri: Uri, type: String): Boolean {
    val mimeType = context.contentResolver.getType(uri)
        ?: MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
        ?: return false
    return mimeType.substringAfter('/').equals(type, ignoreCase = true)
}
