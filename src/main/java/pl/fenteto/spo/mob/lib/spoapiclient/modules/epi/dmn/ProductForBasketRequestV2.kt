/*
 * Immutable request model for a basket operation: the top-level request carries action, device,
 * distributor and timing fields plus a list of products, and each product nests parameter,
 * client-identifier, type-detail and service-restriction records. Every property is nullable, and
 * the classes hold no logic beyond what Kotlin generates for data classes (equals, hashCode, copy,
 * toString).
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * No property has a default, so callers must pass every argument and use null for absent values.
 */
data class ProductForBasketRequestV2(
    val actionType: String?,
    val sourceActionId: String?,
    val deviceSeries: String?,
    val deviceType: String?,
    val distributorCode: String?,
    val effectiveActionTime: String?,
    val operationResourceGID: OperationResourceGid?,
    val products: List<Product>?,
    val sourceCode: String?) {
    /**
     * One basket entry, scoped by nesting as ProductForBasketRequestV2.Product.
     */
    data class Product(
        val actualState: String?,
        val additionalParameters: List<AdditionalParameter>?,
        val clientIdIdForProduct: ClientIdIdForProduct?,
        val clientProfileCode: String?,
        val isQRCodeNeeded: Boolean?,
        val pDefinitionSourceCode: String?,
        val pOfferCompId: Int?,
        val placeNumber: String?,
        val priceCode: String?,
        val productClass: String?,
        val productDefinitionId: Int?,
        val productDescription: String?,
        val productEventEndTime: String?,
        val productEventStartTime: String?,
        val productSubclass: String?,
        val productType: String?,
        val productTypeDetails: ProductTypeDetails?,
        val promotionCode: String?,
        val saleItemId: Int?,
        val salePrice: Int?,
        val saleableFrom: String?,
        val saleableTo: String?,
        val setOfServiceRestriction: SetOfServiceRestriction?,
        val tariffCode: String?,
        val tariffPrice: Int?,
        val usableFrom: String?
    ) {
        /**
         * Both parts are strings, so a caller must convert a typed value to text before storing
         * it.
         */
        data class AdditionalParameter(
            val parameterCode: String?,
            val parameterValue: String?
        )

        data class ClientIdIdForProduct(
            val cardNumber: String?,
            val cardType: String?,
            val clientAccountId: Int?,
            val clientIdId: Int?,
            val clientIdIdentifier: String?,
            val clientIdToken: String?,
            val clientIdType: String?
        )

        data class ProductTypeDetails(
            val destinationCode: String?,
            val destinationType: String?,
            val startCode: String?,
            val validFrom: String?,
            val validOnLines: String?,
            val validOnRides: String?,
            val validOnTariffAreas: String?,
            val validTo: String?,
            val vehicleIdentifier: String?
        )

        /**
         * The list sits inside its own object, so a product can carry a null wrapper, a wrapper
         * with a null list, or an empty list.
         */
        data class SetOfServiceRestriction(
            val serviceRestrictions: List<ServiceRestriction>?
        ) {
            /**
             * serviceOrder is a plain nullable Int; nothing here sorts restrictions by it.
             */
            data class ServiceRestriction(
                val service: String?,
                val serviceOrder: Int?,
                val serviceType: String?
            )
        }
    }
}
