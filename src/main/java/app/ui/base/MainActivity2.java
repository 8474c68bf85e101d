/*
 * Base screen activity that, once injected, blocks screenshots when the feature flags forbid them
 * and watches the biometric state. It can also watch the session state and show a session-expired
 * dialog. It shows owner-only access and error bottom dialogs, plus a full-screen loader that
 * blocks touches. currentDialog is shared with SessionExpiredObserver and DismissDialogAction, so
 * at most one session-expired dialog is open.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.auth.token.AuthChangeState;
import app.ixmenix.ViewCallbacks;
import app.bottomdialog.BottomDialogFragment;
import app.bottomdialog.PresenterActionAdapter;
import app.feature.FeatureFlags;
import app.location.BiometricController;
import app.location.ForwardingObserver;
import app.ui.dialog.DialogHelper;
import profile.model.AccessRestriction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.AppActivityViewModel;

public class MainActivity2 extends HiltBaseActivity {
	public static final int NO_FLAGS = 0;
	public DialogHelper lockDialog;
	public boolean isInitialized;
	/**
	 * Injected. onCreate asks its enabledProvider whether to watch the session, and
	 * DismissDialogAction calls its contextCallback.
	 */
	public ViewCallbacks refreshTokenCallbacks;
	/**
	 * The open session-expired dialog, or null. SessionExpiredObserver sets it and
	 * DismissDialogAction clears it.
	 */
	public BottomDialogFragment currentDialog;
	public BiometricController appBiometricsManager;
	public ConstraintLayout _fullscreenLoader;
	public FeatureFlags featureManager;
	public boolean shouldCheckSession = true;

	public MainActivity2() {
		Reflection.getOrCreateKotlinClass(AppActivityViewModel.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// featureManager, appBiometricsManager and refreshTokenCallbacks are injected through the
		// context-available listener, so they are read only after this call.
		super.onCreate(savedInstanceState);
		this.lockDialog = new DialogHelper(this);
		// FLAG_SECURE: block screenshots unless the feature allows them
		if (!this.featureManager.screenshotEnabled) {
			Window window = this.getWindow();
			Intrinsics.checkNotNullExpressionValue(window, "window");
			window.setFlags(8192, 8192);
		}

		LiveData biometricState = this.appBiometricsManager.state;
		PromptEventHandler promptEventHandler = new PromptEventHandler(this);
		// The observers are bound to this activity's lifecycle, so they stop with it and need no
		// explicit removal.
		biometricState.observe(this, new ForwardingObserver(promptEventHandler, 3));
		boolean sessionCheckEnabled = false;
		// Both conditions must hold. If shouldCheckSession is false, the provider is never
		// invoked; if it is true, a provider returning false still leaves session watching off.
		if (this.shouldCheckSession) {
			sessionCheckEnabled = false;
			if (((Boolean) this.refreshTokenCallbacks.enabledProvider.invoke()).booleanValue()) {
				sessionCheckEnabled = true;
			}
		}

		if (sessionCheckEnabled) {
			LiveData sessionChanged = AuthChangeState.instance.changed;
			SessionExpiredObserver sessionExpiredObserver = new SessionExpiredObserver(this);
			sessionChanged.observe(this, new ForwardingObserver(sessionExpiredObserver, 4));
		}

	}

	/**
	 * The full-screen, non-cancellable cover (lockDialog, built in onCreate) that PromptEventHandler
	 * shows while a biometric prompt is pending.
	 */
	public final DialogHelper getLockDialog() {
		return this.lockDialog;
	}

	public final void showErrorDialog(AccessRestriction action) {
		// A buttonless info dialog. Its timeout callback, set after show, dismisses this same
		// dialog.
		BottomDialogFragment dialog = BottomDialogFragment.Companion.newInstance(BottomDialogFragment.Mode.INFO_NO_BUTTONS_WITH_LINEAR_PROGRESS, this.getString(R.string.somthig_went_wrong), this.getString(R.string.cant_use_scaner_qr_portal_mode), (String)null, (String)null, BottomDialogFragment.Style.IMPORTANT, R.drawable.ic_yellow_warning, true);
		dialog.show(this.getSupportFragmentManager(), "BottomDialogFragmentTag");
		dialog.setOnTimeout(new DismissInfoAction(dialog));
	}

	/**
	 * Handed to the bottom menu as the callback for tabs that only the owner of the device may
	 * open: shows the owner-only access dialog.
	 */
	public final void getAccessOnlyForOwnerWarning(AccessRestriction restriction) {
		this.showAccessDialog(restriction);
	}

	public final void showAccessDialog(AccessRestriction action) {
		// Only ordinal 0 shows the confirm warning, whose listener just dismisses it; every other
		// restriction is ignored.
		switch(action.ordinal()) {
		case 0:
			BottomDialogFragment dialog = BottomDialogFragment.Companion.newInstance(BottomDialogFragment.Mode.CONFIRM, this.getString(R.string.you_shall_not_pass), this.getString(R.string.bottom_menu_msg_access_for_own_device), (String)null, (String)null, BottomDialogFragment.Style.DEFAULT, R.drawable.ic_yellow_warning, true);
			dialog.show(this.getSupportFragmentManager(), "BottomDialogFragmentTag");
			dialog.listener = new PresenterActionAdapter(new DismissWarningAction(dialog));
			break;
		default:
			break;
		}
	}

	public final void hideLoadingIndicator() {
		View loader = this._fullscreenLoader;
		// The cached loader is null if updateLoadingIndicator never ran or found no view. The
		// touch flag is cleared either way.
		if (loader != null) {
			loader.setVisibility(8);
		}

		this.getWindow().clearFlags(16);
	}

	public final void updateLoadingIndicator() {
		// The loader is looked up lazily and cached. If the layout has no fullscreen_loader, the
		// lookup repeats on the next call while touches are still blocked.
		if (this._fullscreenLoader == null) {
			this._fullscreenLoader = (ConstraintLayout)this.findViewById(R.id.fullscreen_loader);
		}

		View loader = this._fullscreenLoader;
		if (loader != null) {
			loader.setVisibility(0);
		}

		// FLAG_NOT_TOUCHABLE: ignore touches while the loader is shown
		Window window = this.getWindow();
		window.setFlags(16, 16);
	}
}
