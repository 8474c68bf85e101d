package app.mydata

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel

/**
 * The photo upload as a block to launch: MyDataResultHandler starts it in the view model's scope
 * once the PIN is verified. It sends [photo] through [updatePhotoCoroutine] and reports to
 * [callback].
 */
class UpdatePhotoCoroutine(
    private val viewModel: MyDataViewModel,
    private val photo: Bitmap,
    private val callback: MyDataViewModel.LoadUserDataCallback,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form MyDataResultHandler builds: the completion it passes is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        viewModel: MyDataViewModel,
        photo: Bitmap,
        callback: MyDataViewModel.LoadUserDataCallback,
        completion: Continuation<*>?,
    ) : this(viewModel, photo, callback)

    /** Runs [updatePhotoCoroutine] as the launched coroutine's body. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { updatePhotoCoroutine(viewModel, photo, callback) }.startCoroutineUninterceptedOrReturn(continuation)
}
