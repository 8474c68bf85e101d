/*
 * Toggles the buy screen between its expanded and collapsed layouts. Click ids 0 and 1 show the
 * expanded layout and hide the collapsed one; any other id does the reverse.
 */
package app.sale.buy;

import android.view.View;

import app.ui.binding2.BuyFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityClickListener implements View.OnClickListener {
    public final int clickId;
    public final BuyFragmentBinding binding;

    public VisibilityClickListener(BuyFragmentBinding buyFragmentBinding, int clickId) {
        this.clickId = clickId;
        this.binding = buyFragmentBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickId;
        BuyFragmentBinding buyFragmentBinding = this.binding;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(buyFragmentBinding, "$this_with");
                // VISIBLE is 0 and GONE is 8, so at any time only one of the two layouts takes up
                // space.
                buyFragmentBinding.expandedLayout.getRoot().setVisibility(0);
                buyFragmentBinding.collapsedLayout.setVisibility(8);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(buyFragmentBinding, "$this_with");
                buyFragmentBinding.expandedLayout.getRoot().setVisibility(0);
                buyFragmentBinding.collapsedLayout.setVisibility(8);
                break;
            // Any id other than 0 or 1 collapses the view, so a new id added without its own case
            // also collapses it.
            default:
                Intrinsics.checkNotNullParameter(buyFragmentBinding, "$this_with");
                buyFragmentBinding.expandedLayout.getRoot().setVisibility(8);
                buyFragmentBinding.collapsedLayout.setVisibility(0);
                break;
        }
    }
}
