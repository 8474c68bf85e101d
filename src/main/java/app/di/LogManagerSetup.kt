package app.di

import app.logarchive.LogManager
import java.io.File

// The names AppModule.provideLogRepository prepares the LogManager under, over the LogManager's
// own fields.

/** The LogManager is prepared once its log directory is set; clearing the flag drops it. */
var LogManager.isPrepared: Boolean
    get() = logFile != null
    set(value) {
        if (!value) logFile = null
    }

var LogManager.logsEnabled: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

/** The directory the log files and archives are kept in. */
var LogManager.logDir: File?
    get() = logFile
    set(value) {
        logFile = value
    }

val LogManager.logDirName: String get() = logsDirectory

/** How many days of log folders are kept. */
val LogManager.logFileLimit: Int get() = retentionDays
