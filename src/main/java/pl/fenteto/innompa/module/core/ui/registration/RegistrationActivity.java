/*
 * Lets the user accept two required terms and then register through a web page. setupListeners
 * wires the two switches, the register button and a web view client. openRegistrationPage asks the
 * view model for the page address and either shows a failure or swaps the form for the web view.
 * The web view client sends every navigation to handleUrl, which turns the server's redirect into
 * the success panel through showResult. binding exists only between initViews and onDestroy, and
 * every method that uses it needs initViews to have run first.
 */
package pl.fenteto.innompa.module.core.ui.registration;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import app.registration.InjectableRegistrationActivity;
import app.registration.RegistrationCheckedListener;
import app.ui.base.ClickHandler;

import databinding.ActivityRegistrationBinding;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.change_password.DefaultFactoryProvider;
import pl.fenteto.innompa.module.core.ui.change_password.ViewStoreProvider;

/**
 * Creates a new account. The user accepts the regulations and the privacy policy, then fills in
 * the sign-in server's registration page in the web view; when the server redirects back, the
 * result panel is shown and its button (ClickHandler kind 24) confirms and closes the screen.
 */
public final class RegistrationActivity extends InjectableRegistrationActivity {

    public static final int INITIAL_VALUE = 0;

    public ActivityRegistrationBinding binding;

    /**
     * ViewModelLazy builds the view model on the first getValue from this activity's store and
     * factory providers, then keeps returning that same instance, so every getViewModel call
     * shares one state.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), new ViewStoreProvider(this), new DefaultFactoryProvider(this));

    public final RegistrationViewModel getViewModel() {
        return (RegistrationViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void initViews() {
        this.binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
    }

    @Override
    public final void setupListeners() {
        this.binding.registrationCbRegulations.setOnCheckedChangeListener(new RegistrationCheckedListener(this, 0));
        this.binding.registrationCbPrivacy.setOnCheckedChangeListener(new RegistrationCheckedListener(this, 1));
        this.binding.registrationBtRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openRegistrationPage();
            }
        });
        this.binding.registrationBtDone.setOnClickListener(new ClickHandler(24, this));
        WebView webView = this.binding.registrationWebview;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Both overloads are overridden because the WebView calls the request-based one on newer
        // platforms and the string one on older ones; each goes to handleUrl, so the redirect is
        // caught on either.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl().toString());
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });
        // Restores the switches after a recreation.
        this.binding.registrationCbRegulations.setChecked(getViewModel().firstCheckboxChecked);
        this.binding.registrationCbPrivacy.setChecked(getViewModel().secondCheckboxChecked);
        // Runs after the switches are restored, so the button matches the kept state; for example,
        // with both flags true after a recreation it starts enabled.
        updateSubmitButton();
    }

    /** The button becomes active only when both acceptances are given. */
    public final void updateSubmitButton() {
        this.binding.registrationBtRegister.setEnabled(getViewModel().canRegister());
    }

    public final void openRegistrationPage() {
        Uri uri = getViewModel().buildRegistrationUri();
        // A null address means the page cannot be built; the web view is never shown, and
        // showResult keeps the form visible and raises a toast.
        if (uri == null) {
            getViewModel().logError("RegistrationActivity: registration settings are missing");
            showResult(getString(R.string.registration_unavailable), false);
            return;
        }
        this.binding.registrationLlForm.setVisibility(View.GONE);
        this.binding.registrationWebview.setVisibility(View.VISIBLE);
        this.binding.registrationWebview.loadUrl(uri.toString());
    }

    /** The server's redirect ends the registration; every other address loads in the web view. */
    public final boolean handleUrl(String url) {
        // Returning true stops the WebView from loading the redirect itself; any other address
        // returns false and loads in the page as usual.
        if (getViewModel().isRegistrationRedirect(url)) {
            showResult(getString(R.string.registration_success_description), true);
            return true;
        }
        return false;
    }

    public final void showResult(String message, boolean success) {
        // Loading is stopped first so a pending page does not keep running behind the result; on
        // success the form and web view are hidden and the success panel is shown, on failure the
        // form returns and the panel is hidden.
        this.binding.registrationWebview.stopLoading();
        this.binding.registrationWebview.setVisibility(View.GONE);
        this.binding.registrationLlForm.setVisibility(success ? View.GONE : View.VISIBLE);
        this.binding.registrationTvResult.setText(message);
        this.binding.registrationLlSuccess.setVisibility(success ? View.VISIBLE : View.GONE);
        if (!success) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back leaves the registration page for the form first.
        if (this.binding != null && this.binding.registrationWebview.getVisibility() == View.VISIBLE) {
            // The page's own history is walked back before the form comes back, so several pages
            // inside the registration site each take one back press.
            if (this.binding.registrationWebview.canGoBack()) {
                this.binding.registrationWebview.goBack();
                return;
            }
            this.binding.registrationWebview.setVisibility(View.GONE);
            this.binding.registrationLlForm.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // binding is cleared after destruction, which is why onBackPressed checks it for null
        // before touching the web view.
        this.binding = null;
    }
}
