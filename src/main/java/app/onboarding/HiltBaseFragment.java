/*
 * Base bottom sheet that gives a Hilt-injected fragment its wrapped Context and runs injection
 * once per instance. Each onAttach overload lets the superclass attach, builds the context wrapper
 * lazily from the superclass context, then calls inject. inject casts generatedComponent() to
 * OnboardingIntroInjector and passes this as an OnboardingIntroFragment, so only that subclass
 * works here. getContext and onGetLayoutInflater both hand out Hilt's wrapped context instead of
 * the plain one.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.fenteto.innompa.module.core.ui.fragments.onboarding_intro.OnboardingIntroFragment;

public abstract class HiltBaseFragment extends SecureBottomSheet {
    /**
     * Built once and kept. The Activity overload of onAttach checks that a later attach belongs to
     * the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Taken from isFragmentGetContextFixDisabled when the wrapper is built. When true, getContext
     * keeps returning the wrapper after the fragment loses its host context.
     */
    public boolean isInjectedContext;
    /**
     * Guards inject so the component's inject runs at most once per fragment instance.
     */
    public boolean isInjected;

    public HiltBaseFragment() {
        isInjected = false;
    }

    /**
     * Builds the wrapper only on the first call; later attaches reuse it.
     */
    private void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context superContext = super.getContext();
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            isInjectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once isInjectedContext is set, the wrapper is returned even when super.getContext() is null.
        if (super.getContext() != null || isInjectedContext) {
            ensureContextWrapper();
            return fragmentContextWrapper;
        }
        return null;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject, and a single attach can reach both, so without this
        // flag injection could run twice.
        if (!isInjected) {
            isInjected = true;
            ((OnboardingIntroInjector) generatedComponent()).inject((OnboardingIntroFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = fragmentContextWrapper;
        // Fails when the fragment is attached again to an activity other than the one its wrapper
        // was built for.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // ensureContextWrapper reads super.getContext(), so the superclass attach has to run first.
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
        // Clones the inflater with the Hilt wrapper, so views inflated by this fragment receive
        // the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
