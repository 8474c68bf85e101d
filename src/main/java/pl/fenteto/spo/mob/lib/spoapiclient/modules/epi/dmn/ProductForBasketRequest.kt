package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Body of a basket request, sent to the client as Parcelable. sourceCode and sourceActionId
 * default to the string "0", not null, but a caller may still pass null explicitly. The classes
 * below are nested, not inner, so they hold no reference to this request.
 */
@Parcelize
data class ProductForBasketRequest(

    @SerializedName("sourceCode")
    val sourceCode: String? = "0",
    @SerializedName("sourceActionId")
    val sourceActionId: String? = "0",
    @SerializedName("effectiveActionTime")
    val effectiveActionTime: String,
    @SerializedName("distributorCode")
    val distributorCode: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("deviceSeries")
    val deviceSeries: String,
    @SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGid,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("products")
    val products: List<ProductSharedResource>?

) : Parcelable {

/**
 * A free-form code and value pair; either side may be null.
 */
@Parcelize
data class AdditionalParameters(

    @SerializedName("parameterCode")
    val parameterCode: String?,
    @SerializedName("parameterValue")
    val parameterValue: String?

) : Parcelable


/**
 * Every property is a nullable String with no default, so all nine must be supplied. Date-like
 * values such as validFrom and validTo are not parsed or checked here.
 */
@Parcelize
data class ProductTypeDetails(

    @SerializedName("destinationCode")
    val destinationCode: String?,
    @SerializedName("destinationType")
    val destinationType: String?,
    @SerializedName("validOnLines")
    val validOnLines: String?,
    @SerializedName("startCode")
    val startCode: String?,
    @SerializedName("validOnRides")
    val validOnRides: String?,
    @SerializedName("validOnTariffAreas")
    val validOnTariffAreas: String?,
    @SerializedName("validTo")
    val validTo: String?,
    @SerializedName("vehicleIdentifier")
    val vehicleIdentifier: String?,
    @SerializedName("validFrom")
    val validFrom: String?

) : Parcelable


/**
 * List order is kept as given; nothing here sorts entries by serviceOrder.
 */
@Parcelize
data class ServiceRestrictionResource(

    @SerializedName("serviceOrder")
    val serviceOrder: Int,
    @SerializedName("service")
    val service: String,
    @SerializedName("serviceType")
    val serviceType: String

) : Parcelable


/**
 * The list is non-null but may be empty.
 */
@Parcelize
data class SetOfServiceRestriction(

    @SerializedName("serviceRestrictions")
    val serviceRestrictions: List<ServiceRestrictionResource>
                                  ) : Parcelable


/**
 * One product line in the basket. Nullable properties with no default (productSubclass,
 * additionalParameters, productTypeDetails) must still be passed, even as null. salePrice is an
 * Int while tariffPrice is a nullable String, so the two are not interchangeable.
 */
@Parcelize
data class ProductSharedResource(

    @SerializedName("actualState")
    val actualState: String,
    @SerializedName("clientProfileCode")
    val clientProfileCode: String? = null,
    @SerializedName("placeNumber")
    val placeNumber: String? = null,
    @SerializedName("priceCode")
    val priceCode: String? = null,
    @SerializedName("productClass")
    val productClass: String,
    @SerializedName("productDefinitionId")
    val productDefinitionId: Int,
    @SerializedName("productDescription")
    val productDescription: String,
    @SerializedName("productEventEndTime")
    val productEventEndTime: String? = null,
    @SerializedName("productEventStartTime")
    val productEventStartTime: String? = null,
    @SerializedName("productSubclass")
    val productSubclass: String?,
    @SerializedName("productType")
    val productType: String,
    @SerializedName("promotionCode")
    val promotionCode: String? = null,
    @SerializedName("saleableFrom")
    val saleableFrom: String? = null,
    @SerializedName("saleableTo")
    val saleableTo: String? = null,
    @SerializedName("saleItemId")
    val saleItemId: Int,
    @SerializedName("salePrice")
    val salePrice: Int,
    @SerializedName("tariffCode")
    val tariffCode: String,
    @SerializedName("tariffPrice")
    val tariffPrice: String? = null,
    @SerializedName("usableFrom")
    val usableFrom: String? = null,
    @SerializedName("additionalParameters")
    val additionalParameters: List<AdditionalParameters>?,


    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("cardType")
    val cardType: String? = null,
    @SerializedName("cardUID")
    val cardUID: String? = null,

    @SerializedName("clientIdType")
    val clientIdType: String,
    @SerializedName("clientIdToken")
    val clientIdToken: String? = null,
    @SerializedName("clientId")
    val clientId: String? = null,
    @SerializedName("clientAccountId")
    val clientAccountId: Int? = null,
    @SerializedName("clientIdIdentifier")
    val clientIdIdentifier: String? = null,
    @SerializedName("clientIdId")
    val clientIdId: Int? = null,
    @SerializedName("productTypeDetails")
    val productTypeDetails: ProductTypeDetails?,
    @SerializedName("setOfServiceRestriction")
    val setOfServiceRestriction: SetOfServiceRestriction,
    @SerializedName("isQRCodeNeeded")
    val isQRCodeNeeded: Boolean,
    @SerializedName("pDefinitionSourceCode")
    val pDefinitionSourceCode: String
                            ) : Parcelable


}
