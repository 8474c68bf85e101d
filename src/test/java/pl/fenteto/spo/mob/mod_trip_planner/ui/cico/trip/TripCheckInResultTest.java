/*
 * Runs the trip screen's check-in and a ticket's check-out end to end in the test application,
 * with FakeServers answering account, validation, balance and nearest-stop calls. opened signs in
 * account 42, marks the installation registered, records validation requests in sent, and starts
 * TripActivity on an in-vehicle check-in trip. Work off the main thread is awaited by polling:
 * idle the main looper, sleep 20 ms, and stop when the expected state appears or after 250 rounds.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import app.logarchive.CountDownManager;
import app.model.ticket.CheckType;
import app.transactions2.TripData;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import di.AppComponent;

import com.google.gson.Gson;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;
import pl.fenteto.module.network.models.ApiTPEModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStopsResponse;
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SetOfValidationsRequestV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.HostActivity;
import testsupport.Swipe;
import testsupport.TestApp;
import testsupport.TestObjects;
import ticketdetails.TicketDetailsBottomSheet;
import ticketdetails.TicketDetailsFragment;

/**
 * Job 41: the trip screen's start step, as its countdown and the swipe run it: the identifier check
 * answers (after the account lookup), the balance answer goes to AutoStartCountdownHandler, the
 * in-vehicle check-in of the trip the screen was opened with is sent, and its result sheet shown; after a success
 * the tickets page opens. Its check-out, from the ticket of a trip under way, opens the station sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TripCheckInResultTest {

    /**
     * Returns the progress state of the last CymeRenFragment in the fragment manager's list, or
     * null when there is none, so a later sheet wins over an earlier one.
     */
    private static ProgressState lastSheet(TripActivity activity) {
        ProgressState state = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CymeRenFragment) state = ((CymeRenFragment) f).progressState;
        }
        return state;
    }

    /**
     * Every validation request the fake server receives, in order. The fake trip lookup builds its
     * answer from the first one's event date, so it expects a check-in to have been sent before it
     * is called.
     */
    private final List<SetOfValidationsRequestV2> sent = new ArrayList<>();

    /** The trip screen's controller, as {@link #opened()} set it up. */
    private ActivityController<TripActivity> controller;

    /** The trip screen, opened on its trip with the account's servers answering. */
    private TripActivity opened() {
        // The test application's component, whose encrypted store and providers the tests use
        // directly.
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        TestObjects.signIn(component, "{\"clientAccountId\":42}");
        // This installation is registered, so the identifier check looks the account up first.
        component.encryptStoreManagerProvider.get().put(true, "has_instance_id");
        // The account lookup answers account 42 for any id.
        FakeServers.answer(SpoApiCac.class, "findClientAccountById", args -> Response.success(
                new Gson().fromJson("{\"clientAccountId\":42}", ClientAccountLightV1Response.class)));
        // The validation request is the fourth argument of the call, and the answer is an empty
        // success.
        FakeServers.answer(SpoApiVal.class, "setOfValidationsV2", args -> {
            sent.add((SetOfValidationsRequestV2) args[3]);
            return Response.success(null);
        });
        // The passenger's trips then hold the one this check-in started.
        FakeServers.answer(SpoApiVal.class, "getTripOfPassengerV1", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"sPOTripOfPassengerGETList\":[{\"clientAccountId\":42,\"startDateTime\":\""
                        + sent.get(0).getValidations().get(0).getEventDate() + "\"}]}}", TripOfPassengerResponseV1.class)));
        // The trip extra carries line code "7", stop 12 and stop description "Rynek" with type
        // CI_VEHICLE, and the check-in test expects exactly these three back in the request.
        Intent trip = new Intent(RuntimeEnvironment.getApplication(), TripActivity.class).putExtra("trip_line_code_key",
                new TripData(12, 3, "7", null, null, null, null, null, null, null, null, "S12", "Rynek", null, null, null,
                        CheckType.CI_VEHICLE, null, null, null, null));
        // setup takes the activity through create, start and resume. The controller is kept for
        // the pause and resume test.
        controller = Robolectric.buildActivity(TripActivity.class, trip).setup();
        return controller.get();
    }

    @Test
    public void theCheckInOfTheScreensTripIsSentAndItsResultShown() throws Exception {
        TripActivity activity = opened();
        // The countdown binding is a suspending function, so it is launched in the activity's
        // lifecycle scope rather than awaited.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> BindCountDownContinuationKt.bindCountDownContinuation(activity, continuation));
        // Polls until the last sheet shows SUCCESS. The sleep gives work on other threads time to
        // progress between idles.
        for (int i = 0; i < 250 && lastSheet(activity) != ProgressState.SUCCESS; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Exactly one check-in was sent for the countdown's start.
        assertEquals(1, sent.size());
        SetOfValidationsRequestV2.Validation checkIn = sent.get(0).getValidations().get(0);
        // The check-in is of the in-vehicle type, CInVehi.
        assertEquals("CInVehi", checkIn.getValidationType());
        assertEquals("the trip the screen was opened with", "7 12 Rynek", checkIn.getLineCode() + " " + checkIn.getStopId() + " " + checkIn.getStopDescription());
        assertEquals(ProgressState.SUCCESS, lastSheet(activity));
    }

    /** At a phone's size the swipe button spans the page, so a swipe across it starts the trip: the check-in is sent. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aSwipeAcrossTheButtonStartsTheTrip() throws Exception {
        // With the balance known the page readies its swipe button.
        FakeServers.answer(SpoApiCaf.class, "getEPurseBalance", args -> Response.success(new EPurseBalancesResponse(new EPurseBalancesResponse.Embedded(
                Collections.singletonList(new EPurseBalancesResponse.Embedded.SPOEPurseBalanceList(1250L, "Money", null, 1L, 2000L))), null, null)));
        // The balance answer is registered before opening, so it is in place when the page first
        // asks for it.
        TripActivity activity = opened();
        View thumb = activity.findViewById(R.id.swipe_button_background);
        // The swipe is made only after the button's background view has become enabled.
        for (int i = 0; i < 250 && !thumb.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Swipe.across(activity.findViewById(R.id.selme_ro_swipe_button));
        for (int i = 0; i < 250 && lastSheet(activity) != ProgressState.SUCCESS; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, sent.size());
        assertEquals(ProgressState.SUCCESS, lastSheet(activity));

        // The Success sheet hides by its timer: the trip screen opens the tickets page and closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CymeRenFragment.DEFAULT_DELAY_HIDE + 1000));
        // The clock was moved 1000 ms past the sheet's hide delay, so its timer has fired before
        // the started activity is read.
        assertEquals(SaleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Check-out of an active rail trip, from its ticket at a phone's size: swiping the trip's button back opens the
     * station sheet, which lists the train stations near the device with "End trip" and "Change train" on screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theCheckOutSwipeOpensTheStationSheetWithItsStationsAndButtonsOnScreen() throws Exception {
        // This test does not use opened: it signs in through the context and hosts the ticket
        // details fragment directly.
        Context context = RuntimeEnvironment.getApplication();
        TestObjects.signIn(context, "{\"clientAccountId\":42}");
        // Location permissions, the location setting and the network provider are all enabled so
        // the station sheet can receive a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The passenger's trip started now, is in progress and holds a rail check-in, and the
        // ticket is expected to offer its end-trip swipe for it.
        FakeServers.answer(SpoApiVal.class, "getTripOfPassengerV1", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"sPOTripOfPassengerGETList\":[{\"clientAccountId\":42,\"startDateTime\":\"" + OffsetDateTime.now()
                        + "\",\"tripStatus\":\"InProgre\",\"validations\":[{\"validationId\":1,\"validationType\":\"CInRail\"}]}]}}",
                TripOfPassengerResponseV1.class)));
        // Each station takes an id and a name. All three sit at the same coordinates, 80 m away,
        // with no platforms or lines.
        String station = "{\"stopId\":%d,\"stopName\":\"%s\",\"stopType\":4,\"latitude\":54.35,\"longitude\":18.65,\"distanceMeters\":80,\"platforms\":[],\"passingLines\":[]}";
        String stations = String.format(station, 1, "Gdansk Glowny") + "," + String.format(station, 2, "Gdansk Srodmiescie") + "," + String.format(station, 3, "Gdansk Stocznia");
        FakeServers.answer(ApiTPEModel.class, "getNearestStops", args -> Response.success(new Gson().fromJson(
                "{\"stops\":[" + stations + "]}", NearestStopsResponse.class)));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        TicketDetailsFragment details = new TicketDetailsFragment();
        Bundle arguments = new Bundle();
        // The ticket argument holds only product id 5.
        arguments.putParcelable(TicketDetailsBottomSheet.ARG_TICKET, new Gson().fromJson("{\"productId\":5}", ProductResourceV2.class));
        details.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, details).commit();
        SwipeButton button = host.findViewById(R.id.swipe_button);
        // findViewById is repeated each round because the button exists only once the fragment's
        // view is created. The loop ends when the button exists and is checked.
        for (int i = 0; i < 250 && (button == null || !button.isChecked()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            button = host.findViewById(R.id.swipe_button);
        }
        // The checked button must show the end-trip string as its current text.
        assertEquals(host.getString(R.string.ticket_details_swipe_end_trip), ((TextView) ((TextSwitcher) button.findViewById(R.id.textSwitcher)).getCurrentView()).getText().toString());

        // Swiping back should add the station sheet to the details fragment's child fragments
        // under the NearestZalriZoFragment tag.
        Swipe.back(button);
        Fragment sheet = null;
        for (int i = 0; i < 250 && (sheet = details.getChildFragmentManager().findFragmentByTag("NearestZalriZoFragment")) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A network fix at the stations' coordinates is simulated only after the sheet is open.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(54.35);
        fix.setLongitude(18.65);
        shadowOf(locations).simulateLocation(fix);
        RecyclerView list = sheet.requireView().findViewById(R.id.nearest_zalrizo_rv);
        // Waits until all three stations are bound as rows of the list.
        for (int i = 0; i < 250 && list.getChildCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(3, list.getChildCount());
        // The first row is the first station the server listed.
        assertEquals("Gdansk Glowny", ((TextView) list.getChildAt(0).findViewById(R.id.nearest_stop_tv_name)).getText().toString());
        assertTrue(list.getChildAt(0).findViewById(R.id.nearest_stop_tv_name).isShown());
        // Both buttons must be fully on screen: their visible rectangle is as tall as the view and
        // ends within the display's height in pixels.
        int screen = host.getResources().getDisplayMetrics().heightPixels;
        for (int id : new int[]{R.id.nearest_zalrizo_bt_end_trip, R.id.nearest_zalrizo_bt_change_train}) {
            Rect shown = new Rect();
            View bt = sheet.requireView().findViewById(id);
            assertTrue(bt.getGlobalVisibleRect(shown) && shown.height() == bt.getHeight() && shown.bottom <= screen);
        }
    }

    /**
     * The ticket page's countdown, held while the screen is paused (Home), runs on when it is back;
     * the pause and resume send no check-in.
     */
    @Test
    public void theTicketPageCountdownRunsAgainAfterThePageIsBackAndNoCheckInIsSent() throws Exception {
        // The trip screen is opened for its fakes and controller, and this test launches no
        // countdown binding.
        opened();
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        CountDownManager timers = component.countDownRepositoryProvider.get();
        // A 60 s countdown ticking every second under the ticket page's key.
        timers.startTimer("count_down_ticket_page_timeout", 60000L, 1000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(timers.isRunning("count_down_ticket_page_timeout"));

        // Pausing and then resuming the screen stands for leaving it with Home and coming back.
        controller.pause().resume();
        // 25 rounds of idling and 20 ms sleeps give the resumed screen time to run its work.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue("the ticket page countdown runs again", timers.isRunning("count_down_ticket_page_timeout"));
        // sent is still empty, so neither the pause nor the resume sent a check-in.
        assertEquals(0, sent.size());
    }
}
