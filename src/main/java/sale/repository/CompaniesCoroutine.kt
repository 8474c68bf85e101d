/*
 * Fetches the companies for the repository's activeStatus with the given token and emits them as
 * one flat list. The list is empty when the body or its nested lists are missing. A 401 reply
 * throws an exception whose message is just the status code and is not logged. Other failures are
 * logged and rethrown.
 */
package sale.repository

import app.events.formatMessage
import app.events.throwable
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.pojo.CompaniesResponse

fun ProductRepository.companies(token: String) = flow {

    // The positional false and nulls are fixed, so only activeStatus and token change between
    // calls.
    val response: ApiResponse<CompaniesResponse> =
            spoApiCom.getCompanies(
                    false,
                    null,
                    activeStatus,
                    token,
                    null, null, null
            )

    if (response.isSuccessful) {
        val companies = mutableListOf<CompaniesResponse.Embedded.CompanyResourceLight>()
        val body = response.body
        body?.let {
            it.embedded?.let { embedded ->
                embedded.companyResourceLightList?.let { company -> companies.addAll(company) }
            }
        }
        emit(companies)
    } else {
        val errorCode = response.raw.code
        if (errorCode == 401) {
            throw Exception(errorCode.toString())
        } else {
            val throwable = response.throwable
            logRepository.recordError(String().formatMessage(this@companies.javaClass.simpleName, "getCompanies"), throwable)
            throw throwable
        }
    }
}
