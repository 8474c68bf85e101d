/*
 * Opens the free transport day activity on a phone-sized screen with an empty dictionary answer
 * and checks that its text views show words. It then taps learn more and checks that the info
 * fragment fills the container.
 */
package app.freeday;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;
import retrofit2.Response;
import testsupport.FakeServers;

/** The free transport day page says what the day is and offers "learn more", whose info page has its title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class FreeTransportDayWordsTest {
    /**
     * A view counts as worded when it has text, is shown and has a laid-out height; the failure
     * message is the view's resource name.
     */
    private static void assertWorded(FreeTransportDayActivity screen, int id) {
        TextView view = screen.findViewById(id);
        assertTrue(screen.getResources().getResourceEntryName(id), view.getText().length() > 0 && view.isShown() && view.getHeight() > 0);
    }

    @Test
    public void thePageAndItsInfoPageCarryWords() {
        FakeServers.answer(SpoApiRef.class, "getDictionaryValueV1",
                args -> Response.success(new Gson().fromJson("{}", DictionaryResponse.class)));
        FreeTransportDayActivity screen = Robolectric.buildActivity(FreeTransportDayActivity.class).setup().get();
        // Runs queued main-thread work so that layout and posted updates finish before the views
        // are measured.
        ShadowLooper.idleMainLooper();
        assertWorded(screen, R.id.subtitle_tv);
        assertWorded(screen, R.id.learn_more_tv);

        screen.findViewById(R.id.learn_more_tv).performClick();
        // Lets the fragment transaction started by the click run before the container is read.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.free_transport_day_container) instanceof FreeTransportDayInfoFragment);
        assertWorded(screen, R.id.subtitle_tv);
    }
}
