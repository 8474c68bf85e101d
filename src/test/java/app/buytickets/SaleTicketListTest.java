/*
 * Renders SaleActivity on a phone-sized Robolectric screen and inspects the real views. The first
 * test seeds the Room tables and the stored group parameter with a single offer, answers the
 * dictionary call through FakeServers, then polls until the ticket list shows a category header
 * and one row. The second test opens the screen directly on My tickets while signed out, checks
 * that the three login texts are stacked vertically, and checks that the button starts
 * LoginActivity. The shown helper is also used by the QR item test.
 */
package app.buytickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.attributes.LobAttris;
import di.AppComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.login.LoginActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/** Job 24: the sale screen lists the stored ticket groups that hold a stored offer, under their category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class SaleTicketListTest {

    /** The sale list page among the screen's fragments, however deep it is nested. */
    static BuyTicketsFragment shown(FragmentManager manager) {
        // Depth-first search: each fragment is either the page itself or searched through its
        // child fragments; the result is null when the page is not attached yet.
        for (Fragment fragment : manager.getFragments()) {
            BuyTicketsFragment found = fragment instanceof BuyTicketsFragment ? (BuyTicketsFragment) fragment
                    : shown(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theStoredTicketGroupIsDrawnAsARowUnderItsCategory() throws Exception {
        AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // Writes through SQLite directly rather than through the DAOs, so the rows hold exactly
        // the values given here.
        SupportSQLiteDatabase db = component.appRoomProvider.get().getOpenHelper().getWritableDatabase();
        // The price and description rows carry the default locale's language, so they are the rows
        // the screen picks up.
        String language = Locale.getDefault().getLanguage();
        // The ids link the rows: sale_price_list item 11 points to contract 7, company 5 and
        // tariff 3, and the price and description rows use item 11.
        db.execSQL("INSERT INTO sale_company (com_id, business_id, short_name) VALUES (?, ?, ?)", new Object[]{5, "B5", "Bus Co"});
        db.execSQL("INSERT INTO sale_contracts_with_depends (contract_id, service_type, version_valid_from) VALUES (?, ?, ?)",
                new Object[]{7, "Bus", "2020-01-01 00:00:00"});
        db.execSQL("INSERT INTO sale_price_list (sale_item_id, price_list_active, contract_class, contract_type, tariff_id, contract_id, si_company_id) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{11, 1, "Normal", "Single", 3, 7, 5});
        db.execSQL("INSERT INTO sale_price (sale_item_id, amount, language_code) VALUES (?, ?, ?)", new Object[]{11, 400, language});
        db.execSQL("INSERT INTO sale_item_description (sale_item_id, language_code, description) VALUES (?, ?, ?)", new Object[]{11, language, "20-minute ticket"});
        db.execSQL("INSERT INTO sale_tariff (id, tariff_id, value, tariff_type, tariff_data_description) VALUES (?, ?, ?, ?, ?)",
                new Object[]{3, 3, "Z", "Zone", "Normal fare"});
        // The groups of the sale list, as the MMM parameters' sync stores them (Base64 text).
        String groups = "groupName:Single tickets;contractType:Single;contractClass:Normal;index:1;description:Rides in town;category:all"
                + "/groupName:Season tickets;contractType:Season;contractClass:Normal;index:2;description:Month;category:all";
        // android.util.Base64 with DEFAULT may wrap long output in newlines, unlike the java.util
        // encoder used in the QR item test.
        String blob = Base64.encodeToString(groups.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> component.productDurationsProvider.get().insertLobAttrs(
                new ArrayList<>(Collections.singletonList(new LobAttris("TicketsGroupWDict", blob, 1, "text/plain"))), c));
        // The groups are kept once the server's group-name dictionary (LaTransl) answers; without it the list stays empty.
        FakeServers.answer(SpoApiRef.class, "getDictionaryValueV1", args -> Response.success(new DictionaryResponse(
                new DictionaryResponse.Embedded(Collections.singletonList(new DictionaryResponse.Embedded.SPODictionaryValue(
                        "LaTransl", language, null, null, Collections.singletonList(new DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue(
                        "LaTransl", "Single tickets", null, "Single tickets", null, null, null, null, null, null)), null))), null, null)));

        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class).setup().get();
        BuyTicketsFragment page = null;
        RecyclerView list = null;
        // Polls up to 250 times at 20 ms (about five seconds) and stops once the list has two
        // children; if the page never appears, list stays null and getLayoutManager below throws.
        for (int i = 0; i < 250 && (list == null || list.getChildCount() < 2); i++) {
            Thread.sleep(20);
            // Advances the main looper's clock by 20 ms and runs ready tasks, so delayed posts
            // also fire.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            page = shown(sale.getSupportFragmentManager());
            // The page and its view are looked up afresh each round because either may not exist
            // yet.
            list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.sale_tickets_rv_tickets);
        }

        assertNotNull(list.getLayoutManager());
        // A height over half the window shows the list fills the page instead of collapsing; the
        // qualifier makes the window 891dp tall.
        assertTrue("the list has room", list.isShown() && list.getHeight() > list.getRootView().getHeight() / 2);
        // Exactly two children: the Season group matches no price-list row, so it must get no row.
        assertEquals("a category header and the single tickets' row", 2, list.getChildCount());
        assertEquals(sale.getString(R.string.ticket_category_for_all),
                ((TextView) list.getChildAt(0).findViewById(R.id.item_sale_buy_ticket_tv_header_section)).getText().toString());
        TextView name = list.getChildAt(1).findViewById(R.id.item_sale_buy_ticket_tv_title);
        assertEquals("Single tickets", name.getText().toString());
        assertTrue(name.isShown() && name.getHeight() > 0 && name.getWidth() > 0);
    }

    /** My tickets signed out: its title, description and login button read, one below another, and the button opens the login screen. */
    @Test
    public void myTicketsSignedOutWordsItsLoginOneBelowAnotherAndTheButtonOpensLogin() {
        // The flag_go_to_my_tickets extra opens the screen on My tickets; this test stores no
        // sign-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleActivity.class).putExtra("flag_go_to_my_tickets", true);
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View above = null;
        // The ids are checked in visual order; above holds the previous view, so each view must
        // start at or below that view's bottom.
        for (int id : new int[]{R.id.title, R.id.description, R.id.login}) {
            TextView view = sale.findViewById(id);
            assertTrue(view.isShown() && view.getText().toString().trim().length() > 0);
            assertTrue("laid out below the one above", above == null || view.getTop() >= above.getBottom() && view.getHeight() > 0);
            above = view;
        }
        // After the loop, above is the login button, the last id in the array.
        above.performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(sale).getNextStartedActivity().getComponent().getClassName());
    }
}
