package invoice.tasks;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Context;
import android.preference.PreferenceManager;
import app.instance.UserManager;
import app.ixmenix.AppAnalytics;
import app.logarchive.LogManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.lang.reflect.Proxy;
import java.util.Base64;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv;
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel;
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel.InvoiceResult;
import retrofit2.Response;
import sale.repository.InvoiceRepository;

/** The invoice look-up: a transaction without an invoice is NOT_FOUND, a failed call is ERROR with its code. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceLookupErrorsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Response<?> reply;
    private InvoiceResult lookUp(InvoiceViewModel vm) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> InvoiceExistCoroutineKt.InvoiceExistCoroutine(vm, 7, cont));
        return vm.invoiceState.getValue().value.action;
    }
    @Test
    public void missingInvoiceIsNotFoundAndAFailedCallAnError() throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String token = b64.encodeToString("{\"alg\":\"none\"}".getBytes()) + "."
                + b64.encodeToString("{\"clientAccountId\":42}".getBytes()) + ".c2ln";
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("AuthState", "{\"mLastTokenResponse\":{\"access_token\":\"" + token + "\"}}").commit();
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(accounts, "context", context);
        UserManager users = bare(UserManager.class);
        set(users, "userAccountRepository", accounts);
        SpoApiInv api = (SpoApiInv) Proxy.newProxyInstance(SpoApiInv.class.getClassLoader(),
                new Class<?>[]{SpoApiInv.class}, (p, m, args) -> reply);
        InvoiceRepository invoices = bare(InvoiceRepository.class);
        set(invoices, "spoApiInv", api);
        set(invoices, "dispatcher", Dispatchers.getUnconfined());
        set(invoices, "logRepository", new LogManager(null));
        InvoiceViewModel vm = new InvoiceViewModel(null, invoices, accounts, null, null, users, null, null);
        vm.logRepository = new LogManager(new AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance()));

        reply = Response.success(null);
        assertEquals(InvoiceResult.NOT_FOUND, lookUp(vm));

        reply = Response.error(503, ResponseBody.create(null, "down"));
        assertEquals(InvoiceResult.ERROR, lookUp(vm));
        assertEquals("503", vm.invoiceState.getValue().value.data);
    }
}
