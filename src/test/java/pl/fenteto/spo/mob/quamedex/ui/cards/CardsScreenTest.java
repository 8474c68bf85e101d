package pl.fenteto.spo.mob.quamedex.ui.cards;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import di.AppComponent;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/** Job 27: the payment cards screen lists the account's cards, and a card opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CardsScreenTest {
    private final EmvcardsResponse.Item card = new EmvcardsResponse.Item(9, null, "2024-01-01", "2030-01-01", false,
            "My Visa", null, "4111 **** 1111", 7, 2030, null, null, true, "tok");
    private CardsActivity activity;

    @Before
    public void openTheScreen() {
        TestObjects.signIn((AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent(), "{\"clientAccountId\":42}");
        FakeServers.answer(SpoApiCac.class, "getEmvcardsforecommerceV2", args -> Response.success(
                new EmvcardsResponse(new EmvcardsResponse.SPOEMVCardForEcommerce(Collections.singletonList(card)), null, null)));
        FakeServers.answer(SpoApiCac.class, "getEmvcardsforecommerceByIdV2", args -> Response.success(card));
        activity = Robolectric.buildActivity(CardsActivity.class).setup().get();
    }

    /** Runs the main looper until {@code done}, for at most five seconds (the cards come on the IO dispatcher). */
    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    private View cardRow() {
        RecyclerView list = activity.findViewById(R.id.cards_rv_items);
        idleUntil(() -> list.getAdapter().getItemCount() > 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.cards_item_tv_name) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theListShowsTheAccountsCard() {
        assertEquals("My Visa", ((TextView) cardRow().findViewById(R.id.cards_item_tv_name)).getText().toString());
    }

    @Test
    public void tappingTheCardShowsItsDetails() {
        cardRow().performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> activity.findViewById(R.id.card_details_tv_number) != null
                && ((TextView) activity.findViewById(R.id.card_details_tv_number)).length() > 0);

        assertEquals("4111 **** 1111", ((TextView) activity.findViewById(R.id.card_details_tv_number)).getText().toString());
    }
}
