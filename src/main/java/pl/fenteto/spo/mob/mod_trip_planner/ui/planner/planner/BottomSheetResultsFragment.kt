/*
 * A bottom sheet that shows connections from the activity-scoped PlannerViewModel in a
 * RecyclerView. It switches three binding views depending on whether the observed list is null,
 * empty or filled. While started, it listens for the system's per-minute time tick and pushes the
 * current minute into the adapter before refreshing it. Choosing a row stores the choice in the
 * view model and replaces the planner container with DetailsFragment. binding is assigned only in
 * bindContentView, so that must run before initObservers or initViews read it.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.MultiLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import connections.ui.ConnectionsAdapter
import connections.ContractRow
import app.tripplanner.details.DetailsFragment
import menu.MenuNavigator
import pl.fenteto.innompa.m2go.R
import app.ui.base.MainActivity2 as AppActivity
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel
import app.planner.HiltBottomSheetResultsFragment
import androidx.viewbinding.ViewBindings
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Implementing ContractRow lets the fragment be the adapter's click listener, so row clicks arrive
 * in onConnectionSelected.
 */
internal class BottomSheetResultsFragment :
    HiltBottomSheetResultsFragment(),
    ContractRow {

    // A public field: the observer and receiver classes the compiler makes read the field itself.
    @JvmField val logTag = this::class.java.simpleName

    @Inject
    lateinit var menuNavigator: MenuNavigator

    private lateinit var binding: MultiLayoutBinding

    @Inject
    lateinit var connectionsAdapter: ConnectionsAdapter

    /**
     * Scoped to the host activity, so the selection written in onConnectionSelected lives in the
     * activity-level instance, not in this fragment.
     */
    private val viewModel: PlannerViewModel by activityViewModels()

    private val resultsCache = mutableMapOf<Any, Any>()

    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The comparison is case-sensitive, and a null action compares unequal, so only time
            // ticks pass.
            if (intent.action.equals(
                    Intent.ACTION_TIME_TICK,
                    false
                )
            ) {
                // Reading connectionsAdapter before it has been assigned would throw
                // UninitializedPropertyAccessException, so a tick that comes earlier is ignored.
                if (this@BottomSheetResultsFragment::connectionsAdapter.isInitialized) {
                    Log.d(logTag, "connectionsRecyclerViewAdapter is Initialized send time shift")
                    // Only seconds are zeroed, so for example 14:07:42.519 becomes 14:07:00.519.
                    connectionsAdapter.time = Calendar.getInstance(Locale.getDefault()).run {
                        set(Calendar.SECOND, 0)
                        time
                    }
                    connectionsAdapter.refresh()
                }
            }

        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart so the receiver is registered only while the fragment is started;
        // ACTION_TIME_TICK reaches only receivers registered at runtime.
        activity?.unregisterReceiver(timeTickReceiver)
    }

    override fun onStart() {
        super.onStart()
        activity?.registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    /**
     * The host must be an AppActivity or the cast throws; addToBackStack lets Back return to this
     * sheet.
     */
    override fun onConnectionSelected(connection: Connection?, totalTraveledMin: String?, label: String?) {
        viewModel.selectedConnection = connection
        viewModel.selectedLabel = label

        (activity as AppActivity).supportFragmentManager.beginTransaction()
            .replace(
                R.id.planner_fl_placeholder,
                DetailsFragment().apply {
                    // totalTraveledMin is passed on unchanged as a string argument, and null is
                    // stored as null.
                    arguments = Bundle().apply {
                        putString("ARG_TOTAL_TRAVELED_MIN", totalTraveledMin)
                    }
                }
            )
            .addToBackStack(null)
            .commit()
    }

    // Inflates the layout and binds its children, failing with the id of the first missing one
    override fun bindContentView(): View {
        // No parent is given, so the root's layout params are not resolved against a container.
        val view = layoutInflater.inflate(R.layout.fragment_bottom_sheet_results, null, false)
        var missingId = R.id.results_cl_empty
        val resultsClEmpty = ViewBindings.findChildViewById(view, R.id.results_cl_empty) as ConstraintLayout?
        if (resultsClEmpty != null) {
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            missingId = R.id.results_pb
            val resultsPb = ViewBindings.findChildViewById(view, R.id.results_pb) as LottieAnimationView?
            if (resultsPb != null) {
                missingId = R.id.results_rv
                val resultsRv = ViewBindings.findChildViewById(view, R.id.results_rv) as RecyclerView?
                if (resultsRv != null) {
                    missingId = R.id.results_tv_closest
                    val resultsTvClosest = ViewBindings.findChildViewById(view, R.id.results_tv_closest) as TextView?
                    if (resultsTvClosest != null) {
                        missingId = R.id.results_tv_empty
                        val resultsTvEmpty = ViewBindings.findChildViewById(view, R.id.results_tv_empty) as TextView?
                        if (resultsTvEmpty != null) {
                            binding = MultiLayoutBinding(
                                root,
                                resultsClEmpty,
                                root,
                                resultsPb,
                                resultsRv,
                                resultsTvClosest,
                                resultsTvEmpty,
                                19
                            )
                            return binding.asConstraintLayout()
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then still holds the id of that
        // lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun initObservers() {
        viewModel.trackScreen("BottomSheetResultsFragment screen")

        // Only when the carrier check passes does tertiaryView get a white background; otherwise
        // it keeps the layout's background.
        if (menuNavigator.isCarrierAllowed("skup")) {
            binding.tertiaryView.setBackgroundColor(Color.WHITE)
        }

        // The casts require inputField to be a RecyclerView and throw otherwise.
        connectionsAdapter.clickListener = this@BottomSheetResultsFragment
        (binding.inputField as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.inputField as RecyclerView).adapter = connectionsAdapter
    }

    override fun initViews() {
        // Each value is destructured into the list and its label, and the observer is bound to the
        // view's lifecycle rather than the fragment's.
        viewModel.connections.observe(viewLifecycleOwner) { (connections, label) ->
            Log.d(logTag, "onUpdate() - size=${connections?.size ?: 0}, connections=$connections")
            when {
                // Null and empty show different views, but both clear the adapter with an empty
                // label.
                connections == null -> {
                    binding.run {
                        primaryView.isVisible = false
                        secondaryView.isVisible = true
                        titleView.isVisible = false
                    }
                    connectionsAdapter.updateConnections("", listOf())
                }

                connections.isEmpty() -> {
                    connectionsAdapter.updateConnections("", listOf())
                    binding.run {
                        primaryView.isVisible = true
                        secondaryView.isVisible = false
                        titleView.isVisible = false
                    }
                }

                else -> {
                    binding.run {
                        primaryView.isVisible = false
                        secondaryView.isVisible = false
                        titleView.isVisible = true
                    }
                    // The label reaches the adapter only when there are connections to show.
                    connectionsAdapter.updateConnections(label, connections)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Observers are removed before super.onDestroyView, while viewLifecycleOwner can still be
        // read.
        viewModel.connections.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
        resultsCache.clear()
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }

}
