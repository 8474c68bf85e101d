/*
 * Holds the services and shared state behind sale transaction queries, together with static
 * helpers that format values. Each helper takes the repository as an explicit first argument, so a
 * null repository fails with NullPointerException, either through getClass or through a field
 * read. createTransactionsFlow builds the transaction flow and moves its upstream work onto the
 * repository's dispatcher. The other helpers turn amounts, empty strings and dd.MM.yyyy dates into
 * prefixed strings, and they return null where input is missing or cannot be parsed.
 */
package sale.repository;

import app.dates.DateUtils2;
import static sale.repository.SaleRepositoryCallFormsKt.transactionsFlow;
import app.logarchive.LogManager;
import app.transactions.filter.FilterEvents;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.SpoApiIns;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response;
import app.logarchive.TimeRepository;
import kotlin.text.StringsKt;

public final class SaleTransactionsRepository {
    public final ProductRepository productRepository;
    public final CoroutineDispatcher dispatcher;
    public final UserAccountRepository userAccountRepository;
    public final String sortOrder;
    public final CiCoRepository cicoRepository;
    public final SpoApiTrs spoApiTrs;
    public final SpoApiIns spoApiIns;
    /**
     * Starts as the Kotlin empty list rather than null.
     */
    public List<TransactionsV3Response.SaleTransactionResourceV3> saleTransactions;
    public final DateUtils2 dateHelper;
    public final LogManager logRepository;

    public SaleTransactionsRepository(UserAccountRepository userAccountRepository, TimeRepository timeRepository, CiCoRepository cicoRepository, SpoApiTrs spoApiTrs, SpoApiIns spoApiIns, DateUtils2 dateUtils2, CoroutineDispatcher dispatcher, ProductRepository productRepository, LogManager logManager) {
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(cicoRepository, "cicoRepository");
        Intrinsics.checkNotNullParameter(spoApiTrs, "spoApiTrs");
        Intrinsics.checkNotNullParameter(spoApiIns, "spoApiIns");
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        Intrinsics.checkNotNullParameter(logManager, "logRepository");
        this.userAccountRepository = userAccountRepository;
        this.cicoRepository = cicoRepository;
        this.spoApiTrs = spoApiTrs;
        this.spoApiIns = spoApiIns;
        this.dateHelper = dateUtils2;
        this.dispatcher = dispatcher;
        this.productRepository = productRepository;
        this.logRepository = logManager;
        this.saleTransactions = EmptyList.INSTANCE;
        // Fixed sort key, set once at construction.
        this.sortOrder = "-saleDate";
    }

    /**
     * Returns null for null, empty or non-numeric input. Otherwise it returns the prefix str2 followed by the
     * value in hundredths, rounded to the nearest: 12.5 gives 1250, and 0.125 gives 13.
     */
    public static final String formatAmount(SaleTransactionsRepository saleTransactionsRepository, String str, String str2) {
        // Fails on a null repository before the input is looked at.
        saleTransactionsRepository.getClass();
        if (str == null || str.length() == 0) {
            return null;
        }
        // Built before parsing, so a null prefix throws NullPointerException even when the input
        // is not numeric.
        StringBuilder b = new StringBuilder(str2);
        // Commas become dots first, so "12,5" parses like "12.5". Anything that still is not a
        // float returns null.
        Float parseFloat = StringsKt.toFloatOrNull(StringsKt.replace(str, ",", ".", false));
        if (parseFloat == null) {
            return null;
        }
        // Math.round on a float yields an int, so results outside the int range clamp to its
        // limits.
        return b.append(Math.round(parseFloat.floatValue() * 100)).toString();
    }

    public static final String nullIfEmpty(SaleTransactionsRepository saleTransactionsRepository, String str) {
        saleTransactionsRepository.getClass();
        // Only the empty string maps to null, and whitespace such as " " is returned unchanged.
        if (str == null || str.length() == 0) {
            str = null;
        }
        return str;
    }

    public static Flow createTransactionsFlow(SaleTransactionsRepository saleTransactionsRepository, FilterEvents.FilterCriteria filterCriteria) {
        saleTransactionsRepository.getClass();
        // flowOn runs the upstream transaction work on the repository dispatcher, while collection
        // stays in the caller's context.
        return FlowKt.flowOn(transactionsFlow(filterCriteria, true, saleTransactionsRepository), saleTransactionsRepository.dispatcher);
    }

    /**
     * Parameter i is a mask of defaults. Bit 2 sets the prefix to empty, bit 8 drops the day
     * offset, and bits 16 and 32 drop the start-of-day and end-of-day flags. The method returns
     * the prefix followed by the formatted date, or null when str is null or parseDate yields
     * null.
     */
    public static String formatSaleDate(SaleTransactionsRepository saleTransactionsRepository, String str, String str2, Integer num, Boolean bool, Boolean bool2, int i) {
        if ((i & 2) != 0) {
            str2 = "";
        }
        if ((i & 8) != 0) {
            num = null;
        }
        if ((i & 16) != 0) {
            bool = null;
        }
        if ((i & 32) != 0) {
            bool2 = null;
        }
        if (str != null) {
            DateUtils2 dateUtils2 = saleTransactionsRepository.dateHelper;
            Date date = DateUtils2.parseDate(dateUtils2, str, "dd.MM.yyyy", 4);
            // The offset moves the date by whole days with calendar rollover. For example, day 31
            // of a month plus 1 gives day 1 of the next month, and negative values move back.
            if (date != null && num != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, num.intValue());
                date = calendar.getTime();
            }
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Start of day wins when both flags are TRUE. Fields 11 to 14 are HOUR_OF_DAY,
                // MINUTE, SECOND and MILLISECOND, so the time becomes 00:00:00.000.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    date = calendar.getTime();
                } else if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    calendar.set(11, 23);
                    calendar.set(12, 59);
                    calendar.set(13, 59);
                    calendar.set(14, 999);
                    date = calendar.getTime();
                }
                // str2 must not be null here, because the empty default applies only when bit 2 is
                // set.
                StringBuilder b = new StringBuilder(str2);
                DateUtils2 dateUtils22 = saleTransactionsRepository.dateHelper;
                Intrinsics.checkNotNullExpressionValue(date, "correctedDate");
                dateUtils22.getClass();
                // For a start-of-day request the result looks like the prefix, then
                // yyyy-MM-ddT00:00:00, then the zone offset.
                return b.append(DateUtils2.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", date)).toString();
            }
            return null;
        }
        // On this path a null repository fails here; on the other paths it fails at the dateHelper
        // read.
        saleTransactionsRepository.getClass();
        return null;
    }
}
