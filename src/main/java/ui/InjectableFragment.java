/*
 * Gives a fragment Hilt's component and view model factory without field injection. onAttach runs
 * the platform attach first and then wraps the host context once. getContext and
 * onGetLayoutInflater hand out that wrapped context, so views inflated here resolve through this
 * fragment's component. generatedComponent creates that component's manager at most once, under
 * componentLock.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the stop info pages (StopInfoFragment): wraps the fragment's context so its views
 * reach the fragment component, builds that component lazily, and supplies Hilt's view model
 * factory. The pages have no injected fields, so nothing is injected on attach.
 */
public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Hilt's getContext flag, read when the wrapper is made; if true, getContext keeps returning
     * the wrapper once the host context is gone.
     */
    public boolean hasBaseContext;
    /**
     * volatile, so the unlocked check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null before the first attach, and after detach unless the flag is set.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so that two threads passing the first check do not
                // build two managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Must come before initContextWrapper, which reads super.getContext(); that context is
        // null until attach.
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
