package app.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.claim.dialog.ResponseMethodFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import retrofit2.Response;

/**
 * The claim form's response-method field opens the picking sheet: its list shows each method the
 * dictionary gives as a row with its name, and the tapped row is the form's response method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class ResponseMethodPickTest {

    @Test
    public void aTappedMethodIsTheFormsResponseMethod() throws Exception {
        ClaimFragment form = new ClaimForms().dictionaries(a -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"sPODictionaryValueList\":[{\"spoElementValues\":[{\"elementCode\":\"EM\",\"langElementDescr\":\"By e-mail\"},"
                        + "{\"elementCode\":\"LT\",\"langElementDescr\":\"By letter\"}]}]}}", DictionaryResponse.class))).opened(false);

        form.requireView().findViewById(R.id.requested_form_of_response_edit).performClick();
        ShadowLooper.idleMainLooper();
        ResponseMethodFragment sheet = null;
        for (Fragment shown : form.getParentFragmentManager().getFragments()) {
            if (shown instanceof ResponseMethodFragment) {
                sheet = (ResponseMethodFragment) shown;
            }
        }
        assertNotNull("no response-method sheet", sheet);
        RecyclerView list = sheet.requireView().findViewById(R.id.bottom_picker_rv_items);
        for (int i = 0; i < 100 && list.getChildCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(list.getLayoutManager());
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertTrue(second.getHeight() > 0 && second.getTop() >= list.getChildAt(0).getBottom());
        assertEquals("By letter", ((TextView) second.findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.error_title).getVisibility());

        second.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("By letter", form.binding.requestedFormOfResponseEdit.getText().toString());
    }
}
