/*
 * Shows a paged list of transactions, reacting to paging load states and opening a details sheet
 * for a tapped item. The view model, shared with the host activity, supplies the PagingData flow
 * and holds the filter criteria that onStateChanged writes before asking the adapter to refresh.
 * Two coroutines tied to the view lifecycle run only while it is STARTED. One feeds pages into the
 * adapter. The other attaches the load footer and toggles the list, progress and error views from
 * load states. The binding exists only from bindContentView2 until onDestroyView.
 */
package welvinia

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import ui.binding2.FragmentFinanceBinding
import app.transaction.details.TransactionDetailsSheet
import app.transactions.filter.FilterEvents
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionActivity
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.FinancialDetailsSheetFragment
import pl.fenteto.spo.mob.quamedex.ui.transaction.main.FinanceViewModel
import app.ui.base.SecureBottomSheet
import app.transactions2.Transaction

class FinanceFragment: HiltFragmentBase() {

    private var _binding: FragmentFinanceBinding? = null
    /**
     * Throws a NullPointerException if used before bindContentView2 inflates the layout or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this state is shared with the activity and outlives this
     * fragment's view.
     */
    private val viewModel: FinanceViewModel by activityViewModels()

    @Inject
    lateinit var transactionAdapter: TransactionAdapter

    /**
     * Does nothing until onViewCreated replaces it; the Boolean decides whether the list is
     * reloaded.
     */
    var onStateChanged: (FilterEvents.FilterCriteria, Boolean) -> Unit = { _, _ -> }

    @Inject
    lateinit var loadFooterAdapter: LoadFooterAdapter

    override fun bindContentView2(): View {
        _binding = FragmentFinanceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.transactionState.value?.let { criteria ->
            viewModel.transactionState.update { criteria }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logScreen("FinanceFragment screen")

        binding.secondaryView.adapter = transactionAdapter
        // Tapping a row opens its details sheet; the handler always reports the click as handled.
        transactionAdapter.onItemClick = fun(selected: Transaction): Boolean {
            openTransactionDetails(selected)
            return true
        }

        // Fails with a ClassCastException if the host activity is not a TransactionActivity.
        val activity = activity as TransactionActivity
        val title = getString(R.string.transaction_main_header)
        activity.binding.appBar.toolBarTransaction.apply {
            setTitle(title)
        }
        activity.binding.appBar.collapsingToolbarTransaction.apply {
            setTitle(title)
        }

        bindTransactionPagingAdapter()

        onStateChanged = { criteria, changed ->
            // The paging source reads the applied criteria from the view model's state.
            viewModel.transactionState.value = criteria
            if (changed) {
                // refresh() drops the loaded pages and loads again from the start, so the new
                // criteria apply to the whole list.
                transactionAdapter.refresh()
            }
        }
    }

    private fun openTransactionDetails(selected: Transaction) {
        val dialog: SecureBottomSheet
        val tag: String
        // Type 0 opens the financial details sheet, type 1 the dynamic details sheet
        val bundle = when (selected.type) {
            // Any other type returns before a sheet is built, so the tap shows nothing.
            0 -> {
                dialog = FinancialDetailsSheetFragment()
                tag = "FINANCIAL_DETAILS_SHEET_FRAGMENT"
                bundleOf("ARG_TRANSACTION" to selected)
            }

            1 -> {
                dialog = TransactionDetailsSheet()
                tag = "DYNAMIC_DETAILS_SHEET_FRAGMENT"
                val bundle = Bundle()
                bundle.putParcelable("ARG_TRANSACTION", selected)
                bundle
            }

            else -> return
        }
        // Both branches put the transaction under the same "ARG_TRANSACTION" key; the tag passed
        // to show() names the sheet in the fragment manager.
        dialog.arguments = bundle
        dialog.show(parentFragmentManager, tag)
    }

    private fun bindTransactionPagingAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If this flow throws, catch shows the error view and the flow completes, so no
                // more pages arrive until the view is started again.
                viewModel.transactionsFlow
                    .catch { showLoadError() }
                    .collectLatest {
                        // collectLatest cancels a pending submitData when a newer PagingData is
                        // emitted.
                        transactionAdapter.submitData(it)
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                binding.secondaryView.let { rv ->
                    val itemAdapter = transactionAdapter
                    val footerAdapter = loadFooterAdapter

                    // This concat adapter replaces the plain adapter set in onViewCreated. It is
                    // rebuilt each time the view re-enters STARTED, and the footer follows the
                    // append load state.
                    val concatAdapter = itemAdapter.withLoadStateFooter(footerAdapter)
                    rv.adapter = concatAdapter
                }

                transactionAdapter.loadStateFlow
                    .catch { showLoadError() }
                    .collectLatest { loadState ->
                        val refresh = loadState.refresh
                        // The loading view is visible only during a refresh. For example, after
                        // refresh() it shows while the state is Loading and hides once the state
                        // becomes NotLoading or Error.
                        binding.tertiaryView.root.isVisible =
                            refresh is LoadState.Loading

                        val append = loadState.append
                        // This holds again on each later emission that still has the end reached,
                        // so showEndFooter can be called more than once.
                        if (append is LoadState.NotLoading && append.endOfPaginationReached) {
                            lifecycleScope.launch {
                                loadFooterAdapter.showEndFooter()
                            }
                        }

                        // A refresh Error hides the list and shows the error text. Any other
                        // refresh state shows the list and the progress child of the loading view.
                        if (refresh is LoadState.Error) {
                            showLoadError()
                        } else {
                            binding.secondaryView.isVisible = true
                            binding.tertiaryView.secondaryView.isVisible = true
                        }
                    }
            }
        }
    }

    // Hides the list and the progress animation and shows the error text in the loading view
    private fun showLoadError() {
        binding.secondaryView.isVisible = false
        binding.tertiaryView.root.isVisible = true
        binding.primaryView.rootLayout.isVisible = false
        binding.tertiaryView.secondaryView.isVisible = false
        binding.tertiaryView.tertiaryView.text = context?.getText(R.string.transaction_loading_error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept by the fragment.
        _binding = null
    }

    companion object {
        private const val DEFAULT_PAGE_INDEX = 0
    }
}
