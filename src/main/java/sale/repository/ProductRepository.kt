/*
 * Serves sale data to the app from a local DAO, an in-memory company cache and a remote product
 * API. Local lookups pass the device's language code to the DAO so descriptions and prices come
 * back localised. getAvailableCompanies fills companyList once from the company codes
 * mmmRepository returns, and later calls reuse it. getProducts builds a cold flow on the injected
 * dispatcher: it reads the account id, requests active products, drops one subclass, logs the
 * first product and emits the list, null or an error. Construction needs a device id, because
 * hashedDeviceId is computed as the object is built.
 */
package sale.repository

import android.content.Context
import androidx.lifecycle.LiveData
import app.config.loader.PropertiesReader
import app.dates.DateUtils2
import app.domain.WalletTransactionRepository
import kotlinx.coroutines.flow.flowOn
import app.events.ErrorUtils
import app.location.EncryptedPrefsStore
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.sale.AdditionalAttris
import app.sale.Company
import app.sale.ContractDescriptions
import app.sale.Price
import app.sale.ProfileDao
import model.ClockSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.fenteto.module.network.repository.IdempotenceRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.SpoApiCom
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.SpoApiEpi
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.SpoApiTar
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs
import java.io.Serializable
import java.util.Locale
import androidx.core.os.bundleOf

/**
 * clientSettings is the CoroutineDispatcher that getProducts passes to flowOn and that the
 * dispatcher property exposes.
 */
class ProductRepository(
    context: Context,
    val userAccountRepository: UserAccountRepository,
    val storeManager: EncryptedPrefsStore,
    val idempotenceManager: IdempotenceManager,
    val idempotenceRepository: IdempotenceRepository,
    val bluetoothManager: PropertiesReader,
    private val walletTransactionRepository: WalletTransactionRepository,
    val timeRepository: TimeRepository,
    val mmmRepository: MMMRepository,
    val gitRepository: GitRepository,
    val logRepository: LogManager,
    val saleDao: ProfileDao,
    val saleSettings: DateUtils2,
    val spoApiTar: SpoApiTar,
    val spoApiCom: SpoApiCom,
    val spoApiEpi: SpoApiEpi,
    val spoApiTrs: SpoApiTrs,
    val clientSettings: CoroutineDispatcher
) {
    /**
     * Starts at 0 and changes only through the Counter setter.
     */
    private var counter = 0

    /** The operation counter the idempotence manager advances for each settlement (see counter). */
    var Counter: Int
        get() = counter
        set(value) {
            counter = value
        }

    /** The wallet transactions still pending (dated after today's midnight). */
    fun getFutureWalletTransactions(): ArrayList<wallet.WalletTransaction> =
        walletTransactionRepository.getFutureWalletTransactions()

    /** The dispatcher the product queries and requests run on. */
    val dispatcher: CoroutineDispatcher get() = clientSettings
    /**
     * Starts empty, becomes nullable, and is replaced by each successful getProducts response, so
     * it holds the last filtered list fetched.
     */
    var products: List<ProductResourceV2>? = emptyList()
    private val companyList = ArrayList<Company>()
    /**
     * Sent as the state filter of the product request.
     */
    val activeStatus = "Active"
    /**
     * Runs during construction, so building the repository throws when the idempotence manager has
     * no device id or when hashDeviceId returns null.
     */
    val hashedDeviceId: String =
        ErrorUtils.hashDeviceId(idempotenceManager.deviceId ?: throw Exception("Empty deviceId."))
            ?: throw Exception("Empty deviceId.")

    /**
     * Codes the DAO cannot resolve are skipped. For example, if the codes are A and B and only A
     * has a profile, the cache holds just A.
     */
    suspend fun getAvailableCompanies(): ArrayList<Company>? {

        // The cache is filled only while it is empty, so a call that finds no companies leaves it
        // empty and the next call queries again.
        if (companyList.size == 0) {
            val companies = mmmRepository.availableCompanies()

            companies?.let { list ->
                list.forEach { code ->
                    val company = saleDao.getProfileByCode(code)
                    if (company != null) {
                        companyList.add(company)
                    }
                }
            }
        }
        // An empty cache comes back as null rather than as an empty list. Otherwise the cached
        // list itself is returned, so callers share and can change it.
        return if (companyList.size > 0) companyList else null
    }

    suspend fun getSalesPage(pageSize: Int, offset: Int): ContractDescriptions? {
        // Locale.getDefault().language gives the ISO 639 code of the default locale, for example
        // "pl" for a Polish locale.
        return saleDao.getRecordAsync(pageSize, offset, Locale.getDefault().language)
    }

    /**
     * The DAO calls run one after another in this fixed order, and an exception from any of them
     * stops the ones after it.
     */
    suspend fun deleteAllEntities() {
        logRepository.debug("deleteAllEntities from DB", null)
        saleDao.replaceProfile()
        saleDao.insertStatus()
        saleDao.deleteAll()
        saleDao.resetProfiles()
        saleDao.removeProfile()
        saleDao.upsertProfile()
        saleDao.clearStatuses()
        saleDao.insertSnapshot()
        saleDao.deleteStatus()
        saleDao.deleteSnapshot()
    }

    fun getSales(rowId: Int): List<AdditionalAttris> {
        return saleDao.listOrders(rowId)
    }

    fun getPrice(firstId: Int, secondId: Int): Price? {
        return saleDao.getPrice(firstId, secondId, Locale.getDefault().language)
    }

    /**
     * The defaults "ALL" and -2 go to the DAO unchanged, and text has no default. This calls the
     * same DAO method as getSalesLiveData but returns an untyped LiveData.
     */
    fun getFilteredItems(
        firstFilter: List<String>? = listOf("ALL"),
        secondFilter: List<String>? = listOf("ALL"),
        text: String?,
        companyId: List<Int> = listOf(-2),
        tariffFilter: List<String> = listOf("ALL")
    ): LiveData<*> {
        return saleDao.getFilteredItems(firstFilter, secondFilter, text, companyId, tariffFilter)
    }

    /**
     * The sale offers matching the two filters (contract types, contract natures or stops, "ALL"
     * for any), described in languageCode, for the given companies (-2 for any) and contract
     * classes ("ALL" or "-1" for any), as the DAO's live query.
     */
    fun getSalesLiveData(
        firstFilter: List<String>? = listOf("ALL"),
        secondFilter: List<String>? = listOf("ALL"),
        languageCode: String?,
        companyId: List<Int> = listOf(-2),
        contractClasses: List<String> = listOf("ALL")
    ): LiveData<List<ClockSource>> {
        return saleDao.getFilteredItems(firstFilter, secondFilter, languageCode, companyId, contractClasses)
    }

    /**
     * The flow is cold, so every collection sends a new request and overwrites products again.
     */
    fun getProducts(): Flow<List<ProductResourceV2>?> {
        return flow {
            val userId = userAccountRepository.fetchClientAccountId()
            if (userId != null) {
                // An id of -1 ends the flow with a single null and sends no request. A null id
                // does not stop it: the request is sent with payerAccountId null.
                if (userId == -1) {
                    emit(null)
                    return@flow
                }
            }

            // Only the first page is requested, so at most 100 products come back per call.
            spoApiEpi.getProductsV2(
                page = 1,
                size = 100,
                sort = "-validFrom",
                state = activeStatus,
                payerAccountId = userId,
                loadOptions = "Trans"
            ).also {
                // Both conditions must hold. A 200 response with no embedded list falls into the
                // else branch, where code 200 is outside 404..499, so it is logged and thrown as
                // an error.
                if (it.isSuccessful && it.body?._embedded?.productResourceV2List != null) {
                    // Entries whose productSubclass equals "BaseCICO" are removed. A null entry
                    // gives a null subclass, which differs from "BaseCICO", so null entries are
                    // kept.
                    products =
                        it.body?._embedded?.productResourceV2List?.filter { it?.productSubclass != "BaseCICO" }

                    // Only the first filtered product is logged, each field turned into a string.
                    // If the list is empty, every value becomes the text "null", because toString
                    // on null gives "null".
                    logRepository.logEvent(
                        "products_response",
                        bundleOf(
                            "actualState" to products?.firstOrNull()?.actualState.toString(),
                            "additionalParameters" to products?.firstOrNull()?.additionalParameters.toString(),
                            "clientIdForProduct" to products?.firstOrNull()?.clientIdIdForProduct.toString(),
                            "clientProfileCode" to products?.firstOrNull()?.clientProfileCode.toString(),
                            "codedPGID" to products?.firstOrNull()?.codedPGID.toString(),
                            "creationDate" to products?.firstOrNull()?.creationDate.toString(),
                            "lastModificationDate" to products?.firstOrNull()?.lastModificationDate.toString(),
                            "pDefinitionSourceCode" to products?.firstOrNull()?.pDefinitionSourceCode.toString(),
                            "pgid" to products?.firstOrNull()?.pgid.toString(),
                            "placeNumber" to products?.firstOrNull()?.placeNumber.toString(),
                            "priceCode" to products?.firstOrNull()?.priceCode.toString(),
                            "productClass" to products?.firstOrNull()?.productClass.toString(),
                            "productDefinitionId" to products?.firstOrNull()?.productDefinitionId.toString(),
                            "productDescription" to products?.firstOrNull()?.productDescription.toString(),
                            "productDetails" to products?.firstOrNull()?.productDetails.toString(),
                            "productEventEndTime" to products?.firstOrNull()?.productEventEndTime.toString(),
                            "productEventStartTime" to products?.firstOrNull()?.productEventStartTime.toString(),
                            "productId" to products?.firstOrNull()?.productId.toString(),
                            "productNumber" to products?.firstOrNull()?.productNumber.toString(),
                            "productSeries" to products?.firstOrNull()?.productSeries.toString(),
                            "productSubclass" to products?.firstOrNull()?.productSubclass.toString(),
                            "productType" to products?.firstOrNull()?.productType.toString(),
                            "promotionCode" to products?.firstOrNull()?.promotionCode.toString(),
                            "saleItemId" to products?.firstOrNull()?.saleItemId.toString(),
                            "salePrice" to products?.firstOrNull()?.salePrice.toString(),
                            "saleableFrom" to products?.firstOrNull()?.saleableFrom.toString(),
                            "saleableTo" to products?.firstOrNull()?.saleableTo.toString(),
                            "setOfServiceRestriction" to products?.firstOrNull()?.setOfServiceRestriction.toString(),
                            "tariffCode" to products?.firstOrNull()?.tariffCode.toString(),
                            "tariffPrice" to products?.firstOrNull()?.tariffPrice.toString(),
                            "usableFrom" to products?.firstOrNull()?.usableFrom.toString(),
                            "usableTo" to products?.firstOrNull()?.usableTo.toString()
                        )
                    )
                    // The list emitted is the same one stored in products.
                    emit(products)
                } else {
                    // The range covers 404 through 499 inclusive. A 400 to 403 goes to the else
                    // branch and ends in an exception, just like a 500.
                    when (it.code()) {
                        // These codes mean no products are available rather than a failure
                        in 404..499 -> {
                            emit(null)
                        }
                        else -> {
                            // The tag is built from an empty string, this class's simple name and
                            // "products", and the error details come from the response.
                            logRepository.recordError(
                                ErrorUtils.buildErrorTag(
                                    "",
                                    this@ProductRepository.javaClass.simpleName,
                                    "products"
                                ),
                                ErrorUtils.errorFrom(it)
                            )
                            // Throwing inside the flow ends it, and the exception reaches the
                            // collector on the collecting side.
                            throw Exception("Error fetch products")
                        }
                    }
                }
            }

        }.flowOn(clientSettings)
    }

    /**
     * Both helpers call getPrice on the given repository with the same arguments, so they return
     * identical results.
     */
    companion object {
        /**
         * The price of the tariff [tariffId] of the contract [contractId], in the device's
         * language (the static form Java callers use).
         */
        @JvmStatic
        fun getSalesByLanguage(repository: ProductRepository, contractId: Int, tariffId: Int): Price? =
            repository.getPrice(contractId, tariffId)

        /** The same price lookup, under the name the tariff lookup of the buy screen uses. */
        @JvmStatic
        fun findPrice(repository: ProductRepository, contractId: Int, tariffId: Int): Price? =
            repository.getPrice(contractId, tariffId)
    }
}
