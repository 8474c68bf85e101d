package app.client;

import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth3.OpenIdCertTokenRefresher;
import app.auth3.OpenIdTokenRefresher;
import app.prefs.KeyValueStore;
import unnamed.TokenRefresher;

/** An API client whose settings turn logging on still has its token refreshes check the server's certificate and host name. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientCertificateTest {
    @Test
    public void loggingLeavesTheTokenRefreshersCheckingCertificates() {
        OpenIdTokenRefresher.instance = null;
        OpenIdCertTokenRefresher.instance = null;
        TokenRefresher.Companion.setInstance(null);
        Map<String, String> stored = new HashMap<>();
        KeyValueStore store = new KeyValueStore() {
            @Override
            public void putValue(String key, String value) {
                stored.put(key, value);
            }

            @Override
            public String getValue(String key) {
                return stored.get(key);
            }
        };
        ClientConfiguration.Builder settings = new ClientConfiguration.Builder();
        settings.isLoggingEnabled = true;

        new ApiClient(RuntimeEnvironment.getApplication(), settings.build(null, null, null), new ArrayList<>(), null, false, store);

        assertFalse(OpenIdTokenRefresher.instance.getTrustAllCerts());
        assertFalse(OpenIdCertTokenRefresher.instance.getTrustAllCerts());
        assertFalse(TokenRefresher.Companion.getInstance().getTrustAllCerts());
    }
}
