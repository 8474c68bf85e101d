/*
 * Checks that BannerRepository.setTicketBySPOTripOfPassengerGET emits an ActiveState for a trip in
 * progress, then emits it again once LocationFinder returns the last known location. The
 * repository is a bare object whose fields are filled by reflection. They hold a shared flow the
 * test reads back, a state flow over it, a LocationFinder whose secondary client is a proxy with a
 * fixed fix, and real or bare helpers. After the main looper runs, the emissions are counted from
 * the flow's replay cache.
 */
package sale.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.location.LocationFinder;
import app.logarchive.LogManager;
import app.resources.StringResources;
import app.transactions2.TicketsState;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET;
import quamedex.utils.TicketUtils;

/**
 * The banner of a trip in progress is shown again once the device's last known location (the
 * location services' last fix) arrives; the location services are answered by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTripLocationTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void anActiveTripsBannerIsShownAgainWhenTheLastKnownLocationArrives() throws Exception {
        // Grants both location permissions and turns on location and the GPS provider in the
        // shadow location manager.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location lastFix = new Location(LocationManager.GPS_PROVIDER);
        lastFix.setLatitude(54.35);
        lastFix.setLongitude(18.65);
        LocationFinder finder = new LocationFinder(context);
        set(LocationFinder.class, finder, "secondaryClientLazy", LazyKt.lazyOf(Proxy.newProxyInstance(
                FusedLocationProviderClient.class.getClassLoader(), new Class<?>[]{FusedLocationProviderClient.class},
                (p, m, a) -> m.getName().equals("getLastLocation") ? Tasks.forResult(lastFix) : null)));

        // The unconfined dispatcher runs a coroutine in the calling thread until its first
        // suspension, so launch starts the work at once.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        // A replay of 10 keeps every emitted state readable from the replay cache. There is no
        // extra buffer, and emitters suspend once it is full.
        MutableSharedFlow<TicketsState> events = SharedFlowKt.MutableSharedFlow(10, 0, BufferOverflow.SUSPEND);
        BannerRepository banner = bare(BannerRepository.class);
        set(BannerRepository.class, banner, "eventFlow", events);
        set(BannerRepository.class, banner, "eventState", FlowKt.stateIn(events, scope, SharingStarted.Companion.getEagerly(), null));
        set(BannerRepository.class, banner, "locationManager", finder);
        set(BannerRepository.class, banner, "ticketUtils", bare(TicketUtils.class));
        set(BannerRepository.class, banner, "stringResourceProvider", new StringResources(context));
        set(BannerRepository.class, banner, "logRepository", new LogManager(null));
        // Only the start time and the "InProgre" status are set; every other field stays null.
        SPOTripOfPassengerGET trip = new Gson().fromJson(
                "{\"startDateTime\":\"2026-01-01T10:00:00\",\"tripStatus\":\"InProgre\"}", SPOTripOfPassengerGET.class);

        // The lambda is the coroutine body; it passes its continuation c to the suspending Kotlin
        // method.
        Job shown = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> banner.setTicketBySPOTripOfPassengerGET(trip, c));
        // The completed task's listeners run on the main thread, so idling the main looper
        // delivers lastFix and causes the second emission.
        shadowOf(Looper.getMainLooper()).idle();
        // The coroutine may still be suspended, so it is cancelled before the cache is counted.
        shown.cancel(null);

        // The trip's banner, then once more for the last known location.
        assertEquals(2, events.getReplayCache().stream().filter(e -> e instanceof TicketsState.ActiveState).count());
    }
}
