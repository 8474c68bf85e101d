/*
 * Describes, for Retrofit, the HTTP calls of the tariff module: contracts, contract trees,
 * saleable contracts, price lists, refund attributes, contracts with dependencies and tariff
 * profiles. Retrofit builds the implementation from these annotations. Each suspend function sends
 * one request and returns the raw Response, whose body is decoded into the declared type, so
 * callers must check the status and handle a null body. Several paths come in v1, v2 or v3 forms
 * that share parameters but decode into different response types, and any query argument passed as
 * null is left out of the URL.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.checkContract.CheckContractRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.checkContract.CheckContractResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contract.GetContractResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contractTrees.GetContractTreesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts.GetContractsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ContractsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ContractsWithDependsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ContractsWithDependsResponseV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.PriceListResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.PriceListResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ResponseRefundAttrisData
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfileResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfilesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfilesV2Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.saleableContracts.GetSaleableContractsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SpoApiTar {

    /**
     * Callers that omit pageNumber get page 1.
     */
    @GET("contractTrees")
    suspend fun getContractTrees(@Query("pageNumber") pageNumber: Int = 1): Response<GetContractTreesResponse>

    /**
     * Here pageSize is sent as a string, unlike the Int page sizes elsewhere; a null argument
     * drops that key from the query string, but pageNumber is always sent.
     */
    @GET("saleableContracts")
    suspend fun getSaleableContracts(
        @Query("cardNumber") cardNumber: String?,
        @Query("cardType") cardType: String?,
        @Query("cardUID") cardUID: String?,
        @Query("clientIdType") clientIdType: String?,
        @Query("companyId") companyId: String?,
        @Query("deviceSeries") deviceSeries: String?,
        @Query("deviceType") deviceType: String?,
        @Query("maskFlag") maskFlag: String?,
        @Query("operatorId") operatorId: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: String?,
        @Query("searchCode") searchCode: String?
    ): Response<GetSaleableContractsResponse>

    /**
     * Retrofit throws IllegalArgumentException for a null path value before any request is made,
     * so callers must supply an id even though the type allows null.
     */
    @GET("contracts/{id}")
    suspend fun findByIdUsingGET(@Path("id") id: Int?): Response<GetContractResponse>

    /**
     * Same lookup as findByIdUsingGET on the v2 path, decoded into the same type.
     */
    @GET("v2/contracts/{id}")
    suspend fun findById_v2(@Path("id") id: Int?): Response<GetContractResponse>

    /**
     * Calls v2/contracts with no filters and expects a bare JSON array; the next two methods use
     * the same path but decode into wrapper types, so the declared return type has to match what
     * the server sends for those parameters.
     */
    @GET("v2/contracts")
    suspend fun getContracts_v2(): Response<List<GetContractResponse>>

    /**
     * isContractDetails is a non-null Boolean and is always sent; the two string filters are
     * dropped when null.
     */
    @GET("v2/contracts")
    suspend fun getContractsForDev(
        @Query("isContractDetails") isContractDetails: Boolean,
        @Query("versionValidDate") versionValidDate: String?,
        @Query("contractStatus") contractStatus: String?
    ): Response<GetContractsResponse>

    /**
     * Overloads the single-contract getContractsV2 further down, and Kotlin picks between them by
     * argument list; every filter here is dropped from the URL when passed null.
     */
    @GET("v2/contracts")
    suspend fun getContractsV2(
        @Query("contractType") contractType: String?,
        @Query("contractClass") contractClass: String?,
        @Query("contractStatus") contractStatus: String?,
        @Query("offerOfCompany") offerOfCompany: Int?,//id
        @Query("serviceType") serviceType: String?,
        @Query("versionNumber") versionNumber: Int?, //numer wersji
        @Query("versionValidDate") versionValidDate: String?, //data ważności wersji
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?
        ): Response<ContractsResponse>



    /**
     * The date argument travels under the query key date; with every argument null the request has
     * no query string.
     */
    @GET("v1/pricelists")
    suspend fun getPriceList(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pRCompanyId") pRCompanyId: String?,
        @Query("date") dateonlyonly: String?,
        @Query("priceListStatus") priceListStatus: String?,
        @Query("sort") sort: String?
    ): Response<PriceListResponse>

    /**
     * Adds the destiny filter to the v1 price-list query and decodes into the V2 response type.
     */
    @GET("v2/pricelists")
    suspend fun getPriceListV2(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pRCompanyId") pRCompanyId: String?,
        @Query("date") dateonlyonly: String?,
        @Query("priceListStatus") priceListStatus: String?,
        @Query("destiny") destiny: String?,
        @Query("sort") sort: String?
    ): Response<PriceListResponseV2>

    /**
     * The request object is serialized into the POST body by the configured converter; Retrofit
     * rejects a null body argument with an exception before sending.
     */
    @POST("contractCheck")
    suspend fun checkContract(@Body arquivoContractPart: CheckContractRequest?): Response<CheckContractResponse>


    /**
     * The {contractId} placeholder is filled from the argument named tariffId; null paging values
     * leave those keys out.
     */
    @GET("v2/contracts/{contractId}/refundattrisdata")
    suspend fun refundattrisdataV2(@Path("contractId") tariffId: Int,
                                   @Query("pageNumber") pageNumber: Int?,
                                   @Query("pageSize") pageSize: Int?
    ): Response<ResponseRefundAttrisData>


    /**
     * Shares its query keys with the v3 call below; the two differ only in path version and
     * response type.
     */
    @GET("v1/contractswithdepends")
    suspend fun getContractsWithDepends(
        @Query("incrementForDate") incrementForDateonlyonly: String?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("deviceType") deviceType: String?,
        @Query("offerOfCompany") offerOfCompany: Int?,
        @Query("priceList") priceList: Int?,
        @Query("saleChannel") saleChannel: String?
    ): Response<ContractsWithDependsResponse>

    @GET("v3/contractswithdepends")
    suspend fun getContractsWithDependsV3(
        @Query("incrementForDate") incrementForDateonlyonly: String?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("deviceType") deviceType: String?,
        @Query("offerOfCompany") offerOfCompany: Int?,
        @Query("priceList") priceList: Int?,
        @Query("saleChannel") saleChannel: String?
    ): Response<ContractsWithDependsResponseV3>

    /**
     * Reads one contract by id and decodes it straight into the nested SPOContractV2 type rather
     * than into a page wrapper.
     */
    @GET("v2/contracts/{contractid}")
    suspend fun getContractsV2(
        @Path("contractid") contractid: Int
    ): Response<ContractsResponse.Embedded.SPOContractV2>

    /**
     * Each filter is dropped when null, so passing only nulls asks for unfiltered tariff profiles.
     */
    @GET("v1/tariffprofiles")
    suspend fun getTariffProfiles(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("enabled") enabled: Boolean?,
        @Query("expiryDate") expiryDate: String?,
        @Query("tProfileCode") tProfileCode: String?,
        @Query("tariffId") tariffId: Int?,
        @Query("kindOfTProfile") kindOfTProfile: String?
    ): Response<TariffProfilesResponse>

    /**
     * Extends the v1 filters with offer-of-company, discount-right and profile-type keys; the
     * single-profile overload below shares its name and is told apart by its argument list.
     */
    @GET("v2/tariffprofiles")
    suspend fun getTariffProfileV2(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("enabled") enabled: Boolean?,
        @Query("expiryDate") expiryDate: String?,
        @Query("kindOfTProfile") kindOfTProfile: String?,
        @Query("offerOfCompanyId") offerOfCompanyId: Int?,
        @Query("onlyOfferOfCompany") onlyOfferOfCompany: Boolean?,
        @Query("tariffId") tariffId: Int?,
        @Query("theRightToDiscount") theRightToDiscount: String?,
        @Query("tProfileCode") tProfileCode: String?,
        @Query("typeOfTProfile") typeOfTProfile: String?
    ): Response<TariffProfilesV2Response>


    /**
     * Fetches one tariff profile by a non-null id.
     */
    @GET("v2/tariffprofiles/{id}")
    suspend fun getTariffProfileV2(
        @Path("id") id: Int
    ): Response<TariffProfileResponseV2>

}
