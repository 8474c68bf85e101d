/*
 * Describes, for Gson, a paged list of tariff profiles in HAL form: `_embedded` carries the
 * profiles, `_links` the page navigation and `page` the paging data. Keys map through
 * SerializedName, imported as FieldKey, so a Kotlin property name may differ from its JSON key.
 * Every property is nullable, and a key missing from the JSON leaves its property null, so readers
 * must check each one.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class TariffProfilesResponse(
    @FieldKey("_embedded") var embedded: Embedded?,
    @FieldKey("_links") var links: Links?,
    @FieldKey("page") var page: Page?,
) {

    /**
     * Holds the profile list, which stays null when the JSON omits it; callers must tell that
     * apart from an empty list.
     */
    data class Embedded(
        @FieldKey("sPOTariffProfileList") var sPOTariffProfileList: List<SPOTariffProfile>?,
    ) {

        /**
         * One tariff profile; its tariffList carries only tariff ids, not full tariff data.
         */
        data class SPOTariffProfile(
            @FieldKey("enabled") var enabled: Boolean?,
            @FieldKey("expiryDate") var expiryDate: String?,
            @FieldKey("smartCard") var smartCard: Boolean?,
            @FieldKey("tariffProfileDescription") var tariffProfileDescription: String?,
            @FieldKey("kindOfTProfile") var kindOfTProfile: String?,
            @FieldKey("tariffProfileId") var tariffProfileId: Int?,
            @FieldKey("tariffList") var tariffList: List<TariffProfile>?,
            @FieldKey("tProfileCode") var tProfileCode: String?,
            @FieldKey("_links") var links: Links?,
            @FieldKey("shortDescription") var shortDescription: String?,
            @FieldKey("offerOfCompanyId") var offerOfCompanyId: Int?,
            @FieldKey("extOfferCode") var extOfferCode: Int?,
            @FieldKey("typeOfTProfile") var typeOfTProfile: String?,
        ) {

            data class TariffProfile(
                @FieldKey("tariffId") var tariffId: Int?,
            )

            /**
             * Inside SPOTariffProfile the name Links resolves to this class, not the outer Links,
             * so a profile's links have only self and no templated flag.
             */
            data class Links(
                @FieldKey("self") var self: Self?,
            ) {

                data class Self(
                    @FieldKey("href") var href: String?,
                )
            }
        }
    }

    /**
     * Navigation links for the page, any of which may be null; each is its own class with the same
     * href and templated fields, so one type cannot stand for all five.
     */
    data class Links(
        @FieldKey("first") var first: First?,
        @FieldKey("last") var last: Last?,
        @FieldKey("next") var next: Next?,
        @FieldKey("previous") var previous: Previous?,
        @FieldKey("self") var self: Self?,
    ) {

        data class First(
            @FieldKey("href") var href: String?,
            @FieldKey("templated") var templated: Boolean?,
        )

        data class Last(
            @FieldKey("href") var href: String?,
            @FieldKey("templated") var templated: Boolean?,
        )

        data class Next(
            @FieldKey("href") var href: String?,
            @FieldKey("templated") var templated: Boolean?,
        )

        data class Previous(
            @FieldKey("href") var href: String?,
            @FieldKey("templated") var templated: Boolean?,
        )

        data class Self(
            @FieldKey("href") var href: String?,
            @FieldKey("templated") var templated: Boolean?,
        )
    }
}
