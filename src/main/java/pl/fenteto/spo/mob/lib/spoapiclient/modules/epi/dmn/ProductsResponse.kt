/*
 * Models a paged product-list reply as Kotlin types that Gson can read and Android can parcel: a
 * root object holding embedded product records, top-level links and paging counts. Gson fills each
 * property from the JSON key named in its @SerializedName and drops keys that no class names. A
 * property stays null when its key is absent or JSON null, so every field and every list element
 * is nullable, and readers must null-check at each level. @Parcelize generates the Parcel code
 * from each primary constructor, so a parsed reply can go into a Bundle or Intent without being
 * parsed again. Nothing here computes or validates values; they arrive exactly as the server sends
 * them.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Root of the reply. The underscore keys _embedded and _links map to the Kotlin names embedded and
 * links through the annotations, so renaming a property does not change the JSON key it reads. Any
 * of the three parts may be null; for example, a reply holding only a page object yields embedded
 * = null, not an empty list.
 */
@Parcelize
data class ProductsResponse(
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("page")
    val page: Page?
) : Parcelable {

    /**
     * Wraps the product array under productResourceList. A missing key gives a null list, while a
     * JSON null inside the array becomes a null element: [null, {...}] gives size 2 with element 0
     * null. Readers must drop nulls, for instance with filterNotNull, before treating the entries
     * as products.
     */
    @Parcelize
    data class Embedded(
        @SerializedName("productResourceList")
        val productResourceList: List<ProductResource?>?
    ) : Parcelable {

        /**
         * One product record made of many flat fields plus nested objects. Dates and times such as
         * creationDate, saleableFrom and usableTo stay raw strings; nothing here parses or
         * compares them. Ids and prices are Int?, so a fractional or out-of-Int-range JSON number
         * makes Gson fail the whole parse rather than round it. pQRCode reads the key PQRCode
         * exactly as cased, because Gson matches keys case-sensitively. The links property
         * resolves to the nested ProductResource.Links, which shadows ProductsResponse.Links
         * inside this class.
         */
        @Parcelize
        data class ProductResource(
            @SerializedName("actualState")
            val actualState: String?,
            @SerializedName("additionalParameters")
            val additionalParameters: List<AdditionalParameter?>?,
            @SerializedName("clientIdForProduct")
            val clientIdForProduct: ClientIdForProduct?,
            @SerializedName("clientProfileCode")
            val clientProfileCode: String?,
            @SerializedName("codedPGID")
            val codedPGID: String?,
            @SerializedName("creationDate")
            val creationDate: String?,
            @SerializedName("lastModificationDate")
            val lastModificationDate: String?,
            @SerializedName("_links")
            val links: Links?,
            @SerializedName("pDefinitionSourceCode")
            val pDefinitionSourceCode: String?,
            @SerializedName("PQRCode")
            val pQRCode: String?,
            @SerializedName("pgid")
            val pgid: String?,
            @SerializedName("placeNumber")
            val placeNumber: String?,
            @SerializedName("priceCode")
            val priceCode: String?,
            @SerializedName("productClass")
            val productClass: String?,
            @SerializedName("productDefinitionId")
            val productDefinitionId: Int?,
            @SerializedName("productDescription")
            val productDescription: String?,
            @SerializedName("productDetails")
            val productDetails: ProductDetails?,
            @SerializedName("productEventEndTime")
            val productEventEndTime: String?,
            @SerializedName("productEventStartTime")
            val productEventStartTime: String?,
            @SerializedName("productId")
            val productId: Int?,
            @SerializedName("productNumber")
            val productNumber: String?,
            @SerializedName("productSeries")
            val productSeries: String?,
            @SerializedName("productSubclass")
            val productSubclass: String?,
            @SerializedName("productType")
            val productType: String?,
            @SerializedName("promotionCode")
            val promotionCode: String?,
            @SerializedName("saleItemId")
            val saleItemId: Int?,
            @SerializedName("salePrice")
            val salePrice: Int?,
            @SerializedName("saleableFrom")
            val saleableFrom: String?,
            @SerializedName("saleableTo")
            val saleableTo: String?,
            @SerializedName("setOfServiceRestriction")
            val setOfServiceRestriction: SetOfServiceRestriction?,
            @SerializedName("tariffCode")
            val tariffCode: String?,
            @SerializedName("tariffPrice")
            val tariffPrice: Int?,
            @SerializedName("usableFrom")
            val usableFrom: String?,
            @SerializedName("usableTo")
            val usableTo: String?
        ) : Parcelable {

            // Code/value pair held as two strings. A numeric or boolean JSON value is read as its
            // text, for example 5 becomes "5", so any conversion is left to the reader. Duplicate
            // codes in the list are all kept, in array order.
            @Parcelize
            data class AdditionalParameter(
                @SerializedName("parameterCode")
                val parameterCode: String?,
                @SerializedName("parameterValue")
                val parameterValue: String?
            ) : Parcelable

            // Groups the card and client identifiers of a product. clientAccountId, clientId and
            // clientIdId are separate Int? values, and nothing here links them or checks them
            // against each other.
            @Parcelize
            data class ClientIdForProduct(
                @SerializedName("cardNumber")
                val cardNumber: String?,
                @SerializedName("cardType")
                val cardType: String?,
                @SerializedName("cardUID")
                val cardUID: String?,
                @SerializedName("clientAccountId")
                val clientAccountId: Int?,
                @SerializedName("clientId")
                val clientId: Int?,
                @SerializedName("clientIdId")
                val clientIdId: Int?,
                @SerializedName("clientIdIdentifier")
                val clientIdIdentifier: String?,
                @SerializedName("clientIdToken")
                val clientIdToken: String?,
                @SerializedName("clientIdType")
                val clientIdType: String?
            ) : Parcelable

            // Reads only the keys additionalProp1, additionalProp2 and additionalProp3. A links
            // object that uses any other relation names parses to an instance whose three
            // properties are all null, because Gson drops unknown keys. This type is distinct from
            // ProductsResponse.Links even though the shapes match, so values cannot be assigned
            // across without copying fields.
            @Parcelize
            data class Links(
                @SerializedName("additionalProp1")
                val additionalProp1: AdditionalProp1?,
                @SerializedName("additionalProp2")
                val additionalProp2: AdditionalProp2?,
                @SerializedName("additionalProp3")
                val additionalProp3: AdditionalProp3?
            ) : Parcelable {

                /**
                 * Link attributes are stored as given. href is kept as a plain string and is not
                 * turned into a URI. templated is Boolean?, so an absent flag stays null rather
                 * than becoming false.
                 */
                @Parcelize
                data class AdditionalProp1(
                    @SerializedName("deprecation")
                    val deprecation: String?,
                    @SerializedName("href")
                    val href: String?,
                    @SerializedName("hreflang")
                    val hreflang: String?,
                    @SerializedName("name")
                    val name: String?,
                    @SerializedName("profile")
                    val profile: String?,
                    @SerializedName("rel")
                    val rel: String?,
                    @SerializedName("templated")
                    val templated: Boolean?,
                    @SerializedName("title")
                    val title: String?,
                    @SerializedName("type")
                    val type: String?
                ) : Parcelable

                /**
                 * Has the same fields as AdditionalProp1 but is a separate type, so code written
                 * for one link slot cannot accept another without a copy or a shared mapping.
                 */
                @Parcelize
                data class AdditionalProp2(
                    @SerializedName("deprecation")
                    val deprecation: String?,
                    @SerializedName("href")
                    val href: String?,
                    @SerializedName("hreflang")
                    val hreflang: String?,
                    @SerializedName("name")
                    val name: String?,
                    @SerializedName("profile")
                    val profile: String?,
                    @SerializedName("rel")
                    val rel: String?,
                    @SerializedName("templated")
                    val templated: Boolean?,
                    @SerializedName("title")
                    val title: String?,
                    @SerializedName("type")
                    val type: String?
                ) : Parcelable

                /**
                 * Third link slot, again its own type. A change to the link fields has to be
                 * repeated in all three classes here and in the three under
                 * ProductsResponse.Links, or the slots will parse differently.
                 */
                @Parcelize
                data class AdditionalProp3(
                    @SerializedName("deprecation")
                    val deprecation: String?,
                    @SerializedName("href")
                    val href: String?,
                    @SerializedName("hreflang")
                    val hreflang: String?,
                    @SerializedName("name")
                    val name: String?,
                    @SerializedName("profile")
                    val profile: String?,
                    @SerializedName("rel")
                    val rel: String?,
                    @SerializedName("templated")
                    val templated: Boolean?,
                    @SerializedName("title")
                    val title: String?,
                    @SerializedName("type")
                    val type: String?
                ) : Parcelable
            }

            // Validity and usage data for one product. numberOfCheckin and numberOfCheckout are
            // Int? counts taken as sent, with no check that they are non-negative. validOnLines,
            // validOnRides and validOnTariffAreas are single strings, so whatever structure they
            // hold stays unparsed.
            @Parcelize
            data class ProductDetails(
                @SerializedName("activationFrom")
                val activationFrom: String?,
                @SerializedName("activeTo")
                val activeTo: String?,
                @SerializedName("destinationCode")
                val destinationCode: String?,
                @SerializedName("destinationType")
                val destinationType: String?,
                @SerializedName("firstValidationTime")
                val firstValidationTime: String?,
                @SerializedName("numberOfCheckin")
                val numberOfCheckin: Int?,
                @SerializedName("numberOfCheckout")
                val numberOfCheckout: Int?,
                @SerializedName("validFrom")
                val validFrom: String?,
                @SerializedName("validOnLines")
                val validOnLines: String?,
                @SerializedName("validOnRides")
                val validOnRides: String?,
                @SerializedName("validOnTariffAreas")
                val validOnTariffAreas: String?,
                @SerializedName("validTo")
                val validTo: String?,
                @SerializedName("vehicleIdentifier")
                val vehicleIdentifier: String?,
                @SerializedName("startCode")
                val startCode: String?
            ) : Parcelable

            // Wrapper object around the restriction array that mirrors the JSON nesting. A null
            // wrapper and a wrapper holding a null list are two separate cases, and a reader must
            // check both.
            @Parcelize
            data class SetOfServiceRestriction(
                @SerializedName("serviceRestrictions")
                val serviceRestrictions: List<ServiceRestriction?>?
            ) : Parcelable {

                /**
                 * serviceOrder is carried only as data. The list keeps JSON array order, so a
                 * restriction with serviceOrder 2 listed before one with 1 stays first until a
                 * caller sorts the list.
                 */
                @Parcelize
                data class ServiceRestriction(
                    @SerializedName("service")
                    val service: String?,
                    @SerializedName("serviceOrder")
                    val serviceOrder: Int?,
                    @SerializedName("serviceType")
                    val serviceType: String?
                ) : Parcelable
            }
        }
    }

    /**
     * Top-level links of the reply, with the same three fixed slots as the per-product links but
     * declared separately. The root's links property refers to this type.
     */
    @Parcelize
    data class Links(
        @SerializedName("additionalProp1")
        val additionalProp1: AdditionalProp1?,
        @SerializedName("additionalProp2")
        val additionalProp2: AdditionalProp2?,
        @SerializedName("additionalProp3")
        val additionalProp3: AdditionalProp3?
    ) : Parcelable {

        /**
         * First top-level slot, with fields matching the per-product AdditionalProp1. A JSON value
         * under this key that is not an object, such as a bare string, makes Gson fail the parse.
         */
        @Parcelize
        data class AdditionalProp1(
            @SerializedName("deprecation")
            val deprecation: String?,
            @SerializedName("href")
            val href: String?,
            @SerializedName("hreflang")
            val hreflang: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("profile")
            val profile: String?,
            @SerializedName("rel")
            val rel: String?,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("type")
            val type: String?
        ) : Parcelable

        /**
         * Second top-level slot. Because all nine fields are nullable, an empty object {} parses
         * to an instance with every field null, not to a null slot.
         */
        @Parcelize
        data class AdditionalProp2(
            @SerializedName("deprecation")
            val deprecation: String?,
            @SerializedName("href")
            val href: String?,
            @SerializedName("hreflang")
            val hreflang: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("profile")
            val profile: String?,
            @SerializedName("rel")
            val rel: String?,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("type")
            val type: String?
        ) : Parcelable

        /**
         * Third top-level slot. Equality comes from the data class, so two instances compare equal
         * when all nine values match, whichever reply they came from.
         */
        @Parcelize
        data class AdditionalProp3(
            @SerializedName("deprecation")
            val deprecation: String?,
            @SerializedName("href")
            val href: String?,
            @SerializedName("hreflang")
            val hreflang: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("profile")
            val profile: String?,
            @SerializedName("rel")
            val rel: String?,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("type")
            val type: String?
        ) : Parcelable
    }

    /**
     * Paging counters copied from the reply without validation. Nothing derives totalPages from
     * totalElements and size, so a reply with totalElements 45, size 20 and totalPages 1 is kept
     * as sent, even though 45 over 20 rounds up to 3.
     */
    @Parcelize
    data class Page(
        @SerializedName("number")
        val number: Int?,
        @SerializedName("size")
        val size: Int?,
        @SerializedName("totalElements")
        val totalElements: Int?,
        @SerializedName("totalPages")
        val totalPages: Int?
    ) : Parcelable
}
