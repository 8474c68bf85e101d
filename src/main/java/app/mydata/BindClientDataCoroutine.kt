/*
 * Decides from the first value of the confirmation flow whether the photo dialog opens at once or
 * only after the edit-data warning. The class wraps that suspend function as a (CoroutineScope,
 * Continuation) -> Any? function so that a coroutine builder can run it. It ignores both the scope
 * and its own completion argument.
 */
package app.mydata

import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel

private suspend fun bindClientDataCoroutine(activity: MyDataActivity,
                                            callback: MyDataViewModel.ClientData)
{
    val g = activity.viewModel.userDataRepository.isUserDataConfirmed()
    val b1 = g.first()
    // Only true shows the warning. False and null both go straight to the photo dialog.
    if (b1 == true) {
        MyDataActivity.Companion.showEditDataWarning(activity, { MyDataActivity.Companion.showPhotoDialog(activity, callback) })
    } else {
        MyDataActivity.Companion.showPhotoDialog(activity, callback)
    }
}

/**
 * The coroutine body the photo click of the my-data screen launches: asks before changing
 * confirmed data, then opens the photo dialog.
 */
class BindClientDataCoroutine(
    private val activity: MyDataActivity,
    private val clientData: MyDataViewModel.ClientData,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    /**
     * startCoroutineUninterceptedOrReturn runs the body on the caller's thread. It returns
     * COROUTINE_SUSPENDED if the body suspends, and the body's result otherwise.
     */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { bindClientDataCoroutine(activity, clientData) }.startCoroutineUninterceptedOrReturn(continuation)
}
