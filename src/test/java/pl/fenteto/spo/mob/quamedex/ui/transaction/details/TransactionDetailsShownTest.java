/*
 * Checks that the transaction details screen, opened for transaction id 5, loads that sale from a
 * faked transactions service and turns its status and card type codes into texts from faked
 * dictionary lookups. The test signs in, installs both fake answers, builds the activity with the
 * id in its intent, then pumps the main looper until the content view turns visible before reading
 * the two labels.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import di.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/**
 * The details of one sale transaction, opened as the app joins it: the transaction the server gives
 * is shown with its status and card type as the dictionaries name them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TransactionDetailsShownTest {
    /**
     * Builds a one-entry dictionary by parsing JSON, so one element code maps to one description
     * in the same nested shape the real response uses.
     */
    private static DictionaryResponse dictionary(String code, String description) {
        return new Gson().fromJson("{\"_embedded\":{\"sPODictionaryValueList\":[{\"spoElementValues\":[{\"elementCode\":\""
                + code + "\",\"langElementDescr\":\"" + description + "\"}]}]}}", DictionaryResponse.class);
    }

    @Test
    public void theTransactionIsShownWithItsDictionaryTexts() throws Exception {
        // Signing in first matters because the screen's requests are made for the signed-in client
        // account, here account 42.
        TestObjects.signIn((AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent(), "{\"clientAccountId\":42}");
        // The fake transactions service ignores its arguments and always returns a one-item list
        // whose sale id, 5, matches the extra passed below.
        FakeServers.answer(SpoApiTrs.class, "transactionsV3", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"saleTransactionResourceV3List\":[{\"saleTransactionId\":5,\"saleType\":\"Sale\","
                        + "\"financeSaleTransData\":{\"transStatus\":\"Paid\"},\"deviceForTransaction\":{\"deviceType\":\"Card\"}}]}}",
                TransactionsV3Response.class)));
        // The dictionary fake picks its answer by the first argument, the dictionary code asked
        // for; any code other than the two tested falls back to the sale-type dictionary, so every
        // lookup the screen makes gets a non-null body.
        FakeServers.answer(SpoApiRef.class, "getDictionaryValueV1", args -> Response.success(
                args[0].equals("STraStat") ? dictionary("Paid", "Opłacona")
                        : args[0].equals("DeviType") ? dictionary("Card", "Karta płatnicza") : dictionary("Sale", "Sprzedaż")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionDetailsActivity.class)
                .putExtra(TransactionDetailsActivity.EXTRA_TRANSACTION_ID, 5);
        // setup() drives the activity through create, start and resume, so the load begins here,
        // but its results arrive later through the main looper.
        TransactionDetailsActivity activity = Robolectric.buildActivity(TransactionDetailsActivity.class, intent).setup().get();
        View content = activity.findViewById(R.id.transaction_details_ll_content);
        // Polls at most 200 times with 10 ms sleeps, about two seconds in all, because results
        // posted from background work only run when the paused main looper is idled.
        for (int i = 0; i < 200 && content.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(View.VISIBLE, content.getVisibility());
        // Both labels are compared against the app's format strings filled with the dictionary
        // descriptions, so a raw code such as "Paid" shown instead would fail.
        assertEquals(activity.getString(R.string.transaction_details_status, "Opłacona"),
                ((TextView) activity.findViewById(R.id.transaction_details_tv_status)).getText().toString());
        assertEquals(activity.getString(R.string.transaction_details_card_type, "Karta płatnicza"),
                ((TextView) activity.findViewById(R.id.transaction_details_tv_card_type)).getText().toString());
    }
}
