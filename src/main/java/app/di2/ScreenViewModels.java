/*
 * Fills a map from view model class names to providers, so that the model of each listed screen is
 * built on request from the application component's bindings. putAll adds its own screens and then
 * calls putTransactionsAndForms and putClaims, so one call fills the whole map. Each provider is a
 * lambda that constructs its model only when get() is called. The model gets a new instance of
 * every helper the lambda builds inline, plus whatever the component's providers return at that
 * moment. Private helpers assemble the pieces several models need: a claim repository, a request
 * sender, the discount badge and downloader. Two static caches, the planner database holder and
 * the transaction filter state, are shared by every call of the class.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import app.discount.DiscountDownloader;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import di.AppComponent;
import java.util.Map;
import javax.inject.Provider;

/**
 * The view models of the remaining screens for ComponentHolder's Hilt map: each is built from the
 * application component's bindings (its singletons), as the screens' own factories would build it.
 * A new DateUtils2 per model, as the component gives them elsewhere. A dispatcher goes by what the
 * model's code does on it: the IO dispatcher where it runs requests and reads off the main thread;
 * the main one where the model launches work that writes its LiveData with setValue (the companies
 * list and the anonymous account's creation), which LiveData refuses on any other thread.
 */
final class ScreenViewModels {
    /**
     * The class holds only static members, and the private constructor keeps it from being
     * instantiated. The two static caches further down are therefore its only state, and they
     * belong to the class as a whole.
     */
    private ScreenViewModels() {
    }

    /**
     * Writes into the caller's map, which must accept put. The keys are Class.getName() strings,
     * so a lookup must use the same fully qualified name. Map.put replaces any provider already
     * stored under a name, so the order of the puts decides which provider wins if two entries
     * share a key.
     */
    static void putAll(Map<String, Provider<ViewModel>> map, AppComponent singleton) {
        // Nothing is constructed here: the lambda runs on each Provider.get(), so every request
        // yields a new BottomDialogMenuViewModel built from the component's bindings at that
        // moment.
        map.put(pl.fenteto.innompa.module.core.ui.account.BottomDialogMenuViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.account.BottomDialogMenuViewModel(singleton.getMmmRepositoryProvider.get(),
                        singleton.featureManagerProvider.get(),
                        app.di.AppModule.INSTANCE.provideIoDispatcher()));
        // Builds a fresh DialogInteractor and a fresh DateUtils2 for this model alone. The
        // remaining arguments come from the component's provider fields, in the order the
        // constructor takes them.
        map.put(pl.fenteto.innompa.module.core.ui.application.category.ApplicationCategoryViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.application.category.ApplicationCategoryViewModel(singleton.profileManagerProvider.get(),
                        singleton.userDataRepositoryProvider.get(),
                        new app.dialog.DialogInteractor(singleton.appRoomProvider.get().getLorveZoDao(), singleton.zendaVikDaoProvider.get()),
                        singleton.featureManagerProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        singleton.userAccountRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        new app.dates.DateUtils2(),
                        singleton.dictionaryRepositoryProvider.get()));
        // The only argument comes from a static helper on AppComponent, called with the component,
        // rather than from one of its provider fields.
        map.put(pl.fenteto.innompa.module.core.ui.application.report_log.details.BrariNoViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.application.report_log.details.BrariNoViewModel(AppComponent.newClaimValidator(singleton)));
        // accountSynchronizer is obtained through AppComponent's static helper when the model is
        // built. userRepository and appSettingsRepository are obtained the same way further down.
        map.put(pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel(singleton.emvRepositoryProvider.get(),
                        singleton.getLogRepositoryProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.userAccountRepositoryProvider.get(),
                        AppComponent.accountSynchronizer(singleton),
                        app.di.AppModule.INSTANCE.provideIoDispatcher()));
        // A new DialogInteractor per model, over the Room database's LorveZoDao and the
        // zendaVikDao binding, so two claim dialog models hold distinct interactors.
        map.put(pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel(new app.dialog.DialogInteractor(singleton.appRoomProvider.get().getLorveZoDao(), singleton.zendaVikDaoProvider.get())));
        // discountDownloader(singleton) builds a new DiscountDownloader on each call, so this
        // model never shares one instance with the login, main or discount models.
        map.put(pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel(singleton.consentsRepositoryProvider.get(),
                        singleton.userDataRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        new app.dates.DateUtils2(),
                        singleton.accountRefresherProvider.get(),
                        singleton.paymentManagerProvider.get(),
                        discountDownloader(singleton),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.ciCoRepositoryProvider.get()));
        // The model receives the Application itself, taken from Hilt's application context module
        // of this component, not an activity context. The phone formatter is built new from the
        // string and resource helpers.
        map.put(pl.fenteto.innompa.module.core.ui.fragments.account.FillDataFragmentViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.fragments.account.FillDataFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        new app.repository.PhoneCountryFormatter(singleton.stringResourcesProvider.get(), singleton.resourceHelperProvider.get()),
                        singleton.appEventHandlerProvider.get()));
        // Its only dependency is a new PhoneCountryFormatter, made the same way as for
        // FillDataFragmentViewModel and ClaimViewModel.
        map.put(pl.fenteto.innompa.module.core.ui.fragments.account.country_code.CountryCodeViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.fragments.account.country_code.CountryCodeViewModel(new app.repository.PhoneCountryFormatter(singleton.stringResourcesProvider.get(), singleton.resourceHelperProvider.get())));
        // Gets a new AddressInputFilter, as InvoiceViewModel does, so the address fields of both
        // screens are filtered by separate instances of the same class.
        map.put(pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        singleton.userAccountRepositoryProvider.get(),
                        new app.dates.DateUtils2(),
                        singleton.userDataCleanerProvider.get(),
                        singleton.userDataRepositoryProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.appEventHandlerProvider.get(),
                        new inputfilter.AddressInputFilter()));
        // Needs only the dictionary and log repositories. Unlike most models here, it is handed no
        // dispatcher.
        map.put(pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayInfoViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayInfoViewModel(singleton.dictionaryRepositoryProvider.get(),
                        singleton.getLogRepositoryProvider.get()));
        // The login model gets an account synchroniser and a discount downloader built for this
        // request alone. It also gets the IO dispatcher and the component's session, payment and
        // analytics bindings.
        map.put(pl.fenteto.innompa.module.core.ui.login.LoginViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.login.LoginViewModel(singleton.configurationProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.paymentManagerProvider.get(),
                        AppComponent.accountSynchronizer(singleton),
                        singleton.userAccountRepositoryProvider.get(),
                        AppComponent.userRepository(singleton),
                        AppComponent.appSettingsRepository(singleton),
                        singleton.userDataRepositoryProvider.get(),
                        discountDownloader(singleton),
                        app.di.AppModule.INSTANCE.provideIoDispatcher(),
                        singleton.analyticsTrackerProvider.get(),
                        singleton.profileManagerProvider.get()));
        // Two repositories are passed through DoubleCheck.lazy, which wraps the provider in a
        // Lazy. The Lazy asks the provider on its first get() and keeps that result, so those
        // repositories are fetched only if and when the model first uses them.
        map.put(pl.fenteto.innompa.module.core.ui.main.MainViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.main.MainViewModel(singleton.sessionManagerProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        AppComponent.appSettingsRepository(singleton),
                        singleton.tsdRepositoryProvider.get(),
                        singleton.walletRepositoryProvider.get(),
                        singleton.featureManagerProvider.get(),
                        singleton.tspRepositoryProvider.get(),
                        singleton.locationFinderProvider.get(),
                        singleton.paymentManagerProvider.get(),
                        singleton.notificationHelperProvider.get(),
                        singleton.isReadyToPayTaskProvider.get(),
                        singleton.settingsRepositoryProvider.get(),
                        singleton.applicationScopeProvider.get(),
                        app.di.AppModule.INSTANCE.provideIoDispatcher(),
                        dagger.internal.DoubleCheck.lazy(singleton.productSyncRepositoryProvider),
                        dagger.internal.DoubleCheck.lazy(singleton.consentsRepositoryProvider),
                        singleton.bluetoothManagerProvider.get(),
                        singleton.countDownRepositoryProvider.get(),
                        discountDownloader(singleton),
                        singleton.ciCoRepositoryProvider.get(),
                        singleton.paymentRepositoryProvider.get()));
        // Gets the Application and the component's user data, time, session, refresher and tariff
        // bindings. No helper is built inline for it.
        map.put(pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        singleton.userDataRepositoryProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.accountRefresherProvider.get(),
                        singleton.tariffRepositoryProvider.get()));
        // encryptStoreManager and appPreferences come straight from the component. userRepository
        // and accountSynchronizer come through AppComponent's static helpers.
        map.put(pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel(singleton.pinRepositoryProvider.get(),
                        AppComponent.userRepository(singleton),
                        singleton.sessionManagerProvider.get(),
                        singleton.userAccountRepositoryProvider.get(),
                        AppComponent.accountSynchronizer(singleton),
                        singleton.encryptStoreManagerProvider.get(),
                        singleton.userDataRepositoryProvider.get(),
                        singleton.consentsRepositoryProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        new app.dates.DateUtils2(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.appPreferencesProvider.get(),
                        singleton.featureManagerProvider.get(),
                        app.di.AppModule.INSTANCE.provideIoDispatcher()));
        // Besides a new DateUtils2, its arguments are all component bindings: consents, session
        // and time.
        map.put(pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel(singleton.consentsRepositoryProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        new app.dates.DateUtils2()));
        // The accountRefresher and encryptStoreManager bindings, and the user repository from
        // AppComponent's static helper. The IO dispatcher comes last, matching the constructor's
        // order.
        map.put(pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoViewModel(singleton.accountRefresherProvider.get(),
                        singleton.encryptStoreManagerProvider.get(),
                        AppComponent.userRepository(singleton),
                        singleton.getMmmRepositoryProvider.get(),
                        app.di.AppModule.INSTANCE.provideIoDispatcher()));
        // Built through AppModule's provide function instead of a constructor.
        // discountBadgeController and discountDownloader are built new for this call, so this
        // model's badge controller is not the one a passenger profile model gets.
        map.put(pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel.class.getName(),
                () -> app.di.AppModule.INSTANCE.provideDiscountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        discountBadgeController(singleton),
                        singleton.tariffRepositoryProvider.get(),
                        singleton.dictionaryRepositoryProvider.get(),
                        singleton.userAccountRepositoryProvider.get(),
                        singleton.userDataRepositoryProvider.get(),
                        discountDownloader(singleton),
                        new app.dates.DateUtils2(),
                        singleton.accountRefresherProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get()));
        // Gets new PassengerRepository and LuggageRepository wrappers here. Inside
        // discountBadgeController it gets a second pair over the same DAOs.
        map.put(pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel.class.getName(),
                () -> app.di.AppModule.INSTANCE.providePassengerProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        new app.domain.PassengerRepository(singleton.passengerDaoProvider.get()),
                        AppComponent.userRepository(singleton),
                        discountBadgeController(singleton),
                        new app.luggage.LuggageRepository(singleton.luggageDaoProvider.get()),
                        singleton.userDataRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.accountRefresherProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.consentsRepositoryProvider.get(),
                        new app.dates.DateUtils2(),
                        singleton.timeRepositoryProvider.get()));
        // Consents, time, user data and session bindings plus a new DateUtils2, the same set the
        // consents screen draws on in part.
        map.put(pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel(singleton.consentsRepositoryProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        singleton.userDataRepositoryProvider.get(),
                        new app.dates.DateUtils2(),
                        singleton.sessionManagerProvider.get()));
        // vehicleLogger comes from AppComponent's static helper. The event bus is read from the
        // same provider the report log model uses.
        map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.QrCicoViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.QrCicoViewModel(singleton.countDownRepositoryProvider.get(),
                        singleton.appEventBusProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        AppComponent.vehicleLogger(singleton),
                        singleton.vehicleManagerProvider.get(),
                        singleton.featureManagerProvider.get()));
        // Four component bindings, with no helper built inline.
        map.put(pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel(singleton.pinRepositoryProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.accountRefresherProvider.get(),
                        singleton.sessionManagerProvider.get()));
        // Ticket, check-in, CiCo, wallet, preference, session and payment bindings, all read from
        // the component at build time.
        map.put(pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel(singleton.ticketRepositoryProvider.get(),
                        singleton.checkInManagerProvider.get(),
                        singleton.ciCoRepositoryProvider.get(),
                        singleton.walletRepositoryProvider.get(),
                        singleton.appPreferencesProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.paymentManagerProvider.get(),
                        singleton.paymentRepositoryProvider.get()));
        // Dispatchers.getMain() is Kotlin's Dispatchers.Main as seen from Java. Building this
        // model therefore needs a main dispatcher to be available.
        map.put(pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        singleton.ticketRepositoryProvider.get(),
                        kotlinx.coroutines.Dispatchers.getMain()));
        // The check-in state and sale transaction repositories come from the component, with a new
        // DateUtils2 and the IO dispatcher.
        map.put(pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel(singleton.ticketRepositoryProvider.get(),
                        singleton.ciCoRepositoryProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.checkInManagerProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        singleton.checkInStateRepositoryProvider.get(),
                        new app.dates.DateUtils2(),
                        singleton.saleTransactionsRepositoryProvider.get(),
                        singleton.appPreferencesProvider.get(),
                        app.di.AppModule.INSTANCE.provideIoDispatcher()));
        // SearchRailStopsViewModel also gets a new DialogInteractor. That makes four places in
        // this class that build one, each a separate instance.
        map.put(pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel(new app.dialog.DialogInteractor(singleton.appRoomProvider.get().getLorveZoDao(), singleton.zendaVikDaoProvider.get()),
                        singleton.tspRepositoryProvider.get(),
                        singleton.ticketRepositoryProvider.get(),
                        singleton.checkInStateRepositoryProvider.get(),
                        new app.dates.DateUtils2()));
        // Shares the AddressInputFilter class with EditInvoiceDataFragmentViewModel, but gets an
        // instance of its own.
        map.put(pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel(AppComponent.userRepository(singleton),
                        singleton.invoiceRepositoryProvider.get(),
                        singleton.userAccountRepositoryProvider.get(),
                        singleton.userDataCleanerProvider.get(),
                        singleton.featureManagerProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.appEventHandlerProvider.get(),
                        new inputfilter.AddressInputFilter()));
        // ticketStore comes from AppComponent's static helper. The payment utilities, payments
        // client and insurance repository are component bindings.
        map.put(pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel(singleton.walletRepositoryProvider.get(),
                        singleton.buyRepositoryProvider.get(),
                        singleton.userAccountRepositoryProvider.get(),
                        singleton.userDataRepositoryProvider.get(),
                        AppComponent.ticketStore(singleton),
                        singleton.timeRepositoryProvider.get(),
                        singleton.countDownRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.accountRefresherProvider.get(),
                        singleton.paymentManagerProvider.get(),
                        singleton.paymentUtilsProvider.get(),
                        singleton.paymentsClientProvider.get(),
                        new app.dates.DateUtils2(),
                        singleton.insuranceRepositoryProvider.get()));
        // Adds the transaction and form screens after this method's own entries. A key they shared
        // with an entry above would replace it.
        putTransactionsAndForms(map, singleton);
        // putClaims runs last of all, so its providers would win any clash of names with the
        // entries put before.
        putClaims(map, singleton);
    }

    /**
     * The claim screens: the claim form, its form-of-payment and response-method pickers and the
     * list of the client's applications. Each works over a ClaimRepository built from the
     * component's clients, as the component's claim submit handler builds its own. The details of
     * an application (the report log the list opens) update the claim through the component's
     * claim update use case (skupClaimHandler) and keep their files in its file resolver.
     */
    private static void putClaims(Map<String, Provider<ViewModel>> map, AppComponent singleton) {
        // claimRepository(singleton) runs inside the lambda, so each ClaimViewModel gets its own
        // repository and list mapper.
        map.put(pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel(
                        new app.repository.PhoneCountryFormatter(singleton.stringResourcesProvider.get(), singleton.resourceHelperProvider.get()),
                        claimRepository(singleton),
                        singleton.getIdempotenceRepositoryProvider.get(),
                        singleton.idempotenceManagerProvider.get(),
                        singleton.userDataRepositoryProvider.get(),
                        singleton.userAccountRepositoryProvider.get(),
                        AppComponent.userRepository(singleton),
                        singleton.featureCheckerProvider.get(),
                        new app.dialog.DialogInteractor(singleton.appRoomProvider.get().getLorveZoDao(), singleton.zendaVikDaoProvider.get()),
                        singleton.featureManagerProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.timeRepositoryProvider.get()));
        // Its only dependency is a ClaimRepository distinct from the claim form's. Any state a
        // repository keeps is therefore not shared between the two screens.
        map.put(pl.fenteto.innompa.module.core.ui.claim.form_of_payment.FormOfPaymentViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.claim.form_of_payment.FormOfPaymentViewModel(claimRepository(singleton)));
        // A separate ClaimRepository again, built the same way.
        map.put(pl.fenteto.innompa.module.core.ui.claim.response_method.ResponseMethodViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.claim.response_method.ResponseMethodViewModel(claimRepository(singleton)));
        // Besides its own repository, gets the claimSubmitHandler from AppComponent's static
        // helper at build time.
        map.put(pl.fenteto.innompa.module.core.ui.application.my_applications.MyApplicationsViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.application.my_applications.MyApplicationsViewModel(claimRepository(singleton),
                        AppComponent.claimSubmitHandler(singleton)));
        // Built through ViewModelFactories. It gets a new ReportLogRepository, plus a new
        // DictionaryUseCase and AttachmentLoader, each on the IO dispatcher, for every model.
        map.put(pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel.class.getName(),
                () -> app.viewmodel.ViewModelFactories.createReportLogViewModel(new reportlog.ReportLogRepository(),
                        AppComponent.skupClaimHandler(singleton),
                        new app.attachment.DictionaryUseCase(app.di.AppModule.INSTANCE.provideIoDispatcher()),
                        new app.attachment.AttachmentLoader(app.di.AppModule.INSTANCE.provideIoDispatcher()),
                        singleton.appEventBusProvider.get(),
                        singleton.stringResourcesProvider.get(),
                        AppComponent.fileResolver(singleton),
                        singleton.encryptStoreManagerProvider.get()));
    }

    /**
     * The claim API clients and dictionaries the claim screens read through, with an application
     * list mapper of its own (a fresh LocalDataSource, as the component gives each mapper).
     */
    private static app.repository.ClaimRepository claimRepository(AppComponent singleton) {
        // Each call builds a new repository and a new ApplicationListMapper, drawing the API
        // clients from the component's providers. The argument order follows ClaimRepository's
        // constructor.
        return new app.repository.ClaimRepository(singleton.referenceRepositoryProvider.get(),
                singleton.sessionManagerProvider.get(),
                singleton.dictionaryRepositoryProvider.get(),
                singleton.tsdRepositoryProvider.get(),
                singleton.getLogRepositoryProvider.get(),
                singleton.getSpoApiCliProvider.get(),
                singleton.spoApiCaaProvider.get(),
                singleton.spoApiClaProvider.get(),
                singleton.spoApiCsgProvider.get(),
                app.di.AppModule.INSTANCE.provideIoDispatcher(),
                singleton.featureManagerProvider.get(),
                singleton.getMmmRepositoryProvider.get(),
                new app.list.ApplicationListMapper(singleton.timeRepositoryProvider.get(),
                        singleton.stringResourcesProvider.get(), new subscription.LocalDataSource(null)),
                singleton.getSpoApiClaSkupProvider.get());
    }

    /**
     * The transaction screens, the zone pickers, the attachment, carrier card, anonymous account,
     * line chooser and wallet amount screens. The transaction list, its filter sheet and the
     * transactions screen share one FilterEvents, the filter state the app holds as a singleton.
     */
    private static void putTransactionsAndForms(Map<String, Provider<ViewModel>> map, AppComponent singleton) {
        // Its request sender is built by idempotentRequestSender, which hands the sender the IO
        // dispatcher, while the model itself gets the main one.
        map.put(pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel(singleton.pinRepositoryProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        idempotentRequestSender(singleton),
                        singleton.userAccountRepositoryProvider.get(),
                        singleton.encryptStoreManagerProvider.get(),
                        kotlinx.coroutines.Dispatchers.getMain()));
        // Both helpers are built with the IO dispatcher, and no component binding is needed.
        map.put(pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel(
                        new app.attachment.DictionaryUseCase(app.di.AppModule.INSTANCE.provideIoDispatcher()),
                        new app.attachment.AttachmentLoader(app.di.AppModule.INSTANCE.provideIoDispatcher())));
        // A new CarrierRepository over the carrier DAO, with the Application from Hilt's module as
        // the context.
        map.put(pl.fenteto.innompa.module.core.ui.carrier.add.CarrierCardViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.carrier.add.CarrierCardViewModel(new app.domain.CarrierRepository(singleton.carrierDaoProvider.get()),
                        singleton.pinRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule)));
        // A constructor reference serves as the Provider, so ChooseLineViewModel is built with its
        // no-argument constructor and takes nothing from the component.
        map.put(pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineViewModel.class.getName(),
                pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineViewModel::new);
        // A new DictionaryUseCaseFactory over the dictionary repository, and a new
        // ZonesMapperHolder on the IO dispatcher.
        map.put(pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZenmeZoViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZenmeZoViewModel(
                        new app.transactions.DictionaryUseCaseFactory(singleton.dictionaryRepositoryProvider.get()),
                        new app.transactions.ZonesMapperHolder(app.di.AppModule.INSTANCE.provideIoDispatcher())));
        // Its one argument bundles the dictionary repository with the IO dispatcher.
        map.put(pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZoneCitiesViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZoneCitiesViewModel(
                        new app.transactions.DictionaryUseCaseDependencies(singleton.dictionaryRepositoryProvider.get(),
                                app.di.AppModule.INSTANCE.provideIoDispatcher())));
        // filterEvents() returns the one cached FilterEvents, so this model sees the same filter
        // state as the filter sheet and the list model below.
        map.put(pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionViewModel(singleton.accountRefresherProvider.get(),
                        filterEvents(),
                        singleton.ciCoRepositoryProvider.get()));
        // Receives the same cached FilterEvents, so a filter set on this sheet is held in the
        // instance the other two models read.
        map.put(pl.fenteto.spo.mob.quamedex.ui.transaction.filter.FilterDialogViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.transaction.filter.FilterDialogViewModel(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        filterEvents(),
                        singleton.dictionaryRepositoryProvider.get(),
                        new app.dates.DateUtils2(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.timeRepositoryProvider.get()));
        // Takes no FilterEvents. It builds its own TransactionListMapper from the insurance, CiCo
        // and time repositories.
        map.put(pl.fenteto.spo.mob.quamedex.ui.transaction.main.FinanceViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.transaction.main.FinanceViewModel(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        singleton.timeRepositoryProvider.get(),
                        new app.transactions.TransactionListMapper(singleton.insuranceRepositoryProvider.get(),
                                singleton.ciCoRepositoryProvider.get(), singleton.timeRepositoryProvider.get())));
        // The third holder of the shared FilterEvents. Its TransactionListUseCase is new per
        // model.
        map.put(pl.fenteto.spo.mob.quamedex.ui.transaction.main.WelviNiaViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.transaction.main.WelviNiaViewModel(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        singleton.getMmmRepositoryProvider.get(),
                        filterEvents(),
                        singleton.timeRepositoryProvider.get(),
                        new app.transactions.TransactionListUseCase(singleton.insuranceRepositoryProvider.get(),
                                new app.dates.DateUtils2(), singleton.timeRepositoryProvider.get())));
        // Another constructor reference: WalletChargeAmountViewModel is built without arguments.
        map.put(pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeAmountViewModel.class.getName(),
                pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeAmountViewModel::new);
        // A block lambda, because the planner model needs fields assigned after it is created and
        // before it is handed out.
        map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel.class.getName(), () -> {
            // Built by TripViewModelFactory over a new CynoFenProvider that wraps the cached
            // planner database. Every planner model of one component therefore reads the same
            // database.
            pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel model =
                    app.cico.ticket.TripViewModelFactory.createPlannerViewModel(
                        new app.cynofen.CynoFenProvider(plannerDatabase(singleton)),
                        singleton.connectivityCheckerProvider.get(),
                        singleton.ztmRepositoryProvider.get(),
                        singleton.tspRepositoryProvider.get(),
                        singleton.locationClientProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        app.di.AppModule.INSTANCE.provideIoDispatcher(),
                        singleton.stringResourcesProvider.get());
            // The members the planner's screens read besides the constructor's: the device
            // position and the app's settings (the details map reads its tile server from them).
            model.mapController = singleton.locationFinderProvider.get();
            model.analytics = singleton.bluetoothManagerProvider.get();
            model.bluetoothManager = singleton.bluetoothManagerProvider.get();
            // Returned only after the assignments above, so the screen never receives a model with
            // those fields still unset.
            return model;
        });
        // Needs only the user data and session bindings.
        map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.planner.MenuViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.mod_trip_planner.ui.planner.MenuViewModel(singleton.userDataRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get()));
    }

    /**
     * The cached holder, kept together with the component it was built for, so that a change of
     * component can be detected.
     */
    private static app.freeday.AppContainer plannerDatabase;
    /**
     * plannerDatabase compares this field by identity with !=, not equals.
     */
    private static AppComponent plannerDatabaseComponent;

    /**
     * The trip planner's database holder, one for the component (a singleton binding): every
     * planner view model of that component reads its search history through the same database. A
     * new component (a new application) opens its own, on its own context, instead of the
     * history of an earlier one.
     */
    private static synchronized app.freeday.AppContainer plannerDatabase(AppComponent singleton) {
        // Reuses the cache only when it exists and was built for this very component. Example:
        // calls with A, A, B, A build a holder on the first and reuse it on the second. They
        // replace it on the third, and replace it again on the fourth, since by then the cache
        // belongs to B.
        if (plannerDatabase == null || plannerDatabaseComponent != singleton) {
            // The holder is opened on the context from this component's Hilt application context
            // module.
            plannerDatabase = new app.freeday.AppContainer(
                    ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule));
            // Recorded together with the holder. Because the method is synchronized, two threads
            // cannot each build a holder and leave the pair mismatched.
            plannerDatabaseComponent = singleton;
        }
        // Returns the holder of the component passed in, whether reused or just built.
        return plannerDatabase;
    }

    /**
     * Static and not tied to any component, unlike the planner holder. Once built, it lasts as
     * long as the class stays loaded, across any change of component.
     */
    private static app.transactions.filter.FilterEvents filterEvents;

    /** The one filter state of the transaction screens (a singleton binding in the app's graph). */
    private static synchronized app.transactions.filter.FilterEvents filterEvents() {
        // Lazy creation under the class lock: the first caller builds the instance, and every
        // later call returns it.
        if (filterEvents == null) {
            // Made on the first call only. It is never replaced after that, even when putAll runs
            // again with a new component.
            filterEvents = new app.transactions.filter.FilterEvents();
        }
        // Always the same instance after the first call, which is what lets the three transaction
        // models share it.
        return filterEvents;
    }

    /** The sender of idempotent account requests, built from the component's singletons. */
    private static app.repository.IdempotentRequestSender idempotentRequestSender(AppComponent singleton) {
        // A new sender per call, with a new DateUtils2 and the IO dispatcher for its requests.
        return new app.repository.IdempotentRequestSender(singleton.getIdempotenceRepositoryProvider.get(),
                singleton.idempotenceManagerProvider.get(), singleton.bluetoothManagerProvider.get(),
                singleton.sessionManagerProvider.get(), new app.dates.DateUtils2(), singleton.getMmmRepositoryProvider.get(),
                singleton.getSpoApiCacProvider.get(), app.di.AppModule.INSTANCE.provideIoDispatcher());
    }

    /**
     * The discount badge over the passenger and luggage tables, built as the component builds the
     * application's (new wrappers over its DAOs).
     */
    private static app.discount.DiscountBadgeController discountBadgeController(AppComponent singleton) {
        // New repository wrappers over the passenger and luggage DAOs on every call, so each
        // discount or passenger profile model gets a controller of its own.
        return new app.discount.DiscountBadgeController(new app.domain.PassengerRepository(singleton.passengerDaoProvider.get()),
                new app.luggage.LuggageRepository(singleton.luggageDaoProvider.get()));
    }

    /** The discount synchroniser the start-up, login, consents, main and discount screens share a form of. */
    static DiscountDownloader discountDownloader(AppComponent singleton) {
        // A new DiscountDownloader per call, built from eight collaborators. The method is static
        // and package-private, so other classes in app.di2 can build one the same way.
        return new DiscountDownloader(singleton.tariffRepositoryProvider.get(),
                singleton.userAccountRepositoryProvider.get(), singleton.dictionaryRepositoryProvider.get(),
                new app.dates.DateUtils2(), singleton.timeRepositoryProvider.get(), singleton.consentsRepositoryProvider.get(),
                singleton.sessionManagerProvider.get(), singleton.getLogRepositoryProvider.get());
    }
}
