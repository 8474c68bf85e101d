package pl.fenteto.innompa.module.core.ui.carrier;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.migration.carrier.CarrierArgs;
import com.google.gson.Gson;
import di.AppComponent;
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

/** Carrier rename: the name saved in the rename dialog becomes the details' title and the list row's name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class CarrierRenameTest {
    private static void await(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static String rowName(RecyclerView list) {
        View row = list == null ? null : list.getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.carrier_item_tv_description)).getText().toString();
    }

    @Test
    public void theSavedNameIsTheTitleAndTheListsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = ((TestApp) app).generatedComponent();
        TestObjects.signIn(component, "{\"clientAccountId\":42}");
        FakeServers.answer(SpoApiCac.class, "findClientAccountById",
                args -> Response.success(new Gson().fromJson("{}", ClientAccountLightV1Response.class)));
        FakeServers.answer(SpoApiCid.class, "getClientIds", args -> Response.success(new Gson().fromJson(
                "Card".equals(args[0])
                        ? "{\"_embedded\":{\"clientIdResourceLightV2List\":[{\"clientIdType\":\"Card\",\"clientIdId\":7,"
                        + "\"servicedClient\":{},\"clientCards\":[{\"cardNumber\":\"1234 5678\"}]}]},\"page\":{\"totalPages\":1}}"
                        : "{\"_embedded\":{\"clientIdResourceLightV2List\":[]},\"page\":{\"totalPages\":1}}",
                ClientIdsResponse.class)));
        // This device is registered as that card, so it may be renamed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> component.settingsRepositoryProvider.get().setClientIdId(7, cont));
        CarrierActivity screen = Robolectric.buildActivity(CarrierActivity.class, new CarrierArgs(0).createIntent(app)).setup().get();
        RecyclerView list = screen.findViewById(R.id.carrier_rv_items);
        await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);

        list.getChildAt(0).performClick();
        await(() -> screen.findViewById(R.id.carrier_edit_cl_name) != null);
        screen.findViewById(R.id.carrier_edit_cl_name).performClick();
        ShadowLooper.idleMainLooper();
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("CarrierEditNameDialogFragment");
        ((TextView) dialog.requireView().findViewById(R.id.carrier_dialog_edit_et_name)).setText("Work card");
        dialog.requireView().findViewById(R.id.carrier_dialog_bt_save_data).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("CarrierEditNameDialogFragment") == null);
        assertEquals("Work card", String.valueOf(screen.getSupportActionBar().getTitle()));

        screen.onBackPressed();
        await(() -> "Work card".equals(rowName(screen.findViewById(R.id.carrier_rv_items))));
        assertEquals("Work card", rowName(screen.findViewById(R.id.carrier_rv_items)));
    }
}
