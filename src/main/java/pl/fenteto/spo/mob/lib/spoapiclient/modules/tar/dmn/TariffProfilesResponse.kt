package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Follows HAL layout: items under "_embedded", hrefs under "_links". Every field is nullable, so
 * absent keys give null and callers must check.
 */
data class TariffProfilesResponse(
    @SerializedName("_embedded") var embedded: Embedded?,
    @SerializedName("_links") var links: Links?,
    @SerializedName("page") var page: Page?,
) {

    data class Embedded(
        @SerializedName("sPOTariffProfileList") var sPOTariffProfileList: List<SPOTariffProfile>?,
    ) {

        /**
         * Each tariff is listed by id only; details are not in this response.
         */
        data class SPOTariffProfile(
            @SerializedName("enabled") var enabled: Boolean?,
            @SerializedName("expiryDate") var expiryDate: String?,
            @SerializedName("smartCard") var smartCard: Boolean?,
            @SerializedName("tariffProfileDescription") var tariffProfileDescription: String?,
            @SerializedName("kindOfTProfile") var kindOfTProfile: String?,
            @SerializedName("tariffProfileId") var tariffProfileId: Int?,
            @SerializedName("tariffList") var tariffList: List<TariffProfile>?,
            @SerializedName("tProfileCode") var tProfileCode: String?,
            @SerializedName("_links") var links: Links?,
            @SerializedName("shortDescription") var shortDescription: String?,
            @SerializedName("offerOfCompanyId") var offerOfCompanyId: Int?,
            @SerializedName("extOfferCode") var extOfferCode: Int?,
            @SerializedName("typeOfTProfile") var typeOfTProfile: String?,
        ) {

            data class TariffProfile(
                @SerializedName("tariffId") var tariffId: Int?,
            )

            /**
             * Nested classes win over outer names here, so the links property above binds to this
             * type, not the outer paging Links. Renaming or moving it silently switches the type
             * to the outer one.
             */
            data class Links(
                @SerializedName("self") var self: Self?,
            ) {

                data class Self(
                    @SerializedName("href") var href: String?,
                )
            }
        }
    }

    /**
     * Paging links. first, last, next or previous can each be null.
     */
    data class Links(
        @SerializedName("first") var first: First?,
        @SerializedName("last") var last: Last?,
        @SerializedName("next") var next: Next?,
        @SerializedName("previous") var previous: Previous?,
        @SerializedName("self") var self: Self?,
    ) {

        data class First(
            @SerializedName("href") var href: String?,
            @SerializedName("templated") var templated: Boolean?,
        )

        data class Last(
            @SerializedName("href") var href: String?,
            @SerializedName("templated") var templated: Boolean?,
        )

        data class Next(
            @SerializedName("href") var href: String?,
            @SerializedName("templated") var templated: Boolean?,
        )

        data class Previous(
            @SerializedName("href") var href: String?,
            @SerializedName("templated") var templated: Boolean?,
        )

        data class Self(
            @SerializedName("href") var href: String?,
            @SerializedName("templated") var templated: Boolean?,
        )
    }
}
