/*
 * Holds the JSON reply for a paged list of transport calendars, mapped by Gson through the aliased
 * SerializedName annotation placed on each backing field with the field: target. The root splits
 * into HAL-style parts: embedded calendar records, link objects and paging data. Each calendar
 * record holds dated entries, each entry holds a kind-of-day description, and that holds its
 * service codes. Every property is a nullable var with no default, so any key missing from the
 * JSON stays null and callers must check each level before reading deeper.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Gson fills this class by reflection rather than through a normal constructor call, so the
 * non-null checks Kotlin would run are skipped and every field must stay nullable.
 */
data class TransCalendarsResponse(
    @field:FieldKey("_embedded")
    var embedded: Embedded?,
    @field:FieldKey("_links")
    var links: Links?,
    @field:FieldKey("page")
    var page: Page?
) {
    /**
     * The property name matches the JSON key transCalendarResourceList exactly, so a reply that
     * uses another list key leaves it null.
     */
    data class Embedded(
        @field:FieldKey("transCalendarResourceList")
        var transCalendarResourceList: List<TransCalendarResource>?
    ) {
        /**
         * Within this class, Links and Date resolve to the nested types declared below, not to the
         * root Links or to java.util.Date. validFrom and validTo stay raw strings, so any date
         * parsing and range checks fall to callers.
         */
        data class TransCalendarResource(
            @field:FieldKey("calendarId")
            var calendarId: Int?,
            @field:FieldKey("dates")
            var dates: List<Date>?,
            @field:FieldKey("enabled")
            var enabled: Boolean?,
            @field:FieldKey("_links")
            var links: Links?,
            @field:FieldKey("validFrom")
            var validFrom: String?,
            @field:FieldKey("validTo")
            var validTo: String?
        ) {
            /**
             * kindOfDayId appears both here and in KindOfDayResource, and each is read on its own;
             * nothing here checks that the two agree.
             */
            data class Date(
                @field:FieldKey("date")
                var date: String?,
                @field:FieldKey("kindOfDayId")
                var kindOfDayId: Int?,
                @field:FieldKey("kindOfDayResource")
                var kindOfDayResource: KindOfDayResource?
            ) {
                /**
                 * servicesResource may be null or empty; an empty JSON array gives an empty list,
                 * not null.
                 */
                data class KindOfDayResource(
                    @field:FieldKey("enable")
                    var enable: Boolean?,
                    @field:FieldKey("kindOfDayCode")
                    var kindOfDayCode: String?,
                    @field:FieldKey("kindOfDayId")
                    var kindOfDayId: Int?,
                    @field:FieldKey("kindOfDayName")
                    var kindOfDayName: String?,
                    @field:FieldKey("servicesResource")
                    var servicesResource: List<ServicesResource>?
                ) {
                    /**
                     * Only serviceCode and serviceName are mapped; Gson ignores any other keys in
                     * a service object.
                     */
                    data class ServicesResource(
                        @field:FieldKey("serviceCode")
                        var serviceCode: String?,
                        @field:FieldKey("serviceName")
                        var serviceName: String?
                    )
                }
            }

            /**
             * Only the three fixed keys additionalProp1 to additionalProp3 are mapped, so Gson
             * drops any other link name under _links. This is a separate type from the root Links
             * even though the shape is the same.
             */
            data class Links(
                @field:FieldKey("additionalProp1")
                var additionalProp1: AdditionalProp1?,
                @field:FieldKey("additionalProp2")
                var additionalProp2: AdditionalProp2?,
                @field:FieldKey("additionalProp3")
                var additionalProp3: AdditionalProp3?
            ) {
                /**
                 * The three link classes have the same fields but are distinct types, so a value
                 * of one can't be assigned to another without copying each field.
                 */
                data class AdditionalProp1(
                    @field:FieldKey("deprecation")
                    var deprecation: String?,
                    @field:FieldKey("href")
                    var href: String?,
                    @field:FieldKey("hreflang")
                    var hreflang: String?,
                    @field:FieldKey("name")
                    var name: String?,
                    @field:FieldKey("profile")
                    var profile: String?,
                    @field:FieldKey("templated")
                    var templated: Boolean?,
                    @field:FieldKey("title")
                    var title: String?,
                    @field:FieldKey("type")
                    var type: String?
                )

                /**
                 * Same fields as AdditionalProp1, read from the additionalProp2 key.
                 */
                data class AdditionalProp2(
                    @field:FieldKey("deprecation")
                    var deprecation: String?,
                    @field:FieldKey("href")
                    var href: String?,
                    @field:FieldKey("hreflang")
                    var hreflang: String?,
                    @field:FieldKey("name")
                    var name: String?,
                    @field:FieldKey("profile")
                    var profile: String?,
                    @field:FieldKey("templated")
                    var templated: Boolean?,
                    @field:FieldKey("title")
                    var title: String?,
                    @field:FieldKey("type")
                    var type: String?
                )

                /**
                 * Same fields as AdditionalProp1, read from the additionalProp3 key.
                 */
                data class AdditionalProp3(
                    @field:FieldKey("deprecation")
                    var deprecation: String?,
                    @field:FieldKey("href")
                    var href: String?,
                    @field:FieldKey("hreflang")
                    var hreflang: String?,
                    @field:FieldKey("name")
                    var name: String?,
                    @field:FieldKey("profile")
                    var profile: String?,
                    @field:FieldKey("templated")
                    var templated: Boolean?,
                    @field:FieldKey("title")
                    var title: String?,
                    @field:FieldKey("type")
                    var type: String?
                )
            }
        }
    }

    /**
     * Root-level links use the same three fixed keys, and unknown link names are dropped in the
     * same way as in the per-calendar Links.
     */
    data class Links(
        @field:FieldKey("additionalProp1")
        var additionalProp1: AdditionalProp1?,
        @field:FieldKey("additionalProp2")
        var additionalProp2: AdditionalProp2?,
        @field:FieldKey("additionalProp3")
        var additionalProp3: AdditionalProp3?
    ) {
        /**
         * templated is the only Boolean field, and it stays null rather than false when the key is
         * absent.
         */
        data class AdditionalProp1(
            @field:FieldKey("deprecation")
            var deprecation: String?,
            @field:FieldKey("href")
            var href: String?,
            @field:FieldKey("hreflang")
            var hreflang: String?,
            @field:FieldKey("name")
            var name: String?,
            @field:FieldKey("profile")
            var profile: String?,
            @field:FieldKey("templated")
            var templated: Boolean?,
            @field:FieldKey("title")
            var title: String?,
            @field:FieldKey("type")
            var type: String?
        )

        /**
         * Same shape as AdditionalProp1 at the root, read from the additionalProp2 key.
         */
        data class AdditionalProp2(
            @field:FieldKey("deprecation")
            var deprecation: String?,
            @field:FieldKey("href")
            var href: String?,
            @field:FieldKey("hreflang")
            var hreflang: String?,
            @field:FieldKey("name")
            var name: String?,
            @field:FieldKey("profile")
            var profile: String?,
            @field:FieldKey("templated")
            var templated: Boolean?,
            @field:FieldKey("title")
            var title: String?,
            @field:FieldKey("type")
            var type: String?
        )

        /**
         * Same shape as AdditionalProp1 at the root, read from the additionalProp3 key.
         */
        data class AdditionalProp3(
            @field:FieldKey("deprecation")
            var deprecation: String?,
            @field:FieldKey("href")
            var href: String?,
            @field:FieldKey("hreflang")
            var hreflang: String?,
            @field:FieldKey("name")
            var name: String?,
            @field:FieldKey("profile")
            var profile: String?,
            @field:FieldKey("templated")
            var templated: Boolean?,
            @field:FieldKey("title")
            var title: String?,
            @field:FieldKey("type")
            var type: String?
        )
    }

    /**
     * The paging values are taken as sent. Nothing checks that totalPages agrees with
     * totalElements and size, so 45 elements at size 20 reach callers unchanged whether totalPages
     * says 3 or anything else.
     */
    data class Page(
        @field:FieldKey("number")
        var number: Int?,
        @field:FieldKey("size")
        var size: Int?,
        @field:FieldKey("totalElements")
        var totalElements: Int?,
        @field:FieldKey("totalPages")
        var totalPages: Int?
    )
}
