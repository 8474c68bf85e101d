/*
 * Supplies the view models that Hilt's view model factory asks for. The factory calls
 * savedStateHandle and viewModelLifecycle on ComponentHolder, then build, which refuses to finish
 * unless both were set and returns a Component over the app component. The factory then asks that
 * Component for getHiltViewModelMap and picks a provider by the view model's class name. No view
 * model exists until a provider's get runs, and each get builds a fresh one from the app
 * component's providers, its static helpers and the module factories. Every provider is then
 * wrapped so that its result also gets the logger and network observer the base view model classes
 * expect.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di.AppModule;
import app.injection.AppProvidersModule;
import app.subscription.data.SubscriptionRepository;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import di.AppComponent;
import kotlinx.coroutines.Dispatchers;
import pl.fenteto.innompa.module.core.ui.AppActivityViewModel;
import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel;
import pl.fenteto.innompa.module.core.ui.registration.RegistrationViewModel;
import pl.fenteto.spo.mob.mod_permissions.ui.desc_permission.DescPermissionViewModel;
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescCameraViewModel;
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescLocationViewModel;
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescStorageViewModel;
import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;
import pl.fenteto.innompa.module.core.ui.subscription.add.AddSubscriptionViewModel;
import pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel;
import pl.fenteto.innompa.module.core.ui.subscription.main.MainSubscriptionViewModel;
import service.SubscriptionService;

/**
 * Builds the view model component for one view model: Hilt's view model factory hands it the
 * view model's SavedStateHandle and lifecycle, builds it, and takes the view model from the map of
 * providers it offers (keyed by view model class name). The providers read their dependencies
 * from the app component when the view model is created.
 */
public final class ComponentHolder implements ViewModelComponentBuilder {
    /**
     * The app component that every view model below is built from; it is the only thing passed on
     * to the Component that build returns.
     */
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Set by savedStateHandle and required by build: it is null until that call, and build throws
     * while it is null.
     */
    private SavedStateHandle savedStateHandle;
    /**
     * Set by viewModelLifecycle; like the handle, it must be non-null before build, or the build
     * check throws.
     */
    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Takes both parent components as given, with no null check, unlike the setters below. A null
     * app component would only show up when a provider first reads from it.
     */
    public ComponentHolder(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Rejects null at once through Dagger's checkNotNull, not later at build. It returns the same
     * holder so the factory can chain the setter calls before build.
     */
    @Override
    public ComponentHolder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    /**
     * Same contract as the handle setter: a null fails here, and returning this keeps the chain
     * going. Calling it again replaces the value set before.
     */
    @Override
    public ComponentHolder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    /**
     * Can be called more than once, since nothing is cleared. Each call yields a new Component
     * over the same app component, and a later call passes the checks with the values set earlier.
     */
    @Override
    public ViewModelComponent build() {
        // Both are required bindings of the view model scope: a build without them is a misuse.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // The new Component holds only the app component, so every provider in its map draws its
        // dependencies from there.
        return new Component(singletonComponent);
    }

    /** One view model's component: the providers of the view models the app's screens ask for. */
    public static final class Component implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            dagger.hilt.internal.GeneratedComponent {
        /**
         * The app component that every provider lambda reads through this Component; the lambdas
         * can be called as long as the map holding them is kept.
         */
        private final AppComponent singleton;

        /**
         * Package-private, so outside this package a Component comes only from
         * ComponentHolder.build.
         */
        Component(AppComponent singleton) {
            this.singleton = singleton;
        }

        /**
         * Builds a new HashMap on every call, so each caller gets its own map, and changes to one
         * returned map never reach the next. Entries are put one by one, keyed by getName of the
         * view model class. ScreenViewModels then adds its entries, and after that every provider
         * is wrapped with withBaseFields. The order of those last two steps matters: an entry
         * added after the wrap would miss the base fields.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            // A method reference stands in for the Provider here. Provider has one abstract
            // method, get, so splashViewModel serves as its body and runs only when the splash
            // view model is requested.
            map.put(SplashViewModel.class.getName(), this::splashViewModel);
            // Every screen's base activity asks for this one.
            map.put(AppActivityViewModel.class.getName(),
                    () -> new AppActivityViewModel(AppComponent.appSettingsRepository(singleton)));
            // The constructor is called directly, so the arguments must follow IntroViewModel's
            // parameter order. Each provider's get runs only when this lambda runs, so the
            // repositories are fetched when the model is created, not when the map is built.
            map.put(IntroViewModel.class.getName(),
                    () -> new IntroViewModel(singleton.userAccountRepositoryProvider.get(), singleton.profileManagerProvider.get(),
                            singleton.sessionManagerProvider.get(), singleton.encryptStoreManagerProvider.get(),
                            singleton.getMmmRepositoryProvider.get()));
            // The permissions screen's model (the checker holds no state; nothing in the app opens that screen now).
            map.put(pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsViewModel.class.getName(),
                    () -> AppProvidersModule.bindPermissionsViewModel(new permission.PermissionChecker(), singleton.appEventBusProvider.get()));
            // The permission description screens share the process-wide permission helper.
            map.put(DescPermissionViewModel.class.getName(), AppProvidersModule::bindDescPermissionViewModel);
            // The camera, location and storage description models each get the event bus from the
            // app component at the moment they are created. The method reference in the entry
            // above takes no arguments at all.
            map.put(DescCameraViewModel.class.getName(),
                    () -> AppProvidersModule.bindDescCameraViewModel(singleton.appEventBusProvider.get()));
            map.put(DescLocationViewModel.class.getName(),
                    () -> AppProvidersModule.bindDescLocationViewModel(singleton.appEventBusProvider.get()));
            map.put(DescStorageViewModel.class.getName(),
                    () -> AppProvidersModule.bindDescStorageViewModel(singleton.appEventBusProvider.get()));
            // Reached through app.di.AppModule's INSTANCE field, as the splash and subscription
            // entries are. The registration model gets only the configuration from the app
            // component.
            map.put(RegistrationViewModel.class.getName(),
                    () -> AppModule.INSTANCE.provideRegistrationViewModel(singleton.configurationProvider.get()));
            // Each creation makes a new SubscriptionRepository, so the main and edit subscription
            // models never share one repository object through this map.
            map.put(MainSubscriptionViewModel.class.getName(),
                    () -> AppModule.INSTANCE.provideMainSubscriptionViewModel(new SubscriptionRepository()));
            map.put(EditSubscriptionViewModel.class.getName(),
                    () -> AppModule.INSTANCE.provideEditSubscriptionViewModel(new SubscriptionRepository()));
            // The add screen gets a SubscriptionService rather than a repository, and it too is
            // new on each creation.
            map.put(AddSubscriptionViewModel.class.getName(),
                    () -> AppModule.INSTANCE.provideAddSubscriptionViewModel(new SubscriptionService()));
            // The other screens' view models, through the factories of their modules.
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserViewModel.class.getName(),
                    () -> app.cico.ticket.TripViewModelFactory.createPlaceChooserViewModel(singleton.bluetoothManagerProvider.get(),
                            singleton.ztmRepositoryProvider.get(),
                            singleton.photonRepositoryProvider.get(),
                            singleton.accountRefresherProvider.get()));
            // This model and many below get a new DateUtils2 on each creation, while their other
            // arguments come from the app component's providers.
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.planner.details.DetailsViewModel.class.getName(),
                    () -> app.cico.ticket.TripViewModelFactory.createDetailsViewModel(singleton.accountRefresherProvider.get(),
                            singleton.tspRepositoryProvider.get(),
                            singleton.locationFinderProvider.get(),
                            new app.dates.DateUtils2()));
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.PlannerDatePickerViewModel.class.getName(),
                    () -> app.cico.ticket.TripViewModelFactory.createPlannerDatePickerViewModel(singleton.timeRepositoryProvider.get()));
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel.class.getName(),
                    () -> app.cico.ticket.TripViewModelFactory.createDeparturesViewModel(singleton.tspRepositoryProvider.get()));
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel.class.getName(),
                    () -> app.cico.ticket.TripViewModelFactory.createTimeTableViewModel(singleton.tspRepositoryProvider.get()));
            // The module factories take their arguments by position, so the order of the provider
            // reads in each call must match the factory's parameter order. Two arguments of the
            // same type would still compile if swapped.
            map.put(pl.fenteto.spo.mob.quamedex.ui.transaction.details.DynamicDetailsSheetViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createDynamicDetailsSheetViewModel(singleton.timeRepositoryProvider.get(),
                            singleton.accountRefresherProvider.get(),
                            singleton.dictionaryRepositoryProvider.get(),
                            new app.dates.DateUtils2(),
                            singleton.invoiceRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get()));
            map.put(pl.fenteto.spo.mob.quamedex.ui.transaction.details.NonFinancialDetailsViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createNonFinancialDetailsViewModel(new app.dates.DateUtils2(),
                            singleton.timeRepositoryProvider.get()));
            map.put(pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createTransactionDetailsViewModel(singleton.insuranceRepositoryProvider.get(),
                            singleton.dictionaryRepositoryProvider.get(),
                            singleton.ticketRepositoryProvider.get(),
                            singleton.timeRepositoryProvider.get(),
                            new app.dates.DateUtils2(),
                            singleton.saleTransactionsRepositoryProvider.get()));
            // Factories that take no arguments are still wrapped in a lambda, so they run only
            // when the view model is requested.
            map.put(pl.fenteto.innompa.module.core.ui.bottom_dialog.BottomDialogFragmentViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createBottomDialogFragmentViewModel());
            map.put(pl.fenteto.innompa.module.core.ui.bugs.BugsViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createBugsViewModel(singleton.timeRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            singleton.remoteLogRepositoryProvider.get()));
            // AppComponent.appSettingsRepository is a static helper on AppComponent that takes the
            // component as its argument, unlike the provider fields, which are read with get.
            map.put(pl.fenteto.innompa.module.core.ui.carrier.details.CarrierDetailsViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createCarrierDetailsViewModel(singleton.userDataRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            AppComponent.appSettingsRepository(singleton)));
            map.put(pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel.class.getName(),
                    () -> {
                        // CarrierEditViewModel gets its DAO after the factory returns, by a direct
                        // field assignment. The model exists without a DAO until the next line, so
                        // nothing it does while being constructed can use the DAO.
                        pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel model = app.bottomdialog.ViewModelFactory.createCarrierEditViewModel();
                        model.carrierDao = singleton.carrierDaoProvider.get();
                        return model;
                    });
            map.put(pl.fenteto.innompa.module.core.ui.carrier.main.CarrierMainViewModel.class.getName(),
                    () -> {
                        // CarrierMainViewModel takes three dependencies through the factory and
                        // its DAO through a setter afterwards. The block lambda is needed because
                        // the setter call must run before the model is returned.
                        pl.fenteto.innompa.module.core.ui.carrier.main.CarrierMainViewModel model = app.bottomdialog.ViewModelFactory.createCarrierMainViewModel(singleton.userDataRepositoryProvider.get(),
                                singleton.featureManagerProvider.get(),
                                singleton.sessionManagerProvider.get());
                        model.setCarrierDao(singleton.carrierDaoProvider.get());
                        return model;
                    });
            map.put(pl.fenteto.innompa.module.core.ui.change_password.ChangePasswordViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createChangePasswordViewModel(singleton.configurationProvider.get(),
                            singleton.encryptStoreManagerProvider.get()));
            map.put(pl.fenteto.innompa.module.core.ui.fragments.account.ConsentsFragmentViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createConsentsFragmentViewModel(singleton.consentsRepositoryProvider.get(),
                            singleton.timeRepositoryProvider.get(),
                            new app.dates.DateUtils2(),
                            singleton.getMmmRepositoryProvider.get()));
            // The Application comes from Hilt's ApplicationContextModule factory over the app
            // component's appModule, fetched again on each creation. The types, ticket details and
            // edit-data models below take it the same way.
            map.put(pl.fenteto.innompa.module.core.ui.fragments.account.PhotoFragmentViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createPhotoFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule)));
            map.put(pl.fenteto.spo.mob.quamedex.ui.sale.dialogs.BlikDialogViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createBlikDialogViewModel(singleton.logFileStoreProvider.get()));
            map.put(pl.fenteto.spo.mob.quamedex.ui.sale.choose_method.ChoosePayMethodViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createChoosePayMethodViewModel(singleton.buyRepositoryProvider.get(),
                            singleton.epcPaymentRepositoryProvider.get(),
                            singleton.userAccountRepositoryProvider.get(),
                            singleton.walletRepositoryProvider.get(),
                            singleton.isReadyToPayTaskProvider.get(),
                            singleton.settingsRepositoryProvider.get(),
                            singleton.featureManagerProvider.get(),
                            singleton.sessionManagerProvider.get()));
            map.put(pl.fenteto.spo.mob.quamedex.ui.sale.main.buy_tickets.BuyTicketsViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createBuyTicketsViewModel(singleton.ticketRepositoryProvider.get(),
                            singleton.insuranceRepositoryProvider.get(),
                            singleton.timeRepositoryProvider.get(),
                            singleton.checkInManagerProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.saleTransactionsRepositoryProvider.get(),
                            singleton.appPreferencesProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            new app.dates.DateUtils2()));
            // TypesViewModel takes the Application as its first argument, ahead of five
            // dependencies from the app component.
            map.put(pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createTypesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                            singleton.ticketRepositoryProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.accountRefresherProvider.get(),
                            singleton.checkInManagerProvider.get(),
                            singleton.saleTransactionsRepositoryProvider.get()));
            map.put(pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsBottomSheetViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createTicketDetailsBottomSheetViewModel(singleton.accountRefresherProvider.get()));
            // The widest entry here: the ticket details model takes over twenty arguments. Two of
            // them are built on the spot, a new ZonesDictionaryDependencies over the dictionary
            // repository and a new DateUtils2. The last one is the I/O dispatcher from
            // app.di.AppModule.
            map.put(pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createTicketDetailsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                            singleton.userDataRepositoryProvider.get(),
                            singleton.ticketRepositoryProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.ciCoRepositoryProvider.get(),
                            singleton.tspRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            singleton.checkInStateRepositoryProvider.get(),
                            AppComponent.vehicleRepository(singleton),
                            singleton.dictionaryRepositoryProvider.get(),
                            singleton.ciCoRepositoryProvider.get(),
                            singleton.locationFinderProvider.get(),
                            singleton.accountRefresherProvider.get(),
                            singleton.timeRepositoryProvider.get(),
                            singleton.checkInManagerProvider.get(),
                            singleton.appPreferencesProvider.get(),
                            singleton.notificationHelperProvider.get(),
                            new app.dates.DateUtils2(),
                            singleton.paymentManagerProvider.get(),
                            singleton.saleTransactionsRepositoryProvider.get(),
                            singleton.stringResourcesProvider.get(),
                            singleton.settingsRepositoryProvider.get(),
                            singleton.paymentRepositoryProvider.get(),
                            new app.transactions.ZonesDictionaryDependencies(singleton.dictionaryRepositoryProvider.get()),
                            app.di.AppModule.INSTANCE.provideIoDispatcher()));
            map.put(pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails.NearestZalriZoViewModel.class.getName(),
                    () -> app.bottomdialog.ViewModelFactory.createNearestZalriZoViewModel(singleton.locationFinderProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.ciCoRepositoryProvider.get(),
                            singleton.tspRepositoryProvider.get(),
                            singleton.ticketRepositoryProvider.get(),
                            singleton.notificationHelperProvider.get(),
                            singleton.paymentManagerProvider.get(),
                            singleton.checkInManagerProvider.get()));
            // app.ui3.ViewModelFactory is a different class from the
            // app.bottomdialog.ViewModelFactory used above; the package prefix picks which factory
            // builds each model.
            map.put(pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel.class.getName(),
                    () -> app.ui3.ViewModelFactory.createEditPersonalDataViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                            singleton.userDataRepositoryProvider.get(),
                            new app.dates.DateUtils2(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            singleton.appEventHandlerProvider.get()));
            map.put(pl.fenteto.innompa.module.core.ui.fragments.my_data.EditBankAccountFragmentViewModel.class.getName(),
                    () -> app.ui3.ViewModelFactory.createEditBankAccountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                            singleton.userDataRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get()));
            map.put(pl.fenteto.innompa.module.core.ui.locked_app.LockedAppViewModel.class.getName(),
                    () -> app.ui3.ViewModelFactory.createLockedAppViewModel());
            map.put(pl.fenteto.innompa.module.core.ui.pin.PinViewModel.class.getName(),
                    () -> app.ui3.ViewModelFactory.createPinViewModel(singleton.pinRepositoryProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get()));
            map.put(pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel.class.getName(),
                    () -> app.ui3.ViewModelFactory.createMyAccountViewModel(AppComponent.appSettingsRepository(singleton),
                            singleton.sessionManagerProvider.get(),
                            singleton.biometricControllerProvider.get(),
                            singleton.userDataRepositoryProvider.get(),
                            singleton.bluetoothManagerProvider.get(),
                            singleton.userAccountRepositoryProvider.get(),
                            singleton.walletRepositoryProvider.get(),
                            singleton.featureManagerProvider.get(),
                            singleton.accountRefresherProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.ciCoRepositoryProvider.get(),
                            singleton.encryptStoreManagerProvider.get()));
            map.put(pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPhoneNumberFragmentViewModel.class.getName(),
                    () -> app.ui3.ViewModelFactory.createEditPhoneNumberViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                            singleton.userDataRepositoryProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get()));
            // MyDataViewModel is the only entry that takes the Context form of the application,
            // from provideContext rather than provideApplication. It also gets a new ImageUtilsKt
            // and the user repository from AppComponent's static userRepository helper.
            map.put(pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel.class.getName(),
                    () -> app.ui3.ViewModelFactory.createMyDataViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule),
                            AppComponent.userRepository(singleton),
                            singleton.userDataRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            singleton.userAccountRepositoryProvider.get(),
                            singleton.appEventBusProvider.get(),
                            new app.dates.DateUtils2(),
                            singleton.userDataCleanerProvider.get(),
                            singleton.accountRefresherProvider.get(),
                            new ImageUtilsKt(),
                            singleton.ciCoRepositoryProvider.get()));
            // AccountViewModel and the splash model take the user repository from
            // singleton.createUserRepository, a method that is called on each creation.
            // MyDataViewModel above uses AppComponent.userRepository instead.
            map.put(pl.fenteto.innompa.module.core.ui.account.AccountViewModel.class.getName(),
                    () -> app.viewmodel.ViewModelFactories.createAccountViewModel(singleton.sessionManagerProvider.get(),
                            singleton.createUserRepository(),
                            singleton.userDataRepositoryProvider.get(),
                            singleton.userAccountRepositoryProvider.get(),
                            singleton.accountRefresherProvider.get(),
                            singleton.paymentManagerProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.ciCoRepositoryProvider.get(),
                            singleton.pinRepositoryProvider.get()));
            map.put(pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationViewModel.class.getName(),
                    () -> app.viewmodel.ViewModelFactories.createSkupAccountMigrationViewModel(singleton.oldSkupRepositoryProvider.get()));
            map.put(pl.fenteto.innompa.module.core.ui.anonymous.consents.AnonymousConsentsViewModel.class.getName(),
                    () -> app.viewmodel.ViewModelFactories.createAnonymousConsentsViewModel(singleton.consentsRepositoryProvider.get()));
            map.put(pl.fenteto.innompa.module.core.ui.application.ApplicationViewModel.class.getName(),
                    () -> app.viewmodel.ViewModelFactories.createApplicationViewModel());
            map.put(pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel.class.getName(),
                    () -> app.viewmodel.ViewModelFactories.createCloseAccountApplicationViewModel(singleton.profileManagerProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            singleton.walletRepositoryProvider.get(),
                            singleton.ciCoRepositoryProvider.get(),
                            singleton.ticketRepositoryProvider.get(),
                            singleton.checkInManagerProvider.get(),
                            singleton.checkInStateRepositoryProvider.get(),
                            singleton.accountRefresherProvider.get(),
                            singleton.encryptStoreManagerProvider.get(),
                            singleton.getMmmRepositoryProvider.get()));
            map.put(pl.fenteto.innompa.module.core.ui.bottom_date_time_picker.BottomDateTimePickerOffsetTimeViewModel.class.getName(),
                    () -> app.viewmodel.ViewModelFactories.createBottomDateTimePickerOffsetTimeViewModel(singleton.timeRepositoryProvider.get()));
            // invoice.tasks.ViewModelFactoryModule builds the cico and trip models. Most of them
            // read sessionTimerProvider, and two of them, this one and the GPS model, also read
            // ticketTimerRepositoryProvider.
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel.class.getName(),
                    () -> invoice.tasks.ViewModelFactoryModule.createCicoViewModel(singleton.epcPaymentRepositoryProvider.get(),
                            singleton.walletRepositoryProvider.get(),
                            singleton.featureManagerProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.ticketTimerRepositoryProvider.get(),
                            singleton.sessionTimerProvider.get(),
                            singleton.accountRefresherProvider.get()));
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code.CodeViewModel.class.getName(),
                    () -> invoice.tasks.ViewModelFactoryModule.createCodeViewModel(singleton.vehicleManagerProvider.get(),
                            singleton.featureManagerProvider.get(),
                            singleton.userDataRepositoryProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get()));
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.MainCicoViewModel.class.getName(),
                    () -> invoice.tasks.ViewModelFactoryModule.createMainCicoViewModel(singleton.sessionTimerProvider.get()));
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel.class.getName(),
                    () -> invoice.tasks.ViewModelFactoryModule.createGpsCicoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                            singleton.appEventBusProvider.get(),
                            singleton.ciCoRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            singleton.ticketRepositoryProvider.get(),
                            singleton.checkInStateRepositoryProvider.get(),
                            singleton.notificationHelperProvider.get(),
                            new app.dates.DateUtils2(),
                            singleton.ticketTimerRepositoryProvider.get(),
                            singleton.paymentManagerProvider.get(),
                            singleton.userDataRepositoryProvider.get(),
                            singleton.getMmmRepositoryProvider.get()));
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel.class.getName(),
                    () -> invoice.tasks.ViewModelFactoryModule.createGpsPermissionGrantedCicoViewModel(singleton.appEventBusProvider.get(),
                            singleton.tspRepositoryProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.encryptStoreManagerProvider.get(),
                            singleton.checkInStateRepositoryProvider.get()));
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.MainTripViewModel.class.getName(),
                    () -> invoice.tasks.ViewModelFactoryModule.createMainTripViewModel(singleton.tariffRepositoryProvider.get(),
                            singleton.userAccountRepositoryProvider.get(),
                            singleton.ticketRepositoryProvider.get(),
                            singleton.sessionTimerProvider.get()));
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel.class.getName(),
                    () -> invoice.tasks.ViewModelFactoryModule.createTripActivityViewModel(singleton.accountRefresherProvider.get(),
                            singleton.sessionTimerProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.walletRepositoryProvider.get(),
                            singleton.tariffRepositoryProvider.get(),
                            singleton.userAccountRepositoryProvider.get(),
                            singleton.ticketRepositoryProvider.get(),
                            singleton.ciCoRepositoryProvider.get(),
                            singleton.paymentManagerProvider.get(),
                            singleton.notificationHelperProvider.get(),
                            singleton.getIdempotenceManagerTwoProvider.get(),
                            singleton.featureManagerProvider.get(),
                            singleton.userDataRepositoryProvider.get()));
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoViewModel.class.getName(),
                    () -> invoice.tasks.ViewModelFactoryModule.createSelmeRoViewModel(singleton.tariffRepositoryProvider.get(),
                            singleton.userAccountRepositoryProvider.get(),
                            singleton.ticketRepositoryProvider.get(),
                            singleton.sessionTimerProvider.get(),
                            singleton.walletRepositoryProvider.get(),
                            singleton.accountRefresherProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.featureManagerProvider.get(),
                            singleton.saleTransactionsRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get()));
            // OtherTicketsViewModel and TripActivityViewModel are the only models in this map that
            // read getIdempotenceManagerTwoProvider.
            map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel.class.getName(),
                    () -> invoice.tasks.ViewModelFactoryModule.createOtherTicketsViewModel(singleton.ticketRepositoryProvider.get(),
                            singleton.ciCoRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            singleton.paymentManagerProvider.get(),
                            singleton.checkInManagerProvider.get(),
                            singleton.timeRepositoryProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            singleton.accountRefresherProvider.get(),
                            singleton.getIdempotenceManagerTwoProvider.get(),
                            singleton.sessionTimerProvider.get(),
                            singleton.saleTransactionsRepositoryProvider.get(),
                            singleton.featureManagerProvider.get()));
            // These entries call static methods of api.client.setup.AppModule, written out in full
            // because the simple name AppModule in this file means the imported app.di.AppModule.
            map.put(pl.fenteto.module.ui.consent.ConsentPreviewViewModel.class.getName(),
                    () -> api.client.setup.AppModule.provideConsentPreviewViewModel(singleton.consentsRepositoryProvider.get()));
            map.put(pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel.class.getName(),
                    () -> api.client.setup.AppModule.provideCardsDetailsViewModel(singleton.epcPaymentRepositoryProvider.get(),
                            singleton.accountRefresherProvider.get(),
                            singleton.encryptStoreManagerProvider.get(),
                            singleton.buyRepositoryProvider.get()));
            map.put(pl.fenteto.spo.mob.quamedex.ui.cards.CardsViewModel.class.getName(),
                    () -> api.client.setup.AppModule.provideCardsViewModel(singleton.epcPaymentRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get()));
            map.put(pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel.class.getName(),
                    () -> api.client.setup.AppModule.providePePPayFormViewModel(singleton.buyRepositoryProvider.get(),
                            singleton.ticketRepositoryProvider.get(),
                            singleton.userDataRepositoryProvider.get(),
                            singleton.bluetoothManagerProvider.get(),
                            singleton.userAccountRepositoryProvider.get(),
                            singleton.epcPaymentRepositoryProvider.get(),
                            singleton.epcRepositoryProvider.get()));
            map.put(pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivityViewModel.class.getName(),
                    () -> api.client.setup.AppModule.provideSaleActivityViewModel(singleton.sessionManagerProvider.get()));
            // BuyViewModel's arguments mix every source this map uses: provider fields, the static
            // AppComponent.ticketStore, a default from provideBoDefault, two objects made on the
            // spot (a DictionaryUseCaseFactory and a DateUtils2) and the I/O dispatcher.
            map.put(pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel.class.getName(),
                    () -> api.client.setup.AppModule.provideBuyViewModel(singleton.ticketRepositoryProvider.get(),
                            singleton.buyRepositoryProvider.get(),
                            singleton.userDataRepositoryProvider.get(),
                            singleton.paymentManagerProvider.get(),
                            singleton.userAccountRepositoryProvider.get(),
                            singleton.walletRepositoryProvider.get(),
                            AppComponent.ticketStore(singleton),
                            singleton.dictionaryRepositoryProvider.get(),
                            singleton.timeRepositoryProvider.get(),
                            singleton.checkInStateRepositoryProvider.get(),
                            singleton.sessionManagerProvider.get(),
                            singleton.tariffRepositoryProvider.get(),
                            singleton.checkInManagerProvider.get(),
                            api.client.setup.AppModule.provideBoDefault(),
                            new app.transactions.DictionaryUseCaseFactory(singleton.dictionaryRepositoryProvider.get()),
                            singleton.accountRefresherProvider.get(),
                            singleton.appPreferencesProvider.get(),
                            singleton.countDownRepositoryProvider.get(),
                            new app.dates.DateUtils2(),
                            singleton.featureManagerProvider.get(),
                            singleton.paymentsClientProvider.get(),
                            singleton.paymentUtilsProvider.get(),
                            singleton.getMmmRepositoryProvider.get(),
                            app.di.AppModule.INSTANCE.provideIoDispatcher()));
            // ScreenViewModels adds its entries to the same map after the ones above. A HashMap
            // keeps one value per key, so if it puts a class name that is already present, its
            // provider takes the place of the earlier one.
            ScreenViewModels.putAll(map, singleton);
            // Every view model built here gets the base fields that Hilt injects into it.
            map.replaceAll((key, provider) -> () -> withBaseFields(provider.get()));
            // The returned map is mutable and holds only wrapped providers; no view model has been
            // built yet at this point.
            return map;
        }

        /** The logger and network state of BaseViewModel and BaseAndroidViewModel, from the app's singletons. */
        private ViewModel withBaseFields(ViewModel model) {
            // The types are checked in this order, so a model that is a BaseViewModel never
            // reaches the second branch, and a model of neither type is returned untouched. Each
            // call reads both providers again, so the fields get whatever those providers hand out
            // when the model is created.
            if (model instanceof app.viewmodel2.BaseViewModel) {
                app.viewmodel2.BaseViewModel base = (app.viewmodel2.BaseViewModel) model;
                base.logRepository = singleton.getLogRepositoryProvider.get();
                base.networkObserver = singleton.networkMonitorProvider.get();
            } else if (model instanceof app.viewmodel2.BaseAndroidViewModel) {
                app.viewmodel2.BaseAndroidViewModel base = (app.viewmodel2.BaseAndroidViewModel) model;
                base.logRepository = singleton.getLogRepositoryProvider.get();
                base.networkObserver = singleton.networkMonitorProvider.get();
            }
            // Returns the same object it was given, so the wrapper in getHiltViewModelMap hands
            // the factory the very model that the original provider made.
            return model;
        }

        /**
         * Collections.emptyMap is immutable and shared, so nothing may be added to the returned
         * map, and any lookup in it finds nothing.
         */
        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            // No view model of the app is built with assisted injection.
            return Collections.emptyMap();
        }

        /** The start screen's view model, over the same singletons the application holds. */
        private ViewModel splashViewModel() {
            // Unlike the other entries, this one is a private method, reached through the method
            // reference at the top of the map. It reads the app component's providers,
            // AppComponent.appSettingsRepository and ScreenViewModels.discountDownloader. It takes
            // the IO and Default coroutine dispatchers straight from kotlinx Dispatchers rather
            // than from a module.
            return AppModule.INSTANCE.provideSplashViewModel(singleton.createUserRepository(), singleton.sessionManagerProvider.get(),
                    singleton.getMmmRepositoryProvider.get(), singleton.biometricControllerProvider.get(),
                    AppComponent.appSettingsRepository(singleton), singleton.userAccountRepositoryProvider.get(),
                    singleton.encryptStoreManagerProvider.get(), singleton.userDataRepositoryProvider.get(), ScreenViewModels.discountDownloader(singleton),
                    singleton.notificationHelperProvider.get(), Dispatchers.getIO(), Dispatchers.getDefault(),
                    singleton.applicationScopeProvider.get(), singleton.profileManagerProvider.get(),
                    singleton.analyticsTrackerProvider.get(), singleton.tsdRepositoryProvider.get());
        }
    }
}
