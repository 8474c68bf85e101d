package apputils.coroutine

import androidx.lifecycle.MutableLiveData
import app.error.AppError

/**
 * Any failure from block is posted to resultLiveData as an AppError with its message instead of
 * being rethrown.
 */
suspend fun runOnMainCoroutine(block: suspend () -> Unit, resultLiveData: MutableLiveData<AppError>) {
    try {
        block()
    } catch (ex: Throwable) {
        resultLiveData.value = AppError(ex.message)
    }
}
