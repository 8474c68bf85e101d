/*
 * Builds the trip screen: a switch (mainView), two tabs (secondaryView) and a pager of trip pages
 * (tertiaryView). onCreateView binds the views by hand, and onViewCreated reads the arguments,
 * builds the adapter and tabs, and locks one tab according to the trip mode. setupViews observes
 * discountResult and starts the discount fetch. The status that arrives sets the switch and
 * publishes a discount filter through filterHolder, so filterHolder must be assigned before a
 * status is delivered.
 */
package app.trip.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import ui.binding2.FragmentTripMainBinding
import com.google.android.material.tabs.TabLayout
import app.logarchive.CountDownManager
import app.filter2.DataFilters as FilterResult
import app.filter2.FilterState
import kotlinx.coroutines.launch
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.myaccount.CheckedChangeHandler
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.MainTripViewModel
import app.support.observeEvent
import app.transactions2.OfflineVehiclepositionData
import app.transactions2.TripData
import app.ui.base.CustomTabView
import androidx.viewbinding.ViewBindings

class TripMainFragment : TripFragmentBase() {
    private val viewModel: MainTripViewModel by viewModels()
    /**
     * Set in onCreateView, and read by every later method, so none of them may run before the view
     * exists.
     */
    lateinit var binding: FragmentTripMainBinding
    /**
     * Stays null until onViewCreated builds the adapter.
     */
    private var pagerAdapter: TimeTablePagerAdapter? = null

    /** The pager's adapter (the trip pages), once the view is built. */
    val adapter: TimeTablePagerAdapter?
        get() = pagerAdapter
    /**
     * Never assigned here, so it must be set from outside before publishDiscountFilter runs, or
     * the lateinit access throws.
     */
    lateinit var filterHolder: FilterState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent, so the root comes back detached and the fragment framework
        // attaches it.
        val view = layoutInflater.inflate(R.layout.fragment_trip_main, null, false)
        // Tracks the view that is looked up, so a missing one can be reported by name.
        var missingId = R.id.reduced_filter
        // Each lookup runs only if the previous one succeeded, so the first null view falls
        // through to the throw, with missingId naming that view.
        val reducedFilter = ViewBindings.findChildViewById(view, R.id.reduced_filter) as SwitchCompat?
        if (reducedFilter != null) {
            missingId = R.id.single_trip_reduced_section
            val reducedSection =
                ViewBindings.findChildViewById(view, R.id.single_trip_reduced_section) as ConstraintLayout?
            if (reducedSection != null) {
                missingId = R.id.single_trip_tl
                val tabs = ViewBindings.findChildViewById(view, R.id.single_trip_tl) as TabLayout?
                if (tabs != null) {
                    missingId = R.id.single_trip_vp2
                    val pager = ViewBindings.findChildViewById(view, R.id.single_trip_vp2) as ViewPager2?
                    if (pager != null) {
                        missingId = R.id.textView6
                        val title = ViewBindings.findChildViewById(view, R.id.textView6) as TextView?
                        if (title != null) {
                            // The cast requires the layout root to be a ConstraintLayout, or a
                            // ClassCastException is thrown.
                            binding = FragmentTripMainBinding(
                                view as ConstraintLayout,
                                reducedFilter,
                                reducedSection,
                                tabs,
                                pager,
                                title,
                                19,
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Converts the numeric id into its full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to 1 when the key is absent, but is null when there are no arguments at all,
        // and then no branch of the mode switch below matches.
        val tripMode = arguments?.getInt("trip_mode_key", 1)
        val selectedLineName = arguments?.getParcelable<TripData>("trip_line_code_key")
        val selectedTransportMode = arguments?.getString("trip_code_key")
        val offlineVehiclePositionData =
            arguments?.getParcelable<OfflineVehiclepositionData>("offline_valid_data_key")
        // Missing arguments or a missing key both give false.
        val isExtended = arguments?.getBoolean("cico_other_tickets_mode") ?: false

        binding.run {

            mainView.setOnCheckedChangeListener(CheckedChangeHandler(2, this@TripMainFragment))

            // Kept in pagerAdapter so the adapter property can expose it, and set on the pager in
            // the same step.
            pagerAdapter = TimeTablePagerAdapter(
                tripMode,
                selectedLineName,
                selectedTransportMode,
                offlineVehiclePositionData,
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                isExtended
            ).also { tertiaryView.adapter = it }


            // The tab order matters: the auto tab is index 0 and the other tab is index 1, which
            // is what every getTabAt call below relies on.
            secondaryView.addTab(
                secondaryView.newTab()
                    .also {
                        val tab = CustomTabView(requireContext())
                        tab.setTitleText(R.string.cico_single_trip_auto)
                        it.customView = tab
                    },
            )
            secondaryView.addTab(
                secondaryView.newTab()
                    .also {
                        val tab = CustomTabView(requireContext())
                        tab.setTitleText(R.string.cico_single_trip_other)
                        it.customView = tab
                    },
            )

            with(secondaryView) {
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Assumes every tab carries a CustomTabView, as both tabs added above do;
                        // a null tab makes the cast throw.
                        val customTabView = (tab?.customView as CustomTabView)
                        configureTab(customTabView, R.color.color_neutral_100, R.color.black)
                        customTabView.setBackground(
                            if (tab.position == 0) {
                                R.drawable.shape_tab_unselected_left
                            } else {
                                R.drawable.shape_tab_unselected_right
                            },
                        )
                    }

                    // Unselected tabs keep whatever styling they last had.
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }

            tertiaryView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // On page 1 this passes true, which turns swiping off; on page 0 it passes
                    // false, which turns swiping back on.
                    setPagingEnabled(position == 1)
                }
            })

            // Modes 2 and 3 lock the second tab, mode 1 selects the first one.
            when (tripMode) {
                2, 3 -> {
                    // Modes 2 and 3 share the same locking of tab 0.
                    selectReducedTab()
                }

                1 -> {
                    with(secondaryView) {
                        // Tab 1 stops taking clicks, so the user stays on tab 0.
                        getTabAt(1)?.let {
                            it.view.isClickable = false
                        }
                        // The tab is styled before selectTab, and the selection listener
                        // registered above styles it again when the selection changes.
                        selectTab(
                            getTabAt(0)?.also {
                                val customTabView = (it.customView as CustomTabView)
                                configureTab(customTabView, R.color.color_neutral_100, R.color.black)
                                it.view.setBackgroundResource(R.drawable.shape_tab_unselected_left)
                            },
                            true,
                        )
                        tertiaryView.isUserInputEnabled = true
                    }
                }
            }
        }
        // Logs -1 when no line data was passed.
        viewModel.logScreen("MainTripFragment screen, Product id: ${selectedLineName?.productId ?: -1}")
    }

    override fun setupViews() {
        // Cancels the countdown stored under this key before the discount status is requested.
        CountDownManager.cancelByKey(viewModel.countDownRepository, "count_down_auto_start")

        // A 100 percent status checks the switch and publishes the filter values "100" and "0";
        // the two other statuses uncheck it and publish "-1".
        viewModel.discountResult.observeEvent(viewLifecycleOwner) {
            when (it.value.action) {
                MainTripViewModel.DiscountStatus.DISCOUNT_100_PERCENT -> {
                    binding.mainView.isChecked = true
                    publishDiscountFilter(true)
                }

                MainTripViewModel.DiscountStatus.DISCOUNT_EXIST,
                MainTripViewModel.DiscountStatus.DISCOUNT_EMPTY,
                -> {
                    binding.mainView.isChecked = false
                    publishDiscountFilter(false)
                }
            }
        }

        val model = viewModel
        // Without an account id, nothing is fetched and no status arrives, so the switch and the
        // filter stay as they are.
        val clientAccountId = model.userAccountRepository.fetchClientAccountId()
        if (clientAccountId != null) {
            // Runs in the view model's scope rather than the view's lifecycle, so the fetch is not
            // cancelled when the view is destroyed.
            model.viewModelScope.launch {
                discountFetchCoroutine(model, clientAccountId)
            }
        } else {
            model.logRepository.info("hasDiscounts, clientAccountId is null", null)
        }
    }

    /**
     * The flag is inverted: enabled true sets isUserInputEnabled to false, which blocks swiping.
     */
    fun setPagingEnabled(enabled: Boolean) {
        val viewPager = binding.tertiaryView
        viewPager.isUserInputEnabled = !enabled
    }

    fun publishDiscountFilter(is100Percents: Boolean) {
        // For example, true publishes ["100", "0"] and false publishes ["-1"].
        val discounts = if (is100Percents) listOf("100", "0") else listOf("-1")
        filterHolder.results.value = ConsumableValue(
            ActionMessage(FilterState.FilterEvent.ON_CHANGE, FilterResult(discounts)),
        )
    }

    /**
     * Selects and styles tab 1, makes tab 0 unclickable, shows tab 0's icon and turns swiping off.
     */
    fun selectReducedTab() {
        (binding.secondaryView).run {
            selectTab(
                getTabAt(1)?.also {
                    val customTabView = (it.customView as CustomTabView)
                    configureTab(customTabView, R.color.color_neutral_100, R.color.black)
                    it.view.setBackgroundResource(R.drawable.shape_tab_unselected_right)
                },
                true,
            )
            getTabAt(0)?.let {
                it.view.isClickable = false
            }
            // Uses the default white background and neutral_400 title color, and only makes the
            // icon visible.
            configureTab(getTabAt(0)?.customView as CustomTabView, isVisibleIcon = true)
            binding.tertiaryView.isUserInputEnabled = false
            // Removes the styling listener from onViewCreated as well, so later tab changes are no
            // longer restyled.
            clearOnTabSelectedListeners()
        }
    }

    fun setupUI() {
        setupViews()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every child fragment, including the pager's pages, which this
        // fragment manager hosts.
        childFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Defaults give a white background, a neutral_400 title and a hidden icon, and callers
     * override only what differs.
     */
    fun configureTab(
        tabView: CustomTabView,
        bg: Int = R.color.white,
        titleColor: Int = R.color.neutral_400,
        isVisibleIcon: Boolean = false
    ) {
        tabView.setBackground(bg)
        tabView.setTitleColor(titleColor)
        tabView.setIconVisibility(isVisibleIcon)
    }

    companion object {
        private val DEFAULT_TAB_INDEX = 0
    }
}
