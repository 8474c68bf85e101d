package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Property names differ from the payload keys, for example embedded maps to "_embedded". The
 * SerializedName string is the name that must match the JSON, so a property can be renamed but its
 * annotation value cannot.
 */
data class TariffAreasResponse(
    @SerializedName("_embedded")
    var embedded: Embedded?,
    @SerializedName("_links")
    var links: Links?,
    @SerializedName("page")
    var page: Page?
) {
    /**
     * Both the list and its entries are nullable, so callers must handle a null list and null
     * elements as well as an empty list.
     */
    data class Embedded(
        @SerializedName("sPOTariffAreaList")
        var sPOTariffAreaList: List<SPOTariffArea?>?
    ) {
        /**
         * Every property is a nullable var, and equals/hashCode are built from all of them.
         * Changing a field after an instance is put in a hash-based set or map key breaks lookups
         * for it.
         */
        data class SPOTariffArea(
            @SerializedName("creationDate")
            var creationDate: String?,
            @SerializedName("enabled")
            var enabled: Boolean?,
            @SerializedName("externalIds")
            var externalIds: List<ExternalId?>?,
            @SerializedName("lastModified")
            var lastModified: String?,
            @SerializedName("_links")
            var links: Links?,
            @SerializedName("tariffAreaCode")
            var tariffAreaCode: String?,
            @SerializedName("tariffAreaDesc")
            var tariffAreaDesc: String?,
            @SerializedName("tariffAreaId")
            var tariffAreaId: Int?,
            @SerializedName("tariffAreaName")
            var tariffAreaName: String?,
            @SerializedName("tariffAreasForStop")
            var tariffAreasForStop: List<TariffAreasForStop?>?
        ) {
            data class ExternalId(
                @SerializedName("idCode")
                var idCode: String?,
                @SerializedName("value")
                var value: String?
            )

            /**
             * This Links is nested in SPOTariffArea and shadows the outer
             * TariffAreasResponse.Links, so SPOTariffArea.links has this type. The two have the
             * same shape but are separate types, and an instance of one cannot be assigned to the
             * other.
             */
            data class Links(
                @SerializedName("additionalProp1")
                var additionalProp1: AdditionalProp1?,
                @SerializedName("additionalProp2")
                var additionalProp2: AdditionalProp2?,
                @SerializedName("additionalProp3")
                var additionalProp3: AdditionalProp3?
            ) {
                /**
                 * AdditionalProp1, 2 and 3 have identical fields but are distinct classes. A Prop1
                 * never equals a Prop2 even when every field matches.
                 */
                data class AdditionalProp1(
                    @SerializedName("deprecation")
                    var deprecation: String?,
                    @SerializedName("href")
                    var href: String?,
                    @SerializedName("hreflang")
                    var hreflang: String?,
                    @SerializedName("name")
                    var name: String?,
                    @SerializedName("profile")
                    var profile: String?,
                    @SerializedName("templated")
                    var templated: Boolean?,
                    @SerializedName("title")
                    var title: String?,
                    @SerializedName("type")
                    var type: String?
                )

                data class AdditionalProp2(
                    @SerializedName("deprecation")
                    var deprecation: String?,
                    @SerializedName("href")
                    var href: String?,
                    @SerializedName("hreflang")
                    var hreflang: String?,
                    @SerializedName("name")
                    var name: String?,
                    @SerializedName("profile")
                    var profile: String?,
                    @SerializedName("templated")
                    var templated: Boolean?,
                    @SerializedName("title")
                    var title: String?,
                    @SerializedName("type")
                    var type: String?
                )

                data class AdditionalProp3(
                    @SerializedName("deprecation")
                    var deprecation: String?,
                    @SerializedName("href")
                    var href: String?,
                    @SerializedName("hreflang")
                    var hreflang: String?,
                    @SerializedName("name")
                    var name: String?,
                    @SerializedName("profile")
                    var profile: String?,
                    @SerializedName("templated")
                    var templated: Boolean?,
                    @SerializedName("title")
                    var title: String?,
                    @SerializedName("type")
                    var type: String?
                )
            }

            /**
             * Dates stay as raw strings and are not parsed or format-checked here.
             */
            data class TariffAreasForStop(
                @SerializedName("creationDate")
                var creationDate: String?,
                @SerializedName("enabled")
                var enabled: Boolean?,
                @SerializedName("enabledDateChange")
                var enabledDateChange: String?,
                @SerializedName("lineCode")
                var lineCode: String?,
                @SerializedName("routeCode")
                var routeCode: String?,
                @SerializedName("routeId")
                var routeId: Int?,
                @SerializedName("stopCode")
                var stopCode: String?,
                @SerializedName("stopId")
                var stopId: Int?,
                @SerializedName("stopTariffAreaType")
                var stopTariffAreaType: String?,
                @SerializedName("tariffAreaId")
                var tariffAreaId: Int?,
                @SerializedName("transportMeanCode")
                var transportMeanCode: String?
            )

            /**
             * This hand-written toString repeats what the data class would generate. A property
             * added to the constructor won't show up here unless it is also added to this string.
             */
            override fun toString(): String {
                return "SPOTariffArea(creationDate=$creationDate, enabled=$enabled, externalIds=$externalIds, lastModified=$lastModified, links=$links, tariffAreaCode=$tariffAreaCode, tariffAreaDesc=$tariffAreaDesc, tariffAreaId=$tariffAreaId, tariffAreaName=$tariffAreaName, tariffAreasForStop=$tariffAreasForStop)"
            }
        }

        /**
         * Hand-written like the generated one, so update it if Embedded gains a property.
         */
        override fun toString(): String {
            return "Embedded(sPOTariffAreaList=$sPOTariffAreaList)"
        }
    }

    data class Links(
        @SerializedName("additionalProp1")
        var additionalProp1: AdditionalProp1?,
        @SerializedName("additionalProp2")
        var additionalProp2: AdditionalProp2?,
        @SerializedName("additionalProp3")
        var additionalProp3: AdditionalProp3?
    ) {
        data class AdditionalProp1(
            @SerializedName("deprecation")
            var deprecation: String?,
            @SerializedName("href")
            var href: String?,
            @SerializedName("hreflang")
            var hreflang: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("profile")
            var profile: String?,
            @SerializedName("templated")
            var templated: Boolean?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("type")
            var type: String?
        )

        data class AdditionalProp2(
            @SerializedName("deprecation")
            var deprecation: String?,
            @SerializedName("href")
            var href: String?,
            @SerializedName("hreflang")
            var hreflang: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("profile")
            var profile: String?,
            @SerializedName("templated")
            var templated: Boolean?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("type")
            var type: String?
        )

        data class AdditionalProp3(
            @SerializedName("deprecation")
            var deprecation: String?,
            @SerializedName("href")
            var href: String?,
            @SerializedName("hreflang")
            var hreflang: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("profile")
            var profile: String?,
            @SerializedName("templated")
            var templated: Boolean?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("type")
            var type: String?
        )
    }

    /**
     * Update this string with any new constructor property. Page's own toString decides how page
     * prints.
     */
    override fun toString(): String {
        return "TariffAreasResponse(embedded=$embedded, links=$links, page=$page)"
    }
}
