/*
 * Rebuilds the activation periods list when the observed value changes. A non-null list is passed,
 * with activationPeriondsRecyclerView, to the fragment's setupPeriodList, and a null value is
 * ignored.
 */
package app.subscription.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding2.ConstraintRootBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActivationPeriodsObserver<T> implements Observer {
    public final EditSubscriptionFragment fragment;

    public ActivationPeriodsObserver(EditSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        if (value != null) {
            List list = (List) value;
            ConstraintRootBinding binding = fragment.binding;
            // A missing binding throws an uninitialized-property exception instead of skipping the
            // update, so this observer must only fire while the fragment's binding is set.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView activationPeriondsRecyclerView = (RecyclerView) binding.activationPeriondsRecyclerView;
            Intrinsics.checkNotNullExpressionValue(activationPeriondsRecyclerView, "binding.activationPeriondsRecyclerView");
            fragment.setupPeriodList(activationPeriondsRecyclerView, list);
        }
    }
}
