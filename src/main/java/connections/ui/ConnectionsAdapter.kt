/*
 * Shows route connections as RecyclerView rows. Each row shows the time left until the first
 * departure, measured against a settable reference time, plus the total travel time, a
 * departure–arrival clock range and a strip of transport and walking chips that ends in a "+N"
 * counter when it overflows. Data enters through updateConnections. The reference time changes
 * through time, and refresh() then rebinds the rows. onCreateViewHolder builds each row's binding
 * by looking up its children by hand. Each ConnectionViewHolder owns the date parsers and the
 * duration formatter that binding uses. When carrier "skup" is allowed, rows get bold, black
 * styling and a neutral background.
 */
package connections.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.FragmentSelectionDialogBinding
import app.dates.DateUtils2
import connections.ContractRow
import menu.MenuNavigator
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType
import formatting.TextFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Adapter class for displaying a list of connections between stops.
 *
 * @property context The context in which the adapter is used.
 * @property menuNavigator An instance of [MenuNavigator] used for navigating menu items.
 *
 * @property clickListener A [ContractRow] listener to handle click events on connection rows.
 */
class ConnectionsAdapter(private val context: Context, private val menuNavigator: MenuNavigator) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the owner; this class only stores it, and ContractRowClick receives the adapter
     * itself.
     */
    var clickListener: ContractRow? = null

    /**
     * Backing list for the rows, refilled in place by updateConnections, so adapter positions
     * index it directly.
     */
    private var connections: ArrayList<Connection> = ArrayList()

    /**
     * Stop passed to each row's click handler, taken from the latest updateConnections call; empty
     * until then.
     */
    private var lastStop: String = ""

    /**
     * Starts as the creation instant with seconds zeroed but milliseconds kept; every remaining
     * time is computed against it.
     */
    private var referenceTime = Calendar.getInstance(Locale.getDefault()).apply {
        this.set(Calendar.SECOND, 0)
    }.time

    /** The instant the remaining times are measured against; the results sheet moves it on each minute. */
    var time: Date
        get() = referenceTime
        set(value) {
            // Only stores the value; rows on screen keep their old remaining times until refresh()
            // rebinds them.
            referenceTime = value
        }

    /** Binds every row again, so the remaining times follow [time]. */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()

    /**
     * Returns the number of connections in the list.
     *
     * @return The total number of connections.
     */
    override fun getItemCount(): Int {
        return connections.size
    }

    private val dateHelper = DateUtils2()

    /**
     * Binds the data for a specific connection to the corresponding view holder.
     *
     * @param holder The view holder to be bound.
     * @param position The position of the connection in the list.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ConnectionViewHolder or throws, so this cast holds.
        val viewHolder = holder as ConnectionViewHolder
        val currentConnection = connections[position]
        // Read once per bind, so the click handler gets the stop that was current when the row was
        // bound.
        val localStopNr = lastStop
        val currentBinding = viewHolder.binding
        val firstSegement = currentConnection.connectionSegments.getOrNull(0)
        val departureTime = firstSegement?.departureTimeFrom

        // Remaining time is the first segment's departure minus the reference time, in
        // milliseconds. The text is empty when there is no first segment or it has no departure.
        currentBinding.secondaryView.text = if (departureTime != null) {
            val time = referenceTime

            // The reference time is formatted and parsed back with the same pattern, so both sides
            // go through the same zone handling and drop milliseconds. If the zoned parse throws,
            // the plain pattern is used for both. E.g. a departure at 08:30 against a reference of
            // 08:12 gives 1,080,000 ms, shown as 18 minutes.
            viewHolder.formatDuration(
                try {
                    (viewHolder.isoFormatWithZone.parse(departureTime) as Date)
                        .time -
                            (viewHolder.isoFormatWithZone.parse(
                                viewHolder.isoFormatWithZone.format(time)
                            ) as Date).time
                } catch (e: Exception) {
                    (viewHolder.isoFormat.parse(departureTime) as Date).time -
                            (viewHolder.isoFormat.parse(
                                viewHolder.isoFormat.format(time)
                            ) as Date).time
                }
            )
        } else {
            ""
        }
        // With carrier "skup" allowed, the remaining time becomes bold and black, the icon is
        // tinted black and the title becomes bold at 18sp. Nothing here undoes this styling when
        // the carrier is not allowed.
        if (menuNavigator.isCarrierAllowed(
                "skup"
            )
        ) {
            currentBinding.secondaryView.typeface = Typeface.DEFAULT_BOLD
            currentBinding.secondaryView.setTextColor(
                context.getColor(R.color.black)
            )
            currentBinding.mainView.setColorFilter(
                context.getColor(R.color.black)
            )
            currentBinding.titleText.typeface = Typeface.DEFAULT_BOLD
            currentBinding.titleText.textSize = 18F
        }

        // Rows whose remaining-time text holds a minus sign, as it can when the departure lies
        // before the reference time, are dimmed to half opacity; all other rows are opaque.
        currentBinding.constraintLayout.alpha =
            if (currentBinding.secondaryView.text.contains("-")) 0.5f
            else 1f

        // Total travel minutes split into hours and the remainder, e.g. 135 gives 2 and 15. Below
        // 60, only the minutes string is used.
        val hours = currentConnection.totalTraveledMinutes / 60
        val minutes = currentConnection.totalTraveledMinutes - (60 * hours)

        val durationString = if (hours == 0)
            context.getString(R.string.minutes, minutes)
        else
            context.getString(R.string.hours_minutes, hours, minutes)

        currentBinding.titleText.text = durationString

        // Cleared first so a recycled row never keeps an old range; text still empty afterwards
        // means the zoned parse found nothing.
        currentBinding.tertiaryView.text = ""
        // The first segment's departure and the last segment's arrival give the range, e.g. "08:05
        // - 09:40". Both must parse, or the text stays empty.
        currentConnection.connectionSegments.firstOrNull()?.let {
            val departureTime = dateHelper.parseDate(
                dateText = it.departureTimeFrom,
                inputFormat = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
            )

            departureTime?.let { dt ->
                val arrivalTime = dateHelper.parseDate(
                    dateText = currentConnection.connectionSegments.last().arrivalTimeTo,
                    inputFormat = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
                )
                arrivalTime?.let { at ->
                    currentBinding.tertiaryView.text = dateHelper.formatDate(
                        format = "HH:mm",
                        date = dt
                    ) + " - " + dateHelper.formatDate(
                        format = "HH:mm",
                        date = at
                    )
                }
            }
        }

        // Second try with the offset-free pattern on the same pair of first and last segments.
        if (currentBinding.tertiaryView.text == "") {
            currentConnection.connectionSegments.firstOrNull()?.let {
                val departureTime = dateHelper.parseDate(
                    dateText = it.departureTimeFrom,
                    inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
                )

                departureTime?.let { dt ->
                    val arrivalTime = dateHelper.parseDate(
                        dateText = currentConnection.connectionSegments.last().arrivalTimeTo,
                        inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
                    )
                    arrivalTime?.let { at ->
                        currentBinding.tertiaryView.text = dateHelper.formatDate(
                            format = "HH:mm",
                            date = dt
                        ) + " - " + dateHelper.formatDate(
                            format = "HH:mm",
                            date = at
                        )
                    }
                }
            }
        }

        // The chip strip is rebuilt on every bind, because a recycled holder still carries the
        // chips of its previous row.
        val layout = currentBinding.extra

        if (layout.childCount > 0) {
            layout.removeAllViews()
        }
        var imageView: ImageView?
        var timeWalking: View?

        val walkingTime: Int =
            if (currentConnection.totalWalkedMeters != 0 && currentConnection.drivingTimeMinutes == 0)
                // For a walk-only connection, the whole travel time in minutes is walking time.
                currentConnection.totalTraveledMinutes
            else 0

        val segmentList = currentConnection.connectionSegments

        // Counts segments not yet placed. It drops by one after each segment and is shown as "+N"
        // when the strip overflows.
        var segmentListSize = segmentList.size

        // A walk-only connection with no segments shows only its walking minutes, as a bare
        // number.
        if (walkingTime > 0 && segmentListSize == 0) {
            timeWalking = LayoutInflater.from(context)
                .inflate(R.layout.item_connection_path_walking, null)
            if (timeWalking != null) {
                val timeWalkingTextView =
                    timeWalking.findViewById<TextView>(R.id.item_connection_path_walking_tv)
                timeWalkingTextView.text = walkingTime.toString()
                layout.addView(timeWalking)
            }
        }
        // After the clear above, this is false only when the walk-only chip was added, and that
        // happens only when there are no segments.
        if (layout.childCount <= 0) {
            for (segment in segmentList) {

                val view = LayoutInflater.from(context)
                val childCount = layout.childCount

                // getChildAt(childCount) is one past the last child and returns null. So whenever
                // the strip already has children, a chevron separator is created for this segment.
                imageView = if (layout.childCount > 0) {
                    if (layout.getChildAt(childCount) !is ImageView) {
                        ImageView(context).apply {
                            this.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this.context, R.drawable.ic_chevron_right
                                )
                            )
                        }
                    } else null
                } else null

                // A transport segment needs a non-empty line number. Its chip shows the vehicle
                // icon, the line number and a colour chosen by vehicle type. A missing type is
                // treated as 0, and unmatched types get the multi-transport colour.
                val segmentView: View? = if (segment.trip != null) {
                    val line = segment.trip!!.line
                    if (line?.lineNumberString != null && line.lineNumberString!!.isNotEmpty()) {
                        view.inflate(
                            R.layout.item_connection_path_transport, null
                        )?.apply {
                            val vehicleType = segment.trip?.line?.vehicleType ?: 0

                            findViewById<ImageView>(R.id.item_connection_path_transport_iv)
                                .setImageDrawable(
                                    TextFormatter.getVehicleIcon(
                                        VehicleType::class,
                                        vehicleType,
                                        this@ConnectionsAdapter.context
                                    )
                                )

                            findViewById<TextView>(R.id.item_connection_path_transport_tv).text =
                                segment.trip?.line?.lineNumberString

                            findViewById<CardView>(R.id.item_connection_path_transport_cv).setCardBackgroundColor(
                                ContextCompat.getColor(
                                    this@ConnectionsAdapter.context,
                                    when (vehicleType) {
                                        VehicleType.BUS.value -> R.color.color_bus
                                        VehicleType.TRAIN.value -> R.color.color_train
                                        VehicleType.TRAM.value -> R.color.color_tram
                                        VehicleType.TROLLEY_BUS.value -> R.color.color_trolleybus
                                        else -> R.color.color_multi_transport
                                    }
                                )
                            )
                        }
                    } else {
                        Log.w("ConnectionsAdapter", "This segment doesn't fulfill the conditions")
                        null
                    }
                } else if (segment.walkingDistanceMeters == null || segment.walkingDistanceMeters != 0) {
                    val segmentTimeWalking = view.inflate(R.layout.item_connection_path_walking, null)
                    if (segmentTimeWalking != null) {
                        val timeWalkingTextView =
                            segmentTimeWalking.findViewById<TextView>(R.id.item_connection_path_walking_tv)
                        // Walk duration is arrival minus departure, parsed with the zoned pattern,
                        // then with the plain one. It is 0 when both fail, which formatDuration
                        // shows as 0 minutes.
                        val durationTime = try {
                            val segmentDeparture =
                                viewHolder.isoFormatWithZone.parse(segment.departureTimeFrom) as Date
                            (viewHolder.isoFormatWithZone.parse(segment.arrivalTimeTo) as Date).time -
                                    segmentDeparture.time
                        } catch (e: Exception) {
                            try {
                                val segmentDeparture =
                                    viewHolder.isoFormat.parse(segment.departureTimeFrom) as Date
                                (viewHolder.isoFormat.parse(segment.arrivalTimeTo) as Date).time -
                                        segmentDeparture.time
                            } catch (e: Exception) {
                                0L
                            }
                        }

                        // Any " min" in the formatted text becomes an apostrophe, to keep the chip
                        // short.
                        val walkTime =
                            viewHolder.formatDuration(
                                durationTime
                            ).replace(
                                " min", "'"
                            )

                        timeWalkingTextView.text = walkTime
                    }
                    segmentTimeWalking
                } else {
                    Log.w("ConnectionsAdapter", "This segment doesn't fulfill the conditions")
                    null
                }

                // Checked before placing this segment: with 5 or more children, a "+N" counter for
                // the remaining segments, this one included, ends the strip. E.g. with six
                // segments that all yield chips, three segments fill 1+2+2 = 5 children. The
                // fourth then adds its chevron and "+3", and its own chip is dropped.
                if (layout.childCount >= 5) {
                    val rest = view.inflate(
                        R.layout.item_counter_rest_segments_of_connection, null
                    )
                    if (rest != null) {
                        val timeRestTextView = rest.findViewById<TextView>(R.id.item_counter_rest_tv)
                        timeRestTextView.text = "+" + segmentListSize.toString()
                        if (imageView != null) layout.addView(imageView)
                        layout.addView(rest)
                    }
                    break
                }

                segmentListSize--

                if (segmentView != null) {
                    // A segment skipped above adds nothing, not even its chevron, so it does not
                    // count toward the five-child limit.
                    if (imageView != null) layout.addView(imageView)
                    layout.addView(segmentView)
                }

            }
        }
        // Each bind installs a fresh handler holding this adapter, the connection, its duration
        // text and the stop read at the start of the bind.
        viewHolder.binding.constraintLayout.setOnClickListener(
            ContractRowClick(
                this,
                currentConnection,
                durationString,
                localStopNr
            )
        )
    }

    /**
     * Creates a new view holder for a connection.
     *
     * @param parent The parent view group.
     * @param viewType The type of the view.
     * @return A new instance of [ConnectionViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_connection, parent, false)
        // Looks up every child of the row and reports the first missing one
        var missingId = R.id.connection_iv
        val iconView: ImageView? = view.findViewById(R.id.connection_iv)
        if (iconView != null) {
            missingId = R.id.connection_ll_path
            val pathLayout: LinearLayout? = view.findViewById(R.id.connection_ll_path)
            if (pathLayout != null) {
                missingId = R.id.connection_tv_connection_duration
                val durationView: TextView? = view.findViewById(R.id.connection_tv_connection_duration)
                if (durationView != null) {
                    missingId = R.id.connection_tv_connection_remaining_time
                    val remainingTimeView: TextView? =
                        view.findViewById(R.id.connection_tv_connection_remaining_time)
                    if (remainingTimeView != null) {
                        missingId = R.id.connection_tv_connection_times
                        val timesView: TextView? = view.findViewById(R.id.connection_tv_connection_times)
                        if (timesView != null) {
                            val binding = FragmentSelectionDialogBinding(
                                view as ConstraintLayout,
                                iconView,
                                pathLayout,
                                durationView,
                                remainingTimeView,
                                timesView
                            )
                            // Same "skup" check as during binding; here it gives each new row a
                            // neutral background once, at creation.
                            if (
                                menuNavigator.isCarrierAllowed("skup")
                            ) {
                                binding.constraintLayout.setBackgroundColor(
                                    context.getColor(R.color.neutral_150)
                                )
                            }
                            return ConnectionViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id being looked up at
        // that point, e.g. connection_tv_connection_times if only that view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Updates the list of connections.
     *
     * @param lastStop The last stop passed on to the row click listener.
     * @param firstConnections The new list of connections to display.
     */
    fun updateConnections(lastStop: String, firstConnections: List<Connection>) {

        // Replaces the whole list and rebinds every row. The items are copied into the adapter's
        // own list, so later additions to or removals from the passed list do not show.
        connections.clear()
        connections.addAll(firstConnections)
        this.lastStop = lastStop
        notifyDataSetChanged()
    }

    /**
     * View holder class for connection items.
     *
     * @property binding The binding object for the view associated with the connection.
     */
    inner class ConnectionViewHolder(val binding: FragmentSelectionDialogBinding) :
        RecyclerView.ViewHolder(binding.constraintLayout) {

        /**
         * Each holder owns its parsers. "X" reads an ISO offset such as +01:00 or Z. The plain
         * pattern reads the same layout without an offset, in the device zone.
         */
        val isoFormatWithZone = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault()
        )
        val isoFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()
        )

        /**
         * Formats the duration of the connection in hours and minutes.
         *
         * @param connectionDuration The duration of the connection in milliseconds.
         * @return A string representing the duration in hours and minutes.
         */
        fun formatDuration(connectionDuration: Long): String {

            // Whole hours are taken first and their milliseconds removed, so minutes is the
            // remainder. E.g. 5,400,000 ms gives 1 hour and 30 minutes, joined by a space.
            val hours = TimeUnit.MILLISECONDS.toHours(connectionDuration)

            val minutes = TimeUnit.MILLISECONDS.toMinutes(
                connectionDuration - hours * 60 * 60 * 1000
            )

            // Anything under a full minute, such as 30,000 ms, gives the 0-minutes text. An exact
            // 7,200,000 ms gives only the hours text.
            return if (connectionDuration == 0L || hours == 0L && minutes == 0L) {
                context.getString(R.string.minutes, 0)
            } else {
                var time = ""
                if (hours != 0L) {
                    time += context.getString(R.string.hours, hours)
                }
                if (minutes != 0L) {
                    if (hours != 0L) time += " "
                    time += context.getString(R.string.minutes, minutes)
                }
                time
            }
        }
    }
}
