/*
 * Holds the state shared by the invoice screens: injected repositories and services, LiveData
 * channels for invoice results, menu visibility, navigation data, generation results and billing
 * data, and mutable fields for the PDF bytes, invoice number, file-safe name and errorCode. Apart
 * from the constructor, only updateFileNames has logic, deriving a file name from an invoice
 * number. InvoiceActivity reads pdfBytes, safeFileName, errorCode and correctionFlags from the
 * same instance.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice;

import app.instance.UserManager;

import androidx.lifecycle.MutableLiveData;

import app.ixmenix.BillingSynchronizator;

import app.feature.FeatureFlags;

import kotlin.text.StringsKt;

import app.transactions2.UniversalInvoiceData;

import invoice.tasks.VisibilityInvoiceMenu;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import org.jetbrains.annotations.NotNull;

import pl.fenteto.module.network.repository.UserAccountRepository;

import sale.repository.InvoiceRepository;

import inputfilter.CharacterInputFilter;
import inputfilter.AddressInputFilter;

import billing.UserBilling;

import app.domain.UserRepository;

import app.viewmodel2.BaseViewModel;

public final class InvoiceViewModel extends BaseViewModel {
    public final UserRepository context;
    @NotNull()
    public final InvoiceRepository invoiceRepository;
    @NotNull()
    public final UserAccountRepository userAccountRepository;
    @NotNull()
    public final BillingSynchronizator billingSynchronizator;
    @NotNull()
    public final FeatureFlags featureManager;
    @NotNull()
    public final UserManager userManager;
    public final CharacterInputFilter settingsStore;
    public final AddressInputFilter cacheStore;
    @NotNull()
    public final MutableLiveData<ConsumableValue<ActionMessage<InvoiceResult>>> invoiceState;
    /**
     * Null until InvoiceActivity.onInvoiceLoaded stores the PDF; the share action writes these
     * bytes out.
     */
    public byte[] pdfBytes;
    @NotNull()
    public final MutableLiveData<VisibilityInvoiceMenu> correctionFlags;
    @NotNull()
    public final MutableLiveData<UniversalInvoiceData> navigationEvents;
    @NotNull()
    public final MutableLiveData<ConsumableValue<ActionMessage<InvoiceResult>>> generationState;
    @NotNull()
    public final MutableLiveData<UserBilling> sharingState;
    @NotNull()
    public String invoiceNumber;
    /**
     * Defaults to "invoice" so sharing has a valid temp file prefix even before updateFileNames
     * runs.
     */
    @NotNull()
    public String safeFileName;
    /**
     * Starts at 0, and while it stays 0 InvoiceActivity neither opens the correction screen nor
     * hides the menu items for it.
     */
    public int errorCode;
    
    public InvoiceViewModel(UserRepository context, @NotNull()
    InvoiceRepository invoiceRepository, @NotNull()
    UserAccountRepository userAccountRepository, @NotNull()
    BillingSynchronizator billingSynchronizator, @NotNull()
    FeatureFlags featureManager, @NotNull()
    UserManager userManager, CharacterInputFilter settingsStore, AddressInputFilter cacheStore) {
        super();
        this.context = context;
        this.invoiceRepository = invoiceRepository;
        this.userAccountRepository = userAccountRepository;
        this.billingSynchronizator = billingSynchronizator;
        this.featureManager = featureManager;
        this.userManager = userManager;
        this.settingsStore = settingsStore;
        this.cacheStore = cacheStore;
        invoiceNumber = "invoice";
        safeFileName = "invoice";
        invoiceState = new MutableLiveData<>();
        correctionFlags = new MutableLiveData<>();
        navigationEvents = new MutableLiveData<>();
        generationState = new MutableLiveData<>();
        sharingState = new MutableLiveData<>();
    }
    
    // Uses the number when present, else the fallback; the file name gets "/" replaced by "_"
    public static final void updateFileNames(InvoiceViewModel model, String number, String fallbackNumber) {
        if (number != null) {
            model.invoiceNumber = number;
        } else {
            // When both numbers are null, invoiceNumber and safeFileName keep their previous
            // values.
            if (fallbackNumber == null) {
                return;
            }
            model.invoiceNumber = fallbackNumber;
            number = fallbackNumber;
        }
        // A literal, case-sensitive replace, so for example "A/12/B" becomes "A_12_B" and no path
        // separator reaches the file name.
        model.safeFileName = StringsKt.replace(number, "/", "_", false);
    }
    
    /**
     * The outcomes carried inside invoiceState and generationState.
     */
    public enum InvoiceResult {
        ERROR,
        SUCCESS,
        NOT_FOUND,
        INVOICE_NOT_AVAILABLE;
        
        InvoiceResult() {
        }
    }
}
