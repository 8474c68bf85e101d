/*
 * Robolectric tests of the invoice correction form on a fixed screen size. Each run opens
 * InvoiceActivity for transaction 7 with scripted SpoApiInv answers, waits until the view model
 * holds the downloaded PDF bytes, and then opens the correction form through the edit menu item.
 * The platform PdfRenderer is replaced by a shadow that opens every document with no pages, so no
 * native rendering runs. One test checks that each address box holds the invoice's value in both
 * the company and the personal form. The other sends the prefilled correction and checks that the
 * correction call and the download after it use different request ids.
 */
package invoice.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.CorrectionNoteResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.InvoiceDataResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv;
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceActivity;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestObjects;

/**
 * The invoice correction form, opened from the shown invoice's edit action: each address box holds
 * the invoice's own value (post code, street, street number, apartment), in the company and in the
 * personal form. Sent, the correction and the corrected invoice's download go under request ids of
 * their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp",
        shadows = CorrectionInvoicePrefillTest.BlankPdfRenderer.class)
public class CorrectionInvoicePrefillTest {

    /** The platform's PDF renderer, which has no native part here: every document opens with no pages. */
    @Implements(PdfRenderer.class)
    public static class BlankPdfRenderer {
        /**
         * Replaces the renderer's constructor, so the file descriptor is never handed to native
         * code.
         */
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) {
        }

        @Implementation
        protected int getPageCount() {
            // No pages means the screen draws nothing from the document.
            return 0;
        }

        @Implementation
        protected void close() {
        }
    }

    /**
     * Runs the main looper's queued tasks, waits 20 ms so work on other threads can post its
     * results, and then runs the looper again to deliver them.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the invoice of transaction 7 as the server gives it, then its correction form. */
    private static View correctionForm(boolean personal) throws Exception {
        Gson gson = new Gson();
        // The personalInvoice flag in this JSON decides which of the two correction forms the edit
        // action shows (see 515).
        FakeServers.answer(SpoApiInv.class, "getInvoices", a -> Response.success(gson.fromJson(
                "{\"_embedded\":{\"invoiceDataGetResourceV3List\":[{\"invoiceNumber\":\"FV/1/2024\",\"personalInvoice\":" + personal
                        + ",\"buyerName\":\"ACME\",\"buyerNIP\":\"1234567890\",\"firstName\":\"Anna\",\"surname\":\"Nowak\","
                        + "\"town\":\"Gdynia\",\"postCode\":\"81-300\",\"street\":\"Morska\",\"streetNumber\":\"12\",\"apartmentNumber\":\"4\"}]}}",
                InvoiceDataResponse.class)));
        // The document content is only stored; the shadow renderer never parses it.
        FakeServers.answer(SpoApiInv.class, "pdfDownload", a -> Response.success(gson.fromJson(
                "{\"invoiceNumber\":\"FV/1/2024\",\"message\":\"ok\",\"pdfDownloadOut\":{\"invoiceDocument\":\"JVBERi0xLjQK\"}}",
                PdfDownloadResponse.class)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putIntegerArrayListExtra("transactionIdsKey", new ArrayList<>(Arrays.asList(7)));
        InvoiceActivity screen = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        // Polls for up to 100 rounds (at least 2 s of sleep) and stops as soon as the invoice
        // fetch and the PDF download have filled pdfBytes.
        for (int i = 0; i < 100 && screen.getViewModel().pdfBytes == null; i++) {
            idle();
        }
        assertTrue("the invoice is shown", screen.getViewModel().pdfBytes != null);
        // clickMenuItem returns true only if the edit item was handled.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_edit));
        idle();
        View form = screen.findViewById(personal ? R.id.correction_invoice_personal_form : R.id.correction_invoice_company_form);
        assertEquals(View.VISIBLE, form.getVisibility());
        return form;
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void addressBoxesHoldTheInvoicesValues() throws Exception {
        // The caller signs in with account 42 before opening the form; correctionForm does not
        // sign in itself.
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":42}");

        View company = correctionForm(false);
        assertEquals("1234567890", text(company, R.id.edit_invoice_data_et_nip));
        assertEquals("81-300", text(company, R.id.edit_invoice_data_et_postcode));
        assertEquals("Gdynia", text(company, R.id.edit_invoice_data_et_city));
        assertEquals("Morska", text(company, R.id.edit_invoice_data_et_street));
        assertEquals("12", text(company, R.id.edit_invoice_data_et_house_number));
        assertEquals("4", text(company, R.id.edit_invoice_data_et_flat_number));

        // The second call registers the answers again with personalInvoice true and builds a new
        // activity, so the personal form is filled from the same address.
        View personal = correctionForm(true);
        assertEquals("Nowak", text(personal, R.id.personal_invoice_tiet_surename));
        assertEquals("81-300", text(personal, R.id.personal_invoice_tiet_postcode));
        assertEquals("Morska", text(personal, R.id.personal_invoice_tiet_street));
        assertEquals("12", text(personal, R.id.personal_invoice_tiet_house_number));
        // On the personal form the apartment number goes into the box whose id ends in "locale".
        assertEquals("4", text(personal, R.id.personal_invoice_tiet_locale));
    }

    @Test
    public void theCorrectionAndTheDownloadAfterItHaveTheirOwnRequestIds() throws Exception {
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":42}");
        View company = correctionForm(false);
        // The answers run on threads other than the test thread, which polls size(), so the list
        // must be safe for concurrent use.
        List<String> requestIds = new CopyOnWriteArrayList<>();
        Gson gson = new Gson();
        // Registered after the form has opened, these answers replace the earlier ones, so only
        // calls made after save are recorded. a[1] is the request-id argument.
        FakeServers.answer(SpoApiInv.class, "correctionNote", a -> {
            requestIds.add((String) a[1]);
            return Response.success(gson.fromJson("{\"invoiceNumber\":\"FK/1/2024\"}", CorrectionNoteResponse.class));
        });
        FakeServers.answer(SpoApiInv.class, "pdfDownload", a -> {
            requestIds.add((String) a[1]);
            return Response.success(gson.fromJson("{\"invoiceNumber\":\"FK/1/2024\",\"message\":\"ok\","
                    + "\"pdfDownloadOut\":{\"invoiceDocument\":\"JVBERi0xLjQK\"}}", PdfDownloadResponse.class));
        });

        Button save = company.getRootView().findViewById(R.id.correction_invoice_bt_save);
        // The save button is already enabled with only the prefilled values, so no box needs
        // editing before the correction can be sent.
        assertTrue("the prefilled correction can be sent", save.isEnabled());
        save.performClick();
        // Waits up to 100 rounds for both calls: the correction, then the corrected invoice's
        // download.
        for (int i = 0; i < 100 && requestIds.size() < 2; i++) {
            idle();
        }

        assertEquals("the correction, then the corrected invoice's download", 2, requestIds.size());
        // The two calls must not share a request id.
        assertNotEquals(requestIds.get(0), requestIds.get(1));
    }
}
