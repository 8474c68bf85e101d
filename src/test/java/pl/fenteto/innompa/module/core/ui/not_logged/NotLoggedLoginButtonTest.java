/*
 * Checks that the login button on both not-logged-in screens starts the login screen, disables
 * itself and finishes the screen. A shared helper taps the button and checks the next started
 * intent. Each test only builds its activity and passes its button.
 */
package pl.fenteto.innompa.module.core.ui.not_logged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.login.LoginActivity;

/**
 * The login button of the two screens a user without a session gets in place of My account and
 * of the travel tab: a tap starts the login screen and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class NotLoggedLoginButtonTest {
    private static void assertOpensLogin(android.app.Activity screen, android.widget.Button login) {
        login.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen started", opened);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        // With true as the default the check fails when the extra is missing, so the extra must be
        // present and false.
        assertFalse(opened.getBooleanExtra("logoutKey", true));
        // A disabled button ignores further taps, so a repeated tap starts no second login screen.
        assertFalse(login.isEnabled());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myAccountLoginButtonOpensLogin() {
        NotLoggedMyAccountActivity screen = Robolectric.buildActivity(NotLoggedMyAccountActivity.class).setup().get();
        assertOpensLogin(screen, screen.binding.actionButton);
    }

    @Test
    public void travelLoginButtonOpensLogin() {
        NotLoggedTravelActivity screen = Robolectric.buildActivity(NotLoggedTravelActivity.class).setup().get();
        assertOpensLogin(screen, screen.binding.actionButton);
    }
}
