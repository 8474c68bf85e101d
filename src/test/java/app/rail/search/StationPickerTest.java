/*
 * Writes two stops for company "7" straight into the app's Room database, opens the rail ticket
 * screen for an offer naming the same company, and taps its from field. The station picker sheet
 * is then found among the activity's fragments, and its header text, row count and first row are
 * checked. Tapping that first row must copy the stop's name back into the from field. The looper
 * is drained after each step that posts work, and the screen qualifier gives the list a
 * phone-sized height to lay its rows out in.
 */
package app.rail.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import di.AppComponent;
import model.ClockSource;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity;
import testsupport.TestApp;

/** Job 26: the rail ticket screen's "from" field opens the station picker listing each of the carrier's stations in a row; the one tapped fills the field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class StationPickerTest {

    @Test
    public void theFromFieldOpensThePickerListingTheCarriersStations() {
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // The raw SQL goes through the open helper rather than a DAO, and both rows carry
        // company_id "7", the same value passed as the offer's fifth argument below.
        component.appRoomProvider.get().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO rail_stops (id, stop_name, company_id, ibnr) VALUES (?, ?, ?, ?)",
                new Object[]{1, "Krakow Glowny", "7", "IB1"});
        component.appRoomProvider.get().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO rail_stops (id, stop_name, company_id, ibnr) VALUES (?, ?, ?, ?)",
                new Object[]{2, "Tarnow", "7", "IB2"});
        ClockSource offer = new ClockSource("Rail", 1000, null, "B7", "7", "Rail Co", 3, 4, null, 1, 1,
                "Single", "Normal", null, null, null, null, null, null, null, null, null);
        Intent intent = new RailTicketArgs(offer, 1).createIntent(RuntimeEnvironment.getApplication());

        FragmentActivity activity = Robolectric.buildActivity(BuyRailTicketActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.search_rail_et_from_stop).performClick();
        ShadowLooper.idleMainLooper();

        // The loop keeps the last SearchStopsSheetFragment it meets; if none was added, picker
        // stays null and the header lookup below fails.
        SearchStopsSheetFragment picker = null;
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchStopsSheetFragment) {
                picker = (SearchStopsSheetFragment) fragment;
            }
        }
        TextView header = picker.getDialog().findViewById(R.id.rail_search_sheet_tv_header);
        assertEquals(activity.getString(R.string.sale_rail_ticket_from_stop), header.getText().toString());
        RecyclerView stations = picker.getDialog().findViewById(R.id.rail_search_sheet_rv_stops);
        // Every station gets a row of its own in the picker as it is laid out.
        assertEquals(2, stations.getChildCount());
        // The second row's top lies above the list's bottom edge, so both rows are placed within
        // the visible list and not merely counted as children.
        assertTrue(stations.getChildAt(1).getTop() < stations.getHeight());
        TextView first = stations.getChildAt(0).findViewById(R.id.rail_stop_tv_stop);
        assertEquals("Krakow Glowny", first.getText().toString());

        // The click goes to the row's name view; once the looper has run, the from field must show
        // that same name.
        first.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Krakow Glowny", ((TextView) activity.findViewById(R.id.search_rail_et_from_stop)).getText().toString());
    }
}
