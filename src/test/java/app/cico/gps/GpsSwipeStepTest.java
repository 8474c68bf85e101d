package app.cico.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.sale.buy.BuyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineActivity;

/** The GPS check-in's swipe (in the line choice, which opens it): it runs the swipe step, which first checks the passenger's account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class GpsSwipeStepTest {
    @Test
    public void swipeWithoutAnAccountTellsTheUserAndChecksNobodyIn() throws Exception {
        // No stored sign-in: the account id can't be read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLineActivity.class)
                .putExtra("call_context_key", BuyFragment.CallContext.TICKETS);
        ChooseLineActivity host = Robolectric.buildActivity(ChooseLineActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GpsCicoFragment screen = (GpsCicoFragment) host.getSupportFragmentManager().findFragmentById(R.id.lines_container);

        screen.getBinding().gpsCicoSwipeButton.swipeListener.canConfirmSwipe();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(host.getString(R.string.cards_fetch_error), ShadowToast.getTextOfLatestToast());
        assertNull(screen.getGpsCicoViewModel().messages.getValue());
    }
}
