package app.closeaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import application.ui.ApplicationBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.category.ApplicationCategoryFragment;
import okhttp3.ResponseBody;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.ApplicationActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/**
 * Closing the account: Send checks the carrier's status first; when the server refuses that check the
 * status is unknown and the PIN confirmation opens, as for an active carrier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class CloseAccountRefusedStatusTest {

    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void tap(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRefusedStatusCheckStillAsksForThePin() throws Exception {
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":77}");
        FakeServers.answer(SpoApiCac.class, "findClientAccountById",
                a -> Response.error(403, ResponseBody.create(null, "{}")));
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.navigation_container);
        tap(list, R.id.application_bt_new);
        ApplicationBottomSheet sheet = shown(list.getParentFragmentManager(), ApplicationBottomSheet.class);
        tap(shown(sheet.getChildFragmentManager(), ApplicationCategoryFragment.class), R.id.application_ll_close_account);
        CloseAccountApplicationFragment form = shown(sheet.getChildFragmentManager(), CloseAccountApplicationFragment.class);

        tap(form, R.id.close_account_send);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the PIN confirmation opens", started);
        assertEquals(VerifyPinActivity.class.getName(), started.getComponent().getClassName());
    }
}
