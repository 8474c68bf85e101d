package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Only buyerTIN, clientAccountId, invoiceNumber, postCode, streetNumber and town are required;
 * buyer name, NIP, personal fields, street, apartment and operationResourceGID may be null.
 */
data class CorrectionNoteRequest(
    val apartmentNumber: String?,       // Nabywca mieszkanie/lokal
    val buyerNIP: String?,                    // NIP nabywcy
    val buyerName: String?,             // Nabywca
    val buyerTIN: String,                 // TIN nabywcy
    val clientAccountId: Int,            // Rachunek klienta
    val firstName: String?,
    val idNumber: String?,
    val invoiceNumber: String,   // Numer dokumentu
    val operationResourceGID: OperationResourceGid?,
    val postCode: String,                // Nabywca kod pocztowy
    val street: String?,      // Nabywca ulica
    val streetNumber: String,   // Nabywca numer domu
    val surname: String?,
    val town: String                    // Nabywca miasto
)
