/*
 * Maps the JSON body of a sale lookup onto Gson-readable classes. The outer class holds the sale's
 * flags, amount and dates, and nests card, customer and account details plus lists of reversals,
 * refunds and chargebacks. Gson fills each property from the JSON key named in its FieldKey
 * annotation, and no code here adds logic or shared state.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every property is nullable, so a key absent from the JSON leaves null and callers must check
 * each value before use.
 */
data class SaleInfoResponseV1(
    @field:FieldKey("success") val success: Boolean?,
    @field:FieldKey("idSale") val idSale: Int?,
    @field:FieldKey("status") val status: String?,
    @field:FieldKey("isRefund") val isRefund: Boolean?,
    @field:FieldKey("isChargeback") val isChargeback: Boolean?,
    @field:FieldKey("isReversal") val isReversal: Boolean?,
    @field:FieldKey("amount") val amount: Float?,
    @field:FieldKey("date") val date: String?,
    @field:FieldKey("clearingDate") val clearingDate: String?,
    @field:FieldKey("currency") val currency: String?,
    @field:FieldKey("description") val description: String?,
    @field:FieldKey("card") val card: CardResource?,
    @field:FieldKey("customer") val customer: CustomerResource?,
    @field:FieldKey("account") val account: AccountResource?,
    @field:FieldKey("reversals") val reversals: List<ReversalResource>?,
    @field:FieldKey("refunds") val refunds: List<RefundResource>?,
    @field:FieldKey("chargebacks") val chargebacks: List<ChargebacksResource>?,
    @field:FieldKey("idAccount") val idAccount: Int?,
    @field:FieldKey("isDisposed") val isDisposed: Boolean?
) {
    data class CardResource(
        @field:FieldKey("name") val name: String?,
        @field:FieldKey("number") val number: String?,
        @field:FieldKey("expirationMonth") val expirationMonth: Int?,
        @field:FieldKey("expirationYear") val expirationYear: Int?
    )

    data class CustomerResource(
        @field:FieldKey("name") val name: String?,
        @field:FieldKey("email") val email: String?
    )

    data class AccountResource(
        @field:FieldKey("name") val name: String?,
        @field:FieldKey("number") val number: String?
    )

    /**
     * Each entry maps one element of its JSON array; refunds and chargebacks carry an amount,
     * reversals do not.
     */
    data class ReversalResource(
        @field:FieldKey("idReversal") val idReversal: Int?,
        @field:FieldKey("date") val date: String?,
        @field:FieldKey("code") val code: String?,
        @field:FieldKey("description") val description: String?
    )

    data class RefundResource(
        @field:FieldKey("idRefund") val idRefund: Int?,
        @field:FieldKey("date") val date: String?,
        @field:FieldKey("amount") val amount: Float?,
        @field:FieldKey("description") val description: String?
    )

    /**
     * A chargeback entry has both the amount field of a refund and the code field of a reversal.
     */
    data class ChargebacksResource(
        @field:FieldKey("idChargeback") val idChargeback: Int?,
        @field:FieldKey("date") val date: String?,
        @field:FieldKey("amount") val amount: Float?,
        @field:FieldKey("code") val code: String?,
        @field:FieldKey("description") val description: String?
    )
}
