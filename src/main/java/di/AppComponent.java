/*
 * Builds the application's object graph by hand. AppComponent keeps twelve module objects and one
 * Provider field per binding, and its nested SwitchingProvider constructs a binding's value from a
 * numeric id; those ids match the ones the constructor passes to Providers.of for each field. Each
 * case reads its own dependencies from the component's provider fields or static accessors, so
 * building one value can pull in a long chain: case 3, for example, reaches ids 4, 5, 6, 7, 41 and
 * more. Ids 0 to 99 are built in instantiate and ids 100 to 140 in get itself, and any other id
 * ends in AssertionError. The static helpers, createUserRepository and createAccountSynchronizer
 * make new wrapper objects on every call. injectMainApplication and injectMainWidgetProvider copy
 * values into the application and widget fields, and they rely on the constructor having already
 * set every provider field.
 */
package di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

import menu.MenuNavigator;
import app.config2.RequestInterceptor;
import app.config2.ServiceHolder;
import app.config2.GzmConfigFactory;
import app.config2.TsdConfigProvider;
import app.config2.ConfigHolder;
import api.client.setup.ApiConfigurator;
import api.client.setup.SpoApiFactory;
import api.client.setup.TrustAllCertificatesManager;
import app.ixmenix.QRCodeBlocker;
import app.auth.AuthEndpoint;
import app.auth2.AuthWebViewData;
import billing.UserBillingDao;
import app.carrier4.CarrierDao;
import quamedex.utils.ProductDurations;
import quamedex.utils.ProductsUtils;
import quamedex.utils.TicketUtils;
import app.attachment.ClaimDetailsUseCase;
import app.attachment.FileStorageHolder;
import app.attachment.UpdateClaimUseCase;
import app.client.ApiClient;
import app.client.ApiEndpoint;
import app.client.ClientConfiguration;
import app.client.ClientCredentials;
import dagger.Lazy;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import kotlinx.coroutines.CoroutineScopeKt;
import app.di2.RetainedComponentBuilder;
import app.di2.ScreenDependencies;
import app.di.FragmentScopes;
import app.ixmenix.ModuleScope;
import app.rail.RailTicketFragment;
import eventloop.DialogFactory;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.tasks.Task;
import kotlin.Result;
import app.luggage.LuggageRepository;
import app.melrerix.MelreRixDao;
import app.melrerix.MelreRixStore;
import app.dialog.DialogInteractor;
import app.filter2.FilterState;
import app.discount.DiscountBadgeController;
import app.domain.PassengerRepository;
import androidx.datastore.core.DataStore;
import app.checkout.PaymentRequest;
import com.google.crypto.tink.Aead;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import truetime.TrueTimeClient;
import javax.inject.Provider;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import filter.values.FilterValuesLoader;
import data.DaoRepository;
import app.injection.AppProvidersModule;
import app.userstore.UserAccountProtoStore;
import app.logs.LogImportApi;
import app.repository.ClaimRepository;
import app.repository.NewClaimValidator;
import app.repository.AttachmentCache;
import app.repository.ApiClientConfig;
import app.repository.ReferenceDataContext;
import app.repository.ClaimSubmitHandler;
import app.events.MainViewModelHelper;
import app.feature.FeatureFlags;
import app.list.ApplicationListMapper;
import app.googlepay.GooglePayRequest;
import app.filters.SearchFilters;
import app.logarchive.LogCollector;
import app.logarchive.ClipboardHolder;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.luggage2.LuggageDao;
import app.dates.DateUtils2;
import app.ixmenix.AppAnalytics;
import app.ixmenix.ViewCallbacks;
import app.logarchive.CountDownManager;
import app.cico.qr.BarcodeAnalyzer;
import app.ixmenix.BillingSynchronizator;
import availability.NetworkObserverImpl;
import app.db.AdditionalAttrDao;
import app.db.NetworkDataDao;
import app.db.LobAttrDao;
import reminder.alarm.AlarmScheduler;
import app.passenger.db.PassengerStore;
import app.solbenex.TicketHandlerRepository;
import app.sale.ProfileDao;
import app.config.loader.PropertiesReader;
import app.zendavik.ZendaVikDao;
import app.domain.AppSettingsRepository;
import app.domain.CarrierRepository;
import repository.ProfileRepository;
import app.domain.WalletTransactionRepository;
import app.domain.UserRepository;
import app.resources.ContextHolder;
import app.resources.StringResources;
import sale.repository.BuyRepository;
import sale.repository.EmvCardsRepository;
import sale.repository.EpcRepository;
import sale.repository.SaleTransactionsRepository;
import sale.repository.InvoiceRepository;
import sale.repository.BannerRepository;
import sale.repository.ProductSyncRepository;
import sale.repository.TicketIconResolver;
import sale.repository.ProductRepository;
import sale.repository.GitRepository;
import sale.repository.VehicleRepository;
import app.instance.AppInstanceManager;
import app.instance.UserManager;
import app.settings.AppSettingsDao;
import app.stops.StopDao;
import app.selrirel.SelriRel;
import subscription.LocalDataSource;
import subscriptions.SubscriptionService;
import app.location.AuthViewModel;
import app.location.BiometricController;
import app.location.EncryptedPrefsStore;
import app.location.LocationFinder;
import app.location.InstanceKeyHolder;
import app.discount2.DiscountRepository;
import wallet.WalletTransactionDao;
import app.data.ticket.TicketTimerDao;
import auth.token.TokenType;
import app.sale.ProfileDao;
import transport.TransportDataManager;
import app.subscription.data.SubscriptionRepository;
import app.di.AppModule;
import app.claim.model.ClaimUtils;
import util.Providers;
import app.validation.ValidationEventSource;
import inputfilter.CharacterInputFilter;
import app.cico.qr.VehicleChecker;

import pl.fenteto.innompa.core.MainApplication;
import pl.fenteto.innompa.module.common.domain.AppBackgroundDetector;
import pl.fenteto.innompa.module.core.ui.widget.MainWidgetProvider;
import pl.fenteto.module.db_network.NetworkRoom;
import pl.fenteto.module.network.models.ApiPhotonModel;
import pl.fenteto.module.network.models.ApiTPEModel;
import pl.fenteto.module.network.models.ApiTSMModel;
import pl.fenteto.module.network.models.ApiZTMModel;
import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.module.network.repository.DictionaryRepository;
import pl.fenteto.module.network.repository.EmvRepository;
import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.OldSkupRepository;
import pl.fenteto.module.network.repository.PhotonRepository;
import pl.fenteto.module.network.repository.PinRepository;
import pl.fenteto.module.network.repository.RemoteLogRepository;
import pl.fenteto.module.network.repository.TSDRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.module.network.repository.WalletRepository;
import pl.fenteto.module.network.repository.ZTMRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.aoz.SpoApiAoz;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.avl.SpoApiAvl;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.SpoApiCaa;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.SpoApiCla;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.SpoApiClaSkup;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.SpoApiCom;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.SpoApiCsg;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SpoApiEpc;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.SpoApiEpi;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.SpoApiIns;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.SpoApiMmm;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.dmn.SpoApiMtt;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.SpoApiPim;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.SpoApiTar;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tgm.SpoApiTgm;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.SpoApiTsd;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;
import pl.fenteto.spo.mob.mod_db_app.AppRoom;

/**
 * Implements BaseService's builder and injection methods. It stores the twelve module arguments,
 * exposes each provider field both directly and through a raw-typed static accessor, and holds the
 * alias fields that other injectors read. Each call of create returns a new AppComponent with its
 * own set of provider fields.
 */
public final class AppComponent extends BaseService {
    /**
     * Always refers to this component, because the constructor assigns it first.
     * retainedComponentBuilder and serviceComponentBuilder pass it to the builders they create.
     */
    public final AppComponent getSelf;
    /**
     * Source of the Context that nearly every case obtains through
     * ApplicationContextModule_ProvideContextFactory.provideContext, and of the Application that
     * case 39 uses. create rejects a null module before it can be stored here.
     */
    public final ApplicationContextModule appModule;
    /**
     * First argument to every AppProvidersModule DAO method (cases 4, 6, 48, 50, 56, 63, 67, 75,
     * 77, 79, 82, 84) and to the room and DAO methods of api.client.setup.AppModule in cases 5, 76
     * and 78. injectMainApplication also passes it to both of its provideLorveZoDao calls.
     */
    public final FragmentScopes activityHolder;
    /**
     * First argument to the repository methods of api.client.setup.AppModule in cases 7, 16, 19,
     * 35, 41, 44, 55, 64, 65, 91, 94 and 96. Cases 46 and 86 call methods of that same module
     * without any holder argument.
     */
    public final ModuleScope getMainHolder;
    /**
     * getNetworkModule, bindingHolder, getStorageModule and bindingModule all hold
     * AppModule.INSTANCE when the component comes from create. The cases call AppModule.INSTANCE
     * directly rather than reading these fields, so the fields and the cases see the same object.
     */
    public final AppModule getNetworkModule;
    public final AppModule bindingHolder;
    public final AppModule getStorageModule;
    /**
     * The one RailTicketFragment that cases 46 and 86 receive as their dataSource argument. Both
     * cases read it from this field through the getPreferencesModule accessor rather than from a
     * provider, so every build of either case gets this same object.
     */
    public final RailTicketFragment getPreferencesModule;
    /**
     * dataHolder is the twelfth constructor argument and dataHolderTwo is the ninth. create passes
     * a separate new SubscriptionService to each position, so the two fields hold distinct objects
     * of the same type.
     */
    public final SubscriptionService dataHolder;
    public final SubscriptionService dataHolderTwo;
    public final DialogFactory featureModule;
    /**
     * configHolder is the third constructor argument and getMainHolder is the tenth. create builds
     * a separate ModuleScope for each, and the repository cases read the getMainHolder one.
     */
    public final ModuleScope configHolder;
    public final AppModule bindingModule;
    /**
     * Id 1, built by case 1 with no dependencies. Case 0 reads it through the static accessor when
     * it builds the BiometricController, and injectMainApplication stores it as
     * appBackgroundDetector.
     */
    public Provider<AppBackgroundDetector> backgroundDetectorProvider;
    public Provider<BiometricController> biometricControllerProvider;
    /**
     * Id 2, the PropertiesReader that SpoApiFactory.createConfigStore makes from the Context.
     * Configuration lookups go through it: the auth settings of cases 9 and 10, the gzm.secret and
     * gzm.client.id keys, the ztm.api keys and show.feature.log.
     */
    public Provider<PropertiesReader> bluetoothManagerProvider;
    /**
     * Id 5, the app database that api.client.setup.AppModule.provideAppRoom builds from
     * activityHolder and the Context. Every app-side DAO case calls get() on this provider,
     * including 4, 6, 48, 50, 63, 75 to 79, 82, 84, 111 and 112.
     */
    public Provider<AppRoom> appRoomProvider;
    public Provider<app.user.UserRepository> userDaoProvider;
    public Provider<UserBillingDao> userBillingDaoProvider;
    public Provider<AuthWebViewData> authConfigSourceProvider;
    public Provider<ClientConfiguration> configurationProvider;
    public Provider<RequestInterceptor> apiClientConfigProvider;
    public Provider<ApiConfigurator> configuratorProvider;
    public Provider<EncryptedPrefsStore> encryptStoreManagerProvider;
    /**
     * Id 8, the CLI client from SpoApiFactory.createCliApi. Cases 7, 19, 41, 96 and 99 and
     * claimSubmitHandler read it.
     */
    public Provider<SpoApiCli> getSpoApiCliProvider;
    public Provider<InstanceKeyHolder> securePreferencesProvider;
    public Provider<IdempotenceManager> idempotenceManagerProvider;
    /**
     * Id 18, a second database built by AppModule.INSTANCE.provideNetworkRoom and separate from
     * appRoomProvider. The idempotence, LobAttr, additional-attribute and network-data DAOs (ids
     * 17, 30, 31, 34) are taken from it.
     */
    public Provider<NetworkRoom> getNetworkRoomProvider;
    public Provider<IdempotenceDao> getIdempotenceDaoProvider;
    public Provider<IdempotenceRepository> getIdempotenceRepositoryProvider;
    /**
     * Two clients of the same type. Id 20 comes from SpoApiFactory.createMmmApi and id 21 from
     * createMmmClientSecretApi, both built with the shared configuration. Cases 19 and 99 take
     * both, id 20 first, so swapping these two fields would silently swap the clients those
     * repositories receive.
     */
    public Provider<SpoApiMmm> getSpoApiMmmProvider;
    public Provider<SpoApiMmm> getSpoApiMmmTwoProvider;
    public Provider<LocationFinder> locationFinderProvider;
    /**
     * Ids 26 and 27 come from AppModule.INSTANCE.provideFirebaseCrashlytics and
     * provideFirebaseAnalytics. Case 25 combines them into the AppAnalytics of
     * analyticsTrackerProvider.
     */
    public Provider<FirebaseCrashlytics> crashReportingProvider;
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<AppAnalytics> analyticsTrackerProvider;
    public Provider<FeatureFlags> featureManagerProvider;
    /**
     * Id 24, the LogManager that nearly every repository case reads. Building it needs the
     * AppAnalytics of id 25, the Context and the FeatureFlags of id 28. It is also the outer
     * object for the LoggingInterceptor instances of cases 115, 133 and 136.
     */
    public Provider<LogManager> getLogRepositoryProvider;
    /**
     * Id 29, the TrueTimeClient from AppModule.INSTANCE.provideTrueTime. Case 23 builds the
     * TimeRepository on top of it, and injectMainApplication stores it as trueTime.
     */
    public Provider<TrueTimeClient> jsonConverterProvider;
    /**
     * Id 23. Case 23 needs the LogManager of id 24 and the TrueTimeClient of id 29. The same
     * Provider object is also exposed as getTimeRepositoryProvider.
     */
    public Provider<TimeRepository> timeRepositoryProvider;
    /**
     * Id 30, a LobAttrDao that provideOutboxDao takes from the network room of id 18. Case 19
     * passes it to the MMM repository.
     */
    public Provider<LobAttrDao> productDurationsProvider;
    public Provider<AdditionalAttrDao> additionalAttrDaoProvider;
    public Provider<SpoApiCac> getSpoApiCacProvider;
    public Provider<SpoApiCid> getSpoApiCidProvider;
    public Provider<NetworkDataDao> networkDataDaoProvider;
    /**
     * Id 36, a SpoApiRef built with the shared ClientConfiguration and used by the dictionary
     * repository of case 35. gzmSpoApiRefProvider (id 115) is a second SpoApiRef with its own GZM
     * configuration, and it feeds ReferenceDataContext.
     */
    public Provider<SpoApiRef> spoApiRefProvider;
    public Provider<DictionaryRepository> dictionaryRepositoryProvider;
    public Provider<MMMRepository> getMmmRepositoryProvider;
    /**
     * Ids 39, 38 and 37 form a chain. Case 39 makes the Aead from the Application, case 38 builds
     * a DataStore of PaymentRequest from the Context and that Aead, and case 37 turns that store
     * into the UserAccountProtoStore through provideEncryptedDataStore.
     */
    public Provider<Aead> cipherProvider;
    public Provider<DataStore<PaymentRequest>> settingsDataStoreProvider;
    public Provider<UserAccountProtoStore> settingsRepositoryProvider;
    public Provider<SpoApiPim> spoApiPimProvider;
    public Provider<UserAccountRepository> userAccountRepositoryProvider;
    public Provider<UserDataRepository> userDataRepositoryProvider;
    /**
     * Id 3, the UserManager. The navConfigurator, the widget, several repositories and the
     * getUserRepositoryProvider alias all read it.
     */
    public Provider<UserManager> sessionManagerProvider;
    /**
     * Id 42, the MenuNavigator that case 42 builds from the session manager, the account, log,
     * user-data, encrypted-store, time and MMM bindings. getRestProvider is the same Provider
     * object.
     */
    public Provider<MenuNavigator> accountRefresherProvider;
    /**
     * Id 43, an AuthViewModel made from the Context alone. Case 55 passes it to the CiCo
     * repository, and the same Provider object is exposed as getWalletProvider.
     */
    public Provider<AuthViewModel> appPreferencesProvider;
    public Provider<SpoApiCaf> spoApiCafProvider;
    public Provider<WalletRepository> walletRepositoryProvider;
    /**
     * Id 48, the WalletTransactionDao from the app room. ticketStore wraps it in a new
     * WalletTransactionRepository for cases 47 and 88.
     */
    public Provider<WalletTransactionDao> ticketDaoProvider;
    public Provider<GitRepository> ticketStateRepositoryProvider;
    /**
     * transactionDaoProvider (id 50) and profileDaoProvider (id 77) both call
     * AppProvidersModule.provideProfileDao with the same holder and room. Cases 47, 87, 88 and 129
     * read id 50, while profileRepository and injectMainApplication read id 77.
     */
    public Provider<ProfileDao> transactionDaoProvider;
    public Provider<SpoApiTar> spoApiTarProvider;
    public Provider<SpoApiCom> spoApiComProvider;
    public Provider<SpoApiEpi> spoApiEpiProvider;
    public Provider<SpoApiTrs> spoApiTrsProvider;
    /**
     * Id 47, the ProductRepository. Cases 46, 60, 99, 104 and 129 read it, and
     * injectMainApplication stores it as notificationBridge.
     */
    public Provider<ProductRepository> ticketRepositoryProvider;
    public Provider<ValidationEventSource> validationDaoProvider;
    public Provider<SpoApiVal> spoApiValProvider;
    /**
     * Id 58, a CoroutineScope over AppModule.INSTANCE.provideDefaultDispatcher(). Cases 46, 55 and
     * 86 take it, and authProvider is the same Provider object.
     */
    public Provider<CoroutineScope> applicationScopeProvider;
    public Provider<CiCoRepository> ciCoRepositoryProvider;
    public Provider<TicketUtils> checkInStateRepositoryProvider;
    public Provider<ProductDurations> checkInClockProvider;
    public Provider<StringResources> stringResourcesProvider;
    public Provider<ProductsUtils> checkInManagerProvider;
    /**
     * stopDaoProvider (id 63) and selriRelDaoProvider (id 67) both call
     * AppProvidersModule.provideStopDao with activityHolder and the room of id 5. The application
     * takes id 63, and the TSD repository of case 65 takes id 67.
     */
    public Provider<StopDao> stopDaoProvider;
    public Provider<SelriRel> ticketFileStorageProvider;
    public Provider<StopDao> selriRelDaoProvider;
    public Provider<TsdConfigProvider> tsdApiConfigProvider;
    /**
     * Two SpoApiTsd clients, both configured by the TsdConfigProvider of id 69: id 68 comes from
     * provideSpoApiTsdAccessToken and id 70 from provideSpoApiTsdBearerToken. Case 65 receives
     * both wrapped in Lazy, while case 64 receives only id 68.
     */
    public Provider<SpoApiTsd> spoApiTsdProvider;
    public Provider<SpoApiTsd> spoApiTsdSecondaryProvider;
    public Provider<TSDRepository> tsdRepositoryProvider;
    /**
     * Id 72, a ServiceHolder built from the properties and the encrypted store. The TPE (71), TSM
     * (73) and Photon (136) clients read it, and case 136 caches the ClientConfiguration it builds
     * in the holder's authConfig field.
     */
    public Provider<ServiceHolder> externalApiConfigProvider;
    public Provider<ApiTPEModel> apiTpeProvider;
    public Provider<ApiTSMModel> apiTsmProvider;
    public Provider<SpoApiTsp> spoApiTspProvider;
    public Provider<TSPRepository> tspRepositoryProvider;
    public Provider<MelreRixDao> tspDaoProvider;
    /**
     * Id 46, the TicketHandlerRepository. Case 86, the navConfigurator and httpClientFactory in
     * injectMainApplication read it, so the first of these requests can build ids 47, 55, 59, 60,
     * 64 and 65 with it.
     */
    public Provider<TicketHandlerRepository> paymentManagerProvider;
    public Provider<AppSettingsDao> appSettingsDaoProvider;
    public Provider<ProfileDao> profileDaoProvider;
    public Provider<CarrierDao> carrierDaoProvider;
    public Provider<LuggageDao> luggageDaoProvider;
    /**
     * Id 80. Case 80 wraps the carrier DAO (78) and luggage DAO (79) in new repositories before
     * building the TransportDataManager.
     */
    public Provider<TransportDataManager> transportDataManagerProvider;
    /**
     * Id 81, a CountDownManager with no dependencies. countDownRepositoryProvider and cmProvider
     * are assigned this same Provider object.
     */
    public Provider<CountDownManager> sessionTimerProvider;
    public Provider<PassengerStore> passengerDaoProvider;
    public Provider<LogCollector> logExporterProvider;
    public Provider<ZendaVikDao> zendaVikDaoProvider;
    public Provider<AlarmScheduler> notificationHelperProvider;
    /**
     * Id 87, a TicketIconResolver built from the LogManager and the ProfileDao of id 50. Case 86
     * takes it as its last argument, and getSpoApiCnsProvider is the same Provider object.
     */
    public Provider<TicketIconResolver> saleTransactionsRepositoryProvider;
    /**
     * Id 86, declared as BannerRepository and built by provideTicketRepository of
     * api.client.setup.AppModule. injectMainApplication stores it as bannerRepository, and
     * getStrategyProvider is the same Provider object.
     */
    public Provider<BannerRepository> paymentRepositoryProvider;
    public Provider<SpoApiEpc> spoApiEpcProvider;
    public Provider<BuyRepository> buyRepositoryProvider;
    /**
     * Id 90, a MainViewModelHelper with no dependencies.
     */
    public Provider<MainViewModelHelper> appEventBusProvider;
    public Provider<PinRepository> pinRepositoryProvider;
    /**
     * Id 93 gets the ConnectivityManager from the Context, and id 92 wraps it with
     * provideConnectivityMonitor into the NetworkObserverImpl.
     */
    public Provider<ConnectivityManager> connectivityManagerProvider;
    public Provider<NetworkObserverImpl> networkMonitorProvider;
    public Provider<SpoApiMtt> spoApiMttProvider;
    public Provider<EmvRepository> emvRepositoryProvider;
    public Provider<SpoApiCns> spoApiCnsProvider;
    public Provider<SpoApiCaa> spoApiCaaProvider;
    public Provider<ConsentsRepository> consentsRepositoryProvider;
    /**
     * Id 99, an ApiClientConfig built from eighteen arguments. These include both SpoApiMmm
     * clients, the session manager and the ProductRepository.
     */
    public Provider<ApiClientConfig> profileManagerProvider;
    /**
     * Id 100, a DiscountRepository built in get's batch-1 switch.
     */
    public Provider<DiscountRepository> tariffRepositoryProvider;
    public Provider<ClipboardHolder> logFileStoreProvider;
    /**
     * Id 103, a LogImportApi client. It is read only by case 102, which wraps it in a
     * RemoteLogRepository.
     */
    public Provider<LogImportApi> spoApiDimProvider;
    public Provider<RemoteLogRepository> remoteLogRepositoryProvider;
    public Provider<SpoApiIns> spoApiInsProvider;
    /**
     * Id 104, a SaleTransactionsRepository built from the account, time, CiCo, TRS, INS, product
     * and log bindings.
     */
    public Provider<SaleTransactionsRepository> insuranceRepositoryProvider;
    /**
     * The Google Pay chain. Id 106 is the PaymentsClient, id 107 the GooglePayRequest helper, id
     * 110 the IsReadyToPayRequest built from that helper's JSON, and id 109 the Task returned by
     * isReadyToPay on the client with that request.
     */
    public Provider<PaymentsClient> paymentsClientProvider;
    public Provider<GooglePayRequest> paymentUtilsProvider;
    public Provider<EmvCardsRepository> epcPaymentRepositoryProvider;
    public Provider<IsReadyToPayRequest> isReadyToPayRequestProvider;
    public Provider<Task<Boolean>> isReadyToPayTaskProvider;
    public Provider<TicketTimerDao> ticketTimerDaoProvider;
    /**
     * Id 111, a QRCodeBlocker built from the TimeRepository, the room's registry QR DAO and the
     * room itself.
     */
    public Provider<QRCodeBlocker> ticketTimerRepositoryProvider;
    public Provider<ContextHolder> resourceHelperProvider;
    /**
     * Ids 116, 115 and 114 form a chain. Case 116 builds a GzmConfigFactory from the properties,
     * case 115 builds a SpoApiRef configured by it, and case 114 wraps that client in a
     * ReferenceDataContext. Case 117 also uses id 116 for its SpoApiCla client.
     */
    public Provider<GzmConfigFactory> gzmConfigProvider;
    public Provider<SpoApiRef> gzmSpoApiRefProvider;
    public Provider<ReferenceDataContext> referenceRepositoryProvider;
    public Provider<SpoApiCla> spoApiClaProvider;
    public Provider<SpoApiCsg> spoApiCsgProvider;
    /**
     * Id 119. skupClaimHandler and claimSubmitHandler both read it, the first for its
     * ClaimSubmitHandler and the second as ClaimRepository's last argument.
     */
    public Provider<SpoApiClaSkup> getSpoApiClaSkupProvider;
    public Provider<NewClaimValidator> featureCheckerProvider;
    public Provider<SpoApiAoz> spoApiAozProvider;
    public Provider<SpoApiTgm> spoApiTgmProvider;
    public Provider<SpoApiAvl> spoApiAvlProvider;
    /**
     * Id 121, a VehicleChecker. Each build calls the static vehicleRepository helper and wraps the
     * TSP DAO in a new MelreRixStore.
     */
    public Provider<VehicleChecker> vehicleManagerProvider;
    public Provider<SpoApiInv> spoApiInvProvider;
    public Provider<InvoiceRepository> invoiceRepositoryProvider;
    /**
     * Id 127, a BillingSynchronizator around a new UserRepository from createUserRepository.
     */
    public Provider<BillingSynchronizator> userDataCleanerProvider;
    /**
     * Id 128, a SubscriptionRepository made with no arguments.
     */
    public Provider<SubscriptionRepository> widgetStateHolderProvider;
    public Provider<ProductSyncRepository> productSyncRepositoryProvider;
    /**
     * Id 130, a CharacterInputFilter made with no arguments.
     */
    public Provider<CharacterInputFilter> appEventHandlerProvider;
    public Provider<EpcRepository> epcRepositoryProvider;
    /**
     * Ids 134, 133 and 132 form a chain. A ConfigHolder over the properties feeds the ZTM client
     * of id 133, and ZTMRepository (132) receives that client only as a Lazy.
     */
    public Provider<ConfigHolder> ztmApiConfigProvider;
    public Provider<ApiZTMModel> apiZtmProvider;
    public Provider<ZTMRepository> ztmRepositoryProvider;
    /**
     * Id 136 builds the Photon client from the ServiceHolder of id 72 rather than from a dedicated
     * holder. Id 135 wraps it, through DoubleCheck.lazy, in a PhotonRepository.
     */
    public Provider<ApiPhotonModel> apiPhotonProvider;
    public Provider<PhotonRepository> photonRepositoryProvider;
    /**
     * Ids 137 and 138 each build their object from the Context alone.
     */
    public Provider<SearchFilters> locationClientProvider;
    public Provider<FilterValuesLoader> connectivityCheckerProvider;
    public Provider<TrustManager> trustManagerProvider;
    /**
     * Id 139, an OldSkupRepository built from the properties, a TrustManager, the LogManager, the
     * IO dispatcher and the FeatureFlags.
     */
    public Provider<OldSkupRepository> oldSkupRepositoryProvider;
    // One instance for the process: the callbacks the token refresh consults (whether refresh is
    // enabled, what to do when it fails). MainApplication fills them in onCreate.
    public final ViewCallbacks refreshTokenCallbacks = new ViewCallbacks();
    // The injectors (app.di2.ActivityInjector, FragmentInjector, SolbeNexInjector) read some
    // providers under other names. Each of these is the same provider as the field it is set from
    // in the constructor, so a binding is built (and scoped) in one place only.
    public Provider<LocationFinder> encryptionProvider;
    /**
     * Set in the constructor to buyRepositoryProvider, so it yields the BuyRepository of id 88.
     */
    public Provider<BuyRepository> getIdempotenceRepoProvider;
    /**
     * Set to accountRefresherProvider, so it yields the MenuNavigator of id 42.
     */
    public Provider<MenuNavigator> getRestProvider;
    /**
     * Set to saleTransactionsRepositoryProvider, so it yields the TicketIconResolver of id 87.
     */
    public Provider<TicketIconResolver> getSpoApiCnsProvider;
    /**
     * Same Provider object as timeRepositoryProvider (id 23).
     */
    public Provider<TimeRepository> getTimeRepositoryProvider;
    /**
     * Set to sessionManagerProvider, so it yields the UserManager of id 3.
     */
    public Provider<UserManager> getUserRepositoryProvider;
    /**
     * Same Provider object as walletRepositoryProvider (id 44).
     */
    public Provider<WalletRepository> getWalletRepositoryProvider;
    /**
     * Set to applicationScopeProvider, so it yields the CoroutineScope of id 58.
     */
    public Provider<CoroutineScope> authProvider;
    /**
     * Set to paymentRepositoryProvider, so it yields the object of id 86 declared as
     * BannerRepository.
     */
    public Provider<BannerRepository> getStrategyProvider;
    /**
     * This field and cmProvider below are both set to sessionTimerProvider. Together with that
     * field, three names lead to the CountDownManager of id 81.
     */
    public Provider<CountDownManager> countDownRepositoryProvider;
    public Provider<CountDownManager> cmProvider;
    // The activity injector reads the AuthViewModel (id 43) as getWalletProvider.
    public Provider<AuthViewModel> getWalletProvider;
    // The trip screens' shared filter events (TripMainFragment and the trip view models hold the
    // same FilterState), one for the process.
    public Provider<FilterState> getIdempotenceManagerTwoProvider = DoubleCheck.provider((Provider<FilterState>) FilterState::new);

    /**
     * Four AppModule, two ModuleScope and two SubscriptionService parameters
     * share a type. The compiler will not catch a swap between them, so callers must keep this
     * parameter order.
     */
    public AppComponent(FragmentScopes activityHolder, ApplicationContextModule appModule, ModuleScope configHolder, AppModule getNetworkModule, AppModule getStorageModule, DialogFactory featureModule, AppModule bindingModule, AppModule bindingHolder, SubscriptionService dataHolderTwo, ModuleScope getMainHolder, RailTicketFragment getPreferencesModule, SubscriptionService dataHolder) {
        // getSelf is final and is assigned before anything else. The builder methods hand this
        // reference to the builders they create.
        getSelf = this;
        // Each module argument goes to the field with the parameter's own name. Because several
        // parameters share a type, only the names tie arguments to fields: the ninth argument
        // lands in dataHolderTwo and the twelfth in dataHolder.
        this.appModule = appModule;
        this.activityHolder = activityHolder;
        this.getMainHolder = getMainHolder;
        this.getNetworkModule = getNetworkModule;
        this.bindingHolder = bindingHolder;
        this.getStorageModule = getStorageModule;
        this.getPreferencesModule = getPreferencesModule;
        this.dataHolder = dataHolder;
        this.dataHolderTwo = dataHolderTwo;
        this.featureModule = featureModule;
        this.configHolder = configHolder;
        this.bindingModule = bindingModule;
        // Each Providers.of call pairs a field with the SwitchingProvider case of the same number.
        // Id 1 here is case 1, new AppBackgroundDetector(), and id 0 on the next line is case 0,
        // the BiometricController. Fields are assigned out of id order; the cases read the other
        // fields only when they run, not here.
        backgroundDetectorProvider = Providers.of(this, 1);
        biometricControllerProvider = Providers.of(this, 0);
        bluetoothManagerProvider = Providers.of(this, 2);
        appRoomProvider = Providers.of(this, 5);
        userDaoProvider = Providers.of(this, 4);
        userBillingDaoProvider = Providers.of(this, 6);
        authConfigSourceProvider = Providers.of(this, 10);
        configurationProvider = Providers.of(this, 9);
        apiClientConfigProvider = Providers.of(this, 12);
        configuratorProvider = Providers.of(this, 11);
        encryptStoreManagerProvider = Providers.of(this, 13);
        getSpoApiCliProvider = Providers.of(this, 8);
        securePreferencesProvider = Providers.of(this, 15);
        idempotenceManagerProvider = Providers.of(this, 14);
        getNetworkRoomProvider = Providers.of(this, 18);
        getIdempotenceDaoProvider = Providers.of(this, 17);
        getIdempotenceRepositoryProvider = Providers.of(this, 16);
        getSpoApiMmmProvider = Providers.of(this, 20);
        getSpoApiMmmTwoProvider = Providers.of(this, 21);
        locationFinderProvider = Providers.of(this, 22);
        crashReportingProvider = Providers.of(this, 26);
        firebaseAnalyticsProvider = Providers.of(this, 27);
        analyticsTrackerProvider = Providers.of(this, 25);
        featureManagerProvider = Providers.of(this, 28);
        getLogRepositoryProvider = Providers.of(this, 24);
        jsonConverterProvider = Providers.of(this, 29);
        timeRepositoryProvider = Providers.of(this, 23);
        productDurationsProvider = Providers.of(this, 30);
        additionalAttrDaoProvider = Providers.of(this, 31);
        getSpoApiCacProvider = Providers.of(this, 32);
        getSpoApiCidProvider = Providers.of(this, 33);
        networkDataDaoProvider = Providers.of(this, 34);
        spoApiRefProvider = Providers.of(this, 36);
        dictionaryRepositoryProvider = Providers.of(this, 35);
        getMmmRepositoryProvider = Providers.of(this, 19);
        cipherProvider = Providers.of(this, 39);
        settingsDataStoreProvider = Providers.of(this, 38);
        settingsRepositoryProvider = Providers.of(this, 37);
        spoApiPimProvider = Providers.of(this, 40);
        // userAccountRepositoryProvider takes id 7 even though its assignment comes after ids 8 to
        // 41. The number, not the position of the line, chooses the case that builds it.
        userAccountRepositoryProvider = Providers.of(this, 7);
        userDataRepositoryProvider = Providers.of(this, 41);
        sessionManagerProvider = Providers.of(this, 3);
        accountRefresherProvider = Providers.of(this, 42);
        appPreferencesProvider = Providers.of(this, 43);
        spoApiCafProvider = Providers.of(this, 45);
        walletRepositoryProvider = Providers.of(this, 44);
        ticketDaoProvider = Providers.of(this, 48);
        ticketStateRepositoryProvider = Providers.of(this, 49);
        transactionDaoProvider = Providers.of(this, 50);
        spoApiTarProvider = Providers.of(this, 51);
        spoApiComProvider = Providers.of(this, 52);
        spoApiEpiProvider = Providers.of(this, 53);
        spoApiTrsProvider = Providers.of(this, 54);
        ticketRepositoryProvider = Providers.of(this, 47);
        validationDaoProvider = Providers.of(this, 56);
        spoApiValProvider = Providers.of(this, 57);
        applicationScopeProvider = Providers.of(this, 58);
        ciCoRepositoryProvider = Providers.of(this, 55);
        checkInStateRepositoryProvider = Providers.of(this, 59);
        checkInClockProvider = Providers.of(this, 61);
        stringResourcesProvider = Providers.of(this, 62);
        checkInManagerProvider = Providers.of(this, 60);
        stopDaoProvider = Providers.of(this, 63);
        ticketFileStorageProvider = Providers.of(this, 66);
        selriRelDaoProvider = Providers.of(this, 67);
        tsdApiConfigProvider = Providers.of(this, 69);
        spoApiTsdProvider = Providers.of(this, 68);
        spoApiTsdSecondaryProvider = Providers.of(this, 70);
        tsdRepositoryProvider = Providers.of(this, 65);
        externalApiConfigProvider = Providers.of(this, 72);
        apiTpeProvider = Providers.of(this, 71);
        apiTsmProvider = Providers.of(this, 73);
        spoApiTspProvider = Providers.of(this, 74);
        tspRepositoryProvider = Providers.of(this, 64);
        tspDaoProvider = Providers.of(this, 75);
        paymentManagerProvider = Providers.of(this, 46);
        appSettingsDaoProvider = Providers.of(this, 76);
        profileDaoProvider = Providers.of(this, 77);
        carrierDaoProvider = Providers.of(this, 78);
        luggageDaoProvider = Providers.of(this, 79);
        transportDataManagerProvider = Providers.of(this, 80);
        sessionTimerProvider = Providers.of(this, 81);
        passengerDaoProvider = Providers.of(this, 82);
        logExporterProvider = Providers.of(this, 83);
        zendaVikDaoProvider = Providers.of(this, 84);
        notificationHelperProvider = Providers.of(this, 85);
        saleTransactionsRepositoryProvider = Providers.of(this, 87);
        paymentRepositoryProvider = Providers.of(this, 86);
        spoApiEpcProvider = Providers.of(this, 89);
        buyRepositoryProvider = Providers.of(this, 88);
        appEventBusProvider = Providers.of(this, 90);
        this.pinRepositoryProvider = Providers.of(this, 91);
        this.connectivityManagerProvider = Providers.of(this, 93);
        this.networkMonitorProvider = Providers.of(this, 92);
        this.spoApiMttProvider = Providers.of(this, 95);
        emvRepositoryProvider = Providers.of(this, 94);
        spoApiCnsProvider = Providers.of(this, 97);
        spoApiCaaProvider = Providers.of(this, 98);
        this.consentsRepositoryProvider = Providers.of(this, 96);
        this.profileManagerProvider = Providers.of(this, 99);
        this.tariffRepositoryProvider = Providers.of(this, 100);
        this.logFileStoreProvider = Providers.of(this, 101);
        spoApiDimProvider = Providers.of(this, 103);
        remoteLogRepositoryProvider = Providers.of(this, 102);
        spoApiInsProvider = Providers.of(this, 105);
        insuranceRepositoryProvider = Providers.of(this, 104);
        paymentsClientProvider = Providers.of(this, 106);
        paymentUtilsProvider = Providers.of(this, 107);
        epcPaymentRepositoryProvider = Providers.of(this, 108);
        isReadyToPayRequestProvider = Providers.of(this, 110);
        isReadyToPayTaskProvider = Providers.of(this, 109);
        ticketTimerDaoProvider = Providers.of(this, 112);
        ticketTimerRepositoryProvider = Providers.of(this, 111);
        resourceHelperProvider = Providers.of(this, 113);
        gzmConfigProvider = Providers.of(this, 116);
        gzmSpoApiRefProvider = Providers.of(this, 115);
        referenceRepositoryProvider = Providers.of(this, 114);
        spoApiClaProvider = Providers.of(this, 117);
        spoApiCsgProvider = Providers.of(this, 118);
        getSpoApiClaSkupProvider = Providers.of(this, 119);
        featureCheckerProvider = Providers.of(this, 120);
        spoApiAozProvider = Providers.of(this, 122);
        spoApiTgmProvider = Providers.of(this, 123);
        spoApiAvlProvider = Providers.of(this, 124);
        vehicleManagerProvider = Providers.of(this, 121);
        spoApiInvProvider = Providers.of(this, 126);
        invoiceRepositoryProvider = Providers.of(this, 125);
        userDataCleanerProvider = Providers.of(this, 127);
        widgetStateHolderProvider = Providers.of(this, 128);
        productSyncRepositoryProvider = Providers.of(this, 129);
        appEventHandlerProvider = Providers.of(this, 130);
        epcRepositoryProvider = Providers.of(this, 131);
        ztmApiConfigProvider = Providers.of(this, 134);
        apiZtmProvider = Providers.of(this, 133);
        ztmRepositoryProvider = Providers.of(this, 132);
        apiPhotonProvider = Providers.of(this, 136);
        photonRepositoryProvider = Providers.of(this, 135);
        locationClientProvider = Providers.of(this, 137);
        connectivityCheckerProvider = Providers.of(this, 138);
        trustManagerProvider = Providers.of(this, 140);
        oldSkupRepositoryProvider = Providers.of(this, 139);
        // These twelve aliases copy providers assigned above, so they must stay after their
        // sources. Moved earlier, a line such as encryptionProvider = locationFinderProvider would
        // copy null, and every reader of the alias would then hit NullPointerException on get().
        encryptionProvider = locationFinderProvider;
        getIdempotenceRepoProvider = buyRepositoryProvider;
        getRestProvider = accountRefresherProvider;
        getSpoApiCnsProvider = saleTransactionsRepositoryProvider;
        getTimeRepositoryProvider = timeRepositoryProvider;
        getUserRepositoryProvider = sessionManagerProvider;
        getWalletRepositoryProvider = walletRepositoryProvider;
        authProvider = applicationScopeProvider;
        getStrategyProvider = paymentRepositoryProvider;
        // countDownRepositoryProvider and cmProvider receive the same sessionTimerProvider object,
        // as the next line shows.
        countDownRepositoryProvider = sessionTimerProvider;
        cmProvider = sessionTimerProvider;
        getWalletProvider = appPreferencesProvider;
    }

    /**
     * Raw-typed accessor through which cases 3, 41, 42, 44, 47, 49, 55, 88, 91, 96 and 99 reach id
     * 7. Like every Provider accessor here, it returns the field unchanged, and the caller casts
     * each get() result. A field holding another type would therefore fail with ClassCastException
     * at that cast, not in this method.
     */
    public static Provider userAccountRepositoryProvider(AppComponent component) {
        return component.userAccountRepositoryProvider;
    }

    /**
     * Case 47 reads id 51 through this accessor, while case 100 reads component.spoApiTarProvider
     * directly; both reach the same field.
     */
    public static Provider spoApiTarProvider(AppComponent component) {
        return component.spoApiTarProvider;
    }

    public static Provider paymentUtilsProvider(AppComponent component) {
        return component.paymentUtilsProvider;
    }

    public static Provider epcRepositoryProvider(AppComponent component) {
        return component.epcRepositoryProvider;
    }

    public static Provider spoApiComProvider(AppComponent component) {
        return component.spoApiComProvider;
    }

    /**
     * Builds the component for the application, as Hilt's generated builder does: the application
     * context module is required, and every other module gets a fresh instance (the Kotlin object
     * AppModule is its single instance). The constructor's parameter order is kept here.
     */
    public static AppComponent create(ApplicationContextModule applicationContextModule) {
        // Dagger's Preconditions.checkNotNull throws NullPointerException for a null module. A
        // missing ApplicationContextModule therefore fails here, instead of at the first
        // provideContext call inside a case.
        Preconditions.checkNotNull(applicationContextModule);
        // Argument positions map to the constructor's parameters. new FragmentScopes() becomes
        // activityHolder, the first new ModuleScope becomes configHolder and the second
        // getMainHolder, the first new SubscriptionService becomes dataHolderTwo and the last
        // becomes dataHolder, and new RailTicketFragment() becomes getPreferencesModule. All four
        // AppModule slots receive AppModule.INSTANCE.
        return new AppComponent(new FragmentScopes(), applicationContextModule, new ModuleScope(), AppModule.INSTANCE,
                AppModule.INSTANCE, new DialogFactory(), AppModule.INSTANCE, AppModule.INSTANCE, new SubscriptionService(),
                new ModuleScope(), new RailTicketFragment(), new SubscriptionService());
    }

    /**
     * The batch-0 cases reach the Context through this accessor, while the batch-1 cases read
     * component.appModule directly. Both read the same field.
     */
    public static ApplicationContextModule appModule(AppComponent component) {
        return component.appModule;
    }

    public static Provider ztmRepositoryProvider(AppComponent component) {
        return component.ztmRepositoryProvider;
    }

    public static Provider spoApiEpiProvider(AppComponent component) {
        return component.spoApiEpiProvider;
    }

    public static Provider epcPaymentRepositoryProvider(AppComponent component) {
        return component.epcPaymentRepositoryProvider;
    }

    public static Provider photonRepositoryProvider(AppComponent component) {
        return component.photonRepositoryProvider;
    }

    public static Provider spoApiTrsProvider(AppComponent component) {
        return component.spoApiTrsProvider;
    }

    /**
     * Wraps the DAO of id 77 in a new ProfileRepository on every call. injectMainApplication
     * builds its own wrapper the same way instead of calling this method.
     */
    public static ProfileRepository profileRepository(AppComponent component) {
        return new ProfileRepository(component.profileDaoProvider.get());
    }

    public static Provider walletRepositoryProvider(AppComponent component) {
        return component.walletRepositoryProvider;
    }

    public static Provider applicationScopeProvider(AppComponent component) {
        return component.applicationScopeProvider;
    }

    public static Provider configurationProvider(AppComponent component) {
        return component.configurationProvider;
    }

    public static Provider locationClientProvider(AppComponent component) {
        return component.locationClientProvider;
    }

    public static Provider validationDaoProvider(AppComponent component) {
        return component.validationDaoProvider;
    }

    public static Provider connectivityCheckerProvider(AppComponent component) {
        return component.connectivityCheckerProvider;
    }

    public static Provider spoApiValProvider(AppComponent component) {
        return component.spoApiValProvider;
    }

    /**
     * Returns a new BarcodeAnalyzer around the LogManager of id 24 on every call.
     */
    public static BarcodeAnalyzer vehicleLogger(AppComponent component) {
        LogManager logManager = component.getLogRepositoryProvider.get();
        return new BarcodeAnalyzer(logManager);
    }

    public static Provider checkInClockProvider(AppComponent component) {
        return component.checkInClockProvider;
    }

    public static Provider encryptStoreManagerProvider(AppComponent component) {
        return component.encryptStoreManagerProvider;
    }

    public static Provider apiTpeProvider(AppComponent component) {
        return component.apiTpeProvider;
    }

    /**
     * Builds a FileStorageHolder from the string resources of id 62 and a new LocalDataSource made
     * with a null argument. Nothing is kept, so two calls give two holders with separate data
     * sources.
     */
    public static FileStorageHolder newClaimValidator(AppComponent component) {
        StringResources stringResources = component.stringResourcesProvider.get();
        LocalDataSource dataSource = new LocalDataSource(null);
        return new FileStorageHolder(stringResources, dataSource);
    }

    public static Provider apiTsmProvider(AppComponent component) {
        return component.apiTsmProvider;
    }

    /**
     * Builds two layers on every call. First comes a ClaimSubmitHandler over the ClaSkup client
     * (119), the idempotence manager and repository (14, 16), the TimeRepository (23) and the IO
     * dispatcher; then an UpdateClaimUseCase pairs it with the user account repository (7). The
     * gets run in the written order, which fixes the order in which these bindings are first
     * requested.
     */
    public static UpdateClaimUseCase skupClaimHandler(AppComponent component) {
        SpoApiClaSkup spoApiClaSkup = component.getSpoApiClaSkupProvider.get();
        IdempotenceManager idempotenceManager = component.idempotenceManagerProvider.get();
        IdempotenceRepository idempotenceRepository = component.getIdempotenceRepositoryProvider.get();
        TimeRepository timeRepository = component.timeRepositoryProvider.get();
        // Dagger's checkNotNullFromProvides throws NullPointerException if Dispatchers.getIO()
        // ever returned null. The same pair of lines recurs in each static builder and batch-1
        // case that takes an IO dispatcher.
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(ioDispatcher);
        ClaimSubmitHandler skupRepository = new ClaimSubmitHandler(spoApiClaSkup, idempotenceManager, idempotenceRepository, timeRepository, ioDispatcher);
        UserAccountRepository userAccountRepository = component.userAccountRepositoryProvider.get();
        return new UpdateClaimUseCase(skupRepository, userAccountRepository);
    }

    public static Provider spoApiTsdProvider(AppComponent component) {
        return component.spoApiTsdProvider;
    }

    /**
     * Returns a new AttachmentCache over the application Context on every call. claimSubmitHandler
     * builds an equal object inline instead of calling this method.
     */
    public static AttachmentCache fileResolver(AppComponent component) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
        return new AttachmentCache(context);
    }

    public static Provider spoApiTspProvider(AppComponent component) {
        return component.spoApiTspProvider;
    }

    /**
     * Returns a new DaoRepository over the ZendaVik DAO of id 84 on every call.
     * injectMainApplication builds the same wrapper inline for its zendaVikRepository field.
     */
    public static DaoRepository zendaVikRepository(AppComponent component) {
        return new DaoRepository(component.zendaVikDaoProvider.get());
    }

    public static Provider ticketFileStorageProvider(AppComponent component) {
        return component.ticketFileStorageProvider;
    }

    public static Provider oldSkupRepositoryProvider(AppComponent component) {
        return component.oldSkupRepositoryProvider;
    }

    public static Provider selriRelDaoProvider(AppComponent component) {
        return component.selriRelDaoProvider;
    }

    public static Provider buyRepositoryProvider(AppComponent component) {
        return component.buyRepositoryProvider;
    }

    public static Provider spoApiTsdSecondaryProvider(AppComponent component) {
        return component.spoApiTsdSecondaryProvider;
    }

    /**
     * Builds a new VehicleRepository from the AOZ, TGM and AVL clients (ids 122, 123, 124), the IO
     * dispatcher and the LogManager. Case 121 calls this method each time it builds a
     * VehicleChecker.
     */
    public static VehicleRepository vehicleRepository(AppComponent component) {
        SpoApiAoz spoApiAoz = component.spoApiAozProvider.get();
        SpoApiTgm spoApiTgm = component.spoApiTgmProvider.get();
        SpoApiAvl spoApiAvl = component.spoApiAvlProvider.get();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(ioDispatcher);
        LogManager logManager = component.getLogRepositoryProvider.get();
        return new VehicleRepository(spoApiAoz, spoApiTgm, spoApiAvl, ioDispatcher, logManager);
    }

    public static Provider paymentRepositoryProvider(AppComponent component) {
        return component.paymentRepositoryProvider;
    }

    public static Provider saleTransactionsRepositoryProvider(AppComponent component) {
        return component.saleTransactionsRepositoryProvider;
    }

    public static Provider tsdApiConfigProvider(AppComponent component) {
        return component.tsdApiConfigProvider;
    }

    public static Provider logExporterProvider(AppComponent component) {
        return component.logExporterProvider;
    }

    public static Provider externalApiConfigProvider(AppComponent component) {
        return component.externalApiConfigProvider;
    }

    public static Provider backgroundDetectorProvider(AppComponent component) {
        return component.backgroundDetectorProvider;
    }

    public static Provider spoApiEpcProvider(AppComponent component) {
        return component.spoApiEpcProvider;
    }

    public static FragmentScopes activityHolder(AppComponent component) {
        return component.activityHolder;
    }

    public static Provider connectivityManagerProvider(AppComponent component) {
        return component.connectivityManagerProvider;
    }

    public static Provider appRoomProvider(AppComponent component) {
        return component.appRoomProvider;
    }

    public static Provider spoApiMttProvider(AppComponent component) {
        return component.spoApiMttProvider;
    }

    public static ModuleScope getMainHolder(AppComponent component) {
        return component.getMainHolder;
    }

    public static Provider spoApiCnsProvider(AppComponent component) {
        return component.spoApiCnsProvider;
    }

    public static Provider spoApiPimProvider(AppComponent component) {
        return component.spoApiPimProvider;
    }

    public static Provider biometricControllerProvider(AppComponent component) {
        return component.biometricControllerProvider;
    }

    public static Provider configuratorProvider(AppComponent component) {
        return component.configuratorProvider;
    }

    public static Provider sessionManagerProvider(AppComponent component) {
        return component.sessionManagerProvider;
    }

    public static Provider locationFinderProvider(AppComponent component) {
        return component.locationFinderProvider;
    }

    public static Provider getIdempotenceRepositoryProvider(AppComponent component) {
        return component.getIdempotenceRepositoryProvider;
    }

    public static Provider authConfigSourceProvider(AppComponent component) {
        return component.authConfigSourceProvider;
    }

    public static Provider idempotenceManagerProvider(AppComponent component) {
        return component.idempotenceManagerProvider;
    }

    public static Provider apiClientConfigProvider(AppComponent component) {
        return component.apiClientConfigProvider;
    }

    public static Provider bluetoothManagerProvider(AppComponent component) {
        return component.bluetoothManagerProvider;
    }

    public static Provider securePreferencesProvider(AppComponent component) {
        return component.securePreferencesProvider;
    }

    public static Provider getSpoApiCacProvider(AppComponent component) {
        return component.getSpoApiCacProvider;
    }

    public static Provider getIdempotenceDaoProvider(AppComponent component) {
        return component.getIdempotenceDaoProvider;
    }

    public static Provider dictionaryRepositoryProvider(AppComponent component) {
        return component.dictionaryRepositoryProvider;
    }

    public static AppModule getNetworkModule(AppComponent component) {
        return component.getNetworkModule;
    }

    public static Provider stringResourcesProvider(AppComponent component) {
        return component.stringResourcesProvider;
    }

    public static Provider getNetworkRoomProvider(AppComponent component) {
        return component.getNetworkRoomProvider;
    }

    public static Provider tsdRepositoryProvider(AppComponent component) {
        return component.tsdRepositoryProvider;
    }

    public static Provider accountRefresherProvider(AppComponent component) {
        return component.accountRefresherProvider;
    }

    public static Provider getSpoApiMmmProvider(AppComponent component) {
        return component.getSpoApiMmmProvider;
    }

    public static Provider getSpoApiCliProvider(AppComponent component) {
        return component.getSpoApiCliProvider;
    }

    public static Provider isReadyToPayTaskProvider(AppComponent component) {
        return component.isReadyToPayTaskProvider;
    }

    public static Provider getSpoApiMmmTwoProvider(AppComponent component) {
        return component.getSpoApiMmmTwoProvider;
    }

    public static Provider spoApiCaaProvider(AppComponent component) {
        return component.spoApiCaaProvider;
    }

    public static Provider settingsRepositoryProvider(AppComponent component) {
        return component.settingsRepositoryProvider;
    }

    public static Provider productDurationsProvider(AppComponent component) {
        return component.productDurationsProvider;
    }

    public static Provider tariffRepositoryProvider(AppComponent component) {
        return component.tariffRepositoryProvider;
    }

    public static Provider ticketTimerRepositoryProvider(AppComponent component) {
        return component.ticketTimerRepositoryProvider;
    }

    public static Provider additionalAttrDaoProvider(AppComponent component) {
        return component.additionalAttrDaoProvider;
    }

    public static Provider consentsRepositoryProvider(AppComponent component) {
        return component.consentsRepositoryProvider;
    }

    public static Provider featureCheckerProvider(AppComponent component) {
        return component.featureCheckerProvider;
    }

    public static Provider appEventBusProvider(AppComponent component) {
        return component.appEventBusProvider;
    }

    public static Provider insuranceRepositoryProvider(AppComponent component) {
        return component.insuranceRepositoryProvider;
    }

    public static Provider vehicleManagerProvider(AppComponent component) {
        return component.vehicleManagerProvider;
    }

    public static Provider getSpoApiCidProvider(AppComponent component) {
        return component.getSpoApiCidProvider;
    }

    public static Provider ciCoRepositoryProvider(AppComponent component) {
        return component.ciCoRepositoryProvider;
    }

    public static Provider tspRepositoryProvider(AppComponent component) {
        return component.tspRepositoryProvider;
    }

    public static Provider networkDataDaoProvider(AppComponent component) {
        return component.networkDataDaoProvider;
    }

    public static Provider checkInStateRepositoryProvider(AppComponent component) {
        return component.checkInStateRepositoryProvider;
    }

    public static Provider featureManagerProvider(AppComponent component) {
        return component.featureManagerProvider;
    }

    public static AppModule bindingHolder(AppComponent component) {
        return component.bindingHolder;
    }

    public static Provider ticketRepositoryProvider(AppComponent component) {
        return component.ticketRepositoryProvider;
    }

    public static Provider transportDataManagerProvider(AppComponent component) {
        return component.transportDataManagerProvider;
    }

    public static Provider jsonConverterProvider(AppComponent component) {
        return component.jsonConverterProvider;
    }

    /**
     * Delegates to createUserRepository. Cases 3 and 41 call this accessor, so each receives its
     * own UserRepository over the DAOs of ids 4 and 6.
     */
    public static UserRepository userRepository(AppComponent component) {
        return component.createUserRepository();
    }

    public static Provider invoiceRepositoryProvider(AppComponent component) {
        return component.invoiceRepositoryProvider;
    }

    public static AppModule getStorageModule(AppComponent component) {
        return component.getStorageModule;
    }

    public static Provider userDataRepositoryProvider(AppComponent component) {
        return component.userDataRepositoryProvider;
    }

    public static Provider getLogRepositoryProvider(AppComponent component) {
        return component.getLogRepositoryProvider;
    }

    public static Provider crashReportingProvider(AppComponent component) {
        return component.crashReportingProvider;
    }

    public static Provider paymentManagerProvider(AppComponent component) {
        return component.paymentManagerProvider;
    }

    public static Provider userDataCleanerProvider(AppComponent component) {
        return component.userDataCleanerProvider;
    }

    public static Provider firebaseAnalyticsProvider(AppComponent component) {
        return component.firebaseAnalyticsProvider;
    }

    public static Provider pinRepositoryProvider(AppComponent component) {
        return component.pinRepositoryProvider;
    }

    public static ModuleScope configHolder(AppComponent component) {
        return component.configHolder;
    }

    public static Provider spoApiRefProvider(AppComponent component) {
        return component.spoApiRefProvider;
    }

    public static Provider emvRepositoryProvider(AppComponent component) {
        return component.emvRepositoryProvider;
    }

    public static Provider widgetStateHolderProvider(AppComponent component) {
        return component.widgetStateHolderProvider;
    }

    public static Provider settingsDataStoreProvider(AppComponent component) {
        return component.settingsDataStoreProvider;
    }

    /**
     * Delegates to createAccountSynchronizer, so each call returns a new AppInstanceManager.
     */
    public static AppInstanceManager accountSynchronizer(AppComponent component) {
        return component.createAccountSynchronizer();
    }

    public static Provider notificationHelperProvider(AppComponent component) {
        return component.notificationHelperProvider;
    }

    public static Provider cipherProvider(AppComponent component) {
        return component.cipherProvider;
    }

    /**
     * Wraps the DAO of id 76 in a new AppSettingsRepository on every call.
     */
    public static AppSettingsRepository appSettingsRepository(AppComponent component) {
        return new AppSettingsRepository(component.appSettingsDaoProvider.get());
    }

    public static Provider timeRepositoryProvider(AppComponent component) {
        return component.timeRepositoryProvider;
    }

    public static Provider appPreferencesProvider(AppComponent component) {
        return component.appPreferencesProvider;
    }

    public static Provider profileManagerProvider(AppComponent component) {
        return component.profileManagerProvider;
    }

    public static Provider analyticsTrackerProvider(AppComponent component) {
        return component.analyticsTrackerProvider;
    }

    public static Provider spoApiCafProvider(AppComponent component) {
        return component.spoApiCafProvider;
    }

    public static Provider logFileStoreProvider(AppComponent component) {
        return component.logFileStoreProvider;
    }

    public static Provider productSyncRepositoryProvider(AppComponent component) {
        return component.productSyncRepositoryProvider;
    }

    public static RailTicketFragment getPreferencesModule(AppComponent component) {
        return component.getPreferencesModule;
    }

    public static Provider remoteLogRepositoryProvider(AppComponent component) {
        return component.remoteLogRepositoryProvider;
    }

    /**
     * Assembles the claim details use case on every call, in three steps. First a ClaimRepository
     * over the reference data context (114), session manager (3), dictionary (35), TSD repository
     * (65), LogManager, the CLI, CAA, CLA and CSG clients, the feature flags, the MMM repository
     * and the ClaSkup client; then an ApplicationListMapper that serves as its date formatter;
     * finally ClaimDetailsUseCase around that repository. The one ioDispatcher read here is passed
     * to both ClaimRepository and ClaimDetailsUseCase.
     */
    public static ClaimDetailsUseCase claimSubmitHandler(AppComponent component) {
        TimeRepository timeRepository = component.timeRepositoryProvider.get();
        DictionaryRepository dictionaryRepository = component.dictionaryRepositoryProvider.get();
        ReferenceDataContext referenceRepository = component.referenceRepositoryProvider.get();
        UserManager sessionManager = component.sessionManagerProvider.get();
        // A second get() on the dictionary provider. This one, claimDictionaryRepository, goes
        // into ClaimRepository, while the first one is passed to ClaimDetailsUseCase at the end;
        // whether the two are one object is decided by that provider.
        DictionaryRepository claimDictionaryRepository = component.dictionaryRepositoryProvider.get();
        TSDRepository tsdRepository = component.tsdRepositoryProvider.get();
        LogManager logManager = component.getLogRepositoryProvider.get();
        SpoApiCli spoApiCli = component.getSpoApiCliProvider.get();
        SpoApiCaa spoApiCaa = component.spoApiCaaProvider.get();
        SpoApiCla spoApiCla = component.spoApiClaProvider.get();
        SpoApiCsg spoApiCsg = component.spoApiCsgProvider.get();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(ioDispatcher);
        FeatureFlags featureFlags = component.featureManagerProvider.get();
        MMMRepository mmmRepository = component.getMmmRepositoryProvider.get();
        // A second get() on id 23, used only as the ApplicationListMapper's time source.
        TimeRepository formatterTimeRepository = component.timeRepositoryProvider.get();
        StringResources stringResources = component.stringResourcesProvider.get();
        // Each LocalDataSource in this method is a new object built with a null argument. The
        // mapper's data source and the use case's data source are therefore separate.
        LocalDataSource formatterDataSource = new LocalDataSource(null);
        ApplicationListMapper dateFormatter = new ApplicationListMapper(formatterTimeRepository, stringResources, formatterDataSource);
        SpoApiClaSkup spoApiClaSkup = component.getSpoApiClaSkupProvider.get();
        // Argument order follows ClaimRepository's constructor. The four SpoApi clients have
        // distinct types, so the compiler would catch a swap between them, but not between the two
        // DictionaryRepository values read above.
        ClaimRepository claimRepository = new ClaimRepository(referenceRepository, sessionManager, claimDictionaryRepository,
                tsdRepository, logManager, spoApiCli, spoApiCaa, spoApiCla, spoApiCsg, ioDispatcher, featureFlags,
                mmmRepository, dateFormatter, spoApiClaSkup);
        LocalDataSource dataSource = new LocalDataSource(null);
        // The Context for the AttachmentCache comes from appModule, the same path that
        // fileResolver takes.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
        AttachmentCache fileResolver = new AttachmentCache(context);
        return new ClaimDetailsUseCase(timeRepository, dictionaryRepository, claimRepository, dataSource, fileResolver,
                ioDispatcher);
    }

    public static Provider stopDaoProvider(AppComponent component) {
        return component.stopDaoProvider;
    }

    public static Provider checkInManagerProvider(AppComponent component) {
        return component.checkInManagerProvider;
    }

    public static Provider getMmmRepositoryProvider(AppComponent component) {
        return component.getMmmRepositoryProvider;
    }

    public static Provider ticketStateRepositoryProvider(AppComponent component) {
        return component.ticketStateRepositoryProvider;
    }

    /**
     * Returns a new WalletTransactionRepository over the DAO of id 48 on every call. Cases 47 and
     * 88 call this method, so ProductRepository and BuyRepository each hold their own wrapper.
     */
    public static WalletTransactionRepository ticketStore(AppComponent component) {
        return new WalletTransactionRepository(component.ticketDaoProvider.get());
    }

    public static Provider appEventHandlerProvider(AppComponent component) {
        return component.appEventHandlerProvider;
    }

    public static Provider transactionDaoProvider(AppComponent component) {
        return component.transactionDaoProvider;
    }

    public static Provider paymentsClientProvider(AppComponent component) {
        return component.paymentsClientProvider;
    }

    /**
     * Builds a new AccountSynchronizer on every call, wiring it to the shared repositories and to
     * an ioDispatcher read from Dispatchers.getIO().
     */
    public final AppInstanceManager createAccountSynchronizer() {
        // Dependencies are read in the constructor's argument order. The first call can thus
        // request ids 7, 19, 41, 13, 24, 3, 23 and 37 in turn, each with its own dependencies.
        UserAccountRepository userAccountRepository = userAccountRepositoryProvider.get();
        MMMRepository mmmRepository = getMmmRepositoryProvider.get();
        UserDataRepository userDataRepository = userDataRepositoryProvider.get();
        EncryptedPrefsStore encryptStoreManager = encryptStoreManagerProvider.get();
        LogManager logManager = getLogRepositoryProvider.get();
        UserManager sessionManager = sessionManagerProvider.get();
        // A new DateUtils2 is made for this call and passed in the responseMapper slot. Many cases
        // make their own DateUtils2 the same way instead of sharing a binding.
        DateUtils2 responseMapper = new DateUtils2();
        TimeRepository timeRepository = timeRepositoryProvider.get();
        UserAccountProtoStore settingsRepository = settingsRepositoryProvider.get();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(ioDispatcher);
        return new AppInstanceManager(userAccountRepository, mmmRepository, userDataRepository, encryptStoreManager,
                logManager, sessionManager, responseMapper, timeRepository, settingsRepository, ioDispatcher);
    }

    /**
     * Returns a new UserRepository on every call, over the user DAO (id 4) and the billing DAO (id
     * 6), both taken from the room of id 5. Case 3, case 41, case 127 and injectMainApplication
     * all call it, so each holds a distinct wrapper.
     */
    public final UserRepository createUserRepository() {
        return new UserRepository(userDaoProvider.get(), userBillingDaoProvider.get());
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new RetainedComponentBuilder bound to this component.
        return new RetainedComponentBuilder(getSelf);
    }

    @Override
    public final void injectMainApplication(MainApplication application) {
        // Fields are filled one after another. Building navConfigurator needs ids 42, 3 and 46
        // (its menu, user manager and ticket handler), so it can build a large part of the graph on first launch.
        application.appBiometricsManager = biometricControllerProvider.get();
        // Statement order fixes the order in which bindings are first requested. The line above
        // already read id 1 inside case 0, before this line asks for id 1 directly.
        application.appBackgroundDetector = backgroundDetectorProvider.get();
        PropertiesReader propertiesReader = bluetoothManagerProvider.get();
        // userManager receives the UserManager of id 3. The navConfigurator line below reads id 3
        // again, together with ids 42 and 46.
        application.userManager = sessionManagerProvider.get();
        application.navConfigurator = new ScreenDependencies(accountRefresherProvider.get(),
                sessionManagerProvider.get(), paymentManagerProvider.get());
        appSettingsDaoProvider.get();
        // ProfileRepository, CarrierRepository and LuggageRepository are built inline here around
        // the DAOs of ids 77, 78 and 79, just as the static helpers and case 80 wrap the same
        // DAOs.
        application.profileRepository = new ProfileRepository(profileDaoProvider.get());
        application.routeResolver = new CarrierRepository(carrierDaoProvider.get());
        // notificationBridge receives the ProductRepository of id 47.
        application.notificationBridge = ticketRepositoryProvider.get();
        application.sessionStore = new LuggageRepository(luggageDaoProvider.get());
        application.transportDataManager = transportDataManagerProvider.get();
        // connectivityMonitor is a new UserRepository from createUserRepository, separate from the
        // ones that cases 3, 41 and 127 received.
        application.connectivityMonitor = createUserRepository();
        // ciCoRepository receives id 55. Case 55 itself needs ids 14, 16, 7, 3, 19, 43, 23, 24,
        // 44, 56, 57, 37 and 58.
        application.ciCoRepository = ciCoRepositoryProvider.get();
        application.encryptStoreManager = encryptStoreManagerProvider.get();
        application.networkCallbacks = sessionTimerProvider.get();
        // deepLinkHandler is a new PassengerRepository over the passenger store of id 82.
        // settingsManager below wraps the same provider's value in another new
        // PassengerRepository.
        application.deepLinkHandler = new PassengerRepository(passengerDaoProvider.get());
        application.locationManager = locationFinderProvider.get();
        application.logExporter = logExporterProvider.get();
        application.zendaVikRepository = new DaoRepository(zendaVikDaoProvider.get());
        // The saved claim draft, cleared on logout like the rail stops above.
        application.draftRepository = new DaoRepository(AppProvidersModule.provideLorveZoDao(activityHolder, appRoomProvider.get()));
        // The discount badge and the dialog tables read the same DAOs as the wrappers above.
        application.settingsManager = new DiscountBadgeController(new PassengerRepository(passengerDaoProvider.get()),
                new LuggageRepository(luggageDaoProvider.get()));
        // One DialogInteractor is built from the result of a fresh provideLorveZoDao call and the
        // ZendaVik DAO. The next two lines store that same object in two fields, so
        // analyticsTracker and sessionTracker are one instance.
        DialogInteractor dialogInteractor = new DialogInteractor(AppProvidersModule.provideLorveZoDao(activityHolder, appRoomProvider.get()),
                zendaVikDaoProvider.get());
        application.analyticsTracker = dialogInteractor;
        application.sessionTracker = dialogInteractor;
        TimeRepository timeRepository = timeRepositoryProvider.get();
        application.logRepository = getLogRepositoryProvider.get();
        // apiConfigurator receives the ApiConfigurator of id 11. Its customInterceptors list is
        // the one the batch-1 API clients pass to ApiClient.
        application.apiConfigurator = configuratorProvider.get();
        // featureManager receives the FeatureFlags of id 28, built from the properties of id 2.
        application.featureManager = featureManagerProvider.get();
        // remindersManager receives the AlarmScheduler of id 85, made from the Context.
        application.remindersManager = notificationHelperProvider.get();
        application.userAccountRepository = userAccountRepositoryProvider.get();
        // stopDao receives id 63, not the id-67 DAO that case 65 uses.
        application.stopDao = stopDaoProvider.get();
        // httpClientFactory receives the TicketHandlerRepository of id 46, from the same provider
        // the navConfigurator line read.
        application.httpClientFactory = paymentManagerProvider.get();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(mainDispatcher);
        // mainDispatcher is read from Dispatchers.getMain(), the same source case 86 passes to
        // PaymentRepository.
        application.mainDispatcher = mainDispatcher;
        application.crashReporter = new DateUtils2();
        // pinStore receives the AppAnalytics of id 25, which combines the two Firebase bindings.
        application.pinStore = analyticsTrackerProvider.get();
        // tokenRefresher is a new AppInstanceManager from createAccountSynchronizer and does not
        // come from a provider field.
        application.tokenRefresher = createAccountSynchronizer();
        application.userAccountProtoStore = settingsRepositoryProvider.get();
        application.userDataRepository = userDataRepositoryProvider.get();
        // bannerRepository receives id 86. Case 86 needs ids 58, 19, 55, 24, 46, 59, 60, 22, 64,
        // 23, 62 and 87.
        application.bannerRepository = paymentRepositoryProvider.get();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(ioDispatcher);
        // ioDispatcher comes from Dispatchers.getIO(), the same field the static builders and the batch-1
        // cases read. The cases in instantiate use AppModule.INSTANCE.provideIoDispatcher() instead.
        application.ioDispatcher = ioDispatcher;
        // trueTime receives the TrueTimeClient of id 29, the same provider that case 23 reads for
        // the TimeRepository.
        application.trueTime = jsonConverterProvider.get();
        // pushManager is the TicketTimerDao that ActiveTicketsCheck watches for running tickets.
        application.pushManager = ticketTimerDaoProvider.get();
        // The application sets the token-refresh callbacks on this one component-wide instance.
        application.refreshTokenCallbacks = refreshTokenCallbacks;
    }

    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // No module contributes to the set, so it is empty and Hilt keeps its getContext fix on.
        return java.util.Collections.emptySet();
    }

    /**
     * The widget receives the WalletRepository of id 44 and the UserManager of id 3. Building id
     * 44 also reads id 3, through case 44's arguments.
     */
    @Override
    public final void injectMainWidgetProvider(MainWidgetProvider provider) {
        provider.walletRepository = walletRepositoryProvider.get();
        provider.userManager = sessionManagerProvider.get();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Each call makes a new ServiceComponentBuilder bound to this component.
        return new ServiceComponentBuilder(getSelf);
    }

    /**
     * A Provider keyed by an integer id. instantiate holds the constructions for ids 0 to 99, and
     * get holds those for 100 to 140, choosing between them by id / 100. It stores no built value,
     * so every get() on one SwitchingProvider runs its case again.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Every case reads module objects and other provider fields through this reference.
         */
        public final AppComponent component;
        /**
         * Fixed at construction; it selects the single case this provider runs.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        // Builds the bindings with ids 0..99.
        public final T instantiate() {
            // Each case ends in an unchecked cast to T. A mismatch between an id and the type of
            // the field that holds it therefore surfaces only where the caller uses the result.
            switch (id) {
                case 0:
                    {
                        // Case 0 needs the Context and the AppBackgroundDetector of id 1, which it
                        // reads through the static accessor.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        // Every build creates a new DialogFactory. It is not component.featureModule,
                        // even though that field has the same type.
                        DialogFactory coroutineHelper = new DialogFactory();
                        AppBackgroundDetector detector = (AppBackgroundDetector) AppComponent.backgroundDetectorProvider(component).get();
                        return (T) new BiometricController(context, coroutineHelper, detector);
                    }
                case 1:
                    // Case 1 has no dependencies and returns a new detector each time it runs.
                    return (T) new AppBackgroundDetector();
                case 2:
                    // The PropertiesReader is made by SpoApiFactory.createConfigStore from the
                    // Context. Nearly every configuration-dependent case reads this binding.
                    return (T) SpoApiFactory.createConfigStore(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)));
                case 3:
                    {
                        // UserManager takes nine inputs. The UserRepository comes from a fresh
                        // createUserRepository call, and the rest come from ids 7, 41, 9, 2, 28,
                        // 24 and 13, in that order.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        UserRepository userRepository = AppComponent.userRepository(component);
                        UserAccountRepository userAccountRepository = (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get();
                        UserDataRepository userDataRepository = (UserDataRepository) AppComponent.userDataRepositoryProvider(component).get();
                        ClientConfiguration configuration = (ClientConfiguration) AppComponent.configurationProvider(component).get();
                        PropertiesReader propertiesReader = (PropertiesReader) AppComponent.bluetoothManagerProvider(component).get();
                        FeatureFlags featureFlags = (FeatureFlags) AppComponent.featureManagerProvider(component).get();
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        EncryptedPrefsStore encryptStoreManager = (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get();
                        return (T) new UserManager(context, userRepository, userAccountRepository, userDataRepository,
                                configuration, propertiesReader, featureFlags, logManager, encryptStoreManager);
                    }
                case 4:
                    // The user DAO comes from AppProvidersModule over the room of id 5, so a get()
                    // here first requests the room provider.
                    return (T) AppProvidersModule.provideUserRepository(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 5:
                    // Written out in full as api.client.setup.AppModule because the imported
                    // AppModule is app.di.AppModule, whose INSTANCE many other cases call. Both
                    // kinds of module are used side by side in this switch.
                    return (T) api.client.setup.AppModule.provideAppRoom(AppComponent.activityHolder(component), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)));
                case 6:
                    return (T) AppProvidersModule.provideUserBillingDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 7:
                    // UserAccountRepository takes fifteen arguments. Among them are the CLI client
                    // (8), the idempotence pair (14, 16), the MMM repository (19), the proto store
                    // (37), a new DateUtils2, the CAC and PIM clients (32, 40), and the IO
                    // dispatcher from AppModule.INSTANCE.provideIoDispatcher().
                    return (T) api.client.setup.AppModule.provideUserAccountRepository(AppComponent.getMainHolder(component),
                            ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)), (SpoApiCli) AppComponent.getSpoApiCliProvider(component).get(),
                            (IdempotenceManager) AppComponent.idempotenceManagerProvider(component).get(),
                            (IdempotenceRepository) AppComponent.getIdempotenceRepositoryProvider(component).get(),
                            (PropertiesReader) AppComponent.bluetoothManagerProvider(component).get(),
                            (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get(),
                            (TimeRepository) AppComponent.timeRepositoryProvider(component).get(), AppModule.INSTANCE.provideIoDispatcher(),
                            (UserAccountProtoStore) AppComponent.settingsRepositoryProvider(component).get(),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get(), new DateUtils2(),
                            (SpoApiCac) AppComponent.getSpoApiCacProvider(component).get(),
                            (SpoApiPim) AppComponent.spoApiPimProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 8:
                    // Each SpoApi client in this switch is built from the same four inputs: the
                    // Context, the ClientConfiguration of id 9, the ApiConfigurator of id 11 and
                    // the EncryptedPrefsStore of id 13. Cases 20, 21, 32, 33, 36, 40, 45, 51, 52,
                    // 53, 89, 97 and 98 use SpoApiFactory, and cases 54, 57, 74 and 95 use
                    // api.client.setup.AppModule.
                    return (T) SpoApiFactory.createCliApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 9:
                    // The shared ClientConfiguration comes from the properties (2) and the auth
                    // data of id 10. Every client in the four-input pattern and every openId
                    // client in batch 1 reads it.
                    return (T) SpoApiFactory.createAuthConfiguration((PropertiesReader) AppComponent.bluetoothManagerProvider(component).get(),
                            (AuthWebViewData) AppComponent.authConfigSourceProvider(component).get());
                case 10:
                    // The auth data is made from the properties alone.
                    return (T) SpoApiFactory.createKeycloakAuthData((PropertiesReader) AppComponent.bluetoothManagerProvider(component).get());
                case 11:
                    // app.di.AppModule wraps the interceptor of id 12 into the ApiConfigurator.
                    // That configurator's customInterceptors list is what the batch-1 clients hand
                    // to ApiClient.
                    return (T) AppModule.INSTANCE.provideMockInterceptor((RequestInterceptor) AppComponent.apiClientConfigProvider(component).get());
                case 12:
                    return (T) SpoApiFactory.createMockInterceptor();
                case 13:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        // The EncryptedPrefsStore is made from the Context alone. It is one of the
                        // most-read bindings: every API client, several repositories and the
                        // Photon host lookup in case 136 use it.
                        return (T) new EncryptedPrefsStore(context);
                    }
                case 14:
                    // The IdempotenceManager needs the properties and the InstanceKeyHolder of id
                    // 15. Id 15 in turn needs the encrypted store of id 13.
                    return (T) SpoApiFactory.createIdempotenceManager((PropertiesReader) AppComponent.bluetoothManagerProvider(component).get(),
                            (InstanceKeyHolder) AppComponent.securePreferencesProvider(component).get());
                case 15:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        EncryptedPrefsStore encryptStoreManager = (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get();
                        return (T) new InstanceKeyHolder(context, encryptStoreManager);
                    }
                case 16:
                    // The IdempotenceRepository needs the idempotence DAO of id 17, which comes
                    // from the network room of id 18.
                    return (T) api.client.setup.AppModule.provideIdempotenceRepository(AppComponent.getMainHolder(component),
                            ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (IdempotenceDao) AppComponent.getIdempotenceDaoProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 17:
                    // Cases 17, 30, 31 and 34 all take their DAO from the network room of id 18,
                    // not from the app room of id 5.
                    return (T) AppModule.INSTANCE.provideIdempotenceDao((NetworkRoom) AppComponent.getNetworkRoomProvider(component).get());
                case 18:
                    return (T) AppModule.INSTANCE.provideNetworkRoom(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)));
                case 19:
                    // The MMM repository has the widest input list in this switch. It takes both
                    // SpoApiMmm clients (20 before 21), the idempotence pair, the location finder
                    // (22), the LobAttr, additional-attribute and network-data DAOs (30, 31, 34),
                    // the CAC, CID and CLI clients and the dictionary repository (35).
                    return (T) api.client.setup.AppModule.provideMMMRepository(AppComponent.getMainHolder(component),
                            (SpoApiMmm) AppComponent.getSpoApiMmmProvider(component).get(),
                            (SpoApiMmm) AppComponent.getSpoApiMmmTwoProvider(component).get(),
                            (IdempotenceManager) AppComponent.idempotenceManagerProvider(component).get(),
                            (IdempotenceRepository) AppComponent.getIdempotenceRepositoryProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get(),
                            (PropertiesReader) AppComponent.bluetoothManagerProvider(component).get(),
                            (LocationFinder) AppComponent.locationFinderProvider(component).get(),
                            (TimeRepository) AppComponent.timeRepositoryProvider(component).get(),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get(), AppModule.INSTANCE.provideIoDispatcher(),
                            (AdditionalAttrDao) AppComponent.additionalAttrDaoProvider(component).get(),
                            (LobAttrDao) AppComponent.productDurationsProvider(component).get(),
                            (SpoApiCac) AppComponent.getSpoApiCacProvider(component).get(),
                            (SpoApiCid) AppComponent.getSpoApiCidProvider(component).get(),
                            (NetworkDataDao) AppComponent.networkDataDaoProvider(component).get(),
                            (DictionaryRepository) AppComponent.dictionaryRepositoryProvider(component).get(),
                            (SpoApiCli) AppComponent.getSpoApiCliProvider(component).get());
                case 20:
                    return (T) SpoApiFactory.createMmmApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 21:
                    return (T) SpoApiFactory.createMmmClientSecretApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 22:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        // The LocationFinder needs only the Context. encryptionProvider is the
                        // same Provider object as this binding's field.
                        return (T) new LocationFinder(context);
                    }
                case 23:
                    // The TimeRepository pulls in a chain: id 24 needs 25, which needs 26 and 27,
                    // and 24 also needs 28, which needs 2. It also reads the TrueTimeClient of id
                    // 29.
                    return (T) AppModule.INSTANCE.provideLogTimeManager((LogManager) AppComponent.getLogRepositoryProvider(component).get(),
                            (TrueTimeClient) AppComponent.jsonConverterProvider(component).get(), AppModule.INSTANCE.provideIoDispatcher());
                case 24:
                    // The LogManager needs the AppAnalytics of id 25, the Context and the
                    // FeatureFlags of id 28.
                    return (T) AppModule.INSTANCE.provideLogRepository((AppAnalytics) AppComponent.analyticsTrackerProvider(component).get(),
                            ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)), (FeatureFlags) AppComponent.featureManagerProvider(component).get());
                case 25:
                    // The AppAnalytics pairs the Crashlytics instance of id 26 with the
                    // FirebaseAnalytics instance of id 27.
                    return (T) AppModule.INSTANCE.provideFirebaseManager((FirebaseCrashlytics) AppComponent.crashReportingProvider(component).get(),
                            (FirebaseAnalytics) AppComponent.firebaseAnalyticsProvider(component).get());
                case 26:
                    return (T) AppModule.INSTANCE.provideFirebaseCrashlytics();
                case 27:
                    return (T) AppModule.INSTANCE.provideFirebaseAnalytics();
                case 28:
                    {
                        PropertiesReader propertiesReader = (PropertiesReader) AppComponent.bluetoothManagerProvider(component).get();
                        // FeatureFlags is built from the properties alone. Case 106 later reads
                        // its googlePayTestEnvironment field to choose the payments environment.
                        return (T) new FeatureFlags(propertiesReader);
                    }
                case 29:
                    return (T) AppModule.INSTANCE.provideTrueTime();
                case 30:
                    // The LobAttrDao comes from provideOutboxDao over the network room.
                    return (T) AppModule.INSTANCE.provideOutboxDao((NetworkRoom) AppComponent.getNetworkRoomProvider(component).get());
                case 31:
                    return (T) AppModule.INSTANCE.provideAdditionalDao((NetworkRoom) AppComponent.getNetworkRoomProvider(component).get());
                case 32:
                    return (T) SpoApiFactory.createCacApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 33:
                    return (T) SpoApiFactory.createCidApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 34:
                    return (T) AppModule.INSTANCE.provideSyncDao((NetworkRoom) AppComponent.getNetworkRoomProvider(component).get());
                case 35:
                    // The dictionary repository takes the TimeRepository, a new DateUtils2, the
                    // SpoApiRef of id 36, the IO dispatcher and the LogManager.
                    return (T) api.client.setup.AppModule.provideDictionaryRepository(AppComponent.getMainHolder(component),
                            (TimeRepository) AppComponent.timeRepositoryProvider(component).get(), new DateUtils2(),
                            (SpoApiRef) AppComponent.spoApiRefProvider(component).get(), AppModule.INSTANCE.provideIoDispatcher(),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get());
                case 36:
                    return (T) SpoApiFactory.createRefApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 37:
                    // The UserAccountProtoStore wraps the encrypted DataStore of id 38, which in
                    // turn needs the Aead of id 39.
                    return (T) AppModule.INSTANCE.provideEncryptedDataStore((DataStore<PaymentRequest>) AppComponent.settingsDataStoreProvider(component).get());
                case 38:
                    return (T) AppModule.INSTANCE.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)), (Aead) AppComponent.cipherProvider(component).get());
                case 39:
                    // Case 39 uses provideApplication, not provideContext; it is the only case
                    // here that needs the Application itself.
                    return (T) AppModule.INSTANCE.provideAead(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.appModule(component)));
                case 40:
                    return (T) SpoApiFactory.createPimApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 41:
                    // The UserDataRepository calls AppComponent.userRepository, so it gets a
                    // UserRepository separate from the one case 3 holds. It also reads id 7, whose
                    // own dependencies overlap heavily with this list.
                    return (T) api.client.setup.AppModule.provideUserDataRepository(AppComponent.getMainHolder(component),
                            (SpoApiCac) AppComponent.getSpoApiCacProvider(component).get(),
                            (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get(),
                            (IdempotenceManager) AppComponent.idempotenceManagerProvider(component).get(),
                            (IdempotenceRepository) AppComponent.getIdempotenceRepositoryProvider(component).get(),
                            (TimeRepository) AppComponent.timeRepositoryProvider(component).get(), AppModule.INSTANCE.provideIoDispatcher(),
                            (UserAccountProtoStore) AppComponent.settingsRepositoryProvider(component).get(),
                            (SpoApiCid) AppComponent.getSpoApiCidProvider(component).get(),
                            (SpoApiCli) AppComponent.getSpoApiCliProvider(component).get(), AppComponent.userRepository(component),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 42:
                    {
                        // The MenuNavigator takes seven bindings, ids 3, 7, 24, 41, 13, 23 and 19,
                        // in that order.
                        UserManager sessionManager = (UserManager) AppComponent.sessionManagerProvider(component).get();
                        UserAccountRepository userAccountRepository = (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get();
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        UserDataRepository userDataRepository = (UserDataRepository) AppComponent.userDataRepositoryProvider(component).get();
                        EncryptedPrefsStore encryptStoreManager = (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get();
                        TimeRepository timeRepository = (TimeRepository) AppComponent.timeRepositoryProvider(component).get();
                        MMMRepository mmmRepository = (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get();
                        return (T) new MenuNavigator(sessionManager, userAccountRepository, logManager, userDataRepository,
                                encryptStoreManager, timeRepository, mmmRepository);
                    }
                case 43:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        // The AuthViewModel is made from the Context alone.
                        return (T) new AuthViewModel(context);
                    }
                case 44:
                    // The wallet repository needs ids 7, 19, 3 and 24, the IO dispatcher and the
                    // CAF client of id 45.
                    return (T) api.client.setup.AppModule.provideWalletRepository(AppComponent.getMainHolder(component),
                            (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get(),
                            (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get(),
                            (UserManager) AppComponent.sessionManagerProvider(component).get(),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get(), AppModule.INSTANCE.provideIoDispatcher(),
                            (SpoApiCaf) AppComponent.spoApiCafProvider(component).get());
                case 45:
                    return (T) SpoApiFactory.createCafApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                // PaymentManager gets the shared LocalDataSource from getPreferencesModule. Every
                // build wraps the TSP DAO in a new MelreRixStore.
                case 46:
                    {
                        // The dataSource argument is the module object getPreferencesModule, not a
                        // provider value.
                        RailTicketFragment dataSource = AppComponent.getPreferencesModule(component);
                        ProductRepository ticketRepository = (ProductRepository) AppComponent.ticketRepositoryProvider(component).get();
                        CiCoRepository ciCoRepository = (CiCoRepository) AppComponent.ciCoRepositoryProvider(component).get();
                        CoroutineDispatcher ioDispatcher = AppModule.INSTANCE.provideIoDispatcher();
                        TicketUtils checkInStateRepository = (TicketUtils) AppComponent.checkInStateRepositoryProvider(component).get();
                        ProductsUtils checkInManager = (ProductsUtils) AppComponent.checkInManagerProvider(component).get();
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        CoroutineScope applicationScope = (CoroutineScope) AppComponent.applicationScopeProvider(component).get();
                        UserManager sessionManager = (UserManager) AppComponent.sessionManagerProvider(component).get();
                        // This slot receives the TicketTimerDao of id 112, one of the batch-1
                        // bindings, read directly from the component's field rather than through
                        // an accessor.
                        TicketTimerDao stopDao = component.ticketTimerDaoProvider.get();
                        TSPRepository tspRepository = (TSPRepository) AppComponent.tspRepositoryProvider(component).get();
                        // The TSP DAO of id 75 is read here and wrapped in a new MelreRixStore
                        // inside the call below.
                        MelreRixDao tspDao = component.tspDaoProvider.get();
                        // The argument list also carries the TSD repository of id 65, a new
                        // DateUtils2 and the TimeRepository. The first request for id 46 can
                        // therefore build ids 47, 55, 58, 59, 60, 64, 65 and 112.
                        return (T) api.client.setup.AppModule.provideTicketHandlerRepository(dataSource, ticketRepository, ciCoRepository, ioDispatcher,
                                checkInStateRepository, checkInManager, logManager, applicationScope, sessionManager, stopDao,
                                tspRepository, new MelreRixStore(tspDao), (TSDRepository) AppComponent.tsdRepositoryProvider(component).get(),
                                new DateUtils2(), (TimeRepository) AppComponent.timeRepositoryProvider(component).get());
                    }
                case 47:
                    {
                        // ProductRepository takes eighteen arguments. Among them are a new
                        // WalletTransactionRepository from ticketStore, the ticket-state
                        // repository of id 49, the ProfileDao of id 50 and the TAR, COM, EPI and
                        // TRS clients.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        UserAccountRepository userAccountRepository = (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get();
                        EncryptedPrefsStore encryptStoreManager = (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get();
                        IdempotenceManager idempotenceManager = (IdempotenceManager) AppComponent.idempotenceManagerProvider(component).get();
                        IdempotenceRepository idempotenceRepository = (IdempotenceRepository) AppComponent.getIdempotenceRepositoryProvider(component).get();
                        PropertiesReader propertiesReader = (PropertiesReader) AppComponent.bluetoothManagerProvider(component).get();
                        // ticketStore returns a new wrapper around the DAO of id 48 on each build
                        // of this case.
                        WalletTransactionRepository ticketStore = AppComponent.ticketStore(component);
                        TimeRepository timeRepository = (TimeRepository) AppComponent.timeRepositoryProvider(component).get();
                        MMMRepository mmmRepository = (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get();
                        GitRepository ticketStateRepository = (GitRepository) AppComponent.ticketStateRepositoryProvider(component).get();
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        ProfileDao transactionDao = (ProfileDao) AppComponent.transactionDaoProvider(component).get();
                        DateUtils2 responseMapper = new DateUtils2();
                        SpoApiTar tar = (SpoApiTar) AppComponent.spoApiTarProvider(component).get();
                        SpoApiCom com1 = (SpoApiCom) AppComponent.spoApiComProvider(component).get();
                        SpoApiEpi epi = (SpoApiEpi) AppComponent.spoApiEpiProvider(component).get();
                        SpoApiTrs trs = (SpoApiTrs) AppComponent.spoApiTrsProvider(component).get();
                        CoroutineDispatcher ioDispatcher = AppModule.INSTANCE.provideIoDispatcher();
                        return (T) new ProductRepository(context, userAccountRepository, encryptStoreManager, idempotenceManager,
                                idempotenceRepository, propertiesReader, ticketStore, timeRepository, mmmRepository,
                                ticketStateRepository, logManager, transactionDao, responseMapper, tar, com1, epi, trs, ioDispatcher);
                    }
                case 48:
                    return (T) AppProvidersModule.provideWalletTransactionDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 49:
                    {
                        // The repository built here needs the encrypted store, the properties, the
                        // TimeRepository, the account repository and the LogManager.
                        EncryptedPrefsStore encryptStoreManager = (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get();
                        PropertiesReader propertiesReader = (PropertiesReader) AppComponent.bluetoothManagerProvider(component).get();
                        TimeRepository timeRepository = (TimeRepository) AppComponent.timeRepositoryProvider(component).get();
                        UserAccountRepository userAccountRepository = (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get();
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        return (T) new GitRepository(encryptStoreManager, propertiesReader, timeRepository,
                                userAccountRepository, logManager);
                    }
                case 50:
                    // Case 50 uses provideProfileDao, the same method as case 77.
                    return (T) AppProvidersModule.provideProfileDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 51:
                    return (T) SpoApiFactory.createTarApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 52:
                    return (T) SpoApiFactory.createComApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 53:
                    return (T) SpoApiFactory.createEpiApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 54:
                    // The TRS client comes from api.client.setup.AppModule but follows the same
                    // four-input pattern as the SpoApiFactory clients.
                    return (T) api.client.setup.AppModule.provideSpoApiTrs(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 55:
                    // The CiCo repository receives the AuthViewModel of id 43, the wallet
                    // repository of id 44, the validation event source of id 56 and the VAL client
                    // of id 57, together with the application scope of id 58 and the IO
                    // dispatcher.
                    return (T) api.client.setup.AppModule.provideCiCoRepository(AppComponent.getMainHolder(component),
                            (IdempotenceManager) AppComponent.idempotenceManagerProvider(component).get(),
                            (IdempotenceRepository) AppComponent.getIdempotenceRepositoryProvider(component).get(),
                            (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get(),
                            (UserManager) AppComponent.sessionManagerProvider(component).get(),
                            (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get(),
                            (AuthViewModel) AppComponent.appPreferencesProvider(component).get(),
                            (TimeRepository) AppComponent.timeRepositoryProvider(component).get(),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get(),
                            (WalletRepository) AppComponent.walletRepositoryProvider(component).get(),
                            (ValidationEventSource) AppComponent.validationDaoProvider(component).get(),
                            (SpoApiVal) AppComponent.spoApiValProvider(component).get(),
                            (UserAccountProtoStore) AppComponent.settingsRepositoryProvider(component).get(), AppModule.INSTANCE.provideIoDispatcher(),
                            (CoroutineScope) AppComponent.applicationScopeProvider(component).get());
                case 56:
                    // The validation event source is another DAO from AppProvidersModule over the
                    // app room.
                    return (T) AppProvidersModule.provideValidationEventSource(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 57:
                    return (T) api.client.setup.AppModule.provideSpoApiVal(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 58:
                    // CoroutineScope(context) from kotlinx adds a Job when the context holds none,
                    // so this scope is over the default dispatcher with its own Job.
                    return (T) CoroutineScopeKt.CoroutineScope(AppModule.INSTANCE.provideDefaultDispatcher());
                case 59:
                    {
                        // Built from the MMM repository, the TimeRepository and the LogManager.
                        MMMRepository mmmRepository = (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get();
                        TimeRepository timeRepository = (TimeRepository) AppComponent.timeRepositoryProvider(component).get();
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        return (T) new TicketUtils(mmmRepository, timeRepository, logManager);
                    }
                case 60:
                    {
                        // Needs the ProductRepository of id 47 and the ProductDurations of id 61,
                        // along with the MMM, time, session and string-resource bindings and a new
                        // DateUtils2.
                        ProductRepository ticketRepository = (ProductRepository) AppComponent.ticketRepositoryProvider(component).get();
                        ProductDurations checkInClock = (ProductDurations) AppComponent.checkInClockProvider(component).get();
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        MMMRepository mmmRepository = (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get();
                        TimeRepository timeRepository = (TimeRepository) AppComponent.timeRepositoryProvider(component).get();
                        UserManager sessionManager = (UserManager) AppComponent.sessionManagerProvider(component).get();
                        DateUtils2 responseMapper = new DateUtils2();
                        StringResources stringResources = (StringResources) AppComponent.stringResourcesProvider(component).get();
                        return (T) new ProductsUtils(ticketRepository, checkInClock, logManager, mmmRepository, timeRepository,
                                sessionManager, responseMapper, stringResources);
                    }
                case 61:
                    {
                        TimeRepository timeRepository = (TimeRepository) AppComponent.timeRepositoryProvider(component).get();
                        // Built from the TimeRepository alone.
                        return (T) new ProductDurations(timeRepository);
                    }
                case 62:
                    // The StringResources are made from the Context by api.client.setup.AppModule.
                    return (T) api.client.setup.AppModule.provideStringResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)));
                case 63:
                    // The stop DAO for the application; case 67 obtains a second StopDao through
                    // the same call.
                    return (T) AppProvidersModule.provideStopDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                // Because the TPE, TSM and TSD clients arrive as Lazy, building the TSP repository
                // does not construct them. Dagger's DoubleCheck.lazy calls the wrapped provider
                // once, on the first get(), and keeps that value inside the Lazy.
                case 64:
                    // apiTpe, apiTsm and spoApiTsd are passed through DoubleCheck.lazy with their
                    // providers, while every other argument is taken with get().
                    return (T) api.client.setup.AppModule.provideTspRepository(AppComponent.getMainHolder(component),
                            (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get(),
                            (TSDRepository) AppComponent.tsdRepositoryProvider(component).get(),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get(),
                            DoubleCheck.lazy(AppComponent.apiTpeProvider(component)), DoubleCheck.lazy(AppComponent.apiTsmProvider(component)),
                            DoubleCheck.lazy(AppComponent.spoApiTsdProvider(component)), AppModule.INSTANCE.provideIoDispatcher(),
                            (SpoApiTsp) AppComponent.spoApiTspProvider(component).get());
                case 65:
                    // The TSD repository needs the SelriRel file store of id 66 and the StopDao of
                    // id 67. It receives both TSD clients, 68 and 70, as Lazy, so they are built
                    // only when the repository first uses each one.
                    return (T) api.client.setup.AppModule.provideTSDRepository(AppComponent.getMainHolder(component),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get(),
                            (SelriRel) AppComponent.ticketFileStorageProvider(component).get(),
                            (StopDao) AppComponent.selriRelDaoProvider(component).get(),
                            DoubleCheck.lazy(AppComponent.spoApiTsdProvider(component)),
                            DoubleCheck.lazy(AppComponent.spoApiTsdSecondaryProvider(component)), AppModule.INSTANCE.provideIoDispatcher(),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get());
                case 66:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        // The SelriRel store is made from the Context.
                        return (T) new SelriRel(context);
                    }
                case 67:
                    // Case 67 makes the same call with the same arguments as case 63. Its result
                    // feeds case 65.
                    return (T) AppProvidersModule.provideStopDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 68:
                    // The access-token TSD client takes the Context, the LogManager, the
                    // TsdConfigProvider of id 69 and the encrypted store.
                    return (T) api.client.setup.AppModule.provideSpoApiTsdAccessToken(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get(),
                            (TsdConfigProvider) AppComponent.tsdApiConfigProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 69:
                    {
                        PropertiesReader propertiesReader = (PropertiesReader) AppComponent.bluetoothManagerProvider(component).get();
                        // The TsdConfigProvider is built from the properties alone. Both TSD
                        // clients read it.
                        return (T) new TsdConfigProvider(propertiesReader);
                    }
                case 70:
                    // Same inputs as case 68; only the provider method differs.
                    return (T) api.client.setup.AppModule.provideSpoApiTsdBearerToken(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get(),
                            (TsdConfigProvider) AppComponent.tsdApiConfigProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 71:
                    // The TPE model takes the Context, the LogManager, the ServiceHolder of id 72
                    // and the encrypted store. Case 73 builds the TSM model from the same four
                    // inputs.
                    return (T) AppModule.INSTANCE.provideTpeApiModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)), (LogManager) AppComponent.getLogRepositoryProvider(component).get(),
                            (ServiceHolder) AppComponent.externalApiConfigProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 72:
                    {
                        PropertiesReader propertiesReader = (PropertiesReader) AppComponent.bluetoothManagerProvider(component).get();
                        EncryptedPrefsStore encryptStoreManager = (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get();
                        // The ServiceHolder is made from the properties and the encrypted store.
                        // Case 136 later fills its authConfig field.
                        return (T) new ServiceHolder(propertiesReader, encryptStoreManager);
                    }
                case 73:
                    return (T) AppModule.INSTANCE.provideTsmApiModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)), (LogManager) AppComponent.getLogRepositoryProvider(component).get(),
                            (ServiceHolder) AppComponent.externalApiConfigProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 74:
                    // The TSP client is built through api.client.setup.AppModule with the
                    // four-input pattern.
                    return (T) api.client.setup.AppModule.provideSpoApiTsp(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 75:
                    // The TSP DAO is read by cases 46 and 121, and each of them wraps it in its
                    // own MelreRixStore.
                    return (T) AppProvidersModule.provideMelreRixDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 76:
                    return (T) api.client.setup.AppModule.provideTicketTimerDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 77:
                    return (T) AppProvidersModule.provideProfileDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 78:
                    // The CarrierDao of id 78 comes from provideStoreDao of
                    // api.client.setup.AppModule over the same room.
                    return (T) api.client.setup.AppModule.provideStoreDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 79:
                    return (T) AppProvidersModule.provideLuggageDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 80:
                    {
                        Object companion = TransportDataManager.Companion;
                        // New CarrierRepository and LuggageRepository wrappers are made over the
                        // DAOs of ids 78 and 79 on each build.
                        CarrierDao carrierDao = component.carrierDaoProvider.get();
                        CarrierRepository carrierRepository = new CarrierRepository(carrierDao);
                        LuggageDao luggageDao = component.luggageDaoProvider.get();
                        LuggageRepository luggageRepository = new LuggageRepository(luggageDao);
                        return (T) new TransportDataManager(carrierRepository, luggageRepository);
                    }
                case 81:
                    // The CountDownManager has no dependencies; three provider fields lead to it.
                    return (T) new CountDownManager();
                case 82:
                    // The passenger store is another DAO taken from the app room.
                    return (T) AppProvidersModule.providePassengerStore(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 83:
                    // The LogCollector comes from app.di.AppModule with no arguments.
                    return (T) AppModule.INSTANCE.provideLogCollector();
                case 84:
                    // The ZendaVik DAO is read by zendaVikRepository, the DialogInteractor and
                    // injectMainApplication.
                    return (T) AppProvidersModule.provideZendaVikDao(AppComponent.activityHolder(component), (AppRoom) AppComponent.appRoomProvider(component).get());
                case 85:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        // The AlarmScheduler is made from the Context alone.
                        return (T) new AlarmScheduler(context);
                    }
                case 86:
                    {
                        // Case 86 shares the getPreferencesModule data source with case 46, and it
                        // also needs the TicketHandlerRepository that case 46 builds.
                        RailTicketFragment dataSource = AppComponent.getPreferencesModule(component);
                        CoroutineScope applicationScope = (CoroutineScope) AppComponent.applicationScopeProvider(component).get();
                        MMMRepository mmmRepository = (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get();
                        CiCoRepository ciCoRepository = (CiCoRepository) AppComponent.ciCoRepositoryProvider(component).get();
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        TicketHandlerRepository paymentManager = (TicketHandlerRepository) AppComponent.paymentManagerProvider(component).get();
                        TicketUtils checkInStateRepository = (TicketUtils) AppComponent.checkInStateRepositoryProvider(component).get();
                        ProductsUtils checkInManager = (ProductsUtils) AppComponent.checkInManagerProvider(component).get();
                        LocationFinder locationFinder = (LocationFinder) AppComponent.locationFinderProvider(component).get();
                        DateUtils2 responseMapper = new DateUtils2();
                        TSPRepository tspRepository = (TSPRepository) AppComponent.tspRepositoryProvider(component).get();
                        TimeRepository timeRepository = (TimeRepository) AppComponent.timeRepositoryProvider(component).get();
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        // Unlike the IO dispatcher, the main dispatcher always comes from
                        // Dispatchers.getMain() here. checkNotNullFromProvides throws
                        // NullPointerException if it is null.
                        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                        Preconditions.checkNotNullFromProvides(mainDispatcher);
                        // The result goes into paymentRepositoryProvider, whose declared type is
                        // BannerRepository. Its arguments include ids 46, 59, 60, 22, 64 and 87,
                        // so this case touches a large part of the graph.
                        return (T) api.client.setup.AppModule.provideTicketRepository(dataSource, applicationScope, mmmRepository,
                                ciCoRepository, logManager, paymentManager, checkInStateRepository, checkInManager,
                                locationFinder, responseMapper, tspRepository, timeRepository, mainDispatcher,
                                (StringResources) AppComponent.stringResourcesProvider(component).get(),
                                (TicketIconResolver) AppComponent.saleTransactionsRepositoryProvider(component).get());
                    }
                case 87:
                    {
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        ProfileDao transactionDao = (ProfileDao) AppComponent.transactionDaoProvider(component).get();
                        // The TicketIconResolver needs the LogManager and the ProfileDao of id 50.
                        return (T) new TicketIconResolver(logManager, transactionDao);
                    }
                case 88:
                    {
                        // BuyRepository takes twenty-one arguments. It gets its own
                        // WalletTransactionRepository from ticketStore and the EPC, TRS, EPI and
                        // CAC clients, and a new DateUtils2.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        IdempotenceManager idempotenceManager = (IdempotenceManager) AppComponent.idempotenceManagerProvider(component).get();
                        IdempotenceRepository idempotenceRepository = (IdempotenceRepository) AppComponent.getIdempotenceRepositoryProvider(component).get();
                        PropertiesReader propertiesReader = (PropertiesReader) AppComponent.bluetoothManagerProvider(component).get();
                        UserAccountRepository userAccountRepository = (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get();
                        ProductDurations checkInClock = (ProductDurations) AppComponent.checkInClockProvider(component).get();
                        EncryptedPrefsStore encryptStoreManager = (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get();
                        UserManager sessionManager = (UserManager) AppComponent.sessionManagerProvider(component).get();
                        WalletTransactionRepository ticketStore = AppComponent.ticketStore(component);
                        FeatureFlags featureFlags = (FeatureFlags) AppComponent.featureManagerProvider(component).get();
                        TimeRepository timeRepository = (TimeRepository) AppComponent.timeRepositoryProvider(component).get();
                        MMMRepository mmmRepository = (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get();
                        GitRepository ticketStateRepository = (GitRepository) AppComponent.ticketStateRepositoryProvider(component).get();
                        SpoApiEpc epc = (SpoApiEpc) AppComponent.spoApiEpcProvider(component).get();
                        SpoApiTrs trs = (SpoApiTrs) AppComponent.spoApiTrsProvider(component).get();
                        SpoApiEpi epi = (SpoApiEpi) AppComponent.spoApiEpiProvider(component).get();
                        SpoApiCac cac = (SpoApiCac) AppComponent.getSpoApiCacProvider(component).get();
                        CoroutineDispatcher ioDispatcher = AppModule.INSTANCE.provideIoDispatcher();
                        DateUtils2 responseMapper = new DateUtils2();
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        ProfileDao transactionDao = (ProfileDao) AppComponent.transactionDaoProvider(component).get();
                        return (T) new BuyRepository(context, idempotenceManager, idempotenceRepository, propertiesReader,
                                userAccountRepository, checkInClock, encryptStoreManager, sessionManager, ticketStore,
                                featureFlags, timeRepository, mmmRepository, ticketStateRepository, epc, trs, epi, cac,
                                ioDispatcher, responseMapper, logManager, transactionDao);
                    }
                case 89:
                    return (T) SpoApiFactory.createEpcApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 90:
                    // The MainViewModelHelper has no dependencies.
                    return (T) new MainViewModelHelper();
                case 91:
                    // The PIN repository needs the idempotence pair, the account repository, the
                    // IO dispatcher, the CAC client and the LogManager.
                    return (T) api.client.setup.AppModule.providePinRepository(AppComponent.getMainHolder(component),
                            (IdempotenceManager) AppComponent.idempotenceManagerProvider(component).get(),
                            (IdempotenceRepository) AppComponent.getIdempotenceRepositoryProvider(component).get(),
                            (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get(), AppModule.INSTANCE.provideIoDispatcher(),
                            (SpoApiCac) AppComponent.getSpoApiCacProvider(component).get(),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get());
                case 92:
                    // The NetworkObserverImpl wraps the ConnectivityManager of id 93.
                    return (T) AppModule.INSTANCE.provideConnectivityMonitor((ConnectivityManager) AppComponent.connectivityManagerProvider(component).get());
                case 93:
                    // The ConnectivityManager is obtained from the Context by app.di.AppModule.
                    return (T) AppModule.INSTANCE.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)));
                case 94:
                    // The EMV repository needs only the MTT client of id 95 and the IO dispatcher.
                    return (T) api.client.setup.AppModule.provideEmvRepository(AppComponent.getMainHolder(component),
                            (SpoApiMtt) AppComponent.spoApiMttProvider(component).get(), AppModule.INSTANCE.provideIoDispatcher());
                case 95:
                    return (T) api.client.setup.AppModule.provideSpoApiMtt(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 96:
                    // The consents repository needs the CLI, CNS and CAA clients (8, 97, 98), the
                    // idempotence pair, the account, time, proto-store and MMM bindings, and a new
                    // DateUtils2.
                    return (T) api.client.setup.AppModule.provideConsentsRepository(AppComponent.getMainHolder(component),
                            (SpoApiCli) AppComponent.getSpoApiCliProvider(component).get(),
                            (SpoApiCns) AppComponent.spoApiCnsProvider(component).get(),
                            (IdempotenceManager) AppComponent.idempotenceManagerProvider(component).get(),
                            (IdempotenceRepository) AppComponent.getIdempotenceRepositoryProvider(component).get(),
                            (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get(),
                            (TimeRepository) AppComponent.timeRepositoryProvider(component).get(), AppModule.INSTANCE.provideIoDispatcher(), new DateUtils2(),
                            (LogManager) AppComponent.getLogRepositoryProvider(component).get(),
                            (UserAccountProtoStore) AppComponent.settingsRepositoryProvider(component).get(),
                            (SpoApiCaa) AppComponent.spoApiCaaProvider(component).get(),
                            (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get());
                case 97:
                    // Cases 97 and 98 are two more four-input SpoApiFactory clients, for CNS and
                    // CAA.
                    return (T) SpoApiFactory.createCnsApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 98:
                    return (T) SpoApiFactory.createCaaApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component)),
                            (ClientConfiguration) AppComponent.configurationProvider(component).get(),
                            (ApiConfigurator) AppComponent.configuratorProvider(component).get(),
                            (EncryptedPrefsStore) AppComponent.encryptStoreManagerProvider(component).get());
                case 99:
                    {
                        // ApiClientConfig needs both SpoApiMmm clients in the order 20 then 21,
                        // the CAC, CLI, PIM and CAA clients, the session manager and the
                        // ProductRepository.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.appModule(component));
                        UserAccountRepository userAccountRepository = (UserAccountRepository) AppComponent.userAccountRepositoryProvider(component).get();
                        IdempotenceManager idempotenceManager = (IdempotenceManager) AppComponent.idempotenceManagerProvider(component).get();
                        IdempotenceRepository idempotenceRepository = (IdempotenceRepository) AppComponent.getIdempotenceRepositoryProvider(component).get();
                        TimeRepository timeRepository = (TimeRepository) AppComponent.timeRepositoryProvider(component).get();
                        DateUtils2 responseMapper = new DateUtils2();
                        SpoApiCac cac = (SpoApiCac) AppComponent.getSpoApiCacProvider(component).get();
                        SpoApiCli cli = (SpoApiCli) AppComponent.getSpoApiCliProvider(component).get();
                        SpoApiPim pim = (SpoApiPim) AppComponent.spoApiPimProvider(component).get();
                        SpoApiCaa caa = (SpoApiCaa) AppComponent.spoApiCaaProvider(component).get();
                        SpoApiMmm mmm = (SpoApiMmm) AppComponent.getSpoApiMmmProvider(component).get();
                        SpoApiMmm mmm1 = (SpoApiMmm) AppComponent.getSpoApiMmmTwoProvider(component).get();
                        CoroutineDispatcher ioDispatcher = AppModule.INSTANCE.provideIoDispatcher();
                        UserManager sessionManager = (UserManager) AppComponent.sessionManagerProvider(component).get();
                        ProductRepository ticketRepository = (ProductRepository) AppComponent.ticketRepositoryProvider(component).get();
                        MMMRepository mmmRepository = (MMMRepository) AppComponent.getMmmRepositoryProvider(component).get();
                        PropertiesReader propertiesReader = (PropertiesReader) AppComponent.bluetoothManagerProvider(component).get();
                        LogManager logManager = (LogManager) AppComponent.getLogRepositoryProvider(component).get();
                        return (T) new ApiClientConfig(context, userAccountRepository, idempotenceManager, idempotenceRepository,
                                timeRepository, responseMapper, cac, cli, pim, caa, mmm, mmm1, ioDispatcher, sessionManager,
                                ticketRepository, mmmRepository, propertiesReader, logManager);
                    }
                default:
                    {
                        // get sends only ids whose id / 100 is 0 to this method. This branch
                        // therefore catches negative ids such as -5, whose quotient in Java is
                        // also 0, and direct calls to instantiate with an id that has no case.
                        int unknownId = id;
                        throw new AssertionError(unknownId);
                    }
            }
        }

        @Override
        public final T get() {
            // Ids from 0 to 99 fall through to instantiate at the end. Ids from 100 to 199 are
            // switched over inline, and only 100 to 140 have cases.
            int bindingId = id;
            // Integer division picks the batch. Id 42 gives 0 and goes to instantiate; id 137
            // gives 1 and is built below; id 215 gives 2 and throws AssertionError right away.
            int batch = bindingId / 100;
            if (batch != 0) {
                if (batch != 1) {
                    int unknownId = id;
                    throw new AssertionError(unknownId);
                }
                // These three locals are set for every batch-1 id before the switch, but only some
                // cases read them. openId goes to the shared-configuration clients, spoBearerToken
                // to the GZM clients of cases 115 and 117, and emptyString to the ZTM access-token
                // fallback.
                TokenType spoBearerToken = TokenType.SPO_BEARER_TOKEN;
                TokenType openId = TokenType.OPEN_ID;
                String emptyString = "";
                Object result;
                switch (bindingId) {
                    case 100:
                        {
                            // DiscountRepository takes the idempotence pair, the TimeRepository,
                            // the dictionary repository (35), a new DateUtils2, the LogManager,
                            // the CAC and TAR clients and the IO dispatcher.
                            AppComponent owner = component;
                            IdempotenceManager idempotenceManager = owner.idempotenceManagerProvider.get();
                            IdempotenceRepository idempotenceRepository = component.getIdempotenceRepositoryProvider.get();
                            TimeRepository timeRepository = component.timeRepositoryProvider.get();
                            DictionaryRepository dictionaryRepository = component.dictionaryRepositoryProvider.get();
                            DateUtils2 responseMapper = new DateUtils2();
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            SpoApiCac cac = component.getSpoApiCacProvider.get();
                            SpoApiTar tar = component.spoApiTarProvider.get();
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            Preconditions.checkNotNullFromProvides(ioDispatcher);
                            result = new DiscountRepository(idempotenceManager, idempotenceRepository, timeRepository,
                                    dictionaryRepository, responseMapper, logManager, cac, tar, ioDispatcher);
                            break;
                        }
                    case 101:
                        {
                            // The ClipboardHolder is made from the Context. Batch-1 cases check
                            // the Context with checkNotNullFromProvides, while instantiate passes
                            // it on unchecked.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            result = new ClipboardHolder(context);
                            break;
                        }
                    case 102:
                        {
                            // RemoteLogRepository gets the LogImportApi of id 103 and the IO
                            // dispatcher.
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            Preconditions.checkNotNullFromProvides(ioDispatcher);
                            LogImportApi spoApiDim = component.spoApiDimProvider.get();
                            result = new RemoteLogRepository(spoApiDim, ioDispatcher);
                            break;
                        }
                    case 103:
                        {
                            // The LogImportApi is built through the openId client pattern. An
                            // ApiClient is made over the Context, the shared ClientConfiguration
                            // (9), the customInterceptors of the ApiConfigurator (11), null, false
                            // and the encrypted store, and createService then returns a
                            // LogImportApi with openId and 12. Cases 105, 118, 119, 122, 123, 124
                            // and 126 repeat this, changing only the service class.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ClientConfiguration configuration = component.configurationProvider.get();
                            ApiConfigurator apiConfigurator = component.configuratorProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            ArrayList interceptors = apiConfigurator.customInterceptors;
                            result = (LogImportApi) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), LogImportApi.class, openId, 12);
                            // The cast above succeeds on null, so this check is what turns a null
                            // service into NullPointerException.
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 104:
                        {
                            // SaleTransactionsRepository needs ids 7, 23, 55, 54, 105, 47 and 24,
                            // a new DateUtils2 and the IO dispatcher.
                            UserAccountRepository userAccountRepository = component.userAccountRepositoryProvider.get();
                            TimeRepository timeRepository = component.timeRepositoryProvider.get();
                            CiCoRepository ciCoRepository = component.ciCoRepositoryProvider.get();
                            SpoApiTrs trs = component.spoApiTrsProvider.get();
                            SpoApiIns ins = component.spoApiInsProvider.get();
                            DateUtils2 responseMapper = new DateUtils2();
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            Preconditions.checkNotNullFromProvides(ioDispatcher);
                            ProductRepository ticketRepository = component.ticketRepositoryProvider.get();
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            result = new SaleTransactionsRepository(userAccountRepository, timeRepository, ciCoRepository, trs, ins,
                                    responseMapper, ioDispatcher, ticketRepository, logManager);
                            break;
                        }
                    case 105:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ClientConfiguration configuration = component.configurationProvider.get();
                            ApiConfigurator apiConfigurator = component.configuratorProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            ArrayList interceptors = apiConfigurator.customInterceptors;
                            result = (SpoApiIns) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), SpoApiIns.class, openId, 12);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 106:
                        {
                            AppComponent owner = component;
                            // The PaymentsClient is built from the Context and wallet options
                            // whose environment depends on the FeatureFlags of id 28.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            FeatureFlags featureFlags = component.featureManagerProvider.get();
                            Wallet.WalletOptions.Builder walletOptionsBuilder = new Wallet.WalletOptions.Builder();
                            int environment;
                            // The value is 3 when googlePayTestEnvironment is true and 1
                            // otherwise.
                            if (featureFlags.googlePayTestEnvironment) {
                                environment = 3;
                            } else {
                                environment = 1;
                            }
                            if (environment != 0) {
                                if (environment != 0) {
                                    if (environment != 2 && environment != 1 && environment != 23 && environment != 3) {
                                        String message = String.format(Locale.US, "Invalid environment value %d",
                                                Integer.valueOf(environment));
                                        throw new IllegalArgumentException(message);
                                    }
                                } else {
                                    environment = 0;
                                }
                            }
                            // The chosen environment goes into the Wallet.WalletOptions that
                            // Wallet.getPaymentsClient receives together with the Context.
                            walletOptionsBuilder.setEnvironment(environment);
                            Wallet.WalletOptions walletOptions = walletOptionsBuilder.build();
                            result = Wallet.getPaymentsClient(context, walletOptions);
                            break;
                        }
                    case 107:
                        {
                            AppComponent owner = component;
                            // GooglePayRequest is built around the LogManager. Case 110 uses its
                            // baseRequest, its baseCardPaymentMethod and its logRepository field.
                            LogManager logManager = owner.getLogRepositoryProvider.get();
                            result = new GooglePayRequest(logManager);
                            break;
                        }
                    case 108:
                        {
                            // EmvCardsRepository takes the Context, the account and idempotence
                            // bindings, the TimeRepository, the CAC and EPC clients, a new
                            // DateUtils2, the IO dispatcher and the LogManager.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            UserAccountRepository userAccountRepository = component.userAccountRepositoryProvider.get();
                            IdempotenceManager idempotenceManager = component.idempotenceManagerProvider.get();
                            IdempotenceRepository idempotenceRepository = component.getIdempotenceRepositoryProvider.get();
                            TimeRepository timeRepository = component.timeRepositoryProvider.get();
                            SpoApiCac cac = component.getSpoApiCacProvider.get();
                            SpoApiEpc epc = component.spoApiEpcProvider.get();
                            DateUtils2 responseMapper = new DateUtils2();
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            Preconditions.checkNotNullFromProvides(ioDispatcher);
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            result = new EmvCardsRepository(context, userAccountRepository, idempotenceManager,
                                    idempotenceRepository, timeRepository, cac, epc, responseMapper, ioDispatcher, logManager);
                            break;
                        }
                    case 109:
                        {
                            AppComponent owner = component;
                            // This case needs the client from id 106 and the request from id 110.
                            // Its result is the Task<Boolean> declared for
                            // isReadyToPayTaskProvider.
                            PaymentsClient paymentsClient = owner.paymentsClientProvider.get();
                            // isReadyToPay returns a Play services Task rather than a Boolean.
                            // Callers receive the Task itself and read the Boolean once it
                            // completes.
                            IsReadyToPayRequest isReadyToPayRequest = component.isReadyToPayRequestProvider.get();
                            result = paymentsClient.isReadyToPay(isReadyToPayRequest);
                            break;
                        }
                    case 110:
                        {
                            AppComponent owner = component;
                            // Builds the ready-to-pay request from the helper's JSON. If building
                            // the JSON fails, the error is logged and the request is made from the
                            // text "null" instead.
                            GooglePayRequest paymentUtils = owner.paymentUtilsProvider.get();
                            Object requestJson;
                            try {
                                // baseRequest is the helper's own JSONObject and is modified in
                                // place. JSONObject.put replaces any earlier allowedPaymentMethods
                                // value, so building again on the same helper leaves one
                                // single-element array rather than growing it.
                                JSONObject baseRequest = paymentUtils.baseRequest;
                                requestJson = baseRequest;
                                // allowedPaymentMethods is set to a JSONArray holding the single
                                // object that baseCardPaymentMethod returns.
                                baseRequest.put("allowedPaymentMethods", new JSONArray().put(paymentUtils.baseCardPaymentMethod()));
                            } catch (Throwable failure) {
                                // Any throwable raised while building is caught here, including
                                // one from baseCardPaymentMethod. From then on requestJson holds
                                // what ResultKt.createFailure returns, not the JSONObject.
                                requestJson = ResultKt.createFailure(failure);
                            }
                            // Only a Result.Failure carries an exception. On success requestJson
                            // is still the JSONObject, and error stays null.
                            Throwable error = requestJson instanceof Result.Failure ? ((Result.Failure) requestJson).exception : null;
                            if (error != null) {
                                // ClaimUtils.logError reports the failure through the helper's
                                // logRepository before requestJson is cleared.
                                ClaimUtils.logError("isReadyToPayRequest error: ", error, paymentUtils.logRepository, null);
                                requestJson = null;
                            }
                            // String.valueOf on a null JSONObject gives the text "null", so after
                            // a failure fromJson receives "null". On success it receives the
                            // request object's JSON text.
                            String requestText = String.valueOf((JSONObject) requestJson);
                            IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(requestText);
                            result = request;
                            break;
                        }
                    case 111:
                        {
                            // The QR blocker takes the registry-QR DAO of the room from id 5
                            // and that room itself.
                            TimeRepository timeRepository = component.timeRepositoryProvider.get();
                            // The room of id 5 is read once here and supplies both the registry QR
                            // DAO and the room argument.
                            AppRoom room = component.appRoomProvider.get();
                            result = new QRCodeBlocker(timeRepository, room.getRegistryQrDao(), room);
                            break;
                        }
                    case 112:
                        {
                            AppComponent owner = component;
                            // The TicketTimerDao comes straight from the room's getTicketTimerDao
                            // rather than from a module method. The check below throws
                            // NullPointerException if the room returns null.
                            AppRoom room = owner.appRoomProvider.get();
                            result = room.getTicketTimerDao();
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 113:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            // The ContextHolder is made from the Context. Unlike StringResources
                            // (62), it is built here without a module method.
                            result = new ContextHolder(context);
                            break;
                        }
                    case 114:
                        {
                            // ReferenceDataContext wraps the GZM SpoApiRef of id 115, not the
                            // shared SpoApiRef of id 36, and adds a new DateUtils2 and the
                            // LogManager.
                            SpoApiRef ref = component.gzmSpoApiRefProvider.get();
                            DateUtils2 responseMapper = new DateUtils2();
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            result = new ReferenceDataContext(ref, responseMapper, logManager);
                            break;
                        }
                    case 115:
                        {
                            // The GZM reference client has its own configuration, from the
                            // GzmConfigFactory of id 116, and its own logging interceptor instead
                            // of the ApiConfigurator list.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            GzmConfigFactory gzmConfig = component.gzmConfigProvider.get();
                            PropertiesReader propertiesReader = component.bluetoothManagerProvider.get();
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            // The LoggingInterceptor is an inner class of LogManager, so
                            // logManager.new creates one bound to that LogManager. It carries the
                            // tag NetworkOldGzm and a one-element path list.
                            List loggedPaths = CollectionsKt.listOf("dictionaryvalue");
                            List interceptors = CollectionsKt.listOf(logManager.new LoggingInterceptor("NetworkOldGzm", loggedPaths));
                            // The configuration is built anew on each run from the gzm.secret and
                            // gzm.client.id properties; unlike cases 133 and 136, nothing caches
                            // it.
                            ClientConfiguration configuration = gzmConfig.createGzmConfig(propertiesReader.getProperty("gzm.secret"),
                                    propertiesReader.getProperty("gzm.client.id"));
                            // The GZM clients use spoBearerToken where the shared-configuration
                            // clients use openId.
                            result = (SpoApiRef) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), SpoApiRef.class, spoBearerToken, 12);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 116:
                        {
                            PropertiesReader propertiesReader = component.bluetoothManagerProvider.get();
                            // GzmConfigFactory is built from the properties alone. Cases 115 and
                            // 117 each call its createGzmConfig.
                            result = new GzmConfigFactory(propertiesReader);
                            break;
                        }
                    case 117:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            GzmConfigFactory gzmConfig = component.gzmConfigProvider.get();
                            PropertiesReader propertiesReader = component.bluetoothManagerProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            // Case 117 passes CollectionsKt.emptyList() where case 115 passes its
                            // NetworkLogInterceptor list. The two GZM clients are otherwise built
                            // the same way.
                            List noInterceptors = CollectionsKt.emptyList();
                            // The same two properties produce a fresh GZM configuration for the
                            // CLA client. Cases 115 and 117 do not share one configuration object.
                            ClientConfiguration configuration = gzmConfig.createGzmConfig(propertiesReader.getProperty("gzm.secret"),
                                    propertiesReader.getProperty("gzm.client.id"));
                            result = (SpoApiCla) ApiClient.createService(new ApiClient(context, configuration, noInterceptors, null, false,
                                    encryptStoreManager), SpoApiCla.class, spoBearerToken, 12);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 118:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            // The CSG client follows the openId pattern. claimSubmitHandler is the
                            // one that reads it.
                            ClientConfiguration configuration = component.configurationProvider.get();
                            ApiConfigurator apiConfigurator = component.configuratorProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            ArrayList interceptors = apiConfigurator.customInterceptors;
                            result = (SpoApiCsg) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), SpoApiCsg.class, openId, 12);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 119:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ClientConfiguration configuration = component.configurationProvider.get();
                            ApiConfigurator apiConfigurator = component.configuratorProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            ArrayList interceptors = apiConfigurator.customInterceptors;
                            result = (SpoApiClaSkup) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), SpoApiClaSkup.class, openId, 12);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 120:
                        {
                            // NewClaimValidator is built from the FeatureFlags alone.
                            FeatureFlags featureFlags = component.featureManagerProvider.get();
                            result = new NewClaimValidator(featureFlags);
                            break;
                        }
                    case 121:
                        {
                            // Every build gets a new VehicleRepository, and the TSP DAO is wrapped
                            // in a new MelreRixStore, as in case 46.
                            VehicleRepository vehicleRepository = AppComponent.vehicleRepository(component);
                            // Besides its new VehicleRepository, the VehicleChecker needs the TSD
                            // (65), TSP (64) and CiCo (55) repositories and the LogManager.
                            TSDRepository tsdRepository = component.tsdRepositoryProvider.get();
                            TSPRepository tspRepository = component.tspRepositoryProvider.get();
                            MelreRixDao tspDao = component.tspDaoProvider.get();
                            MelreRixStore tspStore = new MelreRixStore(tspDao);
                            CiCoRepository ciCoRepository = component.ciCoRepositoryProvider.get();
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            result = new VehicleChecker(vehicleRepository, tsdRepository, tspRepository, tspStore, ciCoRepository,
                                    logManager);
                            break;
                        }
                    case 122:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ClientConfiguration configuration = component.configurationProvider.get();
                            ApiConfigurator apiConfigurator = component.configuratorProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            ArrayList interceptors = apiConfigurator.customInterceptors;
                            result = (SpoApiAoz) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), SpoApiAoz.class, openId, 12);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 123:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ClientConfiguration configuration = component.configurationProvider.get();
                            ApiConfigurator apiConfigurator = component.configuratorProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            ArrayList interceptors = apiConfigurator.customInterceptors;
                            result = (SpoApiTgm) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), SpoApiTgm.class, openId, 12);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 124:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ClientConfiguration configuration = component.configurationProvider.get();
                            ApiConfigurator apiConfigurator = component.configuratorProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            ArrayList interceptors = apiConfigurator.customInterceptors;
                            result = (SpoApiAvl) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), SpoApiAvl.class, openId, 12);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 125:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            // InvoiceRepository takes the Context, the account repository, the
                            // idempotence pair, the INV client of id 126, the IO dispatcher and
                            // the LogManager.
                            UserAccountRepository userAccountRepository = component.userAccountRepositoryProvider.get();
                            IdempotenceManager idempotenceManager = component.idempotenceManagerProvider.get();
                            IdempotenceRepository idempotenceRepository = component.getIdempotenceRepositoryProvider.get();
                            SpoApiInv inv = component.spoApiInvProvider.get();
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            Preconditions.checkNotNullFromProvides(ioDispatcher);
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            result = new InvoiceRepository(context, userAccountRepository, idempotenceManager, idempotenceRepository,
                                    inv, ioDispatcher, logManager);
                            break;
                        }
                    case 126:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ClientConfiguration configuration = component.configurationProvider.get();
                            ApiConfigurator apiConfigurator = component.configuratorProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            ArrayList interceptors = apiConfigurator.customInterceptors;
                            result = (SpoApiInv) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), SpoApiInv.class, openId, 12);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 127:
                        {
                            AppComponent owner = component;
                            // createUserRepository gives this BillingSynchronizator its own
                            // UserRepository, distinct from those held by cases 3 and 41.
                            UserRepository userRepository = owner.createUserRepository();
                            result = new BillingSynchronizator(userRepository);
                            break;
                        }
                    case 128:
                        // SubscriptionRepository takes no arguments, so this case reads nothing
                        // from the component.
                        result = new SubscriptionRepository();
                        break;
                    case 129:
                        {
                            // ProductSyncRepository takes the Context, the ProductRepository (47),
                            // the MMM repository, the LogManager, the ProfileDao of id 50, a new
                            // DateUtils2 and the IO dispatcher.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ProductRepository ticketRepository = component.ticketRepositoryProvider.get();
                            MMMRepository mmmRepository = component.getMmmRepositoryProvider.get();
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            ProfileDao transactionDao = component.transactionDaoProvider.get();
                            DateUtils2 responseMapper = new DateUtils2();
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            Preconditions.checkNotNullFromProvides(ioDispatcher);
                            result = new ProductSyncRepository(context, ticketRepository, mmmRepository, logManager, transactionDao,
                                    responseMapper, ioDispatcher);
                            break;
                        }
                    case 130:
                        {
                            // CharacterInputFilter takes no arguments.
                            result = new CharacterInputFilter();
                            break;
                        }
                    case 131:
                        {
                            // EpcRepository wraps the EPC client of id 89 with the IO dispatcher
                            // and the LogManager.
                            SpoApiEpc epc = component.spoApiEpcProvider.get();
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            Preconditions.checkNotNullFromProvides(ioDispatcher);
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            result = new EpcRepository(epc, ioDispatcher, logManager);
                            break;
                        }
                    case 132:
                        {
                            AppComponent owner = component;
                            // ZTMRepository receives DoubleCheck.lazy over the provider of id 133, not an
                            // instance from get().
                            Lazy apiZtmClient = DoubleCheck.lazy(owner.apiZtmProvider);
                            // The Lazy on the line above defers building the ZTM client (id 133)
                            // until the repository first asks for it, and then the Lazy keeps that
                            // client.
                            TimeRepository timeRepository = component.timeRepositoryProvider.get();
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            Preconditions.checkNotNullFromProvides(ioDispatcher);
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            result = new ZTMRepository(apiZtmClient, timeRepository, ioDispatcher, logManager);
                            break;
                        }
                    case 133:
                        {
                            // The ZTM client is configured from the ConfigHolder of id 134 and
                            // logs through its own LoggingInterceptor.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            ConfigHolder ztmConfig = component.ztmApiConfigProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            // The ZTM interceptor is tagged NetworkZTM and gets a list of two
                            // paths, "geo" and "tp".
                            List loggedPaths = CollectionsKt.listOf(new String[]{"geo", "tp"});
                            List interceptors = CollectionsKt.listOf(logManager.new LoggingInterceptor("NetworkZTM", loggedPaths));
                            // The holder's cached config is read first; the block below builds it
                            // only when that field is still null.
                            ClientConfiguration configuration = ztmConfig.config;
                            // Built once from the properties and cached on the config.
                            if (configuration == null) {
                                // Credentials and auth endpoint are filled with blank values; the
                                // endpoint and the access token come from the properties read
                                // below.
                                ClientCredentials credentials = new ClientCredentials("", "", "", "", "");
                                AuthEndpoint tokenSettings = new AuthEndpoint("", "", "", "");
                                String protocolValue = ztmConfig.bluetoothManager.getProperty("ztm.api.protocol");
                                // A missing property becomes an empty string instead of null, so
                                // ApiEndpoint always receives four non-null strings. For example,
                                // an unset ztm.api.port yields a blank port.
                                String protocol = protocolValue == null ? "" : protocolValue;
                                String hostValue = ztmConfig.bluetoothManager.getProperty("ztm.api.host");
                                String host = hostValue == null ? "" : hostValue;
                                String portValue = ztmConfig.bluetoothManager.getProperty("ztm.api.port");
                                String port = portValue == null ? "" : portValue;
                                String pathValue = ztmConfig.bluetoothManager.getProperty("ztm.api.path");
                                String path = pathValue == null ? "" : pathValue;
                                ApiEndpoint endpoint = new ApiEndpoint(protocol, host, port, path);
                                String tokenValue = ztmConfig.bluetoothManager.getProperty("ztm.api.access_token");
                                // An unset ztm.api.access_token falls back to emptyString, the
                                // local that get sets before the switch.
                                String accessToken = tokenValue != null ? tokenValue : emptyString;
                                ClientConfiguration.Builder builder = new ClientConfiguration.Builder();
                                builder.accessToken = accessToken;
                                builder.isCacheEnabled = false;
                                // Logging is on only when show.feature.log is exactly "true".
                                // Intrinsics.areEqual is null-safe, so an absent property or
                                // "TRUE" leaves it off.
                                builder.isLoggingEnabled = Intrinsics.areEqual(ztmConfig.bluetoothManager.getProperty("show.feature.log"), "true");
                                configuration = builder.build(credentials, tokenSettings, endpoint);
                                // Stored back on the ConfigHolder, so a later build of id 133 with
                                // the same holder skips the block above. It keeps the first
                                // configuration even if the properties change afterwards.
                                ztmConfig.config = configuration;
                            }
                            // The ZTM client uses TokenType.ZTM_BEARER_TOKEN, not the openId or
                            // spoBearerToken locals.
                            result = (ApiZTMModel) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), ApiZTMModel.class, TokenType.ZTM_BEARER_TOKEN, 12);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 134:
                        {
                            // ConfigHolder is built from the properties; its config field starts
                            // empty until case 133 fills it.
                            PropertiesReader propertiesReader = component.bluetoothManagerProvider.get();
                            result = new ConfigHolder(propertiesReader);
                            break;
                        }
                    case 135:
                        {
                            AppComponent owner = component;
                            // PhotonRepository receives DoubleCheck.lazy over the provider of id 136, the
                            // same way case 132 receives its client.
                            Lazy apiPhotonModel = DoubleCheck.lazy(owner.apiPhotonProvider);
                            // PhotonRepository receives the Lazy over id 136 and the IO
                            // dispatcher, and nothing else.
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            Preconditions.checkNotNullFromProvides(ioDispatcher);
                            result = new PhotonRepository(apiPhotonModel, ioDispatcher);
                            break;
                        }
                    case 136:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            ServiceHolder photonConfig = component.externalApiConfigProvider.get();
                            EncryptedPrefsStore encryptStoreManager = component.encryptStoreManagerProvider.get();
                            List loggedPaths = CollectionsKt.listOf("search");
                            List interceptors = CollectionsKt.listOf(logManager.new LoggingInterceptor("NetworkPhoton", loggedPaths));
                            // The Photon client reuses the ServiceHolder of id 72, and its
                            // ClientConfiguration is cached in that holder's authConfig field. The
                            // block below runs only while that field is null.
                            ClientConfiguration configuration = photonConfig.authConfig;
                            // Built once; the host comes from the encrypted store.
                            if (configuration == null) {
                                ClientCredentials credentials = new ClientCredentials("", "", "", "", "");
                                AuthEndpoint tokenSettings = new AuthEndpoint("", "", "", "");
                                String protocolValue = photonConfig.bluetoothManager.getProperty("photon.api.protocol");
                                String protocol = protocolValue == null ? "" : protocolValue;
                                // The host does not come from the properties. It is read from the
                                // encrypted store under PhotonApiHost, defaulting to an empty
                                // string, while protocol and port come from the properties and the
                                // path is left empty.
                                String host = photonConfig.encryptStoreManager.getString("PhotonApiHost", "");
                                String portValue = photonConfig.bluetoothManager.getProperty("photon.api.port");
                                String port = portValue == null ? "" : portValue;
                                ApiEndpoint endpoint = new ApiEndpoint(protocol, host, port, "");
                                ClientConfiguration.Builder builder = new ClientConfiguration.Builder();
                                // publicAccess is set to true here, where the ZTM configuration
                                // sets an access token instead.
                                builder.publicAccess = true;
                                builder.isCacheEnabled = false;
                                builder.isLoggingEnabled = Intrinsics.areEqual(photonConfig.bluetoothManager.getProperty("show.feature.log"), "true");
                                configuration = builder.build(credentials, tokenSettings, endpoint);
                                photonConfig.authConfig = configuration;
                            }
                            // This client passes a null token type and 14 as the last argument,
                            // where the other batch-1 clients pass a TokenType and 12.
                            result = (ApiPhotonModel) ApiClient.createService(new ApiClient(context, configuration, interceptors, null, false,
                                    encryptStoreManager), ApiPhotonModel.class, null, 14);
                            Preconditions.checkNotNullFromProvides(result);
                            break;
                        }
                    case 137:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            // SearchFilters is made from the Context alone.
                            result = new SearchFilters(context);
                            break;
                        }
                    case 138:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            // FilterValuesLoader is made from the Context alone.
                            result = new FilterValuesLoader(context);
                            break;
                        }
                    case 139:
                        {
                            AppComponent owner = component;
                            // OldSkupRepository takes the properties, the TrustManager binding,
                            // the LogManager, the IO dispatcher and the FeatureFlags.
                            PropertiesReader propertiesReader = owner.bluetoothManagerProvider.get();
                            TrustManager trustManager = component.trustManagerProvider.get();
                            LogManager logManager = component.getLogRepositoryProvider.get();
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            Preconditions.checkNotNullFromProvides(ioDispatcher);
                            FeatureFlags featureFlags = component.featureManagerProvider.get();
                            result = new OldSkupRepository(propertiesReader, trustManager, logManager, ioDispatcher, featureFlags);
                            break;
                        }
                    case 140:
                        result = new TrustAllCertificatesManager();
                        break;
                    // Reached by ids 141 to 199, whose quotient is 1 but which have no case here.
                    default:
                        {
                            int unknownId = id;
                            throw new AssertionError(unknownId);
                        }
                }
                // A single unchecked cast covers every batch-1 result. result is always assigned
                // by the time this line runs, because each case either sets it and breaks or
                // throws.
                return (T) result;
            }
            // Ids 0 to 99, and negative ids whose quotient is 0, take this path.
            return instantiate();
        }
    }
}
