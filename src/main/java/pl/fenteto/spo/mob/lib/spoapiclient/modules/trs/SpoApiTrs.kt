/*
 * Declares the transactions module's HTTP endpoints as a Retrofit interface: lookups of ordered
 * items, single transactions and payment transactions, a filtered v3 transaction search,
 * payment-status posts and settlement-sale-transaction posts on versioned paths. Every method is
 * suspend and returns a Retrofit Response, so a non-2xx reply arrives as a Response with
 * isSuccessful false and an errorBody rather than as an exception, while transport failures still
 * throw. Paths have no leading slash, so they resolve relative to the Retrofit base URL. All five
 * settlement posts send the same three spo- headers, and only their body and response types change
 * between versions.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs

import okhttp3.ResponseBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.OrderedItemResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.PaymentTransResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.PaymentTransactionStatusRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransBodyRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransBodyRequestV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransBodyRequestV4
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransBodyRequestV5
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV4
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.TransactionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the SPO transactions module.
 */
interface SpoApiTrs {

    /**
     * Retrofit URL-encodes both values, but no date formatting happens here, so the caller must
     * pass startDateFrom already formatted.
     */
    @GET("ordereditem")
    suspend fun findOrderedItemsUsingGET(
        @Query("cardUID") cardUid: String,
        @Query("startDateFrom") startDateFrom: String
    ): Response<OrderedItemResponse>

    @GET("transactions/{id}")
    suspend fun findByIdUsingGET(
        @Path("id") id: Int?
    ): Response<TransactionResponse>

    /**
     * This follows the same null-id rule as findByIdUsingGET, and the reply is parsed into
     * PaymentTransResponse.
     */
    @GET("paymenttrans/{id}")
    suspend fun getPaymentTrans(
        @Path("id") id: Int?
    ): Response<PaymentTransResponse>

    /**
     * Every filter defaults to null, and Retrofit drops null query parameters. So transactionsV3()
     * requests v3/transactions with no query string, and transactionsV3(pageNumber = 0, pageSize =
     * 20) adds only ?pageNumber=0&pageSize=20; amounts and sale dates are sent as the strings
     * given.
     */
    @GET("v3/transactions")
    suspend fun transactionsV3(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("cardType") cardType: String? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("clientIdId") clientIdId: Int? = null,
        @Query("clientIdIdentifier") clientIdIdentifier: String? = null,
        @Query("clientIdToken") clientIdToken: String? = null,
        @Query("clientIdType") clientIdType: String? = null,
        @Query("companyId") companyId: Int? = null,
        @Query("contractClass") contractClass: String? = null,
        @Query("contractId") contractId: Int? = null,
        @Query("contractType") contractType: String? = null,
        @Query("detailTransType") detailTransType: String? = null,
        @Query("deviceSeries") deviceSeries: String? = null,
        @Query("deviceType") deviceType: String? = null,
        @Query("operatorId") operatorId: Int? = null,
        @Query("saleType") saleType: String? = null,
        @Query("servicedClientId") servicedClientId: Int? = null,
        @Query("tariffProfile") tariffProfile: Int? = null,
        @Query("transStatus") transStatus: String? = null,
        @Query("userProfile") userProfile: String? = null,
        @Query("fromAmount") fromAmount: String? = null,
        @Query("toAmount") toAmount: String? = null,
        @Query("fromSaleDate") fromSaleDate: String? = null,
        @Query("toSaleDate") toSaleDate: String? = null,
        @Query("fromSaleTransactionId") fromSaleTransactionId: Int? = null,
        @Query("toSaleTransactionId") toSaleTransactionId: Int? = null,
        @Query("sort") sort: String? = null
    ): Response<TransactionsV3Response>

    /**
     * The reply is an unparsed ResponseBody, so the caller owns it and must read or close it.
     */
    @POST("paymenttransactionstatuses")
    suspend fun updatePaymentTransactionStatus(
        @Body request: PaymentTransactionStatusRequest,
    ): Response<ResponseBody>

    /**
     * This posts the same request type as updatePaymentTransactionStatus, but to the v2 path, and
     * also returns an unparsed body.
     */
    @POST("v2/paymenttransactionstatuses")
    suspend fun paymentTransactionStatus(
        @Body request: PaymentTransactionStatusRequest,
    ): Response<ResponseBody>

    /**
     * Each header parameter is a non-null String, so every call sends all three headers.
     */
    @POST("settlementsaletransactions")
    suspend fun createSettlementSaleTransactions(
        @Body body: SettlementSaleTransBodyRequest,
        @Header("spo-deviceid") spodeviceid: String,
        @Header("spo-requestID") spoRequestID: String,
        @Header("spo-previousrequestId") spoPreviousRequestId: String,
    ): Response<SettlementSaleTransResponse>

    /**
     * This sends exactly the same path, body type and headers as createSettlementSaleTransactions
     * and parses the same response type.
     */
    @POST("settlementsaletransactions")
    suspend fun createSettlementSaleTransactionsForDev(
        @Body body: SettlementSaleTransBodyRequest,
        @Header("spo-deviceid") spoDeviceId: String,
        @Header("spo-requestID") spoRequestID: String,
        @Header("spo-previousrequestId") spoPreviousRequestId: String,
    ): Response<SettlementSaleTransResponse>

    /**
     * Here the headers precede the body, unlike in the unversioned methods; Retrofit binds by
     * annotation, so the order matters only to call sites that use positional arguments.
     */
    @POST("v3/settlementsaletransactions")
    suspend fun settlementSaleTransactions(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body body: SettlementSaleTransBodyRequestV3
    ): Response<SettlementSaleTransResponse>

    /**
     * Version 4 has its own request and response types, so moving a caller from v3 means changing
     * both.
     */
    @POST("v4/settlementsaletransactions")
    suspend fun settlementSaleTransactionsV4(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body body: SettlementSaleTransBodyRequestV4,
    ): Response<SettlementSaleTransResponseV4>

    /**
     * Version 5 likewise uses its own request and response types with the same three headers.
     */
    @POST("v5/settlementsaletransactions")
    suspend fun settlementSaleTransactionsV5(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body body: SettlementSaleTransBodyRequestV5,
    ): Response<SettlementSaleTransResponseV5>
}
