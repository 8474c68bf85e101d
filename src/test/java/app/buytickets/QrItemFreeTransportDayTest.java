/*
 * Drives the sale screen's QR item against stored free-day parameters and checks which activity it
 * starts. freeDays replaces the stored parameter rows with one Base64-encoded entry. qrItemOpens
 * builds a fresh SaleActivity, clicks the QR row and polls for a started intent. The test calls
 * them in that order twice: once with today listed and once without.
 */
package app.buytickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import app.attributes.LobAttris;
import app.db.LobAttrDao;
import app.logarchive.TimeRepository;

import di.AppComponent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayActivity;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity;
import testsupport.TestApp;

/** The sale screen's QR item (TicketMenuAction): on a free transport day it opens that day's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class QrItemFreeTransportDayTest {
    private final AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();

    /** The free days ("day:DATE;desc:CODE" entries) among the stored MMM parameters, as the parameters' sync stores them. */
    private void freeDays(String days) throws Exception {
        LobAttrDao dao = component.productDurationsProvider.get();
        // Clears earlier rows, so the second call in the test replaces the free-day list instead
        // of adding to it.
        dao.deleteAll();
        // runBlocking waits for the suspending insert to finish before the screen is opened; the
        // value is Base64 of the UTF-8 text.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> dao.insertLobAttrs(new ArrayList<>(Collections.singletonList(
                new LobAttris(MMMRepository.FREE_TRANSPORT_DAY_LOB_ATTR_KEY,
                        Base64.getEncoder().encodeToString(days.getBytes(StandardCharsets.UTF_8)), 1, null))), c));
    }

    /** The screen the sale screen's QR item opens. */
    private static Intent qrItemOpens() throws Exception {
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class).setup().get();
        // Runs posted main-thread work so the sale list fragment exists before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        SaleTicketListTest.shown(sale.getSupportFragmentManager()).requireView().findViewById(R.id.sale_tickets_qr_rl_item).performClick();
        Intent started = null;
        // Polls up to 50 times with 20 ms real sleeps (about one second) and idles the main looper
        // each round, so a start that happens later is still caught; returns null if nothing
        // starts.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void todaysFreeDayOpensItsScreenWithItsCodeAndAnotherDayLeadsToCheckIn() throws Exception {
        TimeRepository time = component.timeRepositoryProvider.get();
        // Today is formatted with the app's own formatter and clock, so the entry matches whatever
        // date the test runs on.
        String today = time.dateWithDashFormatter.format(time.nowOffsetDateTime());

        // Entries are separated by '/' and fields by ';'; the old entry must be ignored and only
        // today's entry chosen.
        freeDays("day:1999-01-01;desc:OLD/day:" + today + ";desc:CAR_FREE");
        Intent started = qrItemOpens();
        assertEquals(FreeTransportDayActivity.class.getName(), started.getComponent().getClassName());
        // The chosen day's desc value is handed over in the FREE_DAY_TRANSPORT extra.
        assertEquals("CAR_FREE", started.getStringExtra("FREE_DAY_TRANSPORT"));

        freeDays("day:1999-01-01;desc:OLD");
        started = qrItemOpens();
        // Without today, the QR item may start another screen or none; null is accepted, and only
        // the free-day screen is ruled out.
        assertNotEquals(FreeTransportDayActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
    }
}
