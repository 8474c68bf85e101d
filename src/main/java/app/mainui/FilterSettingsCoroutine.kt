/*
 * Loads the navigation repository's settings and posts them to bannerLiveData; postValue accepts
 * calls from any thread.
 */
package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainViewModel

suspend fun FilterSettingsCoroutine(viewModel: MainViewModel): Unit {
    viewModel.navigationRepository.getSettings().let {
        viewModel.bannerLiveData.postValue(it)
    }
}
