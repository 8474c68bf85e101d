package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.FragmentContextFix;
import app.ui.base.SecureBottomSheet;
import app.util.Preconditions;

/**
 * Bottom sheet base that gives Hilt a fragment-scoped context wrapper and injects the fragment
 * exactly once.
 */
public abstract class BaseHiltFragment extends SecureBottomSheet {
	public ViewComponentManager.FragmentContextWrapper contextWrapper15;
	public boolean injected20 = false;
	public boolean injectedFromContext;

	/**
	 * The wrapper is built once and reused; both attach paths call this, so it must stay
	 * idempotent.
	 */
	private void ensureContextWrapper15() {
		if (contextWrapper15 == null) {
			Context context = super.c0();
			contextWrapper15 = new ViewComponentManager.FragmentContextWrapper(context, this);
			injectedFromContext = FragmentContextFix.isGetContextFixDisabled(super.c0());
		}
	}

	@Override
	public final Context c0() {
		// Returns null when there is no base context and the context fix is not disabled.
		if (super.c0() == null && !injectedFromContext) {
			return null;
		}
		ensureContextWrapper15();
		return contextWrapper15;
	}

	@Override
	public final void inject() {
		// s0 and t0 both call inject(), so this flag keeps injection from running twice.
		if (!injected20) {
			injected20 = true;
			((BottomSheetInjector) e()).injectFragment((PerformActionBottomSheet) this);
		}
	}

	@Override
	public final void s0(Activity activity) {
		super.s0(activity);
		ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper15;
		// A second attach must come from the same activity the existing wrapper was built for.
		Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
				                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper15();
		inject();
	}

	@Override
	public void t0(Context context) {
		super.t0(context);
		ensureContextWrapper15();
		inject();
	}
	
	@Override
	public final LayoutInflater z0(Bundle bundle) {
		LayoutInflater inflater = super.z0(bundle);
		// Views inflated through the returned inflater get the Hilt wrapper as their context.
		return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
	}
}
