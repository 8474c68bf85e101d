/*
 * Backs a single-choice list of nearby stops. setStops copies the stops into the adapter's own
 * list and clears the choice. onCreateViewHolder inflates a row and checks that its radio, name
 * and distance views exist. onBindViewHolder fills a row and sends taps on it to select. The
 * choice lives only in selectedPosition: select moves it, asks RecyclerView to rebind the old and
 * new rows so their checked state is redrawn from it, then reports the stop to listener.
 */
package app.zalrizo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop;
import ui.binding2.ConsentsRowBinding;

/**
 * The train stops near the passenger as a single-choice list: one radio row per stop, with its
 * name and distance. Picking a row checks it, clears the others and tells listener.
 */
public final class NearestStopsAdapter extends RecyclerView.Adapter<NearestStopsAdapter.StopViewHolder> {
    public final Context context;
    /**
     * May stay null; select then only moves the check.
     */
    public NearestStopListener listener;
    public final List<NearestStop> stops = new ArrayList<>();
    /**
     * Index into stops of the checked row, or NO_POSITION when no row is checked.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public NearestStopsAdapter(Context context) {
        this.context = context;
    }

    /** Shows the given stops; a null list empties the view. The choice is cleared. */
    public final void setStops(List<NearestStop> newStops) {
        stops.clear();
        if (newStops != null) {
            stops.addAll(newStops);
        }
        // Reset before the refresh, because an old index could point at a different stop, or past
        // the end, of the new list.
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    @Override
    public StopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearest_stop, parent, false);
        // Holds the id looked up last, so when a lookup fails the exception names that view.
        int missingId = R.id.nearest_stop_rb;
        RadioButton radioButton = ViewBindings.findChildViewById(view, missingId);
        if (radioButton != null) {
            missingId = R.id.nearest_stop_tv_name;
            TextView nameView = ViewBindings.findChildViewById(view, missingId);
            if (nameView != null) {
                missingId = R.id.nearest_stop_tv_distance;
                TextView distanceView = ViewBindings.findChildViewById(view, missingId);
                if (distanceView != null) {
                    // The row layout's root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout root = (ConstraintLayout) view;
                    // The row's layout also holds the check-in list's stop block: a station row shows only its own views.
                    root.findViewById(R.id.nearest_stop_cl_stop).setVisibility(View.GONE);
                    radioButton.setVisibility(View.VISIBLE);
                    nameView.setVisibility(View.VISIBLE);
                    distanceView.setVisibility(View.VISIBLE);
                    return new StopViewHolder(new ConsentsRowBinding(root, root, radioButton, nameView, distanceView, 12));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(StopViewHolder holder, int position) {
        NearestStop stop = stops.get(position);
        ConsentsRowBinding row = holder.row;
        ((TextView) row.label).setText(stop.getStopName());
        Integer distance = stop.getDistanceMeters();
        ((TextView) row.detail).setText(distance != null ? context.getString(R.string.nearest_stop_distance, distance) : "");
        // The checked state is rebuilt from selectedPosition on every bind, so a recycled row
        // never keeps another stop's check.
        boolean selected = position == selectedPosition;
        row.getRoot().setSelected(selected);
        ((RadioButton) row.radioButton).setChecked(selected);
        // The position is read at tap time, not captured here, because the row may have moved
        // since binding; it is NO_POSITION while the row is being removed.
        View.OnClickListener pick = v -> select(holder.getBindingAdapterPosition());
        row.getRoot().setOnClickListener(pick);
        ((RadioButton) row.radioButton).setOnClickListener(pick);
    }

    private void select(int position) {
        // Also drops a position past the end, such as a tap that lands after setStops shortened
        // the list.
        if (position == RecyclerView.NO_POSITION || position >= stops.size()) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        // Example: with row 2 checked, picking row 0 rebinds rows 2 and 0 and reports stops[0];
        // picking the checked row again rebinds it and reports it again.
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
        if (listener != null) {
            listener.onNearestStopSelected(stops.get(position));
        }
    }

    public static final class StopViewHolder extends RecyclerView.ViewHolder {
        public final ConsentsRowBinding row;

        public StopViewHolder(ConsentsRowBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
