package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleInfoResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleInfoResponseV3
import retrofit2.Response
import sale.repository.BuyRepository
import sale.repository.SaleInfoFetch
import sale.repository.SaleInfoFlow
import java.util.Locale

/**
 * Watches the status of a sale after its payment was sent. Polling starts as soon as the checker
 * is built, in the given scope, so callers need not keep the instance.
 *
 * "PERFORMED" and "CLEARED" end in onSuccess. "PENDING" is asked again, after 1, 2, 3 … s, up to
 * [MAX_ATTEMPTS] times, and ends in onError with [SaleStatus.PENDING] when still pending then.
 * "NOT_FOUND" and "ERROR", or any other answer, end in onError with [SaleStatus.NOT_FOUND]; a
 * request that fails ends in onError with [SaleStatus.ERROR]. Each callback runs once at most.
 */
class StatusTransactionChecker private constructor(
    scope: CoroutineScope,
    private val readStatus: suspend () -> String?,
    private val success: () -> Unit,
    private val failure: (SaleStatus) -> Unit,
) {

    /** Why the sale did not end as paid. The order is read by ordinal by the error callbacks. */
    enum class SaleStatus {
        NOT_FOUND,
        PENDING,
        ERROR
    }

    init {
        scope.launch { check() }
    }

    /**
     * Sale known only by its id: the status is read through [SaleInfoFlow]. Both callbacks get
     * the sale id and the pay transaction id.
     */
    constructor(
        saleId: Long,
        payTransId: Int,
        scope: CoroutineScope,
        buyRepository: BuyRepository,
        onSuccess: Function2<in Long, in Int, *>,
        onError: Function3<in Long, in Int, in SaleStatus, *>,
    ) : this(
        scope,
        {
            val response = flow { SaleInfoFlow(buyRepository, saleId).collect(this) }.first()
            (response.body() as? SaleInfoResponseV2)?.status
        },
        { onSuccess.invoke(saleId, payTransId) },
        { status -> onError.invoke(saleId, payTransId, status) },
    )

    /**
     * Sale known by its id, pay transaction id and csid: the status is read through
     * [SaleInfoFetch]. Both callbacks get the sale id and the pay transaction id, after the
     * status on error.
     */
    constructor(
        saleId: Int,
        payTransId: Int,
        csid: String,
        scope: CoroutineScope,
        buyRepository: BuyRepository,
        onSuccess: Function2<in Int, in Int, *>,
        onError: Function3<in SaleStatus, in Int, in Int, *>,
    ) : this(
        scope,
        {
            val response: Response<SaleInfoResponseV3> =
                SaleInfoFetch(buyRepository, saleId, payTransId, csid).fetch().first()
            response.body()?.status
        },
        { onSuccess.invoke(saleId, payTransId) },
        { status -> onError.invoke(status, saleId, payTransId) },
    )

    private suspend fun check() {
        var attempt = 0
        while (true) {
            val status = try {
                readStatus()?.uppercase(Locale.ROOT)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                failure(SaleStatus.ERROR)
                return
            }
            when (status) {
                "PERFORMED", "CLEARED" -> {
                    success()
                    return
                }
                "PENDING" -> {
                    attempt++
                    if (attempt >= MAX_ATTEMPTS) {
                        failure(SaleStatus.PENDING)
                        return
                    }
                    delay(1000L * attempt)
                }
                else -> {
                    failure(SaleStatus.NOT_FOUND)
                    return
                }
            }
        }
    }

    private companion object {
        const val MAX_ATTEMPTS = 8
    }
}
