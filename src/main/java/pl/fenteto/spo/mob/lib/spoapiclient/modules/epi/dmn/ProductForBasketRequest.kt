/*
 * Describes a basket request as nested Kotlin data classes that Gson maps to JSON through
 * `SerializedName`, imported here as `FieldKey`, and that `@Parcelize` makes Parcelable for
 * passing between Android components. The outer request carries context fields, an
 * `OperationResourceGid` and a nullable list of `ProductSharedResource`. Each product in turn
 * holds optional `AdditionalParameters` pairs, optional `ProductTypeDetails` and a required
 * `SetOfServiceRestriction` that wraps `ServiceRestrictionResource` entries. The nested classes
 * are declared inside the outer class body, so code elsewhere names them through
 * `ProductForBasketRequest`.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldKey
import kotlinx.parcelize.Parcelize
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * `sourceCode` and `sourceActionId` default to the string "0" rather than null, and only when
 * Kotlin code leaves those arguments out. Every other field must be passed explicitly. `products`
 * may be null, which is distinct from an empty list.
 */
@Parcelize
data class ProductForBasketRequest(

    @FieldKey("sourceCode")
    val sourceCode: String? = "0",
    @FieldKey("sourceActionId")
    val sourceActionId: String? = "0",
    @FieldKey("effectiveActionTime")
    val effectiveActionTime: String,
    @FieldKey("distributorCode")
    val distributorCode: String,
    @FieldKey("deviceType")
    val deviceType: String,
    @FieldKey("deviceSeries")
    val deviceSeries: String,
    @FieldKey("operationResourceGID")
    val operationResourceGID: OperationResourceGid,
    @FieldKey("actionType")
    val actionType: String,
    @FieldKey("products")
    val products: List<ProductSharedResource>?

) : Parcelable {

/**
 * A code/value pair in which both sides are nullable, so an entry can carry a code with no value.
 */
@Parcelize
data class AdditionalParameters(

    @FieldKey("parameterCode")
    val parameterCode: String?,
    @FieldKey("parameterValue")
    val parameterValue: String?

) : Parcelable


/**
 * Every field is a nullable string, including `validFrom` and `validTo`. These are stored as text
 * without being parsed, so their format is whatever the caller supplies.
 */
@Parcelize
data class ProductTypeDetails(

    @FieldKey("destinationCode")
    val destinationCode: String?,
    @FieldKey("destinationType")
    val destinationType: String?,
    @FieldKey("validOnLines")
    val validOnLines: String?,
    @FieldKey("startCode")
    val startCode: String?,
    @FieldKey("validOnRides")
    val validOnRides: String?,
    @FieldKey("validOnTariffAreas")
    val validOnTariffAreas: String?,
    @FieldKey("validTo")
    val validTo: String?,
    @FieldKey("vehicleIdentifier")
    val vehicleIdentifier: String?,
    @FieldKey("validFrom")
    val validFrom: String?

) : Parcelable


/**
 * `serviceOrder` is a non-null Int, so each restriction carries an explicit order number alongside
 * its `service` and `serviceType`.
 */
@Parcelize
data class ServiceRestrictionResource(

    @FieldKey("serviceOrder")
    val serviceOrder: Int,
    @FieldKey("service")
    val service: String,
    @FieldKey("serviceType")
    val serviceType: String

) : Parcelable


/**
 * Wraps the restriction list in its own object so that it serializes under a `serviceRestrictions`
 * key. The list itself is non-null.
 */
@Parcelize
data class SetOfServiceRestriction(

    @FieldKey("serviceRestrictions")
    val serviceRestrictions: List<ServiceRestrictionResource>
                                  ) : Parcelable


/**
 * Fields without defaults must be passed even when nullable, as with `productSubclass`,
 * `additionalParameters` and `productTypeDetails`. `salePrice` is an Int while `tariffPrice` is a
 * nullable string. As a data class, equality compares every field, including nested lists element
 * by element.
 */
@Parcelize
data class ProductSharedResource(

    @FieldKey("actualState")
    val actualState: String,
    @FieldKey("clientProfileCode")
    val clientProfileCode: String? = null,
    @FieldKey("placeNumber")
    val placeNumber: String? = null,
    @FieldKey("priceCode")
    val priceCode: String? = null,
    @FieldKey("productClass")
    val productClass: String,
    @FieldKey("productDefinitionId")
    val productDefinitionId: Int,
    @FieldKey("productDescription")
    val productDescription: String,
    @FieldKey("productEventEndTime")
    val productEventEndTime: String? = null,
    @FieldKey("productEventStartTime")
    val productEventStartTime: String? = null,
    @FieldKey("productSubclass")
    val productSubclass: String?,
    @FieldKey("productType")
    val productType: String,
    @FieldKey("promotionCode")
    val promotionCode: String? = null,
    @FieldKey("saleableFrom")
    val saleableFrom: String? = null,
    @FieldKey("saleableTo")
    val saleableTo: String? = null,
    @FieldKey("saleItemId")
    val saleItemId: Int,
    @FieldKey("salePrice")
    val salePrice: Int,
    @FieldKey("tariffCode")
    val tariffCode: String,
    @FieldKey("tariffPrice")
    val tariffPrice: String? = null,
    @FieldKey("usableFrom")
    val usableFrom: String? = null,
    @FieldKey("additionalParameters")
    val additionalParameters: List<AdditionalParameters>?,


    @FieldKey("cardNumber")
    val cardNumber: String? = null,
    @FieldKey("cardType")
    val cardType: String? = null,
    @FieldKey("cardUID")
    val cardUID: String? = null,

    @FieldKey("clientIdType")
    val clientIdType: String,
    @FieldKey("clientIdToken")
    val clientIdToken: String? = null,
    @FieldKey("clientId")
    val clientId: String? = null,
    @FieldKey("clientAccountId")
    val clientAccountId: Int? = null,
    @FieldKey("clientIdIdentifier")
    val clientIdIdentifier: String? = null,
    @FieldKey("clientIdId")
    val clientIdId: Int? = null,
    @FieldKey("productTypeDetails")
    val productTypeDetails: ProductTypeDetails?,
    @FieldKey("setOfServiceRestriction")
    val setOfServiceRestriction: SetOfServiceRestriction,
    @FieldKey("isQRCodeNeeded")
    val isQRCodeNeeded: Boolean,
    @FieldKey("pDefinitionSourceCode")
    val pDefinitionSourceCode: String
                            ) : Parcelable


}
