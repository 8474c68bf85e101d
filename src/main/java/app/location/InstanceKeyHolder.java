/*
 * Pairs an EncryptedPrefsStore with the fixed key name "instanceApplicationIdKey". The constructor
 * throws if the store is null, and it accepts the context argument without keeping it.
 */
package app.location;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class InstanceKeyHolder {

    public final EncryptedPrefsStore encryptStoreManager;

    public final String idKey;

    public InstanceKeyHolder(Context context, EncryptedPrefsStore encryptStoreManager) {
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");
        this.encryptStoreManager = encryptStoreManager;
        this.idKey = "instanceApplicationIdKey";
    }
}
