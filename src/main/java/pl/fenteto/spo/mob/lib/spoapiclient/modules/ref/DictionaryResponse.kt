package pl.fenteto.spo.mob.lib.spoapiclient.modules.ref

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every property is a nullable var, so callers must null-check each level before reaching element
 * values.
 */
data class DictionaryResponse(
    @b_2("_embedded")
    var embedded: Embedded?,
    @b_2("_links")
    var links: Links?,
    @b_2("page")
    var page: Page?
) {
    /**
     * The list may be null rather than empty; callers should treat both alike.
     */
    data class Embedded(
        @b_2("sPODictionaryValueList")
        var sPODictionaryValueList: List<SPODictionaryValue>?
    ) {
        /** The same list, under the name most callers read it by. */
        val spoDictionaryValueList: List<SPODictionaryValue>?
            get() = sPODictionaryValueList

        data class SPODictionaryValue(
            @b_2("dictionaryCode")
            var dictionaryCode: String?,
            @b_2("langDicCode")
            var langDicCode: String?,
            @b_2("langDicDescription")
            var langDicDescription: String?,
            @b_2("_links")
            var links: Links?,
            @b_2("spoElementValues")
            var spoElementValues: List<SpoElementValue>?,
            @b_2("validOnDate")
            var validOnDate: String?
        ) {
            /**
             * Same three fields as the other Links classes, but a separate nested type, so a Links
             * from one level cannot be passed where another level's Links is expected.
             */
            data class Links(
                @b_2("additionalProp1")
                var additionalProp1: AdditionalProp?,
                @b_2("additionalProp2")
                var additionalProp2: AdditionalProp?,
                @b_2("additionalProp3")
                var additionalProp3: AdditionalProp?
            )

            /**
             * validOnDate is held as a raw String; no date parsing happens in this class.
             */
            data class SpoElementValue(
                @b_2("dictionaryCode")
                var dictionaryCode: String?,
                @b_2("elementCode")
                var elementCode: String?,
                @b_2("langElementCode")
                var langElementCode: String?,
                @b_2("langElementDescr")
                var langElementDescr: String?,
                @b_2("_links")
                var links: Links?,
                @b_2("spoAdditionalElementParams")
                var spoAdditionalElementParams: List<SpoAdditionalElementParam>?,
                @b_2("systemCode")
                var systemCode: String?,
                @b_2("systemDicCode")
                var systemDicCode: String?,
                @b_2("systemElementCode")
                var systemElementCode: String?,
                @b_2("validOnDate")
                var validOnDate: String?
            ) {
                data class Links(
                    @b_2("additionalProp1")
                    var additionalProp1: AdditionalProp?,
                    @b_2("additionalProp2")
                    var additionalProp2: AdditionalProp?,
                    @b_2("additionalProp3")
                    var additionalProp3: AdditionalProp?
                )

                /**
                 * Code and value are independently nullable; nothing here guarantees a param has
                 * both.
                 */
                data class SpoAdditionalElementParam(
                    @b_2("elemParamCode")
                    var elemParamCode: String?,
                    @b_2("elemParamValue")
                    var elemParamValue: String?
                )
            }
        }
    }

    data class Links(
        @b_2("additionalProp1")
        var additionalProp1: AdditionalProp?,
        @b_2("additionalProp2")
        var additionalProp2: AdditionalProp?,
        @b_2("additionalProp3")
        var additionalProp3: AdditionalProp?
    )
}
