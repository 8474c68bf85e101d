package apputils.coroutine

import androidx.lifecycle.MutableLiveData
import app.error.AppError
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any failure from block other than cancellation is posted to resultLiveData as an AppError with
 * its message instead of being rethrown.
 */
suspend fun runOnMainCoroutine(block: suspend () -> Unit, resultLiveData: MutableLiveData<AppError>) {
    try {
        block()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        resultLiveData.value = AppError(ex.message)
    }
}
