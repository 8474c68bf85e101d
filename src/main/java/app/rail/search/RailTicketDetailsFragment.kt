/*
 * Shows one rail connection's start and end stop names, distance in kilometres and distinguished
 * stop, with a list of ticket types to pick from, inside BuyRailTicketActivity. bindContentView2
 * builds the binding, initObservers fills the texts and creates the adapter, and initViews feeds
 * that adapter and starts the product load, so initObservers must run before initViews. Picking a
 * type opens BuyFragment for this connection. Activity results are passed on to child fragments.
 */
package app.rail.search

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.sale.buy.BuyFragment
import app.sale.types.TypeClickListener
import app.sale.types.TypesAdapter
import app.support.observeNonNull
import app.support.observeOnceForever
import model.ClockSource
import java.util.Locale
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel
import sale.repository.TicketIconResolver
import ui.binding2.FragmentRailTicketBinding
import androidx.viewbinding.ViewBindings

class RailTicketDetailsFragment(railConnectionId: Int = 0) : HiltInjectedFragmentB(), TypeClickListener {

    /** Kept in the arguments, so that the copy the fragment manager re-creates reads the same connection. */
    val railConnectionId: Int
        get() = requireArguments().getInt("railConnectionId")

    init {
        arguments = bundleOf("railConnectionId" to railConnectionId)
    }

    /**
     * Scoped to the activity, so this fragment reads the same railConnections and types as the
     * activity and its other fragments.
     */
    private val viewModel: SearchRailStopsViewModel by activityViewModels()

    /**
     * Must be set before initObservers, which hands it to the adapter.
     */
    lateinit var ticketIconRepository: TicketIconResolver
    lateinit var binding: FragmentRailTicketBinding
    lateinit var adapter: TypesAdapter
    override fun bindContentView2(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_rail_ticket, null, false)

        // Looks up a required child view; a missing one fails with its resource name.
        @Suppress("UNCHECKED_CAST")
        fun <T : View> required(id: Int): T {
            val found: View? = ViewBindings.findChildViewById(view, id)
            // The cast is unchecked here; a view of the wrong class fails with ClassCastException
            // at the call site, where the typed result is used.
            return found as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        // Arguments are positional and must follow the binding constructor's parameter order.
        binding = FragmentRailTicketBinding(
            view as ConstraintLayout,
            required<ImageView>(R.id.rail_details_iv_icon2),
            required<ImageView>(R.id.rail_details_iv_icon3),
            required<RecyclerView>(R.id.rail_details_rv),
            required<TextView>(R.id.rail_details_tv_distance_value),
            required<TextView>(R.id.rail_details_tv_from),
            required<TextView>(R.id.rail_details_tv_from_value),
            required<TextView>(R.id.rail_details_tv_through),
            required<TextView>(R.id.rail_details_tv_through_value),
            required<TextView>(R.id.rail_details_tv_to),
            required<TextView>(R.id.rail_details_tv_to_value)
        )
        return binding.root
    }

    override fun initObservers() {
        // If the list is not loaded or no connection has this id, run gets a null receiver and all
        // four texts are set to null.
        viewModel.railConnections.value?.firstOrNull {
            it.id == railConnectionId
        }.run {
            binding.groupTwo.text =
                this?.segment?.firstOrNull()?.zendaVik?.firstOrNull()?.stopName
            binding.footerText.text =
                this?.segment?.lastOrNull()?.zendaVik?.lastOrNull()?.stopName
            // If distance is an integer, the division truncates: 12500 becomes "12".
            binding.titleText.text =
                this?.distance?.let { getString(R.string.rail_km_template, (it / 1000).toString()) }
            binding.groupThree.text =
                this?.distinguishedStop
        }
        adapter = TypesAdapter(this, ticketIconRepository)
        binding.groupOne.adapter = adapter
    }

    override fun initViews() {
        val bundle =
            (activity as BuyRailTicketActivity).intent.extras
        // A missing extra or a value of another class gives null, which makes all three ids below
        // null.
        val product = bundle?.get("PRODUCT_KEY") as? ClockSource
        val typeId = product?.typeId?.toInt()
        val stopABId = product?.stopABId
        val stopBId = product?.stopBId
        viewModel.types.observeNonNull(viewLifecycleOwner) { productTypes ->
            adapter.replaceItems(productTypes)
        }
        val ticketCode = viewModel.productRepository.productDao.getTicketCode(typeId)
        // A null ticket code is looked up as an empty string.
        val type = viewModel.ticketUtils.getTicketType(ticketCode ?: "")
        // Type 1 queries the DAO with "-1" and -1 for missing ids, and stopBId comes first. Any
        // other type queries sales lists, where a missing stop becomes "ALL".
        val liveData = if (type == 1)
            viewModel.productRepository.productDao.getProducts(
                stopBId ?: "-1",
                stopABId ?: "-1", typeId ?: -1, Locale.getDefault().language
            )
        else
            viewModel.productRepository.getSalesLiveData(
                listOf(stopABId ?: "ALL"),
                listOf(stopBId ?: "ALL"), Locale.getDefault().language, listOf(
                    typeId ?: -1
                )
            )
        // The loaded products go to StopsFilterFunction along with the chosen type and this
        // connection's id.
        liveData.observeOnceForever { StopsFilterFunction(type, viewModel, railConnectionId).invoke(it) }
    }

    override fun onTypeSelected(type: TypesViewModel.ProductType?) {
        val menuDelay = (activity as BuyRailTicketActivity).navigator
        // BuyFragment opens only when the navigator allows a menu. It gets the selected product
        // and the matching connection, or null if there is none.
        if (menuDelay.canOpenMenu(false)) {
            BuyFragment.newInstance(
                type?.product, viewModel.railConnections.value?.firstOrNull { it.id == railConnectionId }
            ).show(parentFragmentManager, "BuyFragment")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each child fragment receives the same request code, result code and data.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

}
