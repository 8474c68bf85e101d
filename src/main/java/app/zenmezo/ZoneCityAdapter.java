/*
 * Shows zones as single-choice city rows and marks the row whose code equals selectedCityCode with
 * the selected background and checked icon. createItemViewHolder inflates the city row layout and
 * checks that its title and radio views exist. CityViewHolder.bind sets the name and the styling,
 * and attaches a click listener built from this adapter, the zone and the holder. Items are diffed
 * with ZoneDiffCallbacks.DIFF_CALLBACK.
 */
package app.zenmezo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.list2.DiffFooterAdapter;
import app.list2.ItemViewHolder;
import app.subscription.ui.ScheduleItemClickListener;
import app.transactions2.Zone;
import app.ui.binding2.TariffRowBinding;
import attachment.ItemViewInflater;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

/**
 * List adapter for selecting a zone city.
 */
public final class ZoneCityAdapter extends DiffFooterAdapter<Zone> {
    public ZoneSelectionListener listener;
    /**
     * Compared with each zone's code during binding, with null matching zones whose code is null.
     * Changing it restyles a row only when that row is bound again.
     */
    public String selectedCityCode;
    public int selectedPosition;

    public ZoneCityAdapter() {
        super(1, ZoneDiffCallbacks.DIFF_CALLBACK);
        this.selectedPosition = -1;
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView recyclerView) {
        View view = ItemViewInflater.inflateItem(recyclerView, "parent", R.layout.item_zone_city_row, recyclerView, false);

        // i2 holds the ID under test, so the exception names the first required child that is
        // missing.
        int i2 = R.id.zone_city_item_tv_title;
        TextView zoneCityItemTvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.zone_city_item_tv_title);
        if (zoneCityItemTvTitle != null) {
            i2 = R.id.zone_city_iv_radio;
            ImageView zoneCityIvRadio = (ImageView) ViewBindings.findChildViewById(view, R.id.zone_city_iv_radio);
            if (zoneCityIvRadio != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                return new CityViewHolder(new TariffRowBinding(layout, zoneCityItemTvTitle, zoneCityIvRadio,
                        layout, 3));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return null;
    }

    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return null;
    }

    public final class CityViewHolder extends ItemViewHolder {
        public static final int ITEM_TYPE = 0;
        public final TariffRowBinding binding;

        public CityViewHolder(TariffRowBinding tariffRowBinding) {
            super(tariffRowBinding);
            this.binding = tariffRowBinding;
        }

        @Override
        public final void bind(Object obj) {
            Zone zone = (Zone) obj;
            TariffRowBinding tariffRowBinding = this.binding;
            ZoneCityAdapter zoneCityAdapter = ZoneCityAdapter.this;
            // A null zone skips all binding, so the recycled row keeps its previous name, styling
            // and listener.
            if (zone != null) {
                // The listener is rebuilt on every bind, so a recycled holder refers to the zone
                // it shows now.
                tariffRowBinding.contentLayout.setOnClickListener(new ScheduleItemClickListener(zoneCityAdapter, zone, this, 4));

                tariffRowBinding.titleText.setText(zone.name);

                int background;
                ImageView cityIvRadio;
                // Example: with selectedCityCode "K", a zone coded "K" gets item_selected_bg and
                // ic_check_on_black_18, and any other code gets item_unselected_bg and
                // ic_check_off_grey_18.
                if (Intrinsics.areEqual(zone.code, zoneCityAdapter.selectedCityCode)) {
                    this.binding.contentLayout.setBackgroundResource(R.drawable.item_selected_bg);
                    cityIvRadio = this.binding.iconView;
                    background = R.drawable.ic_check_on_black_18;
                } else {
                    this.binding.contentLayout.setBackgroundResource(R.drawable.item_unselected_bg);
                    cityIvRadio = this.binding.iconView;
                    background = R.drawable.ic_check_off_grey_18;
                }
                cityIvRadio.setImageResource(background);
            }
        }
    }
}
