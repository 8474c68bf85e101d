/*
 * Shows a bottom sheet where the user picks a zone city, either in one step or, for two-city
 * zones, in two chained steps. onCreate reads the arguments built by Factory.newInstance into the
 * view model's conf and pushes that conf into cityState. onViewCreated collects cityState through
 * doRequest and switches between the loading view, the empty view and the list according to the
 * UiState. Picks from the adapter come back through onZoneSelectionChanged, which either reports
 * them to listener and dismisses, or on step 1 of a two-city zone opens a step-2 copy of this
 * fragment carrying the merged selection.
 */
package app.zenmezo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.documents.ui.ClickDispatcher
import app.events.ErrorUtils
import pl.fenteto.module.network.repository.logError
import app.lifecycle.repeatOnFragmentLifecycle
import app.model2.UiState
import app.support.getParcelableCompat
import app.transactions.ZoneType
import app.transactions2.Zone
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZoneCitiesViewModel
import ui.binding2.MultiLayoutBinding
import app.zenmezo.ComponentFragmentB as BaseBottomSheetFragment

class ZoneCitiesFragment : BaseBottomSheetFragment(), ZoneSelectionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access below must run
     * while the view exists.
     */
    private var binding: MultiLayoutBinding? = null

    private val viewModel: ZoneCitiesViewModel by viewModels()

    private var adapter: ZoneCityAdapter? = null

    private var title: String? = null

    @JvmField
    var listener: ZoneSelectionListener? = null

    /**
     * Index 0 is the first city and index 1 the second; step 1 replaces this list with the merged
     * selection.
     */
    private var selectedCities: List<Zone>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments conf stays unset, so conf?.step and conf?.mode read null later and no
        // selection branch matches.
        val args = arguments
        if (args != null) {
            title = args.getString(ARG_TITLE)
            val tmp =
                args.getParcelableArray(ARG_SELECTED_CITY)
            // A missing array leaves selectedCities null.
            selectedCities = tmp?.toList() as? List<Zone>

            val model = viewModel
            val mode = args.getParcelableCompat(ARG_MODE, ZoneType::class.java) ?: ZoneType.ZONE_AREA_ONE_CITY
            // getInt yields 0 when the key is absent, and 0 matches neither step branch in
            // onZoneSelectionChanged.
            val step = args.getInt(ARG_STEP)
            val serviceType = args.getString(ARG_SERVICE_TYPE)
            val cities = selectedCities
            // On the second step of a two-city zone the values of the first city's additional elements are passed on
            val firstCityValues = if (mode == ZoneType.ZONE_AREA_TWO_CITY && step == 2 && cities != null) {
                // Only the value of each additional element is kept; the result is null when there
                // is no first city or it has no additional elements.
                cities.getOrNull(0)?.additionalElem?.map {
                    it.value
                }
            } else null
            model.conf = ZoneCitiesViewModel.ZoneCitiesConf(
                mode,
                step,
                serviceType,
                firstCityValues?.let { ArrayList(it) }
            )
            // Writing conf into cityState starts the request that onViewCreated collects.
            model.cityState.value = model.conf
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With skipCollapsed false, dragging the sheet down can stop at the collapsed height
        // instead of going straight to hidden.
        dialog.behavior.skipCollapsed = false
        app.util.DateTimeUtils.prepareDialog(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container here.
        val view = inflater.inflate(R.layout.fragment_zone_cities, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.zone_route_cities_choose
        // Each lookup sets id before it runs, so on failure id names the first view that was not
        // found.
        val chooseView = ViewBindings.findChildViewById<TextView>(view, R.id.zone_route_cities_choose)
        if (chooseView != null) {
            id = R.id.zone_route_cities_empty_view
            val emptyView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.zone_route_cities_empty_view)
            if (emptyView != null) {
                id = R.id.zone_route_cities_ib_close
                val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.zone_route_cities_ib_close)
                if (closeButton != null) {
                    id = R.id.zone_route_cities_loading_view
                    val loadingView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.zone_route_cities_loading_view)
                    if (loadingView != null) {
                        id = R.id.zone_route_cities_rv
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.zone_route_cities_rv)
                        if (recyclerView != null) {
                            id = R.id.zone_route_cities_title
                            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.zone_route_cities_title)
                            if (titleView != null) {
                                // Later code reaches these views only through the binding's
                                // generic fields, casting each one back to its widget type.
                                val newBinding = MultiLayoutBinding(
                                    view as ConstraintLayout, chooseView, emptyView,
                                    closeButton, loadingView, recyclerView, titleView, 14
                                )
                                binding = newBinding
                                return newBinding.root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter reports taps back to this fragment's onZoneSelectionChanged.
        adapter = ZoneCityAdapter().apply {

            this.listener = this@ZoneCitiesFragment
            // Step 1 marks the first city's code and any other step marks the second; for example,
            // reopening step 2 with [A, B] marks B.
            this.selectedCityCode = if (viewModel.conf?.step == 1) selectedCities?.getOrNull(0)?.code else selectedCities?.getOrNull(1)?.code

        }

        (binding!!.labelView as TextView).text = title
        (binding!!.inputField as RecyclerView).adapter = adapter
        (binding!!.tertiaryView as ImageButton).setOnClickListener(ClickDispatcher(11, this))
        (binding!!.titleView as TextView).text = if (viewModel.conf?.step == 2) getString(R.string.sale_zone_second_city_choose) else {
            getString(R.string.sale_zone_cities_choose)
        }

        // The launch is tied to the view lifecycle, so the collection ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            this@ZoneCitiesFragment.repeatOnFragmentLifecycle {

                val model = viewModel
                model.cityState
                    .flatMapLatest {
                        model.doRequest(it)
                    }
                    .stateIn(CoroutineScope(currentCoroutineContext()), SharingStarted.Eagerly, UiState.Idle)
                    .onEach { response ->

                        when (response) {

                            is UiState.Loading -> {
                                (binding!!.secondaryView as LinearLayout).visibility = View.VISIBLE
                                (binding!!.primaryView as LinearLayout).visibility = View.GONE
                            }

                            is UiState.Success -> {
                                // A Success without data changes no view.
                                response.data?.let {
                                    showCities(it)
                                }
                            }

                            is UiState.Error -> {
                                // An error is shown the same way as an empty result.
                                showCities(emptyList())
                            }

                            else -> {}
                        }
                    }
                    .catch {
                        // catch also sees exceptions thrown in onEach, because onEach is upstream
                        // of it; after logging, the flow completes and collect returns.
                        viewModel.log.logError(ErrorUtils.format("", this@ZoneCitiesFragment.javaClass.simpleName, "observeZones"), it)
                    }
                    .collect()
            }
        }

    }

    private fun showCities(cities: List<Zone>) {
        (binding!!.secondaryView as LinearLayout).visibility = View.GONE
        // Every result hides the loading view; an empty list shows the empty view, and a non-empty
        // one hides it and goes to the adapter.
        if (cities.isEmpty()) {
            (binding!!.primaryView as LinearLayout).visibility = View.VISIBLE
        } else {
            (binding!!.primaryView as LinearLayout).visibility = View.GONE
            adapter?.submitList(cities)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop it holding
        // destroyed views.
        binding = null
    }

    override fun onZoneSelectionChanged(cities: List<Zone>?, isPushed: Boolean?) {
        // Each picked zone is mapped through withServiceType with the service type from conf.
        val result = cities?.map { it.withServiceType(viewModel.conf?.serviceType) }
        // A pushed selection is forwarded as final and the sheet is dismissed, whatever the mode.
        if (isPushed == true) {
            listener?.onZoneSelectionChanged(result, true)
            dismiss()
        }
        else {
            when (viewModel.conf?.mode) {
                ZoneType.ZONE_AREA_ONE_CITY -> {
                    // A one-city pick is forwarded without the pushed flag and ends the dialog.
                    listener?.onZoneSelectionChanged(result)
                    dismiss()
                }

                ZoneType.ZONE_AREA_TWO_CITY -> {
                    when (viewModel.conf?.step) {
                        1 -> {
                            // If a second city is already stored, the new first city is paired
                            // with it; for example, [A, B] plus a pick of C gives [C, B], while an
                            // empty pick gives null.
                            val secondCity: Zone? = selectedCities?.getOrNull(1)
                            val merged = if (secondCity != null) {
                                result?.firstOrNull()?.let { listOf(it, secondCity) }
                            } else result
                            selectedCities = merged
                            val fragment: ZoneCitiesFragment =
                                Factory.newInstance(
                                    getString(R.string.sale_zone_two_second_city_title),
                                    ZoneType.ZONE_AREA_TWO_CITY,
                                    2,
                                    merged,
                                    viewModel.conf?.serviceType
                                )
                            // The step-2 fragment reports to a ZoneCitiesSelectionHandler holding
                            // both fragments and the merged list; this fragment stays open.
                            fragment.listener = ZoneCitiesSelectionHandler(fragment, this, merged)
                            // The step-2 sheet is shown on the same parent manager, tagged with
                            // this class's simple name.
                            fragment.show(parentFragmentManager, this::class.java.simpleName)
                        }
                        2 -> {
                            // Step 2 forwards the pick as pushed and closes; any other step value
                            // does nothing.
                            listener?.onZoneSelectionChanged(result, true)
                            dismiss()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    object Factory {
        @JvmStatic
        fun newInstance(title: String?, mode: ZoneType, step: Int, selectedCity: List<Zone>?, serviceType: String?): ZoneCitiesFragment {
            val fragment = ZoneCitiesFragment()
            val args: Bundle =
                bundleOf(
                    ARG_TITLE to title,
                    ARG_MODE to mode,
                    ARG_STEP to step,
                    ARG_SERVICE_TYPE to serviceType,
                )
            // A null list stores a null array, which onCreate turns back into a null
            // selectedCities.
            args.putParcelableArray(ARG_SELECTED_CITY, selectedCity?.toTypedArray())
            fragment.arguments = args
            return fragment
        }
    }

    companion object {
        /**
         * These keys are shared by Factory.newInstance when writing arguments and by onCreate when
         * reading them.
         */
        const val ARG_TITLE = "arg_title"
        const val ARG_MODE = "arg_mode"
        const val ARG_STEP = "arg_step"
        const val ARG_SERVICE_TYPE = "arg_service_type"
        const val ARG_SELECTED_CITY = "arg_selected_city"
    }
}
