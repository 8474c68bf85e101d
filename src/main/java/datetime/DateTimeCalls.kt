package datetime

import java.time.OffsetDateTime

/** The instant as epoch milliseconds, the form date pickers take for their bounds. */
fun OffsetDateTime.toEpochMillis(): Long = toInstant().toEpochMilli()
