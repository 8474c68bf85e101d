/*
 * Forwards a tap on a discount row to the owning adapter's listener, but never while
 * owner.isBinding is true. The two constructors take the same values in opposite order, and that
 * order alone sets the mode.
 */
package app.documents.ui;

import android.view.View;

import app.data.discount.DiscountData;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountRowClickListener implements View.OnClickListener{
    // 0: the item may be null, 1: the item is always set
    public final int mode;
    public final DiscountData item;
    public final DiscountAdapter owner;

    public DiscountRowClickListener(DiscountData item, DiscountAdapter owner) {
        this.mode = 0;
        this.item = item;
        this.owner = owner;
    }

    public DiscountRowClickListener(DiscountAdapter owner, DiscountData item) {
        this.mode = 1;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                DiscountData item = this.item;
                DiscountAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Mode 0 silently drops a null item, so an unselected row built from a null item
                // does nothing when tapped.
                if (item != null && !adapter.isBinding) {
                    adapter.listener.onDiscountSelected(item);
                }
                return;
            }
            default: {
                DiscountAdapter adapter = this.owner;
                DiscountData item = this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Mode 1 fails fast on a null item rather than ignoring it.
                Intrinsics.checkNotNullParameter(item, "$item");
                if (!adapter.isBinding) {
                    adapter.listener.onDiscountSelected(item);
                }
                return;
            }
        }
    }
}
