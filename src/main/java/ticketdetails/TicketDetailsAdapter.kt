package ticketdetails

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ixmenix.ListItem
import app.ixmenix.ListItemType
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.PairOfValidations

/**
 * The rows of a trip's details (TicketTripDetailsFragment): section headers and one row per
 * check-in / check-out pair, with the stops, the line and the time range. The fragment fills
 * [items] (the PairOfValidations rows of TicketDetailsViewModel.buildDetailItems) and calls notifyDataSetChanged.
 */
class TicketDetailsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<ListItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position].getItemType() == ListItemType.HEADER) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_HEADER) {
            val header = TextView(context)
            header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            header.setTypeface(header.typeface, Typeface.BOLD)
            HeaderViewHolder(header)
        } else {
            PairViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transaction_validation_row, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as? PairOfValidations ?: return
        when (holder) {
            is HeaderViewHolder -> holder.title.text = item.header
            is PairViewHolder -> holder.bind(item)
        }
    }

    class HeaderViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    class PairViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val start: TextView = view.findViewById(R.id.transaction_validations_tv_start)
        private val stop: TextView = view.findViewById(R.id.transaction_validations_tv_stop)
        private val number: TextView = view.findViewById(R.id.transaction_validations_tv_number)
        private val time: TextView = view.findViewById(R.id.transaction_validations_tv_time)
        private val stopRow: View = view.findViewById(R.id.transaction_validations_ll_stop)

        fun bind(item: PairOfValidations) {
            start.text = item.ci?.stopDescription
            // A placeholder check-out (the trip's payment type only) has no stop: the stop row hides.
            val checkOutStop = item.co?.stopDescription
            stop.text = checkOutStop
            stopRow.visibility = if (checkOutStop.isNullOrEmpty()) View.GONE else View.VISIBLE
            number.text = item.ci?.lineCode ?: item.co?.lineCode
            time.text = item.timeRange
            item.bg?.let { itemView.setBackgroundResource(it) }
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
