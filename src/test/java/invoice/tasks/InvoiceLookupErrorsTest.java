/*
 * Checks how the invoice look-up for transaction 7 reports its outcome in invoiceState. A
 * successful reply without a body gives NOT_FOUND, and an HTTP 503 gives ERROR with the status
 * code as data. The getInvoices answer returns whatever reply holds at call time, so one view
 * model built from the invoice screen can be looked up twice with different server replies.
 */
package invoice.tasks;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelProvider;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv;
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceActivity;
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel;
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel.InvoiceResult;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestObjects;

/** The invoice look-up: a transaction without an invoice is NOT_FOUND, a failed call is ERROR with its code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class InvoiceLookupErrorsTest {
    /**
     * Read by the getInvoices answer on every call, so changing it between look-ups changes the
     * reply without registering a new answer.
     */
    private Response<?> reply;
    private InvoiceResult lookUp(InvoiceViewModel vm) throws Exception {
        // Blocks until InvoiceExistCoroutine has finished, then reads the action from
        // invoiceState's latest value.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> InvoiceExistCoroutineKt.InvoiceExistCoroutine(vm, 7, cont));
        return vm.invoiceState.getValue().value.action;
    }
    @Test
    public void missingInvoiceIsNotFoundAndAFailedCallAnError() throws Exception {
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":42}");
        FakeServers.answer(SpoApiInv.class, "getInvoices", args -> reply);
        // The invoice screen's own view model (its Hilt factory builds it from the app's component).
        InvoiceViewModel vm = new ViewModelProvider(Robolectric.buildActivity(InvoiceActivity.class).setup().get())
                .get(InvoiceViewModel.class);

        // A success with a null body counts as "no invoice", not as an error.
        reply = Response.success(null);
        assertEquals(InvoiceResult.NOT_FOUND, lookUp(vm));

        // The body text "down" is never checked; only the status code reaches the state.
        reply = Response.error(503, ResponseBody.create(null, "down"));
        assertEquals(InvoiceResult.ERROR, lookUp(vm));
        // data holds the HTTP status as the string "503".
        assertEquals("503", vm.invoiceState.getValue().value.data);
    }
}
