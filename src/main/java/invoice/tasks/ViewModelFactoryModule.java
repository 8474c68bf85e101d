/*
 * Holds one static factory per view model. Each method takes that view model's dependencies as
 * parameters and returns a new instance from its constructor, passing them by position without
 * checks, defaults or caching, so each parameter list must keep the constructor's order. The
 * methods share no state and can be called in any order or repeatedly, and every call builds a
 * fresh object. Types such as CountDownManager, MMMRepository and FeatureFlags appear in many
 * factories; whether those calls receive one shared instance is decided by the caller, not by this
 * class.
 */
package invoice.tasks;

import android.app.Application;

import app.ixmenix.BillingSynchronizator;
import app.ixmenix.QRCodeBlocker;
import app.cico.qr.BarcodeAnalyzer;
import app.cico.qr.VehicleChecker;
import app.dates.DateUtils2;
import app.discount2.DiscountRepository;
import app.domain.UserRepository;
import app.events.MainViewModelHelper;
import app.feature.FeatureFlags;
import app.filter2.FilterState;
import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.logarchive.CountDownManager;
import app.logarchive.TimeRepository;
import app.solbenex.TicketHandlerRepository;
import app.transactions.TransactionListMapper;
import app.transactions.TransactionListUseCase;
import app.transactions.filter.FilterEvents;
import inputfilter.AddressInputFilter;
import inputfilter.CharacterInputFilter;
import menu.MenuNavigator;
import quamedex.utils.ProductsUtils;
import quamedex.utils.TicketUtils;
import reminder.alarm.AlarmScheduler;
import sale.repository.EmvCardsRepository;
import sale.repository.InvoiceRepository;
import sale.repository.ProductRepository;
import sale.repository.TicketIconResolver;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.module.network.repository.WalletRepository;
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel;
import pl.fenteto.spo.mob.quamedex.ui.transaction.main.FinanceViewModel;
import pl.fenteto.spo.mob.quamedex.ui.transaction.main.WelviNiaViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code.CodeViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.MainCicoViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.QrCicoViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.MainTripViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel;
import javax.inject.Provider;

/**
 * Creates the view models used in dependency injection.
 */
public final class ViewModelFactoryModule implements app.di.ViewModelFactoryModule {
    /**
     * Passes all eight dependencies to InvoiceViewModel unchanged and in the order received; it is
     * the only factory here that takes BillingSynchronizator and the two input filters.
     */
    public static InvoiceViewModel createInvoiceViewModel(UserRepository userRepository, InvoiceRepository invoiceRepository, UserAccountRepository userAccountRepository, BillingSynchronizator billingSynchronizator, FeatureFlags featureFlags, UserManager userManager, CharacterInputFilter characterInputFilter, AddressInputFilter addressInputFilter) {
        return new InvoiceViewModel(userRepository, invoiceRepository, userAccountRepository, billingSynchronizator, featureFlags, userManager, characterInputFilter, addressInputFilter);
    }

    /**
     * FinanceViewModel gets the Application along with TimeRepository and TransactionListMapper;
     * no other factory in this class takes a TransactionListMapper.
     */
    public static FinanceViewModel createFinanceViewModel(Application application, TimeRepository timeRepository, TransactionListMapper transactionListMapper) {
        return new FinanceViewModel(application, timeRepository, transactionListMapper);
    }

    /**
     * Like FinanceViewModel, WelviNiaViewModel receives the Application and TimeRepository, plus
     * MMMRepository and FilterEvents and TransactionListUseCase, which only it takes.
     */
    public static WelviNiaViewModel createWelviNiaViewModel(Application application, MMMRepository mMMRepository, FilterEvents filterEvents, TimeRepository timeRepository, TransactionListUseCase transactionListUseCase) {
        return new WelviNiaViewModel(application, mMMRepository, filterEvents, timeRepository, transactionListUseCase);
    }

    /**
     * CicoViewModel is one of the factories given both a CountDownManager and a MenuNavigator; it
     * also takes EmvCardsRepository, which no other factory here uses.
     */
    public static CicoViewModel createCicoViewModel(EmvCardsRepository emvCardsRepository, WalletRepository walletRepository, FeatureFlags featureFlags, UserManager userManager, MMMRepository mMMRepository, QRCodeBlocker qRCodeBlocker, CountDownManager countDownManager, MenuNavigator menuNavigator) {
        return new CicoViewModel(emvCardsRepository, walletRepository, featureFlags, userManager, mMMRepository, qRCodeBlocker, countDownManager, menuNavigator);
    }

    /**
     * CodeViewModel shares VehicleChecker only with QrCicoViewModel; its five values reach the
     * constructor in the order received.
     */
    public static CodeViewModel createCodeViewModel(VehicleChecker vehicleChecker, FeatureFlags featureFlags, UserDataRepository userDataRepository, MMMRepository mMMRepository, UserManager userManager) {
        return new CodeViewModel(vehicleChecker, featureFlags, userDataRepository, mMMRepository, userManager);
    }

    /**
     * The smallest factory: MainCicoViewModel depends only on a CountDownManager, which is passed
     * through as is, null included.
     */
    public static MainCicoViewModel createMainCicoViewModel(CountDownManager countDownManager) {
        return new MainCicoViewModel(countDownManager);
    }

    /**
     * GpsCicoViewModel takes twelve values, among them AlarmScheduler, QRCodeBlocker and
     * DateUtils2; DateUtils2 appears in no other factory here.
     */
    public static GpsCicoViewModel createGpsCicoViewModel(Application application, MainViewModelHelper mainViewModelHelper, CiCoRepository ciCoRepository, UserManager userManager, ProductRepository productRepository, TicketUtils ticketUtils, AlarmScheduler alarmScheduler, DateUtils2 dateUtils2, QRCodeBlocker qRCodeBlocker, TicketHandlerRepository ticketHandlerRepository, UserDataRepository userDataRepository, MMMRepository mMMRepository) {
        return new GpsCicoViewModel(application, mainViewModelHelper, ciCoRepository, userManager, productRepository, ticketUtils, alarmScheduler, dateUtils2, qRCodeBlocker, ticketHandlerRepository, userDataRepository, mMMRepository);
    }

    /**
     * GpsPermissionGrantedCicoViewModel is the only view model given TSPRepository and
     * EncryptedPrefsStore, alongside MainViewModelHelper, MMMRepository and TicketUtils.
     */
    public static GpsPermissionGrantedCicoViewModel createGpsPermissionGrantedCicoViewModel(MainViewModelHelper mainViewModelHelper, TSPRepository tSPRepository, MMMRepository mMMRepository, EncryptedPrefsStore encryptedPrefsStore, TicketUtils ticketUtils) {
        return new GpsPermissionGrantedCicoViewModel(mainViewModelHelper, tSPRepository, mMMRepository, encryptedPrefsStore, ticketUtils);
    }

    /**
     * QrCicoViewModel combines a CountDownManager with BarcodeAnalyzer, which no other factory
     * here uses, and VehicleChecker, which CodeViewModel also takes.
     */
    public static QrCicoViewModel createQrCicoViewModel(CountDownManager countDownManager, MainViewModelHelper mainViewModelHelper, MMMRepository mMMRepository, BarcodeAnalyzer barcodeAnalyzer, VehicleChecker vehicleChecker, FeatureFlags featureFlags) {
        return new QrCicoViewModel(countDownManager, mainViewModelHelper, mMMRepository, barcodeAnalyzer, vehicleChecker, featureFlags);
    }

    /**
     * MainTripViewModel takes the same first four dependencies as SelmeRoViewModel, in the same
     * order: DiscountRepository, UserAccountRepository, ProductRepository and CountDownManager.
     */
    public static MainTripViewModel createMainTripViewModel(DiscountRepository discountRepository, UserAccountRepository userAccountRepository, ProductRepository productRepository, CountDownManager countDownManager) {
        return new MainTripViewModel(discountRepository, userAccountRepository, productRepository, countDownManager);
    }

    /**
     * TripActivityViewModel has the most parameters here, thirteen; the view model exposes a
     * countDownManager field, which AutoStartCountdownHandler uses to cancel the auto-start
     * countdown.
     */
    public static TripActivityViewModel createTripActivityViewModel(MenuNavigator menuNavigator, CountDownManager countDownManager, MMMRepository mMMRepository, WalletRepository walletRepository, DiscountRepository discountRepository, UserAccountRepository userAccountRepository, ProductRepository productRepository, CiCoRepository ciCoRepository, TicketHandlerRepository ticketHandlerRepository, AlarmScheduler alarmScheduler, FilterState filterState, FeatureFlags featureFlags, UserDataRepository userDataRepository) {
        return new TripActivityViewModel(menuNavigator, countDownManager, mMMRepository, walletRepository, discountRepository, userAccountRepository, productRepository, ciCoRepository, ticketHandlerRepository, alarmScheduler, filterState, featureFlags, userDataRepository);
    }

    /**
     * SelmeRoViewModel adds WalletRepository, MenuNavigator, MMMRepository, FeatureFlags,
     * TicketIconResolver and UserManager to the MainTripViewModel set, ten values in total.
     */
    public static SelmeRoViewModel createSelmeRoViewModel(DiscountRepository discountRepository, UserAccountRepository userAccountRepository, ProductRepository productRepository, CountDownManager countDownManager, WalletRepository walletRepository, MenuNavigator menuNavigator, MMMRepository mMMRepository, FeatureFlags featureFlags, TicketIconResolver ticketIconResolver, UserManager userManager) {
        return new SelmeRoViewModel(discountRepository, userAccountRepository, productRepository, countDownManager, walletRepository, menuNavigator, mMMRepository, featureFlags, ticketIconResolver, userManager);
    }

    /**
     * OtherTicketsViewModel takes twelve values, including ProductsUtils, which only it receives,
     * and TicketIconResolver, which it shares with SelmeRoViewModel.
     */
    public static OtherTicketsViewModel createOtherTicketsViewModel(ProductRepository productRepository, CiCoRepository ciCoRepository, UserManager userManager, TicketHandlerRepository ticketHandlerRepository, ProductsUtils productsUtils, TimeRepository timeRepository, MMMRepository mMMRepository, MenuNavigator menuNavigator, FilterState filterState, CountDownManager countDownManager, TicketIconResolver ticketIconResolver, FeatureFlags featureFlags) {
        return new OtherTicketsViewModel(productRepository, ciCoRepository, userManager, ticketHandlerRepository, productsUtils, timeRepository, mMMRepository, menuNavigator, filterState, countDownManager, ticketIconResolver, featureFlags);
    }
}
