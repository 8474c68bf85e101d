/*
 * Handles clicks on a luggage row's count buttons: action 0 lowers the Luggage amount by one and
 * any other action raises it by one. In both cases the new value is written into the row's
 * titleView. The change goes straight into the shared Luggage object, so the adapter's list holds
 * the new count without a rebind.
 */
package app.luggage;

import android.view.View;
import android.widget.TextView;

import ui.binding2.MultiLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import app.luggage2.Luggage;

public final class LuggageCountListener implements View.OnClickListener {

    /**
     * 0 means decrease; every other value means increase.
     */
    public final int action;

    public final Luggage item;

    public final MultiLayoutBinding binding;

    public LuggageCountListener(Luggage luggage, MultiLayoutBinding multiLayoutBinding, int action) {
        this.action = action;
        this.item = luggage;
        this.binding = multiLayoutBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Luggage luggage = this.item;
                MultiLayoutBinding multiLayoutBinding = this.binding;
                Intrinsics.checkNotNullParameter(luggage, "$item");
                Intrinsics.checkNotNullParameter(multiLayoutBinding, "$this_with");
                int amount = luggage.amount;
                // Floors the count at zero: from 2 a click gives 1, and from 0 nothing changes and
                // the text stays as it was.
                if (amount > 0) {
                    int decreased = amount - 1;
                    luggage.amount = decreased;
                    ((TextView) multiLayoutBinding.titleView).setText(String.valueOf(decreased));
                    return;
                }
                return;
            default:
                Luggage luggage2 = this.item;
                MultiLayoutBinding multiLayoutBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(luggage2, "$item");
                Intrinsics.checkNotNullParameter(multiLayoutBinding2, "$this_with");
                int increased = luggage2.amount + 1;
                luggage2.amount = increased;
                ((TextView) multiLayoutBinding2.titleView).setText(String.valueOf(increased));
                return;
        }
    }
}
