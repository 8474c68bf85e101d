package pl.fenteto.innompa.module.core.ui.splash

import app.domain.AppSettingsRepository
import app.model2.Either
import app.model2.ErrorName
import app.model2.UiState
import app.repository.ApiClientConfig
import app.repository.OrdersActionOnMaVersionFlow
import app.settings.AppSettings
import app.user.UserDaoImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.OrdersActionOnMAVersionResponse
import retrofit2.Response

// Call forms SplashViewModel uses on the repositories it is given.

/**
 * Sets authorized of the stored user [userId] (UPDATE user SET authorized = ? WHERE id = ?); false
 * ends the session of a linked account. The DAO's own call only grants it, so false runs the same
 * prepared statement with 0.
 */
internal fun app.user.UserRepository.enableSession(isAuthorized: Boolean, userId: Int) {
    if (isAuthorized) {
        setLaunchStage(userId)
        return
    }
    val dao = this as UserDaoImpl
    dao.__db.assertNotSuspendingTransaction()
    val statement = dao.__preparedStmtOfUpdateAuthorizedStatement.acquire()
    statement.bindLong(1, 0)
    statement.bindLong(2, userId.toLong())
    dao.__db.beginTransaction()
    try {
        statement.executeUpdateDelete()
        dao.__db.setTransactionSuccessful()
    } finally {
        dao.__db.endTransaction()
        dao.__preparedStmtOfUpdateAuthorizedStatement.release(statement)
    }
}

/** The single settings row (a default row is created when there is none). */
internal suspend fun AppSettingsRepository.getAppSettings(): AppSettings = getSettings()

/**
 * The account data reported the carrier id as active for another device: as the login's device
 * check does in the same case, the app is locked.
 */
internal suspend fun AppSettingsRepository.saveLoginState(isLocked: Boolean) = setAppLocked(isLocked)

/** A failed account-data step that startup can go on from (the error's continueError flag). */
internal val ErrorName.isRecoverable: Boolean
    get() = continueError

/** The error a failed result (Right) carries. */
internal val <L, R> Either.Right<L, R>.error: R
    get() = value

/** The error of the state the screen shows now, if it shows one. */
internal val SplashViewModel.lastException: Throwable?
    get() = (uiStateFlow.value as? UiState.Error)?.error?.throwable

/**
 * The app-version orders for this app: Left with the response when the call succeeded, Right with
 * the failed response (already logged by OrdersActionOnMaVersionFlow).
 */
@Suppress("UNCHECKED_CAST")
internal fun ApiClientConfig.getOrdersActionOnMAVersion():
    Flow<Either<Response<OrdersActionOnMAVersionResponse>, Response<OrdersActionOnMAVersionResponse>>> =
    flow<Either<*, *>?> { OrdersActionOnMaVersionFlow(this@getOrdersActionOnMAVersion).invoke(this) }
        .mapNotNull {
            it as Either<Response<OrdersActionOnMAVersionResponse>, Response<OrdersActionOnMAVersionResponse>>?
        }
