package pl.fenteto.innompa.module.core.ui.my_data

import android.content.Context
import app.events.MainViewModelHelper
import kotlinx.coroutines.flow.first
import pl.fenteto.module.network.repository.UserDataRepository

/*
 * The names the my-data screen asks its view model with, each passing on to the member that does
 * the work.
 */

/** True when the client's data has been confirmed; an unknown state counts as not confirmed. */
suspend fun MyDataViewModel.isDataConfirmed(): Boolean =
    userDataRepository.isUserDataConfirmed().first() == true

/** True when the app may use the camera, so a photo can be taken without asking first. */
fun UserDataRepository.hasCameraPermission(context: Context): Boolean =
    MainViewModelHelper.hasPermission(context)
