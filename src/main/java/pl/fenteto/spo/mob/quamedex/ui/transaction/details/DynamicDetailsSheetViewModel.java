package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.events.AppUtils;

import kotlin.collections.CollectionsKt;

import java.util.Calendar;
import java.util.Date;

import app.logarchive.TimeRepository;

import app.instance.UserManager;

import menu.MenuNavigator;

import app.dates.DateUtils2;

import pl.fenteto.module.network.repository.DictionaryRepository;

import app.transactions2.Transaction;

import sale.repository.InvoiceRepository;

import app.viewmodel2.BaseViewModel;

/**
 * Holds title and subtitle LiveData, created empty, and a nonRefund flag taken from a
 * transaction's sale type.
 */
public final class DynamicDetailsSheetViewModel extends BaseViewModel {

    public final MenuNavigator menuNavigator;
    /** The navigator again, as the validation panel asks it whether a carrier module is on. */
    public final MenuNavigator config;
    public final DictionaryRepository dictionaryRepository;

    public final DateUtils2 dateUtils;
    public final InvoiceRepository invoiceRepository;
    public final UserManager userManager;
    public final MutableLiveData<String> titleLiveData;
    public final MutableLiveData<String> subtitleLiveData;
    public boolean nonRefund;
    /** The transaction the sheet shows; set through setTransaction. */
    public Transaction transaction;
    /**
     * True while an invoice can still be asked for: the transaction is not a refund and the due
     * date (the 15th of the month after the sale) has not passed. Set by updateDueDate.
     */
    public boolean invoiceEnabled;
    /**
     * The status description the sheet shows in its note line: the same LiveData the dictionary
     * loader posts the title to.
     */
    public final MutableLiveData<String> noteText;
    /**
     * Number of the invoice already issued for the transaction, posted by the invoice lookup;
     * null while none is known. When set, the invoice row opens that invoice.
     */
    public final MutableLiveData<String> invoiceData;

    public DynamicDetailsSheetViewModel(TimeRepository timeRepository,
            MenuNavigator menuNavigator,
            DictionaryRepository dictionaryRepository,
            DateUtils2 dateUtils,
            InvoiceRepository invoiceRepository,
            UserManager userManager) {
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(menuNavigator, "menuNavigator");
        Intrinsics.checkNotNullParameter(dictionaryRepository, "dictionaryRepository");
        Intrinsics.checkNotNullParameter(invoiceRepository, "invoiceRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.menuNavigator = menuNavigator;
        this.config = menuNavigator;
        this.dictionaryRepository = dictionaryRepository;
        this.dateUtils = dateUtils;
        this.invoiceRepository = invoiceRepository;
        this.userManager = userManager;
        this.titleLiveData = new MutableLiveData<>();
        this.subtitleLiveData = new MutableLiveData<>();
        this.noteText = this.titleLiveData;
        this.invoiceData = new MutableLiveData<>();
    }

    /** Keeps the transaction the sheet shows and works out its invoice due date. */
    public final void setTransaction(Transaction transaction) {
        this.transaction = transaction;
        updateDueDate(transaction);
    }

    /** Called when the sheet's view is created, with the transaction from its arguments. */
    public final void initTransaction(Transaction transaction) {
        setTransaction(transaction);
    }

    public final void updateDueDate(Transaction transaction) {
        String saleDate;
        // A null transaction or sale date leaves all state unchanged.
        if (transaction == null || (saleDate = transaction.saleDate) == null) {
            return;
        }
        // Tries three timestamp layouts: offset without milliseconds, offset with milliseconds,
        // and a literal 'Z' suffix.
        Date parseDate = AppUtils.parseDate(saleDate, CollectionsKt.listOf(new String[]{
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", "yyyy-MM-dd'T'HH:mm:ss'Z'"}));
        // An unparseable date returns early, so nonRefund keeps its previous value.
        if (parseDate == null) {
            return;
        }
        // The 15th of the month following the sale date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate);
        // Field 5 is DAY_OF_MONTH and 2 is MONTH; add rolls the year, so a sale on the 20th of
        // December gives the 15th of January.
        calendar.set(5, 15);
        calendar.add(2, 1);
        this.invoiceEnabled = !Intrinsics.areEqual(transaction.saleType, "Refund") && !new Date().after(calendar.getTime());
        // The flag follows the sale type of the latest transaction.
        this.nonRefund = !Intrinsics.areEqual(transaction.saleType, "Refund");
    }
}
