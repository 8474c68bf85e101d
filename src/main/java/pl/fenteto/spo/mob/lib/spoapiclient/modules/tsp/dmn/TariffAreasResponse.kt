/*
 * Describes, as Gson-mapped Kotlin data classes, a paged JSON response of tariff areas with the
 * top-level keys "_embedded", "_links" and "page". Gson fills TariffAreasResponse from the root
 * object and Embedded from the list wrapper. It fills SPOTariffArea from each list entry, and
 * TariffAreasForStop and ExternalId from the arrays inside an area. No logic runs beyond
 * hand-written toString overrides. Every property is a nullable var, so any key missing from the
 * JSON simply leaves null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every property is nullable because Gson leaves a field null when its key is absent and does not
 * run Kotlin's null checks. Callers must test each level before descending, e.g.
 * embedded?.sPOTariffAreaList.
 */
data class TariffAreasResponse(
    @FieldKey("_embedded")
    var embedded: Embedded?,
    @FieldKey("_links")
    var links: Links?,
    @FieldKey("page")
    var page: Page?
) {
    /**
     * Wraps the single list key Gson reads from "_embedded". A JSON null inside the array becomes
     * a null element, hence List<SPOTariffArea?>.
     */
    data class Embedded(
        @FieldKey("sPOTariffAreaList")
        var sPOTariffAreaList: List<SPOTariffArea?>?
    ) {
        /**
         * One tariff area. creationDate and lastModified stay raw strings here, so any date
         * parsing is up to the caller.
         */
        data class SPOTariffArea(
            @FieldKey("creationDate")
            var creationDate: String?,
            @FieldKey("enabled")
            var enabled: Boolean?,
            @FieldKey("externalIds")
            var externalIds: List<ExternalId?>?,
            @FieldKey("lastModified")
            var lastModified: String?,
            @FieldKey("_links")
            var links: Links?,
            @FieldKey("tariffAreaCode")
            var tariffAreaCode: String?,
            @FieldKey("tariffAreaDesc")
            var tariffAreaDesc: String?,
            @FieldKey("tariffAreaId")
            var tariffAreaId: Int?,
            @FieldKey("tariffAreaName")
            var tariffAreaName: String?,
            @FieldKey("tariffAreasForStop")
            var tariffAreasForStop: List<TariffAreasForStop?>?
        ) {
            /**
             * A code/value pair. An area can hold several, and nothing here enforces unique idCode
             * values.
             */
            data class ExternalId(
                @FieldKey("idCode")
                var idCode: String?,
                @FieldKey("value")
                var value: String?
            )

            /**
             * Gson binds only the three literal keys additionalProp1 to additionalProp3 and drops
             * any other link name under "_links". This type is distinct from the top-level
             * TariffAreasResponse.Links even though the fields match, so values cannot be passed
             * between them.
             */
            data class Links(
                @FieldKey("additionalProp1")
                var additionalProp1: AdditionalProp1?,
                @FieldKey("additionalProp2")
                var additionalProp2: AdditionalProp2?,
                @FieldKey("additionalProp3")
                var additionalProp3: AdditionalProp3?
            ) {
                /**
                 * The three AdditionalProp classes share one field set but are separate types, so
                 * a helper written for one does not accept the others.
                 */
                data class AdditionalProp1(
                    @FieldKey("deprecation")
                    var deprecation: String?,
                    @FieldKey("href")
                    var href: String?,
                    @FieldKey("hreflang")
                    var hreflang: String?,
                    @FieldKey("name")
                    var name: String?,
                    @FieldKey("profile")
                    var profile: String?,
                    @FieldKey("templated")
                    var templated: Boolean?,
                    @FieldKey("title")
                    var title: String?,
                    @FieldKey("type")
                    var type: String?
                )

                data class AdditionalProp2(
                    @FieldKey("deprecation")
                    var deprecation: String?,
                    @FieldKey("href")
                    var href: String?,
                    @FieldKey("hreflang")
                    var hreflang: String?,
                    @FieldKey("name")
                    var name: String?,
                    @FieldKey("profile")
                    var profile: String?,
                    @FieldKey("templated")
                    var templated: Boolean?,
                    @FieldKey("title")
                    var title: String?,
                    @FieldKey("type")
                    var type: String?
                )

                data class AdditionalProp3(
                    @FieldKey("deprecation")
                    var deprecation: String?,
                    @FieldKey("href")
                    var href: String?,
                    @FieldKey("hreflang")
                    var hreflang: String?,
                    @FieldKey("name")
                    var name: String?,
                    @FieldKey("profile")
                    var profile: String?,
                    @FieldKey("templated")
                    var templated: Boolean?,
                    @FieldKey("title")
                    var title: String?,
                    @FieldKey("type")
                    var type: String?
                )
            }

            /**
             * tariffAreaId here is read independently of the enclosing SPOTariffArea.tariffAreaId,
             * and nothing checks that the two agree.
             */
            data class TariffAreasForStop(
                @FieldKey("creationDate")
                var creationDate: String?,
                @FieldKey("enabled")
                var enabled: Boolean?,
                @FieldKey("enabledDateChange")
                var enabledDateChange: String?,
                @FieldKey("lineCode")
                var lineCode: String?,
                @FieldKey("routeCode")
                var routeCode: String?,
                @FieldKey("routeId")
                var routeId: Int?,
                @FieldKey("stopCode")
                var stopCode: String?,
                @FieldKey("stopId")
                var stopId: Int?,
                @FieldKey("stopTariffAreaType")
                var stopTariffAreaType: String?,
                @FieldKey("tariffAreaId")
                var tariffAreaId: Int?,
                @FieldKey("transportMeanCode")
                var transportMeanCode: String?
            )

            /**
             * Replaces the generated data-class toString with the same format. A property added to
             * the constructor must also be added to this string, or it will be missing from
             * printed output.
             */
            override fun toString(): String {
                return "SPOTariffArea(creationDate=$creationDate, enabled=$enabled, externalIds=$externalIds, lastModified=$lastModified, links=$links, tariffAreaCode=$tariffAreaCode, tariffAreaDesc=$tariffAreaDesc, tariffAreaId=$tariffAreaId, tariffAreaName=$tariffAreaName, tariffAreasForStop=$tariffAreasForStop)"
            }
        }

        /**
         * Same format as the generated one; nested areas print through their own toString.
         */
        override fun toString(): String {
            return "Embedded(sPOTariffAreaList=$sPOTariffAreaList)"
        }
    }

    /**
     * Top-level links of the page, mapped like SPOTariffArea.Links but declared as its own type.
     */
    data class Links(
        @FieldKey("additionalProp1")
        var additionalProp1: AdditionalProp1?,
        @FieldKey("additionalProp2")
        var additionalProp2: AdditionalProp2?,
        @FieldKey("additionalProp3")
        var additionalProp3: AdditionalProp3?
    ) {
        data class AdditionalProp1(
            @FieldKey("deprecation")
            var deprecation: String?,
            @FieldKey("href")
            var href: String?,
            @FieldKey("hreflang")
            var hreflang: String?,
            @FieldKey("name")
            var name: String?,
            @FieldKey("profile")
            var profile: String?,
            @FieldKey("templated")
            var templated: Boolean?,
            @FieldKey("title")
            var title: String?,
            @FieldKey("type")
            var type: String?
        )

        data class AdditionalProp2(
            @FieldKey("deprecation")
            var deprecation: String?,
            @FieldKey("href")
            var href: String?,
            @FieldKey("hreflang")
            var hreflang: String?,
            @FieldKey("name")
            var name: String?,
            @FieldKey("profile")
            var profile: String?,
            @FieldKey("templated")
            var templated: Boolean?,
            @FieldKey("title")
            var title: String?,
            @FieldKey("type")
            var type: String?
        )

        data class AdditionalProp3(
            @FieldKey("deprecation")
            var deprecation: String?,
            @FieldKey("href")
            var href: String?,
            @FieldKey("hreflang")
            var hreflang: String?,
            @FieldKey("name")
            var name: String?,
            @FieldKey("profile")
            var profile: String?,
            @FieldKey("templated")
            var templated: Boolean?,
            @FieldKey("title")
            var title: String?,
            @FieldKey("type")
            var type: String?
        )
    }

    /**
     * Hand-written like the nested overrides. Because the properties are vars, the generated
     * equals and hashCode follow later changes, so a response mutated after insertion into a
     * hash-based set or map is no longer found there.
     */
    override fun toString(): String {
        return "TariffAreasResponse(embedded=$embedded, links=$links, page=$page)"
    }
}
