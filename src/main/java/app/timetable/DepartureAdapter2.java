/*
 * Binds a list of planned departures to time-table rows, one row per departure, each showing an
 * "HH:mm" time cut from the departure's date-time string. When showPastDimmed is set, each bind
 * compares that time with the current clock time and colours past departures lighter than upcoming
 * ones. Each bind also gives the row a new click listener that carries the row's departure.
 */
package app.timetable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickActionListener;

import attachment.ItemViewInflater;

import kotlin.ranges.IntRange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture;

import trip.planner.stopinfo.BottomSheetStopInfoFragment;

public final class DepartureAdapter2 extends RecyclerView.Adapter<DepartureAdapter2.DepartureViewHolder> {
    public final List<PlannedDeparture> departures;
    public final int tripIndex;
    public final BottomSheetStopInfoFragment.NavigationListener onDepartureClick;
    /**
     * Switches on the past/upcoming colouring in onBindViewHolder; when false, this class never
     * sets the text colour, so rows keep the layout's colour.
     */
    public final boolean showPastDimmed;

    public DepartureAdapter2(List<PlannedDeparture> departures, int tripIndex,
                            BottomSheetStopInfoFragment.NavigationListener onDepartureClick,
                            boolean showPastDimmed) {
        this.departures = departures;
        this.tripIndex = tripIndex;
        this.onDepartureClick = onDepartureClick;
        this.showPastDimmed = showPastDimmed;
    }

    @Override
    public int getItemCount() {
        return departures.size();
    }

    @Override
    public DepartureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_time_table, parent, false);
        return new DepartureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DepartureViewHolder holder, int position) {
        PlannedDeparture departure = departures.get(position);
        String dateTime = departure.getDateTime();
        // time part (characters 11..15, "HH:mm") of the departure date-time
        IntRange range = new IntRange(11, 15);
        String hhMm;
        if (range.isEmpty()) {
            hhMm = "";
        } else {
            // The end index of substring is exclusive, so getLast() + 1 = 16 takes indexes 11 to
            // 15; a date-time shorter than 16 characters throws StringIndexOutOfBoundsException.
            hhMm = dateTime.substring(11, range.getLast() + 1);
        }
        int i = R.id.item_time_table_tv_time;
        TextView tvTime = (TextView) holder.itemView.findViewById(i);
        tvTime.setText(hhMm);

        if (showPastDimmed) {
            Date now = Calendar.getInstance().getTime();
            String nowFormatted = holder.timeFormat.format(now);
            View itemView = holder.itemView;
            // Both strings are zero-padded "HH:mm", so string order matches clock order within one
            // day: comparing "08:05" with "09:00" gives a negative result, so an 08:05 departure
            // is dimmed once the clock reads 09:00.
            if (hhMm.compareTo(nowFormatted) < 0) {
                TextView tv = (TextView) itemView.findViewById(i);
                tv.setTextColor(-3355444); // Color.LTGRAY
            } else {
                TextView tv = (TextView) itemView.findViewById(i);
                tv.setTextColor(-7829368); // Color.GRAY
            }
        }

        holder.itemView.setOnClickListener(new ClickActionListener(17, this, departure));
    }

    public final class DepartureViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final SimpleDateFormat timeFormat;

        public DepartureViewHolder(View view) {
            super(view);
            this.itemView = view;
            // The formatter is built once per holder and reused on every bind; its pattern matches
            // the cut-out departure time, so the two strings can be compared.
            this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
    }
}
