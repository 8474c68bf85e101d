package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with no default, so each must be passed explicitly, possibly as null,
 * and callers must null-check even success. The field: target puts each SerializedName on the backing
 * field rather than the parameter or getter.
 */
data class SaleInfoResponseV1(
    @field:SerializedName("success") val success: Boolean?,
    @field:SerializedName("idSale") val idSale: Int?,
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("isRefund") val isRefund: Boolean?,
    @field:SerializedName("isChargeback") val isChargeback: Boolean?,
    @field:SerializedName("isReversal") val isReversal: Boolean?,
    @field:SerializedName("amount") val amount: Float?,
    @field:SerializedName("date") val date: String?,
    @field:SerializedName("clearingDate") val clearingDate: String?,
    @field:SerializedName("currency") val currency: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("card") val card: CardResource?,
    @field:SerializedName("customer") val customer: CustomerResource?,
    @field:SerializedName("account") val account: AccountResource?,
    @field:SerializedName("reversals") val reversals: List<ReversalResource>?,
    @field:SerializedName("refunds") val refunds: List<RefundResource>?,
    @field:SerializedName("chargebacks") val chargebacks: List<ChargebacksResource>?,
    @field:SerializedName("idAccount") val idAccount: Int?,
    @field:SerializedName("isDisposed") val isDisposed: Boolean?
) {
    /**
     * As data classes, equals and hashCode here and in the outer class compare every property,
     * with lists compared element by element.
     */
    data class CardResource(
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("number") val number: String?,
        @field:SerializedName("expirationMonth") val expirationMonth: Int?,
        @field:SerializedName("expirationYear") val expirationYear: Int?
    )

    data class CustomerResource(
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("email") val email: String?
    )

    data class AccountResource(
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("number") val number: String?
    )

    data class ReversalResource(
        @field:SerializedName("idReversal") val idReversal: Int?,
        @field:SerializedName("date") val date: String?,
        @field:SerializedName("code") val code: String?,
        @field:SerializedName("description") val description: String?
    )

    data class RefundResource(
        @field:SerializedName("idRefund") val idRefund: Int?,
        @field:SerializedName("date") val date: String?,
        @field:SerializedName("amount") val amount: Float?,
        @field:SerializedName("description") val description: String?
    )

    /**
     * Despite the plural name, each instance is one entry of the chargebacks list.
     */
    data class ChargebacksResource(
        @field:SerializedName("idChargeback") val idChargeback: Int?,
        @field:SerializedName("date") val date: String?,
        @field:SerializedName("amount") val amount: Float?,
        @field:SerializedName("code") val code: String?,
        @field:SerializedName("description") val description: String?
    )
}
