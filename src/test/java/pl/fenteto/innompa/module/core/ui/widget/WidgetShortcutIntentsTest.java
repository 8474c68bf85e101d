/*
 * Lays out the updated widget through MainWidgetUpdateTest.updated, clicks its QR and account
 * views, and reads the activity each click started from the application shadow. Both intents must
 * target MyAccountActivity, and only the QR one carries SHOW_USER_QR_ID_FRAGMENT set true.
 */
package pl.fenteto.innompa.module.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;

/** The widget's QR and account shortcuts both open My account; only the QR one asks it for the personal QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class WidgetShortcutIntentsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Runs pending main-looper tasks after the click so that a posted start is delivered, then
     * pops the next started intent; Robolectric gives null when nothing started, and the caller's
     * getComponent would then throw.
     */
    private Intent clicked(View widget, int id) {
        widget.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void theQrShortcutKeepsItsExtraBesideThePlainAccountShortcut() throws Exception {
        View widget = MainWidgetUpdateTest.updated(context);

        Intent qr = clicked(widget, R.id.widget_qr);
        assertEquals(MyAccountActivity.class.getName(), qr.getComponent().getClassName());
        assertTrue(qr.getBooleanExtra("SHOW_USER_QR_ID_FRAGMENT", false));
        Intent account = clicked(widget, R.id.widget_account);
        assertEquals(MyAccountActivity.class.getName(), account.getComponent().getClassName());
        // Reading with a default of false means an absent extra passes too, so this only requires
        // that the flag is not set true.
        assertFalse(account.getBooleanExtra("SHOW_USER_QR_ID_FRAGMENT", false));
    }
}
