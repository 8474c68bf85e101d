package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

data class ClientAccountResponse(

    @SerializedName("_embedded")
    var embedded: Embedded?

) {

    /**
     * Both the list and each entry in it are nullable, so callers must handle a missing list and
     * null items.
     */
    data class Embedded(

        @SerializedName("sPOCAPersonalizedCollLightList")
        var sPOCAPersonalizedCollLightList: List<SPOCAPersonalized?>?

    ) {

        /**
         * clientAccountId and caRefClients are the only non-nullable fields here. Every other
         * field, including the bankAccounts list itself, may be null.
         */
        data class SPOCAPersonalized(

            @SerializedName("clientAccountId")
            var clientAccountId: Int,

            @SerializedName("clientAccountCreateDate")
            var clientAccountCreateDate: String?,

            @SerializedName("clientAccountStatus")
            var clientAccountStatus: String?,

            @SerializedName("clientAccountType")
            var clientAccountType: String?,

            @SerializedName("bankAccounts")
            var bankAccounts: List<BankAccount?>?,

            @SerializedName("caRefClients")
            var caRefClients: List<CaRefClients>

        ) {

            /**
             * bankAccountDisableDate is typed Any?, so its shape is not fixed here and callers
             * must check its type before using it.
             */
            data class BankAccount(

                @SerializedName("bankAccountDestiny")
                var bankAccountDestiny: String?,

                @SerializedName("bankAccountDisableDate")
                var bankAccountDisableDate: Any?,

                @SerializedName("bankAccountEnabled")
                var bankAccountEnabled: Boolean?,

                @SerializedName("bankAccountId")
                var bankAccountId: Int?,

                @SerializedName("bankAccountNumber")
                var bankAccountNumber: String?

            )

            /**
             * The list itself is non-null, but its entries may be null.
             */
            data class CaRefClients(

                @SerializedName("clientIdReferences")
                var clientIdReferences: List<ClientIdReferences?>

            ) {

                data class ClientIdReferences(

                    @SerializedName("clientIdToken")
                    var clientIdToken: String?,

                    @SerializedName("clientIdId")
                    var clientIdId: Int?,

                    @SerializedName("clientIdType")
                    var clientIdType: String?,

                    @SerializedName("clientIdIdentifier")
                    var clientIdIdentifier: String?

                )
            }

            data class Links(

                @SerializedName("self")
                var self: Self?

            ) {

                data class Self(

                    @SerializedName("href")
                    var href: String?

                )
            }
        }
    }
}
