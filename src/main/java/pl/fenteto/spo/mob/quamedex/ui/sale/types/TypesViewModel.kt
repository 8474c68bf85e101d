/*
 * Turns filter triggers into the list of sale offers the types screen shows. A DataFilters value
 * posted as UiState.Trigger on _triggerState drives specialFlow, which loads sales from
 * ProductRepository either by sale item id or by filter. Whether the "skup" carrier is allowed
 * decides the next step: either only bearer-allowed offers are kept, or rail offers decoded from
 * the "RailWayTickets" attribute are merged in. The sorted offers become ProductType rows, with
 * company headers in the rail case and a ticket icon on each row. pricesState shares the result
 * eagerly in viewModelScope, and filterRailPrices also refills companyIds, which types exposes.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.types

import android.app.Application
import android.os.Parcelable
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.ixmenix.ListItem
import app.ixmenix.ListItemType
import app.model2.UiState
import app.sale.types.DataFilters
import app.sale.types.NameComparator
import app.sale.types.NameOrderComparator
import app.sale.types.NameThenIndexComparator
import app.sale.types.NameThenIndexComparatorAlt
import app.sale.types.NameThenIndexThenRankComparator
import app.sale.types.NameThenRankComparator
import app.viewmodel2.BaseAndroidViewModel
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.IgnoredOnParcel
import menu.MenuNavigator
import quamedex.utils.ProductsUtils
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.MMMRepository
import model.ClockSource
import sale.repository.ProductRepository
import sale.repository.TicketIconResolver

class TypesViewModel(
    application: Application,
    private val productRepository: ProductRepository,
    private val mmmRepository: MMMRepository,
    private val navigator: MenuNavigator,
    private val productsUtils: ProductsUtils,
    private val ticketIconRepository: TicketIconResolver,
) : BaseAndroidViewModel(application) {

    /**
     * Last filter taken from a trigger. It is set before the sales are fetched, so
     * filterRailPrices checks contract class and type against the current filter.
     */
    var dataFilters: DataFilters? = null
    /**
     * Callers post UiState.Trigger with filters to start a load; Error passes through, and any
     * other state shows Loading. As a StateFlow it conflates values posted during a running load,
     * so only the newest one is handled next.
     */
    val _triggerState = MutableStateFlow<UiState<DataFilters>>(UiState.Loading)

    /**
     * Handles one trigger at a time, in order; collect never finishes, so the flow lives as long
     * as its collector.
     */
    private val specialFlow: Flow<UiState<List<ProductType>>> = flow {
        _triggerState.collect { state ->
            if (state is UiState.Trigger) {
                dataFilters = state.data
                // Company ids to query: a concrete filter id stands alone, e.g. 5 gives [5]. A
                // null or -2 id gives every known company's comId, with a missing comId counted as
                // 0, or [-2] when the repository returns no companies.
                val companyIds = when {
                    state.data?.companyId != null && state.data?.companyId != -2 -> listOf(state.data?.companyId ?: -2)
                    productRepository.getCompanies() == null -> listOf(-2)
                    else -> productRepository.getCompanies()?.map { it.comId ?: 0 } ?: listOf(-2)
                }

                // A sale item id takes precedence over the contract and company filters. A missing
                // language falls back to the device locale and missing contract lists to "ALL".
                var listOf = when {
                    state.data?.saleItemId != null -> {
                        productRepository.getSalesByItemId(
                            state.data?.saleItemId ?: "",
                            state.data?.languageCode ?: Locale.getDefault().language,
                        )
                    }
                    else -> {
                        productRepository.getFilteredSales(
                            state.data?.contractType ?: listOf("ALL"),
                            state.data?.contractClass ?: listOf("ALL"),
                            state.data?.languageCode ?: Locale.getDefault().language,
                            companyIds,
                            listOf("ALL")
                        )
                    }
                }.map { list ->
                    val newList: MutableList<ClockSource>
                    // With "skup" allowed, only bearer-allowed offers stay and no headers are
                    // made; otherwise rail offers are merged in before sorting.
                    if (navigator.isCarrierAllowed("skup")) {
                        newList = do_ted(list.toMutableList(), state.data?.companyId)?.sortedWith(NameThenIndexThenRankComparator<ClockSource>(NameThenIndexComparator<ClockSource>(
                            NameComparator<ClockSource>()
                        )))?.toMutableList() ?: mutableListOf()
                    } else {
                        val newListMmm = filterRailPrices(list, state.data?.companyId)?.toMutableList()?.sortedWith(NameThenRankComparator<ClockSource>(NameThenIndexComparatorAlt<ClockSource>(NameOrderComparator<ClockSource>())))
                        newList = newListMmm?.toMutableList() ?: mutableListOf()
                    }

                    val mutableList = mutableListOf<ProductType>()

                    // Each name gets one header before its first row, with blank names shown under
                    // the "other" text. A later offer whose name already has a header adds only
                    // its item row.
                    newList.forEach { type ->
                        val name = if (type.name.isNullOrEmpty()) application.applicationContext.getString(R.string.other) else type.name
                        if (!navigator.isCarrierAllowed("skup") && !mutableList.any { it.itemType == ListItemType.HEADER && it.companyName == name } )  {
                            mutableList.add(ProductType(null, name, ListItemType.HEADER))
                        }

                        mutableList.add(ProductType(type, type.name, ListItemType.ITEM))
                    }

                    // Second pass attaches the icon: a positive typeId looks up its ticket icon,
                    // while headers and offers without a positive typeId get the default.
                    mutableList.mapTo(ArrayList(mutableList.size)) { item ->
                        ProductType(
                            item.product,
                            item.companyName,
                            item.itemType,
                            item.bg,
                            saleTypesShortPeriodIm = if (item.product?.typeId != null && item.product.typeId > 0) {
                                ticketIconRepository.findTicketIcon(item.product.typeId)
                            } else {
                                ticketIconRepository.defaultTicketIcon()
                            }
                        )
                    }
                }.firstOrNull()

                // firstOrNull takes only the first list the repository flow emits; a flow that
                // ends without emitting leaves the screen in Loading.
                emit(if (listOf != null) UiState.Success(listOf) else UiState.Loading)
            } else if (state is UiState.Error) {
                emit(UiState.Error(state.error))
            } else {
                emit(UiState.Loading)
            }
        }

    }

    /**
     * Starts at construction. The Loading initial value is followed by Idle from onStart, then by
     * the state for _triggerState's current value, which is Loading until a trigger is posted.
     */
    val pricesState: StateFlow<UiState<List<ProductType>>> = specialFlow
        .onStart { emit(UiState.Idle) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    /**
     * Keeps the offers whose typeId productsUtils allows; a null list gives null, which the caller
     * turns into an empty list.
     */
    private fun do_ted(
        list: MutableList<ClockSource>?,
        companyId: Int?
    ) = list?.filter { productsUtils.isBearerAllowed(it.typeId) }

    /**
     * Business ids of the rail entries that passed the company check on the last filterRailPrices
     * run, cleared at the start of each run. types refers to this same list, so it sees every
     * change.
     */
    val companyIds = mutableListOf<String>()

    /** The business ids of the rail offers on the list (filled by filterRailPrices); they open the rail ticket screen. */
    @JvmField
    val types: List<String> = companyIds

    /** The network's availability, as the screen shows it (the offline banner). */
    fun getNetworkState(): StateFlow<availability.Availability> = observeNetworkState()

    /**
     * Returns a copy of the sales with the attribute's rail offers merged in. Without that
     * attribute the copy comes back unchanged and companyIds stays empty.
     */
    private suspend fun filterRailPrices(list: List<ClockSource>?, companyId: Int?): MutableList<ClockSource>? {
        var newList = list?.toMutableList()
        companyIds.clear()
        val attri = mmmRepository.getLobAttris("RailWayTickets").firstOrNull() ?: return newList
        // Entries are separated by "/", each entry holds ";"-separated "Key:value" fields
        val text = String(Base64.decode(attri.blobValue, Base64.DEFAULT))
        val prices = text.split("/")

        prices.forEach { price ->
            val array = price.split(";")

            // A field value is the text between its first and second colon, e.g.
            // "ContractType:A;BusinessId:7" gives A and 7; a missing field gives null.
            val contractType = array.find { it.startsWith("ContractType:") }?.split(":")?.getOrNull(1)
            val contractClass = array.find { it.startsWith("ContractClass:") }?.split(":")?.getOrNull(1)
            val businessId = array.find { it.startsWith("BusinessId:") }?.split(":")?.getOrNull(1)

            // An entry passes when there is no available-company list or that list holds the
            // entry's business id.
            if (mmmRepository.availableCompanies() == null || mmmRepository.availableCompanies()?.contains(businessId) ?: true) {
                val company = productRepository.getCompanyById(businessId)
                val companyName = company?.name
                val comId = company?.comId

                businessId?.let { companyIds.add(it) }

                // A rail offer is added only when a company filter is set and is either -2 or the
                // entry's comId (a missing comId counts as -1). The entry's class and type must
                // also appear in the filter's lists whenever those lists are set.
                if (companyId != null && (companyId == -2 || companyId == (comId ?: -1)) && (dataFilters?.contractClass?.contains(contractClass) ?: true) && (dataFilters?.contractType?.contains(contractType) ?: true)) {
                    // An existing sale with the same contract type, class and business id is
                    // dropped, so the rail offer replaces it instead of doubling it.
                    newList = newList?.filterNot { it.contractType == contractType && it.contractClass == contractClass && it.businessId == businessId }?.toMutableList()
                    // The name joins the description text, the company name (or "other") and the
                    // TicketKind value; trimEnd removes the trailing space left when TicketKind is
                    // absent.
                    newList?.add(
                        ClockSource(
                            "${application.applicationContext.getString(R.string.sale_rail_ticket_description)} ${companyName ?: application.applicationContext.getString(R.string.other)} ${array.find { it.startsWith("TicketKind:") }?.split(":")?.getOrNull(1) ?: ""}".trimEnd(),
                            null,
                            null,
                            businessId,
                            comId?.toString(),
                            companyName,
                            -1,
                            -1,
                            application.applicationContext.getString(R.string.sale_rail_ticket_sale_full_description),
                            -1,
                            -1,
                            contractType,
                            contractClass,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                        )
                    )
                }
            }
        }

        return newList
    }

    /**
     * Parcelable row that is either a header, with no product, or an offer item.
     */
    @Parcelize
    data class ProductType(

        val product: ClockSource?,
        val companyName: String?,
        private val itemType: ListItemType,
        var bg: Int? = null,
        val saleTypesShortPeriodIm: Int? = null) : ListItem(), Parcelable {

        /**
         * itemType is private in the constructor, so the list reads it only through this override.
         */
        override fun getItemType(): ListItemType = itemType

        /** A header row's text: the company the offers below it are sold by. */
        @IgnoredOnParcel
        @JvmField
        val headerText: String? = companyName

        /** The offer an item row shows (null for a header). */
        @IgnoredOnParcel
        @JvmField
        val ticket: ClockSource? = product

        /** The offer an item row opens when it is chosen (null for a header). */
        @IgnoredOnParcel
        @JvmField
        val clockSource: ClockSource? = product

        /**
         * bg takes part in equals and hashCode, so setting it while the row sits in a hashed
         * collection changes its hash.
         */
        override fun setBackground(integer: Int?) {
            bg = integer
        }

        /**
         * Hashes the same five constructor properties that equals compares, so equal rows hash
         * alike. headerText, ticket and clockSource are left out because they only copy
         * constructor values.
         */
        override fun hashCode(): Int {
            var result = product?.hashCode() ?: 0
            result = 31 * result + (companyName?.hashCode() ?: 0)
            result = 31 * result + itemType.hashCode()
            result = 31 * result + (bg?.hashCode() ?: 0)
            result = 31 * result + (saleTypesShortPeriodIm?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductType) return false

            if (product != other.product) return false
            if (companyName != other.companyName) return false
            if (itemType != other.itemType) return false
            if (bg != other.bg) return false
            if (saleTypesShortPeriodIm != other.saleTypesShortPeriodIm) return false

            return true
        }
    }
}
