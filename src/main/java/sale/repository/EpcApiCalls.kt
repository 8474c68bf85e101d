/*
 * Kotlin suspend forms of the SpoApiEpc calls for BLIK aliases and sales, hash validations, card
 * token data, payment links, sale info and sales. Each wrapper forwards its arguments unchanged
 * and in declared order, followed by the caller's continuation it. It returns the Java method's
 * value as is: the suspension marker means the Response comes later through that continuation, and
 * any other value is the ready result.
 */
package sale.repository

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleByAliasesRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.CardTokenDataRequestV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.CardTokenDataResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.HashValidationsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.HashValidationsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.PaymentLinksRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.PaymentLinksResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleInfoResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleInfoResponseV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleRequestV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SpoApiEpc
import retrofit2.Response

/*
 * SpoApiEpc is a Java interface, so each of its calls ends in an explicit Continuation that
 * Retrofit runs as a Kotlin suspend call. Kotlin code cannot call such a method as a suspend
 * function; each wrapper here hands the caller's continuation to it, so the call suspends exactly
 * as a suspend declaration would and returns the same Response.
 */

suspend fun SpoApiEpc.blikAliasesV1(email: String?): Response<BlikAliasesResponseV1> =
    suspendCoroutineUninterceptedOrReturn { blikAliasesV1(email, it) }

/**
 * Inside the lambda the member method wins over this extension of the same name, so the call
 * reaches the Java method and does not recurse.
 */
suspend fun SpoApiEpc.blikSaleByAliasesV2(request: BlikSaleByAliasesRequestV2): Response<BlikSaleResponseV2> =
    suspendCoroutineUninterceptedOrReturn { blikSaleByAliasesV2(request, it) }

suspend fun SpoApiEpc.blikSalesV2(request: BlikSaleRequestV2): Response<BlikSaleResponseV2> =
    suspendCoroutineUninterceptedOrReturn { blikSalesV2(request, it) }

/**
 * None of these wrappers retries or checks the status: a non-2xx reply comes back as a Response,
 * and a network failure is thrown to the caller.
 */
suspend fun SpoApiEpc.hashValidations(request: HashValidationsRequest): Response<HashValidationsResponse> =
    suspendCoroutineUninterceptedOrReturn { hashValidations(request, it) }

suspend fun SpoApiEpc.cardTokenDataV1(request: CardTokenDataRequestV1): Response<CardTokenDataResponseV1> =
    suspendCoroutineUninterceptedOrReturn { cardTokenDataV1(request, it) }

suspend fun SpoApiEpc.paymentLinksV3(request: PaymentLinksRequest): Response<PaymentLinksResponse> =
    suspendCoroutineUninterceptedOrReturn { paymentLinksV3(request, it) }

/**
 * idSale is the only argument sent before the continuation.
 */
suspend fun SpoApiEpc.salesInfoV2(idSale: Int): Response<SaleInfoResponseV2> =
    suspendCoroutineUninterceptedOrReturn { salesInfoV2(idSale, it) }

/**
 * The arguments go out as idSale, payTransId, cSID, and a null cSID is forwarded as null.
 */
suspend fun SpoApiEpc.salesInfoV3(idSale: Int, payTransId: Int, cSID: String?): Response<SaleInfoResponseV3> =
    suspendCoroutineUninterceptedOrReturn { salesInfoV3(idSale, payTransId, cSID, it) }

/**
 * The caller stays suspended until the Java method resumes the continuation once, with the
 * Response or an error.
 */
suspend fun SpoApiEpc.salesV1(request: SaleRequestV1): Response<SaleResponseV1> =
    suspendCoroutineUninterceptedOrReturn { salesV1(request, it) }
