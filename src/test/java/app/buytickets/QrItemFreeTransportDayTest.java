package app.buytickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import android.app.Activity;
import android.content.Intent;
import app.attributes.LobAttris;
import app.db.LobAttrDao;
import app.di2.FreeTransportDayNavigation;
import app.di2.ScreenDependencies;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.FlowKt;
import menu.MenuNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayActivity;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.model.FreeTransportDay;
import truetime.TrueTimeClient;

/** The sale screen's QR item (TicketMenuAction): on a free transport day it opens that day's screen. */
@RunWith(RobolectricTestRunner.class)
public class QrItemFreeTransportDayTest {

    /** A navigator whose MMM parameters hold the free days "day:DATE;desc:CODE" entries given. */
    private static MenuNavigator navigator(TimeRepository time, String days) throws Exception {
        LobAttrDao dao = (LobAttrDao) Proxy.newProxyInstance(LobAttrDao.class.getClassLoader(), new Class<?>[]{LobAttrDao.class},
                (proxy, method, args) -> FlowKt.flowOf(List.of(new LobAttris(MMMRepository.FREE_TRANSPORT_DAY_LOB_ATTR_KEY,
                        Base64.getEncoder().encodeToString(days.getBytes(StandardCharsets.UTF_8)), 1, null))));
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "lobAttriDao", dao);
        set(mmm, "ioDispatcher", Dispatchers.getUnconfined());
        set(mmm, "logRepository", new LogManager(null));
        MenuNavigator navigator = bare(MenuNavigator.class);
        set(navigator, "timeRepository", time);
        set(navigator, "mmmRepository", mmm);
        navigator.setFreeTransportDayAction(new FreeTransportDayNavigation(bare(ScreenDependencies.class)));
        return navigator;
    }

    @SuppressWarnings("unchecked")
    private static Pair<Boolean, FreeTransportDay> destination(MenuNavigator navigator) throws Exception {
        return (Pair<Boolean, FreeTransportDay>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BuyTicketsCallsKt.resolveDestination(navigator, continuation));
    }

    @Test
    public void todaysFreeDayOpensItsScreenWithItsCodeAndAnotherDayLeadsToCheckIn() throws Exception {
        TimeRepository time = new TimeRepository(new LogManager(null), TrueTimeClient.build(), ExecutorsKt.from(task -> { }));
        String today = time.dateWithDashFormatter.format(time.nowOffsetDateTime());
        Activity sale = Robolectric.buildActivity(Activity.class).setup().get();

        MenuNavigator navigator = navigator(time, "day:1999-01-01;desc:OLD/day:" + today + ";desc:CAR_FREE");
        Pair<Boolean, FreeTransportDay> destination = destination(navigator);
        assertTrue(destination.getFirst());
        BuyTicketsCallsKt.navigateTo(navigator, sale, destination.getSecond());
        Intent started = shadowOf(sale).getNextStartedActivity();
        assertEquals(FreeTransportDayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("CAR_FREE", started.getStringExtra("FREE_DAY_TRANSPORT"));

        assertFalse(destination(navigator(time, "day:1999-01-01;desc:OLD")).getFirst());
    }
}
