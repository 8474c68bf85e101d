package app.retrofit.ext

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspends and resumes with the exception from a task on the default dispatcher
suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { c ->
        Dispatchers.Default.dispatch(c.context) {
            c.intercepted().resumeWith(Result.failure(exception))
        }
        COROUTINE_SUSPENDED
    }
}
