/*
 * Builds the refund screen's data for one product and hands it, or a fetch failure, to observers
 * through resultLiveData. buildUiModel combines the product resource, the refund attributes
 * response and locally stored contract, label and value rows into one RefundData, choosing after-
 * or before-activation refund terms from the product's status. onFetchProductError turns a failure
 * into a connection or generic error result. productCode and productName should be set before
 * buildUiModel runs, since it copies them into the result.
 */
package pl.fenteto.spo.mob.quamedex.ui.product_return

import androidx.lifecycle.MutableLiveData
import app.location.AuthViewModel
import utils.LockedAppUtils
import app.sale.ContractWithDepends
import app.dates.DateUtils2
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.WalletRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.RefundForProductsResponse
import app.productreturn.RefundData
import sale.repository.ProductRepository
import sale.repository.BannerRepository
import app.model.ticket.TicketState
import text.StringSearch
import app.solbenex.TicketHandlerRepository
import app.instance.UserManager
import quamedex.utils.ProductStatus
import quamedex.utils.ProductsUtils
import app.viewmodel2.BaseViewModel
import java.net.ConnectException
import java.util.Locale
import app.dates.formatDate
import app.dates.parseDate
import app.logarchive.logError

class ProductReturnViewModel(
    val productRepository: ProductRepository,
    private val productsUtils: ProductsUtils,
    val ciCoRepository: CiCoRepository,
    val walletRepository: WalletRepository,
    val busManager: AuthViewModel,
    val userManager: UserManager,
    val ticketHandlerRepository: TicketHandlerRepository,
    val bannerRepository: BannerRepository
) : BaseViewModel() {

    /**
     * Set from outside and read only when buildUiModel assembles the refund fields; still null if
     * never assigned.
     */
    var productCode: String? = null
    var productName: String? = null

    val refundStateLiveData = MutableLiveData<TicketState>()
    private val dateFormatter = DateUtils2()

    /**
     * Each result is wrapped in ConsumableValue, so an observer can tell whether a message has
     * already been handled.
     */
    val resultLiveData = MutableLiveData<ConsumableValue<ActionMessage<ResultType>>>()

    enum class ResultType {
        PRODUCT,
        FETCH_PRODUCT_ERROR,
        CONNECTION_ERROR,
        PRODUCT_NOT_AVAILABLE,
        REFUND_DONE,
        REFUND_ERROR,
    }

    /**
     * Suspends on the profileDao lookups, then publishes a PRODUCT result; a null product or
     * response yields -1, empty or false placeholders instead of failing.
     */
    suspend fun buildUiModel(product: ProductResourceV2?, item2: RefundForProductsResponse?) {
        val productDetails = product?.productDetails

        // Refund terms "after activation" apply to active products and to available or active multi-trip tickets
        val isCurrentlyValid = if (productsUtils.isMultiTripTickets(product)
            && listOf(ProductStatus.AVAILABLE, ProductStatus.ACTIVE)
                .contains(productsUtils.getTicketStatus(product))
        ) {
            true
        } else {
            // Any other product counts as currently valid only when its status is ACTIVE, so for
            // example an AVAILABLE single ticket gets before-activation terms.
            productsUtils.getProductStatus(product) == ProductStatus.ACTIVE
        }
        // Only the first refund attribute entry is read; an empty or missing list gives null,
        // which becomes false in RefundData.
        val isAvailableStr =
            if (isCurrentlyValid) item2?.refundAttriData?.firstOrNull()?.afterActRAvailable
            else item2?.refundAttriData?.firstOrNull()?.beforeActRAvailable

        val priceNum = if (isCurrentlyValid)
            item2?.refundAttriData?.firstOrNull()?.refundAmountAfterActR
        else item2?.refundAttriData?.firstOrNull()?.refundAmountBefActR

        // For example, salePrice 1000 and refund 700 give 300; if both are missing the -1
        // fallbacks give 0.
        val priceDiff: Int = (product?.salePrice ?: -1) - (priceNum ?: -1)
        val refundType: String = if (isCurrentlyValid) "RefundAA" else "RefundBA"
        val productDefinitionId: Int = product?.productDefinitionId ?: -1
        val saleItemId: Int = product?.saleItemId ?: -1
        // With no product, saleItemId is -1, and the lookup runs with that key.
        val contractWithDepends: ContractWithDepends? =
            productRepository.profileDao.getContractsWithDependsByItemId(saleItemId).firstOrNull()
        val contractId: Int = contractWithDepends?.offerOfCompany ?: -1
        val productDesc: String = product?.productDescription.orEmpty()
        val refundDefinitionId: Int = item2?.productDefinitionId ?: -1
        val refundProductCode: String? = productName
        val refundProductName: String? = productCode
        val refundAmount: Int = priceNum ?: -1

        // The device language selects which stored label and value are read for the item.
        val language = Locale.getDefault().language

        val label = productRepository.profileDao.getLabelFor(saleItemId, language)
        val value = productRepository.profileDao.getValueFor(saleItemId, language)

        // Each bound is parsed from a timestamp with offset and reformatted as day.month.year; a
        // missing or unparsed bound leaves that side empty, so the text can read " - " with only
        // one date.
        val validityPeriod = if (product == null) {
            ""
        } else {
            val validFromSource = productDetails?.validFrom?.let { stringDate ->
                dateFormatter.parseDate(stringDate, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            }
            val formattedValidFrom =
                if (validFromSource != null) dateFormatter.formatDate("dd.MM.yyyy", validFromSource) else ""

            val validToSource = productDetails?.validTo?.let { stringDate ->
                dateFormatter.parseDate(stringDate, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            }
            val formattedValidTo =
                if (validToSource != null) dateFormatter.formatDate("dd.MM.yyyy", validToSource) else ""
            "$formattedValidFrom - $formattedValidTo"
        }

        // Empty when no label is stored; otherwise StringSearch.firstWord splits it on spaces and
        // its first character is capitalized below.
        val productCategory: String = label?.let { StringSearch.firstWord(it, " ") }.orEmpty()

        val productCategoryFormatted = productCategory.replaceFirstChar { LockedAppUtils.capitalizeChar(it) }

        val description: String = value.orEmpty()

        // productDesc and refundAmount are each passed into two fields, and refundAvail defaults
        // to false when no availability flag came back.
        val refundData = RefundData(
            refundAvail = isAvailableStr ?: false,
            priceDiff = priceDiff,
            productDesc = productDesc,
            validityPeriod = validityPeriod,
            refundAmount = refundAmount,
            refundType = refundType,
            productDefinitionId = productDefinitionId,
            saleItemId = saleItemId,
            contractId = contractId,
            productDesc2 = productDesc,
            refundDefinitionId = refundDefinitionId,
            refundProductCode = refundProductCode,
            refundProductName = refundProductName,
            refundAmount2 = refundAmount,
            productCategory = productCategoryFormatted,
            description = description,
            fullValue = item2?.salePrice
        )

        // Uses setValue, so this must run on the main thread, unlike the postValue in
        // onFetchProductError.
        resultLiveData.value =
            ConsumableValue(ActionMessage(ResultType.PRODUCT, refundData))
    }

    /**
     * Logs the failure first; only ConnectException maps to CONNECTION_ERROR, and every other
     * throwable maps to FETCH_PRODUCT_ERROR with no payload.
     */
    fun onFetchProductError(throwable: Throwable) {
        logger.logError("fetchProductError", throwable)
        val isConnectionError = throwable is ConnectException
        resultLiveData.postValue(
            if (isConnectionError) ConsumableValue(ActionMessage(ResultType.CONNECTION_ERROR, null))
            else ConsumableValue(ActionMessage(ResultType.FETCH_PRODUCT_ERROR, null))
        )
    }

}
