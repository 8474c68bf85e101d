/*
 * Binds the stops of one trip to rows that show each stop's planned departure time as "HH:mm" and
 * its stop name. The row for the stop whose id equals selectedStopId is set in bold; every other
 * row, including one with no Stop, is set to normal weight. Each row gets a click listener that
 * carries its TripStop.
 */
package app.timetable;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickActionListener;

import attachment.ItemViewInflater;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripStop;

import trip.planner.stopinfo.BottomSheetStopInfoFragment;

public final class TripStopAdapter extends RecyclerView.Adapter<TripStopAdapter.TripStopViewHolder> {
    public final List<TripStop> tripStops;
    /**
     * Compared with each stop's getStopId() to pick the bold row; if no stop matches, every row
     * stays normal.
     */
    public final int selectedStopId;
    public final int tripId;
    public final String lineNumberString;
    public final int maxStops;
    public final BottomSheetStopInfoFragment.NavigationListener onStopClick;

    public TripStopAdapter(List<TripStop> tripStops, int selectedStopId, int tripId,
                           String lineNumberString, int maxStops,
                           BottomSheetStopInfoFragment.NavigationListener onStopClick) {
        this.tripStops = tripStops;
        this.selectedStopId = selectedStopId;
        this.tripId = tripId;
        this.lineNumberString = lineNumberString;
        this.maxStops = maxStops;
        this.onStopClick = onStopClick;
    }

    @Override
    public int getItemCount() {
        return tripStops.size();
    }

    @Override
    public TripStopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_test, parent, false);
        return new TripStopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TripStopViewHolder holder, int position) {
        TripStop stop = tripStops.get(position);
        View itemView = holder.itemView;

        TextView tvTime = (TextView) itemView.findViewById(R.id.test_time);
        long time = stop.getPlannedDepartureMinutes();
        TimeUnit unit = TimeUnit.MINUTES;
        long hours = unit.toHours(time);
        // These are the minutes left after the whole hours: 485 minutes gives hours 8 and mins 485
        // - 480 = 5, shown as "08:05".
        long mins = time - TimeUnit.HOURS.toMinutes(hours);
        // Hours are not wrapped at 24, so 1510 minutes shows as "25:10"; the formatting uses the
        // default locale.
        String timeStr = String.format("%02d:%02d", hours, mins);
        tvTime.setText(timeStr);

        ((TextView) itemView.findViewById(R.id.test_name)).setText(
                stop.getStop() != null ? stop.getStop().getStopName() : null);

        Stop ts = stop.getStop();
        Typeface tf;
        // Both branches set a typeface, so a recycled row that was bold for the selected stop is
        // reset; style 1 is bold and 0 is normal.
        if (ts != null && selectedStopId == ts.getStopId()) {
            tf = Typeface.defaultFromStyle(1);
        } else {
            tf = Typeface.defaultFromStyle(0);
        }
        ((TextView) itemView.findViewById(R.id.test_time)).setTypeface(tf);
        ((TextView) itemView.findViewById(R.id.test_name)).setTypeface(tf);

        // Each bind replaces the listener, tying the click to this row's current TripStop.
        itemView.setOnClickListener(new ClickActionListener(19, this, stop));
    }

    public final class TripStopViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        public TripStopViewHolder(View view) {
            super(view);
            this.itemView = view;
        }
    }
}
