package app.mydata

import kotlinx.coroutines.flow.first
import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel

private suspend fun bindClientDataCoroutine(activity: MyDataActivity,
                                            callback: MyDataViewModel.ClientData2)
{
    val g = activity.viewModel.userDataRepository.isUserDataConfirmed()
    val b1 = g.first()
    // A null result counts as unconfirmed. For confirmed data, the photo dialog opens only from
    // the edit warning's callback.
    if (b1 == true) {
        MyDataActivity.Companion.showEditDataWarning(activity, { MyDataActivity.Companion.showPhotoDialog(activity, callback) })
    } else {
        MyDataActivity.Companion.showPhotoDialog(activity, callback)
    }
}
