/*
 * Declares the client-data HTTP endpoints as a Retrofit service interface, and Retrofit builds the
 * working implementation at runtime from the annotations. Every method is a suspend call that
 * returns a Response. A non-2xx status therefore comes back as a value the caller inspects, while
 * a network failure is thrown from the call. Reads put their filters in the query string, and
 * writes send a body serialized by the converter the Retrofit instance was built with. Every POST
 * here requires the caller to pass three spo- headers, while the PUT and PATCH calls send none, so
 * a caller cannot assume the headers are added for them.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli

import okhttp3.ResponseBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.clientApplications.ClientApplicationsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientAddressResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientApplicationsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientConsentRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientConsentsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientConsentsV2Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientContactsDataResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesCreateRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesUpdateRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDocsLightResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDocumentResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientHistoriesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdV3Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientPhotoV3Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientRefundDataResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientsDataUpdateLightRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientsForPersonalizationResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.CreateClientIndividualPersonRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.CreateClientRefundDataRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.DebtPersonsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.OperationClient
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.UpdateClientConsentRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.UpdateClientRefundDataRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Relative paths such as "debtpersons" or "clients/" have no version prefix and are resolved
 * against the base URL the Retrofit instance was built with, the same way as the versioned "v1/",
 * "v2/" and "v3/" paths.
 */
interface SpoApiCli {
    /**
     * The consent id is substituted into the path as a string. The Void response means no body is
     * parsed, so success is known only from the status code.
     */
    @PUT("v1/clientconsents/{clientConsentId}")
    suspend fun updateClientConsent(
        @Path("clientConsentId") clientConsentId: String,
        @Body  updateClientConsentRequest: UpdateClientConsentRequest,
    ): Response<Void>

    /**
     * Every filter defaults to null, and Retrofit leaves a null query parameter out entirely. A
     * call with no arguments therefore asks for the unfiltered first page the server chooses,
     * while a call with only clientId = 5 sends just "?clientId=5".
     */
    @GET("v1/clientconsents")
    suspend fun clientconsents(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("applicationCode") applicationCode: String? = null,
        @Query("applicationId") applicationId: Int? = null,
        @Query("clientId") clientId: Int? = null,
        @Query("consentId") consentId: Int? = null,
        @Query("consentStatus") consentStatus: String? = null,
        @Query("consentType") consentType: String? = null,
        @Query("validOnDate") validOnDate: String? = null,
        @Query("isCurrentConsent") isCurrentConsent: Boolean? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
    ): Response<ClientConsentsResponse>

    /**
     * The three header values are all required, non-null strings, so the caller must supply a
     * previous-request id even for the first request of a flow.
     */
    @POST("v1/clientconsents")
    suspend fun createClientConsent(
        @Header("spo-deviceid") spoDeviceid: String,
        @Header("spo-requestID") spoRequestID: String,
        @Header("spo-previousrequestId") spoPreviousrequestId: String,
        @Body body: ClientConsentRequest
    ): Response<Void>

    /**
     * Takes the same filters as the v1 listing but reads the v2 path and parses into a different
     * response type, so switching versions changes the shape of the result.
     */
    @GET("v2/clientconsents")
    suspend fun clientconsentsV2(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("applicationCode") applicationCode: String? = null,
        @Query("applicationId") applicationId: Int? = null,
        @Query("clientId") clientId: Int? = null,
        @Query("consentId") consentId: Int? = null,
        @Query("consentStatus") consentStatus: String? = null,
        @Query("consentType") consentType: String? = null,
        @Query("validOnDate") validOnDate: String? = null,
        @Query("isCurrentConsent") isCurrentConsent: Boolean? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
    ): Response<ClientConsentsV2Response>

    /**
     * Follows the same header contract as the other POSTs. The created resource is not returned,
     * so a caller that needs its id must list the records again afterwards.
     */
    @POST("v1/clientdataforinvoices")
    suspend fun createClientDataForInvoices(
        @Header("spo-deviceid") spoDeviceid: String,
        @Header("spo-requestID") spoRequestID: String,
        @Header("spo-previousrequestId") spoPreviousrequestId: String,
        @Body clientDataForInvoicesCreateRequest: ClientDataForInvoicesCreateRequest
    ): Response<Void>

    /**
     * All filters are optional. Unlike the consent listings there is no pageSize parameter, so the
     * page length is whatever the server defaults to.
     */
    @GET("v1/clientdataforinvoices")
    suspend fun getClientDataForInvoices(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("dataForInvoiceStatus") dataForInvoiceStatus: String? = null,
        @Query("dataValidFrom") dataValidFrom: String? = null,
        @Query("identificationNumber") identificationNumber: String? = null,
        @Query("name") name: String? = null,
        @Query("shortName") shortName: String? = null,
    ): Response<ClientDataForInvoicesResponse>

    @GET("v1/clientdataforinvoices/{id}")
    suspend fun getClientDataForInvoice(
        @Path("id") id: Int? = null
    ): Response<ClientDataForInvoicesResponse.ClientDataForInvoiceResource>

    /**
     * Sends no spo- headers, unlike the matching POST. The id is an Int here, whereas the
     * refund-data update takes its id as a String.
     */
    @PUT("v1/clientdataforinvoices/{clientDataForInvoiceId}")
    suspend fun putClientDataForInvoices(
        @Path("clientDataForInvoiceId") clientDataForInvoiceId: Int,
        @Body  clientDataForInvoicesUpdateRequest: ClientDataForInvoicesUpdateRequest
    ): Response<Void>

    /**
     * Submits an application with the standard three request-tracking headers and returns no
     * parsed body.
     */
    @POST("v1/clientapplications")
    suspend fun clientApplications(
        @Header("spo-deviceid") spoDeviceid: String,
        @Header("spo-requestID") spoRequestID: String,
        @Header("spo-previousrequestId") spoPreviousrequestId: String,
        @Body body: ClientApplicationsRequest
    ): Response<Void>

    /**
     * Posts a partial client-data update under the same header contract as the other POSTs.
     */
    @POST("v1/clientsdataupdatelight")
    suspend fun clientsdataupdatelight(
        @Header("spo-deviceid") spoDeviceid: String,
        @Header("spo-requestID") spoRequestID: String,
        @Header("spo-previousrequestId") spoPreviousrequestId: String,
        @Body body: ClientsDataUpdateLightRequest
    ): Response<Void>

    /**
     * clientAccountId is non-null and always sent, while paging and applicationType are dropped
     * from the query when null.
     */
    @GET("v1/clientapplications")
    suspend fun getClientApplicationsV1(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("clientAccountId") clientAccountId: Int,
        @Query("applicationType") applicationType: String? = null
    ): Response<ClientApplicationsResponse>

    /**
     * The body parameter comes first here, but Retrofit matches by annotation, not position. The
     * result is the raw OkHttp ResponseBody, which the caller must read and close to release the
     * connection.
     */
    @POST("v3/clients")
    suspend fun createNewIndividualClient(
        @Body  createClientIndividualPersonRequest: CreateClientIndividualPersonRequest,
        @Header("spo-deviceid") spoDeviceid: String,
        @Header("spo-requestID") spoRequestID: String,
        @Header("spo-previousrequestId") spoPreviousrequestId: String
    ): Response<ResponseBody>

    /**
     * The trailing slash is part of the path actually sent, so this POST targets
     * "v2/clientrefunddata/" while the GET below targets the path without it.
     */
    @POST("v2/clientrefunddata/")
    suspend fun createClientRefundData(
        @Header("spo-deviceid") spoDeviceid: String,
        @Header("spo-requestID") spoRequestID: String,
        @Header("spo-previousrequestId") spoPreviousrequestId: String,
        @Body createClientRefundDataRequest: CreateClientRefundDataRequest
    ): Response<Void>

    /**
     * Updates refund data by a String id with no spo- headers. Success is read only from the
     * status code.
     */
    @PUT("v2/clientrefunddata/{id}")
    suspend fun updateClientRefundData(
        @Path("id") id: String,
        @Body body: UpdateClientRefundDataRequest
    ): Response<Void>

    /**
     * allRefundData, clientAccountId and refundType are required and always present in the query,
     * and a Boolean is sent as "true" or "false". Date and paging are omitted when null.
     */
    @GET("v2/clientrefunddata")
    suspend fun getClientRefundData(
        @Query("allRefundData") allRefundData: Boolean,
        @Query("clientAccountId") clientAccountId: Int,
        @Query("refundType") refundType: String,
        @Query("validOnDate") validOnDate: String? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): Response<ClientRefundDataResponse>

    /**
     * A person search in which every filter and the sort are optional. Calling it with no
     * arguments sends a request with an empty query string.
     */
    @GET("debtpersons")
    suspend fun getDebtPersons(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("sort") sort: String? = null,
        @Query("firstName") firstName: String? = null,
        @Query("surname") surname: String? = null,
        @Query("idNumber") idNumber: String? = null
    ): Response<DebtPersonsResponse>

    /**
     * All four query values are non-null and therefore always sent, so a lookup here needs the
     * device and place context as well as the id number.
     */
    @GET("clients/")
    suspend fun getClients(
        @Query("idNumber") idNumber: String,
        @Query("deviceSeries") deviceSeries: String,
        @Query("deviceType") deviceType: String,
        @Query("placeOfRequest") placeOfRequest: String
    ): Response<ClientsResponse>

    /**
     * Unversioned single-client lookup by numeric id, returning a type different from the v2 and
     * v3 lookups.
     */
    @GET("clients/{id}")
    suspend fun getClientsId(
        @Path("id") id: Int
    ): Response<ClientsIdsResponse>

    /**
     * The v2 single-client lookup parses into ClientIdsResponse, which is the same type the v3
     * lookup by id uses.
     */
    @GET("v2/clients/{id}")
    suspend fun getClientById(
        @Path("id") id: Int
    ): Response<ClientIdsResponse>

    /**
     * The response type is declared nullable, so even a successful Response may carry a null body
     * that callers must handle. Only allClientData is mandatory, and every other filter is dropped
     * when null.
     */
    @GET("v2/clients")
    suspend fun getClientsV2(
        @Query("allClientData") allClientData: Boolean,
        @Query("clientIdentifier") clientIdentifier: String? = null,
        @Query("clientAccountId") clientAccountId: String? = null,
        @Query("birthDate") birthDate: String? = null,
        @Query("citizenship") citizenship: String? = null,
        @Query("clientStatus") clientStatus: String? = null,
        @Query("clientType") clientType: String? = null,
        @Query("formOfEconomicActivity") formOfEconomicActivity: String? = null,
        @Query("name") name: String? = null,
        @Query("shortName") shortName: String? = null,
        @Query("validOnDate") validOnDate: String? = null,
        @Query("clientUID") clientUID: String? = null,
        @Query("relationCode") relationCode: String? = null,
        @Query("phoneNumber") phoneNumber: String? = null,
        @Query("emailAddress") emailAddress: String? = null
    ): Response<ClientIdResponse?>

    /**
     * Takes the same filter set as the v2 search, but its body type is not marked nullable.
     */
    @GET("v3/clients")
    suspend fun getClientsV3(
        @Query("allClientData") allClientData: Boolean,
        @Query("clientIdentifier") clientIdentifier: String? = null,
        @Query("clientAccountId") clientAccountId: String? = null,
        @Query("birthDate") birthDate: String? = null,
        @Query("citizenship") citizenship: String? = null,
        @Query("clientStatus") clientStatus: String? = null,
        @Query("clientType") clientType: String? = null,
        @Query("formOfEconomicActivity") formOfEconomicActivity: String? = null,
        @Query("name") name: String? = null,
        @Query("shortName") shortName: String? = null,
        @Query("validOnDate") validOnDate: String? = null,
        @Query("clientUID") clientUID: String? = null,
        @Query("relationCode") relationCode: String? = null,
        @Query("phoneNumber") phoneNumber: String? = null,
        @Query("emailAddress") emailAddress: String? = null,
    ): Response<ClientIdV3Response>

    /**
     * Reads one client from the v3 path, and its result shares its type with the v2 lookup by id.
     */
    @GET("v3/clients/{id}")
    suspend fun getClientV3ById(
        @Path("id") id: Int
    ): Response<ClientIdsResponse>

    /** Dokumenty klienta */
    @GET("v1/clientdocuments")
    suspend fun getClientDocuments(
        @Query("clientId") clientId: String
    ): Response<ClientDocumentResponse>

    /**
     * The client id goes into the path as a String, although the v3 photo call takes it as an Int.
     */
    @GET("v2/clients/{clientId}/addresses")
    suspend fun getClientAddresses(
        @Path("clientId") clientId: String,
    ): Response<ClientAddressResponse>

    /**
     * Queries a lighter document listing by a String client id.
     */
    @GET("v1/clientdocslight")
    suspend fun getClientDocsLight(
        @Query("clientId") clientId: String,
    ): Response<ClientDocsLightResponse>

    /** Dane kontaktowe klienta */
    @GET("v2/clients/{clientId}/clientcontactsdata")
    suspend fun getClientContactsData(
        @Path("clientId") clientId: String,
        @Query("clientAccountId") clientAccountId: String
    ): Response<ClientContactsDataResponse>

    /** Zdjęcie klienta */
    @GET("v3/clients/{clientId}/photos")
    suspend fun getClientV3Photo(
        @Path("clientId") clientId: Int,
    ): Response<ClientPhotoV3Response>

    /** Historia klienta */
    @GET("v1/clienthistories")
    suspend fun getClientHistories(
        @Query("allClientData") allClientData: Boolean,
        @Query("clientAccountId") clientAccountId: Int
    ): Response<ClientHistoriesResponse>

    /**
     * The Kotlin parameter is named customerId, but only the annotation's "clientId" decides which
     * path placeholder receives the value.
     */
    @GET("v1/clientsforpersonalization/{clientId}")
    suspend fun getClientsForPersonalization(
        @Path("clientId") customerId: Int,
    ): Response<ClientsForPersonalizationResponse>

    /**
     * Sends a list of OperationClient entries as the PATCH body, serialized as a JSON-style array
     * by the converter, and reports success only through the status code.
     */
    @PATCH("v3/clients/{clientId}")
    suspend fun updateClientDetailData(
        @Path("clientId") clientId: Int,
        @Body operations: List<OperationClient>,
    ): Response<Void>
}
