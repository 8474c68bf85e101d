/*
 * Groups the bluetoothManager reader and an EncryptedPrefsStore, both checked non-null in the
 * constructor, with three mutable ClientConfiguration slots for auth, gzm and tsd.
 */
package app.config2;

import app.client.ClientConfiguration;
import kotlin.jvm.internal.Intrinsics;
import app.config.loader.PropertiesReader;
import app.location.EncryptedPrefsStore;

public final class ServiceHolder {
    /**
     * The three configuration fields start null and are filled by whoever holds this object, so
     * readers must handle the unset case.
     */
    public ClientConfiguration authConfig;
    public final PropertiesReader bluetoothManager;
    public final EncryptedPrefsStore encryptStoreManager;
    public ClientConfiguration gzmConfig;
    public ClientConfiguration tsdConfig;

    public ServiceHolder(PropertiesReader bluetoothManager, EncryptedPrefsStore encryptStoreManager) {
        Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");
        this.bluetoothManager = bluetoothManager;
        this.encryptStoreManager = encryptStoreManager;
    }
}
