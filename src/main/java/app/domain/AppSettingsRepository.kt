/*
 * Keeps the application settings as one row with id 1 in AppSettingsDao and creates a default row
 * on the first read. Each setter reads the current row through getSettings, copies it with one
 * field changed and writes it back through saveSettings. saveSettings updates the row when it
 * exists and inserts it otherwise. Nothing is cached here, so every call reads the store again.
 */
package app.domain

import app.settings.AppSettings
import app.settings.AppSettingsDao

class AppSettingsRepository(
    private val appSettingsDaoDao: AppSettingsDao
) {

    // Таблица всегда из 1 записи (с id = 1)
    private val userId = 1

    suspend fun getSettings(): AppSettings {
        // Takes the first row found for id 1. When there is none, a default AppSettings is
        // inserted and returned, so a first read also writes.
        val settings = appSettingsDaoDao.findById(userId).firstOrNull() as AppSettings?

        return settings ?: initUserSettings(AppSettings())
    }

    suspend fun initUserSettings(settings: AppSettings): AppSettings {
        // The id is set to 1 whatever the caller passed, so inserted settings always carry id 1.
        val value = settings.copy(id = userId)
        appSettingsDaoDao.insert(value)

        return value
    }

    suspend fun setAppLocked(isLocked: Boolean) {
        // getSettings inserts a default row when it is missing, so the saveSettings call below
        // finds the row and takes the update branch.
        val oldSettings = getSettings()
        val newSettings = oldSettings.copy(
            isAppLocked = isLocked
        )
        saveSettings(newSettings)
    }

    suspend fun setBiometricAuth(isBiometricAuthEnabled: Boolean) {
        val oldSettings = getSettings()
        val newSettings = oldSettings.copy(
            isBiometricEnabled = isBiometricAuthEnabled
        )
        saveSettings(newSettings)
    }

    suspend fun setFirstRequestLocationPermission(isFirstRequestLocationPermission: Boolean) {
        val oldSettings = getSettings()
        val newSettings = oldSettings.copy(
            isFirstRequestLocationPermission = isFirstRequestLocationPermission
        )
        saveSettings(newSettings)
    }

    suspend fun setFirstRequestReminderPermission(isFirstRequestRemindersPermission: Boolean) {
        val oldSettings = getSettings()
        val newSettings = oldSettings.copy(
            isFirstRequestReminderPermission = isFirstRequestRemindersPermission
        )
        saveSettings(newSettings)
    }

    suspend fun setPoisFilter(isEnabled: Boolean) {
        val oldSettings = getSettings()
        val newSettings = oldSettings.copy(
            isPoisMapFilterEnabled = isEnabled
        )
        saveSettings(newSettings)
    }

    suspend fun setStopsFilter(isEnabled: Boolean) {
        val oldSettings = getSettings()
        val newSettings = oldSettings.copy(
            isStopsMapFilterEnabled = isEnabled
        )
        saveSettings(newSettings)
    }

    suspend fun setVehiclesFilter(isEnabled: Boolean) {
        val oldSettings = getSettings()
        val newSettings = oldSettings.copy(
            isVehiclesMapFilterEnabled = isEnabled
        )
        saveSettings(newSettings)
    }

    suspend fun saveSettings(settings: AppSettings) {
        val isItemExist = appSettingsDaoDao.findById(userId).isNotEmpty()

        if (isItemExist) {
            appSettingsDaoDao.update(settings)
        } else {
            // Only this branch sets the id to 1. The update branch passes the settings with
            // whatever id they already carry.
            initUserSettings(settings)
        }
    }
}
