/*
 * Click listener that dismisses the subscription editing fragment; every value of type, whether 0,
 * 1 or anything else, ends in the same dismiss call.
 */
package app.subscription.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;

    public final EditSubscriptionFragment fragment;

    public DismissClickListener(EditSubscriptionFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // One listener class serves several views; each branch checks that the fragment is
        // non-null and then dismisses it.
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.dismiss();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.dismiss();
                return;
            }
        }
    }
}
