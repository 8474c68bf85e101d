/*
 * Declares a Retrofit service for client accounts. Each suspend method maps to one HTTP call, and
 * its relative path is resolved against the base URL of the Retrofit instance that builds the
 * proxy. Results come back as retrofit2.Response, so a non-2xx status returns normally with an
 * error body, while a transport failure is thrown to the caller. Many POST calls carry the
 * spo-deviceid, spo-requestID and spo-previousrequestId headers, and Retrofit leaves out any
 * header or query parameter whose value is null. Several resources come in numbered variants (v1
 * to v4) with their own body and result types, so the caller picks the version by choosing the
 * method.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac

import okhttp3.ResponseBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.ClientAnonymOnboardApplicationsV3.ClientAnonymOnboardApplicationsV3Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientAnonymOnboardApplicationsV1.ClientAnonymOnboardApplicationsV1Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse.ClientAccountByIdResponseV4
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse.ClientAccountByTokenResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.CreateAnonymousAccountBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.CreateAnonymousAccountBodyV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.defaultPaymentType.DefaultPaymentTypeV4Request
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.defaultPaymentType.DefaultPaymentTypeV4Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.AccountRelationActionRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionsOnCATypeRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionsOnRefClientIdRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.AdditionalInstanceRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.AdditionalInstanceRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.AdminPinsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.AnonymizeClientAccountRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.AnonymizedClientAccountResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.BankAccountRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.BlockBankAccountRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.CaDataForInspectionResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientClaimsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientPinsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClosingClientAccountRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClosingClientAccountRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.CompanyAccountRelationsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ConfirmClientRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ConfirmClientRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DebitEmvRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DebitEmvResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountGetResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountModifyRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountPostRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountPostV4Request
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountPutRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountPutV4Request
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsGetResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EMVAddCardRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EMVDefaultCardRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EMVUpdateCardRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.FamilyAccountActionsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.FamilyAccountsPutRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.FamilyAccountsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.GroupForTrip
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.GroupForTripMembersRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.GroupForTripsPutRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.GroupForTripsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.GroupForTripsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.GroupMember
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.GroupMembersPutRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.GroupMembersRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.GroupMembersResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.NewInstanceStateResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.PassengerActionRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.PersonalizeClientAccountRequestV4
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.PersonalizeClientAccountV4Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.PostStandingOrdersBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.PutStandingOrdersBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.StandingOrdersResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.VerifyPinRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Funkcje zarządzania kontami klientów.
 */
interface SpoApiCac {

    /**
     * validOnDate and productStatus are non-null and are always sent. Any of the four clientId
     * filters passed as null is left out of the query string. The dates are plain strings, so
     * their format is whatever the caller builds.
     */
    @GET("v1/cadataforinspection")
    suspend fun findDataForInspection(
        @Query("clientIdId") clientIdId: String?,
        @Query("clientIdIdentifier") clientIdIdentifier: String?,
        @Query("clientIdToken") clientIdToken: String?,
        @Query("clientIdType") clientIdType: String?,
        @Query("validOnDate") validOnDate: String,
        @Query("productStatus") productStatus: String
    ): Response<CaDataForInspectionResponse>

    /**
     * The v1 anonymous onboarding call returns the raw OkHttp ResponseBody, so the caller parses
     * it. A null previousrequestID means the spo-previousrequestId header is not sent, while
     * deviceId and requestID are always sent.
     */
    @POST("v1/clientanonymonboardapplications")
    suspend fun createAnonymousAccountV1(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousrequestID: String?,
        @Body body: CreateAnonymousAccountBody
    ): Response<ResponseBody>

    /**
     * This is the same resource as the v1 call, but it takes the V3 body and gives a String
     * result. The GET at v3/clientanonymonboardapplications/{id} is declared as
     * clientAnonymOnboardApplicationsV3.
     */
    @POST("v3/clientanonymonboardapplications")
    suspend fun createAnonymousAccountV3(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousrequestID: String?,
        @Body body: CreateAnonymousAccountBodyV3
    ): Response<String>

    /**
     * allClientAccount is always sent as true or false. A null clientId drops that filter, so
     * getClientAccounts(true, null) requests v1/clientaccounts?allClientAccount=true.
     */
    @GET("v1/clientaccounts")
    suspend fun getClientAccounts(
        @Query("allClientAccount") allClientAccount: Boolean,
        @Query("clientId") clientId: String?
    ): Response<ClientAccountResponse>

    /**
     * Retrofit URL-encodes path values by default, so an id containing a slash is sent as %2F
     * inside one segment rather than adding a path level.
     */
    @GET("v2/clientaccounts/{clientAccountId}")
    suspend fun getClientAccountV2(@Path("clientAccountId") clientAccountId: String): Response<ClientAccountResponseV2?>

    /**
     * This light v1 lookup takes an id in the path and decodes one ClientAccountLightV1Response.
     * findClientAccountByToken reaches the same collection with a token query instead.
     */
    @GET("v1/clientaccountslight/{id}")
    suspend fun findClientAccountById(@Path("id") id: String): Response<ClientAccountLightV1Response>

    /**
     * The result type is written with its full dmn package because that class is not among the
     * imports.
     */
    @GET("v1/clientaccountslight")
    suspend fun findClientAccountByToken(
        @Query("clientIdToken") clientIdToken: String
    ): Response<pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightResponse>

    /**
     * pageNumber and pageSize default to null and are then left off. Because they come before the
     * required parameters, a caller who skips them must name the later arguments, for example
     * clientIdToken = t. Retrofit keeps the trailing slash in the path, so the request goes to
     * v2/clientaccounts/?clientIdToken=....
     */
    @GET("v2/clientaccounts/")
    suspend fun getClientAccountsByTokenV2(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("clientIdToken") clientIdToken: String,
        @Query("clientIdType") clientIdType: String,
        @Query("allClientAccount") allClientAccount: Boolean
    ): Response<ClientAccountByTokenResponseV2>

    /**
     * Reads the state of one additional clientId application by id. It decodes to the same
     * NewInstanceStateResponse as the v2 variant below.
     */
    @GET("v1/additionalclientidapplications/{id}")
    suspend fun getAdditionalClientIdApplications(@Path("id") id: String): Response<NewInstanceStateResponse>

    /**
     * The Kotlin parameter is called clientAppProcessId, but it fills the {id} placeholder.
     */
    @GET("v2/additionalclientidapplications/{id}")
    suspend fun getAdditionalClientIdApplicationsV2(@Path("id") clientAppProcessId: String): Response<NewInstanceStateResponse>

    /**
     * With Response<Void> the body is always null, so isSuccessful() and code() are the whole
     * outcome. The body comes first in this signature, so positional callers must pass it before
     * the headers.
     */
    @POST("v1/clientonboardapplications")
    suspend fun clientOnboardApplications(
        @Body body: ClientOnboardingRequest,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String?
    ): Response<Void>

    /**
     * This has the same shape and header handling as the v1 onboarding call, with the V2 request
     * type.
     */
    @POST("v2/clientonboardapplications")
    suspend fun clientOnboardApplicationsV2(
        @Body body: ClientOnboardingRequestV2,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String?
    ): Response<Void>

    @GET("v1/clientonboardapplications/{processId}")
    suspend fun clientonboardapplication(@Path("processId") processId: String?): Response<ClientOnboardingResponse>

    /**
     * The same null-path rule applies here, and the result decodes into
     * ClientOnboardingResponseV2.
     */
    @GET("v2/clientonboardapplications/{processId}")
    suspend fun clientonboardapplicationV2(@Path("processId") processId: String?): Response<ClientOnboardingResponseV2>

    /**
     * Starts a v1 additional clientId application. The outcome is read as a String, and the state
     * can later be queried through getAdditionalClientIdApplications.
     */
    @POST("v1/additionalclientidapplications")
    suspend fun additionalClientIdApplications(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: AdditionalInstanceRequest
    ): Response<String>

    /**
     * The parameter names differ from the v1 call, but the same three headers are sent, and the V2
     * body type is used.
     */
    @POST("v2/additionalclientidapplications")
    suspend fun additionalClientIdApplicationsV2(
        @Header("spo-deviceid") clientDevFnctnlRlUUID: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") prevRequestId: String?,
        @Body additionalInstanceRequest: AdditionalInstanceRequestV2
    ): Response<String>

    /**
     * This list variant needs all three filters as non-null values, so each of them always appears
     * in the query string.
     */
    @GET("clientaccountslight\u200b")
    suspend fun getClientAccountLight(
        @Query("clientIdId") clientIdId: String,
        @Query("clientIdIdentifier") clientIdIdentifier: String,
        @Query("clientIdType") clientIdType: String
    ): Response<List<ClientAccountLightResponse>>

    /**
     * This overload takes a single path id and returns one item. Kotlin chooses between the two
     * getClientAccountLight methods by the number and types of the arguments.
     */
    @GET("clientaccountslight\u200b/{id}")
    suspend fun getClientAccountLight(
        @Path("id") id: String
    ): Response<ClientAccountLightResponse>


    /**
     * Every filter is nullable and is omitted when null, so passing null for all eight sends a
     * bare clientaccounts/{clientAccountId}/articles request.
     */
    @GET("clientaccounts/{clientAccountId}/articles")
    suspend fun getArticles(
        @Path("clientAccountId") clientAccountId: String,
        @Query("contractClass") contractClass: String?,
        @Query("contractId") contractId: String?,
        @Query("contractType") contractType: String?,
        @Query("productClass") productClass: String?,
        @Query("productId") productId: String?,
        @Query("productType") productType: String?,
        @Query("registerDate") registerDate: String?,
        @Query("tariffProfile") tariffProfile: String?
    ): Response<List<ArticleResponse>>

    /**
     * Both identifiers go into the path. The result type matches the elements of the getArticles
     * list.
     */
    @GET("clientaccounts/{clientAccountId}/articles/{articleId}")
    suspend fun getArticle(
        @Path("clientAccountId") clientAccountId: String,
        @Path("articleId") articleId: String,
    ): Response<ArticleResponse>

    /**
     * Posts a DebitEmvRequest with the three tracking headers. Unlike most write calls here, the
     * reply decodes into a typed DebitEmvResponse.
     */
    @POST("v1/debitemvs")
    suspend fun debitemvs(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousrequestID: String?,
        @Body body: DebitEmvRequest
    ): Response<DebitEmvResponse>

    /**
     * Adds an EMV card to the account named in the path. The reply is read as a String.
     */
    @POST("v2/clientaccounts/{clientAccountId}/emvcardsforecommerce")
    suspend fun addEmvcardsforecommerceV2(
        @Path("clientAccountId") clientAccountId: String,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousrequestID: String?,
        @Body body: EMVAddCardRequest
    ): Response<String>

    /**
     * Sends an EMVDefaultCardRequest to the emvcarddefault subresource of the account.
     */
    @POST("v2/clientaccounts/{clientAccountId}/emvcarddefault")
    suspend fun setDefaultEmvCardV2(
        @Path("clientAccountId") clientAccountId: String,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousrequestID: String?,
        @Body body: EMVDefaultCardRequest
    ): Response<String>

    /**
     * Decodes into the nested EmvcardsResponse.Item type, which is the element type of the page
     * returned by getEmvcardsforecommerceV2.
     */
    @GET("v2/clientaccounts/{clientAccountId}/emvcardsforecommerce/{emvCardId}")
    suspend fun getEmvcardsforecommerceByIdV2(
        @Path("clientAccountId") clientAccountId: String,
        @Path("emvCardId") emvCardId: String
    ): Response<EmvcardsResponse.Item>

    /**
     * Changes the account type through a top-level resource, not under clientaccounts/{id}, so any
     * account reference travels in the body. The Void result leaves only the status code to check.
     */
    @POST("v1/actionsoncatype")
    suspend fun changeClientAccountType(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousrequestID: String?,
        @Body body: ActionsOnCATypeRequest
    ) : Response<Void>

    /**
     * All filters default to null, so getEmvcardsforecommerceV2(id, isActive = true) sends only
     * isActive=true. The Boolean values are written as true or false in the query.
     */
    @GET("v2/clientaccounts/{clientAccountId}/emvcardsforecommerce")
    suspend fun getEmvcardsforecommerceV2(
        @Path("clientAccountId") clientAccountId: String,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("defaultTag") defaultTag: Boolean? = null,
        @Query("emvCardNumber") emvCardNumber: String? = null,
        @Query("isActive") isActive: Boolean? = null
    ): Response<EmvcardsResponse>

    /**
     * This PUT sends no device or request-id headers, only the path ids and the update body.
     */
    @PUT("v2/clientaccounts/{clientAccountId}/emvcardsforecommerce/{emvCardId}")
    suspend fun updateEmvcardsforecommerceV2(
        @Path("clientAccountId") clientAccountId: String,
        @Path("emvCardId") emvCardId: String,
        @Body body: EMVUpdateCardRequest
    ): Response<String>

    /**
     * Lists v2 discounts with optional filters that are dropped when null. The one-parameter
     * overload further down sends the same request with no filters.
     */
    @GET("v2/clientaccounts/{clientAccountId}/discounts")
    suspend fun getDiscountsV2(
        @Path("clientAccountId") clientAccountId: String,
        @Query("caRefClientId") caRefClientId: Int? = null,
        @Query("discountStatus") discountStatus: String? = null,
        @Query("tProfileCode") tProfileCode: String? = null,
        @Query("validOnDate") validOnDate: String? = null
    ): Response<DiscountsGetResponse>

    /**
     * The body comes first, then the path id, then the headers. The result is Void, so the status
     * code is the outcome.
     */
    @POST("v2/clientaccounts/{clientAccountId}/discounts")
    suspend fun createDiscountV2(
        @Body body: DiscountPostRequest,
        @Path("clientAccountId") clientAccountId: String,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String?
    ): Response<Void>

    /**
     * Reads one v2 discount, with both ids given as strings in the path.
     */
    @GET("v2/clientaccounts/{clientAccountId}/discounts/{discountId}")
    suspend fun getDiscountV2(
        @Path("clientAccountId") clientAccountId: String,
        @Path("discountId") discountId: String
    ): Response<DiscountGetResponse>

    /**
     * The v1 variant takes Int ids, which Retrofit writes into the path with toString, so 42
     * becomes "42". The v2 variant takes strings.
     */
    @PUT("v1/clientaccounts/{clientAccountId}/discounts/{discountId}")
    suspend fun modifyDiscount(
        @Path("clientAccountId") clientAccountId: Int,
        @Path("discountId") discountId: Int,
        @Body body: DiscountModifyRequest
    ): Response<ResponseBody>

    /**
     * Modifies a v2 discount with no tracking headers. The Void result leaves only the status
     * code.
     */
    @PUT("v2/clientaccounts/{clientAccountId}/discounts/{discountId}")
    suspend fun modifyDiscountV2(
        @Body body: DiscountPutRequest,
        @Path("clientAccountId") clientAccountId: String,
        @Path("discountId") discountId: String
    ): Response<Void>

    /**
     * Passing null as discountStatus drops the filter. A call that gives only clientAccountId
     * resolves to the one-parameter overload further down, which sends no discountStatus at all.
     */
    @GET("v1/clientaccounts/{clientAccountId}/discounts")
    suspend fun getClientDiscounts(
        @Path("clientAccountId") clientAccountId: String,
        @Query("discountStatus") discountStatus: String? = "Aktywny"
    ): Response<DiscountsResponse>

    /**
     * The path has no version prefix, so it resolves directly under the base URL. The reply is
     * returned raw as a ResponseBody.
     */
    @POST("familyaccountactions")
    suspend fun setFamilyAccountAction(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: FamilyAccountActionsRequest
    ): Response<ResponseBody>

    /**
     * Closes a client account through v1 with the three tracking headers. The reply is returned
     * raw.
     */
    @POST("v1/closingclientaccount")
    suspend fun closingClientAccount(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: ClosingClientAccountRequest
    ): Response<ResponseBody>

    /**
     * This is the v2 form of closing, with ClosingClientAccountRequestV2 as the body.
     */
    @POST("v2/closingclientaccount")
    suspend fun closingClientAccountV2(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: ClosingClientAccountRequestV2
    ): Response<ResponseBody>

    /**
     * Posts a ConfirmClientRequest for the account in the path, with no tracking headers.
     */
    @POST("v1/clientaccountsperson/{clientAccountId}/confirmclients")
    suspend fun confirmClientAccount(
        @Path("clientAccountId") clientAccountId: String,
        @Body body: ConfirmClientRequest
    ): Response<ResponseBody>

    /**
     * Sends a POST to the same path with the same body type as confirmClientAccount.
     */
    @POST("v1/clientaccountsperson/{clientAccountId}/confirmclients")
    suspend fun confirmClientAccountPost(
        @Path("clientAccountId") clientAccountId: String,
        @Body body: ConfirmClientRequest
    ): Response<ResponseBody>

    /**
     * The v2 confirmation adds the three tracking headers and takes the V2 body type.
     */
    @POST("v2/clientaccountsperson/{clientAccountId}/confirmclients")
    suspend fun confirmClientAccountPostV2(
        @Path("clientAccountId") clientAccountId: String,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: ConfirmClientRequestV2
    ): Response<ResponseBody>

    /**
     * This is a PUT on the same path and body type as the v1 POST confirmations, so only the HTTP
     * method tells them apart.
     */
    @PUT("v1/clientaccountsperson/{clientAccountId}/confirmclients")
    suspend fun confirmClientAccountPut(
        @Path("clientAccountId") clientAccountId: String,
        @Body body: ConfirmClientRequest
    ): Response<ResponseBody>

    /**
     * Unversioned PIN check. It shares its request and result types with verifyPinV1.
     */
    @POST("verifypin")
    suspend fun verifyPin(@Body body: VerifyPinRequest): Response<ActionOnPinResponse>

    /**
     * This is the v1 path, with the same VerifyPinRequest and ActionOnPinResponse types as
     * verifyPin.
     */
    @POST("v1/verifypin")
    suspend fun verifyPinV1(@Body body: VerifyPinRequest): Response<ActionOnPinResponse>

    /**
     * requestID is nullable here, so the spo-requestID header is omitted when it is null. deviceId
     * is always required.
     */
    @POST("actiononpin")
    suspend fun actionOnPin(
        @Body body: ActionOnPinRequest,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?
    ): Response<ActionOnPinResponse>

    /**
     * This is the v1 form of actionOnPin, with the same parameter order and header handling.
     */
    @POST("v1/actiononpin")
    suspend fun actionOnPinV1(
        @Body body: ActionOnPinRequest,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?
    ): Response<ActionOnPinResponse>

    /**
     * Reads a v1 anonymous onboarding application by id. It is the GET counterpart of
     * createAnonymousAccountV1.
     */
    @GET("v1/clientanonymonboardapplications/{id}")
    suspend fun clientAnonymOnboardApplicationsV1(@Path("id") id: String): Response<ClientAnonymOnboardApplicationsV1Response>

    /**
     * Reads a v3 anonymous onboarding application by id into its V3 response type.
     */
    @GET("v3/clientanonymonboardapplications/{id}")
    suspend fun clientAnonymOnboardApplicationsV3(@Path("id") id: String): Response<ClientAnonymOnboardApplicationsV3Response>

    /**
     * When getDiscountsV2(id) is called with one argument, Kotlin prefers this overload, because
     * it needs no default values. The request is the same as the filtered version with every
     * filter null.
     */
    @GET("v2/clientaccounts/{clientAccountId}/discounts")
    suspend fun getDiscountsV2(@Path("clientAccountId") clientAccountId: String): Response<DiscountsGetResponse>

    /**
     * Posts a ClientPinsRequest with the tracking headers. The Void result makes the status code
     * the only signal.
     */
    @POST("v1/pins")
    suspend fun pins(
        @Body body: ClientPinsRequest,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String,
        @Header("spo-previousrequestId") previousRequestId: String?
    ): Response<Void>


    /**
     * This PUT keys the account by a path id and sends no tracking headers. The reply is read as a
     * String.
     */
    @PUT("v1/adminpins/{clientAccountId}")
    suspend fun adminPins(
        @Path("clientAccountId") clientAccountId: String,
        @Body body: AdminPinsRequest
    ): Response<String>

    /**
     * A PUT on one bank account of one client account, with both Int ids turned into path text by
     * toString.
     */
    @PUT("v1/clientaccounts/{clientAccountId}/bankaccounts/{bankAccountId}")
    suspend fun blockBankAccount(
        @Path("clientAccountId") clientAccountId: Int,
        @Path("bankAccountId") bankAccountId: Int,
        @Body bankAccount: BlockBankAccountRequest
    ): Response<Void>

    /**
     * Here the body comes before the headers. requestID may be null, in which case its header is
     * dropped.
     */
    @POST("v1/clientaccounts/{clientAccountId}/bankaccounts")
    suspend fun addBankAccount(
        @Path("clientAccountId") clientAccountId: Int,
        @Body bankAccount: BankAccountRequest,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?
    ): Response<Void>

    /**
     * Posts a PassengerActionRequest under the account. The body is the first parameter and the
     * path id the second.
     */
    @POST("v1/clientaccounts/{clientAccountId}/passengeraction")
    suspend fun passengerAction(
        @Body body: PassengerActionRequest,
        @Path("clientAccountId") clientAccountId: String,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?
    ): Response<Void>

    /**
     * The v1 action on a referenced clientId. createActionsOnRefClientIdV4 sends the same request
     * type to the v4 path.
     */
    @POST("v1/clientaccounts/{clientAccountId}/actionsonrefclientid")
    suspend fun createActionsOnRefClientId(
        @Path("clientAccountId") clientAccountId: String,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: ActionsOnRefClientIdRequest
    ): Response<Void>

    /**
     * A top-level v1 action on account relations. The reply is returned raw.
     */
    @POST("v1/accountrelationactions")
    suspend fun accountRelationAction(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: AccountRelationActionRequest
    ): Response<ResponseBody>


    /**
     * The v4 single-account read takes an Int id and decodes into ClientAccountByIdResponseV4.
     */
    @GET("v4/clientaccounts/{clientAccountId}")
    suspend fun getClientAccountById(
        @Path("clientAccountId") clientAccountId: Int
    ): Response<ClientAccountByIdResponseV4>

    /**
     * memberType and isActive default to null and are then omitted, so getGroupsMembersV4(7)
     * requests v4/clientaccounts/7/groupmembers.
     */
    @GET("v4/clientaccounts/{clientAccountId}/groupmembers")
    suspend fun getGroupsMembersV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Query("memberType") memberType: String? = null,
        @Query("isActive") isActive: Boolean? = null
    ): Response<GroupMembersResponse>

    /**
     * Creates group members under the account, with the tracking headers and a raw reply.
     */
    @POST("v4/clientaccounts/{clientAccountId}/groupmembers")
    suspend fun createGroupsMembersV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: GroupMembersRequest
    ): Response<ResponseBody>

    /**
     * Reads one trip group, identified by both the account id and the group id in the path.
     */
    @GET("v4/clientaccounts/{clientAccountId}/groupfortrips/{groupId}")
    suspend fun getGroupForTripV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Path("groupId") groupId: Int
    ): Response<GroupForTrip>

    /**
     * Updates a trip group with a PUT and no tracking headers.
     */
    @PUT("v4/clientaccounts/{clientAccountId}/groupfortrips/{groupId}")
    suspend fun updateGroupForTripsV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Path("groupId") groupId: Int,
        @Body body: GroupForTripsPutRequest
    ): Response<ResponseBody>

    /**
     * membersDate is required and always sent. isActive and isDefault are dropped when left at
     * null.
     */
    @GET("v4/clientaccounts/{clientAccountId}/groupfortrips")
    suspend fun getGroupForTripsV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Query("membersDate") membersDate: String,
        @Query("isActive") isActive: Boolean? = null,
        @Query("isDefault") isDefault: Boolean? = null
    ): Response<GroupForTripsResponse>

    /**
     * Creates a trip group. The nullable requestID and previousRequestId headers are omitted when
     * null.
     */
    @POST("v4/clientaccounts/{clientAccountId}/groupfortrips")
    suspend fun createGroupForTripsV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: GroupForTripsRequest
    ): Response<ResponseBody>

    /**
     * Posts a GroupForTripMembersRequest to the members subresource of one trip group.
     */
    @POST("v4/clientaccounts/{clientAccountId}/groupfortrips/{groupId}/members")
    suspend fun updateGroupForTripsMembersV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Path("groupId") groupId: Int,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: GroupForTripMembersRequest
    ): Response<ResponseBody>

    /**
     * Reads one group member by account id and member id.
     */
    @GET("v4/clientaccounts/{clientAccountId}/groupmembers/{groupMemberId}")
    suspend fun getGroupMembersV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Path("groupMemberId") groupMemberId: Int
    ): Response<GroupMember>

    /**
     * Updates one group member with a PUT and no tracking headers.
     */
    @PUT("v4/clientaccounts/{clientAccountId}/groupmembers/{groupMemberId}")
    suspend fun updateGroupMembersV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Path("groupMemberId") groupMemberId: Int,
        @Body body: GroupMembersPutRequest
    ): Response<ResponseBody>

    /**
     * Both claim dates are required and are sent as given, as strings.
     */
    @GET("v3/clientaccounts/{clientAccountId}/claims")
    suspend fun getClientClaimsV3(
        @Path("clientAccountId") clientAccountId: Int,
        @Query("claimDateFrom") claimDateFrom: String,
        @Query("claimDateTo") claimDateTo: String
    ): Response<ClientClaimsResponse>

    /**
     * A call with only the account id resolves here, so no discountStatus parameter is sent.
     */
    @GET("v1/clientaccounts/{clientAccountId}/discounts")
    suspend fun getClientDiscounts(
        @Path("clientAccountId") clientAccountId: String
    ): Response<DiscountsResponse>

    /**
     * The v4 discount creation uses the same parameter order as createDiscountV2, with the V4 body
     * type.
     */
    @POST("v4/clientaccounts/{clientAccountId}/discounts")
    suspend fun createDiscountV4(
        @Body body: DiscountPostV4Request,
        @Path("clientAccountId") clientAccountId: String,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String?
    ): Response<Void>

    /**
     * The v4 list has the same optional filters as v2 but decodes into DiscountsV4Response.
     */
    @GET("v4/clientaccounts/{clientAccountId}/discounts")
    suspend fun getDiscountsV4(
        @Path("clientAccountId") clientAccountId: String,
        @Query("caRefClientId") caRefClientId: Int? = null,
        @Query("discountStatus") discountStatus: String? = null,
        @Query("tProfileCode") tProfileCode: String? = null,
        @Query("validOnDate") validOnDate: String? = null
    ): Response<DiscountsV4Response>


    /**
     * The v4 modify takes string ids and a DiscountPutV4Request, and returns only a status.
     */
    @PUT("v4/clientaccounts/{clientAccountId}/discounts/{discountId}")
    suspend fun modifyDiscountV4(
        @Body body: DiscountPutV4Request,
        @Path("clientAccountId") clientAccountId: String,
        @Path("discountId") discountId: String
    ): Response<Void>

    /**
     * Starts personalization with the tracking headers and a Void result. A single process can be
     * read through the personalize/{processId} GET below.
     */
    @POST("v4/clientaccounts/{clientAccountId}/personalize")
    suspend fun personalizeClientAccountV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,

        @Body body: PersonalizeClientAccountRequestV4
    ): Response<Void>

    /**
     * clientAccountId is an Int here, while processId is a string, and both are written into the
     * path.
     */
    @GET("v4/clientaccounts/{clientAccountId}/personalize/{processId}")
    suspend fun getPersonalizeClientAccountV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Path("processId") processId: String
    ): Response<PersonalizeClientAccountV4Response>


    /**
     * Starts anonymization with an Int account id. The status read below takes the account id as a
     * string, so a caller that has an Int converts it with toString, which gives the same path
     * text.
     */
    @POST("v4/clientaccounts/{clientAccountId}/anonymize")
    suspend fun anonymizeClientAccountV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: AnonymizeClientAccountRequest
    ): Response<ResponseBody>

    /**
     * Both ids are strings in the path. The result decodes into AnonymizedClientAccountResponse.
     */
    @GET("v4/clientaccounts/{clientAccountId}/anonymize/{id}")
    suspend fun getAnonymizedClientAccountV4(
        @Path("clientAccountId") clientAccountId: String, @Path("id") id: String
    ): Response<AnonymizedClientAccountResponse>


    /**
     * isActive is nullable but has no default, so callers must pass it explicitly, and passing
     * null omits it. frequency and standingOrderType are always sent.
     */
    @GET("v4/clientaccounts/{clientAccountId}/standingorders")
    suspend fun getStandingOrdersV4(
        @Path("clientAccountId") clientAccountId: String,
        @Query("isActive") isActive: Boolean?,
        @Query("frequency") frequency: String,
        @Query("standingOrderType") standingOrderType: String
    ): Response<StandingOrdersResponse>

    /**
     * Replaces one standing order by id with a PUT that carries no tracking headers.
     */
    @PUT("v4/clientaccounts/{clientAccountId}/standingorders/{standingOrderId}")
    suspend fun putStandingOrdersV4(
        @Path("clientAccountId") clientAccountId: String,
        @Path("standingOrderId") standingOrderId: String,
        @Body body: PutStandingOrdersBody,
    ): Response<Void>

    /**
     * Creates a standing order with the tracking headers. The Void result leaves only the status
     * code.
     */
    @POST("v4/clientaccounts/{clientAccountId}/standingorders")
    suspend fun postStandingOrdersV4(
        @Path("clientAccountId") clientAccountId: String,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: PostStandingOrdersBody,
    ): Response<Void>

    /**
     * Reads the default payment types for an account with an Int id.
     */
    @GET("v4/clientaccounts/{clientAccountId}/defaultpaymenttypes")
    suspend fun getDefaultPaymentTypesV4(
        @Path("clientAccountId") clientAccountId: Int
    ): Response<DefaultPaymentTypeV4Response>

    /**
     * Posts a DefaultPaymentTypeV4Request with the tracking headers. The reply is returned raw.
     */
    @POST("v4/clientaccounts/{clientAccountId}/defaultpaymenttypes")
    suspend fun postDefaultPaymentTypesV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: DefaultPaymentTypeV4Request
    ): Response<ResponseBody>

    /**
     * This v4 call reuses the BankAccountRequest body of the v1 addBankAccount, but puts the
     * headers before the body.
     */
    @POST("v4/clientaccounts/{clientAccountId}/bankaccounts")
    suspend fun addBankAccountV4(
        @Path("clientAccountId") clientAccountId: Int,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: BankAccountRequest
    ): Response<Void>

    /**
     * Posts a CompanyAccountRelationsRequest under an Int account id and returns the raw reply.
     */
    @POST("v4/clientaccounts/{clientAccountId}/addcompanyaccountrelations")
    suspend fun addCompanyAccountRelations(
        @Path("clientAccountId") clientAccountId: Int,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: CompanyAccountRelationsRequest
    ): Response<ResponseBody>

    /**
     * Sends the same request type as the v1 createActionsOnRefClientId, but to the v4 path.
     */
    @POST("v4/clientaccounts/{clientAccountId}/actionsonrefclientid")
    suspend fun createActionsOnRefClientIdV4(
        @Path("clientAccountId") clientAccountId: String,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: ActionsOnRefClientIdRequest
    ): Response<Void>

    /**
     * Creates family account relations under an Int account id, with the tracking headers.
     */
    @POST("v4/clientaccounts/{clientAccountId}/familyaccounts")
    suspend fun setFamilyAccounts(
        @Path("clientAccountId") clientAccountId: Int,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestID: String?,
        @Header("spo-previousrequestId") previousRequestId: String?,
        @Body body: FamilyAccountsRequest
    ): Response<ResponseBody>

    /**
     * Updates one family relation by relationId with a PUT and no tracking headers.
     */
    @PUT("v4/clientaccounts/{clientAccountId}/familyaccounts/{relationId}")
    suspend fun updateFamilyAccounts(
        @Path("clientAccountId") clientAccountId: Int,
        @Path("relationId") relationId: Int,
        @Body body: FamilyAccountsPutRequest
    ): Response<ResponseBody>

}
