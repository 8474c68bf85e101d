/*
 * Checks that SearchRailStopsViewModel.findStops returns only the rail stops of one company id,
 * sorted by stop name. Each test instance gets a fresh in-memory AppRoom database that is closed
 * after the test. Rows are written with plain SQL, and the view model is built on a
 * DialogInteractor over that database's DAOs, with null for its other four arguments.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.rail;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import app.dialog.DialogInteractor;
import app.zendavik.ZendaVik;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.spo.mob.mod_db_app.AppRoom;

/**
 * The rail ticket search looks its "from" and "to" stops up among the stops the view model gives for
 * the chosen offer's company id (RailSearchFragment.search, ZendaVikClickListener).
 */
@RunWith(RobolectricTestRunner.class)
public class RailStopsOfCarrierTest {
    /**
     * allowMainThreadQueries lets the test thread read and write directly; without it, Room would
     * reject the queries on this thread.
     */
    private final AppRoom db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppRoom.class)
            .allowMainThreadQueries().build();

    @After
    public void close() {
        db.close();
    }

    /**
     * Each stop's ibnr is "IB" followed by its id; the test never checks it.
     */
    private void stop(int id, String name, String companyId) {
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO rail_stops (id, stop_name, company_id, ibnr) VALUES (?, ?, ?, ?)",
                new Object[]{id, name, companyId, "IB" + id});
    }

    @Test
    public void theStopsOfferedAreThoseOfTheOffersCarrierSortedByName() {
        stop(3, "Tarnow", "7");
        stop(1, "Krakow Glowny", "7");
        // Stop 7 belongs to company "9", so it shows that stops of another company are filtered
        // out.
        stop(7, "Peron 7", "9");
        SearchRailStopsViewModel model = new SearchRailStopsViewModel(
                new DialogInteractor(db.getLorveZoDao(), db.getZendaVikDao()), null, null, null, null);

        List<String> names = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (ZendaVik stop : model.findStops("7")) {
            names.add(stop.stopName);
            ids.add(stop.id);
        }

        // The names are in alphabetical order rather than insertion order (3 was inserted before
        // 1), and the ids follow the names: 1, then 3.
        assertEquals(Arrays.asList("Krakow Glowny", "Tarnow"), names);
        assertEquals(Arrays.asList(1, 3), ids);
    }
}
