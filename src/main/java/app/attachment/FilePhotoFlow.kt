/*
 * Creates a new, empty, uniquely named JPEG temp file whose name starts with prefix and an
 * underscore, and emits it once to the collector.
 */
package app.attachment

import android.content.Context
import android.os.Build
import android.os.Environment
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class FilePhotoFlow(private val context: Context, private val prefix: String) {
    suspend fun invoke(collector: FlowCollector<File>) {
        // Same storage choice as AttachmentModelFlow.
        val baseDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            context.filesDir
        } else {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        }
        collector.emit(File.createTempFile(prefix + "_", ".jpg", baseDir))
    }
}
