/*
 * Builds passenger trips by reflection, filling only the constructor slots the test needs, and
 * pairs each with its paying sales. It runs them through a TransactionListMapper that has bare
 * repositories and a real TimeRepository. The assertions read the rows the mapper lays out: a
 * header before each trip row with the newest trip first, and for each trip row its cost, status
 * string and transaction ids.
 */
package app.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;

import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.matching.MatchedTrip;
import app.transactions2.Transaction;
import java.lang.reflect.Constructor;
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
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET;
import sale.repository.SaleTransactionsRepository;
import truetime.TrueTimeClient;

/** A trip row's amount: what paid it, else the settled cost once closed, else the blocked amount. */
@RunWith(RobolectricTestRunner.class)
public class TripRowCostTest {

    /** The data class built through its widest constructor, every field null but those given. */
    private static <T> T make(Class<T> type, Object... indexAndValue) throws Exception {
        // Picks the public constructor with the most parameters, starting from the first one. A
        // synthetic constructor is passed over, and on a tie the earlier one stays because the
        // comparison is strict.
        Constructor<?> widest = type.getConstructors()[0];
        for (Constructor<?> c : type.getConstructors()) {
            if (c.getParameterCount() > widest.getParameterCount() && !c.isSynthetic()) widest = c;
        }
        // Slots left unset stay null, so every unset position must take a reference type; a
        // primitive parameter there makes newInstance throw IllegalArgumentException.
        Object[] args = new Object[widest.getParameterCount()];
        // Arguments come in pairs of slot index and value. For example, make(X, 15, 330, 27, 91)
        // sets slot 15 to 330 and slot 27 to 91; an odd count runs off the end of the array.
        for (int i = 0; i < indexAndValue.length; i += 2) args[(Integer) indexAndValue[i]] = indexAndValue[i + 1];
        return type.cast(widest.newInstance(args));
    }

    /**
     * The id also becomes the day in the start time ("2024-05-0" + id), so a higher id is a later
     * trip; this holds only for ids 1 to 9.
     */
    private static MatchedTrip trip(int id, String closed, Integer blocked, List<SaleTransactionResourceV3> paidBy)
            throws Exception {
        // The two cost entries are 200 and 150, and a closed, unpaid trip is expected to show
        // their sum, 350.
        List<Object> costs = Arrays.asList(make(SPOTripOfPassengerGET.CostOfTrip.class, 0, 200),
                make(SPOTripOfPassengerGET.CostOfTrip.class, 0, 150));
        return new MatchedTrip(make(SPOTripOfPassengerGET.class, 1, closed, 2, costs,
                11, "2024-05-0" + id + "T08:00:00+02:00", 13, id, 19, blocked), paidBy);
    }

    @Test
    public void openTripShowsTheBlockedAmountClosedTheSettledCostPaidWhatPaidIt() throws Exception {
        // The executor's lambda drops every runnable it is given, so nothing submitted to it ever
        // runs.
        TimeRepository time = new TimeRepository(new LogManager(null), TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        TransactionListMapper mapper = new TransactionListMapper(bare(SaleTransactionsRepository.class),
                bare(CiCoRepository.class), time);
        SaleTransactionResourceV3 payment = make(SaleTransactionResourceV3.class, 15, 330, 27, 91);
        // No sales rows are passed, and the trips are given newest first.
        List<Transaction> rows = mapper.buildTransactionItems(Collections.emptyList(), Arrays.asList(
                trip(3, null, 500, Collections.emptyList()),
                trip(2, "2024-05-02T09:00:00+02:00", 500, Collections.emptyList()),
                trip(1, "2024-05-01T09:00:00+02:00", 500, Collections.singletonList(payment))), null);

        // header, open trip (3rd), header, closed trip (2nd), header, paid trip (1st)
        assertEquals(6, rows.size());
        // The open trip (no close time) shows its blocked 500 and no status.
        assertEquals(Integer.valueOf(500), rows.get(1).cost);
        assertNull(rows.get(1).statusResId);
        // The closed, unpaid trip shows 200 + 150 = 350 with the settled status, in place of the
        // blocked 500.
        assertEquals(Integer.valueOf(350), rows.get(3).cost);
        assertEquals(Integer.valueOf(R.string.transaction_status_settled), rows.get(3).statusResId);
        // The paid trip shows the payment's 330 rather than the blocked 500 or the costs' 350, and
        // it carries the payment's id, 91.
        assertEquals(Integer.valueOf(330), rows.get(5).cost);
        assertEquals(Collections.singletonList(91), rows.get(5).tripTransactionIds);
    }
}
