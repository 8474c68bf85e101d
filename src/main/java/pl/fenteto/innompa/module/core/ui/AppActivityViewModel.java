package pl.fenteto.innompa.module.core.ui;

import app.domain.AppSettingsRepository;
import app.viewmodel2.BaseViewModel;

/**
 * Activity-scoped view model of the main screen (MainActivity2). It keeps the app settings
 * repository that ViewModelFactories hands it.
 */
public final class AppActivityViewModel extends BaseViewModel {
    public final AppSettingsRepository settingsRepository;

    public AppActivityViewModel(AppSettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }
}
