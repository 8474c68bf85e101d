/*
 * Starts ProductReturnActivity under Robolectric in the test application, with FakeServers
 * answering the ticket, refund-terms and validation calls. It checks the refund swipe button's
 * label, then swipes and checks the settlement request that is sent. Each wait polls up to 50
 * times, sleeping 100 ms and then idling the main looper, about 5 s in all. This gives work on
 * other threads time to finish and runs what it posts to the main thread.
 */
package pl.fenteto.spo.mob.quamedex.ui.product_return;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import di.AppComponent;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.SpoApiEpi;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.RefundForProductsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransBodyRequestV5;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.Swipe;
import testsupport.TestApp;
import testsupport.TestObjects;

/** Job 30: the return screen offers the user's active ticket and its refund swipe button says what it returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class ProductReturnScreenTest {

    @Test
    public void theRefundSwipeButtonNamesTheRefund() throws Exception {
        // Signs in through the application's component, so the objects the activity receives see
        // account 77.
        TestObjects.signIn((AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent(), "{\"clientAccountId\":77}");
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
        // Validity runs from yesterday to tomorrow, so the ticket is active and the 300
        // after-activation refund applies.
        ProductResourceV2 ticket = new Gson().fromJson("{\"productId\":5,\"codedPGID\":\"C-5\",\"pgid\":\"P-5\","
                + "\"productDefinitionId\":31,\"saleItemId\":12,\"salePrice\":500,\"productDescription\":\"Single 20 min\","
                + "\"productDetails\":{\"validFrom\":\"" + OffsetDateTime.now().minusDays(1).format(iso)
                + "\",\"validTo\":\"" + OffsetDateTime.now().plusDays(1).format(iso) + "\"}}", ProductResourceV2.class);
        RefundForProductsResponse terms = new Gson().fromJson("{\"productDefinitionId\":31,\"salePrice\":500,\"refundAttriData\":"
                + "[{\"afterActRAvailable\":true,\"refundAmountAfterActR\":300,\"beforeActRAvailable\":false,"
                + "\"refundAmountBefActR\":450}]}", RefundForProductsResponse.class);
        FakeServers.answer(SpoApiEpi.class, "findProductByProductIdV2", args -> Response.success(ticket));
        FakeServers.answer(SpoApiEpi.class, "refundforproducts", args -> Response.success(terms));
        FakeServers.answer(SpoApiVal.class, "getValidations", args -> Response.success(null));
        // Product id 5 matches the ticket's productId, which findProductByProductIdV2 returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductReturnActivity.class)
                .putExtra(ProductReturnActivity.PRODUCT_ID_KEY, 5);

        ProductReturnActivity activity = Robolectric.buildActivity(ProductReturnActivity.class, intent).setup().get();
        TextSwitcher switcher = activity.findViewById(R.id.return_ticket_bt_run).findViewById(R.id.textSwitcher);
        // Ends as soon as the switcher shows text, or after 50 rounds. The current view can be
        // null before the switcher has its views, so it is checked before its length.
        for (int i = 0; i < 50 && (switcher.getCurrentView() == null || ((TextView) switcher.getCurrentView()).length() == 0); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(activity.findViewById(R.id.return_ticket_rl_item).isShown());
        TextView label = (TextView) switcher.getCurrentView();
        // The 300 refund is shown as "3,00", formatted into the button's string resource.
        assertEquals(activity.getString(R.string.ticket_return_btn_title, "3,00"), label.getText().toString());
        // The qualifiers fix the screen at 411 by 891 dp, so the half-window width comparison is
        // measured against a known size.
        assertTrue(label.isShown() && activity.findViewById(R.id.return_ticket_bt_run).getWidth() > activity.getWindow().getDecorView().getWidth() / 2);

        // The swipe sends the refund to the sale server, from this device type.
        List<SettlementSaleTransBodyRequestV5> sent = new CopyOnWriteArrayList<>();
        FakeServers.answer(SpoApiTrs.class, "settlementSaleTransactionsV5", args -> {
            // The fourth argument of settlementSaleTransactionsV5 is the request body.
            sent.add((SettlementSaleTransBodyRequestV5) args[3]);
            return Response.success(new SettlementSaleTransResponseV5(null, null, null, null, 7, null, null));
        });
        Swipe.across(activity.findViewById(R.id.return_ticket_bt_run));
        // Stops at the first settlement call or after about 5 s; sent.get(0) below fails if
        // nothing was sent.
        for (int i = 0; i < 50 && sent.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Refund", sent.get(0).getSaleTransactions().get(0).getSaleType());
        assertEquals("3", sent.get(0).getSaleTransactions().get(0).getDeviceType());
    }
}
