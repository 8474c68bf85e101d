package pl.fenteto.innompa.module.core.ui.change_password;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthWebViewData;

import kotlin.jvm.internal.Intrinsics;

import app.client.ClientConfiguration;

import app.location.EncryptedPrefsStore;

import app.viewmodel2.BaseViewModel;

/**
 * Requires a non-null configuration and encrypted store. Both are checked before anything is
 * assigned.
 */
public final class ChangePasswordViewModel extends BaseViewModel {

    public final ClientConfiguration configuration;
    public final EncryptedPrefsStore encryptStoreManager;

    public ChangePasswordViewModel(ClientConfiguration configuration, EncryptedPrefsStore encryptStoreManager) {
        super();
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");
        this.configuration = configuration;
        this.encryptStoreManager = encryptStoreManager;
        new MutableLiveData<>();
    }

    /**
     * The authorization endpoint with the client, the change-password redirect and the Keycloak
     * required action UPDATE_PASSWORD, or null when the endpoint or client is not configured.
     */
    public final Uri passwordPageUri() {
        AuthWebViewData authData = this.configuration.sessionStore;
        Uri.Builder page = authData != null ? authData.pageUri(authData.authUri, authData.redirectChangePasswordUri) : null;
        return page != null ? page.appendQueryParameter("kc_action", "UPDATE_PASSWORD").build() : null;
    }

    /**
     * Whether [data] is the change-password redirect reporting success; Keycloak reports the
     * outcome of a required action in kc_action_status.
     */
    public final boolean isPasswordChanged(Uri data) {
        String redirect = this.configuration.sessionStore != null ? this.configuration.sessionStore.redirectChangePasswordUri : null;
        return data != null && redirect != null && data.toString().startsWith(redirect)
                && "success".equals(data.getQueryParameter("kc_action_status"));
    }
}
