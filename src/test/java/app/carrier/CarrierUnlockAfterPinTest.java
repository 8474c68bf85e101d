package app.carrier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.claim.model.Carrier;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.module.core.ui.carrier.details.CarrierDetailsViewModel;
import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionsOnRefClientIdRequest;

import retrofit2.Response;

/** Carrier details: once the PIN is confirmed, a locked carrier (status 2) is activated again, not locked once more. */
@RunWith(RobolectricTestRunner.class)
public class CarrierUnlockAfterPinTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> sentActions = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, java.util.function.Function<Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.apply(a));
    }

    @Test
    public void aLockedCarrierConfirmedByPinIsActivated() throws Exception {
        signIn(context, "{\"clientAccountId\":77}");
        MMMRepository mmm = bare(MMMRepository.class);
        set(MMMRepository.class, mmm, "firebaseInstallationId", new MutableLiveData<>("FID-THIS"));
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", context);
        set(UserAccountRepository.class, accounts, "mmmRepository", mmm);
        IdempotenceDao dao = api(IdempotenceDao.class, a -> a != null && a.length == 1 ? Collections.emptyList() : Unit.INSTANCE);
        SpoApiCac cac = api(SpoApiCac.class, a -> {
            sentActions.add(((ActionsOnRefClientIdRequest) a[4]).getCAActTyp());
            return Response.success(null);
        });
        UserDataRepository data = new UserDataRepository(accounts, new IdempotenceManager("A", "123"),
                new IdempotenceRepository(context, dao, bare(EncryptedPrefsStore.class)),
                new TimeRepository(new LogManager(null), truetime.TrueTimeClient.build(), kotlinx.coroutines.ExecutorsKt.from(t -> { })),
                cac, api(pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli.class, a -> null),
                api(pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid.class, a -> null), Dispatchers.getUnconfined(),
                bare(app.userstore.UserAccountProtoStore.class),
                bare(app.domain.UserRepository.class), new LogManager(null), bare(EncryptedPrefsStore.class));
        app.instance.UserManager users = new app.instance.UserManager(context,
                new app.domain.UserRepository(api(app.user.UserRepository.class, a -> null), null), accounts, data,
                bare(app.client.ClientConfiguration.class), bare(app.config.loader.PropertiesReader.class),
                bare(app.feature.FeatureFlags.class), new LogManager(null), bare(EncryptedPrefsStore.class));
        CarrierDetailsViewModel model = new CarrierDetailsViewModel(data, users, bare(app.domain.AppSettingsRepository.class));
        model.logRepository = new LogManager(null);

        CarrierCardDetailsFragment details = bare(CarrierCardDetailsFragment.class);
        set(details, "viewModel$delegate", LazyKt.lazyOf(model));
        details.carrier = new Carrier("", "MobileAp", "Pixel", "FID-OTHER", 2, "2030-01-01", 2, null);
        details.currentCarrier = new Carrier("", "MobileAp", "Pixel", "FID-THIS", 1, "2030-01-01", 1, null);
        details.pendingAction = 4;
        details.onPinVerified();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("ActForOt"), sentActions);
        assertEquals(CarrierDetailsViewModel.CarrierStatus.UNLOCKED, model.statusLiveData.getValue().value.action);
    }
}
