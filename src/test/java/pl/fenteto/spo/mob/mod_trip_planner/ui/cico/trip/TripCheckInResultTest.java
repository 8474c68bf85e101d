package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import app.model.ticket.CheckType;
import app.transactions2.TripData;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import di.AppComponent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SetOfValidationsRequestV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/**
 * Job 41: the trip screen's start step, as its countdown and the swipe run it: the identifier check
 * answers (after the account lookup), the balance answer goes to AutoStartCountdownHandler, the
 * in-vehicle check-in of the trip the screen was opened with is sent, and its result sheet shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TripCheckInResultTest {

    private static ProgressState lastSheet(TripActivity activity) {
        ProgressState state = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CymeRenFragment) state = ((CymeRenFragment) f).progressState;
        }
        return state;
    }

    @Test
    public void theCheckInOfTheScreensTripIsSentAndItsResultShown() throws Exception {
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        TestObjects.signIn(component, "{\"clientAccountId\":42}");
        // This installation is registered, so the identifier check looks the account up first.
        component.encryptStoreManagerProvider.get().put(true, "has_instance_id");
        FakeServers.answer(SpoApiCac.class, "findClientAccountById", args -> Response.success(
                new Gson().fromJson("{\"clientAccountId\":42}", ClientAccountLightV1Response.class)));
        List<SetOfValidationsRequestV2> sent = new ArrayList<>();
        FakeServers.answer(SpoApiVal.class, "setOfValidationsV2", args -> {
            sent.add((SetOfValidationsRequestV2) args[3]);
            return Response.success(null);
        });
        // The passenger's trips then hold the one this check-in started.
        FakeServers.answer(SpoApiVal.class, "getTripOfPassengerV1", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"sPOTripOfPassengerGETList\":[{\"clientAccountId\":42,\"startDateTime\":\""
                        + sent.get(0).getValidations().get(0).getEventDate() + "\"}]}}", TripOfPassengerResponseV1.class)));
        Intent trip = new Intent(RuntimeEnvironment.getApplication(), TripActivity.class).putExtra("trip_line_code_key",
                new TripData(12, 3, "7", null, null, null, null, null, null, null, null, "S12", "Rynek", null, null, null,
                        CheckType.CI_VEHICLE, null, null, null, null));
        TripActivity activity = Robolectric.buildActivity(TripActivity.class, trip).setup().get();

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> BindCountDownContinuationKt.bindCountDownContinuation(activity, continuation));
        for (int i = 0; i < 250 && lastSheet(activity) != ProgressState.SUCCESS; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, sent.size());
        SetOfValidationsRequestV2.Validation checkIn = sent.get(0).getValidations().get(0);
        assertEquals("CInVehi", checkIn.getValidationType());
        assertEquals("the trip the screen was opened with", "7 12 Rynek", checkIn.getLineCode() + " " + checkIn.getStopId() + " " + checkIn.getStopDescription());
        assertEquals(ProgressState.SUCCESS, lastSheet(activity));
    }
}
