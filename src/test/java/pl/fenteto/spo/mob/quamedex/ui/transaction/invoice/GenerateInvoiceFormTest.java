/*
 * Drives the invoice screen for transaction 7 through its company form. It fakes the
 * existing-invoice lookup and both invoice creation calls, waits for the form to inflate, and
 * checks which fields are laid out and that saving starts disabled. It then fills the six company
 * fields, clicks save, waits for a create call to record its request, and checks the typed values
 * reached it. Last it switches to the individual option and checks that the personal fields
 * replace the company form.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/**
 * A transaction without an invoice opens the invoice generation form; the company form shows with
 * labelled fields, and filled in, its button sends the typed company to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class GenerateInvoiceFormTest {
    /**
     * setText fires the field's text-change listeners, which is the only input the form receives
     * here, as no key events are sent.
     */
    private static void type(InvoiceActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theCompanyFormOpensFillsAndSends() throws Exception {
        // This overload takes the application itself rather than its component.
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":42}");
        // The existing-invoice lookup succeeds with an empty body.
        FakeServers.answer(SpoApiInv.class, "getInvoices", args -> Response.success(null));
        // An AtomicReference lets the fake, which may run off the main thread, hand the request
        // back to the polling loop below.
        AtomicReference<Object> sent = new AtomicReference<>();
        // Both creation endpoints record their fourth argument, so whichever one the screen calls,
        // the request is caught.
        FakeServers.answer(SpoApiInv.class, "createInvoiceV3", args -> { sent.set(args[3]); return Response.success(null); });
        FakeServers.answer(SpoApiInv.class, "createInvoice", args -> { sent.set(args[3]); return Response.success(null); });
        // The screen reads a list of transaction ids under this key; here it holds just 7.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putIntegerArrayListExtra("transactionIdsKey", new ArrayList<>(Arrays.asList(7)));
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        // The save button is looked up until it exists, at most 200 tries of 10 ms, since the form
        // is inflated after setup returns.
        for (int i = 0; i < 200 && activity.findViewById(R.id.edit_invoice_data_bt_save) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Button save = activity.findViewById(R.id.edit_invoice_data_bt_save);
        View company = activity.findViewById(R.id.edit_invoice_data_et_company_name);
        assertTrue(company.isShown());
        assertFalse(activity.findViewById(R.id.personal_invoice_tiet_first_name).isShown());
        assertFalse(save.getText().toString().isEmpty());
        // A non-zero size shows the field was laid out; this depends on the phone-sized qualifiers
        // on the class.
        assertTrue(company.getHeight() > 0 && company.getWidth() > 0);
        // With every field empty the save button must be disabled; it turns enabled only after all
        // six fields below are filled.
        assertFalse(save.isEnabled());

        type(activity, R.id.edit_invoice_data_et_company_name, "ACME");
        type(activity, R.id.edit_invoice_data_et_nip, "1234563218");
        type(activity, R.id.edit_invoice_data_et_postcode, "00-950");
        type(activity, R.id.edit_invoice_data_et_city, "Warsaw");
        type(activity, R.id.edit_invoice_data_et_street, "Long");
        type(activity, R.id.edit_invoice_data_et_house_number, "5");
        assertTrue(save.isEnabled());
        save.performClick();
        // Polls until a create fake has stored a request, at most 200 tries of 10 ms.
        for (int i = 0; i < 200 && sent.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Serializing with Gson lets the check read the typed values whatever the request's class,
        // and the JSON is the failure message.
        String request = new Gson().toJson(sent.get());
        assertTrue(request, request.contains("ACME") && request.contains("1234563218") && request.contains("Warsaw"));

        // The personal form shows in its place once picked.
        activity.findViewById(R.id.invoice_rb_individual).performClick();
        // Idling runs the layout change the click posts before visibility is read.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.personal_invoice_tiet_first_name).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.invoice_form).getVisibility());
    }
}
