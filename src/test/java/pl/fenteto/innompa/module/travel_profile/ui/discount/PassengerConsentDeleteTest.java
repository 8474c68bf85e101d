package pl.fenteto.innompa.module.travel_profile.ui.discount;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import app.discount.DiscountDownloader;
import app.discount2.DiscountRepository;
import app.logarchive.LogManager;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The passenger screen withdraws the discount consent it was given as PassengerEditFragment calls
 * it: with no discount in hand (the downloader fetches it), so the delete must take a null discount
 * and still answer the screen's result handler once.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerConsentDeleteTest {
    @Test
    public void aConsentDeleteWithoutADiscountReachesTheResultHandler() throws Exception {
        LogManager log = new LogManager(null);
        DiscountRepository discounts = bare(DiscountRepository.class);
        set(DiscountRepository.class, discounts, "logger", log);
        DiscountDownloader downloader = bare(DiscountDownloader.class);
        set(DiscountDownloader.class, downloader, "logRepository", log);
        app.instance.UserManager users = bare(app.instance.UserManager.class);
        set(app.instance.UserManager.class, users, "userAccountRepository",
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class));
        DiscountViewModel model = new DiscountViewModel(RuntimeEnvironment.getApplication(), bare(app.discount.DiscountBadgeController.class),
                discounts, bare(pl.fenteto.module.network.repository.DictionaryRepository.class),
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), downloader, bare(app.dates.DateUtils2.class),
                bare(menu.MenuNavigator.class), bare(app.logarchive.TimeRepository.class), users);

        List<DiscountViewModel.DiscountStatus> results = new ArrayList<>();
        model.deleteDiscount(null, bare(app.claim.model.Consent.class), status -> { results.add(status); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(DiscountViewModel.DiscountStatus.GET_CLIENT_DATA_ERROR), results);
    }
}
