package app.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.claim.dialog.ResponseMethodFragment;
import app.claim.payment.FormOfPaymentFragment;

import application.ui.ApplicationBottomSheet;

import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.SpoApiCaa;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.SpoApiCsg;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.ComplaintsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestObjects;

/**
 * The claim form's response-method field opens the picking sheet: its list shows each method the
 * dictionary gives as a row with its name, and the tapped row is the form's response method. The
 * answer by e-mail needs a whole address before the claim goes; a claim that went closes the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class ResponseMethodPickTest {

    private static final String METHODS = "{\"_embedded\":{\"sPODictionaryValueList\":[{\"spoElementValues\":[{\"elementCode\":\"EM\",\"langElementDescr\":\"By e-mail\"},"
            + "{\"elementCode\":\"LT\",\"langElementDescr\":\"By letter\"}]}]}}";
    private static final String PAYMENTS = "{\"_embedded\":{\"sPODictionaryValueList\":[{\"spoElementValues\":[{\"elementCode\":\"GT\",\"langElementDescr\":\"In cash\"}]}]}}";

    /** Taps the form's field that opens a picking sheet of {@code type} and waits for the sheet's rows to be drawn. */
    private static RecyclerView pickerRows(ClaimFragment form, int field, Class<?> type) throws Exception {
        form.requireView().findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = null;
        for (Fragment shown : form.getParentFragmentManager().getFragments()) {
            if (type.isInstance(shown)) {
                sheet = shown;
            }
        }
        assertNotNull("no picking sheet", sheet);
        RecyclerView list = sheet.requireView().findViewById(R.id.bottom_picker_rv_items);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** Lets the main looper and the background loads run until {@code done} holds, 5 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTappedMethodIsTheFormsResponseMethod() throws Exception {
        ClaimFragment form = new ClaimForms().dictionaries(a -> Response.success(new Gson().fromJson(METHODS, DictionaryResponse.class))).opened(false);

        RecyclerView list = pickerRows(form, R.id.requested_form_of_response_edit, ResponseMethodFragment.class);
        assertNotNull(list.getLayoutManager());
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertTrue(second.getHeight() > 0 && second.getTop() >= list.getChildAt(0).getBottom());
        assertEquals("By letter", ((TextView) second.findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.error_title).getVisibility());

        tap(second);
        assertEquals("By letter", form.binding.requestedFormOfResponseEdit.getText().toString());
    }

    /**
     * With the answer by e-mail the address must be whole: an incomplete one is refused with the field's error and
     * nothing is sent. Once the server takes the claim, the form's sheet closes and My applications reloads its list.
     */
    @Test
    public void byEMailAMissingOrIncompleteAddressIsRefusedAndASentClaimClosesTheForm() throws Exception {
        AtomicInteger sent = new AtomicInteger();
        AtomicInteger listLoads = new AtomicInteger();
        FakeServers.answer(SpoApiCsg.class, "complaint", a -> {
            sent.incrementAndGet();
            return Response.success("{\"complaintId\":901}");
        });
        FakeServers.answer(SpoApiCsg.class, "getComplaints", a -> {
            listLoads.incrementAndGet();
            return Response.success(new Gson().fromJson("{}", ComplaintsResponse.class));
        });
        // The applications list behind the form loads in full: with nothing failing, each load asks for the complaints once.
        FakeServers.answer(SpoApiRef.class, "getDictionaryValueV1", a -> Response.success(new Gson().fromJson("{}", DictionaryResponse.class)));
        FakeServers.answer(SpoApiCaa.class, "getApplications", a -> Response.success(null));
        FakeServers.answer(SpoApiCli.class, "getClientApplicationsV1", a -> Response.success(null));
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":42}");
        ClaimFragment form = new ClaimForms().dictionaries(a -> Response.success(new Gson().fromJson(
                "ClaimPFo".equals(a[0]) ? PAYMENTS : METHODS, DictionaryResponse.class))).opened(false);
        tap(pickerRows(form, R.id.response_method_input, FormOfPaymentFragment.class).getChildAt(0));
        tap(pickerRows(form, R.id.requested_form_of_response_edit, ResponseMethodFragment.class).getChildAt(0));
        form.binding.claimTypeEdit.setText("DELAY");
        form.binding.titleEdit.setText("Late bus");
        form.binding.nameInput.setText("Jolanta");
        form.binding.surnameInput.setText("Wisniewska");
        form.binding.contentEdit.setText("The bus came 40 minutes late.");
        tap(form.requireView().findViewById(R.id.claim_send));
        assertEquals(form.getString(R.string.claim_field_required), String.valueOf(form.binding.claimIlEMail.getError()));
        form.binding.emailEdit.setText("jola.wisniewska@");

        tap(form.requireView().findViewById(R.id.claim_send));
        assertEquals(form.getString(R.string.claim_field_invalid), String.valueOf(form.binding.claimIlEMail.getError()));
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(0, sent.get());

        ApplicationBottomSheet sheet = (ApplicationBottomSheet) form.requireParentFragment();
        waitFor(() -> listLoads.get() > 0);
        int loadsBefore = listLoads.get();
        assertEquals(1, loadsBefore);
        form.binding.emailEdit.setText("jola.wisniewska@example.com");
        tap(form.requireView().findViewById(R.id.claim_send));
        waitFor(() -> !sheet.isAdded());
        assertEquals(1, sent.get());
        assertFalse("the claim's form is still open", sheet.isAdded());
        waitFor(() -> listLoads.get() > loadsBefore);
        assertTrue("the applications list was not reloaded", listLoads.get() > loadsBefore);
    }
}
