/*
 * Checks whether the newest usable validation has reached the passenger's trips and emits that
 * trip, or null, to the outer flow. It queries trips and hands each list to
 * TripOfPassengerCollector. A missing match throws, RetryOnError polls again after a delay, and
 * EmitNullOnError turns a final failure into null.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse

/**
 * Picks the newest validation and waits until it shows up in a trip of the passenger;
 * emits null when there is none.
 */
internal class CheckValidationDoneCollector(
    private val flow: FlowCollector<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?>,
    private val repository: CiCoRepository,
    private val cicoAttempts: Int,
    private val cicoDelayTime: Long,
    private val onAttemptsExceeded: (() -> Unit)?
) : suspend (ValidationsResponse?) -> Unit {
    override suspend fun invoke(lastCicoStatus: ValidationsResponse?) {
        // Entries whose status matches one of the three listed values, ignoring case, are dropped.
        // A null status never matches, so those entries stay. The highest validationId wins, with
        // null ids ranked as 0.
        val lastValidation = lastCicoStatus?._embedded?.sPOValidationV2GETList
            ?.filter {
                !"procerro".equals(it?.validationStatus, ignoreCase = true) &&
                    !"validati".equals(it?.validationStatus, ignoreCase = true) &&
                    !"cidurtic".equals(it?.validationStatus, ignoreCase = true)
            }
            ?.maxByOrNull { it?.validationId ?: 0 }

        if (lastValidation != null) {
            // One day is subtracted before taking the start of the day. At 14:00 today the bound
            // becomes 00:00 yesterday, and the ge= prefix asks for trips starting at or after it.
            val now = repository.timeRepository.now().minusDays(1)
            val midnightYesterday = repository.timeRepository.formatIsoDateTime(
                repository.timeRepository.startOfDay(now)
            )
            repository.getTripOfPassenger(
                start_time = "ge=$midnightYesterday",
                source = "MobileAP"
            )
                .onEach(TripOfPassengerCollector(repository, lastValidation, flow))
                .retryWhen(RetryOnError(cicoAttempts, cicoDelayTime, onAttemptsExceeded))
                .catch(EmitNullOnError(flow))
                .collect()
        } else {
            // A null response, a missing list or an empty list after the filter all end here.
            flow.emit(null)
        }
    }
}
