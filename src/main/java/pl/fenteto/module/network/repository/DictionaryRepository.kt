/*
 * Fetches dictionary responses from the ref API and exposes them as flows run on the injected IO
 * dispatcher. The list-based lookup keeps an in-memory cache, so codes already cached are not
 * requested again, while the single-code and nullable lookups always call the API. The nullable
 * lookup goes through a helper that wraps each response in an ApiResult and logs failures before
 * they are rethrown.
 */
package pl.fenteto.module.network.repository

import helpers.NetworkHelpers
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.module.network.repository.model.CacheDictionary
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef
import app.logarchive.LogManager as LogRepository
import app.logarchive.TimeRepository
import results.ApiError
import results.ApiResult
import retrofit2.Response
import app.dates.DateUtils2 as DateUtils

class DictionaryRepository(
    private val timeRepository: TimeRepository,
    private val dateUtils: DateUtils,
    private val spoApiRef: SpoApiRef,
    private val ioDispatcher: CoroutineDispatcher,
    private val logRepository: LogRepository
) {

    /**
     * Only ever appended to, never cleared or replaced, so an entry keeps the data first fetched
     * for as long as this instance lives.
     */
    private val dictionaryCache = mutableListOf<CacheDictionary>()

    /**
     * Bypasses the cache and passes systemCode through; a response without a body ends the flow
     * with an exception.
     */
    fun dictionary(dictCode: String, systemCode: String): Flow<DictionaryResponse> {
        return flow {
            emit(
                dictionaryValue(
                    dictCode,
                    validOnDate = dateUtils.getTodayDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ"),
                    systemCode = systemCode
                ).body()!!
            )
        }.flowOn(ioDispatcher)
    }

    fun dictionary(dictCodes: List<String>): Flow<List<DictionaryResponse>> {
        return flow {
            val todayDate = dateUtils.getTodayDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", timeRepository.currentDate())
            // Only codes without a cached entry are fetched from the API
            val cachedDictionariesOfConcern = dictCodes.mapNotNull { code ->
                dictionaryCache.firstOrNull { it.code == code }
            }
            val cachedDictionaryCodes = cachedDictionariesOfConcern.map {
                it.code
            }
            // For example, with dictCodes [A, B, C] and only B cached, A and C are requested.
            val dictCodesToFetch = dictCodes.filter {
                it !in cachedDictionaryCodes
            }
            dictCodesToFetch.forEach { code ->
                val response = dictionaryValue(
                    code = code,
                    validOnDate = todayDate
                )
                // An error response stops the loop, but codes fetched earlier in it stay cached.
                val body = response.body() ?: throw NetworkHelpers.throwableFrom(response)
                dictionaryCache.add(
                    CacheDictionary(
                        code = code,
                        list = body
                    )
                )
            }
            // Order follows cache insertion, not dictCodes: with B cached before A and C were
            // fetched, the result is B, A, C. A code listed twice and fetched in this call is
            // cached twice and emitted twice.
            emit(
                dictionaryCache.filter {
                    it.code in dictCodes
                }.map {
                    it.list!!
                }
            )
        }.flowOn(ioDispatcher)
    }

    /**
     * Only the first page of up to 100 values is requested, in the language of the default locale.
     */
    @Suppress("SameParameterValue")
    private suspend fun dictionaryValue(
        code: String,
        validOnDate: String,
        pageNumber: Int = 1,
        pageSize: Int = 100,
        systemCode: String? = null
    ): Response<DictionaryResponse> {
        val language = Locale.getDefault().language
        return spoApiRef.getDictionaryValueV1(code, validOnDate, pageNumber, pageSize, language, systemCode)
    }

    /**
     * Emits exactly one ApiResult, logging the error before emitting a Failure for any
     * unsuccessful response.
     */
    @Suppress("SameParameterValue")
    private suspend fun dictionaryValueSor(
        code: String,
        validOnDate: String,
        pageNumber: Int = 1,
        pageSize: Int = 100,
        systemCode: String? = null
    ): Flow<ApiResult<Response<DictionaryResponse>, ApiError>> = flow {
        val language = Locale.getDefault().language
        val response = spoApiRef.getDictionaryValueV1(code, validOnDate, pageNumber, pageSize, language, systemCode)
        if (response.isSuccessful) {
            emit(ApiResult.Success(response))
        } else {
            val throwable = NetworkHelpers.throwableFrom(response)
            logRepository.logError(
                NetworkHelpers.logMessage("", this@DictionaryRepository.javaClass.simpleName, "dictionaryValue2"),
                throwable
            )
            emit(
                ApiResult.Failure(
                    ApiError(throwable)
                )
            )
        }
    }.flowOn(ioDispatcher)

    /**
     * Never reads or fills the cache; each code gets its own request, in dictCodes order.
     */
    fun dictionaryNullable(dictCodes: List<String>): Flow<List<DictionaryResponse?>> {
        return flow {
            val todayDate = dateUtils.getTodayDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", timeRepository.currentDate())
            // A failed lookup rethrows its error; a lookup without any result maps to null
            val result = dictCodes.map {
                dictionaryValueSor(
                    code = it,
                    validOnDate = todayDate
                ).firstOrNull()?.let { sorResult ->
                    when (sorResult) {
                        is ApiResult.Failure -> throw sorResult.error.throwable
                        is ApiResult.Success -> sorResult.data
                    }
                }
            }
            // A Success whose response has no body yields null for that code.
            emit(result.map { it?.body() })
        }.flowOn(ioDispatcher)
    }

}
