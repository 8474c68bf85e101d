/*
 * Shows zones as rows that can be marked, where a row counts as marked when selectedZones holds a
 * zone with the same code. The constructor copies every zone from the given list into
 * selectedZones, so those zones start marked. bind styles each row from a code lookup in that list
 * and attaches a click listener built from this adapter, the binding and the zone.
 */
package app.zenmezo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.subscription.ui.ScheduleItemClickListener;
import app.transactions2.Zone;
import app.ui.binding2.TariffRowBinding;
import attachment.ItemViewInflater;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

public final class ZoneMultiSelectAdapter extends ListWithFooterAdapter<Zone> {
    /**
     * Required: the constructor throws if it is null.
     */
    public final ZoneListListener listener;
    public final int selectedPosition;
    /**
     * Raw list of Zone objects, matched only by code. Two distinct Zone objects with the same code
     * mark the same row.
     */
    public final ArrayList selectedZones;
    /**
     * Kept as passed in. selectedZones is a separate list, so adding to or removing from the
     * selection does not change this one.
     */
    public final List<Zone> zones;

    public final class ZoneListViewHolder extends ItemViewHolder {
        public static final int ITEM_TYPE = 0;
        public final TariffRowBinding binding;

        public ZoneListViewHolder(TariffRowBinding tariffRowBinding) {
            super(tariffRowBinding);
            this.binding = tariffRowBinding;
        }

        @Override
        public final void bind(Object obj) {
            Zone zone = (Zone) obj;
            TariffRowBinding tariffRowBinding = this.binding;
            ImageView rowRadioIcon = this.binding.iconView;

            if (zone != null) {
                tariffRowBinding.contentLayout.setOnClickListener(new ScheduleItemClickListener(ZoneMultiSelectAdapter.this, tariffRowBinding, zone, 3));

                // Linear search for the first selected zone with this row's code. Example: with
                // selected codes [A, C], a row coded C sets next to that entry and a row coded B
                // leaves next null. The cost grows with the size of the selection on each bind.
                Iterator it2 = ZoneMultiSelectAdapter.this.selectedZones.iterator();
                Object next = null;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    if (Intrinsics.areEqual(((Zone) next2).code, zone.code)) {
                        next = next2;
                        break;
                    }
                }

                int background;
                // next alone decides both the background and the icon, so the two agree.
                if (next != null) {
                    background = R.drawable.bs_list_item_background_selected;
                } else {
                    background = R.drawable.bs_list_item_background;
                }

                tariffRowBinding.contentLayout.setBackgroundResource(background);

                rowRadioIcon.setImageResource(
                        next != null ? R.drawable.ic_check_on_18 : R.drawable.ic_check_off_18);

                // A null zone skips this block, so a recycled row keeps its previous title,
                // styling and listener.
                tariffRowBinding.titleText.setText(zone.name);
            }
        }
    }

    public ZoneMultiSelectAdapter(ZoneListListener zoneListListener, List<Zone> list, int i) {
        super(1);
        Intrinsics.checkNotNullParameter(zoneListListener, "listener");
        this.listener = zoneListListener;
        this.zones = list;
        this.selectedPosition = i;
        this.selectedZones = new ArrayList();
        // A null list leaves the selection empty, so no row starts marked.
        if (list != null) {
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                this.selectedZones.add((Zone) it2.next());
            }
        }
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

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView recyclerView) {
        View view = ItemViewInflater.inflateItem(recyclerView, "parent", R.layout.item_zone_row, recyclerView, false);
        ConstraintLayout layout = (ConstraintLayout) view;

        // i holds the ID under test, so the exception names the first required child that is
        // missing.
        int i = R.id.zone_item_tv_name;
        TextView zoneItemTvName = (TextView) ViewBindings.findChildViewById(view, R.id.zone_item_tv_name);
        if (zoneItemTvName != null) {
            i = R.id.zone_iv_arrow;
            ImageView zoneIvArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.zone_iv_arrow);
            if (zoneIvArrow != null) {
                return new ZoneListViewHolder(new TariffRowBinding(layout, layout, zoneItemTvName, zoneIvArrow, 4));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
