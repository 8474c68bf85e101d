package pl.fenteto.innompa.module.core.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.os.Looper;

import app.config.loader.PropertiesReader;
import app.discount.DiscountFlagsSyncTest;
import app.domain.AppSettingsRepository;
import app.feature.FeatureFlags;
import app.instance.UserManager;
import app.location.LocationFinder;
import app.logarchive.CountDownManager;
import app.logarchive.LogManager;
import app.solbenex.TicketHandlerRepository;
import app.userstore.UserAccountProtoStore;

import com.google.android.gms.tasks.TaskCompletionSource;

import consents.HasConsentKt;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.TSDRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.WalletRepository;
import reminder.alarm.AlarmScheduler;
import sale.repository.BannerRepository;

/**
 * The main screen, as its view model starts, checks the signed-in account's discounts: the "expired
 * discount" and "unconfirmed document" flags that the menu's account dot and My account show are set
 * without the discounts screen being opened. The discount server is answered by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDiscountCheckTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetConsent() {
        HasConsentKt.setHasConsent(false);
    }

    @Test
    public void theMainScreenSetsTheAccountsDiscountFlagsAsItStarts() throws Exception {
        signIn(context, "{\"clientAccountId\":77}");
        UserAccountRepository accounts = DiscountFlagsSyncTest.account();
        set(accounts, "context", context);
        UserManager users = bare(UserManager.class);
        set(users, "userAccountRepository", accounts);
        BannerRepository banner = bare(BannerRepository.class);
        set(BannerRepository.class, banner, "eventState", StateFlowKt.MutableStateFlow(null));
        set(BannerRepository.class, banner, "textState", StateFlowKt.MutableStateFlow(null));
        // The consents were checked before; the application's own jobs are not run here.
        HasConsentKt.setHasConsent(true);
        CoroutineScope stopped = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        CoroutineScopeKt.cancel(stopped, null);

        MainViewModel model = new MainViewModel(users, bare(MMMRepository.class), bare(AppSettingsRepository.class),
                bare(TSDRepository.class), bare(WalletRepository.class), bare(FeatureFlags.class), bare(TSPRepository.class),
                new LocationFinder(context), bare(TicketHandlerRepository.class), bare(AlarmScheduler.class),
                new TaskCompletionSource<Boolean>().getTask(), bare(UserAccountProtoStore.class), stopped,
                Dispatchers.getUnconfined(), () -> null, () -> null, bare(PropertiesReader.class), bare(CountDownManager.class),
                DiscountFlagsSyncTest.downloader(accounts, () -> Arrays.asList(
                        DiscountFlagsSyncTest.discount("Active", -1, true), DiscountFlagsSyncTest.discount("Active", 30, false))),
                bare(CiCoRepository.class), banner);
        model.logRepository = new LogManager(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(true, accounts.getHasExpiredDiscount().getValue());
        assertEquals(true, accounts.getNotConfirmedDiscountDocument().getValue());
    }
}
