package pl.fenteto.innompa.module.core.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.os.Looper;
import app.account.CheckPersonalizationStatusJobKt;
import app.db.AdditionalAttrDao;
import app.instance.UserManager;
import app.logarchive.LogManager;
import app.solbenex.TicketHandlerRepository;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import menu.MenuNavigator;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.innompa.module.core.ui.account.AccountViewModel.PersonalizationState;
import pl.fenteto.module.network.repository.*;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponse;
import retrofit2.Response;

/** "Personalise" on the account screen first checks the signed-in onboarding process: only a rejected one shows the error instead of the form. */
@RunWith(RobolectricTestRunner.class)
public class AccountPersonalizationStatusTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> asked = new ArrayList<>();

    private PersonalizationState check(Response<ClientOnboardingResponse> answer) throws Exception {
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "additionalAttriDao", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AdditionalAttrDao.class},
                (p, m, a) -> FlowKt.flowOf(Collections.emptyList())));
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(accounts, "context", context);
        set(accounts, "mmmRepository", mmm);
        set(accounts, "ioDispatcher", Dispatchers.getUnconfined());
        set(accounts, "logRepository", new LogManager(null));
        set(accounts, "spoApiCac", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SpoApiCac.class}, (p, m, a) -> {
            asked.add(m.getName() + " " + a[0]);
            return answer;
        }));
        AccountViewModel model = new AccountViewModel(bare(UserManager.class), null, bare(UserDataRepository.class), accounts,
                bare(MenuNavigator.class), bare(TicketHandlerRepository.class), mmm, bare(CiCoRepository.class), bare(PinRepository.class));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> CheckPersonalizationStatusJobKt.checkPersonalizationStatus(model, c));
        shadowOf(Looper.getMainLooper()).idle();
        return model.getResultLiveData().getValue().value;
    }

    private static Response<ClientOnboardingResponse> state(String json) {
        return Response.success(new Gson().fromJson(json, ClientOnboardingResponse.class));
    }

    @Test
    public void onlyARejectedProcessBlocksThePersonalisationForm() throws Exception {
        signIn(context, "{\"onboardingProcessId\":\"OB-9\"}");
        assertEquals(PersonalizationState.ERROR_PERSONALIZATION, check(state("{\"state\":\"ERROR\",\"error\":\"rejected\"}")));
        assertEquals("clientonboardapplication OB-9", asked.get(0));
        assertEquals(PersonalizationState.ERROR_PERSONALIZATION, check(state("{\"state\":\"ERROR\",\"error\":\"[\\\"7E2E191\\\"]\"}")));
        assertEquals(PersonalizationState.DO_PERSONALIZATION, check(state("{\"state\":\"COMPLETED\"}")));
        assertEquals("a server error does not block it", PersonalizationState.DO_PERSONALIZATION,
                check(Response.error(500, ResponseBody.create("{}", MediaType.get("application/json")))));
    }
}
