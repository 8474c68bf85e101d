/*
 * List adapter that shows Price entries as tariff rows and marks the one whose tProfileCode equals
 * the selected zone id given at construction. Rows are inflated from TariffRowBinding and filled
 * by ZoneViewHolder. The holder sets the background, check icon and name text, and attaches a
 * click listener built from the price, the binding and this adapter.
 */
package app.zenmezo;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.sale.Price;
import app.subscription.ui.ScheduleItemClickListener;
import app.ui.binding2.TariffRowBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.NotImplementedError;

import pl.fenteto.innompa.m2go.R;

public final class ZoneListAdapter extends ListWithFooterAdapter<Price> {
    public final String selectedZoneId;
    /**
     * Starts as a no-op so the click path can call it before a caller assigns a real handler.
     */
    public Function1<? super Price, Unit> onZoneClick = NoOpZoneClickListener.INSTANCE;

    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * selectedZoneId may be null; then a price whose tProfileCode is null, or a null price, counts
     * as selected, because Intrinsics.areEqual treats two nulls as equal.
     */
    public ZoneListAdapter(String selectedZoneId) {
        super(1);
        this.selectedZoneId = selectedZoneId;
    }

    /**
     * Inflates with the parent's context, so the row takes the RecyclerView's theme, then wraps
     * the binding in a holder tied to this adapter.
     */
    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        TariffRowBinding binding = TariffRowBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        return new ZoneViewHolder(binding);
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public final class ZoneViewHolder extends ItemViewHolder {
        public static final int $stable = 0;
        public final TariffRowBinding binding;

        public ZoneViewHolder(TariffRowBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public final void bind(Object o) {
            // The item may be null. Every read of price is null-guarded, so a null item binds as
            // unselected unless selectedZoneId is also null.
            Price price = (Price) o;
            TariffRowBinding binding = this.binding;
            ZoneListAdapter adapter = ZoneListAdapter.this;
            // The row of the currently selected zone is highlighted and checked.
            int background = Intrinsics.areEqual(price != null ? price.tProfileCode : null, adapter.selectedZoneId) ? R.drawable.bs_list_item_background_selected
                    : R.drawable.bs_list_item_background;
            binding.container.setBackgroundResource(background);
            // Same test as the background: with selectedZoneId "Z1", a price whose tProfileCode is
            // "Z1" gets the checked icon, and one whose code is "Z2" gets the unchecked one.
            int checkIcon = Intrinsics.areEqual(price != null ? price.tProfileCode : null, adapter.selectedZoneId) ? R.drawable.ic_check_on_18 : R.drawable.ic_check_off_18;
            binding.checkIcon.setImageResource(checkIcon);
            // A new listener is set on every bind, so a recycled row never keeps the previous
            // item's handler.
            binding.container.setOnClickListener(new ScheduleItemClickListener(price, binding, adapter, 1));
            TextView nameView = binding.nameText;
            String text;
            // Prefers tarifProfileDesc, else description; e.g. tarifProfileDesc null and description "Zone 2" shows "Zone
            // 2"; a null price shows null.
            if (price == null || (text = price.tarifProfileDesc) == null) {
                text = price != null ? price.description : null;
            }
            nameView.setText(text);
        }
    }
}
