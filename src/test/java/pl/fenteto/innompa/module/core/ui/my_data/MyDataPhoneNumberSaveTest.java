/*
 * Drives the My data phone flow end to end. The screen loads a client through faked API calls, a
 * tap on the phone field opens the editor dialog, and saving a new number starts the PIN screen
 * for a result. A verified result makes the screen send a replace patch. The
 * updateClientDetailData fake records each operation list it receives, and the test waits on that
 * list rather than on the screen. The screen size is fixed by a resource qualifier.
 */
package pl.fenteto.innompa.module.core.ui.my_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.signIn;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientContactsDataResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.OperationClient;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;
import retrofit2.Response;
import testsupport.FakeServers;

/** My data, phone number: a new number saved and confirmed by PIN is sent as the client's mobile number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class MyDataPhoneNumberSaveTest {

    /**
     * Runs pending main-thread work, waits 20 ms for work on other threads to post back, then runs
     * what they posted.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedNumberAsksForThePinAndIsSent() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":77}");
        Gson gson = new Gson();
        FakeServers.answer(SpoApiCli.class, "getClientsV2", a -> Response.success(gson.fromJson(
                "{\"_embedded\":{\"sPOClientList\":[{\"clientId\":5,\"idNumber\":\"ID1\",\"clientData\":["
                + "{\"firstName\":\"Anna\",\"surName\":\"Nowak\",\"citizenship\":\"POL\"}]}]}}", ClientIdResponse.class)));
        FakeServers.answer(SpoApiCli.class, "getClientContactsData", a -> Response.success(gson.fromJson(
                "{\"_embedded\":{\"clientContactDataResourceList\":[{\"contactType\":\"Mobile\",\"phoneNumber\":\"+48 600700800\"}]}}",
                ClientContactsDataResponse.class)));
        List<List<OperationClient>> sent = new ArrayList<>();
        // The second argument of the call is taken as the list of patch operations; the first
        // argument is not checked.
        FakeServers.answer(SpoApiCli.class, "updateClientDetailData", a -> {
            @SuppressWarnings("unchecked") List<OperationClient> operations = (List<OperationClient>) a[1];
            sent.add(operations);
            return Response.success(null);
        });

        MyDataActivity screen = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        // Waits up to 100 idle rounds for the client data, so the phone field is tapped only after
        // the load has finished.
        for (int i = 0; i < 100 && screen.getViewModel().getClientDataLiveData().getValue() == null; i++) {
            idle();
        }
        screen.findViewById(R.id.my_data_tv_phone).performClick();
        idle();
        // The editor is found by its fragment tag; if the screen used another tag this would be
        // null and the next assertion would fail.
        DialogFragment editor = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EditPhoneNumberFragment");
        assertNotNull("the phone editor opens", editor);
        View form = editor.requireView();
        ((TextView) form.findViewById(R.id.edit_phone_number_et_number)).setText("501502503");
        View save = form.findViewById(R.id.edit_personal_data_bt_save);
        assertTrue(save.isEnabled());
        save.performClick();
        idle();

        // The PIN screen is started for a result, so it is read from the started-for-result queue
        // rather than the plain started-activity one.
        org.robolectric.shadows.ShadowActivity.IntentForResult pinScreen = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the PIN screen is asked for", pinScreen);
        Intent askedPin = pinScreen.intent;
        assertEquals(VerifyPinActivity.class.getName(), askedPin.getComponent().getClassName());
        // Delivers RESULT_OK with the verified flag set, as a successful PIN check would; the
        // update is sent only after this.
        shadowOf(screen).receiveResult(askedPin, Activity.RESULT_OK, new Intent().putExtra("ACTION_VERIFIED", true));
        // Waits until the fake has recorded a call, up to 100 idle rounds.
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            idle();
        }
        // Exactly one update call, so one save sends a single request.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains(new OperationClient("replace", "/phoneNumber", "+48 501502503")));
        // The patch also replaces the contact type with Mobile, the type of the contact that was
        // loaded.
        assertTrue(sent.get(0).contains(new OperationClient("replace", "/contactType", "Mobile")));
    }
}
