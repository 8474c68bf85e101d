package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

import com.google.gson.annotations.SerializedName

data class TransCalendarsResponse(
    @field:SerializedName("_embedded")
    var embedded: Embedded?,
    @field:SerializedName("_links")
    var links: Links?,
    @field:SerializedName("page")
    var page: Page?
) {
    /**
     * A null transCalendarResourceList and an empty one are separate outcomes, so callers need to
     * handle both.
     */
    data class Embedded(
        @field:SerializedName("transCalendarResourceList")
        var transCalendarResourceList: List<TransCalendarResource>?
    ) {
        /**
         * validFrom and validTo stay raw strings, and no date parsing or range check happens here.
         */
        data class TransCalendarResource(
            @field:SerializedName("calendarId")
            var calendarId: Int?,
            @field:SerializedName("dates")
            var dates: List<Date>?,
            @field:SerializedName("enabled")
            var enabled: Boolean?,
            @field:SerializedName("_links")
            var links: Links?,
            @field:SerializedName("validFrom")
            var validFrom: String?,
            @field:SerializedName("validTo")
            var validTo: String?
        ) {
            /**
             * kindOfDayId is read both here and inside kindOfDayResource. The two are filled
             * independently and nothing here checks that they agree.
             */
            data class Date(
                @field:SerializedName("date")
                var date: String?,
                @field:SerializedName("kindOfDayId")
                var kindOfDayId: Int?,
                @field:SerializedName("kindOfDayResource")
                var kindOfDayResource: KindOfDayResource?
            ) {
                data class KindOfDayResource(
                    @field:SerializedName("enable")
                    var enable: Boolean?,
                    @field:SerializedName("kindOfDayCode")
                    var kindOfDayCode: String?,
                    @field:SerializedName("kindOfDayId")
                    var kindOfDayId: Int?,
                    @field:SerializedName("kindOfDayName")
                    var kindOfDayName: String?,
                    @field:SerializedName("servicesResource")
                    var servicesResource: List<ServicesResource>?
                ) {
                    data class ServicesResource(
                        @field:SerializedName("serviceCode")
                        var serviceCode: String?,
                        @field:SerializedName("serviceName")
                        var serviceName: String?
                    )
                }
            }

            /**
             * This Links is a separate type from the top-level TransCalendarsResponse.Links even
             * though their fields match, so a value of one cannot be assigned to the other.
             */
            data class Links(
                @field:SerializedName("additionalProp1")
                var additionalProp1: AdditionalProp1?,
                @field:SerializedName("additionalProp2")
                var additionalProp2: AdditionalProp2?,
                @field:SerializedName("additionalProp3")
                var additionalProp3: AdditionalProp3?
            ) {
                /**
                 * AdditionalProp1, AdditionalProp2 and AdditionalProp3 have identical fields but
                 * are distinct classes, so code written for one does not accept the others without
                 * a conversion.
                 */
                data class AdditionalProp1(
                    @field:SerializedName("deprecation")
                    var deprecation: String?,
                    @field:SerializedName("href")
                    var href: String?,
                    @field:SerializedName("hreflang")
                    var hreflang: String?,
                    @field:SerializedName("name")
                    var name: String?,
                    @field:SerializedName("profile")
                    var profile: String?,
                    @field:SerializedName("templated")
                    var templated: Boolean?,
                    @field:SerializedName("title")
                    var title: String?,
                    @field:SerializedName("type")
                    var type: String?
                )

                data class AdditionalProp2(
                    @field:SerializedName("deprecation")
                    var deprecation: String?,
                    @field:SerializedName("href")
                    var href: String?,
                    @field:SerializedName("hreflang")
                    var hreflang: String?,
                    @field:SerializedName("name")
                    var name: String?,
                    @field:SerializedName("profile")
                    var profile: String?,
                    @field:SerializedName("templated")
                    var templated: Boolean?,
                    @field:SerializedName("title")
                    var title: String?,
                    @field:SerializedName("type")
                    var type: String?
                )

                data class AdditionalProp3(
                    @field:SerializedName("deprecation")
                    var deprecation: String?,
                    @field:SerializedName("href")
                    var href: String?,
                    @field:SerializedName("hreflang")
                    var hreflang: String?,
                    @field:SerializedName("name")
                    var name: String?,
                    @field:SerializedName("profile")
                    var profile: String?,
                    @field:SerializedName("templated")
                    var templated: Boolean?,
                    @field:SerializedName("title")
                    var title: String?,
                    @field:SerializedName("type")
                    var type: String?
                )
            }
        }
    }

    /**
     * These are the top-level links. They do not share types with TransCalendarResource.Links,
     * whose field layout is the same.
     */
    data class Links(
        @field:SerializedName("additionalProp1")
        var additionalProp1: AdditionalProp1?,
        @field:SerializedName("additionalProp2")
        var additionalProp2: AdditionalProp2?,
        @field:SerializedName("additionalProp3")
        var additionalProp3: AdditionalProp3?
    ) {
        data class AdditionalProp1(
            @field:SerializedName("deprecation")
            var deprecation: String?,
            @field:SerializedName("href")
            var href: String?,
            @field:SerializedName("hreflang")
            var hreflang: String?,
            @field:SerializedName("name")
            var name: String?,
            @field:SerializedName("profile")
            var profile: String?,
            @field:SerializedName("templated")
            var templated: Boolean?,
            @field:SerializedName("title")
            var title: String?,
            @field:SerializedName("type")
            var type: String?
        )

        data class AdditionalProp2(
            @field:SerializedName("deprecation")
            var deprecation: String?,
            @field:SerializedName("href")
            var href: String?,
            @field:SerializedName("hreflang")
            var hreflang: String?,
            @field:SerializedName("name")
            var name: String?,
            @field:SerializedName("profile")
            var profile: String?,
            @field:SerializedName("templated")
            var templated: Boolean?,
            @field:SerializedName("title")
            var title: String?,
            @field:SerializedName("type")
            var type: String?
        )

        data class AdditionalProp3(
            @field:SerializedName("deprecation")
            var deprecation: String?,
            @field:SerializedName("href")
            var href: String?,
            @field:SerializedName("hreflang")
            var hreflang: String?,
            @field:SerializedName("name")
            var name: String?,
            @field:SerializedName("profile")
            var profile: String?,
            @field:SerializedName("templated")
            var templated: Boolean?,
            @field:SerializedName("title")
            var title: String?,
            @field:SerializedName("type")
            var type: String?
        )
    }

    /**
     * All four counters are Int?, so a missing page block or a missing key yields null, not zero.
     */
    data class Page(
        @field:SerializedName("number")
        var number: Int?,
        @field:SerializedName("size")
        var size: Int?,
        @field:SerializedName("totalElements")
        var totalElements: Int?,
        @field:SerializedName("totalPages")
        var totalPages: Int?
    )
}
