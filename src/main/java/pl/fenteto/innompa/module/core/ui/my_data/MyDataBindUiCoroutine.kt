/*
 * Opens the personal-data edit dialog for the loaded client, showing an edit warning first when
 * the user's data is confirmed.
 */
package pl.fenteto.innompa.module.core.ui.my_data

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun MyDataActivity.bindClientData() {
    val clientData = viewModel.clientDataLiveData.value ?: return
    val clientId = viewModel.clientId ?: return
    // Reads only the first emitted value; an empty flow yields null, which is handled as
    // unconfirmed.
    val isUserDataConfirmed = viewModel.userDataRepository.isUserDataConfirmed().firstOrNull()

    if (isUserDataConfirmed == true) {
        showEditDataWarning {
            showEditPersonalDataDialog(clientId, clientData)
        }
    } else {
        showEditPersonalDataDialog(clientId, clientData)
    }
}
