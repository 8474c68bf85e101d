/*
 * Tests the registration view model on its own, built from a client configuration that holds only
 * the sign-in settings. One test checks that registration needs both checkboxes, which query
 * parameters the page address carries, and which URLs count as the redirect back. The other test
 * checks that without settings there is no page and no redirect matches.
 */
package pl.fenteto.innompa.module.core.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import app.auth2.AuthWebViewData;
import app.client.ClientConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Registration: the sign-in server's page opens only once both acceptances are given and the
 * sign-in settings name a registration endpoint and client; the server's redirect back ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationPageTest {
    private static RegistrationViewModel model(AuthWebViewData settings) {
        // Only the sign-in settings vary between the tests; the other configuration arguments are
        // fixed.
        return new RegistrationViewModel(new ClientConfiguration(null, null, null, settings, false, "pl", null, false, false, ""));
    }

    @Test
    public void pageNeedsBothAcceptancesAndTheRegistrationSettings() {
        AuthWebViewData settings = new AuthWebViewData();
        settings.registerUri = "https://sso.example.test/registrations";
        settings.loginClientId = "mobile";
        settings.redirectLoginUri = "app.example.test:/login";
        RegistrationViewModel model = model(settings);
        model.firstCheckboxChecked = true;
        // One checkbox alone does not allow registration.
        assertFalse(model.canRegister());
        model.secondCheckboxChecked = true;
        assertTrue(model.canRegister());

        // The page address is built on the registration address, with the login client id, a code
        // response type and the login redirect as parameters.
        Uri page = model.buildRegistrationUri();
        assertEquals("sso.example.test", page.getHost());
        assertEquals("mobile", page.getQueryParameter("client_id"));
        assertEquals("code", page.getQueryParameter("response_type"));
        assertEquals("app.example.test:/login", page.getQueryParameter("redirect_uri"));
        // The redirect address followed by a query counts as the redirect back; a page on the
        // sign-in server does not.
        assertTrue(model.isRegistrationRedirect("app.example.test:/login?session_state=1&code=x"));
        assertFalse(model.isRegistrationRedirect("https://sso.example.test/registrations?step=2"));
    }

    @Test
    public void withoutSignInSettingsThereIsNoPage() {
        // With no settings the page address is null rather than an exception.
        assertNull(model(null).buildRegistrationUri());
        assertFalse(model(null).isRegistrationRedirect("app.example.test:/login"));
    }
}
