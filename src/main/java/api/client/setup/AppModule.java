/*
 * Builds the app's dependency graph as static factory methods. Typed API service clients come from
 * ApiClient.createService, repositories are built on top of those clients and of each other, and
 * view models are built from the repositories; there is also one Room database and the DAOs read
 * from it. Data flows upward through the providers: IdempotenceRepository and DictionaryRepository
 * feed MMMRepository, MMMRepository feeds UserAccountRepository, and UserAccountRepository feeds
 * the wallet, user-data, consent, PIN and check-in repositories. TicketHandlerRepository feeds
 * BannerRepository, and both feed the view models. The module keeps no state of its own, so
 * whoever calls these methods decides whether a result is reused or built again.
 */
package api.client.setup;

import android.content.Context;

import app.ixmenix.ModuleScope;
import app.client.ApiClient;
import app.client.ClientConfiguration;
import app.config.loader.PropertiesReader;
import app.config2.TsdConfigProvider;
import app.data.ticket.TicketTimerDao;
import app.db.AdditionalAttrDao;
import app.db.LobAttrDao;
import app.db.NetworkDataDao;
import app.di2.ArgumentChecks;
import app.dates.DateUtils2;
import app.discount2.DiscountRepository;
import app.domain.UserRepository;
import app.domain.WalletTransactionRepository;
import app.feature.FeatureFlags;
import app.googlepay.GooglePayRequest;
import app.injection.AppDatabaseCallback;
import app.instance.UserManager;
import app.location.AuthViewModel;
import app.location.EncryptedPrefsStore;
import app.location.LocationFinder;
import app.logarchive.CountDownManager;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.resources.StringResources;
import app.settings.AppSettingsDao;
import app.stops.StopDao;
import app.selrirel.SelriRel;
import app.solbenex.TicketHandlerRepository;
import app.carrier4.CarrierDao;
import transactions.TransactionsUseCase;
import app.transactions.DictionaryUseCaseFactory;
import app.userstore.UserAccountProtoStore;
import app.validation.ValidationEventSource;

import auth.token.TokenType;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.rail.RailTicketFragment;

import app.di.FragmentScopes;
import dagger.internal.Preconditions;

import app.luggage.LuggageRepository;
import app.melrerix.MelreRixStore;

import dagger.Lazy;

import sale.repository.BannerRepository;

import com.google.android.gms.wallet.PaymentsClient;

import menu.MenuNavigator;

import quamedex.utils.ProductsUtils;
import quamedex.utils.TicketUtils;

import android.util.Log;

import app.di.ViewModelFactoryModule;

import kotlinx.coroutines.CoroutineDispatcher;

import sale.repository.BuyRepository;
import sale.repository.EmvCardsRepository;
import sale.repository.EpcRepository;
import sale.repository.ProductRepository;
import sale.repository.TicketIconResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.module.network.repository.DictionaryRepository;
import pl.fenteto.module.network.repository.EmvRepository;
import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.PinRepository;
import pl.fenteto.module.network.repository.TSDRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.module.network.repository.WalletRepository;
import pl.fenteto.module.ui.consent.ConsentPreviewViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.SpoApiCaa;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.SpoApiMmm;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.dmn.SpoApiMtt;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.SpoApiPim;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.SpoApiTsd;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;
import pl.fenteto.spo.mob.mod_db_app.AppRoom;
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivityViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

/**
 * The class has no fields and only static members, so calling a provider never reads or changes
 * any state held by the module. Most providers first check their arguments with Kotlin's
 * Intrinsics.checkNotNullParameter, which throws at once with the given label in its message. A
 * null therefore fails at the provider, under that label, rather than later inside a constructor.
 */
public final class AppModule implements ViewModelFactoryModule {
    /**
     * apiTpeModel, apiTsmModel and spoApiTsd are all Lazy and are passed 4th, 5th and 6th in
     * that order. Reordering them compiles without error. The label for apiTpeModel is
     * "apiTPEModelWithTPEConfig", not the parameter name.
     */
    public static TSPRepository provideTspRepository(ModuleScope moduleScope, MMMRepository mmmRepository, TSDRepository tsdRepository, LogManager logRepository, Lazy apiTpeModel, Lazy apiTsmModel, Lazy spoApiTsd, CoroutineDispatcher lockedAppHelper, SpoApiTsp spoApiTsp) {
        // moduleScope and lockedAppHelper are not checked, so a null dispatcher is passed to the
        // constructor unchanged. The three Lazy handles are forwarded raw rather than wrapped,
        // unlike in provideTSDRepository, so TSPRepository itself decides when to call get() on
        // them.
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(tsdRepository, "tsdRepository");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(apiTpeModel, "apiTPEModelWithTPEConfig");
        Intrinsics.checkNotNullParameter(apiTsmModel, "apiTSMModel");
        Intrinsics.checkNotNullParameter(spoApiTsd, "spoApiTsd");
        Intrinsics.checkNotNullParameter(spoApiTsp, "spoApiTsp");
        return new TSPRepository(mmmRepository, tsdRepository, logRepository, apiTpeModel, apiTsmModel, spoApiTsd, lockedAppHelper, spoApiTsp);
    }

    public static TicketHandlerRepository provideTicketHandlerRepository(RailTicketFragment railTicketFragment, ProductRepository productRepository, CiCoRepository ciCoRepository, CoroutineDispatcher lockedAppUtils, TicketUtils ticketUtils, ProductsUtils productsUtils, LogManager logRepository, CoroutineScope applicationScope, UserManager userManager, TicketTimerDao ticketTimerDao, TSPRepository tspRepository, MelreRixStore luggageRepository, TSDRepository tsdRepository, DateUtils2 dateUtils, TimeRepository timeRepository) {
        // Eleven of the fifteen parameters are checked. railTicketFragment, lockedAppUtils,
        // luggageRepository and dateUtils are not.
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        Intrinsics.checkNotNullParameter(ciCoRepository, "ciCoRepository");
        Intrinsics.checkNotNullParameter(ticketUtils, "ticketUtils");
        Intrinsics.checkNotNullParameter(productsUtils, "productsUtils");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(ticketTimerDao, "ticketTimerDao");
        Intrinsics.checkNotNullParameter(tspRepository, "tspRepository");
        Intrinsics.checkNotNullParameter(tsdRepository, "tsdRepository");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        // The constructor's argument order is unrelated to this method's parameter order, so keep
        // the two lists in step when editing either one. For example, luggageRepository, the 12th
        // parameter, goes 1st, and productRepository, the first parameter checked, goes 12th. It
        // is followed by productsUtils and ticketUtils.
        return new TicketHandlerRepository(luggageRepository, lockedAppUtils, applicationScope, logRepository, timeRepository, userManager, ciCoRepository, tsdRepository, tspRepository, dateUtils, ticketTimerDao, productRepository, productsUtils, ticketUtils);
    }

    public static UserAccountRepository provideUserAccountRepository(ModuleScope moduleScope, Context context, SpoApiCli spoApiCli, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, PropertiesReader bluetoothManager, MMMRepository mmmRepository, TimeRepository timeRepository, CoroutineDispatcher lockedAppHelper, UserAccountProtoStore userAccountProtoStore, LogManager logRepository, DateUtils2 dateUtils, SpoApiCac spoApiCac, SpoApiPim spoApiPim, EncryptedPrefsStore encryptStoreManager) {
        // The PropertiesReader arrives as bluetoothManager and is checked under that name.
        // spoApiCli is reported under the label spoApiCliClient. moduleScope, context,
        // lockedAppHelper and dateUtils are the four parameters left unchecked.
        Intrinsics.checkNotNullParameter(spoApiCli, "spoApiCliClient");
        Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(userAccountProtoStore, "userAccountProtoStore");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(spoApiCac, "spoApiCac");
        Intrinsics.checkNotNullParameter(spoApiPim, "spoApiPim");
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");
        // The constructor takes context first and the three API clients (Cli, Cac, Pim) after
        // dateUtils. UserAccountRepository takes MMMRepository and IdempotenceRepository, and is
        // itself an input to the UserData, Wallet, CiCo, Consents and Pin repository providers, so
        // it must be built before any of them.
        return new UserAccountRepository(context, idempotenceManager, idempotenceRepository, bluetoothManager, mmmRepository, timeRepository, logRepository, dateUtils, spoApiCli, spoApiCac, spoApiPim, lockedAppHelper, userAccountProtoStore, encryptStoreManager);
    }

    public static UserDataRepository provideUserDataRepository(ModuleScope moduleScope, SpoApiCac spoApiCac, UserAccountRepository userAccountRepository, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, TimeRepository timeRepository, CoroutineDispatcher lockedAppHelper, UserAccountProtoStore userAccountProtoStore, SpoApiCid spoApiCid, SpoApiCli spoApiCli, UserRepository userRepository, LogManager logRepository, EncryptedPrefsStore storeManager) {
        // lockedAppHelper and userRepository are the only forwarded arguments not checked here, so
        // a null for either reaches UserDataRepository as it is.
        Intrinsics.checkNotNullParameter(spoApiCac, "spoApiCac");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(userAccountProtoStore, "userAccountProtoStore");
        Intrinsics.checkNotNullParameter(spoApiCid, "spoApiCid");
        Intrinsics.checkNotNullParameter(spoApiCli, "spoApiCli");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(storeManager, "storeManager");
        // userAccountRepository moves to the front of the constructor call, and spoApiCac drops to
        // fifth, ahead of spoApiCli and spoApiCid.
        return new UserDataRepository(userAccountRepository, idempotenceManager, idempotenceRepository, timeRepository, spoApiCac, spoApiCli, spoApiCid, lockedAppHelper, userAccountProtoStore, userRepository, logRepository, storeManager);
    }

    public static WalletRepository provideWalletRepository(ModuleScope moduleScope, UserAccountRepository userAccountRepository, MMMRepository mmmRepository, UserManager userManager, LogManager logRepository, CoroutineDispatcher lockedAppHelper, SpoApiCaf spoApiCaf) {
        // Only lockedAppHelper and moduleScope are unchecked. In the constructor spoApiCaf comes
        // fifth and the dispatcher moves to the end.
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(spoApiCaf, "spoApiCaf");
        return new WalletRepository(userAccountRepository, mmmRepository, userManager, logRepository, spoApiCaf, lockedAppHelper);
    }

    /**
     * Takes no dependencies and returns a new TransactionsUseCase on each call. BuyViewModel
     * receives it under the same name, boDefault.
     */
    public static TransactionsUseCase provideBoDefault() {
        return new TransactionsUseCase();
    }

    /**
     * Each view-model provider from here through provideBuyViewModel skips null checks and
     * forwards its arguments in parameter order. A null argument therefore reaches the view-model
     * constructor unchanged.
     */
    public static ConsentPreviewViewModel provideConsentPreviewViewModel(ConsentsRepository consentsRepository) {
        return new ConsentPreviewViewModel(consentsRepository);
    }

    public static CardsDetailsViewModel provideCardsDetailsViewModel(EmvCardsRepository emvCardsRepository, MenuNavigator menuNavigator, EncryptedPrefsStore encryptStoreManager, BuyRepository buyRepository) {
        return new CardsDetailsViewModel(emvCardsRepository, menuNavigator, encryptStoreManager, buyRepository);
    }

    public static CardsViewModel provideCardsViewModel(EmvCardsRepository emvCardsRepository, UserManager userManager) {
        return new CardsViewModel(emvCardsRepository, userManager);
    }

    /**
     * The PropertiesReader is passed as bluetoothManager, the same name MMMRepository and
     * UserAccountRepository use for it.
     */
    public static PePPayFormViewModel providePePPayFormViewModel(BuyRepository buyRepository, ProductRepository productRepository, UserDataRepository userDataRepository, PropertiesReader bluetoothManager, UserAccountRepository userAccountRepository, EmvCardsRepository emvCardsRepository, EpcRepository epcRepository) {
        return new PePPayFormViewModel(buyRepository, productRepository, userDataRepository, bluetoothManager, userAccountRepository, emvCardsRepository, epcRepository);
    }

    public static ProductReturnViewModel provideProductReturnViewModel(ProductRepository productRepository, ProductsUtils productsUtils, CiCoRepository ciCoRepository, WalletRepository walletRepository, AuthViewModel authViewModel, UserManager userManager, TicketHandlerRepository ticketHandlerRepository, BannerRepository solbeNexRepository) {
        return new ProductReturnViewModel(productRepository, productsUtils, ciCoRepository, walletRepository, authViewModel, userManager, ticketHandlerRepository, solbeNexRepository);
    }

    public static SaleActivityViewModel provideSaleActivityViewModel(UserManager userManager) {
        return new SaleActivityViewModel(userManager);
    }

    /**
     * Takes 24 dependencies in exactly the constructor's order. The Google Play services
     * PaymentsClient arrives under the name sessionTracker, next to the GooglePayRequest it is
     * used with.
     */
    public static BuyViewModel provideBuyViewModel(ProductRepository productRepository, BuyRepository buyRepository, UserDataRepository userDataRepository, TicketHandlerRepository ticketHandlerRepository, UserAccountRepository userAccountRepository, WalletRepository walletRepository, WalletTransactionRepository walletTransactionRepository, DictionaryRepository dictionaryRepository, TimeRepository timeRepository, TicketUtils ticketUtils, UserManager userManager, DiscountRepository discountRepository, ProductsUtils productsUtils, TransactionsUseCase boDefault, DictionaryUseCaseFactory dictionaryUseCaseFactory, MenuNavigator menuNavigator, AuthViewModel authViewModel, CountDownManager countDownManager, DateUtils2 dateUtils, FeatureFlags featureFlags, PaymentsClient sessionTracker, GooglePayRequest googlePayRequest, MMMRepository mmmRepository, CoroutineDispatcher lockedAppHelper) {
        return new BuyViewModel(productRepository, buyRepository, userDataRepository, ticketHandlerRepository, userAccountRepository, walletRepository, walletTransactionRepository, dictionaryRepository, timeRepository, ticketUtils, userManager, discountRepository, productsUtils, boDefault, dictionaryUseCaseFactory, menuNavigator, authViewModel, countDownManager, dateUtils, featureFlags, sessionTracker, googlePayRequest, mmmRepository, lockedAppHelper);
    }

    /**
     * Each call creates a new database instance and a new executor thread. The builder's fields
     * are all set before appRoom.build() runs, and nothing is changed on it afterwards.
     */
    public static AppRoom provideAppRoom(FragmentScopes fragmentScopes, Context context) {
        // Room keeps the file under this name in the app's database directory. Every AppRoom built
        // here opens that same file.
        RoomDatabase.Builder appRoom = Room.databaseBuilder(context, AppRoom.class, "innompa.db");
        // Turns off Room's main-thread guard, so DAO calls made on the UI thread run instead of
        // throwing IllegalStateException.
        appRoom.allowMainThreadQueries();
        // When the stored schema version has no migration path to the current one, Room drops and
        // recreates the tables instead of failing. Every locally stored row is lost on such an
        // upgrade.
        appRoom.fallbackToDestructiveMigration();
        // AppDatabaseCallback receives Room's create and open events for the database built below.
        AppDatabaseCallback callback = new AppDatabaseCallback();
        appRoom.addCallback(callback);
        // Logs each executed statement at debug level under the RoomQuery tag, as the SQL text
        // followed by the bound-argument list's toString(). For example, a lookup bound to 5 logs
        // as "SELECT * FROM t WHERE id = ? [5]".
        RoomDatabase.QueryCallback factory = (sqlQuery, bindArgs) -> Log.d("RoomQuery", sqlQuery + " " + bindArgs);
        // Room hands the callback to this executor, so logging runs on its one worker thread.
        // Entries are written in the order they were queued, not on the querying thread.
        ExecutorService queryCallbackExecutor = Executors.newSingleThreadExecutor();
        appRoom.setQueryCallback(factory, queryCallbackExecutor);
        // build() is declared to return RoomDatabase on the raw Builder, so the cast to AppRoom is
        // needed to hand back the generated subclass.
        return (AppRoom) appRoom.build();
    }

    public static AppSettingsDao provideTicketTimerDao(FragmentScopes fragmentScopes, AppRoom appDatabase) {
        // Despite the provider's name, this returns the AppSettingsDao read from the given
        // AppRoom. A DAO from here therefore runs through that database's settings and query
        // logging.
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        AppSettingsDao appSettingsDao = appDatabase.getAppSettingsDao();
        // Dagger's checkNotNullFromProvides throws NullPointerException if the getter returned
        // null, so a missing DAO fails at injection time instead of at first use.
        Preconditions.checkNotNullFromProvides(appSettingsDao);
        return appSettingsDao;
    }

    /**
     * BannerRepository takes TicketHandlerRepository, so the handler is built first.
     * ProductReturnViewModel later receives both of them.
     */
    public static BannerRepository provideTicketRepository(RailTicketFragment railTicketFragment, CoroutineScope applicationScope, MMMRepository mmmRepository, CiCoRepository ciAndCoRepository, LogManager logRepository, TicketHandlerRepository ticketHandlerRepository, TicketUtils ticketUtils, ProductsUtils productsUtils, LocationFinder locationManager, DateUtils2 dateUtils, TSPRepository tspRepository, TimeRepository timeRepository, CoroutineDispatcher tsmAccessStore, StringResources resourceProvider, TicketIconResolver ticketIconRepository) {
        // Twelve of the fifteen parameters are checked; railTicketFragment, dateUtils and
        // tsmAccessStore are not. Three labels differ from the parameter names: ciCoRepository,
        // stringResourceProvider and iconRepository.
        Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(ciAndCoRepository, "ciCoRepository");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(ticketHandlerRepository, "ticketHandlerRepository");
        Intrinsics.checkNotNullParameter(ticketUtils, "ticketUtils");
        Intrinsics.checkNotNullParameter(productsUtils, "productsUtils");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(tspRepository, "tspRepository");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(resourceProvider, "stringResourceProvider");
        Intrinsics.checkNotNullParameter(ticketIconRepository, "iconRepository");
        // The constructor gets the other parameters in their declared order, so tsmAccessStore,
        // the dispatcher, sits 12th, between timeRepository and resourceProvider.
        return new BannerRepository(applicationScope, mmmRepository, ciAndCoRepository, logRepository, ticketHandlerRepository, ticketUtils, productsUtils, locationManager, dateUtils, tspRepository, timeRepository, tsmAccessStore, resourceProvider, ticketIconRepository);
    }

    public static CarrierDao provideStoreDao(FragmentScopes fragmentScopes, AppRoom appDatabase) {
        // Follows the same steps as the AppSettingsDao provider: a null check on the database, its
        // named getter, then Dagger's non-null check. Here the result is the CarrierDao.
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        CarrierDao carrierDao = appDatabase.getCarrierDao();
        Preconditions.checkNotNullFromProvides(carrierDao);
        return carrierDao;
    }

    public static CiCoRepository provideCiCoRepository(ModuleScope moduleScope, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, UserAccountRepository userAccountRepository, UserManager userManager, MMMRepository mmmRepository, AuthViewModel authViewModel, TimeRepository timeRepository, LogManager logRepository, WalletRepository walletRepository, ValidationEventSource ciCoDao, SpoApiVal spoApiVal, UserAccountProtoStore userAccountProtoStore, CoroutineDispatcher lockedAppHelper, CoroutineScope applicationScope) {
        // The AuthViewModel is checked under the label busManager, so a failure message names
        // busManager rather than authViewModel.
        Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(authViewModel, "busManager");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        Intrinsics.checkNotNullParameter(ciCoDao, "ciCoDao");
        Intrinsics.checkNotNullParameter(spoApiVal, "spoApiVal");
        Intrinsics.checkNotNullParameter(userAccountProtoStore, "userAccountProtoStore");
        Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
        // CiCoRepository combines the SpoApiVal client, whose only provider here uses OPEN_ID
        // tokens, with the ValidationEventSource passed as ciCoDao. It also needs the wallet and
        // user-account repositories, so both must be built first.
        return new CiCoRepository(idempotenceManager, idempotenceRepository, userAccountRepository, userManager, mmmRepository, timeRepository, logRepository, walletRepository, ciCoDao, spoApiVal, userAccountProtoStore);
    }

    public static ConsentsRepository provideConsentsRepository(ModuleScope moduleScope, SpoApiCli spoApiCli, SpoApiCns spoApiCns, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, UserAccountRepository userAccountRepository, TimeRepository timeRepository, CoroutineDispatcher lockedAppHelper, DateUtils2 dateUtils, LogManager logRepository, UserAccountProtoStore protoStore, SpoApiCaa spoApiCaa, MMMRepository mmmRepository) {
        // moduleScope, lockedAppHelper and dateUtils go unchecked. In the constructor the three
        // API clients Cli, Cns and Caa follow dateUtils, and mmmRepository comes last.
        Intrinsics.checkNotNullParameter(spoApiCli, "spoApiCli");
        Intrinsics.checkNotNullParameter(spoApiCns, "spoApiCns");
        Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(protoStore, "protoStore");
        Intrinsics.checkNotNullParameter(spoApiCaa, "spoApiCaa");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        return new ConsentsRepository(idempotenceManager, idempotenceRepository, userAccountRepository, timeRepository, dateUtils, spoApiCli, spoApiCns, spoApiCaa, lockedAppHelper, logRepository, protoStore, mmmRepository);
    }

    public static DictionaryRepository provideDictionaryRepository(ModuleScope moduleScope, TimeRepository timeRepository, DateUtils2 dateUtils, SpoApiRef spoApiRef, CoroutineDispatcher lockedAppHelper, LogManager logRepository) {
        // Takes no repository built in this module, so it can be built before MMMRepository, which
        // takes it as its 16th constructor argument.
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(spoApiRef, "spoApiRef");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        return new DictionaryRepository(timeRepository, dateUtils, spoApiRef, lockedAppHelper, logRepository);
    }

    public static EmvRepository provideEmvRepository(ModuleScope moduleScope, SpoApiMtt spoApiMtt, CoroutineDispatcher lockedAppHelper) {
        // Only the client is checked. The SpoApiMtt consumed here comes from the OPEN_ID provider,
        // provideSpoApiMtt.
        Intrinsics.checkNotNullParameter(spoApiMtt, "spoApiMtt");
        return new EmvRepository(spoApiMtt, lockedAppHelper);
    }

    public static IdempotenceRepository provideIdempotenceRepository(ModuleScope moduleScope, Context context, IdempotenceDao idempotenceDao, EncryptedPrefsStore encryptStoreManager) {
        // Takes no repository from this module, yet the MMM, UserAccount, UserData, CiCo, Consents
        // and Pin providers all take it. It is therefore among the first repositories to be built;
        // context is not checked.
        Intrinsics.checkNotNullParameter(idempotenceDao, "idempotenceDao");
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");
        return new IdempotenceRepository(context, idempotenceDao, encryptStoreManager);
    }

    public static MMMRepository provideMMMRepository(ModuleScope moduleScope, SpoApiMmm spoApiMmmOpen, SpoApiMmm spoApiMmmSecret, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, EncryptedPrefsStore encryptStoreManager, PropertiesReader bluetoothManager, LocationFinder locationManager, TimeRepository timeRepository, LogManager logRepository, CoroutineDispatcher lockedAppHelper, AdditionalAttrDao additionalAttriDao, LobAttrDao lobAttriDao, SpoApiCac spoApicac, SpoApiCid spoApiCid, NetworkDataDao transDataDao, DictionaryRepository dictionaryRepository, SpoApiCli spoApiCli) {
        // Both SpoApiMmm arguments share one type, so only position separates them. The open
        // client is the 2nd parameter and the 14th constructor argument; the secret one is the 3rd
        // parameter and the 15th argument. Swapping them still compiles.
        Intrinsics.checkNotNullParameter(spoApiMmmOpen, "spoApiMmmOpen");
        Intrinsics.checkNotNullParameter(spoApiMmmSecret, "spoApiMmmSecret");
        Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");
        Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(additionalAttriDao, "additionalAttriDao");
        Intrinsics.checkNotNullParameter(lobAttriDao, "lobAttriDao");
        Intrinsics.checkNotNullParameter(spoApicac, "spoApicac");
        Intrinsics.checkNotNullParameter(spoApiCid, "spoApiCid");
        Intrinsics.checkNotNullParameter(transDataDao, "transDataDao");
        Intrinsics.checkNotNullParameter(dictionaryRepository, "dictionaryRepository");
        Intrinsics.checkNotNullParameter(spoApiCli, "spoApiCli");
        // Six repository providers here (TSP, UserAccount, Wallet, CiCo, Consents and Banner) take
        // the MMMRepository built here. Note that the constructor lists spoApiCid before spoApiCac
        // and moves transDataDao up to 7th.
        return new MMMRepository(idempotenceManager, idempotenceRepository, encryptStoreManager, bluetoothManager, locationManager, timeRepository, transDataDao, logRepository, additionalAttriDao, lobAttriDao, lockedAppHelper, spoApiCid, spoApicac, spoApiMmmOpen, spoApiMmmSecret, dictionaryRepository, spoApiCli);
    }

    public static PinRepository providePinRepository(ModuleScope moduleScope, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, UserAccountRepository userAccountRepository, CoroutineDispatcher lockedAppHelper, SpoApiCac spoApiCac, LogManager logRepository) {
        // Only moduleScope and lockedAppHelper go unchecked. The arguments reach the constructor
        // in parameter order.
        Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(spoApiCac, "spoApiCac");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        return new PinRepository(idempotenceManager, idempotenceRepository, userAccountRepository, lockedAppHelper, spoApiCac, logRepository);
    }

    public static SpoApiTrs provideSpoApiTrs(Context context, ClientConfiguration configuration, ApiConfigurator apiConfigurator, EncryptedPrefsStore storeManager) {
        // These labels are handed to ArgumentChecks.checkArguments in value-label pairs. The same
        // three pairs open the Tsp, Val and Mtt providers.
        String str = "configuration";
        String str2 = "apiConfigurator";
        String str3 = "encryptStoreManager";
        ArgumentChecks.checkArguments(configuration, str, apiConfigurator, str2, storeManager, str3);
        // The Trs, Tsp, Val and Mtt clients take their interceptors from
        // apiConfigurator.interceptors and their settings from the injected ClientConfiguration.
        // The two Tsd clients build their own interceptor list instead.
        ArrayList customInterceptors = apiConfigurator.interceptors;
        Intrinsics.checkNotNullParameter(customInterceptors, "customInterceptors");
        // The six service providers differ only in service class, token type and interceptor
        // source. Every ApiClient here gets null and false as its fourth and fifth arguments, and
        // every createService call gets 12 last.
        SpoApiTrs trs = (SpoApiTrs) ApiClient.createService(new ApiClient(context, configuration, customInterceptors, null, false, storeManager), SpoApiTrs.class, TokenType.OPEN_ID, 12);
        // A null service from createService fails here with NullPointerException rather than in
        // the repository that takes it.
        Preconditions.checkNotNullFromProvides(trs);
        return trs;
    }

    /**
     * Both SpoApiTsd providers take their configuration from TsdConfigProvider, not from the
     * injected ClientConfiguration. Their only interceptor is a LoggingInterceptor;
     * apiConfigurator.interceptors is not used.
     */
    public static SpoApiTsd provideSpoApiTsdAccessToken(Context context, LogManager logRepository, TsdConfigProvider apiConfig, EncryptedPrefsStore encryptStoreManager) {
        // Only the three injected collaborators are checked; context is not.
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(apiConfig, "apiConfig");
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");
        List<String> loggerTags = CollectionsKt.listOf(new String[]{"claims", "rides", "linesforlocalization", "lines", "stops", "areas"});
        // LoggingInterceptor is an inner class created through logRepository.new, so each logger is
        // bound to the LogManager passed in. The tag list above must match the one in the
        // bearer-token provider.
        List singleInterceptors = CollectionsKt.listOf(logRepository.new LoggingInterceptor("NetworkTsd", loggerTags));
        // getConfig() is called again on each provider call, so both Tsd clients pick up whatever
        // configuration TsdConfigProvider returns at that moment.
        ClientConfiguration configuration = apiConfig.getConfig();
        // The token type API_ACCESS_TOKEN is the only difference from the bearer-token provider
        // below. TSDRepository takes both clients as separate Lazy handles.
        SpoApiTsd tsd = (SpoApiTsd) ApiClient.createService(new ApiClient(context, configuration, singleInterceptors, null, false, encryptStoreManager), SpoApiTsd.class, TokenType.API_ACCESS_TOKEN, 12);
        Preconditions.checkNotNullFromProvides(tsd);
        return tsd;
    }

    public static SpoApiTsd provideSpoApiTsdBearerToken(Context context, LogManager logRepository, TsdConfigProvider apiConfig, EncryptedPrefsStore encryptStoreManager) {
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(apiConfig, "apiConfig");
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");
        List<String> loggerTags = CollectionsKt.listOf(new String[]{"claims", "rides", "linesforlocalization", "lines", "stops", "areas"});
        // A new LoggingInterceptor is created here as well. It is bound to this call's LogManager
        // and not shared with the access-token client.
        List singleInterceptors = CollectionsKt.listOf(logRepository.new LoggingInterceptor("NetworkTsd", loggerTags));
        ClientConfiguration configuration = apiConfig.getConfig();
        // Uses SPO_BEARER_TOKEN; otherwise every step matches provideSpoApiTsdAccessToken.
        SpoApiTsd tsd = (SpoApiTsd) ApiClient.createService(new ApiClient(context, configuration, singleInterceptors, null, false, encryptStoreManager), SpoApiTsd.class, TokenType.SPO_BEARER_TOKEN, 12);
        Preconditions.checkNotNullFromProvides(tsd);
        return tsd;
    }

    public static SpoApiTsp provideSpoApiTsp(Context context, ClientConfiguration configuration, ApiConfigurator apiConfigurator, EncryptedPrefsStore storeManager) {
        String str = "configuration";
        String str2 = "apiConfigurator";
        String str3 = "encryptStoreManager";
        ArgumentChecks.checkArguments(configuration, str, apiConfigurator, str2, storeManager, str3);
        ArrayList customInterceptors = apiConfigurator.interceptors;
        Intrinsics.checkNotNullParameter(customInterceptors, "customInterceptors");
        // CLIENT_SECRET is used by no other client in this module. TSPRepository is the one shown
        // consumer of the SpoApiTsp it produces.
        SpoApiTsp tsp = (SpoApiTsp) ApiClient.createService(new ApiClient(context, configuration, customInterceptors, null, false, storeManager), SpoApiTsp.class, TokenType.CLIENT_SECRET, 12);
        Preconditions.checkNotNullFromProvides(tsp);
        return tsp;
    }

    public static SpoApiVal provideSpoApiVal(Context context, ClientConfiguration configuration, ApiConfigurator apiConfigurator, EncryptedPrefsStore storeManager) {
        String str = "configuration";
        String str2 = "apiConfigurator";
        String str3 = "encryptStoreManager";
        ArgumentChecks.checkArguments(configuration, str, apiConfigurator, str2, storeManager, str3);
        ArrayList customInterceptors = apiConfigurator.interceptors;
        Intrinsics.checkNotNullParameter(customInterceptors, "customInterceptors");
        // Uses OPEN_ID, like Trs and Mtt. CiCoRepository is the consumer of this client.
        SpoApiVal val = (SpoApiVal) ApiClient.createService(new ApiClient(context, configuration, customInterceptors, null, false, storeManager), SpoApiVal.class, TokenType.OPEN_ID, 12);
        Preconditions.checkNotNullFromProvides(val);
        return val;
    }

    public static SpoApiMtt provideSpoApiMtt(Context context, ClientConfiguration configuration, ApiConfigurator apiConfigurator, EncryptedPrefsStore storeManager) {
        String str = "configuration";
        String str2 = "apiConfigurator";
        String str3 = "encryptStoreManager";
        ArgumentChecks.checkArguments(configuration, str, apiConfigurator, str2, storeManager, str3);
        ArrayList customInterceptors = apiConfigurator.interceptors;
        Intrinsics.checkNotNullParameter(customInterceptors, "customInterceptors");
        // Uses OPEN_ID as well. EmvRepository is the consumer of this client.
        SpoApiMtt mtt = (SpoApiMtt) ApiClient.createService(new ApiClient(context, configuration, customInterceptors, null, false, storeManager), SpoApiMtt.class, TokenType.OPEN_ID, 12);
        Preconditions.checkNotNullFromProvides(mtt);
        return mtt;
    }

    public static StringResources provideStringResourceProvider(Context context) {
        // Wraps the given Context. BannerRepository takes the result as resourceProvider, checked
        // under the label stringResourceProvider.
        return new StringResources(context);
    }

    /**
     * The two Lazy arguments share a type, so only their position tells them apart: the
     * access-token model goes 4th and the bearer-token model 5th. Swapping them still compiles.
     */
    public static TSDRepository provideTSDRepository(ModuleScope moduleScope, EncryptedPrefsStore storeManager, SelriRel assetsReader, StopDao tsdDao, Lazy spoApiTsdApiAccessToken, Lazy spoApiTsdSpoBearerToken, CoroutineDispatcher lockedAppHelper, LogManager logRepository) {
        // The checks cover the Lazy handles themselves, not the services behind them, because
        // get() has not been called yet.
        Intrinsics.checkNotNullParameter(storeManager, "storeManager");
        Intrinsics.checkNotNullParameter(assetsReader, "assetsReader");
        Intrinsics.checkNotNullParameter(tsdDao, "tsdDao");
        Intrinsics.checkNotNullParameter(spoApiTsdApiAccessToken, "spoApiTsdApiAccessToken");
        Intrinsics.checkNotNullParameter(spoApiTsdSpoBearerToken, "spoApiTsdSpoBearerToken");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        // Each Lazy is wrapped in a lambda that calls get() only when TSDRepository invokes it.
        // The Tsd client is therefore built on first use, not here, and Dagger's Lazy returns that
        // same instance on later calls. The cast throws ClassCastException if a handle holds
        // something other than a SpoApiTsd.
        return new TSDRepository(storeManager, assetsReader, tsdDao, () -> (SpoApiTsd) spoApiTsdApiAccessToken.get(), () -> (SpoApiTsd) spoApiTsdSpoBearerToken.get(), lockedAppHelper, logRepository);
    }
}
