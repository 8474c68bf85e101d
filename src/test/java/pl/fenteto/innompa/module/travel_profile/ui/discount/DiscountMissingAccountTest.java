package pl.fenteto.innompa.module.travel_profile.ui.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import app.discount.DiscountDownloader;
import app.discount2.DiscountRepository;
import app.logarchive.LogManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Deleting a discount with its consent while no account id can be read (signed out, token gone),
 * also without a discount in hand.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountMissingAccountTest {
    private static DiscountViewModel model(LogManager log) throws Exception {
        DiscountRepository discounts = bare(DiscountRepository.class);
        set(DiscountRepository.class, discounts, "logger", log);
        DiscountDownloader downloader = bare(DiscountDownloader.class);
        set(DiscountDownloader.class, downloader, "logRepository", log);
        // No stored sign-in state: the account id the user manager reads is null.
        app.instance.UserManager users = bare(app.instance.UserManager.class);
        set(app.instance.UserManager.class, users, "userAccountRepository",
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class));
        return new DiscountViewModel(RuntimeEnvironment.getApplication(), bare(app.discount.DiscountBadgeController.class),
                discounts, bare(pl.fenteto.module.network.repository.DictionaryRepository.class),
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), downloader, bare(app.dates.DateUtils2.class),
                bare(menu.MenuNavigator.class), bare(app.logarchive.TimeRepository.class), users);
    }

    @Test
    public void withoutAnAccountIdTheCallerGetsClientDataErrorAndTheFailureIsLogged() throws Exception {
        DiscountViewModel model = model(new LogManager(new app.ixmenix.AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance())));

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
        DiscountViewModel model = model(new LogManager(null));

        List<DiscountViewModel.DiscountStatus> results = new ArrayList<>();
        model.deleteDiscount(null, bare(app.claim.model.Consent.class), status -> { results.add(status); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(DiscountViewModel.DiscountStatus.GET_CLIENT_DATA_ERROR), results);
    }
}
