/*
 * Declares the product endpoints as a Retrofit interface. Retrofit generates the implementation,
 * and each suspend method makes one HTTP call when awaited in a coroutine. Every method returns a
 * Response wrapper, so HTTP error statuses come back as unsuccessful responses rather than
 * exceptions, and callers should check isSuccessful before using the body. Paths are relative and
 * are resolved against the base URL of the Retrofit instance. Product queries take their filters
 * as optional query parameters, while the basket-sales and product-action calls send three spo-
 * headers with a JSON body.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import okhttp3.ResponseBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model.ProductForBasketRequestV4
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model.ProductForBasketResponseV4
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SpoApiEpi {
	/**
	 * Retrofit drops query parameters whose value is null, so only the filters that are given are
	 * sent. actualStatus defaults to Active and must be passed as null to leave that filter out.
	 * pageNumber has no default, so it is always sent.
	 */
	@GET("v1/products")
	suspend fun findProductByClientId(
		@Query("actualStatus") actualStatus: String? = "Active",
		@Query("cardType") cardType: String? = null,
		@Query("clientAccountId") clientAccountId: String? = null,
		@Query("clientId") clientId: String? = null,
		@Query("clientIdId") clientIdId: String? = null,
		@Query("clientIdIdentifier") clientIdIdentifier: String? = null,
		@Query("clientIdToken") clientIdToken: String? = null,
		@Query("clientIdType") clientIdType: String? = null,
		@Query("codedPGID") codedPGID: String? = null,
		@Query("pgid") pgid: String? = null,
		@Query("pageNumber") pageNumber: Int,
		@Query("sort") sort: String? = null,
		@Query("pageSize") pageSize: Int? = null,
		@Query("priceCode") priceCode: String? = null,
		@Query("productClass") productClass: String? = null,
		@Query("productType") productType: String? = null,
		@Query("tariffCode") tariffCode: String? = null,
		@Query("validOnDate") validOnDate: String? = null,
		@Query("creationDateFrom") creationDateFrom: String? = null,
		@Query("creationDateTo") creationDateTo: String? = null
	): Response<ProductsResponse>

	/**
	 * productId fills the path segment as its decimal text, so 42 requests v1/products/42. The
	 * result reuses the nested resource type from the list response.
	 */
	@GET("v1/products/{productId}")
	suspend fun findProductByProductId(
		@Path("productId") productId: Int
	): Response<ProductsResponse.Embedded.ProductResource>

	/**
	 * All three headers are non-null Strings, so they are always sent. The reply is parsed as a
	 * list of results.
	 */
	@POST("v1/productforbasketsales")
	suspend fun productForBasketSales(
		@Header("spo-deviceid") spoDeviceId: String,
		@Header("spo-requestID") spoRequestId: String,
		@Header("spo-previousrequestId") spoPreviousRequestId: String,
		@Body body: ProductForBasketRequest
	): Response<List<ProductForBasketResponse>>

	/**
	 * This path has no version prefix, unlike the others. The body comes back raw as ResponseBody,
	 * with no conversion, and a caller that reads it should close it to free the connection.
	 */
	@POST("actiononproducts")
	suspend fun actionOnProducts(
		@Header("spo-deviceid") spoDeviceId: String,
		@Header("spo-requestID") spoRequestId: String,
		@Header("spo-previousrequestId") spoPreviousRequestId: String,
		@Body body: ActionOnProductsRequest
	): Response<ResponseBody>

	/**
	 * Unlike v1, every parameter is optional, including pageNumber, and the client identifiers are
	 * typed Int. Null values are left out of the query string, while actualStatus is still sent as
	 * Active unless it is set to null.
	 */
	@GET("v2/products")
	suspend fun getProductsV2(
		@Query("pageNumber") pageNumber: Int? = null,
		@Query("pageSize") pageSize: Int? = null,
		@Query("sort") sort: String? = null,
		@Query("actualStatus") actualStatus: String? = "Active",
		@Query("cardType") cardType: String? = null,
		@Query("clientAccountId") clientAccountId: Int? = null,
		@Query("clientId") clientId: Int? = null,
		@Query("clientIdId") clientIdId: Int? = null,
		@Query("clientIdIdentifier") clientIdIdentifier: String? = null,
		@Query("clientIdToken") clientIdToken: String? = null,
		@Query("clientIdType") clientIdType: String? = null,
		@Query("clientProfileCode") clientProfileCode: String? = null,
		@Query("codedPGID") codedPGID: String? = null,
		@Query("lastModificationDate") lastModificationDate: String? = null,
		@Query("pDefinitionSourceCode") pDefinitionSourceCode: String? = null,
		@Query("pgid") pgid: String? = null,
		@Query("priceCode") priceCode: String? = null,
		@Query("productClass") productClass: String? = null,
		@Query("productType") productType: String? = null,
		@Query("tariffCode") tariffCode: String? = null,
		@Query("validOnDate") validOnDate: String? = null,
		@Query("creationDateFrom") creationDateFrom: String? = null,
		@Query("creationDateTo") creationDateTo: String? = null
	): Response<ProductsResponseV2>

	/**
	 * Same numeric-id lookup as v1, but the result is typed to the v2 resource model.
	 */
	@GET("v2/products/{productId}")
	suspend fun findProductByProductIdV2(
		@Path("productId") productId: Int
	): Response<ProductResourceV2>

	/**
	 * Create standing renewals V2
	 *
	 * Wstawia nowe zlecenie realizacji cyklicznej dla wskazanego produktu
	 *
	 * @param[productId] Produkt, dla którego ma zostać stworzone zlecenie realizacji cyklicznej
	 */
	@POST("v2/products/{productId}/standingrenewals")
	suspend fun createStandingRenewalsV2(
		@Path("productId") productId: String,
		@Body request: CreateStandingRenewalRequest,
		@Header("spo-deviceid") spoDeviceId: String?,
		@Header("spo-requestID") spoRequestId: String?,
		@Header("spo-previousrequestId") spoPreviousRequestId: String?
	): Response<Void>

	/**
	 * Update standing renewals V2
	 *
	 * Aktualizuje istniejące zlecenie realizacji cyklicznej dla wskazanego produktu
	 *
	 * @param[standingRenewalId] Identyfikator zlecenia, dla którego mają zostać zaaktualizowane parametry
	 */
	@PATCH("v2/products/{productId}/standingrenewals/{standingRenewalId}")
	suspend fun updateStandingRenewalsV2(
		@Path("productId") productId: String,
		@Path("standingRenewalId") standingRenewalId: String,
		@Body request: UpdateStandingRenewalRequest
	): Response<Void>

	/**
	 * Get standing renewals V2
	 *
	 * Pobiera zlecenia realizacji cyklicznej dla wskazanego produktu
	 */
	@GET("v2/products/{productId}/standingrenewals")
	suspend fun getStandingRenewalsV2(
		@Path("productId") productId: String
	): Response<StandingRenewalResponse>

	/**
	 * Sends only a body, without the spo- headers that the sales calls carry.
	 */
	@POST("v1/refundforproducts")
	suspend fun refundforproducts(
		@Body refundRequest: RefundForProductsRequest
	): Response<RefundForProductsResponse>

	/**
	 * Versions 2 to 4 of basket sales differ only in path and in request and response types. They
	 * send the same three headers as v1 but return a single response object instead of a list.
	 */
	@POST("v2/productforbasketsales")
	suspend fun productForBasketSalesV2(
		@Header("spo-deviceid") spoDeviceId: String,
		@Header("spo-requestID") spoRequestId: String,
		@Header("spo-previousrequestId") spoPreviousRequestId: String,
		@Body body: ProductForBasketRequestV2
	): Response<ProductForBasketResponseV2>

	@POST("v3/productforbasketsales")
	suspend fun productForBasketSalesV3(
		@Header("spo-deviceid") spoDeviceId: String,
		@Header("spo-requestID") spoRequestId: String,
		@Header("spo-previousrequestId") spoPreviousRequestId: String,
		@Body body: ProductForBasketRequestV3
	): Response<ProductForBasketResponseV3>

	/**
	 * The v4 request and response types are imported from the model subpackage, unlike the earlier
	 * versions.
	 */
	@POST("v4/productforbasketsales")
	suspend fun productForBasketSalesV4(
		@Header("spo-deviceid") spoDeviceId: String,
		@Header("spo-requestID") spoRequestId: String,
		@Header("spo-previousrequestId") spoPreviousRequestId: String,
		@Body body: ProductForBasketRequestV4
	): Response<ProductForBasketResponseV4>
}
