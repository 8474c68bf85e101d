/*
 * Opens TicketDetailsBottomSheet on a HostActivity with a passenger trip and no ticket, then
 * checks that its trip list lays out a header row and a check-in row. The trip comes from JSON
 * with one CI validation at stop Central. The test idles the main looper until the list has two
 * children, then reads their texts.
 */
package ticketdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET;
import testsupport.HostActivity;
import testsupport.TestApp;

/**
 * A passenger's trip in the ticket details sheet, opened as the main screen opens it: the list
 * shows its section header and the check-in row (its layout gave the list no layout manager and
 * the fragment sets none, so it laid out no rows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class TicketTripDetailsRowsTest {
    /**
     * generatedComponent builds the app component, with its fake servers and settings, if it is
     * not built yet.
     */
    @Test
    public void theTripsValidationsAreListed() throws Exception {
        ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        SPOTripOfPassengerGET trip = new Gson().fromJson("{\"startDateTime\":\"2026-05-04T07:30:00+02:00\",\"validations\":"
                + "[{\"validationType\":\"CI\",\"stopDescription\":\"Central\",\"eventDate\":\"2026-05-04T07:30:00+02:00\"}]}",
                SPOTripOfPassengerGET.class);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        TicketDetailsBottomSheet.newInstance(0, trip, null, null).show(host.getSupportFragmentManager(), "TicketDetailsBottomSheetFragment");
        RecyclerView list = null;
        // Makes up to 100 passes of about 20 ms each. The sheet and its list are looked up again
        // on every pass, and the loop ends once the list holds at least two children.
        for (int i = 0; i < 100 && (list == null || list.getChildCount() < 2); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            TicketDetailsBottomSheet sheet = (TicketDetailsBottomSheet) host.getSupportFragmentManager().findFragmentByTag("TicketDetailsBottomSheetFragment");
            list = sheet.requireView().findViewById(R.id.ticket_trip_details_rv);
        }

        // Child 0 is the section header, a bare TextView. Child 1 is the check-in row, whose text
        // starts with the caption, a colon and the stop description; the assertion reports the
        // actual text when it fails.
        assertEquals(host.getString(R.string.dynamic_details_validations), ((TextView) list.getChildAt(0)).getText().toString());
        String checkIn = ((TextView) list.getChildAt(1).findViewById(R.id.ticket_trip_details_row_tv_check_in)).getText().toString();
        assertTrue(checkIn, checkIn.startsWith(host.getString(R.string.caption_check_in) + ": Central"));
    }
}
