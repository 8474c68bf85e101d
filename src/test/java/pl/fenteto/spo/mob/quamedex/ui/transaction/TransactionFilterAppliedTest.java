/*
 * Signs in, replaces the transactions, trip and dictionary endpoints with fakes through
 * FakeServers.answer, and opens TransactionActivity. It then drives the finance filter dialog by
 * menu clicks, view lookups and button clicks. The transactions fake records each request into
 * requests, and the tests poll that list to learn when a request has gone out. The dictionary fake
 * answers any code with a single entry, "<code>-1" described as "First of <code>", so the status
 * spinner's contents are predictable. Waits repeat idle() at most 100 times until their condition
 * holds.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.model2.SpinnerItem;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestObjects;

/** Transactions: a status and a price range applied in the finance filter go with the next list request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class TransactionFilterAppliedTest {
    /** Status, from-amount and to-amount of each transactions request. */
    private final List<List<Object>> requests = new CopyOnWriteArrayList<>();

    /**
     * Drains the main looper, sleeps 20 ms so work on other threads can post its results, then
     * drains again to run what they posted.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusAndPriceRangeAreSent() throws Exception {
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":42}");
        Gson gson = new Gson();
        // Positions 19, 21 and 22 of the call's arguments are the ones recorded. The body is null
        // because this test only checks what is sent.
        FakeServers.answer(SpoApiTrs.class, "transactionsV3", a -> {
            requests.add(Arrays.asList(a[19], a[21], a[22]));
            return Response.success(null);
        });
        FakeServers.answer(SpoApiVal.class, "getTripOfPassengerV1", a -> Response.success(null));
        // The asked dictionary code is a[0]. For the status dictionary "PayTStat" this yields one
        // entry, "PayTStat-1", described as "First of PayTStat".
        FakeServers.answer(SpoApiRef.class, "getDictionaryValueV1", a -> Response.success(gson.fromJson(
                "{\"_embedded\":{\"sPODictionaryValueList\":[{\"spoElementValues\":[{\"elementCode\":\"" + a[0]
                        + "-1\",\"langElementDescr\":\"First of " + a[0] + "\"}]}]}}", DictionaryResponse.class)));

        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        // Waits about two seconds at most, 100 rounds of a 20 ms sleep, for the screen's first
        // list request.
        for (int i = 0; i < 100 && requests.isEmpty(); i++) {
            idle();
        }
        assertFalse("the finance list asks for the transactions", requests.isEmpty());
        // Before any filter is applied, the first request carries no status and no price bounds.
        assertEquals(Arrays.asList(null, null, null), requests.get(0));

        shadowOf(screen).clickMenuItem(R.id.action_filter_finance);
        idle();
        // The dialog is found by the tag it is shown under. A null result means the menu item did
        // not open it.
        DialogFragment filter = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FilterDialogFragmentTAG");
        assertNotNull(filter);
        View form = filter.requireView();
        // The form stays hidden until the dialog has its data, so the checks below wait until it
        // becomes visible.
        for (int i = 0; i < 100 && form.findViewById(R.id.transaction_filter_form).getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        // The form takes the sheet's room, Apply and Clear show words, each field sits in its titled layout.
        idle();
        // A height above zero shows that the form was actually laid out inside the sheet, not only
        // made visible.
        assertTrue(form.findViewById(R.id.transaction_filter_form).getHeight() > 0);
        for (int id : new int[]{R.id.transaction_filter_bt_apply, R.id.transaction_filter_bt_clear}) {
            TextView button = form.findViewById(id);
            assertTrue(button.getText().length() > 0 && button.getWidth() > 0 && button.getHeight() > 0);
        }
        int[] layouts = {R.id.transaction_filter_il_date_from, R.id.transaction_filter_il_date_to,
                R.id.transaction_filter_il_price_from, R.id.transaction_filter_il_price_to};
        int[] fields = {R.id.transaction_filter_et_date_from, R.id.transaction_filter_et_date_to,
                R.id.transaction_filter_et_price_from, R.id.transaction_filter_et_price_to};
        for (int i = 0; i < layouts.length; i++) {
            TextInputLayout layout = form.findViewById(layouts[i]);
            // Checks that each titled layout wraps the edit field with the matching id, not some
            // other field.
            assertSame(form.findViewById(fields[i]), layout.getEditText());
            assertTrue(layout.getHint().length() > 0 && layout.getWidth() > 0 && layout.getHeight() > 0);
        }
        Spinner status = form.findViewById(R.id.transaction_filter_sp_status);
        // Position 1 holds the single entry from the fake dictionary, so its value is
        // "PayTStat-1".
        status.setSelection(1);
        assertEquals("PayTStat-1", ((SpinnerItem<?>) status.getSelectedItem()).getValue());
        ((TextView) form.findViewById(R.id.transaction_filter_et_price_from)).setText("5");
        ((TextView) form.findViewById(R.id.transaction_filter_et_price_to)).setText("20");
        // The request count is noted before Apply, so the wait below stops only when a new request
        // arrives.
        int before = requests.size();
        form.findViewById(R.id.transaction_filter_bt_apply).performClick();
        for (int i = 0; i < 100 && requests.size() == before; i++) {
            idle();
        }

        // The amounts typed as 5 and 20 are sent as "ge=500" and "le=2000": each is multiplied by
        // 100 and given a ge or le prefix.
        assertEquals(Arrays.asList("PayTStat-1", "ge=500", "le=2000"), requests.get(requests.size() - 1));
    }

    /** The finance filter the menu opens, once its form shows (or about two seconds on). */
    private static View openFilter(TransactionActivity screen) throws InterruptedException {
        shadowOf(screen).clickMenuItem(R.id.action_filter_finance);
        idle();
        // Unlike the first test, there is no null check here, so a dialog that fails to open
        // surfaces as a NullPointerException.
        View form = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FilterDialogFragmentTAG")).requireView();
        for (int i = 0; i < 100 && form.findViewById(R.id.transaction_filter_form).getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        return form;
    }

    /** The status dictionary failed once: the filter opened next asks for it again and lists the statuses. */
    @Test
    public void theFilterOpenedAfterAFailedStatusDictionaryListsTheStatuses() throws Exception {
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":42}");
        FakeServers.answer(SpoApiTrs.class, "transactionsV3", a -> Response.success(null));
        FakeServers.answer(SpoApiVal.class, "getTripOfPassengerV1", a -> Response.success(null));
        AtomicInteger statusAsks = new AtomicInteger();
        // Only the first status dictionary call fails, with a 500 error. Later status calls and
        // every other dictionary code succeed.
        FakeServers.answer(SpoApiRef.class, "getDictionaryValueV1", a -> "PayTStat".equals(a[0]) && statusAsks.getAndIncrement() == 0
                ? Response.error(500, ResponseBody.create("{}", MediaType.get("application/json")))
                : Response.success(new Gson().fromJson("{\"_embedded\":{\"sPODictionaryValueList\":[{\"spoElementValues\":[{\"elementCode\":\""
                        + a[0] + "-1\",\"langElementDescr\":\"First of " + a[0] + "\"}]}]}}", DictionaryResponse.class)));
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();

        View form = openFilter(screen);
        // With the status dictionary failed, the form stays GONE after the wait in openFilter.
        assertEquals(View.GONE, form.findViewById(R.id.transaction_filter_form).getVisibility());
        // The close button dismisses the dialog, so the next menu click opens a new one that asks
        // for the dictionary again.
        form.findViewById(R.id.transaction_filter_ib_close).performClick();
        idle();
        form = openFilter(screen);

        assertEquals(View.VISIBLE, form.findViewById(R.id.transaction_filter_form).getVisibility());
        Spinner status = form.findViewById(R.id.transaction_filter_sp_status);
        status.setSelection(1);
        idle();
        // The spinner shows the entry's description, not its code, so the selected row reads
        // "First of PayTStat".
        assertEquals("First of PayTStat", ((TextView) status.getSelectedView()).getText().toString());
    }
}
