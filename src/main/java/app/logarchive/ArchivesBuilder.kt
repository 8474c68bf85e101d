/*
 * Runs ArchiveCreator over each log directory accepted by LogFileFilter and emits the list of
 * produced archive files, or null when LogManager has no log directory. Directories are archived
 * one after another, because each inner flow is collected to completion before the next one
 * starts.
 */
package app.logarchive

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.util.Date

class ArchivesBuilder(
    private val limitByDate: Boolean,
    private val repository: LogManager,
    private val sourceFiles: List<File>,
    private val keepCount: Int
) {
    suspend operator fun invoke(receivedValue: FlowCollector<List<File>?>) {
        // Without a date limit every log directory qualifies
        val maxDates = if (limitByDate) {
            val today = Date()
            repository.datesBefore(1, today, null).first()
        } else Int.MAX_VALUE

        val currentDirectory = repository.logFile
        if (currentDirectory == null) {
            receivedValue.emit(null)
            return
        }

        val archiveFiles = ArrayList<File>()

        // The same archiveFiles instance is handed to the filter and filled below, so both work on
        // the one list that is emitted at the end.
        currentDirectory.listFiles(LogFileFilter(sourceFiles, repository, keepCount, maxDates, archiveFiles))?.forEach { logDir ->
            val flowCreator = ArchiveCreator(repository, logDir, keepCount)
            flow<File?> { flowCreator(this) }.onEach { archiveFile ->
                archiveFile?.let { archiveFiles.add(it) }
                repository.info("make archive ${logDir.name}", "zip")
            }.collect()
        }

        receivedValue.emit(archiveFiles)
    }
}
