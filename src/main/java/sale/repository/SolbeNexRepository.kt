/*
 * Groups ticket-screen helpers that share the repository's state flow, logger and single countdown
 * timer. TripLocationUpdater reads the current ticket state, gets the trip position from the
 * ticket handler, stores it in selectedTrip and emits a minutes-left text. It then waits and calls
 * updateTripByLocation again, which makes a polling loop. TicketTimerStarter replaces the shared
 * timer, and ValidationIdComparator orders validations.
 */
package sale.repository

import android.location.Location
import android.os.CountDownTimer
import app.events.ErrorUtils
import app.solbenex.TicketHandlerRepository
import app.transactions2.SolbeNexData
import app.transactions2.TicketsState
import app.transactions2.TripCurrentLocation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`2`.TripOfPassengerResponseV1

class SolbeNexRepository(
  private val eventState: Flow<TicketsState>,
  private val logRepository: LogRepository,
  private val stringResourceProvider: StringResourceProvider,
  private val ticketHandlerRepository: TicketHandlerRepository,
) {

  /**
   * One countdown is shared by every TicketTimerStarter; each start replaces it.
   */
  private var timer: CountDownTimer? = null


  inner class MultiTripErrorHandler {
    fun handle(throwable: Throwable?) {
      logRepository.logError(
          ErrorUtils.buildMessage("", this@SolbeNexRepository.javaClass.simpleName, "setTicketByProductResponse isMultiTripTickets"),
          throwable
      )
    }
  }

  inner class TripLocationUpdater(
      private val trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET,
      private val period: Long,
      private val solbeNexData: SolbeNexData) {

    /**
     * While this is null, update emits null text but still waits and schedules the next cycle.
     */
    var location: Location? = null

    suspend fun update() {
      var timeText: String? = null
      if (location != null) {
        // Only the current value is taken, so each cycle checks the state once.
        val state = eventState.first()
        if (state is TicketsState.ActiveState) {
          val tripCurrentLocation: TripCurrentLocation =
              ticketHandlerRepository.getTripCurrentLocation(location, trip, false)
          ticketHandlerRepository.selectedTrip.update {
            tripCurrentLocation
          }
          // A leftTime of null or 0 gives an empty text; 7 gives the minutes string formatted with
          // 7.
          timeText = if (tripCurrentLocation.leftTime == null || tripCurrentLocation.leftTime == 0L) {
            ""
          } else {
            stringResourceProvider.getString(R.string.minutes, tripCurrentLocation.leftTime)
          }
        } else {
          // Without an active ticket the text is cleared and polling stops
          _emitText(null)
          return
        }
      }
      _emitText(timeText)
      delay(period)
      updateTripByLocation(trip, solbeNexData, 5000L)
    }
  }

  class ValidationIdComparator<T> : Comparator<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation?> {
    override fun compare(a: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation?, b: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation?): Int {
      // The arguments are swapped, so higher validationId values sort first; null ids and null
      // validations sort last.
      return compareValues(b?.validationId, a?.validationId)
    }
  }

  inner class TicketTimerStarter(private val totalTime: Long, private val interval: Long) {
    fun start() {
      // Cancelling first keeps an older timer from running alongside the new one.
      timer?.cancel()
      timer = TicketTimer(totalTime, this@SolbeNexRepository, interval)
      timer?.start()
    }
  }
}
