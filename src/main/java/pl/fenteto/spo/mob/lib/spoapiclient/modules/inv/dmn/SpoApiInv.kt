/*
 * Declares the Retrofit suspend calls for creating, correcting, listing and downloading invoices.
 * Every POST sends the device id, request id and previous request id headers with one body. Each
 * returns the raw Response, so callers must check its status rather than catch HTTP errors.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SpoApiInv {

    /**
     * Replies with a Message, not an invoice list.
     */
    @POST("v2/invoices/correction")
    suspend fun correctionInvoice(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body request: CorrectionInvoiceRequest
    ): Response<Message>


    /**
     * Correction notes use v3 and return a CorrectionNoteResponse.
     */
    @POST("v3/invoices/correctionnote")
    suspend fun correctionNote(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body request: CorrectionNoteRequest
    ): Response<CorrectionNoteResponse>

    /**
     * Same headers and Invoices reply as createInvoiceV3; only the path version and body type
     * differ.
     */
    @POST("v2/invoices")
    suspend fun createInvoice(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body request: InvoiceRequest
    ): Response<Invoices>

    @POST("v3/invoices")
    suspend fun createInvoiceV3(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body request: InvoiceRequestV3
    ): Response<Invoices>

    /**
     * Takes a PersonalInvoiceRequest and also replies with Invoices.
     */
    @POST("v2/personalinvoices")
    suspend fun createPersonalInvoice(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body request: PersonalInvoiceRequest
    ): Response<Invoices>

    /**
     * The only call without headers; clientAccountId is required and Retrofit omits any null
     * filter from the query string.
     */
    @GET("v3/invoices")
    suspend fun getInvoices(
        @Query("sort") sort: String? = null,
        @Query("clientAccountId") clientAccountId: String,
        @Query("transactionId") transactionId: String? = null,
        @Query("invoiceIssueDateFrom") invoiceIssueDateFrom: String? = null,
        @Query("invoiceIssueDateTo") invoiceIssueDateTo: String? = null
    ): Response<InvoiceDataResponse>

    /**
     * Sends a PdfDownloadRequest by POST with the usual three headers.
     */
    @POST("v1/pdfdownload")
    suspend fun pdfDownload(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body request: PdfDownloadRequest
    ): Response<PdfDownloadResponse>
}
