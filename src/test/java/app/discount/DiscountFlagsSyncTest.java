/*
 * Drives DiscountDownloader.syncDiscounts over real repositories whose Retrofit interfaces are
 * dynamic proxies, then reads the two LiveData flags on the account repository. account() leaves
 * both flags without a value, so a pass that never wrote them (null) can be told from one that
 * wrote false. downloader() wires the repositories together, and sync() runs one pass to
 * completion and requires exactly one finish callback. The discount list is read through a
 * supplier at each request, so a test can change it between passes.
 */
package app.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;

import androidx.lifecycle.MutableLiveData;

import app.dates.DateUtils2;
import app.discount2.DiscountRepository;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.repository.DictionaryRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response.Embedded.DiscountV4Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import retrofit2.Response;

/**
 * The discount check at start-up (DiscountDownloader.syncDiscounts) sets the account's "expired
 * discount" and "unconfirmed document" flags that My account and the menu show; the discount and
 * dictionary servers are Retrofit interfaces answered by the test. A failed request ends the step
 * (the splash's account step) once.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountFlagsSyncTest {
    /**
     * Discounts the discount server returns; it is read through the supplier given to downloader,
     * so reassigning it before each sync changes the next answer.
     */
    private List<DiscountV4Response> served;

    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, Supplier<?> answer) {
        // Every interface method returns answer.get(), whatever its arguments; a supplier that
        // throws makes the call itself throw.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.get());
    }

    /** A discount of the given status whose validity ends the given number of days from today. */
    public static DiscountV4Response discount(String status, int daysFromToday, Boolean confirmed) {
        // Adds whole days of milliseconds to now and formats only the date in the root locale, so
        // 0 gives today's date and -1 gives yesterday's.
        String validTo = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + daysFromToday * 86_400_000L));
        // Apart from the id 1, only the status, the confirmed flag and validTo are set; every
        // other field is null.
        return new DiscountV4Response(1, null, null, null, null, status, confirmed, null, null, null, null, null, null, validTo, null, null);
    }

    /** An account repository with its two discount flags unset, as before any discount check. */
    public static UserAccountRepository account() throws Exception {
        UserAccountRepository account = bare(UserAccountRepository.class);
        // Gives both backing fields a fresh MutableLiveData with no value, so getValue returns
        // null until a sync writes the flag.
        for (String flag : new String[]{"_hasExpiredDiscount", "_notConfirmedDiscountDocument"}) {
            Field f = UserAccountRepository.class.getDeclaredField(flag);
            f.setAccessible(true);
            f.set(account, new MutableLiveData<Boolean>());
        }
        return account;
    }

    /** The app's discount downloader over its own repositories, with the servers answering [served] and an empty status dictionary. */
    public static DiscountDownloader downloader(UserAccountRepository account, Supplier<List<DiscountV4Response>> served) throws Exception {
        LogManager log = new LogManager(null);
        // The executor given to TimeRepository drops every task, so nothing it schedules runs.
        TimeRepository time = new TimeRepository(log, bare(truetime.TrueTimeClient.class),
                kotlinx.coroutines.ExecutorsKt.from((java.util.concurrent.Executor) task -> { }));
        DateUtils2 dates = new DateUtils2();
        // The reference server answers every call with a success holding a DictionaryResponse
        // whose three fields are null, so the status dictionary has no content.
        DictionaryRepository dictionaries = new DictionaryRepository(time, dates,
                api(pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef.class, () -> Response.success(new DictionaryResponse(null, null, null))),
                Dispatchers.getUnconfined(), log);
        // The discount server wraps served.get() in a success response on each call, and the
        // tariff server answers null.
        DiscountRepository discounts = new DiscountRepository(bare(pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager.class),
                bare(pl.fenteto.module.network.repository.IdempotenceRepository.class), time, dictionaries, dates, log,
                api(pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac.class,
                        () -> Response.success(new DiscountsV4Response(new DiscountsV4Response.Embedded(served.get()), null, null))),
                api(pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.SpoApiTar.class, () -> null), Dispatchers.getUnconfined());
        return new DiscountDownloader(discounts, account, dictionaries, dates, time,
                bare(pl.fenteto.module.network.repository.ConsentsRepository.class), bare(app.instance.UserManager.class), log);
    }

    @Test
    public void onlyActiveDiscountsRaiseTheExpiredAndUnconfirmedFlags() throws Exception {
        UserAccountRepository account = account();
        DiscountDownloader downloader = downloader(account, () -> served);

        // Expired yesterday but cancelled, and one ending today: nothing to show.
        served = Arrays.asList(discount("Canceled", -1, false), discount("Active", 0, null));
        sync(downloader);
        // Both flags read false, not null, because a successful pass writes them even when no
        // discount qualifies.
        assertEquals(false, account.getHasExpiredDiscount().getValue());
        assertEquals(false, account.getNotConfirmedDiscountDocument().getValue());

        // An active discount that ended yesterday raises the expired flag, and an active one with
        // confirmed false raises the unconfirmed flag.
        served = Arrays.asList(discount("Active", -1, true), discount("Active", 30, false));
        sync(downloader);
        assertEquals(true, account.getHasExpiredDiscount().getValue());
        assertEquals(true, account.getNotConfirmedDiscountDocument().getValue());
    }

    @Test
    public void aFailedDiscountRequestEndsTheStepOnceAndLeavesTheFlags() throws Exception {
        UserAccountRepository account = account();
        // The supplier throws, so the discount request fails inside the proxy.
        sync(downloader(account, () -> {
            throw new IllegalStateException("discount server unreachable");
        }));
        // Neither flag is written on failure, so both keep the null that account() left.
        assertNull(account.getHasExpiredDiscount().getValue());
        assertNull(account.getNotConfirmedDiscountDocument().getValue());
    }

    private static void sync(DiscountDownloader downloader) throws Exception {
        // A one-element array lets the lambda count calls.
        int[] finished = {0};
        // runBlocking waits for the suspend call, which gets c as its continuation; the lambda
        // counts each finish callback.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                downloader.syncDiscounts(77, k -> { finished[0]++; return Unit.INSTANCE; }, c));
        // A pass must end with exactly one finish callback, whether the request succeeded or
        // failed.
        assertEquals(1, finished[0]);
    }
}
