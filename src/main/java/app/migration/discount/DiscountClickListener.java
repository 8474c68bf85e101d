/*
 * Handles clicks in ChangeDiscountFragment: the fragment builds one listener per clickable view,
 * and action picks the branch.
 */
package app.migration.discount;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountClickListener implements View.OnClickListener {
    /** 0: run the dismiss callback, then close; otherwise just close. */
    public final int action;
    /**
     * Fragment whose onDismissCallback and dismiss() the click uses.
     */
    public final ChangeDiscountFragment owner;

    public DiscountClickListener(ChangeDiscountFragment changeDiscountFragment, int action) {
        this.action = action;
        this.owner = changeDiscountFragment;
    }

    /**
     * Any action other than 0, such as the 1 given to the dismiss container, takes the default
     * branch. In case 0 the callback runs before dismiss() is requested.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ChangeDiscountFragment owner = this.owner;
                int stable = ChangeDiscountFragment.$stable;
                // Both branches end in dismiss(). Only action 0 also fires onDismissCallback.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onDismissCallback.invoke();
                owner.dismiss();
                return;
            }
            default: {
                ChangeDiscountFragment owner = this.owner;
                int stable = ChangeDiscountFragment.$stable;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
            }
        }
    }
}
