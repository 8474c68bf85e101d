/*
 * Signs in account 42 and stores user 0 through the component's DAO. It then opens
 * MyAccountActivity and taps "Log out". It polls until the stored user is gone and the stored
 * AuthState no longer contains "e30.". At the end it checks that the login screen was started with
 * logoutKey true and that both were cleared.
 */
package pl.fenteto.innompa.module.core.ui.my_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.user.User;

import di.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.module.core.ui.login.LoginActivity;
import testsupport.TestApp;
import testsupport.TestObjects;

/**
 * Job 13: My account's "Log out" runs the app's logout (the callback the application joins): the
 * sign-in and the stored user are cleared, and the login screen opens to end the server's session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class MyAccountLogoutClearsTest {
    /**
     * The DAO call runs on its own thread, joined before returning, because Room rejects queries
     * on the main thread by default. The one-element array carries the result out of the lambda.
     */
    private static User storedUser(AppComponent component) throws InterruptedException {
        User[] user = new User[1];
        Thread read = new Thread(() -> user[0] = component.userDaoProvider.get().getUser(0));
        read.start();
        read.join();
        return user[0];
    }

    @Test
    public void logOutClearsTheSignInAndTheUser() throws Exception {
        AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        TestObjects.signIn(component, "{\"clientAccountId\":42}");
        // The insert runs off the main thread for the same reason, and join makes it finish before
        // the screen opens.
        Thread store = new Thread(() -> component.userDaoProvider.get().insert(new User(0, true, false, false, false, true, false, "", 1,
                false, "EPurse", "", "Jan", "Nowak", "", "", "", "", "", "", false)));
        store.start();
        store.join();
        MyAccountActivity screen = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        screen.binding.myAccountTvLogout.performClick();
        // Waits up to 250 rounds of 20 ms, draining the main looper, until both the user and the
        // sign-in are cleared. If time runs out, the assertions below report which one was not.
        for (int i = 0; i < 250 && (storedUser(component) != null
                || component.encryptStoreManagerProvider.get().getValue("AuthState").contains("e30.")); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is opened with logoutKey true; LoginSignInTest opens it with false.
        assertTrue(login.getBooleanExtra("logoutKey", false));
        assertNull("the stored user is cleared", storedUser(component));
        assertFalse("the sign-in is cleared", component.encryptStoreManagerProvider.get().getValue("AuthState").contains("e30."));
    }
}
