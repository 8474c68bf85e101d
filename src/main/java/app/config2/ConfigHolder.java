/*
 * Holds the bluetoothManager reader, checked non-null when constructed, beside a mutable
 * ClientConfiguration field that stays null until a caller assigns it.
 */
package app.config2;

import app.client.ClientConfiguration;
import kotlin.jvm.internal.Intrinsics;
import app.config.loader.PropertiesReader;

public final class ConfigHolder {
    public final PropertiesReader bluetoothManager;
    public ClientConfiguration config;

    public ConfigHolder(PropertiesReader bluetoothManager) {
        Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        this.bluetoothManager = bluetoothManager;
    }
}
