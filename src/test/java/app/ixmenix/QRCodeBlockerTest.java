/*
 * Exercises QRCodeBlocker against an in-memory Room database holding only the registry_qr table,
 * using the generated RegistryQrDao. Each test builds a blocker through configureVariables (count
 * limit, lookback seconds, block timeout). It then reads the blocker's state through isBlocked,
 * isActive and remainingSeconds, and through the table rows. check collects isBlocked for one
 * value and cancels, the way a screen takes one answer per scan. Kotlin suspend functions are
 * called from Java by passing the continuation that runBlocking supplies to each lambda.
 */
package app.ixmenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.registry.RegistryQr;
import app.registry.RegistryQrDao;
import app.registry.RegistryQrDao_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.spo.mob.mod_db_app.AppRoom;

import truetime.TrueTimeClient;

@RunWith(RobolectricTestRunner.class)
public class QRCodeBlockerTest {
    /** An in-memory app database holding only registry_qr, as the app database declares it. */
    static final class Db extends AppRoom {
        /**
         * Created on first request and then reused, so the test and the blocker work on the same
         * DAO.
         */
        private RegistryQrDao dao;

        Db() {
            // init builds the open helper and invalidation tracker from this configuration through
            // the overrides below, so it has to run before the DAO is requested.
            init(new DatabaseConfiguration(RuntimeEnvironment.getApplication(), null, new FrameworkSQLiteOpenHelperFactory(),
                    new RoomDatabase.MigrationContainer(), null, true, RoomDatabase.JournalMode.TRUNCATE,
                    Executors.newCachedThreadPool(), false, null));
        }

        @Override
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
            // A null name gives an in-memory database, so each Db starts empty and close discards
            // its contents.
            return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                    .builder(RuntimeEnvironment.getApplication()).name(null)
                    .callback(new SupportSQLiteOpenHelper.Callback(1) {
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            // Columns match the RegistryQr fields the DAO maps. Times are stored
                            // in milliseconds, as the tests insert them.
                            db.execSQL("CREATE TABLE IF NOT EXISTS `registry_qr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                    + "`registry_time` INTEGER NOT NULL, `active_blockade` INTEGER NOT NULL, `block_to` INTEGER NOT NULL)");
                        }

                        // The schema stays at version 1, so there is nothing to upgrade.
                        @Override
                        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        }
                    }).build());
        }

        @Override
        protected InvalidationTracker createInvalidationTracker() {
            // Only registry_qr is tracked, so Room flows such as getAll re-emit only on writes to
            // this table.
            return new InvalidationTracker(this, "registry_qr");
        }

        @Override
        public void clearAllTables() {
        }

        @Override
        public synchronized RegistryQrDao getRegistryQrDao() {
            return dao == null ? dao = new RegistryQrDao_Impl(this) : dao;
        }

        /**
         * The remaining DAOs and stores of the app database return null; only the registry DAO is
         * exercised here.
         */
        public app.user.UserRepository getUserRepository() { return null; }
        public app.settings.AppSettingsDao getAppSettingsDao() { return null; }
        public wallet.WalletTransactionDao getWalletTransactionDao() { return null; }
        public app.luggage2.LuggageDao getLuggageDao() { return null; }
        public app.passenger.db.PassengerStore getPassengerStore() { return null; }
        public app.zendavik.ZendaVikDao getZendaVikDao() { return null; }
        public app.melrerix.MelreRixDao getMelreRixDao() { return null; }
        public app.stops.StopDao getStopDao() { return null; }
        public billing.UserBillingDao getUserBillingDao() { return null; }
        public app.carrier4.CarrierDao getCarrierDao() { return null; }
        public app.validation.ValidationEventSource getValidationEventSource() { return null; }
        public app.lorvezo.LorveZoDao getLorveZoDao() { return null; }
        public app.data.ticket.TicketTimerDao getTicketTimerDao() { return null; }
        public app.sale.ProfileDao getProfileDao() { return null; }
    }

    private final Db db = new Db();
    private final RegistryQrDao dao = db.getRegistryQrDao();
    /**
     * The executor given to TimeRepository drops every task, so nothing scheduled on it runs in
     * these tests.
     */
    private final TimeRepository time = new TimeRepository(new LogManager(null), TrueTimeClient.build(),
            ExecutorsKt.from(task -> { }));

    @After
    public void closeDatabase() {
        // Closing after each test releases the in-memory database together with its rows.
        db.close();
    }

    private static Object await(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private QRCodeBlocker blocker(int countLimit, int lookbackSeconds, int blockTimeout) throws Exception {
        QRCodeBlocker blocker = new QRCodeBlocker(time, dao, db);
        // configureVariables suspends, so it is awaited before the blocker is handed to a test.
        await((s, c) -> blocker.configureVariables(countLimit, lookbackSeconds, blockTimeout, c));
        return blocker;
    }

    /** The first value isBlocked emits; the collection is then cancelled as the screen's scope would be. */
    private long check(QRCodeBlocker blocker) throws Exception {
        List<Long> seen = new ArrayList<>();
        // The collect lambda cancels its own launched coroutine after the first value, which lets
        // runBlocking return. The size check below confirms that exactly one value was seen.
        await((scope, c) -> BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, k) -> IsBlockedFlowKt.isBlocked(blocker).collect((value, k2) -> {
                    seen.add((Long) value);
                    JobKt.cancel(s.getCoroutineContext(), null);
                    return Unit.INSTANCE;
                }, k)));
        assertEquals(seen.toString(), 1, seen.size());
        return seen.get(0);
    }

    @SuppressWarnings("unchecked")
    private List<RegistryQr> rows() throws Exception {
        // getAll is a Room flow; first takes the current table contents and stops collecting.
        return (List<RegistryQr>) await((s, c) -> FlowKt.first(dao.getAll(), c));
    }

    @SuppressWarnings("unchecked")
    private List<RegistryQr> blockades() throws Exception {
        // true selects the rows marked as blockades.
        return (List<RegistryQr>) await((s, c) -> dao.getActiveBlockade(true, c));
    }

    private void insert(long registryTime, boolean blockade, long blockTo) throws Exception {
        // Id 0 leaves key assignment to the table's autoincrement.
        await((s, c) -> dao.insert(new RegistryQr(0, registryTime, blockade, blockTo), c));
    }

    @Test
    public void onlyAnAttemptBeyondTheLimitBlocksAndAttemptsDuringTheBlockAreNotStored() throws Exception {
        // Limit 2 within a 60 s window and a 30 s block. The first two checks return 0 and leave
        // the blocker inactive; the third goes past the limit and starts a block.
        QRCodeBlocker blocker = blocker(2, 60, 30);
        assertFalse(blocker.isActive());
        assertEquals(0L, check(blocker));
        assertEquals(0L, check(blocker));
        assertFalse(blocker.isActive());
        long left = check(blocker);
        // Remaining seconds are near the 30 s timeout; one second of slack covers the time elapsed
        // since the block was stored.
        assertTrue("left " + left, left >= 29 && left <= 30);
        assertTrue(blocker.isActive());
        List<RegistryQr> blocked = blockades();
        assertEquals(1, blocked.size());
        // blockTo minus registryTime is in milliseconds, so 30 s gives 30 000; the upper bound
        // leaves room for elapsed time.
        long blockLength = blocked.get(0).blockTo - blocked.get(0).registryTime;
        assertTrue("length " + blockLength, blockLength >= 30_000 && blockLength < 35_000);

        // A check during the block still reports time left. Three rows remain after four checks,
        // so the attempt made during the block was not stored.
        assertTrue(check(blocker) > 0);
        assertEquals(3, rows().size());
    }

    @Test
    public void aStoredBlockadeSurvivesARestartAndTheFirstLimitsStay() throws Exception {
        // Limit 0 makes the very first check exceed it and store a blockade.
        QRCodeBlocker first = blocker(0, 60, 30);
        assertTrue(check(first) > 0);
        // A second blocker on the same database is active at once, so the block is read back from
        // the stored row and not from the first blocker's memory.
        QRCodeBlocker restarted = blocker(0, 60, 30);
        assertTrue(restarted.isActive());
        assertTrue(restarted.remainingSeconds() > 0);

        // Reconfiguring the restarted, active blocker with 9, 1 and 1 leaves the first limits in
        // place: the getters still return 0, 60 and 30.
        await((s, c) -> restarted.configureVariables(9, 1, 1, c));
        assertEquals(0, restarted.getCountLimit());
        assertEquals(60, restarted.getLookbackTime());
        assertEquals(30, restarted.getBlockTimeout());
    }

    @Test
    public void anExpiredBlockClearsTheRegistryAndReportsZero() throws Exception {
        QRCodeBlocker blocker = blocker(2, 60, 30);
        long now = System.currentTimeMillis();
        // A plain attempt 1 s ago, plus a blockade row whose blockTo lies a minute ahead.
        insert(now - 1_000, false, 0);
        insert(now - 500, true, now + 60_000);
        blocker.setIsActive(true);
        // The last registry is 31 s back, past the 30 s block timeout.
        blocker.setLastRegistryDate(now - 31_000);
        // Although the stored blockTo is still in the future, the check treats the block as over:
        // it returns 0, deactivates the blocker and deletes every row.
        assertEquals(0L, check(blocker));
        assertFalse(blocker.isActive());
        assertEquals(0, rows().size());
    }

    @Test
    public void configurePrunesOnlyOldRowsWhoseBlockHasEndedAndIgnoresStaleBlockades() throws Exception {
        long now = System.currentTimeMillis();
        // Two rows lie 120 s back, outside the 60 s lookback. Configuring prunes the plain one,
        // but keeps the blockade because its blockTo is still ahead.
        insert(now - 120_000, false, 0);
        insert(now - 120_000, true, now + 60_000);
        insert(now - 5_000, false, 0);
        QRCodeBlocker blocker = blocker(5, 60, 30);
        List<RegistryQr> left = rows();
        assertEquals(2, left.size());
        assertEquals(now - 120_000, left.get(0).registryTime);
        assertEquals(now - 5_000, left.get(1).registryTime);
        // The surviving old blockade row does not make the new blocker active.
        assertFalse(blocker.isActive());
    }
}
