/*
 * Shows a paged transaction list from the view model's flow, with a load-state footer below it and
 * a status panel for loading and empty states. initObservers attaches the adapter and starts
 * collection, and each filter event replaces both the adapter and the view model's flow before
 * rebinding. bindTransactionPagingAdapter cancels the previous pair of jobs and launches two: one
 * submits paging data, the other installs the adapter with its footer and turns load states into
 * view visibility. An error in either flow, or a refresh error, shows the empty state.
 */
package welvinia

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.events.CoroutineUtils
import app.flow.CatchingFlow
import app.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import app.paging.LoadStateFooterBinder
import app.support.observeEvent
import app.transactions.filter.FilterEvents.FilterAction
import app.transactions.filter.FilterEvents.FilterCriteria
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.transaction.main.WelviNiaViewModel
import ui.binding2.RadioItemBinding
import ui.binding2.StatusBinding

class WelviNiaFragment : HiltFragmentBaseAlt() {
    private var _binding: RadioItemBinding? = null
    /**
     * Throws if read while _binding is null, so every view access depends on bindContentView
     * having succeeded first.
     */
    private val binding get() = _binding!!
    private lateinit var welviNiaAdapter: OtherTransactionAdapter
    private lateinit var loadFooterAdapter: LoadFooterAdapter

    /** The list adapter, as the injector sets it (the list is rebuilt with a new one on every filter change). */
    var adapter: OtherTransactionAdapter
        get() = welviNiaAdapter
        set(value) { welviNiaAdapter = value }

    /** The load-state footer under the list, as the injector sets it. */
    var footerAdapter: LoadFooterAdapter
        get() = loadFooterAdapter
        set(value) { loadFooterAdapter = value }

    private val viewModel by viewModels<WelviNiaViewModel>()

    /**
     * Both jobs are kept so a rebind can cancel the old collectors before new ones start on a new
     * flow and adapter.
     */
    private var pagingDataJob: Job? = null
    private var loadStateJob: Job? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Binds the views by hand and reports the first required view that is missing.
    override fun bindContentView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_transaction_non_finance, null, false)
        // Tracks which lookup failed: it starts as the loading view and becomes the RecyclerView
        // id when the loading view exists but the list does not.
        var missingId = R.id.loading_view
        val loadingRoot = ViewBindings.findChildViewById<View>(view, R.id.loading_view)
        if (loadingRoot != null) {
            val loadingView = StatusBinding.bind(loadingRoot)
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.transaction_non_finance_rv) as RecyclerView?
            if (recyclerView != null) {
                val newBinding = RadioItemBinding(view as ConstraintLayout, loadingView, recyclerView, 6)
                _binding = newBinding
                return newBinding.root
            }
            missingId = R.id.transaction_non_finance_rv
        }
        // For example, if transaction_non_finance_rv is absent, the exception names that resource
        // instead of the loading view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initObservers() {
        viewModel.logScreen("WelviNiaFragment screen")

        binding.transactionWelviNiaRv.apply {
            adapter = this@WelviNiaFragment.welviNiaAdapter
        }
        bindTransactionPagingAdapter()
    }

    override fun initViews() {
        observeEvent(viewModel.filterHolder.filterEvents, viewLifecycleOwner) {
            // A fresh adapter is built on every event; the load-state job reads it later and puts
            // it into the RecyclerView.
            welviNiaAdapter = OtherTransactionAdapter(createClickHandler())
            when (it.value.action) {
                // The safe cast passes null when the data is not a FilterCriteria, which gives the
                // same flow as clearing the filters.
                FilterAction.ON_CHANGE -> viewModel.welviNiaFlow =
                    viewModel.createWelviNiaFlow(it.value.data as? FilterCriteria)

                FilterAction.CLEAR_FILTERS -> viewModel.welviNiaFlow =
                    viewModel.createWelviNiaFlow(null)
            }
            bindTransactionPagingAdapter()
        }
    }


    private fun bindTransactionPagingAdapter() {
        // Without these cancels, old collectors would keep feeding the replaced adapter alongside
        // the new ones.
        pagingDataJob?.cancel()
        loadStateJob?.cancel()

        pagingDataJob = lifecycleScope.launch {
            repeatOnLifecycle(this@WelviNiaFragment) {
                // Failures in the paging flow are routed to showEmptyState by the lambda given to
                // CatchingFlow.
                val flow = CatchingFlow(viewModel.welviNiaFlow) {
                    showEmptyState()
                }

                CoroutineUtils.collectFlow(flow) {
                    welviNiaAdapter.submitData(it)
                }
            }
        }

        loadStateJob = lifecycleScope.launch {
            repeatOnLifecycle(this@WelviNiaFragment) {
                val resourcesView = binding.transactionWelviNiaRv
                // Reads the adapter when the block runs, so it pairs the footer with the adapter
                // from the latest filter event.
                val adapter = welviNiaAdapter
                val footerAdapter = loadFooterAdapter
                adapter.setFooterBinder(LoadStateFooterBinder(footerAdapter))
                // ConcatAdapter puts the footer rows after the transaction rows in one list.
                resourcesView.adapter = ConcatAdapter(adapter, footerAdapter)

                CoroutineUtils.collectFlow(CatchingFlow(welviNiaAdapter.loadStateFlow) {
                    showEmptyState()
                }) { loadStates ->
                    val refresh = loadStates.refresh
                    // The status panel is shown only while a refresh is loading; it is hidden
                    // again once loading ends.
                    binding.loadingView.root.isVisible = refresh is LoadState.Loading
                    if (refresh is LoadState.NotLoading) {
                        binding.transactionWelviNiaRv.isVisible = true
                        binding.loadingView.loadingProcessingPb.isVisible = true
                    }
                    val append = loadStates.append
                    // The end footer appears only when appending has finished and no further pages
                    // exist.
                    if (append is LoadState.NotLoading && append.endOfPaginationReached) {
                        lifecycleScope.launch { loadFooterAdapter.showEndFooter() }
                    }
                    // A failed refresh falls back to the empty-state panel.
                    if (refresh is LoadState.Error) {
                        showEmptyState()
                    }
                }
            }
        }
    }

    /**
     * Hides the list, shows the status panel with the empty-list text and icon, and hides its
     * progress bar.
     */
    private fun showEmptyState() {
        binding.transactionWelviNiaRv.isVisible = false
        binding.loadingView.root.isVisible = true
        binding.loadingView.loadingProcessingPb.isVisible = false
        binding.loadingView.noInternetErrorText.text =
            context?.getText(R.string.empty_list_error)
        binding.loadingView.iconNoInternetConnection.isVisible = true
    }

}
