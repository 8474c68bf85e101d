/*
 * Models a paged dictionary response that Gson builds from JSON, with @SerializedName tying each
 * property to its JSON key. The top level holds an embedded block, links and page data. The
 * embedded block lists dictionary values, and each value carries element values with system codes
 * and extra parameters. Every property is a nullable var, so a key missing from the JSON leaves
 * its property null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ref

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Top-level response: embedded, links and page are each null when their key is absent.
 */
data class DictionaryResponse(
    @SerializedName("_embedded")
    var embedded: Embedded?,
    @SerializedName("_links")
    var links: Links?,
    @SerializedName("page")
    var page: Page?
) {
    /**
     * The spoDictionaryValueList getter has no backing field, so Gson neither reads nor writes it.
     * It returns whatever sPODictionaryValueList holds at the time of the call.
     */
    data class Embedded(
        @SerializedName("sPODictionaryValueList")
        var sPODictionaryValueList: List<SPODictionaryValue>?
    ) {
        /** The same list, under the name most callers read it by. */
        val spoDictionaryValueList: List<SPODictionaryValue>?
            get() = sPODictionaryValueList

        /**
         * One dictionary with its language-specific code and description. validOnDate stays a raw
         * string and is not parsed here.
         */
        data class SPODictionaryValue(
            @SerializedName("dictionaryCode")
            var dictionaryCode: String?,
            @SerializedName("langDicCode")
            var langDicCode: String?,
            @SerializedName("langDicDescription")
            var langDicDescription: String?,
            @SerializedName("_links")
            var links: Links?,
            @SerializedName("spoElementValues")
            var spoElementValues: List<SpoElementValue>?,
            @SerializedName("validOnDate")
            var validOnDate: String?
        ) {
            /**
             * Has the same three optional fields as the other Links classes, but is a separate
             * type.
             */
            data class Links(
                @SerializedName("additionalProp1")
                var additionalProp1: AdditionalProp?,
                @SerializedName("additionalProp2")
                var additionalProp2: AdditionalProp?,
                @SerializedName("additionalProp3")
                var additionalProp3: AdditionalProp?
            )

            /**
             * One entry of a dictionary. It repeats its parent's dictionaryCode and adds
             * system-side codes next to its language-specific code and description.
             */
            data class SpoElementValue(
                @SerializedName("dictionaryCode")
                var dictionaryCode: String?,
                @SerializedName("elementCode")
                var elementCode: String?,
                @SerializedName("langElementCode")
                var langElementCode: String?,
                @SerializedName("langElementDescr")
                var langElementDescr: String?,
                @SerializedName("_links")
                var links: Links?,
                @SerializedName("spoAdditionalElementParams")
                var spoAdditionalElementParams: List<SpoAdditionalElementParam>?,
                @SerializedName("systemCode")
                var systemCode: String?,
                @SerializedName("systemDicCode")
                var systemDicCode: String?,
                @SerializedName("systemElementCode")
                var systemElementCode: String?,
                @SerializedName("validOnDate")
                var validOnDate: String?
            ) {
                data class Links(
                    @SerializedName("additionalProp1")
                    var additionalProp1: AdditionalProp?,
                    @SerializedName("additionalProp2")
                    var additionalProp2: AdditionalProp?,
                    @SerializedName("additionalProp3")
                    var additionalProp3: AdditionalProp?
                )

                /**
                 * An extra code and value pair on an element, both kept as strings.
                 */
                data class SpoAdditionalElementParam(
                    @SerializedName("elemParamCode")
                    var elemParamCode: String?,
                    @SerializedName("elemParamValue")
                    var elemParamValue: String?
                )
            }
        }
    }

    /**
     * Links for the whole response.
     */
    data class Links(
        @SerializedName("additionalProp1")
        var additionalProp1: AdditionalProp?,
        @SerializedName("additionalProp2")
        var additionalProp2: AdditionalProp?,
        @SerializedName("additionalProp3")
        var additionalProp3: AdditionalProp?
    )
}
