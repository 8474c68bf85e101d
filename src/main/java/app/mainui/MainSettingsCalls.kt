package app.mainui

import app.domain.AppSettingsRepository
import app.instance.UserManager
import pl.fenteto.innompa.module.core.ui.main.MainViewModel

/** The app settings store of the main screen (map filters and the like), as the filter steps name it. */
val MainViewModel.settings: AppSettingsRepository
    get() = navigationRepository

/** The signed-in user's client account id, or null when there is none. */
val UserManager.userId: Int?
    get() = userId()
