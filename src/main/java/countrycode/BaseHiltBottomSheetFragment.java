/*
 * Wraps this bottom sheet's context in a Hilt fragment context wrapper and runs field injection
 * when the fragment attaches. getContext, both onAttach overloads and onGetLayoutInflater go
 * through the same lazily built wrapper, so the context handed out and the inflater's context
 * carry this fragment's Hilt component. The injected flag lets inject run its work once, even
 * though either onAttach overload may call it.
 */
package countrycode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltBottomSheetFragment extends SecureBottomSheet {
    /**
     * Built on first need by ensureContextWrapper and then kept; onAttach(Activity) checks that it
     * still belongs to the activity being attached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean hasContextWrapper;
    public boolean injected;
    
    public BaseHiltBottomSheetFragment() {
    	super();
    	injected = false;
    }
    
    private void ensureContextWrapper() {
        // Only the first call builds the wrapper; later calls reuse it, even after a detach.
        if (this.contextWrapper == null) {
        	Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
    	// Before attach there is no base context, so with the flag false this returns null instead
    	// of wrapping a null context.
    	if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }
    
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CountryCodePickerInjector)this.generatedComponent()).injectCountryCodePicker((CountryCodePickerFragment) this);
        }
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context wrapper = this.contextWrapper;
        boolean sameActivity = false;
        // A first attach has no wrapper yet and passes; a later attach to a different activity
        // fails checkState with IllegalStateException.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper gives views inflated by this fragment a context tied
        // to its Hilt component.
        return superInflater
                .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
