/*
 * Builds the app's screen view models from dependencies the caller supplies. Each static method
 * passes every argument it receives to one view model constructor, unchanged and in the order
 * received, and returns a new instance on every call. The methods do no caching and no checks, so
 * a null argument reaches the constructor as is. The methods share no state and can be called in
 * any order. When a view model constructor changes, its method's parameter list has to change to
 * match.
 */
package app.ui3;

import android.app.Application;
import android.content.Context;

import app.repository.PhoneCountryFormatter;
import app.repository.ApiClientConfig;
import app.client.ClientConfiguration;
import app.instance.AppInstanceManager;
import app.instance.UserManager;
import app.domain.AppSettingsRepository;
import app.domain.UserRepository;
import sale.repository.ProductSyncRepository;
import app.solbenex.TicketHandlerRepository;
import app.discount.DiscountDownloader;
import app.ixmenix.AppAnalytics;
import app.ixmenix.BillingSynchronizator;
import app.dates.DateUtils2;
import app.location.AuthViewModel;
import app.location.BiometricController;
import app.location.EncryptedPrefsStore;
import app.location.LocationFinder;
import app.feature.FeatureFlags;
import app.config.loader.PropertiesReader;
import app.logarchive.CountDownManager;
import app.logarchive.TimeRepository;
import app.userstore.UserAccountProtoStore;
import app.events.MainViewModelHelper;
import app.di2.ImageUtilsKt;
import menu.MenuNavigator;
import reminder.alarm.AlarmScheduler;
import kotlinx.coroutines.CoroutineScope;
import dagger.Lazy;
import com.google.android.gms.tasks.Task;
import kotlinx.coroutines.CoroutineDispatcher;
import sale.repository.BannerRepository;
import inputfilter.CharacterInputFilter;
import inputfilter.AddressInputFilter;
import app.di.ViewModelFactoryModule;

import pl.fenteto.innompa.module.core.ui.fragments.account.country_code.CountryCodeViewModel;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditBankAccountFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPhoneNumberFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel;
import pl.fenteto.innompa.module.core.ui.locked_app.LockedAppViewModel;
import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;
import pl.fenteto.innompa.module.core.ui.main.MainViewModel;
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel;
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel;
import pl.fenteto.innompa.module.core.ui.pin.PinViewModel;
import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.PinRepository;
import pl.fenteto.module.network.repository.TSDRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.module.network.repository.WalletRepository;

public final class ViewModelFactory implements ViewModelFactoryModule {
    /**
     * Takes nine arguments. The invoice view model gets both input filters, CharacterInputFilter
     * and AddressInputFilter, while the personal data factory below passes only the character
     * filter.
     */
    public static EditInvoiceDataFragmentViewModel createEditInvoiceDataViewModel(Application application, UserAccountRepository userAccountRepository, DateUtils2 dateUtils2, BillingSynchronizator billingSynchronizator, UserDataRepository userDataRepository, MMMRepository mMMRepository, UserManager userManager, CharacterInputFilter characterInputFilter, AddressInputFilter addressInputFilter) {
        return new EditInvoiceDataFragmentViewModel(application, userAccountRepository, dateUtils2, billingSynchronizator, userDataRepository, mMMRepository, userManager, characterInputFilter, addressInputFilter);
    }

    /**
     * Uses the same Application, DateUtils2, MMMRepository and UserManager types as the invoice
     * factory, but without the account repository, the synchronizator and the address filter.
     */
    public static EditPersonalDataFragmentViewModel createEditPersonalDataViewModel(Application application, UserDataRepository userDataRepository, DateUtils2 dateUtils2, MMMRepository mMMRepository, UserManager userManager, CharacterInputFilter characterInputFilter) {
        return new EditPersonalDataFragmentViewModel(application, userDataRepository, dateUtils2, mMMRepository, userManager, characterInputFilter);
    }

    /**
     * The smallest of the edit factories: three arguments, and no repository other than
     * UserDataRepository.
     */
    public static EditBankAccountFragmentViewModel createEditBankAccountViewModel(Application application, UserDataRepository userDataRepository, UserManager userManager) {
        return new EditBankAccountFragmentViewModel(application, userDataRepository, userManager);
    }

    /**
     * Takes no arguments, so every call returns an independent LockedAppViewModel with no
     * dependencies passed in.
     */
    public static LockedAppViewModel createLockedAppViewModel() {
        return new LockedAppViewModel();
    }

    /**
     * Forwards five arguments in order. EncryptedPrefsStore is also passed by the
     * personalize-account and my-account factories.
     */
    public static IntroViewModel createIntroViewModel(UserAccountRepository userAccountRepository, ApiClientConfig apiClientConfig, UserManager userManager, EncryptedPrefsStore encryptedPrefsStore, MMMRepository mMMRepository) {
        return new IntroViewModel(userAccountRepository, apiClientConfig, userManager, encryptedPrefsStore, mMMRepository);
    }

    /**
     * Forwards thirteen arguments by position. The CoroutineDispatcher, named lockedAppHelper, is
     * the same kind of argument that the main and personalize-account factories pass on.
     */
    public static LoginViewModel createLoginViewModel(ClientConfiguration clientConfiguration, UserManager userManager, MMMRepository mMMRepository, TicketHandlerRepository ticketHandlerRepository, AppInstanceManager appInstanceManager, UserAccountRepository userAccountRepository, UserRepository userRepository, AppSettingsRepository appSettingsRepository, UserDataRepository userDataRepository, DiscountDownloader discountDownloader, CoroutineDispatcher lockedAppHelper, AppAnalytics appAnalytics, ApiClientConfig apiClientConfig) {
        return new LoginViewModel(clientConfiguration, userManager, mMMRepository, ticketHandlerRepository, appInstanceManager, userAccountRepository, userRepository, appSettingsRepository, userDataRepository, discountDownloader, lockedAppHelper, appAnalytics, apiClientConfig);
    }

    /**
     * Two DispatcherProvider parameters arrive back to back and are forwarded in that same order.
     * Their types differ, so swapping them fails to compile. Position still decides which one the
     * view model receives first and which second.
     */
    public static MainViewModel createMainViewModel(UserManager userManager, MMMRepository mMMRepository, AppSettingsRepository appSettingsRepository, TSDRepository tSDRepository, WalletRepository walletRepository, FeatureFlags featureFlags, TSPRepository tSPRepository, LocationFinder locationFinder, TicketHandlerRepository ticketHandlerRepository, AlarmScheduler alarmScheduler, Task<Boolean> screenStateProvider, UserAccountProtoStore userAccountProtoStore, CoroutineScope coroutineScope, CoroutineDispatcher lockedAppHelper, Lazy<ProductSyncRepository> dispatcherProvider, Lazy<ConsentsRepository> dispatcherProvider2, PropertiesReader propertiesReader, CountDownManager countDownManager, DiscountDownloader discountDownloader, CiCoRepository ciCoRepository, BannerRepository solbeNexRepository) {
        // The two Lazy values are passed on without calling get. Under dagger.Lazy, neither
        // ProductSyncRepository nor ConsentsRepository is obtained here; that happens only when
        // the view model first calls get on them.
        return new MainViewModel(userManager, mMMRepository, appSettingsRepository, tSDRepository, walletRepository, featureFlags, tSPRepository, locationFinder, ticketHandlerRepository, alarmScheduler, screenStateProvider, userAccountProtoStore, coroutineScope, lockedAppHelper, dispatcherProvider, dispatcherProvider2, propertiesReader, countDownManager, discountDownloader, ciCoRepository, solbeNexRepository);
    }

    /**
     * Takes fourteen arguments. Unlike the main factory, it receives ConsentsRepository directly
     * rather than wrapped in Lazy, and it passes an AuthViewModel into this view model.
     */
    public static PersonalizeAccountViewModel createPersonalizeAccountViewModel(PinRepository pinRepository, UserRepository userRepository, UserManager userManager, UserAccountRepository userAccountRepository, AppInstanceManager appInstanceManager, EncryptedPrefsStore encryptedPrefsStore, UserDataRepository userDataRepository, ConsentsRepository consentsRepository, TimeRepository timeRepository, DateUtils2 dateUtils2, MMMRepository mMMRepository, AuthViewModel authViewModel, FeatureFlags featureFlags, CoroutineDispatcher lockedAppHelper) {
        return new PersonalizeAccountViewModel(pinRepository, userRepository, userManager, userAccountRepository, appInstanceManager, encryptedPrefsStore, userDataRepository, consentsRepository, timeRepository, dateUtils2, mMMRepository, authViewModel, featureFlags, lockedAppHelper);
    }

    /**
     * Builds PinViewModel from PinRepository, MMMRepository and UserManager, in that order.
     */
    public static PinViewModel createPinViewModel(PinRepository pinRepository, MMMRepository mMMRepository, UserManager userManager) {
        return new PinViewModel(pinRepository, mMMRepository, userManager);
    }

    /**
     * Forwards twelve arguments in order, including MenuNavigator, which the MyData factory also
     * receives.
     */
    public static MyAccountViewModel createMyAccountViewModel(AppSettingsRepository appSettingsRepository, UserManager userManager, BiometricController biometricController, UserDataRepository userDataRepository, PropertiesReader propertiesReader, UserAccountRepository userAccountRepository, WalletRepository walletRepository, FeatureFlags featureFlags, MenuNavigator menuNavigator, MMMRepository mMMRepository, CiCoRepository ciCoRepository, EncryptedPrefsStore encryptedPrefsStore) {
        return new MyAccountViewModel(appSettingsRepository, userManager, biometricController, userDataRepository, propertiesReader, userAccountRepository, walletRepository, featureFlags, menuNavigator, mMMRepository, ciCoRepository, encryptedPrefsStore);
    }

    /**
     * Takes a plain Context where the edit factories take an Application, and passes on whatever
     * Context the caller gives without converting it.
     */
    public static MyDataViewModel createMyDataViewModel(Context context, UserRepository userRepository, UserDataRepository userDataRepository, UserManager userManager, UserAccountRepository userAccountRepository, MainViewModelHelper mainViewModelHelper, DateUtils2 dateUtils2, BillingSynchronizator billingSynchronizator, MenuNavigator menuNavigator, ImageUtilsKt imageUtilsKt, CiCoRepository ciCoRepository) {
        return new MyDataViewModel(context, userRepository, userDataRepository, userManager, userAccountRepository, mainViewModelHelper, dateUtils2, billingSynchronizator, menuNavigator, imageUtilsKt, ciCoRepository);
    }

    /**
     * Takes four arguments; the personal data factory also uses the Application,
     * UserDataRepository, MMMRepository and UserManager types.
     */
    public static EditPhoneNumberFragmentViewModel createEditPhoneNumberViewModel(Application application, UserDataRepository userDataRepository, MMMRepository mMMRepository, UserManager userManager) {
        return new EditPhoneNumberFragmentViewModel(application, userDataRepository, mMMRepository, userManager);
    }

    /**
     * The PhoneCountryFormatter is the only dependency, and the view model receives it unchanged.
     */
    public static CountryCodeViewModel createCountryCodeViewModel(PhoneCountryFormatter phoneCountryFormatter) {
        return new CountryCodeViewModel(phoneCountryFormatter);
    }
}
