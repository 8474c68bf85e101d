package sale.repository

import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response
import retrofit2.Response

/*
 * SpoApiTrs is internal to the module, so this form is internal too (see SaleApiCallForms.kt for
 * why these forms exist).
 */

/** Transactions of one client account whose sale transaction id lies in the given range. */
internal suspend fun SpoApiTrs.transactionsV3(
    idClientAccount: Int?,
    idTransactionMin: Int?,
    idTransactionMax: Int?,
): Response<TransactionsV3Response> = transactionsV3(
    clientAccountId = idClientAccount,
    fromSaleTransactionId = idTransactionMin,
    toSaleTransactionId = idTransactionMax,
)
