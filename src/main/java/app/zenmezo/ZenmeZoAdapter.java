/*
 * Shows zones in a RecyclerView as route rows or header rows, and each zone's listType picks
 * which. getItemViewType returns that type. onCreateViewHolder inflates the header layout for type
 * 2 and the route row layout for any other value. onBindViewHolder fills route rows with the name,
 * an optional description and selected or unselected styling, where the selected row is the one
 * whose code equals selectedCode. A click listener built from this adapter, the zone and the
 * holder is attached on every bind, and items are diffed with RouteItemDiff.DIFF_CALLBACK.
 */
package app.zenmezo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.subscription.ui.ScheduleItemClickListener;
import app.transactions2.Zone;
import ui.binding2.SaleTicketsBinding;
import app.ui.binding2.TransactionHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

/**
 * List adapter for zone route rows and their section headers.
 */
public final class ZenmeZoAdapter extends ListAdapter<Zone, RecyclerView.ViewHolder> {
    public ZonesReceiver callback;
    /**
     * Compared with each zone's code during binding. Rows bound before this changes keep their old
     * styling until they are bound again, and a null value matches zones with a null code.
     */
    public String selectedCode;
    public int selectedPosition;

    public final class RouteHeaderViewHolder extends RecyclerView.ViewHolder {
        public RouteHeaderViewHolder(TransactionHeaderBinding headerBinding) {
            super(headerBinding.getRootLayout());
        }
    }

    public final class RouteViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final SaleTicketsBinding binding;

        public RouteViewHolder(SaleTicketsBinding saleTicketsBinding) {
            super(saleTicketsBinding.getLayout());
            this.binding = saleTicketsBinding;
        }
    }

    public ZenmeZoAdapter() {
        super(RouteItemDiff.DIFF_CALLBACK);
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemViewType(int i) {
        Zone zone = getItem(i);
        // A null item falls back to type 0, which onCreateViewHolder treats as a route row.
        if (zone != null) {
            return zone.listType;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Type 2 pairs with the header holder made in onCreateViewHolder. Every other type must
        // have been created as a RouteViewHolder, or the cast throws.
        if (viewHolder.getItemViewType() == 2) {
            Zone headerZone = getItem(i);
            RouteHeaderViewHolder routeHeaderViewHolder = (RouteHeaderViewHolder) viewHolder;
        } else {
            Zone zone = getItem(i);
            RouteViewHolder routeViewHolder = (RouteViewHolder) viewHolder;

            SaleTicketsBinding saleTicketsBinding = routeViewHolder.binding;
            // A null zone skips all binding, so the recycled row keeps whatever it showed before.
            if (zone != null) {
                // The listener is rebuilt on every bind, so it refers to the zone and holder now
                // shown.
                saleTicketsBinding.saleTypesLayout.setOnClickListener(new ScheduleItemClickListener(this, zone, routeViewHolder, 5));

                saleTicketsBinding.shortPeriodText.setText(zone.name);

                CharSequence charSequence = zone.description;
                // Example: a description of null or "" takes the first branch, which sets
                // priceText's visibility without setting text. A description "North" takes the
                // second branch and is formatted into the zone_route_search_by_town string.
                if (charSequence == null || charSequence.length() == 0) {
                    Intrinsics.checkNotNullExpressionValue(saleTicketsBinding.priceText, "zenmeZoItemTvDesc");
                    saleTicketsBinding.priceText.setVisibility(8);
                } else {
                    Intrinsics.checkNotNullExpressionValue(saleTicketsBinding.priceText, "zenmeZoItemTvDesc");
                    saleTicketsBinding.priceText.setVisibility(0);
                    saleTicketsBinding.priceText.setText(routeViewHolder.binding.getLayout().getContext().getString(R.string.zone_route_search_by_town, zone.description));
                }

                int background;
                ImageView shortPeriodIcon;
                // One comparison chooses both the background and the icon, so the two agree for
                // every bound row.
                if (Intrinsics.areEqual(zone.code, this.selectedCode)) {
                    routeViewHolder.binding.saleTypesLayout.setBackgroundResource(R.drawable.item_selected_bg);
                    shortPeriodIcon = routeViewHolder.binding.shortPeriodIcon;
                    background = R.drawable.ic_check_on_black_18;
                } else {
                    routeViewHolder.binding.saleTypesLayout.setBackgroundResource(R.drawable.item_unselected_bg);
                    shortPeriodIcon = routeViewHolder.binding.shortPeriodIcon;
                    background = R.drawable.ic_check_off_grey_18;
                }
                shortPeriodIcon.setImageResource(background);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Any type other than 2 gets the route row layout, which matches the fallback in
        // getItemViewType.
        if (i != 2) {
            View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone_route_row, parent, false);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
            // i2 holds the ID under test, so the exception names the first required child that is
            // missing.
            int i2 = R.id.zone_route_item_tv_desc;

            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.zone_route_item_tv_desc);
            if (textView != null) {
                i2 = R.id.zone_route_item_tv_title;

                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.zone_route_item_tv_title);
                if (textView2 != null) {
                    i2 = R.id.zone_route_iv_radio;

                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.zone_route_iv_radio);
                    if (imageView != null) {
                        return new RouteViewHolder(new SaleTicketsBinding(constraintLayout2, constraintLayout2, textView, textView2, imageView));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        }

        View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone_route_header_section, parent, false);

        ConstraintLayout constraintLayout3 = (ConstraintLayout) viewInflate2;
        // Only the title view is required for the header row. If it is missing, the exception
        // names it.
        int i5 = R.id.zone_route_header_tv_title;

        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.zone_route_header_tv_title);
        if (textView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i5)));
        }
        return new RouteHeaderViewHolder(new TransactionHeaderBinding(constraintLayout3, textView3, 1));
    }
}
