/*
 * Shows search results in a RecyclerView as header rows and place rows. getItemViewType sends
 * items with no attached item object to header rows and all others to place rows.
 * onCreateViewHolder inflates the matching layout and looks up its child views by hand.
 * onBindViewHolder hands each item to the holder's bind method. Callers fill the public items list
 * directly, and clicks on place rows go to clickListener.
 */
package connections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.paging.StopTypeResources.getStopTypeName
import planner.SearchedItem
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType
import ui.binding2.ConstraintTextBinding
import ui.binding2.RowBinding
import androidx.viewbinding.ViewBindings

class StopPlaceAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the owner; while it is null, row clicks do nothing because the callback is invoked
     * with a safe call.
     */
    var clickListener: OnPlaceClickListener? = null

    /**
     * Callers fill this list directly, and the adapter never calls a notify method itself, so
     * whoever edits it must notify the adapter afterwards.
     */
    @JvmField val items: ArrayList<SearchedItem> = arrayListOf()

    override fun getItemCount(): Int = items.size

    /**
     * Items without an attached item object become header rows (type 1); any item that has one,
     * such as a Stop, becomes a place row (type 2).
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].item == null) 1 else 2
    }

    /**
     * Both holder classes created below implement ProductBinder, so this cast holds for both view
     * types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductBinder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 is inflated as a place row.
        if (viewType != 1) {
            val view = inflater.inflate(R.layout.item_place_row, parent, false)
            // missingId always holds the id checked last, so the exception below names the first
            // child view the row layout lacks.
            var missingId = R.id.stop_place_iv
            val imageView = ViewBindings.findChildViewById<View>(view, R.id.stop_place_iv) as ImageView?
            if (imageView != null) {
                missingId = R.id.stop_place_tv_header
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.stop_place_tv_header) as TextView?
                if (headerView != null) {
                    missingId = R.id.stop_place_tv_type
                    val typeView = ViewBindings.findChildViewById<View>(view, R.id.stop_place_tv_type) as TextView?
                    if (typeView != null) {
                        // 5 selects the row layout variant of the shared binding
                        return PlaceHolder(RowBinding(view as ConstraintLayout, imageView, headerView, typeView, 5))
                    }
                }
            }
            // Reached only when one lookup returned null; for example, a missing header view
            // leaves missingId at stop_place_tv_header.
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId)),
            )
        }
        val view = inflater.inflate(R.layout.item_place_header, parent, false)
        // The header layout needs only this single text view.
        val textView = ViewBindings.findChildViewById<View>(view, R.id.item_place_header_tv) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(view.resources.getResourceName(R.id.item_place_header_tv)),
            )
        // 4 selects the header layout variant of the shared binding
        return HeaderHolder(ConstraintTextBinding(view as ConstraintLayout, textView, 4))
    }

    interface ProductBinder {
        fun bind(productWrapper: SearchedItem)
    }

    /**
     * Shows the item's name as a section title.
     */
    inner class HeaderHolder(val binding: ConstraintTextBinding) :
        RecyclerView.ViewHolder(binding.root),
        ProductBinder {
        override fun bind(productWrapper: SearchedItem) {
            binding.textView.text = productWrapper.name
        }
    }

    inner class PlaceHolder(val binding: RowBinding) : RecyclerView.ViewHolder(binding.root),
        ProductBinder {
        override fun bind(productWrapper: SearchedItem) {
            // Subtracting one means type 1 is handled as a stop and types 2 and 3 as points of
            // interest; any other type sets no text or icon, only the click listener below.
            when (productWrapper.type - 1) {
                0 -> {
                    // Type 1 is taken to carry a Stop, so any other object here throws
                    // ClassCastException.
                    val stop = productWrapper.item as Stop
                    // A stop type of -1 hides the icon and type label; other stops and places
                    // make them visible again.
                    if (stop.stopType == -1) {
                        binding.imageView.isVisible = false
                        binding.textTwo.isVisible = false
                    } else {
                        binding.imageView.isVisible = true
                        binding.textTwo.isVisible = true
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                when (stop.stopType) {
                                    // Bus, bus-and-urban and all-transport stops share the bus
                                    // icon; stop types not listed fall back to the multi-transport
                                    // icon.
                                    StopType.BUS_TRANSPORT.value -> R.drawable.ic_bus_black
                                    StopType.TRAIN_TRANSPORT.value -> R.drawable.ic_train_black
                                    StopType.URBAN_TRANSPORT.value -> R.drawable.ic_tram_black
                                    StopType.BUS_AND_URBAN_TRANSPORT.value -> R.drawable.ic_bus_black
                                    StopType.ALL_TRANSPORT.value -> R.drawable.ic_bus_black
                                    else -> R.drawable.ic_multi_transport_black
                                },
                            ),
                        )
                        // The type label is looked up from the StopType enum by the stop's numeric
                        // value.
                        binding.textTwo.text = getStopTypeName(StopType::class, stop.stopType, context)
                    }
                    // The description follows a comma only when it has visible text; for example,
                    // name "Centrum" with a blank description shows just "Centrum".
                    binding.textOne.text = if (productWrapper.description.isNullOrBlank()) {
                        productWrapper.name
                    } else {
                        "${productWrapper.name}, ${productWrapper.description}"
                    }
                }
                1,
                2,
                -> {
                    // Points of interest always show the generic POI icon, with the description in
                    // the second label.
                    binding.imageView.isVisible = true
                    binding.textTwo.isVisible = true
                    binding.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_poi_black))
                    binding.textTwo.text = productWrapper.description
                    binding.textOne.text = productWrapper.name
                }
            }
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                clickListener?.onClick(productWrapper)
            }
        }
    }
}
