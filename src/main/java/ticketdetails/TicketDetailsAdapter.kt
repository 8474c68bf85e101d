/*
 * Shows a flat list of ListItem rows in a RecyclerView, with two row layouts chosen by the item
 * type's ordinal. items is a public mutable list with no change notification of its own. Binding
 * casts each item to PairOfValidations and lets the holder kind decide which of its fields are
 * shown. describe and timeOf turn one validation into a single caption line.
 */
package ticketdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.AppUtils
import app.ixmenix.ListItem
import app.ixmenix.ListItemType
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.PairOfValidations

/**
 * The rows of the trip details sheet: section headers and check-in/check-out pairs, as
 * TicketDetailsViewModel.buildDetailItems makes them. The sheet replaces [items] and refreshes
 * the whole list.
 */
class TicketDetailsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<ListItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The view type is the item type's ordinal. HEADER gets the header layout, and every other
        // type gets the pair row layout.
        return if (viewType == ListItemType.HEADER.ordinal) {
            HeaderHolder(inflater.inflate(R.layout.item_ticket_trip_details_header, parent, false))
        } else {
            PairHolder(inflater.inflate(R.layout.item_ticket_trip_details_row, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PairOfValidations items carry the fields bound below; any other item returns
        // without touching the holder.
        val item = items[position] as? PairOfValidations ?: return
        when (holder) {
            is HeaderHolder -> holder.title.text = item.header
            is PairHolder -> holder.bind(item)
        }
    }

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.ticket_trip_details_header_tv)
    }

    private inner class PairHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkIn: TextView = view.findViewById(R.id.ticket_trip_details_row_tv_check_in)
        private val checkOut: TextView = view.findViewById(R.id.ticket_trip_details_row_tv_check_out)
        private val timeRange: TextView = view.findViewById(R.id.ticket_trip_details_row_tv_time_range)

        fun bind(item: PairOfValidations) {
            // The background the list picked for the row's place in its section, if any.
            item.bg?.let { itemView.setBackgroundResource(it) }
            checkIn.text = describe(R.string.caption_check_in, item.ci)
            // A missing validation hides its line; describe also returns "" for it.
            checkIn.visibility = if (item.ci != null) View.VISIBLE else View.GONE
            checkOut.text = describe(R.string.caption_check_out, item.co)
            checkOut.visibility = if (item.co != null) View.VISIBLE else View.GONE
            timeRange.text = item.timeRange
            // Null and empty both hide the range, so a row without one shows only its caption
            // lines.
            timeRange.visibility = if (item.timeRange.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** "Check-in: Stop name, 12:34", with whatever parts the validation carries. */
    private fun describe(label: Int, validation: Validation?): String {
        if (validation == null) return ""
        val parts = listOfNotNull(validation.stopDescription, timeOf(validation.eventDate))
        // Without a stop name or a readable time, parts is empty and the result is the label text
        // alone, with no colon. For example, a check-in with only a stop name gives "Check-in:
        // Stop name".
        return context.getString(label) + if (parts.isEmpty()) "" else ": " + parts.joinToString(", ")
    }

    /** The hour and minute of the app's date-time text (AppUtils.toTimeOfDay); null when it can't be read. */
    private fun timeOf(eventDate: String?): String? = eventDate?.let { AppUtils.toTimeOfDay(it) }
}
