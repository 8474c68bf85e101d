/*
 * Callback that puts a new discount list into the fragment's adapter, then shows the list view and
 * hides the extra view (0 is View.VISIBLE, 8 is View.GONE).
 */
package app.discount.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.list2.ListWithFooterAdapter;
import app.ui.binding.ZoneRowBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DiscountListCallback extends Lambda implements Function1 {
    public final ZoneRowBinding binding;
    public final DiscountListFragment fragment;

    public DiscountListCallback(DiscountListFragment fragment, ZoneRowBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object it) {
        List discountData = (List) it;
        Intrinsics.checkNotNullParameter(discountData, "discountData");
        ListWithFooterAdapter listWithFooterAdapter = this.fragment.adapter;
        // If the adapter is not yet set, this throws an uninitialized-property error and the data
        // is not shown.
        if (listWithFooterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listWithFooterAdapter.replaceItems(discountData);
        this.binding.listView.setVisibility(0);
        this.binding.extraView.getRoot().setVisibility(8);
        return Unit.INSTANCE;
    }
}
