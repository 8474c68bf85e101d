package app.paging

/** Suspends the caller for [timeMillis] without blocking its thread (kotlinx.coroutines.delay). */
suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
