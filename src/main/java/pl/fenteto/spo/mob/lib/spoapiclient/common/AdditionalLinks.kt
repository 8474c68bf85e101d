/*
 * Models a JSON object holding three optional link entries, each a nested record of link metadata.
 * Gson matches JSON keys through FieldKey, which the @field: target places on the backing fields,
 * and a key absent from the JSON leaves its property null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common

import com.google.gson.annotations.SerializedName as FieldKey

data class AdditionalLinks(
    @field:FieldKey("additionalProp1")
    var additionalProp1: AdditionalProp?,
    
    @field:FieldKey("additionalProp2")
    var additionalProp2: AdditionalProp?,
    
    @field:FieldKey("additionalProp3")
    var additionalProp3: AdditionalProp?,
) {
    /**
     * All nine properties are nullable and mutable, and templated is the only one that is not a
     * string.
     */
    data class AdditionalProp(
        @field:FieldKey("deprecation") var deprecation: String?,
        @field:FieldKey("href") var href: String?,
        @field:FieldKey("hreflang") var hreflang: String?,
        @field:FieldKey("name") var name: String?,
        @field:FieldKey("profile") var profile: String?,
        @field:FieldKey("rel") var rel: String?,
        @field:FieldKey("templated") var templated: Boolean?,
        @field:FieldKey("title") var title: String?,
        @field:FieldKey("type") var type: String?,
    ) {
        /**
         * Lists every property in declaration order, and string templates render null values as
         * the text null.
         */
        override fun toString(): String {
            return "AdditionalProp(" +
                "deprecation=$deprecation, " +
                "href=$href, hreflang=$hreflang, " +
                "name=$name, profile=$profile, " +
                "rel=$rel, templated=$templated, " +
                "title=$title, " +
                "type=$type" +
                ")"
        }
    }
    
    /**
     * Each entry prints through AdditionalProp's own toString, so the output nests, and a null
     * entry prints as null.
     */
    override fun toString(): String {
        return "AdditionalLinks(" +
            "additionalProp1=$additionalProp1, " +
            "additionalProp2=$additionalProp2, " +
            "additionalProp3=$additionalProp3" +
            ")"
    }
}
