/*
 * Zips the contents of one log directory into an archive named by LogManager and emits that
 * archive's File to the collector, skipping the zip step when a matching archive is already
 * listed.
 */
package app.logarchive

import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ArchiveCreator(
    private val repository: LogManager,
    private val logDir: File,
    private val archiveLimit: Int
) {
    suspend operator fun invoke(receivedValue: FlowCollector<File>) {
        val archiveName = repository.archiveName(logDir, archiveLimit)
        val archiveFileName = "${logDir.path}/$archiveName"
        val archiveFile = File(archiveFileName)

        // An exception inside this block is held by runCatching, so the call returns without
        // emitting anything.
        runCatching {
            val archive = logDir.listFiles(FileNameFilter(archiveName))
            if (archive.isNotEmpty()) {
                repository.info("archive exists $archiveName", "zip")
            } else {
                logDir.listFiles()?.let { files ->
                    repository.zipFiles(archiveFile, files.asList())
                }
            }

            receivedValue.emit(archiveFile)
        }
    }
}
