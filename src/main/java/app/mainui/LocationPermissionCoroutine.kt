/*
 * Sets the first-request location permission flag in the navigation repository to true.
 */
package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainViewModel

suspend fun LocationPermissionCoroutine(viewModel: MainViewModel): Unit {
    viewModel.navigationRepository.setFirstRequestLocationPermission(true)
}
