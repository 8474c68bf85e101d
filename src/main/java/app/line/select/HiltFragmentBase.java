/*
 * Gives a fragment a Hilt-style injection setup: it lazily builds a FragmentComponentManager as
 * its generated component, wraps the host context in a FragmentContextWrapper that both getContext
 * and the layout inflater expose, and sends view-model creation through the Hilt fragment factory.
 * On the first attach, through either onAttach overload, it casts the generated component to
 * LineSelectionListener and passes it this fragment cast to SelectLineFragment, so any other
 * subclass fails that cast with a ClassCastException. The injected flag makes this hand-off happen
 * once per instance, even if the fragment is attached again.
 */
package app.line.select;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.fragment.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager{
    /**
     * Volatile, so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from FragmentContextFix when the wrapper is first built; getContext reads it to decide
     * whether to return null while the base fragment has no context.
     */
    public boolean contextReady;

    public boolean injected = false;

    /**
     * Builds the wrapper only once and reuses it after that; both onAttach overloads call this
     * after super.onAttach, so a host context exists by then.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override public final Context getContext() {
        // Returns null only when the base fragment has no context and the flag is false; in every
        // other case the wrapper is built if needed and returned instead of the raw context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override public final Object generatedComponent() {
        // Double-checked locking: the outer unlocked read skips the lock once the manager exists,
        // and the inner check under componentLock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails when a second attach brings a different activity than the one the existing wrapper
        // was built from, because the wrapper keeps the first context.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextWrapper();

        // Without this guard, each re-attach would repeat the injection hand-off below.
        if (injected) return;

        injected = true;

        // This cast requires the generated component to implement LineSelectionListener.
        LineSelectionListener listener = (LineSelectionListener)this.generatedComponent();

        final SelectLineFragment selectLineFragment = (SelectLineFragment) this;

        listener.onLineSelected(selectLineFragment);
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();

        if (injected) return;

        injected = true;

        LineSelectionListener listener = (LineSelectionListener)this.generatedComponent();

        final SelectLineFragment selectLineFragment = (SelectLineFragment) this;

        listener.onLineSelected(selectLineFragment);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated by this fragment see a wrapper bound to it
        // rather than the bare host context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper( inflater, this));
    }
}
