package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.FieldKey

class ContractsWithDependsResponse {
    class Embedded {
        class SPOContractV2Depends {

            /**
             * Reading this before it is assigned throws UninitializedPropertyAccessException.
             */
            @FieldKey("_links")
            private lateinit var links: Links

            data class Links(
                    @FieldKey("additionalProp1") var additionalProp1: AdditionalProp1?,
                    @FieldKey("additionalProp2") var additionalProp2: AdditionalProp2?,
                    @FieldKey("additionalProp3") var additionalProp3: AdditionalProp3?)
            {
                /**
                 * All properties are var and take part in equals and hashCode, so changing one
                 * after the instance is in a hash-based collection makes it unfindable there.
                 */
                data class AdditionalProp1(
                        @FieldKey("deprecation") var deprecation: String?,
                        @FieldKey("href") var href: String?,
                        @FieldKey("hreflang") var hreflang: String?,
                        @FieldKey("name") var name: String?,
                        @FieldKey("profile") var profile: String?,
                        @FieldKey("rel") var rel: String?,
                        @FieldKey("templated") var templated: Boolean?,
                        @FieldKey("title") var title: String?,
                        @FieldKey("type") var type: String?
                 ) {

                    /**
                     * This toString repeats the data-class format as fixed text, so a property
                     * added to the constructor must also be added here or it stays out of the
                     * output.
                     */
                    override fun toString() =
                        "AdditionalProp1(deprecation=$deprecation, href=$href, hreflang=$hreflang, name=$name, profile=$profile, rel=$rel, templated=$templated, title=$title, type=$type)"
                }

                /**
                 * Same nine properties as AdditionalProp1 but a separate type, so equals between
                 * the two is always false even when every value matches.
                 */
                data class AdditionalProp2(
                        @FieldKey("deprecation") var deprecation: String?,
                        @FieldKey("href") var href: String?,
                        @FieldKey("hreflang") var hreflang: String?,
                        @FieldKey("name") var name: String?,
                        @FieldKey("profile") var profile: String?,
                        @FieldKey("rel") var rel: String?,
                        @FieldKey("templated") var templated: Boolean?,
                        @FieldKey("title") var title: String?,
                        @FieldKey("type") var type: String?
                ) {

                    override fun toString() =
                        "AdditionalProp2(deprecation=$deprecation, href=$href, hreflang=$hreflang, name=$name, profile=$profile, rel=$rel, templated=$templated, title=$title, type=$type)"
                }

                data class AdditionalProp3(
                        @FieldKey("deprecation") var deprecation: String?,
                        @FieldKey("href") var href: String?,
                        @FieldKey("hreflang") var hreflang: String?,
                        @FieldKey("name") var name: String?,
                        @FieldKey("profile") var profile: String?,
                        @FieldKey("rel") var rel: String?,
                        @FieldKey("templated") var templated: Boolean?,
                        @FieldKey("title") var title: String?,
                        @FieldKey("type") var type: String?
                ) {
                    override fun toString() =
                        "AdditionalProp3(deprecation=$deprecation, href=$href, hreflang=$hreflang, name=$name, profile=$profile, rel=$rel, templated=$templated, title=$title, type=$type)"
                }
            }
        }
    }

    /**
     * This is the common Links type, not the nested Links declared above.
     */
    @FieldKey("_links")
    private lateinit var links: pl.fenteto.spo.mob.lib.spoapiclient.common.Links
}
