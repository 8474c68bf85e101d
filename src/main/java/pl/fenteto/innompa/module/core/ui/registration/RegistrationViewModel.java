package pl.fenteto.innompa.module.core.ui.registration;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import app.auth2.AuthWebViewData;
import app.client.ClientConfiguration;
import app.viewmodel2.BaseViewModel;

/**
 * State of the registration screen: the two required acceptances and the address of the sign-in
 * server's registration page, built from the configured Keycloak settings.
 */
public final class RegistrationViewModel extends BaseViewModel {
    public final ClientConfiguration configuration;
    /** The regulations of the service are accepted. */
    public boolean firstCheckboxChecked;
    /** The privacy policy is acknowledged. */
    public boolean secondCheckboxChecked;

    public RegistrationViewModel(ClientConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
    }

    public final boolean canRegister() {
        return this.firstCheckboxChecked && this.secondCheckboxChecked;
    }

    /**
     * The registration endpoint with the login client and its redirect, or null when the
     * endpoint or the client is not configured.
     */
    public final Uri buildRegistrationUri() {
        AuthWebViewData authData = this.configuration.sessionStore;
        Uri.Builder page = authData != null ? authData.pageUri(authData.registerUri, authData.redirectLoginUri) : null;
        return page != null ? page.build() : null;
    }

    /**
     * True for the redirect the server sends once the account is created.
     */
    public final boolean isRegistrationRedirect(String url) {
        AuthWebViewData authData = this.configuration.sessionStore;
        return url != null && authData != null && authData.redirectLoginUri != null
                && !authData.redirectLoginUri.isEmpty() && url.startsWith(authData.redirectLoginUri);
    }
}
