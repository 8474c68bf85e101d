/*
 * Builds a ChangePasswordViewModel around a bare ClientConfiguration whose sign-in settings are
 * set by reflection, then checks two things: the page URI it builds from those settings, and
 * whether it counts a redirect as a changed password. The first test uses complete settings. The
 * second test shows that missing settings, or settings without a client id, give no page.
 */
package pl.fenteto.innompa.module.core.ui.change_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;

import android.net.Uri;
import app.auth2.AuthWebViewData;
import app.client.ClientConfiguration;
import app.location.EncryptedPrefsStore;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password page is the sign-in server's own, asked for the password update; only its success redirect reports a change. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordPageTest {
    /**
     * bare() gives a configuration with nothing set, so the private sessionStore field is written
     * by reflection; setAccessible is needed for the write. Passing null leaves that field null,
     * which is how the second test models a device without sign-in settings.
     */
    private static ChangePasswordViewModel model(AuthWebViewData signIn) throws Exception {
        ClientConfiguration configuration = bare(ClientConfiguration.class);
        Field f = ClientConfiguration.class.getDeclaredField("sessionStore");
        f.setAccessible(true);
        f.set(configuration, signIn);
        return new ChangePasswordViewModel(configuration, bare(EncryptedPrefsStore.class));
    }

    @Test
    public void pageAsksForThePasswordUpdateAndOnlyASuccessfulRedirectReportsIt() throws Exception {
        AuthWebViewData signIn = new AuthWebViewData();
        signIn.authUri = "https://sso.example/auth";
        signIn.loginClientId = "mobile";
        signIn.redirectChangePasswordUri = "app://password";
        ChangePasswordViewModel model = model(signIn);
        // The page keeps the host of authUri and adds the client id, a code response type, the
        // UPDATE_PASSWORD action and the change-password redirect as query parameters.
        Uri page = model.passwordPageUri();
        assertEquals("sso.example", page.getHost());
        assertEquals("mobile", page.getQueryParameter("client_id"));
        assertEquals("code", page.getQueryParameter("response_type"));
        assertEquals("UPDATE_PASSWORD", page.getQueryParameter("kc_action"));
        assertEquals("app://password", page.getQueryParameter("redirect_uri"));

        // A redirect counts only when both hold: it targets redirectChangePasswordUri, and
        // kc_action_status is success. The right URI with "cancelled" is false, and "success" on
        // another URI is false.
        assertTrue(model.isPasswordChanged(Uri.parse("app://password?kc_action_status=success")));
        assertFalse(model.isPasswordChanged(Uri.parse("app://password?kc_action_status=cancelled")));
        assertFalse(model.isPasswordChanged(Uri.parse("app://other?kc_action_status=success")));
    }

    @Test
    public void withoutTheSignInSettingsThereIsNoPage() throws Exception {
        // With no settings, even a success redirect is not reported.
        assertNull(model(null).passwordPageUri());
        assertFalse(model(null).isPasswordChanged(Uri.parse("app://password?kc_action_status=success")));
        AuthWebViewData noClient = new AuthWebViewData();
        noClient.authUri = "https://sso.example/auth";
        // An authUri alone is not enough; without loginClientId the model builds no page.
        assertNull(model(noClient).passwordPageUri());
    }
}
