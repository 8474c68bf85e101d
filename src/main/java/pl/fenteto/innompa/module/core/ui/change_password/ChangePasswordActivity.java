package pl.fenteto.innompa.module.core.ui.change_password;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import app.ui.focus.ActivityFocusListener;
import app.ui.focus.ChangePasswordActivityBase;

import databinding.ActivityChangePasswordBinding;

import pl.fenteto.innompa.m2go.R;

/**
 * Changes the account password on the sign-in server. The server's own page is opened in a Custom
 * Tab with the required action UPDATE_PASSWORD; when the user comes back to this window the screen
 * is backed out of (ActivityFocusListener, mode 0). A redirect to the configured change-password
 * URI that reports success sets RESULT_OK, which makes the account screen log the user out.
 */
public final class ChangePasswordActivity extends ChangePasswordActivityBase {

    public static final int CLASS_MARKER = 0;

    public ActivityChangePasswordBinding binding;
    /**
     * Set once the Custom Tab has been launched; the focus listener is only added after the user
     * has left for it, so the first focus of this window does not close the screen.
     */
    public boolean passwordPageOpened;
    public boolean focusListenerAdded;

    public final ViewModelLazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), new ViewStoreProvider(this), new DefaultFactoryProvider(this));

    public final ChangePasswordViewModel getViewModel() {
        return (ChangePasswordViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which runs initViews and loadData: a recreated screen does
        // not open the page a second time.
        if (savedInstanceState != null) {
            this.passwordPageOpened = savedInstanceState.getBoolean("password_page_opened", false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initViews() {
        this.binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
    }

    @Override
    public final void loadData() {
        if (this.passwordPageOpened) {
            return;
        }
        Uri uri = getViewModel().passwordPageUri();
        if (uri == null) {
            // Without the sign-in settings there is no page to open: the screen says so and
            // stays until the user goes back.
            getViewModel().logError("ChangePasswordActivity: sign-in settings are missing");
            this.binding.changePasswordPb.setVisibility(View.GONE);
            this.binding.changePasswordTvMessage.setText(R.string.change_password_unavailable);
            return;
        }
        this.passwordPageOpened = true;
        new CustomTabsIntent.Builder().build().launchUrl(this, uri);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getViewModel().isPasswordChanged(intent.getData())) {
            setResult(RESULT_OK);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.passwordPageOpened && !this.focusListenerAdded && this.binding != null) {
            ViewTreeObserver viewTreeObserver = this.binding.getRoot().getViewTreeObserver();
            if (viewTreeObserver != null) {
                this.focusListenerAdded = true;
                viewTreeObserver.addOnWindowFocusChangeListener(new ActivityFocusListener(this, 0));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("password_page_opened", this.passwordPageOpened);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }
}
