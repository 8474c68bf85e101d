package sale.repository

import android.os.CountDownTimer
import android.util.Log
import app.errors.AuthException
import app.transactions2.ActiveTicketsAndTrips
import app.transactions2.SolbeNexData
import app.transactions2.TicketsState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.fenteto.innompa.m2go.R
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class BannerRepository {

    private var timer: CountDownTimer? = null

    private suspend fun processActiveTicketsAndTrips(ticketsAndTrips: ActiveTicketsAndTrips) {
        if (!ticketsAndTrips.activeMultitrip.isNullOrEmpty()
            || !ticketsAndTrips.activeProductResource.isNullOrEmpty()
            || !ticketsAndTrips.activeTripOfPassenger.isNullOrEmpty()
            || !ticketsAndTrips.possibleTransferTrip.isNullOrEmpty()
        ) {
            ciCoRepository.startProcessingSetOfValidations(false)
            timer?.cancel()
            // possibleTransferTrip is not counted, so a result holding only transfer trips gives 0
            // and takes the single-ticket path. Example: 2 multitrips plus 1 product resource
            // gives 3 and shows the multi-ticket banner.
            val tripsSize = (ticketsAndTrips.activeMultitrip?.size ?: 0) +
                    (ticketsAndTrips.activeProductResource?.size ?: 0) +
                    (ticketsAndTrips.activeTripOfPassenger?.size ?: 0)
            logRepository.logInfo("active tickets size: $tripsSize", null)
            if (tripsSize > 1) {
                Log.d("TICKET_BANNER", "setMultiTicketView")
                emitEvent(
                    TicketsState.DataState(
                        SolbeNexData(
                            resourceProvider.getString(R.string.ticket_banner_active_tickets, tripsSize),
                            resourceProvider.getString(R.string.ticket_banner_ticket_desc_ex),
                            R.drawable.ic_ticket_bl,
                            1
                        )
                    )
                )
            } else {
                timer?.cancel()
                setOneTicketView(ticketsAndTrips)
            }
        } else {
            // With no active tickets, trips or transfers, the banner stays in LoadingState.
            emitEvent(TicketsState.LoadingState)
        }
    }

    // Retries network-related errors until the maximum duration has elapsed.
    private suspend fun shouldRetryOnError(
        error: Throwable,
        elapsedTimeSinceFirstEmissionMillis: Long,
        maxDurationMillis: Int,
        delayInMillis: Long
    ): Boolean {
        // The duration check runs before the delay, but the error type is checked after it, so a
        // non-network error still waits delayInMillis before returning false.
        if (elapsedTimeSinceFirstEmissionMillis > maxDurationMillis) return false
        kotlinx.coroutines.delay(delayInMillis)
        return error is AuthException ||
                error is SocketException ||
                error is UnknownHostException ||
                error is IOException
    }

    private fun handleErrorOnCollect(error: Throwable) {
        logRepository.logError(
            ErrorUtils.buildMessage(
                errorCode = "",
                functionName = this::class.java.simpleName,
                methodName = "getActiveTickets flow"
            ),
            error
        )
    }

    private fun launchCounterIfNeeded(milis: Long) {
        Log.d("TICKET_BANNER", "countDownTimer?.cancel()")
        // Only one timer runs at a time, and the field always holds the newest one.
        timer?.cancel()
        timer = CounterTimer(
            milisInFuture = milis
        )
        Log.d("TICKET_BANNER", "countDownTimer?.start()")
        timer?.start()
    }

    private inner class CounterTimer(
        milisInFuture: Long
    ) :
        CountDownTimer(milisInFuture, 800L) {
        override fun onTick(milisUntilFinished: Long) {
            Log.d("TICKET_BANNER", "onTick")
            applicationScope.launch {
                // The countdown only continues while the latest state is InfoState. Any other
                // state clears the text and cancels the timer.
                val value = eventState.first()
                if (value is TicketsState.InfoState) {
                    // toSeconds truncates, e.g. 59_900 ms shows as 59 s.
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(milisUntilFinished).toInt()
                    val stringTime =
                        DateTimeUtils.formatSeconds(secondsOfTrip = seconds, numOfDots = 1)
                    Log.d("TICKET_BANNER", "seconds: $stringTime")
                    emitText(stringTime)
                } else {
                    Log.d("TICKET_BANNER", "stopping timer")
                    withContext(mainDispatcher) {
                        emitText(null)
                        timer?.cancel()
                    }
                }
            }
        }

        /**
         * When the countdown runs out, the banner returns to LoadingState.
         */
        override fun onFinish() {
            applicationScope.launch {
                emitEvent(TicketsState.LoadingState)
            }
        }
    }

    private inner class TicketTimer(
        milisInFuture: Long,
        private val milisEnd: Long
    ) : CountDownTimer(milisInFuture, 800L) {

        override fun onTick(milisUntilFinished: Long) {
            Log.d("TICKET_BANNER", "onTick2")
            applicationScope.launch {
                if (isTicketLoaded()) {
                    withContext(mainDispatcher) {
                        Log.d("TICKET_BANNER", "stopping timer 2")
                        emitText(null)
                        timer?.cancel()
                    }
                } else {
                    // Remaining time is measured from milisEnd against the wall clock, not from
                    // milisUntilFinished, so the text follows the system clock and goes negative
                    // once milisEnd has passed.
                    val timeInMiliseconds = milisEnd - System.currentTimeMillis()
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMiliseconds).toInt()
                    val stringTime =
                        DateTimeUtils.formatSeconds(secondsOfTrip = seconds, numOfDots = 1)
                    emitText(stringTime)
                }
            }
        }

        override fun onFinish() {
            applicationScope.launch {
                emitEvent(TicketsState.LoadingState)
            }
        }
    }
}
