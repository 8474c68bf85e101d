/*
 * Checks that a card payment check ends normally and leaves the form in its status-error state
 * when the transaction status request is refused. A BuyRepository gets an API proxy, a log manager
 * and the unconfined dispatcher, and is handed to PePPayFormViewModel. launchPaymentCheck then
 * runs the status request. The test idles the main looper and then reads the returned job, the
 * result LiveData, isStarted and the Robolectric log.
 */
package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import app.logarchive.LogManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.lang.reflect.Proxy;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import retrofit2.Response;
import sale.repository.BuyRepository;

/**
 * The card payment form (PeP) reports the payment's end to the sale server; when that report fails
 * the form shows the status error and the failure is logged, and the check ends without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class PePPaymentStatusErrorTest {
    @Test
    public void aRefusedStatusReportShowsTheStatusErrorAndEndsTheCheck() throws Exception {
        LogManager log = new LogManager(new app.ixmenix.AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance()));
        BuyRepository buy = bare(BuyRepository.class);
        set(buy, "spoApiTrs", Proxy.newProxyInstance(SpoApiTrs.class.getClassLoader(), new Class<?>[]{SpoApiTrs.class}, (p, m, a) -> {
            assertEquals("paymentTransactionStatus", m.getName());
            return Response.error(500, ResponseBody.create("{}", MediaType.get("application/json")));
        }));
        set(buy, "logRepository", log);
        set(buy, "coroutineScope", Dispatchers.getUnconfined());
        PePPayFormViewModel model = new PePPayFormViewModel(buy, bare(sale.repository.ProductRepository.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), bare(app.config.loader.PropertiesReader.class),
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class), bare(sale.repository.EmvCardsRepository.class),
                bare(sale.repository.EpcRepository.class));
        model.logRepository = log;
        // isStarted is set to true first, so the assertFalse below shows that the error path
        // cleared it and did not merely leave it unset.
        model.isStarted = true;

        Job check = model.launchPaymentCheck(12, "wallet-1", true, false);
        // Runs whatever the check queued on the main looper, so the LiveData and job state are
        // final before the assertions read them.
        ShadowLooper.idleMainLooper();

        assertTrue(check.isCompleted());
        assertFalse(check.isCancelled());
        assertEquals(PePPayFormViewModel.PaymentState.TRS_STATUS_ERROR, model.resultLiveData.getValue().value.action);
        assertFalse(model.isStarted);
        // The message is compared exactly, so changing the view model's log text breaks this
        // check.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("PeP paymentTransactionStatus error.")));
    }
}
