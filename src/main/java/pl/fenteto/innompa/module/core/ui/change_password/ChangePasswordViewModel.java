package pl.fenteto.innompa.module.core.ui.change_password;

import androidx.lifecycle.MutableLiveData;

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
}
