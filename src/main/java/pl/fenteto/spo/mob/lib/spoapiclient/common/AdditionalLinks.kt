package pl.fenteto.spo.mob.lib.spoapiclient.common

import com.google.gson.annotations.SerializedName

data class AdditionalLinks(
    @field:SerializedName("additionalProp1")
    var additionalProp1: AdditionalProp?,
    
    @field:SerializedName("additionalProp2")
    var additionalProp2: AdditionalProp?,
    
    @field:SerializedName("additionalProp3")
    var additionalProp3: AdditionalProp?,
) {
    /**
     * Every field is a nullable var, so any may be absent. Equals and hashCode read current
     * values, so mutating an instance held as a hashed set entry or map key breaks lookup.
     */
    data class AdditionalProp(
        @field:SerializedName("deprecation") var deprecation: String?,
        @field:SerializedName("href") var href: String?,
        @field:SerializedName("hreflang") var hreflang: String?,
        @field:SerializedName("name") var name: String?,
        @field:SerializedName("profile") var profile: String?,
        @field:SerializedName("rel") var rel: String?,
        @field:SerializedName("templated") var templated: Boolean?,
        @field:SerializedName("title") var title: String?,
        @field:SerializedName("type") var type: String?,
    ) {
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
     * An absent prop prints as "null"; present ones embed AdditionalProp's own text.
     */
    override fun toString(): String {
        return "AdditionalLinks(" +
            "additionalProp1=$additionalProp1, " +
            "additionalProp2=$additionalProp2, " +
            "additionalProp3=$additionalProp3" +
            ")"
    }
}
