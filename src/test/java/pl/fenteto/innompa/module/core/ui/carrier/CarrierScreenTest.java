/*
 * openWithOneCard signs in, answers the account and client-id services through FakeServers and
 * stores client id 7 as this device's id. It then launches CarrierActivity and waits until the
 * carrier list is visible, and every test starts from that screen. The tests open the card's
 * details and check its rename and delete rows, the rename dialog and the delete confirmation
 * sheet. The last test checks that the list drops the card when a reload finds no carriers. Views
 * are looked up by id again after each navigation, and every wait polls through await.
 */
package pl.fenteto.innompa.module.core.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.migration.carrier.CarrierArgs;

import com.google.gson.Gson;

import di.AppComponent;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.ClientIdsResponse;

import retrofit2.Response;

import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/** The carriers screen, as the account menu opens it, for a signed-in client with one card (client id 7). */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class CarrierScreenTest {
    /**
     * Polls up to 100 times, idling the main looper and then sleeping 50 ms (about 5 s). It raises
     * no error on timeout, so a following assertion reports the failure.
     */
    private static void await(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The carriers screen of a signed-in client with one card, the card this device is registered as. */
    public static CarrierActivity openWithOneCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = ((TestApp) app).generatedComponent();
        // Signs in as client account 42 through the app component's own stores.
        TestObjects.signIn(component, "{\"clientAccountId\":42}");
        // Every account lookup succeeds with an empty account object parsed from "{}".
        FakeServers.answer(SpoApiCac.class, "findClientAccountById",
                args -> Response.success(new Gson().fromJson("{}", ClientAccountLightV1Response.class)));
        // Answers by the first argument. "Card" gets one card carrier with clientIdId 7 and number
        // 1234 5678 on a single page, and every other type gets an empty page.
        FakeServers.answer(SpoApiCid.class, "getClientIds", args -> Response.success(new Gson().fromJson(
                "Card".equals(args[0])
                        ? "{\"_embedded\":{\"clientIdResourceLightV2List\":[{\"clientIdType\":\"Card\",\"clientIdId\":7,"
                        + "\"servicedClient\":{},\"clientCards\":[{\"cardNumber\":\"1234 5678\"}]}]},\"page\":{\"totalPages\":1}}"
                        : "{\"_embedded\":{\"clientIdResourceLightV2List\":[]},\"page\":{\"totalPages\":1}}",
                ClientIdsResponse.class)));
        // This device is registered as that card.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> component.settingsRepositoryProvider.get().setClientIdId(7, cont));

        // CarrierArgs(0) builds the launch intent, and setup() runs the activity through resume.
        CarrierActivity screen = Robolectric.buildActivity(CarrierActivity.class,
                new CarrierArgs(0).createIntent(app)).setup().get();
        RecyclerView list = screen.findViewById(R.id.carrier_rv_items);
        // The list turns visible only after the load. Returning earlier could hand tests an empty
        // list.
        await(() -> list.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void opensWithTheClientsCarriers() throws Exception {
        RecyclerView list = openWithOneCard().findViewById(R.id.carrier_rv_items);
        // The first row's name shows the card number from the client-id answer.
        TextView name = list.getChildAt(0).findViewById(R.id.carrier_item_tv_name);
        assertEquals("1234 5678", name.getText().toString());
    }

    @Test
    public void theCardsRenameRowOpensTheNameDialog() throws Exception {
        CarrierActivity screen = openWithOneCard();
        ((RecyclerView) screen.findViewById(R.id.carrier_rv_items)).getChildAt(0).performClick();
        // Tapping the row opens its details, which are only polled for, so the test waits for the
        // rename row to exist.
        await(() -> screen.findViewById(R.id.carrier_edit_cl_name) != null);
        // The rename and delete rows say what they do.
        for (int id : new int[]{R.id.carrier_edit_cl_name, R.id.carrier_edit_cl_delete}) {
            android.view.ViewGroup row = screen.findViewById(id);
            // Each row's first child is its label, and that label must not be empty.
            assertTrue(((TextView) row.getChildAt(0)).getText().length() > 0);
        }
        screen.findViewById(R.id.carrier_edit_cl_name).performClick();
        ShadowLooper.idleMainLooper();
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("CarrierEditNameDialogFragment");
        Button save = dialog.requireView().findViewById(R.id.carrier_dialog_bt_save_data);
        // Only checks that save is wired to a listener; CarrierRenameTest performs the save
        // itself.
        assertTrue(save.hasOnClickListeners());
    }

    @Test
    public void theCardsDeleteRowIsShownAndAsksToConfirm() throws Exception {
        CarrierActivity screen = openWithOneCard();
        ((RecyclerView) screen.findViewById(R.id.carrier_rv_items)).getChildAt(0).performClick();
        await(() -> screen.findViewById(R.id.carrier_edit_cl_delete) != null);
        View delete = screen.findViewById(R.id.carrier_edit_cl_delete);
        // isShown holds only if the row and all its ancestors are visible and attached to a
        // window.
        assertTrue("the card's delete row is drawn", delete.isShown());

        delete.performClick();
        ShadowLooper.idleMainLooper();
        // The delete tap adds a sheet tagged DialogSheet whose heading must equal the delete
        // warning title string.
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("DialogSheet");
        TextView title = sheet.requireView().findViewById(R.id.bottom_dialog_sheet_tv);
        assertEquals(screen.getString(R.string.carrier_delete_warning_title), title.getText().toString());
    }

    @Test
    public void aCardGoneFromTheAccountLeavesTheListWhenItLoadsAgain() throws Exception {
        CarrierActivity screen = openWithOneCard();
        ((RecyclerView) screen.findViewById(R.id.carrier_rv_items)).getChildAt(0).performClick();
        await(() -> screen.findViewById(R.id.carrier_edit_cl_delete) != null);
        // Meanwhile the card is taken off the account: the server lists no carriers of any type.
        AtomicInteger asked = new AtomicInteger();
        // Replaces the earlier answer, so every type now returns an empty page. asked counts the
        // calls so the test can tell when the reload has run.
        FakeServers.answer(SpoApiCid.class, "getClientIds", args -> {
            asked.incrementAndGet();
            return Response.success(new Gson().fromJson(
                    "{\"_embedded\":{\"clientIdResourceLightV2List\":[]},\"page\":{\"totalPages\":1}}", ClientIdsResponse.class));
        });

        // Back leaves the details so that the list loads again.
        screen.onBackPressed();
        // Waits until the details are gone and the list is back in the view tree.
        await(() -> screen.findViewById(R.id.carrier_edit_cl_delete) == null && screen.findViewById(R.id.carrier_rv_items) != null);
        RecyclerView list = screen.findViewById(R.id.carrier_rv_items);
        // Three calls match the three carrier types a load asks for (Card, MobileAp, EMVCard in
        // CarrierListLoadTest). The list must also be shown with no layout pending.
        await(() -> asked.get() == 3 && list.isShown() && !list.isLayoutRequested());
        // The old card row may outlive the reload briefly, so the test waits for it to go before
        // asserting.
        await(() -> list.findViewById(R.id.carrier_item_tv_name) == null);
        assertTrue("the list is not shown", list.isShown());
        assertNull("the card is still listed", list.findViewById(R.id.carrier_item_tv_name));
    }
}
