/*
 * Opens the rail ticket screen for one single-journey offer, taps its date field and checks that a
 * bottom date-and-time picker appears, titled with the rail ticket date string. The activity is
 * built from the intent that RailTicketArgs creates. The main looper is drained after setup and
 * again after the click, so the picker's fragment transaction has run before the picker is looked
 * up by its tag.
 */
package app.rail.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import model.ClockSource;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity;
import testsupport.TestApp;

/** Job 26: a single rail ticket's date field opens the date and time picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RailDatePickerTest {

    @Test
    public void theDateFieldOpensThePicker() {
        ClockSource offer = new ClockSource("Rail", 1000, null, "B7", "7", "Rail Co", 3, 4, null, 1, 1,
                "Single", "Normal", null, null, null, null, null, null, null, null, null);
        Intent intent = new RailTicketArgs(offer, 1).createIntent(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(BuyRailTicketActivity.class, intent).setup().get();
        // Runs what setup posted to the main looper before the date field is clicked.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.search_rail_et_date).performClick();
        ShadowLooper.idleMainLooper();

        // findFragmentByTag returns null when no fragment carries this tag, so a picker shown
        // under another tag, or not shown, makes the getDialog call below fail.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomDateTimePicker");
        TextView title = picker.getDialog().findViewById(R.id.core_date_picker_tv_title);
        assertEquals(activity.getString(R.string.sale_rail_ticket_date), title.getText().toString());
    }
}
