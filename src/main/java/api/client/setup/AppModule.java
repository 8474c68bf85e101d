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
import app.transactions.BoDefault;
import app.transactions.DictionaryUseCaseFactory;
import app.userstore.UserAccountProtoStore;
import app.validation.ValidationEventSource;

import auth.token.TokenType;

import bd.l_2;

import app.rail.RailTicketFragment;

import app.scopes.FragmentScopes;
import app.scopes.LockedAppUtils;

import e2.w_2;
import e2.x_2;

import app.luggage.LuggageRepository;

import app.api.ApiModel;

import eventloop.b0_2;
import eventloop.e0_2;

import app.session.SessionTracker;

import menu.MenuNavigator;

import quamedex.utils.ProductsUtils;
import quamedex.utils.TicketUtils;

import app.dbconfig.OpenHelperFactory;

import app.modules.ViewModelFactoryModule;

import app.lock.LockedAppHelper;

import sale.repository.BuyRepository;
import sale.repository.EmvCardsRepository;
import sale.repository.EpcRepository;
import sale.repository.ProductRepository;
import sale.repository.SolbeNexRepository;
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
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.SpoApiVal;
import pl.fenteto.spo.mob.mod_db_app.AppRoom;
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivityViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

/**
 * Holds only static providers; each one builds a single dependency from its arguments and keeps no
 * state between calls. Dependencies flow one way: IdempotenceRepository and DictionaryRepository
 * feed MMMRepository, which feeds UserAccountRepository, which feeds the wallet, CiCo, consent and
 * PIN repositories. No provider here takes an object that is built from its own result.
 */
public final class AppModule implements ViewModelFactoryModule {
    /**
     * apiTpeModel, apiTsmModel and spoApiTsd are all ApiModel and are passed 4th, 5th and 6th in
     * that order. Reordering them compiles without error. The label for apiTpeModel is
     * "apiTPEModelWithTPEConfig", not the parameter name.
     */
    public static TSPRepository provideTspRepository(ModuleScope moduleScope, MMMRepository mmmRepository, TSDRepository tsdRepository, LogManager logRepository, ApiModel apiTpeModel, ApiModel apiTsmModel, ApiModel spoApiTsd, LockedAppHelper lockedAppHelper, SpoApiTsp spoApiTsp) {
        l_2.f(mmmRepository, "mmmRepository");
        l_2.f(tsdRepository, "tsdRepository");
        l_2.f(logRepository, "logRepository");
        l_2.f(apiTpeModel, "apiTPEModelWithTPEConfig");
        l_2.f(apiTsmModel, "apiTSMModel");
        l_2.f(spoApiTsd, "spoApiTsd");
        l_2.f(spoApiTsp, "spoApiTsp");
        return new TSPRepository(mmmRepository, tsdRepository, logRepository, apiTpeModel, apiTsmModel, spoApiTsd, lockedAppHelper, spoApiTsp);
    }

    /**
     * The constructor takes these values in a completely different order from this signature.
     * Match them by type and name, not by position, when adding or removing one.
     */
    public static TicketHandlerRepository provideTicketHandlerRepository(RailTicketFragment railTicketFragment, ProductRepository productRepository, CiCoRepository ciCoRepository, LockedAppHelper lockedAppUtils, TicketUtils ticketUtils, ProductsUtils productsUtils, LogManager logRepository, e0_2 applicationScope, UserManager userManager, TicketTimerDao ticketTimerDao, TSPRepository tspRepository, LuggageRepository luggageRepository, TSDRepository tsdRepository, DateUtils2 dateUtils, TimeRepository timeRepository) {
        l_2.f(productRepository, "productRepository");
        l_2.f(ciCoRepository, "ciCoRepository");
        l_2.f(ticketUtils, "ticketUtils");
        l_2.f(productsUtils, "productsUtils");
        l_2.f(logRepository, "logRepository");
        l_2.f(applicationScope, "applicationScope");
        l_2.f(userManager, "userManager");
        l_2.f(ticketTimerDao, "ticketTimerDao");
        l_2.f(tspRepository, "tspRepository");
        l_2.f(tsdRepository, "tsdRepository");
        l_2.f(timeRepository, "timeRepository");
        return new TicketHandlerRepository(luggageRepository, lockedAppUtils, applicationScope, logRepository, timeRepository, userManager, ciCoRepository, tsdRepository, tspRepository, dateUtils, ticketTimerDao, productRepository, productsUtils, ticketUtils);
    }

    /**
     * UserAccountRepository takes MMMRepository, so MMMRepository must already exist. The
     * PropertiesReader parameter is named bluetoothManager and keeps that label. spoApiCli is
     * labelled "spoApiCliClient".
     */
    public static UserAccountRepository provideUserAccountRepository(ModuleScope moduleScope, Context context, SpoApiCli spoApiCli, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, PropertiesReader bluetoothManager, MMMRepository mmmRepository, TimeRepository timeRepository, LockedAppHelper lockedAppHelper, UserAccountProtoStore userAccountProtoStore, LogManager logRepository, DateUtils2 dateUtils, SpoApiCac spoApiCac, SpoApiPim spoApiPim, EncryptedPrefsStore encryptStoreManager) {
        l_2.f(spoApiCli, "spoApiCliClient");
        l_2.f(idempotenceManager, "idempotenceManager");
        l_2.f(idempotenceRepository, "idempotenceRepository");
        l_2.f(bluetoothManager, "bluetoothManager");
        l_2.f(mmmRepository, "mmmRepository");
        l_2.f(timeRepository, "timeRepository");
        l_2.f(userAccountProtoStore, "userAccountProtoStore");
        l_2.f(logRepository, "logRepository");
        l_2.f(spoApiCac, "spoApiCac");
        l_2.f(spoApiPim, "spoApiPim");
        l_2.f(encryptStoreManager, "encryptStoreManager");
        return new UserAccountRepository(context, idempotenceManager, idempotenceRepository, bluetoothManager, mmmRepository, timeRepository, logRepository, dateUtils, spoApiCli, spoApiCac, spoApiPim, lockedAppHelper, userAccountProtoStore, encryptStoreManager);
    }

    /**
     * UserDataRepository is built on top of UserAccountRepository and UserRepository. The
     * constructor call puts spoApiCli ahead of spoApiCid, the reverse of the signature.
     */
    public static UserDataRepository provideUserDataRepository(ModuleScope moduleScope, SpoApiCac spoApiCac, UserAccountRepository userAccountRepository, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, TimeRepository timeRepository, LockedAppHelper lockedAppHelper, UserAccountProtoStore userAccountProtoStore, SpoApiCid spoApiCid, SpoApiCli spoApiCli, UserRepository userRepository, LogManager logRepository, EncryptedPrefsStore storeManager) {
        l_2.f(spoApiCac, "spoApiCac");
        l_2.f(userAccountRepository, "userAccountRepository");
        l_2.f(idempotenceManager, "idempotenceManager");
        l_2.f(idempotenceRepository, "idempotenceRepository");
        l_2.f(timeRepository, "timeRepository");
        l_2.f(userAccountProtoStore, "userAccountProtoStore");
        l_2.f(spoApiCid, "spoApiCid");
        l_2.f(spoApiCli, "spoApiCli");
        l_2.f(logRepository, "logRepository");
        l_2.f(storeManager, "storeManager");
        return new UserDataRepository(userAccountRepository, idempotenceManager, idempotenceRepository, timeRepository, spoApiCac, spoApiCli, spoApiCid, lockedAppHelper, userAccountProtoStore, userRepository, logRepository, storeManager);
    }

    /**
     * WalletRepository depends on UserAccountRepository and MMMRepository. In turn, CiCoRepository
     * and the view models take WalletRepository.
     */
    public static WalletRepository provideWalletRepository(ModuleScope moduleScope, UserAccountRepository userAccountRepository, MMMRepository mmmRepository, UserManager userManager, LogManager logRepository, LockedAppHelper lockedAppHelper, SpoApiCaf spoApiCaf) {
        l_2.f(userAccountRepository, "userAccountRepository");
        l_2.f(mmmRepository, "mmmRepository");
        l_2.f(userManager, "userManager");
        l_2.f(logRepository, "logRepository");
        l_2.f(spoApiCaf, "spoApiCaf");
        return new WalletRepository(userAccountRepository, mmmRepository, userManager, logRepository, spoApiCaf, lockedAppHelper);
    }

    public static BoDefault provideBoDefault() {
        return new BoDefault();
    }

    public static ConsentPreviewViewModel provideConsentPreviewViewModel(ConsentsRepository consentsRepository) {
        return new ConsentPreviewViewModel(consentsRepository);
    }

    public static CardsDetailsViewModel provideCardsDetailsViewModel(EmvCardsRepository emvCardsRepository, MenuNavigator menuNavigator, EncryptedPrefsStore encryptStoreManager, BuyRepository buyRepository) {
        return new CardsDetailsViewModel(emvCardsRepository, menuNavigator, encryptStoreManager, buyRepository);
    }

    public static CardsViewModel provideCardsViewModel(EmvCardsRepository emvCardsRepository, UserManager userManager) {
        return new CardsViewModel(emvCardsRepository, userManager);
    }

    public static PePPayFormViewModel providePePPayFormViewModel(BuyRepository buyRepository, ProductRepository productRepository, UserDataRepository userDataRepository, PropertiesReader bluetoothManager, UserAccountRepository userAccountRepository, EmvCardsRepository emvCardsRepository, EpcRepository epcRepository) {
        return new PePPayFormViewModel(buyRepository, productRepository, userDataRepository, bluetoothManager, userAccountRepository, emvCardsRepository, epcRepository);
    }

    public static ProductReturnViewModel provideProductReturnViewModel(ProductRepository productRepository, ProductsUtils productsUtils, CiCoRepository ciCoRepository, WalletRepository walletRepository, AuthViewModel authViewModel, UserManager userManager, TicketHandlerRepository ticketHandlerRepository, SolbeNexRepository solbeNexRepository) {
        return new ProductReturnViewModel(productRepository, productsUtils, ciCoRepository, walletRepository, authViewModel, userManager, ticketHandlerRepository, solbeNexRepository);
    }

    public static SaleActivityViewModel provideSaleActivityViewModel(UserManager userManager) {
        return new SaleActivityViewModel(userManager);
    }

    /**
     * The 24 arguments are passed to the constructor in exactly the order they are declared.
     * Several of them share no type, so a wrong order shows up at compile time.
     */
    public static BuyViewModel provideBuyViewModel(ProductRepository productRepository, BuyRepository buyRepository, UserDataRepository userDataRepository, TicketHandlerRepository ticketHandlerRepository, UserAccountRepository userAccountRepository, WalletRepository walletRepository, WalletTransactionRepository walletTransactionRepository, DictionaryRepository dictionaryRepository, TimeRepository timeRepository, TicketUtils ticketUtils, UserManager userManager, DiscountRepository discountRepository, ProductsUtils productsUtils, BoDefault boDefault, DictionaryUseCaseFactory dictionaryUseCaseFactory, MenuNavigator menuNavigator, AuthViewModel authViewModel, CountDownManager countDownManager, DateUtils2 dateUtils, FeatureFlags featureFlags, SessionTracker sessionTracker, GooglePayRequest googlePayRequest, MMMRepository mmmRepository, LockedAppHelper lockedAppHelper) {
        return new BuyViewModel(productRepository, buyRepository, userDataRepository, ticketHandlerRepository, userAccountRepository, walletRepository, walletTransactionRepository, dictionaryRepository, timeRepository, ticketUtils, userManager, discountRepository, productsUtils, boDefault, dictionaryUseCaseFactory, menuNavigator, authViewModel, countDownManager, dateUtils, featureFlags, sessionTracker, googlePayRequest, mmmRepository, lockedAppHelper);
    }

    /**
     * Each call creates a new database instance and a new executor thread. The builder's fields
     * are all set before appRoom.a() runs, and nothing is changed on it afterwards.
     */
    public static AppRoom provideAppRoom(FragmentScopes fragmentScopes, Context context) {
        x_2.a_2 appRoom = w_2.a(context, AppRoom.class, "innompa.db");
        appRoom.i = true;
        appRoom.j = false;
        appRoom.k_3 = true;
        AppDatabaseCallback callback = new AppDatabaseCallback();
        // The callback list on the builder can still be null, so it is created on first use. The
        // null check means callbacks already added to an existing list are kept rather than
        // replaced.
        if (appRoom.d == null) {
            appRoom.d = new ArrayList<>();
        }
        appRoom.d.add(callback);
        OpenHelperFactory factory = new OpenHelperFactory(18);
        // A single-thread executor runs query callbacks one at a time, in the order they are
        // submitted.
        ExecutorService queryCallbackExecutor = Executors.newSingleThreadExecutor();
        appRoom.e = factory;
        appRoom.f = queryCallbackExecutor;
        // The result is cast to AppRoom. A builder made for a different class fails here with
        // ClassCastException.
        return (AppRoom) appRoom.a();
    }

    /**
     * The DAO comes from the AppRoom instance passed in, so it works against the same database as
     * every other DAO taken from that instance.
     */
    public static AppSettingsDao provideTicketTimerDao(FragmentScopes fragmentScopes, AppRoom appDatabase) {
        l_2.f(appDatabase, "appDatabase");
        AppSettingsDao appSettingsDao = appDatabase.getAppSettingsDao();
        LockedAppUtils.checkNotNull(appSettingsDao);
        return appSettingsDao;
    }

    /**
     * SolbeNexRepository takes TicketHandlerRepository, so the handler is built first.
     * ProductReturnViewModel later receives both of them.
     */
    public static SolbeNexRepository provideTicketRepository(RailTicketFragment railTicketFragment, e0_2 applicationScope, MMMRepository mmmRepository, CiCoRepository ciAndCoRepository, LogManager logRepository, TicketHandlerRepository ticketHandlerRepository, TicketUtils ticketUtils, ProductsUtils productsUtils, LocationFinder locationManager, DateUtils2 dateUtils, TSPRepository tspRepository, TimeRepository timeRepository, b0_2 tsmAccessStore, StringResources resourceProvider, TicketIconResolver ticketIconRepository) {
        l_2.f(applicationScope, "applicationScope");
        l_2.f(mmmRepository, "mmmRepository");
        l_2.f(ciAndCoRepository, "ciCoRepository");
        l_2.f(logRepository, "logRepository");
        l_2.f(ticketHandlerRepository, "ticketHandlerRepository");
        l_2.f(ticketUtils, "ticketUtils");
        l_2.f(productsUtils, "productsUtils");
        l_2.f(locationManager, "locationManager");
        l_2.f(tspRepository, "tspRepository");
        l_2.f(timeRepository, "timeRepository");
        // The labels here are "stringResourceProvider" and "iconRepository", which differ from the
        // parameter names.
        l_2.f(resourceProvider, "stringResourceProvider");
        l_2.f(ticketIconRepository, "iconRepository");
        return new SolbeNexRepository(applicationScope, mmmRepository, ciAndCoRepository, logRepository, ticketHandlerRepository, ticketUtils, productsUtils, locationManager, dateUtils, tspRepository, timeRepository, tsmAccessStore, resourceProvider, ticketIconRepository);
    }

    public static CarrierDao provideStoreDao(FragmentScopes fragmentScopes, AppRoom appDatabase) {
        l_2.f(appDatabase, "appDatabase");
        CarrierDao carrierDao = appDatabase.getCarrierDao();
        LockedAppUtils.checkNotNull(carrierDao);
        return carrierDao;
    }

    /**
     * CiCoRepository needs UserAccountRepository, WalletRepository and MMMRepository, so all three
     * are built before it. In the constructor call, lockedAppHelper and applicationScope come
     * before userAccountProtoStore, unlike in the signature.
     */
    public static CiCoRepository provideCiCoRepository(ModuleScope moduleScope, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, UserAccountRepository userAccountRepository, UserManager userManager, MMMRepository mmmRepository, AuthViewModel authViewModel, TimeRepository timeRepository, LogManager logRepository, WalletRepository walletRepository, ValidationEventSource ciCoDao, SpoApiVal spoApiVal, UserAccountProtoStore userAccountProtoStore, LockedAppHelper lockedAppHelper, e0_2 applicationScope) {
        l_2.f(idempotenceManager, "idempotenceManager");
        l_2.f(idempotenceRepository, "idempotenceRepository");
        l_2.f(userAccountRepository, "userAccountRepository");
        l_2.f(userManager, "userManager");
        l_2.f(mmmRepository, "mmmRepository");
        // The label passed with authViewModel is "busManager". Renaming the parameter does not
        // change that label.
        l_2.f(authViewModel, "busManager");
        l_2.f(timeRepository, "timeRepository");
        l_2.f(logRepository, "logRepository");
        l_2.f(walletRepository, "walletRepository");
        l_2.f(ciCoDao, "ciCoDao");
        l_2.f(spoApiVal, "spoApiVal");
        l_2.f(userAccountProtoStore, "userAccountProtoStore");
        l_2.f(applicationScope, "applicationScope");
        return new CiCoRepository(idempotenceManager, idempotenceRepository, userAccountRepository, userManager, mmmRepository, authViewModel, timeRepository, logRepository, walletRepository, ciCoDao, spoApiVal, lockedAppHelper, applicationScope, userAccountProtoStore);
    }

    /**
     * ConsentsRepository sits above UserAccountRepository and MMMRepository in the chain.
     * ConsentPreviewViewModel is built from it.
     */
    public static ConsentsRepository provideConsentsRepository(ModuleScope moduleScope, SpoApiCli spoApiCli, SpoApiCns spoApiCns, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, UserAccountRepository userAccountRepository, TimeRepository timeRepository, LockedAppHelper lockedAppHelper, DateUtils2 dateUtils, LogManager logRepository, UserAccountProtoStore protoStore, SpoApiCaa spoApiCaa, MMMRepository mmmRepository) {
        l_2.f(spoApiCli, "spoApiCli");
        l_2.f(spoApiCns, "spoApiCns");
        l_2.f(idempotenceManager, "idempotenceManager");
        l_2.f(idempotenceRepository, "idempotenceRepository");
        l_2.f(userAccountRepository, "userAccountRepository");
        l_2.f(timeRepository, "timeRepository");
        l_2.f(logRepository, "logRepository");
        l_2.f(protoStore, "protoStore");
        l_2.f(spoApiCaa, "spoApiCaa");
        l_2.f(mmmRepository, "mmmRepository");
        return new ConsentsRepository(idempotenceManager, idempotenceRepository, userAccountRepository, timeRepository, dateUtils, spoApiCli, spoApiCns, spoApiCaa, lockedAppHelper, logRepository, protoStore, mmmRepository);
    }

    /**
     * DictionaryRepository takes none of the other repositories from this module, so MMMRepository
     * can depend on it without forming a cycle.
     */
    public static DictionaryRepository provideDictionaryRepository(ModuleScope moduleScope, TimeRepository timeRepository, DateUtils2 dateUtils, SpoApiRef spoApiRef, LockedAppHelper lockedAppHelper, LogManager logRepository) {
        l_2.f(timeRepository, "timeRepository");
        l_2.f(spoApiRef, "spoApiRef");
        l_2.f(logRepository, "logRepository");
        return new DictionaryRepository(timeRepository, dateUtils, spoApiRef, lockedAppHelper, logRepository);
    }

    public static EmvRepository provideEmvRepository(ModuleScope moduleScope, SpoApiMtt spoApiMtt, LockedAppHelper lockedAppHelper) {
        l_2.f(spoApiMtt, "spoApiMtt");
        return new EmvRepository(spoApiMtt, lockedAppHelper);
    }

    /**
     * IdempotenceRepository is used by the MMM, user account, user data, CiCo, consent and PIN
     * repositories. It depends on none of them.
     */
    public static IdempotenceRepository provideIdempotenceRepository(ModuleScope moduleScope, Context context, IdempotenceDao idempotenceDao, EncryptedPrefsStore encryptStoreManager) {
        l_2.f(idempotenceDao, "idempotenceDao");
        l_2.f(encryptStoreManager, "encryptStoreManager");
        return new IdempotenceRepository(context, idempotenceDao, encryptStoreManager);
    }

    /**
     * spoApiMmmOpen and spoApiMmmSecret are both SpoApiMmm, so swapping them still compiles. They
     * must stay 14th and 15th in the constructor call, in that order. MMMRepository also needs
     * DictionaryRepository and IdempotenceRepository, and neither of those takes MMMRepository
     * back.
     */
    public static MMMRepository provideMMMRepository(ModuleScope moduleScope, SpoApiMmm spoApiMmmOpen, SpoApiMmm spoApiMmmSecret, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, EncryptedPrefsStore encryptStoreManager, PropertiesReader bluetoothManager, LocationFinder locationManager, TimeRepository timeRepository, LogManager logRepository, LockedAppHelper lockedAppHelper, AdditionalAttrDao additionalAttriDao, LobAttrDao lobAttriDao, SpoApiCac spoApicac, SpoApiCid spoApiCid, NetworkDataDao transDataDao, DictionaryRepository dictionaryRepository, SpoApiCli spoApiCli) {
        l_2.f(spoApiMmmOpen, "spoApiMmmOpen");
        l_2.f(spoApiMmmSecret, "spoApiMmmSecret");
        l_2.f(idempotenceManager, "idempotenceManager");
        l_2.f(idempotenceRepository, "idempotenceRepository");
        l_2.f(encryptStoreManager, "encryptStoreManager");
        l_2.f(bluetoothManager, "bluetoothManager");
        l_2.f(locationManager, "locationManager");
        l_2.f(timeRepository, "timeRepository");
        l_2.f(logRepository, "logRepository");
        l_2.f(additionalAttriDao, "additionalAttriDao");
        l_2.f(lobAttriDao, "lobAttriDao");
        l_2.f(spoApicac, "spoApicac");
        l_2.f(spoApiCid, "spoApiCid");
        l_2.f(transDataDao, "transDataDao");
        l_2.f(dictionaryRepository, "dictionaryRepository");
        l_2.f(spoApiCli, "spoApiCli");
        return new MMMRepository(idempotenceManager, idempotenceRepository, encryptStoreManager, bluetoothManager, locationManager, timeRepository, transDataDao, logRepository, additionalAttriDao, lobAttriDao, lockedAppHelper, spoApiCid, spoApicac, spoApiMmmOpen, spoApiMmmSecret, dictionaryRepository, spoApiCli);
    }

    /**
     * PinRepository reaches the server through SpoApiCac and takes UserAccountRepository, which
     * must already be built.
     */
    public static PinRepository providePinRepository(ModuleScope moduleScope, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, UserAccountRepository userAccountRepository, LockedAppHelper lockedAppHelper, SpoApiCac spoApiCac, LogManager logRepository) {
        l_2.f(idempotenceManager, "idempotenceManager");
        l_2.f(idempotenceRepository, "idempotenceRepository");
        l_2.f(userAccountRepository, "userAccountRepository");
        l_2.f(spoApiCac, "spoApiCac");
        l_2.f(logRepository, "logRepository");
        return new PinRepository(idempotenceManager, idempotenceRepository, userAccountRepository, lockedAppHelper, spoApiCac, logRepository);
    }

    /**
     * Each label is passed right after the value it names, so the values and labels must stay in
     * matching pairs. storeManager is labelled "encryptStoreManager".
     */
    public static SpoApiTrs provideSpoApiTrs(Context context, ClientConfiguration configuration, ApiConfigurator apiConfigurator, EncryptedPrefsStore storeManager) {
        String str = "configuration";
        String str2 = "apiConfigurator";
        String str3 = "encryptStoreManager";
        ArgumentChecks.checkArguments(configuration, str, apiConfigurator, str2, storeManager, str3);
        // Every OPEN_ID or CLIENT_SECRET client built here reads the same interceptors field from
        // apiConfigurator. Adding to that list affects all of them.
        ArrayList customInterceptors = apiConfigurator.interceptors;
        l_2.f(customInterceptors, "customInterceptors");
        // Trs, Val and Mtt use TokenType.OPEN_ID. Only Tsp uses TokenType.CLIENT_SECRET.
        SpoApiTrs trs = (SpoApiTrs) ApiClient.createService(new ApiClient(context, configuration, customInterceptors, null, false, storeManager), SpoApiTrs.class, TokenType.OPEN_ID, 12);
        LockedAppUtils.checkNotNull(trs);
        return trs;
    }

    /**
     * Both SpoApiTsd providers take their configuration from TsdConfigProvider, not from the
     * injected ClientConfiguration. Their only interceptor is a NetworkLogger;
     * apiConfigurator.interceptors is not used.
     */
    public static SpoApiTsd provideSpoApiTsdAccessToken(Context context, LogManager logRepository, TsdConfigProvider apiConfig, EncryptedPrefsStore encryptStoreManager) {
        l_2.f(logRepository, "logRepository");
        l_2.f(apiConfig, "apiConfig");
        l_2.f(encryptStoreManager, "encryptStoreManager");
        List<String> loggerTags = b2.a_2.v(new String[]{"claims", "rides", "linesforlocalization", "lines", "stops", "areas"});
        // NetworkLogger is an inner class created through logRepository.new, so each logger is
        // bound to the LogManager passed in. The tag list above must match the one in the
        // bearer-token provider.
        List singleInterceptors = b2.a_2.u(logRepository.new NetworkLogger("NetworkTsd", loggerTags));
        ClientConfiguration configuration = apiConfig.getConfig();
        SpoApiTsd tsd = (SpoApiTsd) ApiClient.createService(new ApiClient(context, configuration, singleInterceptors, null, false, encryptStoreManager), SpoApiTsd.class, TokenType.API_ACCESS_TOKEN, 12);
        LockedAppUtils.checkNotNull(tsd);
        return tsd;
    }

    /**
     * This provider differs from provideSpoApiTsdAccessToken only in TokenType.SPO_BEARER_TOKEN. A
     * change to the tags, logger name or configuration in one must be copied to the other to keep
     * the two clients alike.
     */
    public static SpoApiTsd provideSpoApiTsdBearerToken(Context context, LogManager logRepository, TsdConfigProvider apiConfig, EncryptedPrefsStore encryptStoreManager) {
        l_2.f(logRepository, "logRepository");
        l_2.f(apiConfig, "apiConfig");
        l_2.f(encryptStoreManager, "encryptStoreManager");
        List<String> loggerTags = b2.a_2.v(new String[]{"claims", "rides", "linesforlocalization", "lines", "stops", "areas"});
        List singleInterceptors = b2.a_2.u(logRepository.new NetworkLogger("NetworkTsd", loggerTags));
        ClientConfiguration configuration = apiConfig.getConfig();
        SpoApiTsd tsd = (SpoApiTsd) ApiClient.createService(new ApiClient(context, configuration, singleInterceptors, null, false, encryptStoreManager), SpoApiTsd.class, TokenType.SPO_BEARER_TOKEN, 12);
        LockedAppUtils.checkNotNull(tsd);
        return tsd;
    }

    /**
     * This is the one ApiConfigurator-based client created with TokenType.CLIENT_SECRET. Its other
     * arguments match the OPEN_ID providers around it.
     */
    public static SpoApiTsp provideSpoApiTsp(Context context, ClientConfiguration configuration, ApiConfigurator apiConfigurator, EncryptedPrefsStore storeManager) {
        String str = "configuration";
        String str2 = "apiConfigurator";
        String str3 = "encryptStoreManager";
        ArgumentChecks.checkArguments(configuration, str, apiConfigurator, str2, storeManager, str3);
        ArrayList customInterceptors = apiConfigurator.interceptors;
        l_2.f(customInterceptors, "customInterceptors");
        SpoApiTsp tsp = (SpoApiTsp) ApiClient.createService(new ApiClient(context, configuration, customInterceptors, null, false, storeManager), SpoApiTsp.class, TokenType.CLIENT_SECRET, 12);
        LockedAppUtils.checkNotNull(tsp);
        return tsp;
    }

    public static SpoApiVal provideSpoApiVal(Context context, ClientConfiguration configuration, ApiConfigurator apiConfigurator, EncryptedPrefsStore storeManager) {
        String str = "configuration";
        String str2 = "apiConfigurator";
        String str3 = "encryptStoreManager";
        ArgumentChecks.checkArguments(configuration, str, apiConfigurator, str2, storeManager, str3);
        ArrayList customInterceptors = apiConfigurator.interceptors;
        l_2.f(customInterceptors, "customInterceptors");
        SpoApiVal val = (SpoApiVal) ApiClient.createService(new ApiClient(context, configuration, customInterceptors, null, false, storeManager), SpoApiVal.class, TokenType.OPEN_ID, 12);
        LockedAppUtils.checkNotNull(val);
        return val;
    }

    public static SpoApiMtt provideSpoApiMtt(Context context, ClientConfiguration configuration, ApiConfigurator apiConfigurator, EncryptedPrefsStore storeManager) {
        String str = "configuration";
        String str2 = "apiConfigurator";
        String str3 = "encryptStoreManager";
        ArgumentChecks.checkArguments(configuration, str, apiConfigurator, str2, storeManager, str3);
        ArrayList customInterceptors = apiConfigurator.interceptors;
        l_2.f(customInterceptors, "customInterceptors");
        SpoApiMtt mtt = (SpoApiMtt) ApiClient.createService(new ApiClient(context, configuration, customInterceptors, null, false, storeManager), SpoApiMtt.class, TokenType.OPEN_ID, 12);
        LockedAppUtils.checkNotNull(mtt);
        return mtt;
    }

    public static StringResources provideStringResourceProvider(Context context) {
        return new StringResources(context);
    }

    /**
     * The two ApiModel arguments share a type, so only their position tells them apart: the
     * access-token model goes 4th and the bearer-token model 5th. Swapping them still compiles.
     */
    public static TSDRepository provideTSDRepository(ModuleScope moduleScope, EncryptedPrefsStore storeManager, SelriRel assetsReader, StopDao tsdDao, ApiModel spoApiTsdApiAccessToken, ApiModel spoApiTsdSpoBearerToken, LockedAppHelper lockedAppHelper, LogManager logRepository) {
        l_2.f(storeManager, "storeManager");
        l_2.f(assetsReader, "assetsReader");
        l_2.f(tsdDao, "tsdDao");
        l_2.f(spoApiTsdApiAccessToken, "spoApiTsdApiAccessToken");
        l_2.f(spoApiTsdSpoBearerToken, "spoApiTsdSpoBearerToken");
        l_2.f(logRepository, "logRepository");
        return new TSDRepository(storeManager, assetsReader, tsdDao, spoApiTsdApiAccessToken, spoApiTsdSpoBearerToken, lockedAppHelper, logRepository);
    }
}
