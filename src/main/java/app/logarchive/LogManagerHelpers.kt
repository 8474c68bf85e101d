package app.logarchive

import java.io.File
import java.util.Date
import java.util.TimeZone

/*
 * The archive helpers of LogManager are static; the archive builders call them through their
 * LogManager, which these pass on to the static forms.
 */

/** Name of the archive of the log directory [source]: "<name>-<idx>.zip". */
fun LogManager.archiveName(source: File, idx: Int): String = LogManager.archiveName(source, idx)

/** The [days] dates ("yyyy-MM-dd") from [base] backwards, [base] first; [tz] null keeps the default zone. */
@Suppress("UNCHECKED_CAST")
fun LogManager.datesBefore(days: Int, base: Date, tz: TimeZone?): List<String> =
    LogManager.datesBefore(days, base, tz) as List<String>

/** Zips [files] (skipping ones of 1 byte or less) into [destination]. */
fun LogManager.zipFiles(destination: File, files: List<File>) = LogManager.zipFiles(destination, files)
