/*
 * View model for the close-account flow that holds its repositories and helpers and publishes
 * three LiveData values: ticketsState, canProceed and checkActiveTicketsResult. checkActiveTickets
 * either posts true at once when the user has no client account ID or launches
 * CheckActiveTicketsCoroutine in the view model scope. updateCanProceed derives canProceed from
 * step and pendingFlag. Both public methods forward to static access$ helpers, which do the work.
 */
package pl.fenteto.innompa.module.core.ui.application.account_close;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;

import app.closeaccount.CheckActiveTicketsCoroutine;
import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.model.ticket.TicketState;
import app.repository.ApiClientConfig;
import app.viewmodel2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import menu.MenuNavigator;

import quamedex.utils.ProductsUtils;
import quamedex.utils.TicketUtils;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.WalletRepository;

import sale.repository.ProductRepository;

import androidx.lifecycle.ViewModelKt;

public final class CloseAccountApplicationViewModel extends BaseViewModel {
    public final ApiClientConfig applicationRepository;
    public final WalletRepository walletRepository;
    public final CiCoRepository ciCoRepository;
    public final ProductRepository productRepository;
    public final ProductsUtils productsUtils;
    public final TicketUtils ticketUtils;
    public final MenuNavigator menuNavigator;
    public final EncryptedPrefsStore storeManager;
    public final MMMRepository mmmRepository;
    public final MutableLiveData<TicketState> ticketsState;
    public final MutableLiveData<Boolean> canProceed;
    public String pin;

    /** Whether the user agreed to the closing terms when asking to close the account. */
    public boolean consentChecked;
    /**
     * Current step; only 1 and 3 let updateCanProceed post true, and 0 makes it post nothing at
     * all.
     */
    public int step;
    public boolean flag;
    public final UserManager userManager;
    /**
     * Starts as false; a null value stops updateCanProceed from posting, and only false allows a
     * true result.
     */
    public Boolean pendingFlag = Boolean.FALSE;
    /**
     * Receives true straight from checkActiveTickets when no client account ID exists.
     */
    public final MutableLiveData<Boolean> checkActiveTicketsResult;

    public CloseAccountApplicationViewModel(ApiClientConfig applicationRepository, UserManager userManager, WalletRepository walletRepository, CiCoRepository ciCoRepository, ProductRepository productRepository, ProductsUtils productsUtils, TicketUtils ticketUtils, MenuNavigator menuNavigator, EncryptedPrefsStore storeManager, MMMRepository mmmRepository) {
        Intrinsics.checkNotNullParameter(applicationRepository, "applicationRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        Intrinsics.checkNotNullParameter(ciCoRepository, "ciCoRepository");
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        Intrinsics.checkNotNullParameter(productsUtils, "productsUtils");
        Intrinsics.checkNotNullParameter(ticketUtils, "ticketUtils");
        Intrinsics.checkNotNullParameter(menuNavigator, "menuNavigator");
        Intrinsics.checkNotNullParameter(storeManager, "storeManager");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        this.applicationRepository = applicationRepository;
        this.userManager = userManager;
        this.walletRepository = walletRepository;
        this.ciCoRepository = ciCoRepository;
        this.productRepository = productRepository;
        this.productsUtils = productsUtils;
        this.ticketUtils = ticketUtils;
        this.menuNavigator = menuNavigator;
        this.storeManager = storeManager;
        this.mmmRepository = mmmRepository;
        this.ticketsState = new MutableLiveData<>();
        this.canProceed = new MutableLiveData<>();
        this.checkActiveTicketsResult = new MutableLiveData<>();
    }

    public static final void access$checkActiveTickets(CloseAccountApplicationViewModel closeAccountApplicationViewModel) {
        // Without a client account ID, the case is logged and reported as true without starting a
        // coroutine.
        if (closeAccountApplicationViewModel.userManager.clientAccountId() == null) {
            closeAccountApplicationViewModel.getLogRepository().info("checkActiveTickets clientAccountId is null", null);
            closeAccountApplicationViewModel.checkActiveTicketsResult.postValue(Boolean.TRUE);
            return;
        }
        // Started in the view model scope, so the check is cancelled if the view model is cleared
        // first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(closeAccountApplicationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckActiveTicketsCoroutine(closeAccountApplicationViewModel, null));
    }

    public static final void access$updateCanProceed(CloseAccountApplicationViewModel closeAccountApplicationViewModel) {
        int i = closeAccountApplicationViewModel.step;
        // Step 0 leaves canProceed untouched, as does a null pendingFlag.
        if (i != 0) {
            Boolean bool = closeAccountApplicationViewModel.pendingFlag;
            if (bool != null) {
                // For example: step 1 with pendingFlag false posts true, and step 3 with false
                // also posts true; step 2 with false posts false, and step 1 with true posts
                // false. postValue lets this run off the main thread.
                closeAccountApplicationViewModel.canProceed.postValue(Boolean.valueOf(((i == 1 || i == 3) ? 1 : 0) != 0 && Intrinsics.areEqual((Object) bool, (Object) Boolean.FALSE)));
            }
        }
    }

    /**
     * Re-evaluates canProceed from the current step and pending flag.
     */
    public final void updateCanProceed() {
        access$updateCanProceed(this);
    }

    /**
     * Starts the active tickets check, or reports it as done when there is no client account.
     */
    public final void checkActiveTickets() {
        access$checkActiveTickets(this);
    }
}
