/*
 * Holds the state of an invoice data form: one validity flag per field, flags for changed data and
 * saving, the services it is built with, and two observable values, the client's invoice data and
 * a loading indicator. The class has no methods, and the constructor only checks and stores its
 * dependencies, so every flag and value here is set from outside.
 */
package pl.fenteto.innompa.module.core.ui.fragments.my_data;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.ixmenix.BillingSynchronizator;
import app.dates.DateUtils2;
import inputfilter.AddressInputFilter;
import inputfilter.CharacterInputFilter;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesResponse;

import app.instance.UserManager;
import app.viewmodel2.BaseAndroidViewModel;

public final class EditInvoiceDataFragmentViewModel extends BaseAndroidViewModel {

    /**
     * All of these flags start false as Java field defaults, so a field counts as invalid until
     * something marks it valid.
     */
    public boolean companyNameValid;
    public boolean taxIdValid;
    public boolean firstNameValid;
    public boolean surnameValid;
    public boolean streetValid;
    public boolean houseNumberValid;
    public boolean apartmentNumberValid;
    public boolean postalCodeValid;
    public boolean cityValid;
    public boolean countryValid;
    public boolean emailValid;
    public boolean phoneValid;
    public boolean invoiceDataChanged;
    /**
     * Further flags of the invoice form, under the names its fragment (app.ui.mydata) reads and
     * writes them by: isSaving, something in the form differs from the stored data; the others,
     * the validity of single fields of the personal form (the company form's are in InvoiceFormFlags.kt).
     */
    public boolean isSaving;
    public boolean isCompany;
    public boolean isVatPayer;
    public boolean isBankValid;
    public final UserManager userManager;
    public final CharacterInputFilter clientProvider;
    public final MMMRepository mmmRepository;
    public final Application application;
    public final UserDataRepository userDataRepository;
    public final BillingSynchronizator billingSynchronizator;
    public final DateUtils2 userSynchronizer;
    public final AddressInputFilter invoiceProvider;
    public final UserAccountRepository userAccountRepository;
    /**
     * Starts with no value, so observers receive nothing until a resource is set.
     */
    public final MutableLiveData<ClientDataForInvoicesResponse.ClientDataForInvoiceResource> clientData;
    /**
     * Created without a value, so it holds null rather than false until one is set.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<Boolean>();

    public EditInvoiceDataFragmentViewModel(Application application, UserAccountRepository userAccountRepository, DateUtils2 userSynchronizer, BillingSynchronizator billingSynchronizator, UserDataRepository userDataRepository, MMMRepository mmmRepository, UserManager userManager, CharacterInputFilter clientProvider, AddressInputFilter invoiceProvider) {
        super(application);
        // Only five dependencies are null-checked here; application, userSynchronizer,
        // clientProvider and invoiceProvider are stored as given.
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(billingSynchronizator, "billingSynchronizator");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        // The application is kept in a field as well as being passed to the base class.
        this.application = application;
        this.invoiceProvider = invoiceProvider;
        this.clientProvider = clientProvider;
        this.userAccountRepository = userAccountRepository;
        this.userSynchronizer = userSynchronizer;
        this.billingSynchronizator = billingSynchronizator;
        this.userDataRepository = userDataRepository;
        this.mmmRepository = mmmRepository;
        this.userManager = userManager;
        this.clientData = new MutableLiveData<>();
    }
}
