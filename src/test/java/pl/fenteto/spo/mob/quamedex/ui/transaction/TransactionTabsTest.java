/*
 * Signs in, replaces the endpoints with fakes through FakeServers.answer, and builds
 * TransactionActivity. It then repeatedly sleeps briefly and idles the main looper until rows
 * appear, and checks sizes and placement of the laid-out views. Each transactions or validations
 * fake answers its first call with one item. Later calls get a page without items and a totalPages
 * of 1. The helper shown searches nested fragment managers, because the details sheet need not be
 * shown by the activity's own manager.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.ValidationsResponse;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/**
 * The transactions screen: the "Other" tab lists the passenger's check-ins in a list with room for
 * its rows; a sale of the finance tab opens its details sheet with its labels and invoice row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class TransactionTabsTest {

    @Test
    public void theOtherTabShowsTheCheckIns() throws Exception {
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":42}");
        AtomicInteger calls = new AtomicInteger();
        // The first call returns one CheckIn on line "12". Later calls return a page with no
        // items.
        FakeServers.answer(SpoApiVal.class, "getValidations", args -> Response.success(new Gson().fromJson(calls.getAndIncrement() == 0
                ? "{\"_embedded\":{\"sPOValidationV2GETList\":[{\"lineCode\":\"12\",\"validationType\":\"CheckIn\"}]},\"page\":{\"totalPages\":1}}"
                : "{\"page\":{\"totalPages\":1}}", ValidationsResponse.class)));
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = screen.findViewById(R.id.transaction_tl);
        // Tab index 1 is the tab the class comment calls "Other". Clicking its view switches the
        // pager the way a tap would.
        tabs.getTabAt(1).view.performClick();
        RecyclerView list = null;
        // Up to 200 rounds of 10 ms. The list is looked up again each round because the tab's view
        // may not exist right after the click.
        for (int i = 0; i < 200 && (list == null || list.getChildCount() == 0); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            list = screen.findViewById(R.id.transaction_non_finance_rv);
        }
        assertNotNull(list);
        assertNotNull(list.getLayoutManager());
        // The height is in the message so a failure shows it. Over 300 px on both sides means the
        // list got real room rather than being squeezed.
        assertTrue("list height " + list.getHeight(), list.getHeight() > 300 && list.getWidth() > 300);
        assertTrue(list.getChildCount() > 0);
        // A check-in's row shows what it was above where, not on top of it.
        View header = null;
        // Stops at the first row that has a header view.
        for (int i = 0; i < list.getChildCount() && header == null; i++) {
            header = list.getChildAt(i).findViewById(R.id.other_transaction_tv_header);
        }
        assertNotNull(header);
        View place = ((View) header.getParent()).findViewById(R.id.other_transaction_tv_place);
        // The place's top at or below the header's bottom means the two are stacked and do not
        // overlap.
        assertTrue(place.getTop() >= header.getBottom());
    }

    /** The fragment shown with {@code tag} by {@code manager} or a fragment under it. */
    private static Fragment shown(androidx.fragment.app.FragmentManager manager, String tag) {
        Fragment found = manager.findFragmentByTag(tag);
        // The search is depth-first and returns the first match. It descends only into added
        // fragments and returns null when nothing matches.
        for (int i = 0; found == null && i < manager.getFragments().size(); i++) {
            Fragment child = manager.getFragments().get(i);
            found = child.isAdded() ? shown(child.getChildFragmentManager(), tag) : null;
        }
        return found;
    }

    @Test
    public void aSaleOpensItsDetailsSheet() throws Exception {
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":42}");
        AtomicInteger calls = new AtomicInteger();
        // The sale is dated one hour ago, without nanoseconds, in ISO offset form, so it counts as
        // a recent sale.
        String saleDate = java.time.OffsetDateTime.now().minusHours(1).withNano(0).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        // The first call returns one paid Sale, id 5, amount 340. Later calls return a page with
        // no items.
        FakeServers.answer(SpoApiTrs.class, "transactionsV3", args -> Response.success(new Gson().fromJson(calls.getAndIncrement() == 0
                ? "{\"_embedded\":{\"saleTransactionResourceV3List\":[{\"saleTransactionId\":5,\"saleType\":\"Sale\",\"amount\":340,"
                        + "\"saleDate\":\"" + saleDate + "\",\"financeSaleTransData\":{\"transStatus\":\"Paid\"}}]},\"page\":{\"totalPages\":1}}"
                : "{\"page\":{\"totalPages\":1}}", TransactionsV3Response.class)));
        FakeServers.answer(SpoApiVal.class, "getTripOfPassenger", args -> Response.success(null));
        FakeServers.answer(SpoApiVal.class, "getTripOfPassengerV1", args -> Response.success(null));
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        Fragment sheet = null;
        // Up to 300 rounds of 10 ms. Each round clicks every row that has the line view until a
        // details sheet appears.
        for (int i = 0; i < 300 && sheet == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            RecyclerView list = screen.findViewById(R.id.finance_rv);
            for (int row = 0; list != null && row < list.getChildCount() && sheet == null; row++) {
                // The row's line is what a finger lands on.
                View line = list.getChildAt(row).findViewById(R.id.linearLayout2);
                // Rows without the line view are skipped rather than clicked.
                if (line == null) {
                    continue;
                }
                // Over 40 px keeps the line tall enough to be a usable tap target.
                assertTrue(line.getHeight() > 40);
                line.performClick();
                ShadowLooper.idleMainLooper();
                // The sheet may be shown by a child fragment manager, so the nested search is
                // used.
                sheet = shown(screen.getSupportFragmentManager(), "FINANCIAL_DETAILS_SHEET_FRAGMENT");
            }
        }
        assertNotNull("no details sheet", sheet);
        View view = sheet.requireView();
        for (int id : new int[]{R.id.financial_details_tv_git_label, R.id.financial_details_tv_validity_date_label,
                R.id.financial_details_tv_header_company, R.id.financial_details_tv_header_invoice, R.id.financial_details_tv_invoice}) {
            TextView label = view.findViewById(id);
            // The message is the view's resource name, so a failure names the label that is empty,
            // hidden or flat.
            assertTrue(view.getResources().getResourceEntryName(id), label.getText().length() > 0 && label.isShown() && label.getHeight() > 0);
        }
        View invoiceRow = view.findViewById(R.id.financial_details_cl_general_details_invoice);
        assertTrue(invoiceRow.getHeight() > 40);
    }
}
