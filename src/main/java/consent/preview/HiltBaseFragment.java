/*
 * Adds Hilt injection to a secure bottom sheet used for consent preview. The host context is
 * wrapped once, and the same wrapper is shared by getContext and the layout inflater. inject runs
 * a single time, on the first attach. The component from generatedComponent is cast to
 * ConsentPreviewHandler and is given this object as a ConsentPreviewFragment, so only that class
 * can extend this one.
 */
package consent.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends SecureBottomSheet {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * The Hilt flag captured when the wrapper is built. When set, getContext keeps returning the
     * wrapper after the base context becomes null.
     */
    public boolean contextReady;
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context ctx = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(ctx, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Guards against a second run, because both attach overloads call inject.
        if (!this.injected) {
            this.injected = true;
            ((ConsentPreviewHandler) this.generatedComponent()).onConsentPreviewLoaded(
                    (ConsentPreviewFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or after detach when the flag is off.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails when a retained instance is reattached to a different activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Gives the inflater a wrapped context so that inflated views can reach the fragment's
        // component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
