package pl.fenteto.innompa.module.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.login.TokenResponseHandler;

import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import okhttp3.Headers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.function.BooleanSupplier;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.SpoApiMmm;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * The login, opened as the app joins it (sign-in endpoints from the test's made-up settings): the
 * sign-in page opens in the browser; a redirect that carries an error leaves the screen as it is;
 * the token answer starts the account-mode check, which the screen shows as its loading state; a
 * registration answered with a failed sync shows the failure message and no "Try again".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class LoginSignInTest {
    @Test
    public void theSignInPageOpensAndTheTokenAnswerStartsTheAccountCheck() throws Exception {
        ActivityController<LoginActivity> controller = open();
        LoginActivity activity = controller.get();
        Intent signInPage = shadowOf(activity).getNextStartedActivity().getParcelableExtra("authIntent");
        assertTrue(signInPage.getDataString(), signInPage.getDataString().startsWith("http://127.0.0.1/auth?"));
        // Nothing has failed yet: no failure message, no "Try again".
        assertEquals(View.GONE, activity.findViewById(R.id.loading_login_pb_message).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.act_login_refresh).getVisibility());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("test.app:/login?error=access_denied")));
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.act_login_webview).getVisibility());

        View page = activity.findViewById(R.id.act_login_webview);
        signIn(activity, () -> page.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_login_pb).getVisibility());
    }

    @Test
    public void aFailedSyncAfterRegistrationShowsItsMessageWithoutTryAgain() throws Exception {
        FakeServers.answer(SpoApiMmm.class, "registerInstanceV2",
                args -> Response.success("", Headers.of("location", "/v2/mobileappinstances/i-7")));
        LoginActivity activity = open().get();
        TextView message = activity.findViewById(R.id.loading_login_pb_message);
        signIn(activity, () -> message.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(activity.getString(R.string.register_app_instance_error), message.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.act_login_refresh).getVisibility());
    }

    private static ActivityController<LoginActivity> open() {
        // A browser on the device, for the sign-in library to open the page in.
        ComponentName browser = new ComponentName("org.test.browser", "org.test.browser.Browse");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo browserPackage = new PackageInfo();
        browserPackage.packageName = browser.getPackageName();
        browserPackage.signatures = new Signature[]{new Signature("00")};
        packages.installPackage(browserPackage);
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);

        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("logoutKey", false);
        return Robolectric.buildActivity(LoginActivity.class, login).setup();
    }

    /** The token answer, as the sign-in library hands it over; then the screen runs while {@code busy}. */
    private static void signIn(LoginActivity activity, BooleanSupplier busy) throws Exception {
        TokenRequest exchange = new TokenRequest.Builder(activity.appAuthCustomTabs.serviceConfiguration, "test-client")
                .setAuthorizationCode("c-1").setRedirectUri(Uri.parse("test.app:/login")).build();
        new TokenResponseHandler(activity.appAuthCustomTabs).onTokenRequestCompleted(
                new TokenResponse.Builder(exchange).setAccessToken("e30.e30.sig").setTokenType("Bearer").build(), null);
        for (int i = 0; i < 200 && busy.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
