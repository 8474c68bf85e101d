/*
 * Shows a nullable list of planned departures as rows with line number, destination, time relative
 * to a fixed clock, and delay, and forwards row taps to a callback. onCreateViewHolder inflates
 * item_planned_departure into a DepartureViewHolder. That holder carries the two date formats that
 * onBindViewHolder uses to parse each departure's dateTime. The relative time is measured against
 * clockTime, which is taken once when the adapter is built, so rows do not update by themselves as
 * time passes.
 */
package app.timetable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DepartureAdapter(
    val departures: List<PlannedDeparture>?,
    val callback: DepartureCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the reference time for every row; its seconds are zeroed, so differences count from
     * the start of the current minute.
     */
    var clockTime: Date

    init {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar[Calendar.SECOND] = 0
        clockTime = calendar.time
    }

    class DepartureViewHolder(
        val rootView: View,
        val context: Context
    ) : RecyclerView.ViewHolder(rootView) {

        companion object {
            const val ITEM_TYPE = 0
        }

        /**
         * Pattern X accepts an ISO 8601 zone offset; localFormat has none and is used when
         * dateTime carries no offset.
         */
        val zonedFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault())
        val localFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    }

    interface DepartureCallback {
        fun onDepartureSelected(departure: PlannedDeparture)
    }

    /**
     * A null list yields zero rows.
     */
    override fun getItemCount(): Int = departures?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates DepartureViewHolder, so this cast holds.
        val formHolder = holder as DepartureViewHolder
        departures?.get(position)?.let {
            val time = clockTime
            val callback = callback
            formHolder.rootView.findViewById<TextView>(R.id.planned_departure_tv_number).text =
                it.trip.line.lineNumberString
            formHolder.rootView.findViewById<TextView>(R.id.planned_departure_tv_name).text =
                it.trip.destination

            formHolder.rootView.findViewById<TextView>(R.id.planned_departure_tv_time).apply {
                val dateTime = it.dateTime
                // The clock is formatted and reparsed with the same format as dateTime, which
                // drops its milliseconds, so the difference is in whole seconds.
                val periodInMz = try {
                    formHolder.zonedFormat.parse(dateTime).time - formHolder.zonedFormat.parse(
                        formHolder.zonedFormat.format(
                            time
                        )
                    ).time
                } catch (e: Exception) {
                    formHolder.localFormat.parse(dateTime).time - formHolder.localFormat.parse(
                        formHolder.localFormat.format(
                            time
                        )
                    ).time
                }
                val timeLeftHours = TimeUnit.MILLISECONDS.toHours(periodInMz)
                // Hours truncate toward zero and minutes come from the remainder; for example,
                // 5,400,000 ms gives 1 hour and 30 minutes, and -5,400,000 ms gives -1 and -30.
                val timeLeftMins =
                    TimeUnit.MILLISECONDS.toMinutes(periodInMz - timeLeftHours * 60 * 60 * 1000)
                // Any gap under a full minute either way leaves both units at zero and shows as
                // now.
                val departureTime = if (periodInMz == 0L || (timeLeftHours == 0L && timeLeftMins == 0L)) {
                    formHolder.context.getString(R.string.departure_now)
                } else {
                    val timeString = buildString {
                        if (timeLeftHours != 0L) {
                            append(formHolder.context.getString(R.string.hours, timeLeftHours))
                        }
                        if (timeLeftMins != 0L) {
                            if (timeLeftHours != 0L) {
                                append(' ')
                            }
                            append(formHolder.context.getString(R.string.minutes, timeLeftMins))
                        }
                    }.let { if (it[0] == '-')
                        "${it.replace("-", "")} ${formHolder.context.getString(R.string.time_ago)}"
                    else
                        "${formHolder.context.getString(R.string.departure_in)} $it"
                    }
                    timeString
                }
                text = departureTime
            }
            // The delay label is hidden only when delayMinutes is exactly 0; null still shows it.
            if (it.delayMinutes == null || it.delayMinutes != 0) {
                formHolder.rootView.findViewById<TextView>(R.id.planned_departure_tv_delay).apply {
                    text = formHolder.context.getString(R.string.delay_minutes, it.delayMinutes)
                    visibility = View.VISIBLE
                }
            } else {
                formHolder.rootView.findViewById<TextView>(R.id.planned_departure_tv_delay).visibility =
                    View.GONE
            }
            // The listener captures this row's departure, so a tap reports the item bound here.
            formHolder.rootView.setOnClickListener { _ -> callback.onDepartureSelected(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_planned_departure, parent, false)
        return DepartureViewHolder(view, parent.context)
    }
}
