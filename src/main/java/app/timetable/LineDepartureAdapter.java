/*
 * Binds extended planned departures to line rows, each showing a vehicle-type icon, the line
 * number and the names of the trip's first and last stops. The icon is chosen by comparing the
 * line's numeric vehicle type with the values of VehicleType, and each row gets a click listener
 * that carries its own item. Rows are inflated from item_line_time_table, and their child views
 * are looked up by id on every bind.
 */
package app.timetable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickActionListener;

import attachment.ItemViewInflater;

import departure.ExtendedPlannedDeparture;

import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType;

import trip.planner.stopinfo.BottomSheetStopInfoFragment;

import androidx.core.content.ContextCompat;

public final class LineDepartureAdapter extends RecyclerView.Adapter<LineDepartureAdapter.LineViewHolder> {
    public final List<ExtendedPlannedDeparture> extendedDepartures;
    public final int tripIndex;
    public final String stopName;
    public final int unusedCount;
    public final BottomSheetStopInfoFragment.NavigationListener navCallback;

    public LineDepartureAdapter(List<ExtendedPlannedDeparture> extendedDepartures, int tripIndex,
                                String stopName, int unusedCount, BottomSheetStopInfoFragment.NavigationListener navCallback) {
        this.extendedDepartures = extendedDepartures;
        this.tripIndex = tripIndex;
        this.stopName = stopName;
        this.unusedCount = unusedCount;
        this.navCallback = navCallback;
    }

    @Override
    public int getItemCount() {
        return extendedDepartures.size();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_line_time_table, parent, false);
        return new LineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        // The item supplies the trip's line (for the icon and number) and the start and end trip
        // stops; a start or end stop without a Stop object sets null text, which TextView shows as
        // empty.
        ExtendedPlannedDeparture item = extendedDepartures.get(position);
        View itemView = holder.itemView;

        // vehicle icon
        int vt = item.trip.getLine().getVehicleType();
        // Trolley buses and any vehicle type not matched below share the ic_multi_transport icon;
        // only bus, tram and train get icons of their own.
        Drawable icon;
        // The comparisons use getValue() because the line stores its vehicle type as a plain int.
        if (vt == VehicleType.BUS.getValue()) {
            icon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_bus);
        } else if (vt == VehicleType.TROLLEY_BUS.getValue()) {
            icon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_multi_transport);
        } else if (vt == VehicleType.TRAM.getValue()) {
            icon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_tram);
        } else if (vt == VehicleType.TRAIN.getValue()) {
            icon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_train);
        } else {
            icon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_multi_transport);
        }
        ((ImageView) itemView.findViewById(R.id.item_line_time_table_iv)).setImageDrawable(icon);

        // line number
        ((TextView) itemView.findViewById(R.id.item_line_time_table_tv_line_number))
                .setText(item.trip.getLine().getLineNumberString());
        ((TextView) itemView.findViewById(R.id.item_line_time_table_tv_origin))
                .setText(item.startOfTrip.getStop() != null ? item.startOfTrip.getStop().getStopName() : null);
        ((TextView) itemView.findViewById(R.id.item_line_time_table_tv_destination))
                .setText(item.endOfTrip.getStop() != null ? item.endOfTrip.getStop().getStopName() : null);

        // A new listener is made on each bind and given this adapter, the bound item and a fixed
        // code, so a recycled row never keeps the previous item's click target.
        itemView.setOnClickListener(new ClickActionListener(18, this, item));
    }

    public final class LineViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as a field so onBindViewHolder can find the row's child views by id.
         */
        public final View itemView;

        public LineViewHolder(View view) {
            super(view);
            this.itemView = view;
        }
    }
}
