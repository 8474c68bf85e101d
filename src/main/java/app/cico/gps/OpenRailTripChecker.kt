/*
 * Reports through callback whether the passenger has an active rail trip, along with the trips.
 * Only a cached stop whose company classifies as type 1 goes on to a request, and a missing client
 * account gives no request at all. Errors are retried, then swallowed, so a null or empty first
 * result reports false.
 */
package app.cico.gps

import app.errors.AuthException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.retryWhen
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel
import app.solbenex.TicketHandlerTripsFlow
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Sprawdza, czy pasażer ma otwarty przejazd kolejowy.
 * Pobiera aktywne przejazdy pasażera i informuje, czy jakikolwiek istnieje.
 */
internal class OpenRailTripChecker(
    private val viewModel: GpsCicoViewModel,
    private val callback: ((Boolean, List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>?) -> Unit)?
) {
    suspend fun run() {
        // Interwał ponawiania zapytań (ms).
        val refreshInterval = 1000L * (viewModel.mmmRepository
            .getParamInt("CicoRefreshInterval", 6).first() ?: 6)
        // Maksymalna liczba prób ponawiania zapytań.
        val refreshTimes = viewModel.mmmRepository
            .getParamInt("CicoRefreshTime", 5)
            .first() ?: 5
        val companyId = viewModel.cachedRequest?.stop?.companyId
        // Both parameters are already read when this early exit is taken; a null companyId is
        // classified as the string "null".
        if (viewModel.ticketUtils.classifyType(companyId.toString()) != 1) {
            callback?.invoke(false, null)
            return
        }

        // Aktywne przejazdy kolejowe są dostępne tylko dla zalogowanego konta.
        val ticketHandlerRepository = viewModel.ticketHandlerRepository
        val activeRailTrips = if (ticketHandlerRepository.accountStorage.getClientAccountId() == null) {
            ticketHandlerRepository.logger.error("getActiveRailTrips(), clientAccountId is null", null)
            null
        } else {
            TicketHandlerTripsFlow(
                ticketHandlerRepository.ciCoRepository.getTripOfPassenger(
                    channel = "MobileAP",
                    onlyActive = true
                ),
                ticketHandlerRepository
            )
        }

        val activeTrips = activeRailTrips
            ?.retryWhen { cause, attempt ->
                if (attempt > refreshTimes) return@retryWhen false
                // Odczekaj i ponów zapytanie przy błędzie połączenia / autoryzacji.
                delay(refreshInterval)
                cause is AuthException || cause is SocketException ||
                    cause is UnknownHostException || cause is IOException
            }
            ?.catch { }
            ?.firstOrNull()

        if (activeTrips.isNullOrEmpty()) {
            callback?.invoke(false, null)
        } else {
            callback?.invoke(true, activeTrips)
        }
    }
}
