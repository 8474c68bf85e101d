package utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

/**
 * Jobs that group cancellable lookups: a screen keeps one job, runs each lookup inside it, and
 * cancels what is still running there before starting the next one.
 */
object LockedAppUtils {

    /** A new active job with no parent. */
    @JvmStatic
    fun createJob(): CompletableJob = Job()

    /**
     * A scope of its own on the main thread, not tied to any screen's lifecycle: what it runs
     * (filling views of a form) finishes even when the caller's scope ends first.
     */
    @JvmStatic
    fun getScope(): CoroutineScope = MainScope()

    /**
     * Cancels every coroutine still running in job, with errorMessage as the reason; the job
     * itself stays active, so the next lookup can run in it.
     */
    @JvmStatic
    fun cancelJob(job: Job, errorMessage: String) {
        job.cancelChildren(CancellationException(errorMessage))
    }
}
