/*
 * Clears the three token refreshers' static instances and builds an ApiClient from settings with
 * logging on. It then reads the instances that construction left and expects that none of them
 * trusts all certificates.
 */
package app.client;

import static org.junit.Assert.assertFalse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth3.OpenIdCertTokenRefresher;
import app.auth3.OpenIdTokenRefresher;
import unnamed.TokenRefresher;

/** An API client whose settings turn logging on still has its token refreshes check the server's certificate and host name. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientCertificateTest {
    @Test
    public void loggingLeavesTheTokenRefreshersCheckingCertificates() {
        // With the instances reset first, the checks below can only pass on refreshers set during
        // this construction; if one is left null, its check fails with a NullPointerException.
        OpenIdTokenRefresher.instance = null;
        OpenIdCertTokenRefresher.instance = null;
        TokenRefresher.Companion.setInstance(null);
        ClientConfiguration.Builder settings = new ClientConfiguration.Builder();
        // Only logging is changed, and every other setting keeps the builder's default.
        settings.isLoggingEnabled = true;

        new ApiClient(RuntimeEnvironment.getApplication(), settings.build(null, null, null), new ArrayList<>(), null, false,
                new SharedPreferencesSettings(RuntimeEnvironment.getApplication()));

        assertFalse(OpenIdTokenRefresher.instance.getTrustAllCerts());
        assertFalse(OpenIdCertTokenRefresher.instance.getTrustAllCerts());
        assertFalse(TokenRefresher.Companion.getInstance().getTrustAllCerts());
    }
}
