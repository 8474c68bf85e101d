/*
 * Exercises the GPS check-in screens under Robolectric with shadowed permissions, a shadowed
 * LocationManager and FakeServers answers. locationOn switches location and the network provider
 * on, sendFix pushes one network fix, and openGpsCheckIn signs in, answers the e-purse balance
 * call and starts CicoActivity in GPS mode. Tests set permissions and server answers before
 * building a screen. Screens opened through ChooseLineActivity hold GpsCicoFragment in
 * lines_container; CicoActivity shows MainCicoFragment in container once it has loaded.
 * Asynchronous results are awaited by loops that sleep 20 ms and idle the main looper, up to a
 * fixed number of rounds.
 */
package app.cico.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.cico.block.MainCicoFragment;
import com.google.gson.Gson;
import java.util.Collections;
import pl.fenteto.module.network.models.ApiTPEModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStopsResponse;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestObjects;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoActivity;
import app.sale.buy.BuyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineActivity;

/**
 * The GPS check-in's swipe (in the line choice, which opens it): it runs the swipe step, which first checks the passenger's account.
 * With the location permission, the stops near the device are looked up; when none come the screen says so in words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class GpsSwipeStepTest {
    /**
     * Enables location overall and the network provider, the same provider sendFix reports on;
     * returns the manager so the test can pass it to sendFix.
     */
    private static LocationManager locationOn(Context context) {
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return locations;
    }

    private static void sendFix(LocationManager locations) {
        // A single network-provider fix; simulateLocation hands it to the listeners registered on
        // the shadowed manager.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(54.35);
        fix.setLongitude(18.65);
        shadowOf(locations).simulateLocation(fix);
    }

    /** The GPS check-in as CicoActivity opens it, for a signed-in account whose e-purse balance is answered. */
    private static CicoActivity openGpsCheckIn(Context context) {
        // The sign-in and the balance answer are set up before the activity is built, so requests
        // made while it starts are answered.
        TestObjects.signIn(context, "{\"clientAccountId\":42}");
        FakeServers.answer(SpoApiCaf.class, "getEPurseBalance", args -> Response.success(new EPurseBalancesResponse(new EPurseBalancesResponse.Embedded(
                Collections.singletonList(new EPurseBalancesResponse.Embedded.SPOEPurseBalanceList(1250L, "Money", null, 1L, 2000L))), null, null)));
        // type_cico_key set to cico_type_gps selects the GPS check-in.
        return Robolectric.buildActivity(CicoActivity.class, new Intent(context, CicoActivity.class)
                .putExtra("type_cico_key", "cico_type_gps")).setup().get();
    }

    @Test
    public void swipeWithoutAnAccountTellsTheUserAndChecksNobodyIn() throws Exception {
        // No stored sign-in: the account id can't be read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLineActivity.class)
                .putExtra("call_context_key", BuyFragment.CallContext.TICKETS);
        // With the TICKETS call context, ChooseLineActivity holds GpsCicoFragment in
        // lines_container, which the cast below relies on.
        ChooseLineActivity host = Robolectric.buildActivity(ChooseLineActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GpsCicoFragment screen = (GpsCicoFragment) host.getSupportFragmentManager().findFragmentById(R.id.lines_container);

        // Calls the swipe listener's check directly instead of simulating a drag.
        screen.getBinding().gpsCicoSwipeButton.swipeListener.canConfirmSwipe();
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal shows the cards_fetch_error toast and posts no message to the view model, so
        // nobody is checked in.
        assertEquals(host.getString(R.string.cards_fetch_error), ShadowToast.getTextOfLatestToast());
        assertNull(screen.getGpsCicoViewModel().messages.getValue());
    }

    @Test
    public void withLocationAndNoStopsTheScreenSaysSoInWords() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Permissions are granted on the application before the screen is built, so the granted
        // page is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = locationOn(context);
        Intent intent = new Intent(context, ChooseLineActivity.class)
                .putExtra("call_context_key", BuyFragment.CallContext.TICKETS);
        ChooseLineActivity host = Robolectric.buildActivity(ChooseLineActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GpsCicoFragment screen = (GpsCicoFragment) host.getSupportFragmentManager().findFragmentById(R.id.lines_container);
        // The granted page is a child fragment found by its tag; its empty state must be hidden
        // before any fix arrives.
        View stops = screen.getChildFragmentManager().findFragmentByTag("GpsPermissionGrantedCicoFragment").requireView();
        assertTrue(stops.findViewById(R.id.gps_permission_granted_srl_nothing).getVisibility() != View.VISIBLE);

        // A fix arrives; the stops server is not answered, so the lookup fails.
        sendFix(locations);
        View nothing = stops.findViewById(R.id.gps_permission_granted_srl_nothing);
        // Up to 100 rounds of 20 ms (about two seconds) for the empty state to appear after the
        // failed lookup.
        for (int i = 0; i < 100 && !nothing.isShown(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(nothing.isShown());
        // The title must be the exact no-stops string, the description must only be non-empty, and
        // the filter bar must stay hidden.
        assertEquals(host.getString(R.string.cico_gps_no_stops_title), ((TextView) stops.findViewById(R.id.gps_permission_granted_tv_nothing_title)).getText().toString());
        assertTrue(((TextView) stops.findViewById(R.id.gps_permission_granted_tv_nothing_desc)).getText().length() > 0);
        assertTrue(!stops.findViewById(R.id.gps_permission_granted_cl_filter).isShown());
    }

    /** The check-in screen as CicoActivity puts it (MainCicoFragment, GPS) at a phone's size: the stops found near the device are drawn across the page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void withLocationTheStopsFoundAreDrawnAcrossThePage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = locationOn(context);
        // Answers the nearest-stops call with two stops, 40 m and 90 m away, before the screen
        // opens.
        FakeServers.answer(ApiTPEModel.class, "getNearestStops", args -> Response.success(new Gson().fromJson("{\"stops\":["
                + "{\"stopId\":1,\"stopName\":\"Rynek\",\"stopType\":1,\"companyId\":900,\"latitude\":54.35,\"longitude\":18.65,\"distanceMeters\":40,\"platforms\":[],\"passingLines\":[]},"
                + "{\"stopId\":2,\"stopName\":\"Brama\",\"stopType\":1,\"companyId\":900,\"latitude\":54.351,\"longitude\":18.65,\"distanceMeters\":90,\"platforms\":[],\"passingLines\":[]}]}",
                NearestStopsResponse.class)));
        CicoActivity host = openGpsCheckIn(context);
        // MainCicoFragment reaches container only after CicoActivity has loaded, so the test waits
        // for it before reading the page.
        for (int i = 0; i < 100 && !(host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainCicoFragment); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment page = host.getSupportFragmentManager().findFragmentById(R.id.container);

        // The fix is sent after the page is in place; then the stop list is awaited.
        sendFix(locations);
        RecyclerView stops = page.requireView().findViewById(R.id.gps_permission_granted_rv);
        // Waits until the adapter holds both stops and both rows are attached, since items can be
        // in the adapter before their rows are laid out.
        for (int i = 0; i < 100 && (stops.getAdapter() == null || stops.getAdapter().getItemCount() < 2 || stops.getChildCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, stops.getChildCount());
        // On a 411dp-wide screen, widths over 300 px show that the list and its first row span the
        // page instead of wrapping their content.
        assertTrue(stops.getWidth() > 300 && stops.getChildAt(0).getWidth() > 300 && stops.getChildAt(0).getHeight() > 0);
        // A stop row draws its own block only, not the check-out station row's radio, name and distance.
        assertTrue(stops.getChildAt(0).findViewById(R.id.nearest_stop_cl_stop).isShown() && !stops.getChildAt(0).findViewById(R.id.nearest_stop_rb).isShown());
    }

    /** The same screen without the location permission: the denied page's title and button are drawn with words, and the button asks for the permission. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void withoutLocationTheDeniedPageIsDrawnAndItsButtonAsksForThePermission() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With both location permissions denied, the screen is expected to show the denied page
        // instead of the stops.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CicoActivity host = openGpsCheckIn(context);
        TextView title = null;
        // Polls for the denied page's title by id, because the page appears only after
        // CicoActivity has loaded.
        for (int i = 0; i < 100 && title == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            title = host.findViewById(R.id.gps_permission_denied_cico_tv_title);
        }
        TextView button = host.findViewById(R.id.gps_permission_denied_cico_bt);

        assertTrue(title.getWidth() > 300 && title.getHeight() > 0 && title.getText().length() > 0);
        assertTrue(button.getWidth() > 300 && button.getHeight() > 0 && button.getText().length() > 0);
        // No permission may be requested before the tap; after it, fine location must be among the
        // requested permissions.
        assertNull(shadowOf(host).getLastRequestedPermission());
        button.performClick();
        assertTrue(java.util.Arrays.asList(shadowOf(host).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }
}
