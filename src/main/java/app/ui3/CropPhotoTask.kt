package app.ui3

import androidx.activity.result.ActivityResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body ActivityResultHandler launches for a picked or taken photo: hands it to
 * [PhotoFragment.cropPhoto], which opens the square crop.
 */
class CropPhotoTask(
    private val fragment: PhotoFragment,
    private val result: ActivityResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { fragment.cropPhoto(result) }.startCoroutineUninterceptedOrReturn(continuation)
}
