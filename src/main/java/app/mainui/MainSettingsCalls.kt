package app.mainui

import app.domain.AppSettingsRepository
import pl.fenteto.innompa.module.core.ui.main.MainViewModel

/** The app settings store of the main screen (map filters and the like), as the filter steps name it. */
val MainViewModel.settings: AppSettingsRepository
    get() = navigationRepository
