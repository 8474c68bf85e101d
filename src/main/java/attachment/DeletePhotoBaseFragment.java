/*
 * Gives DeletePhotoFragment a Hilt component context and one-time injection, the same way
 * AttachmentBaseFragment does for the attachment sheet. getContext and the cloned layout inflater
 * both use the lazily built wrapper, and each onAttach overload builds the wrapper before
 * injecting. Unlike in AttachmentBaseFragment, both onAttach overloads are final here, so
 * subclasses cannot override them.
 */
package attachment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fragment.FragmentContextFix;
import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DeletePhotoBaseFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds FragmentContextFix's result for the base context. When true, getContext returns the
     * wrapper even without a base context.
     */
    public boolean hasComponentContext;
    public boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasComponentContext = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // returns the cached or newly built wrapper.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set first so later attaches skip injection. The cast ties this base to
            // DeletePhotoFragment.
            injected = true;
            ((DeletePhotoFragmentInjector) generatedComponent()).injectDeletePhotoFragment((DeletePhotoFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // Re-attaching to a different activity while a wrapper exists fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((Context) ((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this)));
    }
}
