/*
 * Feeds three sales through TransactionListMapper.buildTransactionItems and checks the resulting
 * rows. The sales must be sorted newest first, with a header row before each calendar day. Today's
 * header carries a string resource instead of a name, and an older day's header carries its date
 * as dd.MM.yyyy.
 */
package app.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;

import app.ixmenix.ListItemType;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.transactions2.Transaction;
import java.lang.reflect.Constructor;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response.SaleTransactionResourceV3;
import sale.repository.SaleTransactionsRepository;
import truetime.TrueTimeClient;

/** The Finance tab's rows: newest first, each day opened by a header ("today" or its date). */
@RunWith(RobolectricTestRunner.class)
public class TransactionDayHeadersTest {
    /**
     * The executor drops every task it is given, so nothing the TimeRepository schedules ever runs
     * during the test.
     */
    private final TimeRepository time = new TimeRepository(new LogManager(null), TrueTimeClient.build(),
            ExecutorsKt.from(task -> { }));

    /**
     * Picks the 57-parameter constructor and leaves every argument null except the date string at
     * index 25 and the id at index 27. If no constructor has 57 parameters, the first one is used
     * and newInstance fails.
     */
    private static SaleTransactionResourceV3 sale(int id, OffsetDateTime date) throws Exception {
        Constructor<?> c = SaleTransactionResourceV3.class.getConstructors()[0];
        for (Constructor<?> k : SaleTransactionResourceV3.class.getConstructors()) {
            if (k.getParameterCount() == 57) c = k;
        }
        Object[] args = new Object[57];
        args[25] = date.toString();
        args[27] = id;
        return (SaleTransactionResourceV3) c.newInstance(args);
    }

    @Test
    public void salesAreSortedNewestFirstUnderOneHeaderPerDay() throws Exception {
        TransactionListMapper mapper = new TransactionListMapper(bare(SaleTransactionsRepository.class),
                bare(CiCoRepository.class), time);
        // Plus one and plus two minutes from midnight keep both sales on today, with sale 3 the
        // newer.
        OffsetDateTime today = time.nowOffsetDateTime().truncatedTo(ChronoUnit.DAYS);
        OffsetDateTime old = OffsetDateTime.parse("2020-03-01T12:30:00+01:00");
        List<Transaction> rows = mapper.buildTransactionItems(
                Arrays.asList(sale(1, old), sale(2, today.plusMinutes(1)), sale(3, today.plusMinutes(2))),
                Collections.emptyList(), null);

        // Five rows: two headers plus three sales.
        assertEquals(5, rows.size());
        assertEquals(ListItemType.HEADER, rows.get(0).itemType);
        assertNull(rows.get(0).name);
        // For today the name is null and the header text comes from the resource id instead.
        assertEquals(Integer.valueOf(R.string.transaction_header_today), rows.get(0).nameResId);
        assertEquals(Arrays.asList(3, 2), Arrays.asList(rows.get(1).idTransaction, rows.get(2).idTransaction));
        assertEquals(ListItemType.HEADER, rows.get(3).itemType);
        assertEquals("01.03.2020", rows.get(3).name);
        assertEquals(Integer.valueOf(1), rows.get(4).idTransaction);
        // The time is read from the sale's own date string, so 12:30 at +01:00 is shown as 12:30.
        assertEquals("12:30", rows.get(4).saleTime);
    }
}
