package app.di2;

import api.client.setup.ApiConfigurator;
import app.client.ClientConfiguration;
import app.location.EncryptedPrefsStore;
import kotlin.jvm.internal.Intrinsics;

public final class ArgumentChecks {
    /**
     * Each object is passed to Intrinsics.checkNotNullParameter with the name string that follows it, in parameter
     * order.
     */
    public static void checkArguments(ClientConfiguration clientConfiguration, String str, ApiConfigurator apiConfigurator, String str2, EncryptedPrefsStore encryptedPrefsStore, String str3) {
        Intrinsics.checkNotNullParameter(clientConfiguration, str);
        Intrinsics.checkNotNullParameter(apiConfigurator, str2);
        Intrinsics.checkNotNullParameter(encryptedPrefsStore, str3);
    }
}
