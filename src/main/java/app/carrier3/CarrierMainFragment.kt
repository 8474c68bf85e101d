/*
 * Builds the carrier list screen: it inflates and binds the layout by hand, shows a loading view
 * until the view model's carriers arrive, then shows them in a RecyclerView. Row taps open carrier
 * details in CarrierActivity, and the footer's add action opens a chooser dialog. Because binding
 * and adapter are lateinit, bindContentView2 must run before initObservers, and initObservers must
 * run before the carriers observer fires.
 */
package app.carrier3

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.StatusBinding
import app.carrier2.AddCarrierChooserDialogFragment
import carrier.CarrierActions
import carrier.CarrierAdapter
import app.claim.model.Carrier
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity
import pl.fenteto.innompa.module.core.ui.carrier.main.CarrierMainViewModel
import androidx.viewbinding.ViewBindings

class CarrierMainFragment : CarrierMainFragmentBase(), CarrierActions {

    private val viewModel by viewModels<CarrierMainViewModel>()

    private lateinit var binding: StatusBinding
    private lateinit var adapter: CarrierAdapter
    /**
     * Holds the last chooser opened by onAddClick so that onDismiss can reach it later. It stays
     * null until the first add.
     */
    private var chooserFragment: AddCarrierChooserDialogFragment? = null
    // CarrierActivity (Java) reads it as a field and runs it from onNewIntent.
    @JvmField
    var onDismiss: () -> Unit = {}

    override fun bindContentView2(): View {
        val parent = layoutInflater.inflate(R.layout.fragment_carrier_main, null, false)
        // missingId always holds the ID being looked up, so the exception names the first view not
        // found. For example, if the recycler is found but the subtitle is not, the message names
        // carrier_tv_subtitle.
        var missingId = R.id.carrier_rv_items
        val recycler: RecyclerView? = ViewBindings.findChildViewById(parent, R.id.carrier_rv_items)
        if (recycler != null) {
            missingId = R.id.carrier_tv_subtitle
            val subtitle: TextView? = ViewBindings.findChildViewById(parent, R.id.carrier_tv_subtitle)
            if (subtitle != null) {
                missingId = R.id.loading_view
                val loadingView: View? = ViewBindings.findChildViewById(parent, R.id.loading_view)
                if (loadingView != null) {
                    val loading = StatusBinding.bind(loadingView)
                    binding = StatusBinding(parent as LinearLayout, recycler, subtitle, loading, 4)
                    return binding.asLinearLayout()
                }
            }
        }
        val resourceName = parent.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initObservers() {
        (binding.primaryView as RecyclerView).visibility = View.GONE
        (binding.tertiaryView as StatusBinding).asConstraintLayout().visibility = View.VISIBLE

        adapter = CarrierAdapter().apply {
            listener = this@CarrierMainFragment
            // The footer, which carries the add action, is shown only when the settings allow
            // adding carriers.
            showFooter = viewModel.settings.canAddCarrier
        }
        (binding.primaryView as RecyclerView).let { recycler ->
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(context)
        }
        // The lambda does nothing until a chooser has been opened; after that it forwards to that
        // chooser's onSubmit.
        onDismiss = {
            chooserFragment?.onSubmit?.invoke()
        }
    }

    override fun initViews() {
        // Each emission swaps the loading view for the list. The loading view is made INVISIBLE
        // rather than GONE, so it keeps its layout space.
        viewModel.carriers.observe(viewLifecycleOwner) {
            (binding.primaryView as RecyclerView).visibility = View.VISIBLE
            (binding.tertiaryView as StatusBinding).asConstraintLayout().visibility = View.INVISIBLE
            adapter.submitList(it)
        }

        viewModel.loadClientCarriers()
    }

    override fun onCarrierSelected(carrier: Carrier) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null client ID falls back to 0. find then returns the first loaded carrier
                // whose clientIdId matches, or null, and that value is passed as carrierClient.
                val clientId = viewModel.clientRepository.clientSession.getClientIdId().first() ?: 0
                val clientCarrier = viewModel.carriers.value.orEmpty().find { it.clientIdId == clientId }
                (activity as? CarrierActivity)?.openCarrierDetails(
                    carrier = carrier,
                    carrierClient = clientCarrier
                )
            } catch (e: Exception) {
                // Any failure, including the activity lookup, is logged under this class's name
                // and is not rethrown.
                viewModel.logRepository.error(e.message.toString(), this@CarrierMainFragment::class.simpleName)
            }
        }
    }

    override fun onAddClick() {
        if (viewModel.settings.canAddCarrier) {
            chooserFragment = AddCarrierChooserDialogFragment().apply {
                show(childFragmentManager, "AddCarrierChooserFragment")
                onSubmit = {
                    this.onSubmit()
                }
                // Cancelling the chooser reloads the carriers, so the list is refreshed even when
                // nothing was added.
                onCancel = {
                    this@CarrierMainFragment.viewModel.loadClientCarriers()
                }
            }
        } else {
            // When adding is not allowed, a short toast is shown instead of the chooser.
            Toast.makeText(
                requireActivity(),
                getString(R.string.functionality_available_soon),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
