/*
 * Declares Retrofit endpoints that list companies with optional filters and fetch one company, as
 * the lightweight model, by id.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.pojo.CompaniesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SpoApiCom {

    /**
     * allComData defaults to false and is non-null, so it is always sent, while null filters are
     * dropped; for example, getCompanies(shortName = "A") requests
     * v2/companies?allComData=false&shortName=A.
     */
    @GET("v2/companies")
    suspend fun getCompanies(
        @Query("allComData") allComData: Boolean = false,
        @Query("businessId") businessId: String? = null,
        @Query("companyStatus") companyStatus: String? = null,
        @Query("comRoleCode") comRoleCode: String? = null,
        @Query("shortName") shortName: String? = null,
        @Query("validOnDate") validOnDate: String? = null,
        @Query("pageNumber") pageNumber: Int? = null,
    ): Response<CompaniesResponse>

    @GET("v2/companies/{id}")
    suspend fun getCompanyById(
        @Path("id") id: Int?,
    ): Response<CompaniesResponse.Embedded.CompanyResourceLight>
}
