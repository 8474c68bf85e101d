/*
 * Declares the Retrofit endpoints for consents: two paged, filterable list queries (v1 and v2,
 * with the same filters but different response models), a lookup of one consent by id, and a fetch
 * of one consent's content body in a requested language. Each call is a suspend function returning
 * a Retrofit Response, so an HTTP error status comes back as a response with no body rather than
 * as an exception.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface SpoApiCns {

    /**
     * Every filter defaults to null, and Retrofit leaves null query values out of the URL, so
     * consents(pageSize = 20) requests just v1/consents?pageSize=20.
     */
    @GET("v1/consents")
    suspend fun consents(
        @Query("pageNumber")
        pageNumber: Int? = null,

        @Query("pageSize")
        pageSize: Int? = null,

        @Query("sort")
        sort: String? = null,

        @Query("consentObligatory")
        consentObligatory: Boolean? = null,

        @Query("defConsentStatus")
        defConsentStatus: String? = null,

        @Query("salesChannel")
        salesChannel: String? = null,

        @Query("consentProcessType")
        consentProcessType: String? = null,

        @Query("consentType")
        consentType: String? = null,

        @Query("versionValidDate")
        versionValidDate: String? = null,

        @Query("versionNumber")
        versionNumber: String? = null
    ): Response<ConsentsResponse>

    /**
     * Takes the same filters as consents but parses the reply as ConsentsV2Response.
     */
    @GET("v2/consents")
    suspend fun consentsV2(
        @Query("pageNumber")
        pageNumber: Int? = null,

        @Query("pageSize")
        pageSize: Int? = null,

        @Query("sort")
        sort: String? = null,

        @Query("consentObligatory")
        consentObligatory: Boolean? = null,

        @Query("defConsentStatus")
        defConsentStatus: String? = null,

        @Query("salesChannel")
        salesChannel: String? = null,

        @Query("consentProcessType")
        consentProcessType: String? = null,

        @Query("consentType")
        consentType: String? = null,

        @Query("versionValidDate")
        versionValidDate: String? = null,

        @Query("versionNumber")
        versionNumber: String? = null
    ): Response<ConsentsV2Response>

    @GET("v1/consents/{id}")
    suspend fun consentById(
        @Path("id") id: Int
    ): Response<ConsentsResponse.ConsentResource>

    /**
     * The Accept-Language header picks the content language, and the returned language field
     * reports which one was served.
     */
    @GET("v1/consents/{consentId}/contents/{consContentId}")
    suspend fun consentByIdAndConsContentId(
        @Path("consentId") consentId: Int,
        @Path("consContentId") consContentId: Int,
        @Header("Accept-Language") acceptLanguage: String,
    ): Response<ConsentContentV1Response>
}
