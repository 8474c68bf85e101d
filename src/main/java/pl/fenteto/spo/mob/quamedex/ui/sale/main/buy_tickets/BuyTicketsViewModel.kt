/*
 * Builds the two states of the ticket-buying screen, and both start being collected as soon as the
 * view model is created, each holding UiState.Idle until its first result. The grouped ticket list
 * comes from the repository's ticket-group flow: each group gets its products from
 * ProductRepository, and rows are then added to head each category. The most-popular state
 * restarts whenever productIdFlow takes a new value. It counts the last month of transactions,
 * picks the sale item seen most often and looks up that item's product.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.main.buy_tickets

import androidx.lifecycle.viewModelScope
import app.buytickets.CategoryComparator
import app.buytickets.IndexComparator
import app.buytickets.NameComparator
import app.buytickets.TicketWrapper
import app.dates.DateUtils2
import app.instance.UserManager
import app.location.AuthViewModel
import app.logarchive.TimeRepository
import app.model2.Either
import app.model2.ErrorName
import app.model2.UiState
import model.ClockSource as Product
import app.sale.types.ContractPresets
import app.ticket2.TicketIcons
import app.transactions.filter.FilterEvents
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.Calendar
import java.util.Locale
import quamedex.utils.ProductsUtils
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.MMMRepository
import sale.repository.ProductRepository
import sale.repository.SaleTransactionsRepository
import sale.repository.TicketIconResolver

class BuyTicketsViewModel(
    private val productRepository: ProductRepository,
    private val transactionRepository: SaleTransactionsRepository,
    private val timeRepository: TimeRepository,
    private val productsUtils: ProductsUtils,
    mmmRepository: MMMRepository,
    private val ticketIconRepository: TicketIconResolver,
    val busManager: AuthViewModel,
    @JvmField val userManager: UserManager,
    private val dateFormatter: DateUtils2
) : BaseViewModel() {

    /**
     * Backs refreshTrigger; the value itself is never read by mostPopularData. A StateFlow drops a
     * write that equals its current value, so the trigger must get a different number to force a
     * reload.
     */
    private val productIdFlow = MutableStateFlow(234)

    /** Changing its value reloads the most popular product (a reset of the session does). */
    val refreshTrigger: MutableStateFlow<Int> get() = productIdFlow

    /** The ticket groups of the list (header rows included), as the screen reads them. */
    val ticketData: StateFlow<UiState<List<TicketWrapper>>> get() = ticketGroups

    /** The icons of the offers. */
    val ticketIconProvider: TicketIconResolver get() = ticketIconRepository

    /**
     * Yields one Success list or one Error state for every emission of the group flow. Groups
     * whose products all fail the bearer check are dropped, so a group with no usable products
     * gets no row.
     */
    val ticketGroups: StateFlow<UiState<List<TicketWrapper>>> = mmmRepository
        .ticketsGroupsDictFlow()
        .map { eitherValue ->
            when (eitherValue) {
                is Either.Left -> {
                    // On this flow the Left side carries the loaded groups and the Right side
                    // carries the error.
                    val list = eitherValue.value
                    // Mapping groups to TicketWrapper
                    val wrappers = list.map { ticketsGroup ->
                        // load the list of products and filter them with ProductUtils
                        val products = productRepository.getProductsByFilter(
                            ticketsGroup.contractType ?: listOf("ALL"),
                            ticketsGroup.contractClass ?: listOf("ALL"),
                            Locale.getDefault().language,
                            listOf(-2),
                            listOf("ALL")
                        )
                            .filter { productsUtils.isBearerAllowed(it.bearerType) }

                        // group row
                        TicketWrapper(
                            type = 2,
                            group = ticketsGroup,
                            products = products,
                            iconRes = ticketIconRepository.getIconResolved(
                                ticketsGroup.icon,
                                TicketIcons.typeIcons,
                                R.drawable.ic_ticket_default_type
                            )
                        )
                    }
                        .filter { !it.products.isNullOrEmpty() }
                        .sortedWith(NameComparator<TicketWrapper>(IndexComparator<TicketWrapper>(CategoryComparator<TicketWrapper>())))

                    // Adding categories separators
                    var currentCategory: String? = null
                    // A header row (type 1) goes in each time the category differs from the last
                    // header's category. For example, categories personal, personal, all give
                    // header, group, group, header, group. A category that shows up again after
                    // another one gets a second header.
                    val resultList = mutableListOf<TicketWrapper>()

                    wrappers.forEach { ticketWrapper ->
                        // category check
                        if (ticketWrapper.group?.category != currentCategory) {
                            // Any other category still gets a header row, but with a null title.
                            val currentId = when (ticketWrapper.group?.category) {
                                "personal" -> R.string.sale_tickets_for_owner
                                "all" -> R.string.ticket_category_for_all
                                "general" -> R.string.sale_tickets_for_many
                                else -> null
                            }

                            // A group with a null category adds no header and leaves
                            // currentCategory as it is. The next group with a category therefore
                            // gets a header even if that category matches the one before.
                            ticketWrapper.group?.category?.let { categoryType ->
                                currentCategory = categoryType
                                // category header row
                                resultList.add(
                                    TicketWrapper(
                                        type = 1,
                                        categoryTile = currentId,
                                        group = ticketWrapper.group,
                                        iconRes = ticketIconRepository.getIconResolved(
                                            ticketWrapper.group.icon,
                                            TicketIcons.typeIcons,
                                            R.drawable.ic_ticket_default_type
                                        )
                                    )
                                )
                            }
                        }
                        resultList.add(ticketWrapper)
                    }
                    // The list is rebuilt from scratch on each emission, so the headers never pile
                    // up.
                    UiState.Success(resultList)
                }
                is Either.Right -> UiState.Error(eitherValue.value)
                // Either has no other kind than Left and Right.
                else -> throw IllegalStateException("Either is neither Left nor Right: $eitherValue")
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UiState.Idle
        )

    /**
     * flatMapLatest cancels the running transaction query when the trigger changes and starts a
     * fresh one.
     */
    val mostPopularData: StateFlow<UiState<Product>> = productIdFlow.flatMapLatest { productType ->
        val currentDate = Calendar.getInstance().apply {
            // The repository's date is used, not the device clock. Calendar keeps the day in
            // range, so 31.03 minus one month becomes the last day of February.
            time = timeRepository.currentDate()
            add(Calendar.MONTH, -1)
        }

        // For example, 15.03.2024 gives the lower bound "15.02.2024".
        val monthAgo = dateFormatter.formatDate("dd.MM.yyyy", currentDate.time)

        // Only monthAgo and the zero are set; the other criteria are left null or empty.
        transactionRepository.createTransactionsFlow(
            FilterEvents.FilterCriteria(
                null,
                "",
                monthAgo,
                null, 0
            )
        ).map { transactions ->
            // Filtering out transactions with single ticket contract types
            val singleTicketsNotAllowed = ContractPresets.singleTicketFilters["contractType"]?.toList() ?: emptyList()
            // Transactions with no contract are removed too, so only transactions that have one
            // are counted.
            val filteredTransactions = transactions
                .filterNot { singleTicketsNotAllowed.contains(it.contractForTransaction?.contractType) }
                .filter { it.contractForTransaction != null }

            // Group them by product Id and find the most popular one
            val mostPopular = filteredTransactions
                .groupBy { it.contractForTransaction?.saleItemId }
                .maxByOrNull { entry -> entry.value.size }?.key

            // Get the most popular from the transactions list
            val popularTransaction = transactions.firstOrNull { transaction ->
                transaction.contractForTransaction?.saleItemId == mostPopular
            }

            // Get the product of its contract
            val product = popularTransaction?.contractForTransaction?.contractId?.let { contractId ->
                productRepository.getProductsByContract(
                    contractId = contractId,
                    language = Locale.getDefault().language
                ).firstOrNull()
            }

            // A product whose bearer type is not allowed is reported the same way as a missing
            // product.
            if (product != null && productsUtils.isBearerAllowed(product.bearerType)) {
                UiState.Success(product)
            } else {
                // The error state carries no data; the screen gets this when nothing qualifies.
                UiState.Error(ErrorName(Throwable("Empty List")))
            }
        }.catch { exception ->
            emit(UiState.Error(ErrorName(exception)))
        }

    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UiState.Idle
    )

}
