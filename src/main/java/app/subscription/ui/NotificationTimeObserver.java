/*
 * Passes each non-null list the observed data emits to the fragment's setupPeriodList, together
 * with the notification time recycler view; the days and activation observers call the same
 * method.
 */
package app.subscription.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding2.ConstraintRootBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationTimeObserver<T> implements Observer {
    public final EditSubscriptionFragment fragment;

    public NotificationTimeObserver(EditSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        if (value != null) {
            List list = (List) value;
            ConstraintRootBinding binding = fragment.binding;
            // A null binding throws an uninitialized-property exception, so delivery must wait
            // until the fragment has assigned its binding.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView notificationTimeRecyclerView = (RecyclerView) binding.notificationTimeRecyclerView;
            Intrinsics.checkNotNullExpressionValue(notificationTimeRecyclerView, "binding.notificationTimeRecyclerView");
            fragment.setupPeriodList(notificationTimeRecyclerView, list);
        }
    }
}
