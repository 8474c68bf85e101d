/*
 * Turns a list of trip connection items into RecyclerView rows: a start stop, interchanges,
 * waiting periods, walking legs, transport legs and an end stop. The adapter maps each item's type
 * to a view type, and onCreateViewHolder picks a layout and holder from that view type. Each
 * holder implements ItemBinder, so onBindViewHolder can pass it the item without knowing its
 * class. The holders share the adapter's context, timeFormatter and fallbackText, plus the private
 * duration helpers at the bottom. Those helpers turn two timestamp strings into elapsed
 * milliseconds and then into a localized "hours minutes" label.
 */
package app.tripplanner.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.ConsentsRowBinding
import ui.binding2.MainScreenBinding
import ui.binding2.RadioItemBinding
import ui.binding2.RowBinding
import ui.binding2.StatusBinding
import app.dates.DateUtils2
import formatting.TextFormatter
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.details.DetailsViewModel
import enums.IntHasher
import app.dates.formatDate
import app.dates.parseDate
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

/**
 * Every holder is an inner class, so the holders can read context, timeFormatter, fallbackText and
 * the duration helpers directly.
 */
class ConnectionListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for getItemCount, getItemViewType and onBindViewHolder, indexed by adapter
     * position. The adapter never calls any notify method itself, so whoever changes this list
     * must notify the RecyclerView.
     */
    @JvmField internal val items = ArrayList<DetailsViewModel.ConnectionItem>(emptyList())

    /**
     * Used through the parseDate and formatDate extension calls in the start, end and interchange
     * holders to turn offset timestamps into "HH:mm".
     */
    private val timeFormatter = DateUtils2()
    /**
     * EndViewHolder shows this instead of the stop name when that name equals the localized
     * cico_destination string. It stays empty until a caller sets it.
     */
    @JvmField var fallbackText = ""

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onCreateViewHolder switches on this value. 0, 1, 2, 3 and 4 select the start, interchange,
     * walking, transport and waiting layouts, and any other value falls through to the end layout.
     */
    override fun getItemViewType(position: Int): Int {
        return IntHasher.ordinalOf(items[position].type)
    }

    /**
     * Every holder built in onCreateViewHolder implements this interface, which keeps the cast in
     * onBindViewHolder from failing.
     */
    interface ItemBinder {
        fun bind(productWrapper: DetailsViewModel.ConnectionItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemBinder).bind(items[position])
    }

    /**
     * Each branch inflates with attachToRoot set to false, because RecyclerView attaches the row
     * itself. Each branch then looks up the required children by id and throws through missingView
     * if one is absent. The cast of the root to ConstraintLayout throws ClassCastException if a
     * layout's root is of another type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Start row, the only layout that also has a calendar icon.
            0 -> {
                val view = layoutInflater.inflate(R.layout.item_list_connection,
                    parent,
                    false)
                val ivCalendar =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_iv_calendar) as ImageView?
                        ?: throw missingView(view, R.id.item_list_connection_iv_calendar)
                val ivStep =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_iv_step) as ImageView?
                        ?: throw missingView(view, R.id.item_list_connection_iv_step)
                val tvStopName =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_stop_name) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_stop_name)
                val tvTime =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_time) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_time)
                val binding =
                    ConsentsRowBinding(view as ConstraintLayout, ivCalendar, ivStep, tvStopName, tvTime, 18)

                StartViewHolder(binding = binding)
            }

            // Interchange row. The same stop and time ids are reused, so it is bound through
            // RowBinding just like the end row.
            1 -> {
                val view = layoutInflater.inflate(R.layout.item_list_connection_interchange,
                    parent,
                    false)
                val ivStep =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_iv_step) as ImageView?
                        ?: throw missingView(view, R.id.item_list_connection_iv_step)
                val tvStopName =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_stop_name) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_stop_name)
                val tvTime =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_time) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_time)
                val binding =
                    RowBinding(view as ConstraintLayout, ivStep, tvStopName, tvTime, 4)

                InterchangeViewHolder(binding = binding)
            }

            // Waiting row: a divider line plus a description showing the wait in minutes.
            4 -> {
                val view = layoutInflater.inflate(R.layout.item_list_connection_waiting,
                    parent,
                    false)
                val divider = ViewBindings.findChildViewById<View>(view, R.id.item_list_connection_divider)
                    ?: throw missingView(view, R.id.item_list_connection_divider)
                val tvDesc =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_desc) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_desc)
                val binding =
                    RadioItemBinding(view as ConstraintLayout, divider, tvDesc, 9)

                WaitingViewHolder(binding = binding)
            }

            // Walking row: a divider, an icon and a description holding duration and distance.
            2 -> {
                val view = layoutInflater.inflate(R.layout.item_list_connection_walking,
                    parent,
                    false)
                val divider = ViewBindings.findChildViewById<View>(view, R.id.item_list_connection_divider)
                    ?: throw missingView(view, R.id.item_list_connection_divider)
                val ivIcon =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_iv_icon) as ImageView?
                        ?: throw missingView(view, R.id.item_list_connection_iv_icon)
                val tvDesc =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_desc) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_desc)
                val binding =
                    StatusBinding(view as ConstraintLayout, divider, ivIcon, tvDesc, 21)

                WalkingViewHolder(binding = binding)
            }

            // Transport row, the largest layout. It has an expandable stop list, a line number, a
            // vehicle icon and a duration.
            3 -> {
                val view = layoutInflater.inflate(
                    R.layout.item_list_connection_transport,
                    parent,
                    false)
                val cl =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_cl) as ConstraintLayout?
                        ?: throw missingView(view, R.id.item_list_connection_cl)
                val cv =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_cv) as CardView?
                        ?: throw missingView(view, R.id.item_list_connection_cv)
                val divider = ViewBindings.findChildViewById<View>(view, R.id.item_list_connection_divider)
                    ?: throw missingView(view, R.id.item_list_connection_divider)
                val ivExpandList =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_iv_expand_list) as ImageView?
                        ?: throw missingView(view, R.id.item_list_connection_iv_expand_list)
                val ivIcon =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_iv_icon) as ImageView?
                        ?: throw missingView(view, R.id.item_list_connection_iv_icon)
                val tvConnectionStops =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_connection_stops) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_connection_stops)
                val tvDirectionName =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_direction_name) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_direction_name)
                val tvDuration =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_duration) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_duration)
                val tvLineNumber =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_line_number) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_line_number)
                val tvStepCounter =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_step_counter) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_step_counter)
                val binding = MainScreenBinding(
                    view as ConstraintLayout,
                    cl,
                    cv,
                    divider,
                    ivExpandList,
                    ivIcon,
                    tvConnectionStops,
                    tvDirectionName,
                    tvDuration,
                    tvLineNumber,
                    tvStepCounter
                )

                TransportViewHolder(binding = binding)
            }

            else -> {
                // Reached for view type 5 and for any view type not matched above.
                val view = layoutInflater.inflate(R.layout.item_list_connection_end,
                    parent,
                    false)
                val ivStep =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_iv_step) as ImageView?
                        ?: throw missingView(view, R.id.item_list_connection_iv_step)
                val tvStopName =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_stop_name) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_stop_name)
                val tvTime =
                    ViewBindings.findChildViewById(view, R.id.item_list_connection_tv_time) as TextView?
                        ?: throw missingView(view, R.id.item_list_connection_tv_time)
                val binding = RowBinding(view as ConstraintLayout, ivStep, tvStopName, tvTime, 3)

                EndViewHolder(binding = binding)
            }
        }

    }

    // Error raised when a required child view is absent from an inflated layout
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName gives the full "package:type/entry" name, so the message names the
        // missing view rather than a bare integer.
        return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class StartViewHolder(private val binding: ConsentsRowBinding) :
        RecyclerView.ViewHolder(binding.resolveRoot()),
        ItemBinder {

        /**
         * Departure time is expected with an offset suffix. If parsing yields null, the raw string
         * is shown unchanged rather than a blank.
         */
        override fun bind(productWrapper: DetailsViewModel.ConnectionItem) {
            val date = timeFormatter.parseDate(
                productWrapper.segment.departureTimeFrom,
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
            )

            binding.removeOneText.text = if (date != null) {
                timeFormatter.formatDate(
                    "HH:mm",
                    date
                )
            } else {
                productWrapper.segment.departureTimeFrom
            }

            // Only a walking distance of exactly 0 makes switchOne visible. A null or non-zero
            // distance leaves its visibility as the layout or an earlier bind left it.
            if (productWrapper.segment.walkingDistanceMeters != null && productWrapper.segment.walkingDistanceMeters == 0) {
                binding.switchOne.visibility = View.VISIBLE
            }

            // A start stop named literally "Origin", or a null or blank name, is shown as the
            // localized "chosen position" text. Any other name is shown as is.
            binding.versionText.text =
                if (productWrapper.segment.stopNameFrom != "Origin") {
                    if (productWrapper.segment.stopNameFrom.isNullOrBlank()) {
                        context.getString(R.string.planner_chosen_position)
                    } else {
                        productWrapper.segment.stopNameFrom
                    }
                } else {
                    context.getString(R.string.planner_chosen_position)
                }
        }
    }

    inner class TransportViewHolder(private val binding: MainScreenBinding) :
        RecyclerView.ViewHolder(binding.resolveRoot()),
        ItemBinder {

        override fun bind(productWrapper: DetailsViewModel.ConnectionItem) {
            binding.panelTwo.text = productWrapper.directionStopName

            // Builds one line per trip stop, each prefixed with "- ". The blank check keeps a
            // newline off the first entry, so stops A and B give "- A\n- B". A stop with no name
            // renders as "- null", and a null tripStops list leaves the text empty.
            var stopsListString = ""
            productWrapper.tripStops?.forEach {
                if (!stopsListString.isBlank()) {
                    stopsListString += "\n"
                }

                stopsListString += "- ${it.stop?.stopName}"
            }

            binding.titleText.text = stopsListString

            // The same count picks the plural form and fills the format argument. A null
            // stopsCount becomes 0, and a negative count is shown as its absolute value.
            binding.footerText.text = context.resources.getQuantityString(
                R.plurals.number_of_stops,
                productWrapper.segment.stopsCount?.absoluteValue ?: 0,
                productWrapper.segment.stopsCount?.absoluteValue ?: 0
            )

            binding.iconOne.visibility = View.VISIBLE
            // The whole row is clickable, and each bind installs a new
            // ConnectionStopsToggleListener built on this holder's binding.
            binding.resolveRoot().setOnClickListener(ConnectionStopsToggleListener(binding))
            (binding.detailText as TextView).text = productWrapper.segment.trip?.line?.lineNumberString
            // A missing trip, line or vehicle type falls back to vehicle type 0 when the drawable
            // is chosen.
            binding.iconTwo.setImageDrawable(TextFormatter.getVehicleTypeDrawable(
                VehicleType::class,
                productWrapper.segment.trip?.line?.vehicleType ?: 0,
                context
            ))
            // Travel time is departure to arrival, computed by durationBetween and then labeled by
            // formatDuration.
            binding.groupThree.text = context.formatDuration(
                durationBetween(
                    productWrapper.segment.departureTimeFrom,
                    productWrapper.segment.arrivalTimeTo
                )
            )
        }
    }

    inner class WalkingViewHolder(private val binding: StatusBinding) :
        RecyclerView.ViewHolder(binding.asConstraintLayout()),
        ItemBinder {

        override fun bind(productWrapper: DetailsViewModel.ConnectionItem) {
            // Walking duration uses the same departure-to-arrival calculation as transport rows.
            // When the times are unparseable, durationBetween returns 0, and this shows as zero
            // minutes.
            val duration =
                context.formatDuration(
                    durationBetween(
                        productWrapper.segment.departureTimeFrom,
                        productWrapper.segment.arrivalTimeTo
                    )
                )

            binding.primaryView.background = RouteDrawables.lineDrawable
            // The format string gets the duration label and the raw walking distance, which is
            // passed even when it is null.
            binding.tertiaryView.text = context.getString(
                R.string.connection_segment_walking,
                duration,
                productWrapper.segment.walkingDistanceMeters
            )
        }
    }

    inner class EndViewHolder(private val binding: RowBinding) :
        RecyclerView.ViewHolder(binding.resolveRoot()),
        ItemBinder {

        override fun bind(productWrapper: DetailsViewModel.ConnectionItem) {
            // End rows show the arrival time, with the same parse-or-raw fallback as the start
            // row.
            val date = timeFormatter.parseDate(
                productWrapper.segment.arrivalTimeTo,
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
            )

            binding.textTwo.text = if (date != null) {
                timeFormatter.formatDate(
                    "HH:mm",
                    date
                )
            } else {
                productWrapper.segment.arrivalTimeTo
            }

            // Checked in order: a blank or null name gives "chosen position", a name equal to the
            // localized cico_destination text gives fallbackText, and anything else is shown as
            // is.
            binding.textOne.text =
                if (productWrapper.segment.stopNameTo.isNullOrBlank()) {
                    context.getString(R.string.planner_chosen_position)
                } else if (productWrapper.segment.stopNameTo == context.getString(R.string.cico_destination)) {
                    fallbackText
                } else {
                    productWrapper.segment.stopNameTo
                }
        }
    }

    inner class InterchangeViewHolder(private val binding: RowBinding) :
        RecyclerView.ViewHolder(binding.resolveRoot()),
        ItemBinder {

        override fun bind(productWrapper: DetailsViewModel.ConnectionItem) {
            // Interchanges also show arrival time, because the row marks where the previous leg
            // ends.
            val date = timeFormatter.parseDate(
                productWrapper.segment.arrivalTimeTo,
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
            )

            binding.textTwo.text = if (date != null) {
                timeFormatter.formatDate(
                    "HH:mm",
                    date
                )
            } else {
                productWrapper.segment.arrivalTimeTo
            }
            // The stop name is set without any fallback, so a null name clears the text.
            binding.textOne.text = productWrapper.segment.stopNameTo
        }
    }

    inner class WaitingViewHolder(private val binding: RadioItemBinding) :
        RecyclerView.ViewHolder(binding.getConstraintLayout()),
        ItemBinder {

        override fun bind(productWrapper: DetailsViewModel.ConnectionItem) {
            // A null waitingTime is treated as 0 for both plural selection and the number shown.
            binding.secondView.text = context.resources.getQuantityString(
                R.plurals.wait_x_minutes,
                productWrapper.waitingTime ?: 0,
                productWrapper.waitingTime ?: 0,
            )

            binding.firstView.background = RouteDrawables.lineDrawable
        }
    }

    /**
     * Returns end minus start in milliseconds. The offset-aware format is tried first, and the
     * local format is tried only if either value fails there. If both attempts throw, including on
     * null input, the result is 0. For example, 10:15:00+01:00 to 11:40:00+01:00 gives 5,100,000.
     * An end earlier than the start gives a negative value.
     */
    private fun durationBetween(start: String?, end: String?): Long {
        var startD: Date
        var endD: Date

        return try {
            startD = zonedDateFormat.parse(start) as Date
            endD = zonedDateFormat.parse(end) as Date
            endD.time - startD.time
        } catch (e: Exception) {
            try {
                // SimpleDateFormat.parse reads only a leading match, so text after the seconds is
                // ignored here and the time is read in the device's default zone.
                startD = localDateFormat.parse(start) as Date
                endD = localDateFormat.parse(end) as Date
                endD.time - startD.time
            } catch (e: Exception) {
                0L
            }
        }
    }

    /**
     * Splits milliseconds into whole hours and the remaining whole minutes, dropping any seconds.
     * For example, 5,100,000 gives 1 hour and 25 minutes, joined with a space. 3,600,000 gives
     * only the hours text.
     */
    private fun Context.formatDuration(duration: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(duration)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes((duration - (hours * 60 * 60 * 1000)))

        var walkTime = ""
        // Anything under one minute, such as 30,000 ms, comes out as zero minutes rather than an
        // empty string.
        if (duration == 0L || (hours == 0L && minutes == 0L)) {
            return getString(R.string.minutes, 0)
        } else {
            if (hours != 0L) {
                walkTime += getString(R.string.hours, hours)
            }

            if (minutes != 0L) {
                if (hours != 0L)
                    walkTime += " "
                walkTime += getString(R.string.minutes, minutes)
            }
        }

        return walkTime
    }

    /**
     * The pattern letter X accepts ISO offsets such as "+01:00" or "Z". These properties are
     * initialized during construction, before any bind can call durationBetween, even though they
     * are declared last.
     */
    private val zonedDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault())
    private val localDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
}
