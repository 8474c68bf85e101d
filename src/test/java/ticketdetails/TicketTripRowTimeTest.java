/*
 * Builds one trip-details row through the adapter's own create and bind calls and checks the
 * check-in text it shows. The JVM default time zone is pinned to UTC before the test and put back
 * after it, so the expected hour does not depend on the machine.
 */
package ticketdetails;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ixmenix.ListItemType;

import com.google.gson.Gson;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation;
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.PairOfValidations;

/** A check-in row of the trip details sheet tells the stop and the hour of the check-in. */
@RunWith(RobolectricTestRunner.class)
public class TicketTripRowTimeTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The default zone found before the test; restore() puts it back so later tests in the same
     * JVM do not run in UTC.
     */
    private TimeZone saved;

    @Before
    public void utc() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void theCheckInTimeIsTheHourAndMinuteOfTheAppsDateTimeTextInTheLocalZone() {
        // Gson fills only eventDate and stopDescription. 23:30 at +02:00 is 21:30 UTC on the same
        // day, which the assertion expects.
        Validation checkIn = new Gson().fromJson("{\"eventDate\":\"2024-05-06T23:30:00+0200\",\"stopDescription\":\"Rondo\"}",
                Validation.class);
        TicketDetailsAdapter adapter = new TicketDetailsAdapter(context);
        adapter.getItems().add(new PairOfValidations(checkIn, null, null, ListItemType.ITEM, null, null, null));

        // The view type is the ordinal of ITEM, the same type the pair carries, so the holder made
        // here fits the item bound at position 0.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), ListItemType.ITEM.ordinal());
        adapter.onBindViewHolder(row, 0);

        TextView shown = row.itemView.findViewById(R.id.ticket_trip_details_row_tv_check_in);
        // The caption is read from resources, so the check holds in any locale; after it come the
        // stop, then hour and minute in 24-hour form with no seconds.
        assertEquals(context.getString(R.string.caption_check_in) + ": Rondo, 21:30", shown.getText().toString());
    }
}
