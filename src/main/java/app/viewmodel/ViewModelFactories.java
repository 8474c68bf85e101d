/*
 * Constructs view models and coroutine helpers for dependency injection. Each create method takes
 * its dependencies as parameters and passes them unchanged, in the same order, to one view model
 * constructor, returning a new instance per call. The class holds no state, so its methods can be
 * called in any order. createStartupStore yields the shared IO dispatcher, and
 * provideNetworkClient wraps whatever dispatcher it is given in a new supervised scope.
 */
package app.viewmodel;

import reportlog.ReportLogRepository;

import app.attachment.AttachmentLoader;
import app.attachment.ClaimDetailsUseCase;
import app.attachment.DictionaryUseCase;
import app.attachment.FileStorageHolder;
import app.attachment.UpdateClaimUseCase;

import app.domain.AppSettingsRepository;
import app.domain.UserRepository;

import app.dates.DateUtils2;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.SupervisorKt;
import app.events.MainViewModelHelper;

import app.feature.FeatureFlags;

import app.instance.UserManager;

import app.logarchive.TimeRepository;

import app.repository.ApiClientConfig;
import app.repository.AttachmentCache;
import app.repository.ClaimRepository;
import app.repository.IdempotentRequestSender;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import menu.MenuNavigator;

import app.resources.StringResources;

import app.dialog.DialogInteractor;

import dagger.internal.Preconditions;

import quamedex.utils.ProductsUtils;
import quamedex.utils.TicketUtils;

import app.location.EncryptedPrefsStore;

import app.solbenex.TicketHandlerRepository;

import sale.repository.ProductRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import app.di.ViewModelFactoryModule;

import pl.fenteto.innompa.module.core.ui.AppActivityViewModel;
import pl.fenteto.innompa.module.core.ui.account.AccountViewModel;
import pl.fenteto.innompa.module.core.ui.account.BottomDialogMenuViewModel;
import pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationViewModel;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel;
import pl.fenteto.innompa.module.core.ui.anonymous.consents.AnonymousConsentsViewModel;
import pl.fenteto.innompa.module.core.ui.application.ApplicationViewModel;
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel;
import pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel;
import pl.fenteto.innompa.module.core.ui.application.category.ApplicationCategoryViewModel;
import pl.fenteto.innompa.module.core.ui.application.my_applications.MyApplicationsViewModel;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel;
import pl.fenteto.innompa.module.core.ui.application.report_log.details.BrariNoViewModel;
import pl.fenteto.innompa.module.core.ui.bottom_date_time_picker.BottomDateTimePickerOffsetTimeViewModel;
import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.module.network.repository.DictionaryRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.OldSkupRepository;
import pl.fenteto.module.network.repository.PinRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.module.network.repository.WalletRepository;

public final class ViewModelFactories implements ViewModelFactoryModule {

    /**
     * One dependency, passed straight through; a new AppActivityViewModel is created on each call,
     * so sharing one instance is left to the caller.
     */
    public static AppActivityViewModel createAppActivityViewModel(AppSettingsRepository settingsRepository) {
        return new AppActivityViewModel(settingsRepository);
    }

    /**
     * The dispatcher parameter named coreClient is handed to the view model as its third argument;
     * which dispatcher arrives is decided by whoever calls this.
     */
    public static BottomDialogMenuViewModel createBottomDialogMenuViewModel(MMMRepository mmmRepository, FeatureFlags featureFlags, CoroutineDispatcher coreClient) {
        return new BottomDialogMenuViewModel(mmmRepository, featureFlags, coreClient);
    }

    /**
     * Nine dependencies are forwarded positionally; when the view model's constructor changes,
     * this argument list must change in the same order.
     */
    public static AccountViewModel createAccountViewModel(UserManager manager, UserRepository userRepository, UserDataRepository userDataRepository, UserAccountRepository userAccountRepository, MenuNavigator menuNavigator, TicketHandlerRepository ticketHandlerRepository, MMMRepository mmmRepository, CiCoRepository cardCenterRepository, PinRepository pinRepository) {
        return new AccountViewModel(manager, userRepository, userDataRepository, userAccountRepository, menuNavigator, ticketHandlerRepository, mmmRepository, cardCenterRepository, pinRepository);
    }

    public static SkupAccountMigrationViewModel createSkupAccountMigrationViewModel(OldSkupRepository oldSkupRepository) {
        return new SkupAccountMigrationViewModel(oldSkupRepository);
    }

    /**
     * Mixes repositories, the idempotent request sender, the encrypted preference store and a
     * dispatcher, forwarded in the order the constructor takes them.
     */
    public static AnonymousAccountViewModel createAnonymousAccountViewModel(PinRepository pinRepository, MMMRepository mmmRepository, IdempotentRequestSender requestSender, UserAccountRepository userAccountRepository, EncryptedPrefsStore prefsStore, CoroutineDispatcher coreClient) {
        return new AnonymousAccountViewModel(pinRepository, mmmRepository, requestSender, userAccountRepository, prefsStore, coreClient);
    }

    public static AnonymousConsentsViewModel createAnonymousConsentsViewModel(ConsentsRepository consentsRepository) {
        return new AnonymousConsentsViewModel(consentsRepository);
    }

    /**
     * Takes no dependencies; every call returns a fresh ApplicationViewModel.
     */
    public static ApplicationViewModel createApplicationViewModel() {
        return new ApplicationViewModel();
    }

    /**
     * Ten dependencies, including the wallet and product repositories and both utility helpers,
     * are forwarded unchanged and in order.
     */
    public static CloseAccountApplicationViewModel createCloseAccountApplicationViewModel(ApiClientConfig apiClientConfig, UserManager userManager, WalletRepository walletRepository, CiCoRepository ciCoRepository, ProductRepository productRepository, ProductsUtils productsUtils, TicketUtils ticketUtils, MenuNavigator menuNavigator, EncryptedPrefsStore encryptedPrefsStore, MMMRepository mmmRepository) {
        return new CloseAccountApplicationViewModel(apiClientConfig, userManager, walletRepository, ciCoRepository, productRepository, productsUtils, ticketUtils, menuNavigator, encryptedPrefsStore, mmmRepository);
    }

    public static AttachmentViewModel createAttachmentViewModel(DictionaryUseCase dictionaryUseCase, AttachmentLoader attachmentLoader) {
        return new AttachmentViewModel(dictionaryUseCase, attachmentLoader);
    }

    /**
     * The ApiClientConfig parameter named networkConfig is unrelated to the dispatcher parameter
     * of the same name in provideNetworkClient; each name is local to its method.
     */
    public static ApplicationCategoryViewModel createApplicationCategoryViewModel(ApiClientConfig networkConfig, UserDataRepository userDataRepository, DialogInteractor dialogInteractor, FeatureFlags featureFlags, TimeRepository timeRepository, UserAccountRepository userAccountRepository, UserManager userManager, DateUtils2 dateUtils2, DictionaryRepository dictionaryRepository) {
        return new ApplicationCategoryViewModel(networkConfig, userDataRepository, dialogInteractor, featureFlags, timeRepository, userAccountRepository, userManager, dateUtils2, dictionaryRepository);
    }

    public static MyApplicationsViewModel createMyApplicationsViewModel(ClaimRepository claimRepository, ClaimDetailsUseCase claimDetailsUseCase) {
        return new MyApplicationsViewModel(claimRepository, claimDetailsUseCase);
    }

    /**
     * Eight dependencies are forwarded in order; AttachmentLoader and DictionaryUseCase also feed
     * AttachmentViewModel, but each factory call receives its own arguments.
     */
    public static ReportLogViewModel createReportLogViewModel(ReportLogRepository reportLogRepository, UpdateClaimUseCase updateClaimUseCase, DictionaryUseCase dictionaryUseCase, AttachmentLoader attachmentLoader, MainViewModelHelper viewModelHelper, StringResources stringResources, AttachmentCache attachmentCache, EncryptedPrefsStore prefsStore) {
        return new ReportLogViewModel(reportLogRepository, updateClaimUseCase, dictionaryUseCase, attachmentLoader, viewModelHelper, stringResources, attachmentCache, prefsStore);
    }

    public static BrariNoViewModel createBrariNoViewModel(FileStorageHolder fileStorageHolder) {
        return new BrariNoViewModel(fileStorageHolder);
    }

    public static BottomDateTimePickerOffsetTimeViewModel createBottomDateTimePickerOffsetTimeViewModel(TimeRepository timeRepository) {
        return new BottomDateTimePickerOffsetTimeViewModel(timeRepository);
    }

    /**
     * SupervisorJob(null) has no parent, so the scope ends only when cancelled directly, and a
     * failing child coroutine does not cancel the scope or its siblings. Each call builds a new
     * scope, so cancelling one leaves the others running.
     */
    public static CoroutineScope provideNetworkClient(CoroutineDispatcher networkConfig) {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(networkConfig));
    }

    /**
     * Returns Dispatchers.IO, the same shared dispatcher object on every call;
     * checkNotNullFromProvides rejects a null result with NullPointerException, as Dagger requires
     * of provider methods.
     */
    public static CoroutineDispatcher createStartupStore() {
        CoroutineDispatcher networkConfig = Dispatchers.getIO();
        CoroutineDispatcher settings = networkConfig;
        Preconditions.checkNotNullFromProvides(settings);
        return settings;
    }
}
