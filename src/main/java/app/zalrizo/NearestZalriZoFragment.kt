package app.zalrizo

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cymeren.CymeRenFragment
import app.ui.base.SecureBottomSheet
import dialog.BottomDialogSheetFragment
import dialog.DialogListener
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails.NearestZalriZoViewModel

/**
 * Bottom sheet that ends or changes a trip on rails: it lists the train stops near the
 * passenger, lets them pick the one where they are, then ends the trip there ("End trip") or
 * checks in again for the next train ("Change train"). With no stop known the trip can only end
 * without one, after the passenger confirms the railway fee. The trip comes in the arguments
 * under ARG_TRIP_OF_PASSENGER; completionCallback runs once the trip has been ended or changed.
 */
class NearestZalriZoFragment : SecureBottomSheet(), DialogListener, NearestStopListener {

    val viewModel: NearestZalriZoViewModel by viewModels()

    /** Set by the fragment component when the sheet is attached. */
    lateinit var nearestZalriZoAdapter: NearestStopsAdapter

    /** The progress sheet shown while a check-out runs; dismissed before the next one shows. */
    var stateHolder: CymeRenFragment? = null

    /** The confirmation sheet for ending the trip without a stop. */
    var presenter: BottomDialogSheetFragment? = null

    var completionCallback: () -> Unit = {}

    val tripOfPassenger: SPOTripOfPassengerGET?
        get() = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARG_TRIP_OF_PASSENGER, SPOTripOfPassengerGET::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(ARG_TRIP_OF_PASSENGER)
            }
        }

    private var stopsView: RecyclerView? = null
    private var loadingView: ProgressBar? = null
    private var emptyView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_nearest_zalrizo, container, false)
        stopsView = view.findViewById(R.id.nearest_zalrizo_rv)
        loadingView = view.findViewById(R.id.nearest_zalrizo_pb)
        emptyView = view.findViewById(R.id.nearest_zalrizo_tv_empty)
        view.findViewById<Button>(R.id.nearest_zalrizo_bt_end_trip).setOnClickListener {
            lifecycleScope.launch { BindUiCoroutine(this@NearestZalriZoFragment).run() }
        }
        view.findViewById<Button>(R.id.nearest_zalrizo_bt_change_train).setOnClickListener {
            changeTrain()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nearestZalriZoAdapter.listener = this
        stopsView?.layoutManager = LinearLayoutManager(requireContext())
        stopsView?.adapter = nearestZalriZoAdapter

        viewModel.nearestStops.observe(viewLifecycleOwner) { stops ->
            loadingView?.visibility = View.GONE
            nearestZalriZoAdapter.setStops(stops)
            emptyView?.visibility = if (stops.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.cicoMessage.observe(viewLifecycleOwner) { message ->
            stateHolder?.dismiss()
            stateHolder = null
            Toast.makeText(requireContext(), message.message, Toast.LENGTH_LONG).show()
            if (message.success) {
                completionCallback()
                dismiss()
            }
        }
        viewModel.tripValidationResult.observe(viewLifecycleOwner) { event ->
            // Each result is shown once, also after the view is recreated.
            if (event.consumed) return@observe
            event.consumed = true
            val error = event.value?.action ?: return@observe
            stateHolder?.dismiss()
            stateHolder = null
            val text = when (error) {
                NearestZalriZoViewModel.NearestStopsError.NO_STOP_SELECTED -> R.string.nearest_train_stop_select
                else -> R.string.fail_end_train_trip
            }
            Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
        }

        loadingView?.visibility = View.VISIBLE
        viewModel.locationManager.requestLocation { location, _ ->
            if (location != null) {
                viewModel.loadNearestStops(location)
            } else {
                // Without a location no stop can be offered; the trip can still end without one.
                viewModel.nearestStops.postValue(null)
            }
        }
    }

    override fun onNearestStopSelected(nearestStop: NearestStop) {
        viewModel.selectedStop = nearestStop
    }

    private fun changeTrain() {
        val accountId = viewModel.cicoRepository.userManager.getClientAccountId()
        if (accountId == null) {
            Toast.makeText(requireContext(), R.string.fail_change_train, Toast.LENGTH_LONG).show()
            return
        }
        val trip = tripOfPassenger
        lifecycleScope.launch { ChangeTrainTripCoroutine(trip, viewModel, accountId).run() }
    }

    /** The passenger confirmed ending the trip without a stop. */
    override fun onAccept(dialog: BottomDialogSheetFragment) {
        lifecycleScope.launch { FinishWithoutStopCoroutine(dialog, this@NearestZalriZoFragment).run() }
    }

    override fun onCancel(dialog: BottomDialogSheetFragment) {
        dialog.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        presenter = null
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        stopsView = null
        loadingView = null
        emptyView = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_TRIP_OF_PASSENGER = "ARG_TRIP_OF_PASSENGER"
    }
}
