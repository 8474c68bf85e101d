/*
 * Models a client-account JSON response for Gson, which maps each JSON key named in FieldKey (an
 * import alias of SerializedName) onto the matching property. Data nests downward: the top-level
 * response holds an _embedded wrapper, whose list holds per-account records, each carrying bank
 * accounts and client reference groups.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Root object; embedded stays null when the JSON has no _embedded key or holds null there.
 */
data class ClientAccountResponse(

    @FieldKey("_embedded")
    var embedded: Embedded?

) {

    data class Embedded(

        @FieldKey("sPOCAPersonalizedCollLightList")
        var sPOCAPersonalizedCollLightList: List<SPOCAPersonalized?>?

    ) {

        /**
         * One account record; the enclosing list's elements are nullable, so a JSON null entry
         * becomes a null element rather than a record.
         */
        data class SPOCAPersonalized(

            @FieldKey("clientAccountId")
            var clientAccountId: Int,

            @FieldKey("clientAccountCreateDate")
            var clientAccountCreateDate: String?,

            @FieldKey("clientAccountStatus")
            var clientAccountStatus: String?,

            @FieldKey("clientAccountType")
            var clientAccountType: String?,

            @FieldKey("bankAccounts")
            var bankAccounts: List<BankAccount?>?,

            @FieldKey("caRefClients")
            var caRefClients: List<CaRefClients>

        ) {

            /**
             * bankAccountDisableDate is typed Any?, so Gson yields whatever the JSON holds: a
             * String for text, a Double for a number, a map for an object.
             */
            data class BankAccount(

                @FieldKey("bankAccountDestiny")
                var bankAccountDestiny: String?,

                @FieldKey("bankAccountDisableDate")
                var bankAccountDisableDate: Any?,

                @FieldKey("bankAccountEnabled")
                var bankAccountEnabled: Boolean?,

                @FieldKey("bankAccountId")
                var bankAccountId: Int?,

                @FieldKey("bankAccountNumber")
                var bankAccountNumber: String?

            )

            /**
             * Groups the identifier entries linked to an account through caRefClients.
             */
            data class CaRefClients(

                @FieldKey("clientIdReferences")
                var clientIdReferences: List<ClientIdReferences?>

            ) {

                data class ClientIdReferences(

                    @FieldKey("clientIdToken")
                    var clientIdToken: String?,

                    @FieldKey("clientIdId")
                    var clientIdId: Int?,

                    @FieldKey("clientIdType")
                    var clientIdType: String?,

                    @FieldKey("clientIdIdentifier")
                    var clientIdIdentifier: String?

                )
            }

            data class Links(

                @FieldKey("self")
                var self: Self?

            ) {

                data class Self(

                    @FieldKey("href")
                    var href: String?

                )
            }
        }
    }
}
