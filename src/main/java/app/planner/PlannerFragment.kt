/*
 * A planner screen that binds its toolbar views by hand, wires clicks and LiveData observers to
 * the activity-scoped PlannerViewModel, and mirrors view-model state onto those views: selected
 * places, time mode, route results and the discount badge. onCreate reads up to four place
 * arguments. onCreateView binds the views or throws. onViewCreated attaches the bottom sheet and
 * the observers. The first onResume either starts a route search from the arguments or requests
 * the current location. binding is set in onCreateView and cleared in onDestroyView, so every
 * binding!! here assumes the view is alive.
 */
package app.planner

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.discount.DiscountBadgeController
import base.BaseActivity
import androidx.core.content.ContextCompat
import planner.CurrentLocationSearchHandler
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel
import ui.binding2.ToolbarScrollBinding
import app.filter.FilterBottomFragment as PlannerPreferencesDialogFragment
import app.planner.PlannerDatePickerFragment
import planner.ui.SearchFragment as PlannerPlacesFragment

class PlannerFragment : HiltBaseFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    private val tag = PlannerFragment::class.java.simpleName
    /**
     * Scoped to the host activity, so the instance outlives this fragment's view and is shared
     * with any fragment of the same activity that obtains it the same way.
     */
    val viewModel: PlannerViewModel by activityViewModels()

    /**
     * True until the first onResume of this instance, so the search or location request below runs
     * once even if the fragment resumes again.
     */
    private var resumePending = true

    /**
     * Filled from the arguments in onCreate; each stays null when its argument is absent.
     */
    private var startCoordinates: String? = null
    private var startName: String? = null
    private var endCoordinates: String? = null
    private var endName: String? = null

    /**
     * Non-null only from a successful bind in onCreateView until onDestroyView.
     */
    @JvmField var binding: ToolbarScrollBinding? = null

    /** The tag the Java handlers log under. */
    @JvmField
    val logTag: String = tag

    /** The view model, as the Java handlers read it. */
    fun getPlannerViewModel(): PlannerViewModel = viewModel

    /**
     * Home and favorite return true to consume the event; any other id returns false so other
     * handlers can take it. The cast throws if the host activity is not a BaseActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                (activity as BaseActivity).onBackPressed()
            }
            R.id.action_favorite -> {
                Toast.makeText(requireContext(), getString(R.string.todo), Toast.LENGTH_SHORT).show()
            }
            else -> return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        if (resumePending) {
            resumePending = false
            // A search needs at least one complete end, meaning both coordinates and name. For
            // example, start coordinates with a null start name and no end values falls to the
            // else branch. All four values, nulls included, go to the view model.
            if ((startCoordinates != null && startName != null) || (endCoordinates != null && endName != null)) {
                viewModel.startRouteSearch(startCoordinates, startName, endCoordinates, endName)
                    .let { searchRequest ->
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.updateBottomSheetState(searchRequest)
                        }, 200)
                    }
            } else {
                val model = viewModel
                // The handler is given the view model itself; route results are cleared 200 ms
                // after the request is made.
                model.locationManager.requestLocation(CurrentLocationSearchHandler(model))
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.clearRouteResults()
                }, 200)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The sheet is the view of the child fragment in planner_fr_bottom; if that fragment or
        // its view is missing, the cast on the next line throws.
        val bottomSheet = childFragmentManager.findFragmentById(R.id.planner_fr_bottom)?.view

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as View)
        // Every state change of the sheet is forwarded to the same updateBottomSheetState that
        // onResume uses.
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    viewModel.updateBottomSheetState(newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }
        )
        // BottomSheetBehavior's peekHeight is in pixels, so this is 200 px whatever the screen
        // density; the sheet starts expanded.
        bottomSheetBehavior.peekHeight = 200
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding!!.iconBadge.setOnClickListener { onIconBadgeClicked() }
        (binding!!.extraView as ImageView).setOnClickListener(PlannerClickListener(1, this))
        binding!!.footerLayout.setOnClickListener { onFooterLayoutClicked() }
        // The time text picks the trip's time.
        binding!!.thirdText.setOnClickListener(PlannerClickListener(2, this))

        // The current value is applied at once, with null read as false, and then each later
        // change; a null update also shows the outlined icon.
        DiscountBadgeController.hasUnseenDiscounts.also {
            updateAvatar(it.value ?: false)
            it.observe(viewLifecycleOwner) { hasUpdate ->
                updateAvatar(hasUpdate == true)
            }
        }

        binding!!.titleView.setOnClickListener { onTitleClicked() }
        binding!!.subtitleView.setOnClickListener { onSubtitleClicked() }
        binding!!.iconStart.setOnClickListener { onIconStartClicked() }

        // A null value empties the content area. Otherwise a new RouteResultView is built on each
        // emission, filled, and swapped in as the only child; rootView!! throws if it is still
        // null after update.
        viewModel.routeResults.observe(viewLifecycleOwner) { resultsParam ->
            val results = resultsParam
            if (results == null) {
                binding!!.contentLayout.removeAllViews()
            } else {
                binding!!.contentLayout.showNestedScroll()
                val routeResultView = RouteResultView(resources, this)
                routeResultView.update(results)
                binding!!.contentLayout.removeAllViews()
                binding!!.contentLayout.addView(routeResultView.rootView!!)
            }
        }

        viewModel.locationSelected.observe(viewLifecycleOwner) { onLocationSelected(it) }

        viewModel.timeSelected.observe(viewLifecycleOwner) { onTimeSelected(it) }

        // These two are tied to the fragment itself, so they are registered only once
        if (!viewModel.stops.hasObservers()) {
            // observe(this) ties these to the fragment's lifecycle rather than the view's. Because
            // the view model is activity-scoped, an observer attached anywhere else also makes
            // this check skip registration.
            viewModel.stops.observe(this, StopsObserver<Any>(this))
        }

        if (!viewModel.resetRequested.hasObservers()) {
            viewModel.resetRequested.observe(this, PlannerResetObserver<Any>(this))
        }

        if (!viewModel.switchState.hasObservers()) {
            viewModel.switchState.observe(this) { state ->
                if (state != null) {
                    // The places cross over: state.end is passed as the start argument and
                    // state.start as the end argument.
                    onSwitchStateClicked(state.switch, state.end, state.start)
                }
            }
        }
    }

    /**
     * Does nothing while the fragment has no context, for example when it is detached.
     */
    fun updateAvatar(isPersonWithZenneBex: Boolean) {
        val resId =
            if (isPersonWithZenneBex) R.drawable.ic_person_with_travel_profile
            else R.drawable.ic_person_outlined

        context?.let {
            binding!!.iconEnd.setImageDrawable(
                ContextCompat.getDrawable(it, resId)
            )
        }
    }

    /**
     * Clears results in both the view model and the view, restores the plain filter icon and sets
     * departure to now. It then sets the start place and the end place; only the end call's third
     * flag depends on the mode, as the negation of isOneTimeMode.
     */
    private fun onSwitchStateClicked(isOneTimeMode: Boolean, start: String?, end: String?) {
        viewModel.clearRouteResults()
        binding!!.contentLayout.removeAllViews()
        binding!!.iconBadge.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)
        )
        viewModel.setDepartureTimeImmediately()

        binding!!.iconStart.isVisible = false

        viewModel.setPlace(true, start, false, false)
        viewModel.setPlace(false, end, !isOneTimeMode, false)
    }

    /**
     * Title and subtitle open the same places screen, with true for the title and false for the
     * subtitle.
     */
    private fun onTitleClicked() {
        val departureFragment = PlannerPlacesFragment.instantiate(true)
        pushFragment(departureFragment, NESTED_SCROLL_FRAGMENT)
    }

    private fun onSubtitleClicked() {
        val destinationFragment = PlannerPlacesFragment.instantiate(false)
        pushFragment(destinationFragment, NESTED_SCROLL_FRAGMENT)
    }

    /**
     * When the time is set to start, this opens the date picker; otherwise a tap resets departure
     * to now.
     */
    private fun onIconStartClicked() {
        if (viewModel.isTimeSetToStart()) {
            val departureFragment = PlannerDatePickerFragment.instantiate(true)
            pushFragment(departureFragment, NESTED_SCROLL_FRAGMENT)
        } else {
            viewModel.setDepartureTimeImmediately()
        }
    }

    /**
     * Only the chosen field is recoloured; nothing in this class restores the original colour.
     */
    private fun onLocationSelected(isStartSelected: Boolean) {
        if (isStartSelected) {
            binding!!.titleView.setTextColor(SystemServices.getColor(R.color.plannerTitlePlaceSelected))
        } else {
            binding!!.subtitleView.setTextColor(SystemServices.getColor(R.color.plannerTitlePlaceSelected))
        }
    }

    /**
     * True shows the depart-after icon and the badge variant of the filter icon; false hides
     * iconStart and puts back the plain filter icon.
     */
    private fun onTimeSelected(isLeaveAfter: Boolean) {
        if (isLeaveAfter) {
            binding!!.iconStart.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_depart_after)
            )
            binding!!.iconStart.isVisible = true
            binding!!.iconBadge.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_badge)
            )
        } else {
            binding!!.iconStart.isVisible = false
            binding!!.iconBadge.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)
            )
        }
    }

    /**
     * The dialog is shown before its listeners are attached. Each setter that returns false only
     * logs a warning, and the remaining setters still run. The date listener passes the raw date
     * and the time listener passes the formatted string, both to updateTimeSelected.
     */
    private fun onExtraViewClicked() {
        val datePickerDialog = PlannerDatePickerFragment.newInstance().also {
            it.show(childFragmentManager, PlannerDatePickerFragment.TAG)
        }

        if (!datePickerDialog.setOnChangeListener { date, dateFormatted ->
                viewModel.updateTimeSelected(date)
            }) {
            Logger.getInstance().w("PlannerFragment", "datePicker is not created")
        }

        if (!datePickerDialog.setOnTimeChangeListener { timeFormatted ->
                viewModel.updateTimeSelected(timeFormatted)
            }) {
            Logger.getInstance().w(tag, "datePicker is not created")
        }

        if (!datePickerDialog.setOnRepeatChangeListener { repeat ->
                viewModel.updateRepeatMode(repeat)
            }) {
            Logger.getInstance().w(tag, "datePicker is not created")
        }

        if (!datePickerDialog.setOnArrivalChangeListener { arrivalSelected ->
                viewModel.updateArrivalMode(arrivalSelected)
            }) {
            Logger.getInstance().w(tag, "datePicker is not created")
        }
    }

    private fun onFooterLayoutClicked() {
        viewModel.redirectToPurchase()
    }

    /**
     * The same tag string is used each time, so the dialog can be found again by that tag in the
     * child manager.
     */
    private fun onIconBadgeClicked() {
        val dialog = PlannerPreferencesDialogFragment()
        dialog.show(childFragmentManager, "PlannerPreferencesDialogFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the container argument is unused and the layout root's
        // params are not resolved against it.
        val view = layoutInflater.inflate(R.layout.fragment_planner, null, false)

        // Binds every required child view; missingId names the first one not found
        var missingId = R.id.planner_abl
        // Each lookup records its id in missingId before running, and return@run leaves the block
        // on the first null. The code after the block therefore knows which id failed. Clock,
        // from, more, to and toolbar_title are only checked for presence and are not kept. The
        // ConstraintLayout cast throws if the root is another type.
        run {
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@run
            val root = view as ConstraintLayout
            missingId = R.id.planner_cl_actions
            val actionsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.planner_cl_time
            val timeLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.planner_crl
            val coordinatorLayout = ViewBindings.findChildViewById<CoordinatorLayout>(view, missingId) ?: return@run
            missingId = R.id.planner_ib_filter
            val filterButton = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.planner_ib_person
            val personButton = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.planner_iv_add_route
            val addRouteIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.planner_iv_clock
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.planner_iv_from
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.planner_iv_more
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.planner_iv_swap_routes
            val swapRoutesIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.planner_iv_to
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.planner_toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@run
            missingId = R.id.planner_tv_search_from
            val searchFromText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.planner_tv_search_to
            val searchToText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.planner_tv_time
            val timeText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.toolbar_title
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run

            binding = ToolbarScrollBinding(
                root, appBar, actionsLayout, timeLayout, coordinatorLayout, filterButton, personButton,
                addRouteIcon, swapRoutesIcon, toolbar, searchFromText, searchToText, timeText
            )

            // Runs only after binding is assigned. The next line then casts the host to
            // AppCompatActivity and installs binding.pager as its action bar.
            initViews()

            (activity as AppCompatActivity).setSupportActionBar(binding!!.pager)

            return binding!!.root
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any binding!! after this point throws until the next
        // onCreateView.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle all four stay null, which leads onResume to the
        // current-location branch.
        arguments?.run {
            startCoordinates = getString("START_PLACE_COORDINATES_ARG")
            startName = getString("START_PLACE_NAME_ARG")
            endCoordinates = getString("END_PLACE_COORDINATES_ARG")
            endName = getString("END_PLACE_NAME_ARG")
        }

        // Records a screen view each time a fragment instance is created.
        viewModel.trackScreen("PlannerFragment screen")
    }
}
