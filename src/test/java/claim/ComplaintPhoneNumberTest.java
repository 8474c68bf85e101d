package claim;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import app.claim.model.ClaimRequest2;
import app.claim.model.Claimant2;
import app.logarchive.LogManager;
import app.repository.ClaimRepository;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.SpoApiCsg;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.ComplaintRequest;

import retrofit2.Response;

/** A claim sent as a complaint (complaints service on) carries the whole phone number of the form. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintPhoneNumberTest {

    @Test
    public void theComplaintCarriesPrefixAndNumber() throws Exception {
        LogManager log = new LogManager(null);
        AtomicReference<ComplaintRequest> sent = new AtomicReference<>();
        ClaimRepository claims = bare(ClaimRepository.class);
        set(ClaimRepository.class, claims, "dispatcher", Dispatchers.getUnconfined());
        set(ClaimRepository.class, claims, "logRepository", log);
        set(ClaimRepository.class, claims, "spoApiCsg", Proxy.newProxyInstance(SpoApiCsg.class.getClassLoader(),
                new Class<?>[]{SpoApiCsg.class}, (p, m, a) -> {
                    sent.set((ComplaintRequest) a[3]);
                    return Response.success("{}");
                }));
        IdempotenceDao dao = (IdempotenceDao) Proxy.newProxyInstance(IdempotenceDao.class.getClassLoader(),
                new Class<?>[]{IdempotenceDao.class}, (p, m, a) -> m.getName().equals("getIdempotence") ? new ArrayList<>() : Unit.INSTANCE);
        app.userstore.UserAccountProtoStore store = bare(app.userstore.UserAccountProtoStore.class);
        set(app.userstore.UserAccountProtoStore.class, store, "clientIdFlow", FlowKt.flowOf(7));
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "userAccountProtoStore", store);
        app.instance.UserManager users = bare(app.instance.UserManager.class);
        set(app.instance.UserManager.class, users, "userAccountRepository", accounts);
        app.feature.FeatureFlags features = bare(app.feature.FeatureFlags.class);
        set(app.feature.FeatureFlags.class, features, "complaintsDzEnabled", true);
        ClaimViewModel model = new ClaimViewModel(null, claims,
                new IdempotenceRepository(RuntimeEnvironment.getApplication(), dao, bare(app.location.EncryptedPrefsStore.class)),
                new IdempotenceManager("AND", "123"), bare(pl.fenteto.module.network.repository.UserDataRepository.class),
                accounts, null, bare(app.repository.NewClaimValidator.class), null, features, users,
                bare(app.logarchive.TimeRepository.class));
        model.logRepository = log;
        ClaimRequest2 claim = new ClaimRequest2("Late bus", 0, "Refund", "EM",
                new Claimant2(null, null, null, null, null, null, null, null, null, null, null, null, 8191), null, null,
                "DELAY", new OperationResourceGid(), "2026-12-01T10:00:00+01:00", "PB", "Delay", "+48 600100200");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> SendClaimCoroutineKt.sendClaim(model, claim, completion));

        assertEquals("+48 600100200", sent.get().getClaimant().getPhoneNumber());
        assertEquals(Boolean.TRUE, model.isSuccessLiveData.getValue());
    }
}
