/*
 * Shows the user's applications as a refreshable list and opens an application's details when its
 * item is tapped. The view binding is created in bindContentView2, used by initViews,
 * bindViewModel and the helpers below, and cleared in onDestroyView, so those helpers work only
 * while the view exists. List updates arrive through viewModel.applicationsState and drive the
 * refresh spinner, the error text, the adapter and the empty-list view. Detail loads run in the
 * view's lifecycle scope between showProgress(true) and showProgress(false), and failures end in
 * one of two bottom sheets.
 */
package app.ui.common

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMyApplicationsBinding
import errors.ClaimDetailsNotFoundException
import extensions.repeatOnStarted
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.application.my_applications.MyApplicationsViewModel
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.model2.UiState
import androidx.core.view.isVisible
import app.base2.ActivityIntentSource
import app.claim.model.ReportLogModel
import app.reportlog.work.ReportLogActivityArgs

@AndroidEntryPoint
class MyApplicationsFragment : HiltFragment() {
    
    /**
     * Nullable so the view can be released in onDestroyView; every access uses !!, which throws
     * outside the bindContentView2–onDestroyView window.
     */
    private var binding: FragmentMyApplicationsBinding? = null
    
    @Inject
    lateinit var adapter: ApplicationItemDelegate
    
    val viewModel by viewModels<MyApplicationsViewModel>()

    /**
     * The binding is stored before the root is returned, because initViews and bindViewModel read
     * it afterwards.
     */
    override fun bindContentView2(): View {
        val binding = FragmentMyApplicationsBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun initViews() {
        
        viewModel.logInfo("MyApplicationsFragment screen")
        
        val binding = binding!!
        
        with(binding) {
            // A null item, or one whose hasDetails is false, gets the warning sheet instead of a
            // request.
            adapter.onItemClick = { item ->
                
                // Only applications that have details can be opened
                val details = item?.takeIf { it.hasDetails }
                
                if (details == null) {
                    showNoDetailsSheet()
                } else {
                    // Launched in the view's lifecycle scope, so a pending detail load is
                    // cancelled with the view.
                    viewLifecycleOwner.lifecycleScope.launch {
                        showProgress(true)
                        // The progress shown above is hidden here on success, or by
                        // handleDetailsError on failure.
                        viewModel.getApplicationDetails(details)
                            .onSuccess { showProgress(false); openDetails(it) }
                            .onFailure { handleDetailsError(it) }
                    }
                }
            }
            recyclerView.adapter = adapter
            applicationBtNew.setOnClickListener { onNewApplicationClicked() }
            applicationSrl.setOnRefreshListener {
                loadApplications()
            }
        }
    }

    override fun bindViewModel() {
        // The state is collected inside repeatOnStarted, from a coroutine tied to the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { 
            repeatOnStarted(this@MyApplicationsFragment) { 
                
                launch {
                    viewModel.applicationsState
                        .onEach { state ->
                            when (state) {
                                is UiState.Idle -> {
                                    // Idle turns the refresh spinner on, setting it only when it
                                    // is not already spinning.
                                    binding!!.applicationSrl.let {
                                        if (!it.isRefreshing) {
                                            it.isRefreshing = true
                                        }
                                    }
                                }
                                
                                is UiState.Error -> {
                                    // The error text appears only when textResId is non-null;
                                    // otherwise the only visible change is the spinner stopping.
                                    binding!!.applicationSrl.isRefreshing = false
                                    state.error.textResId?.let {
                                        with(binding!!) {
                                            applicationTvError.text = getString(it)
                                            applicationTvError.visibility = View.VISIBLE
                                        }
                                    }
                                }
                                
                                is UiState.Success<*> -> {
                                    
                                    // The Success payload is read as the list of applications.
                                    val claims = state.data as List<app.claim.model.ApplicationModel>
                                    
                                    with(binding!!) {
                                        applicationSrl.let {
                                            if (it.isRefreshing) {
                                                it.isRefreshing = false
                                            }
                                        }
                                        
                                        // The adapter always takes the new list, so an empty result
                                        // clears it; the empty-list view is toggled below.
                                        adapter.submitList(claims)
                                        
                                        // For example, 0 claims shows the empty-list view, and 3
                                        // claims hides it.
                                        applicationClEmptyList.visibility =
                                                if (claims.isNotEmpty()) View.GONE else View.VISIBLE
                                    }
                                }
                                
                                else -> {
                                }
                            }
                            
                        }
                        .catch {
                            // catch handles exceptions from the state flow and from the onEach
                            // block above. After it runs, this collection ends and no further
                            // states are shown during this run.
                            viewModel.logError("complaintsFlow error")
                            with(binding!!) {
                                applicationTvError.text =
                                        getString(R.string.applications_fragment_error)
                                applicationTvError.visibility = View.VISIBLE
                            }
                        }
                        .collect()
                }
             
            }
        }
        
        // Runs after the collecting coroutine is launched, so the first load starts as soon as the
        // view model is bound.
        loadApplications()
    }
    
    fun loadApplications() {
        
        with(binding!!) {
            // Hides any error left over from a previous attempt before reloading.
            applicationTvError.visibility = View.GONE
        }
        
        with(viewModel) {
            // Runs in viewModelScope, so the request keeps going even if the view is destroyed
            // first.
            viewModelScope.launch {
                getComplaintsCoroutine()
            }
        }
    }
    
    /** Opens the application's details screen (ReportLogActivity) with the loaded [details]. */
    fun openDetails(details: ReportLogModel) =
        ActivityIntentSource.ActivityStarter.start(ReportLogActivityArgs(details), requireContext())

    /** Reloads the list when the new-application sheet closes (set as its close callback). */
    class LoadApplicationsAction(private val fragment: MyApplicationsFragment) : () -> Unit {
        // Calls loadApplications, which reads binding!!, so this throws if it is invoked after the
        // view is destroyed.
        override fun invoke() = fragment.loadApplications()
    }

    /** The new-application button: the categories sheet (ClickHandler case 5), which reloads the list when it closes. */
    private fun onNewApplicationClicked() = app.ui.base.ClickHandler(5, this).onClick(binding?.applicationBtNew)
    
    /**
     * Hides the progress first. A ClaimDetailsNotFoundException leads to the same warning sheet as
     * an item without details, and any other error shows a FAIL sheet.
     */
    fun handleDetailsError(error: Throwable) {
        showProgress(false)
        if (error is ClaimDetailsNotFoundException) {
            showNoDetailsSheet()
        } else {
            CymeRenFragment.CymeRenFactory
                .newInstance(
                    title =
                    getString(R.string.application_details_error),
                    type = ProgressState.FAIL,
                )
                .show(parentFragmentManager, "BottomCymeRen")
        }
    }
    
    /**
     * Uses the same "BottomCymeRen" tag as the failure sheet in handleDetailsError.
     */
    fun showNoDetailsSheet() {
        CymeRenFragment.CymeRenFactory
            .newInstance(
                title =
                getString(R.string.fragment_my_applications_no_details_title),
                message =
                getString(R.string.fragment_my_applications_no_details_desc),
                type = ProgressState.WARNING,
            )
            .show(parentFragmentManager, "BottomCymeRen")
    }
    
    /**
     * Shows or hides the progress indicator that surrounds a details load.
     */
    fun showProgress(isVisible: Boolean) =
            with(binding!!) { applicationProgress.isVisible = isVisible }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view after the super call. Any later binding!! access, for example from a
        // late callback, throws.
        binding = null
    }
}
