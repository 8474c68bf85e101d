/*
 * Holds the same invoice data with the buyer address split into street, street number, apartment,
 * post code and town, all immutable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Without SerializedName, reflective Gson serialization would take its keys from the property
 * names; only operationResourceGID may be null here.
 */
data class InvoiceRequestV3(
    val apartmentNumber: String,
    val buyerNIP: String,
    val buyerName: String,
    val buyerTIN: String,
    val clientAccountId: Int,
    val operationResourceGID: OperationResourceGid?,
    val pokaddress1: String,
    val pokaddress2: String,
    val pokapplUser: String,
    val pokid: Int,
    val pokname: String,
    val postCode: String,
    val street: String,
    val streetNumber: String,
    val testPrint: Boolean,
    val town: String,
    val transactionIds: List<Int>
)
