/*
 * A bottom-sheet dialog lets the user pick a place (a stop, a POI or a geocoded feature) for one
 * position of a trip plan, given by stopIndex. It shares the activity-scoped PlannerViewModel:
 * typed text and search events go to the view model, and its place LiveData comes back through
 * setPlaces, which fills the list and switches the shortcut rows and the empty-state view. The
 * fragment is set as the adapter's click listener, and saveHistoricalPlace records the chosen item
 * in the local history database, hands it to the view model and closes the sheet. On dismiss the
 * shared result list is cleared.
 */
package planner.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSearchBinding
import app.claim.FocusListener
import app.model.HistoricalStop
import javax.inject.Inject
import app.location.LocationFinder
import app.ui.common.PermissionResultHandler
import connections.ui.OnPlaceClickListener
import connections.ui.StopPlaceAdapter
import planner.SearchItemTypes
import planner.SearchedItem
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.models.photon.Feature
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.Poi
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel

@AndroidEntryPoint
class SearchFragment: HiltFragment(), OnPlaceClickListener {

    @Inject lateinit var placesAdapter: StopPlaceAdapter
    @Inject lateinit var locationProvider: LocationFinder

    lateinit var binding: FragmentSearchBinding
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Read from ARG_STOP_INDEX; when it stays 0 the search field gets the "search from" hint.
     */
    @JvmField var stopIndex: Int = DEFAULT_STOP_INDEX

    /**
     * Scoped to the activity, so the planner screen and this sheet share one instance and its
     * LiveData.
     */
    val viewModel: PlannerViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens and closes fully, never stopping at the collapsed height.
        dialog.behavior.skipCollapsed = true
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.bind(layoutInflater.inflate(R.layout.fragment_search, null, false) as ConstraintLayout)
        arguments?.let {
            stopIndex = it.getInt(ARG_STOP_INDEX, DEFAULT_STOP_INDEX)
        }
        this.resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(23, this))
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.place.observe(viewLifecycleOwner, ::setPlaces)
        // The places found show the list again that the search text hid while searching.
        viewModel.searchEvents.observe(viewLifecycleOwner) { SearchResultsHandler(this).invoke(it) }
        binding.searchRv.adapter = placesAdapter
        placesAdapter.clickListener = this
        binding.searchRv.layoutManager = LinearLayoutManager(requireContext())
        if (stopIndex == DEFAULT_STOP_INDEX) {
            binding.searchIlSearch.hint = resources.getString(R.string.search_hint_search_from)
        }

        // Tells the view model which stop is being edited before any text or clicks can reach it.
        viewModel.startSearchFragment(stopIndex)
        // The numeric codes passed here and to PlannerClickListener select which action each
        // shared listener class runs.
        binding.searchEtSearch.onFocusChangeListener = FocusListener(2, this)
        binding.searchEtSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.searchClYourCurrentPosition.setOnClickListener(PlannerClickListener(this, ON_CURRENT_POSITION))
        binding.searchClSetPlaceOnMap.visibility = View.VISIBLE
        binding.searchClSetPlaceOnMap.setOnClickListener(PlannerClickListener(this, ON_SET_PLACE_ON_MAP))
        binding.searchIvClose.setOnClickListener(PlannerClickListener(this, ON_CLOSE))

        return binding.root
    }


    override fun onDestroyView() {
        // Removes the search-event observer as soon as the view is torn down.
        viewModel.searchEvents.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A minimum height of the full screen height in pixels makes the sheet cover the whole
        // display.
        binding.root.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        viewModel.trackScreen("SearchFragment screen")
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The place LiveData is activity-scoped and hands its last value to new observers, so
        // without this the next sheet would open showing stale results.
        viewModel.place.value = listOf()

    }


    /**
     * The row with the same id and type is deleted first, so choosing a stored place again moves
     * it to the newest position. Example: five stored and a new place chosen gives count 5, the
     * oldest is deleted and the insert brings the total back to 5; re-choosing a stored place
     * gives count 4, nothing is trimmed and the total stays 5.
     */
    override fun saveHistoricalPlace(searchedItem: SearchedItem) {
        val provider = viewModel.cynoFenProvider
        Log.d(provider.tag, "call insertHistoricalStop()")
        provider.dao.deleteHistoricalStop(searchedItem.id, searchedItem.type.name)
        val count = provider.dao.getCount()
        provider.dao.getAll()
        // Keep at most 5 historical stops in the local database
        if (count >= 5) {
            val tag = provider.tag
            provider.dao.getAll()
            Log.d(tag, "local db of HistoricalStops has exceeded the limit (limit=5)")
            provider.dao.deleteOldestHistoricalStop()
            Log.d(provider.tag, "call deleteOldestHistoricalStop()")
        }
        when (searchedItem.type) {
            SearchItemTypes.STOP -> {
                val stop = searchedItem.data as Stop
                provider.dao.insert(HistoricalStop(searchedItem.type.name, searchedItem.id, searchedItem.description,
                    stop.stopName, stop.stopType, stop.latitude, stop.longitude, stop.cityName))
            }
            SearchItemTypes.POI -> {
                val poi = searchedItem.data as Poi
                provider.dao.insert(HistoricalStop(searchedItem.type.name, searchedItem.id, searchedItem.description,
                    poi.name, poi.poiType, poi.latitude, poi.longitude, poi.cityName))
            }
            SearchItemTypes.FEATURE -> {
                val feature = searchedItem.data as Feature
                provider.dao.insert(HistoricalStop(searchedItem.type.name, searchedItem.id, searchedItem.description,
                    feature.properties.name, feature.properties.type?.toIntOrNull(),
                    feature.geometry.coordinates[1], feature.geometry.coordinates[0], feature.properties.city))
            }
            // The current position is not kept in the history.
            else -> {}
        }
        // The view model gets the selection only after the history write, and the sheet closes
        // last.
        viewModel.setPlace(searchedItem, stopIndex)
        dismiss()
    }


    /**
     * Hides the loading animation, then picks one of three states. An empty result with non-blank
     * text shows searchNsv and hides the shortcut rows. An empty result with blank text shows the
     * "current position" and "set on map" rows instead. A non-empty result hides all of these and
     * shows the list.
     */
    private fun setPlaces(places: List<SearchedItem>?) {
        binding.searchLav.pauseAnimation()
        binding.searchLav.visibility = View.GONE

        if (places.isNullOrEmpty()) {
            placesAdapter.setSearchedItems(listOf())
            if(binding.searchEtSearch.text.toString().isNotBlank()){
                binding.searchNsv.visibility = View.VISIBLE
                binding.searchClYourCurrentPosition.visibility = View.GONE
                binding.searchClSetPlaceOnMap.visibility = View.GONE
            } else {
                binding.searchNsv.visibility = View.GONE
                binding.searchClYourCurrentPosition.visibility = View.VISIBLE
                binding.searchClSetPlaceOnMap.visibility = View.VISIBLE
            }
        } else{
            binding.searchClYourCurrentPosition.visibility = View.GONE
            binding.searchClSetPlaceOnMap.visibility = View.GONE
            binding.searchNsv.visibility = View.GONE
            placesAdapter.setSearchedItems(places)
        }
    }


    /**
     * The ON_ codes tell each PlannerClickListener which button it serves.
     */
    companion object{
        const val DEFAULT_STOP_INDEX = 0
        const val ARG_STOP_INDEX = "ARG_STOP_INDEX"
        private const val ON_CURRENT_POSITION = 0
        private const val ON_SET_PLACE_ON_MAP = 1
        private const val ON_CLOSE = 2
    }


}
