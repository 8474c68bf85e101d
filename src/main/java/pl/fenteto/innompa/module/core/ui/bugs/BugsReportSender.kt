package pl.fenteto.innompa.module.core.ui.bugs

import androidx.lifecycle.viewModelScope
import app.logarchive.ArchivesBuilder
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** The log archives are named after the number of days the screen offers. */
private const val REPORT_DAYS = 3

/**
 * Zips the chosen log directories and uploads the archives. The outcome is sent on bugsChannel:
 * SUCCESS when every archive was accepted, ERROR otherwise (also when nothing could be archived).
 */
fun BugsViewModel.sendReport(logDirs: List<File?>) {
    viewModelScope.launch {
        val archives = flow<List<File>?> {
            ArchivesBuilder(false, logRepository, logDirs.filterNotNull(), REPORT_DAYS)(this)
        }.catch { emit(null) }.firstOrNull()
        val sent = if (archives.isNullOrEmpty()) {
            false
        } else {
            remoteLogRepository.sendLogs(archives)
                .catch { emit(false) }
                .firstOrNull() ?: false
        }
        bugsChannel.send(if (sent) BugsViewModel.SendState.SUCCESS else BugsViewModel.SendState.ERROR)
    }
}
