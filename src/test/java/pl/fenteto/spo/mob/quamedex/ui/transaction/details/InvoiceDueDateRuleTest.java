/*
 * Builds a DynamicDetailsSheetViewModel with a real TimeRepository and bare other collaborators.
 * It loads a Transaction with initTransaction and reads invoiceEnabled for three cases: a recent
 * sale, a recent refund, and a two-month-old sale.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;

import app.dates.DateUtils2;
import app.instance.UserManager;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.ixmenix.ListItemType;
import app.transactions2.Transaction;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import truetime.TrueTimeClient;

/** An invoice can be asked for until the 15th of the month after the sale, and never for a refund. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDueDateRuleTest {

    /**
     * Only the date and sale type vary. The date is cut to whole seconds and passed as an ISO
     * string.
     */
    private static Transaction sale(OffsetDateTime date, String saleType) {
        return new Transaction(7, 0, 0, "Ticket", null, 400, null, null,
                date.truncatedTo(ChronoUnit.SECONDS).toString(), null, null, null, null,
                Collections.emptyList(), Collections.emptyList(), ListItemType.ITEM, null,
                null, null, saleType, null, null, null);
    }

    private static boolean invoiceEnabled(Transaction transaction) throws Exception {
        // The executor given to ExecutorsKt.from drops every task it receives, so nothing
        // submitted to it ever runs.
        TimeRepository time = new TimeRepository(new LogManager(null), TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        DynamicDetailsSheetViewModel vm = new DynamicDetailsSheetViewModel(time,
                bare(menu.MenuNavigator.class), bare(pl.fenteto.module.network.repository.DictionaryRepository.class), new DateUtils2(),
                bare(sale.repository.InvoiceRepository.class), bare(UserManager.class));
        // invoiceEnabled is read only after initTransaction has set it from the transaction.
        vm.initTransaction(transaction);
        return vm.invoiceEnabled;
    }

    @Test
    public void recentSaleMayBeInvoicedButNotARefundOrAnOldSale() throws Exception {
        OffsetDateTime now = OffsetDateTime.now();
        assertTrue(invoiceEnabled(sale(now.minusMinutes(5), "Sale")));
        assertFalse(invoiceEnabled(sale(now.minusMinutes(5), "Refund")));
        // Two months back is always past the deadline. For example, a sale on 10 March has a
        // deadline of 15 April, and two months later is 10 May.
        assertFalse(invoiceEnabled(sale(now.minusMonths(2), "Sale")));
    }
}
