package pl.fenteto.innompa.module.travel_profile.ui.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;

import androidx.lifecycle.ViewModelProvider;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.module.travel_profile.ui.travel_profile.ZenneBexActivity;

/**
 * Deleting a discount with its consent while no account id can be read (signed out, token gone),
 * also without a discount in hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class DiscountMissingAccountTest {
    /** The travel profile screen's discount model, as its Hilt factory builds it from the app's component; no stored sign-in. */
    private static DiscountViewModel model() {
        return new ViewModelProvider(Robolectric.buildActivity(ZenneBexActivity.class).setup().get()).get(DiscountViewModel.class);
    }

    @Test
    public void withoutAnAccountIdTheCallerGetsClientDataErrorAndTheFailureIsLogged() throws Exception {
        DiscountViewModel model = model();

        List<DiscountViewModel.DiscountStatus> results = new ArrayList<>();
        model.removeDiscountAndConsent(bare(app.data.discount.DiscountData.class), bare(app.claim.model.Consent.class),
                status -> { results.add(status); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(DiscountViewModel.DiscountStatus.GET_CLIENT_DATA_ERROR), results);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("removeDiscountAndConsent clientAccountId is null")));
    }

    /**
     * The passenger screen withdraws the discount consent as PassengerEditFragment calls it: with no
     * discount in hand, so the delete must take a null discount and still answer the result handler.
     */
    @Test
    public void aConsentDeleteWithoutADiscountReachesTheResultHandler() throws Exception {
        DiscountViewModel model = model();

        List<DiscountViewModel.DiscountStatus> results = new ArrayList<>();
        model.deleteDiscount(null, bare(app.claim.model.Consent.class), status -> { results.add(status); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(DiscountViewModel.DiscountStatus.GET_CLIENT_DATA_ERROR), results);
    }
}
