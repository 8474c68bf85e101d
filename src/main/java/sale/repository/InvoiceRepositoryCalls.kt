package sale.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.InvoiceDataGETV2Resource

/**
 * Creates a personal invoice for the given transactions of the client account (the first
 * argument, which generatePersonalInvoice also sends as the PDF's client account id) and returns
 * the created invoice, or null when the reply holds none. The request is the one
 * CreatePersonalInvoiceCollector sends: the buyer's first name, surname, street, town and post
 * code go into the request's fields of those names; the request has no fields for the country
 * and the e-mail address, so they are not sent.
 */
suspend fun InvoiceRepository.createPersonalInvoice(
    clientAccountId: Int,
    postcode: String,
    @Suppress("UNUSED_PARAMETER") country: String,
    lastName: String,
    address: String,
    city: String,
    @Suppress("UNUSED_PARAMETER") email: String,
    firstName: String,
    itemIds: List<Int>,
): InvoiceDataGETV2Resource? {
    // The collector takes the request's fields in their declared order: apartment number,
    // first name, post code, street, street number, surname, town, then the transaction ids.
    val collector = CreatePersonalInvoiceCollector(
        clientAccountId,
        "",
        firstName,
        postcode,
        address,
        "",
        lastName,
        city,
        itemIds,
        spoApiInv,
        this,
    )
    return flow { collector.collect(this) }.firstOrNull()
}

/**
 * Creates a company invoice for the orders through client and emits the created invoice; the
 * arguments go to CreateInvoiceCollector in its declared order. Runs on the repository's
 * dispatcher.
 */
fun InvoiceRepository.createInvoice(
    orderId: Int,
    buyerNip: String,
    branchId: String,
    companyId: String,
    remarks: String,
    paymentType: String,
    sellerNip: String,
    documentType: String,
    orderIds: List<Int>,
    client: SpoApiInv,
): Flow<InvoiceDataGETV2Resource> = flow {
    CreateInvoiceCollector(
        orderId, buyerNip, branchId, companyId, remarks, paymentType, sellerNip, documentType, orderIds, client,
        this@createInvoice,
    ).collect(this)
}.flowOn(dispatcher)
