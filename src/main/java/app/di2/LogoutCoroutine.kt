/*
 * Clears a signed-out user's local state held by the MainApplication passed in: alarms, stored
 * user, billing, carrier, passenger, product and draft data, luggage amounts, discounts,
 * preferences, timers, auth data and banners. All steps run in sequence inside the suspend run, so
 * an exception from any call leaves the later steps undone.
 */
package app.di2

import androidx.core.content.edit
import app.logarchive.TimerState
import app.logarchive.logInfo
import app.userstore.LogoutAction
import net.openid.appauth.AuthState
import pl.fenteto.innompa.core.MainApplication
import reminder.alarm.AlarmScheduler

class LogoutCoroutine(val application: MainApplication) {

    suspend fun run() {
        application.logRepository.logInfo("logout user clear data", null)
        AlarmScheduler.cancelAlarm(application.remindersManager)
        application.userRepository.userBillingDao.clear()
        application.userRepository.userDao.clearUserData()
        application.carrierRepository.deleteAllEntities()
        application.passengerRepository.deleteAllEntities()
        application.productRepository.deleteAllEntities()
        application.luggageRepository.dao.resetAllAmounts()
        application.cicoRepository.clearDb()
        application.zenneBexManager.clearLocalDiscounts()

        application.draftRepository.dao.deleteAll()

        // Each edit block removes one key from the encrypted shared preferences; the other stored
        // values are kept.
        application.encryptStoreManager.sharedPreferences.edit { remove("CWD_LAST_SYNC_KEY") }
        application.encryptStoreManager.sharedPreferences.edit { remove("transport_filter_state_key") }
        // Each timer is cancelled and set to PAUSE while the list still holds it, since clearing
        // the list first would drop the timers before they are stopped.
        application.countDownRepository.timers.forEach {
            it.finished = true
            it.timer?.cancel()
            it.stateData.setValue(TimerState.PAUSE)
        }
        application.countDownRepository.timers.clear()
        application.railStopsDbRepository.dao.deleteAll()
        application.userAccountRepository.clearUserData()
        application.applicationContext
        application.encryptStoreManager.deleteEncrypted(
            AuthState().jsonSerializeString(),
            "AuthState"
        )
        application.ticketTimerDao.deleteAll()
        // emit is a suspend call, so run may wait here until collectors of validityChanged take
        // the false value.
        application.ticketHandlerRepository.validityChanged.emit(false)
        application.firebaseManager.setUserName("")
        application.userAccountProtoStore.clientId.updateData(LogoutAction())
        application.bannerRepository.clearData()
    }
}
