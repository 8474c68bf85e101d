/*
 * Handles the plus and minus buttons of an ItemsAdapter row. It finds or creates the row's
 * ItemQuantity in the adapter, changes its count within 0 to 10, tells the adapter's
 * quantityListener and writes the new count into the row's count text.
 */
package app.sale.buy;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.sale.Profile;

// Decreases (kind 0) or increases (other kinds) the quantity of the bound item.
public final class QuantityClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The row's profile and tariff pair; when it is null every click is ignored.
     */
    public final Pair pair;
    public final ItemsAdapter adapter;
    public final ItemsAdapter.ItemViewHolder holder;

    public QuantityClickListener(Pair pair, ItemsAdapter adapter, ItemsAdapter.ItemViewHolder holder, int kind) {
        this.kind = kind;
        this.pair = pair;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                Pair pair = this.pair;
                ItemsAdapter adapter = this.adapter;
                ItemsAdapter.ItemViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                if (pair != null) {
                    ItemsAdapter.ItemQuantity itemQuantity;
                    // With the "skup" carrier permission, entries are keyed by profile code,
                    // otherwise by profile id; a null code becomes "" and a null id becomes 0
                    // before the lookup.
                    if (adapter.menuNavigator.isCarrierAllowed("skup")) {
                        String tariffProfileCode = ((Profile) pair.getFirst()).tProfileCode;
                        itemQuantity = ItemsAdapter.getOrCreateBySku(adapter, tariffProfileCode != null ? tariffProfileCode : "", pair);
                    } else {
                        Integer tariffProfileId = ((Profile) pair.getFirst()).tariffProfileId;
                        itemQuantity = ItemsAdapter.getOrCreateByItemId(adapter, tariffProfileId != null ? tariffProfileId.intValue() : 0, pair);
                    }
                    int quantity = itemQuantity.quantity;
                    // The count never drops below 0: a click at 0 leaves it at 0 but still
                    // notifies the listener and rewrites the text.
                    if (quantity > 0) {
                        quantity--;
                        itemQuantity.quantity = quantity;
                    }
                    QuantityChangeListener quantityListener = adapter.quantityListener;
                    // The whole items list is passed, including entries for other rows and those
                    // at 0.
                    if (quantityListener != null) {
                        quantityListener.onQuantitiesChanged(adapter.items);
                    }
                    holder.binding.titleText.setText(String.valueOf(itemQuantity.quantity));
                }
                return;
            }
            default: {
                Pair pair = this.pair;
                ItemsAdapter adapter = this.adapter;
                ItemsAdapter.ItemViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                if (pair != null) {
                    ItemsAdapter.ItemQuantity itemQuantity;
                    if (adapter.menuNavigator.isCarrierAllowed("skup")) {
                        String tariffProfileCode = ((Profile) pair.getFirst()).tProfileCode;
                        itemQuantity = ItemsAdapter.getOrCreateBySku(adapter, tariffProfileCode != null ? tariffProfileCode : "", pair);
                    } else {
                        Integer tariffProfileId = ((Profile) pair.getFirst()).tariffProfileId;
                        itemQuantity = ItemsAdapter.getOrCreateByItemId(adapter, tariffProfileId != null ? tariffProfileId.intValue() : 0, pair);
                    }
                    int quantity = itemQuantity.quantity;
                    // Counts stop at 10: from 9 a click gives 10, and a further click leaves 10
                    // and still notifies the listener.
                    if (quantity < 10) {
                        quantity++;
                        itemQuantity.quantity = quantity;
                    }
                    QuantityChangeListener quantityListener = adapter.quantityListener;
                    if (quantityListener != null) {
                        quantityListener.onQuantitiesChanged(adapter.items);
                    }
                    // Only this holder's text is refreshed; other rows showing the same profile
                    // keep their text until they are bound again.
                    holder.binding.titleText.setText(String.valueOf(itemQuantity.quantity));
                }
                return;
            }
        }
    }
}
