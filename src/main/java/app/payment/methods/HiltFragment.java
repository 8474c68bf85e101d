/*
 * Gives this bottom sheet a Hilt-aware context and injects the payment-method dialog into it. The
 * wrapper is built lazily from the base context, cached in contextWrapper, returned by getContext
 * and used by onGetLayoutInflater. Both onAttach overloads build it first and then call inject,
 * which runs the injector at most once per instance.
 */
package app.payment.methods;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.FragmentContextFix;
import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned unless hasParentContext was
        // set when a wrapper was built earlier.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    // 初回のみ Hilt 用のコンテキストラッパーを作成します。
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so a second onAttach call skips injection.
        if (!injected) {
            injected = true;
            ((PaymentMethodDialogInjector) generatedComponent()).injectPaymentMethodDialog((PaymentMethodDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context cToWrap = contextWrapper;
        // A cached wrapper must belong to the activity now attaching, so re-attaching to a
        // different activity fails this check.
        Preconditions.checkState(cToWrap == null || FragmentComponentManager.findActivity(cToWrap) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
