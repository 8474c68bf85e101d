/*
 * Declares Retrofit calls that page through the values of a dictionary, on an unversioned and a v1
 * path; each suspend function returns the raw Response, so callers check status and body
 * themselves.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ref

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.GET
import retrofit2.http.Query

interface SpoApiRef {

    /**
     * Null query values are left out of the URL, and a null Accept-Language header is not sent;
     * pageNumber and pageSize are always sent.
     */
    @GET("dictionaryvalue")
    suspend fun getDictionaryValue(@Query("dictionaryCode") dictionaryCode: String?,
                                  @Query("validOnDate") validOnDate: String?,
                                  @Query("pageNumber") pageNumber: Int,
                                  @Query("pageSize") pageSize: Int,
                                  @Header("Accept-Language") acceptLanguage: String?
                                  ): Response<DictionaryResponse>

    /**
     * systemCode defaults to null, so callers that omit it send no systemCode key.
     */
    @GET("v1/dictionaryvalue")
    suspend fun getDictionaryValueV1(@Query("dictionaryCode") dictionaryCode: String?,
                                   @Query("validOnDate") validOnDate: String?,
                                   @Query("pageNumber") pageNumber: Int,
                                   @Query("pageSize") pageSize: Int,
                                   @Header("Accept-Language") acceptLanguage: String?,
                                   @Query("systemCode") systemCode: String? = null,
                                   ): Response<DictionaryResponse>

}
