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
 * A new DateUtils2 per model and the IO dispatcher, as the component gives them elsewhere.
 */
final class ScreenViewModels {
    private ScreenViewModels() {
    }

    static void putAll(Map<String, Provider<ViewModel>> map, AppComponent singleton) {
        map.put(pl.fenteto.innompa.module.core.ui.account.BottomDialogMenuViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.account.BottomDialogMenuViewModel(singleton.getMmmRepositoryProvider.get(),
                        singleton.featureManagerProvider.get(),
                        app.di.AppModule.INSTANCE.provideIoDispatcher()));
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
        map.put(pl.fenteto.innompa.module.core.ui.application.report_log.details.BrariNoViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.application.report_log.details.BrariNoViewModel(AppComponent.newClaimValidator(singleton)));
        map.put(pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel(singleton.emvRepositoryProvider.get(),
                        singleton.getLogRepositoryProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.userAccountRepositoryProvider.get(),
                        AppComponent.accountSynchronizer(singleton),
                        app.di.AppModule.INSTANCE.provideIoDispatcher()));
        map.put(pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel(new app.dialog.DialogInteractor(singleton.appRoomProvider.get().getLorveZoDao(), singleton.zendaVikDaoProvider.get())));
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
        map.put(pl.fenteto.innompa.module.core.ui.fragments.account.FillDataFragmentViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.fragments.account.FillDataFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        new app.repository.PhoneCountryFormatter(singleton.stringResourcesProvider.get(), singleton.resourceHelperProvider.get()),
                        singleton.appEventHandlerProvider.get()));
        map.put(pl.fenteto.innompa.module.core.ui.fragments.account.country_code.CountryCodeViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.fragments.account.country_code.CountryCodeViewModel(new app.repository.PhoneCountryFormatter(singleton.stringResourcesProvider.get(), singleton.resourceHelperProvider.get())));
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
        map.put(pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayInfoViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayInfoViewModel(singleton.dictionaryRepositoryProvider.get(),
                        singleton.getLogRepositoryProvider.get()));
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
        map.put(pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        singleton.userDataRepositoryProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.accountRefresherProvider.get(),
                        singleton.tariffRepositoryProvider.get()));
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
        map.put(pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel(singleton.consentsRepositoryProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        new app.dates.DateUtils2()));
        map.put(pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoViewModel(singleton.accountRefresherProvider.get(),
                        singleton.encryptStoreManagerProvider.get(),
                        AppComponent.userRepository(singleton),
                        singleton.getMmmRepositoryProvider.get(),
                        app.di.AppModule.INSTANCE.provideIoDispatcher()));
        map.put(pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel.class.getName(),
                () -> new pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel(singleton.consentsRepositoryProvider.get(),
                        singleton.timeRepositoryProvider.get(),
                        singleton.userDataRepositoryProvider.get(),
                        new app.dates.DateUtils2(),
                        singleton.sessionManagerProvider.get()));
        map.put(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.QrCicoViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.QrCicoViewModel(singleton.countDownRepositoryProvider.get(),
                        singleton.appEventBusProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        AppComponent.vehicleLogger(singleton),
                        singleton.vehicleManagerProvider.get(),
                        singleton.featureManagerProvider.get()));
        map.put(pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel(singleton.pinRepositoryProvider.get(),
                        singleton.getMmmRepositoryProvider.get(),
                        singleton.accountRefresherProvider.get(),
                        singleton.sessionManagerProvider.get()));
        map.put(pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel(singleton.ticketRepositoryProvider.get(),
                        singleton.checkInManagerProvider.get(),
                        singleton.ciCoRepositoryProvider.get(),
                        singleton.walletRepositoryProvider.get(),
                        singleton.appPreferencesProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.paymentManagerProvider.get(),
                        singleton.paymentRepositoryProvider.get()));
        map.put(pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule),
                        singleton.ticketRepositoryProvider.get(),
                        app.di.AppModule.INSTANCE.provideIoDispatcher()));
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
        map.put(pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel(new app.dialog.DialogInteractor(singleton.appRoomProvider.get().getLorveZoDao(), singleton.zendaVikDaoProvider.get()),
                        singleton.tspRepositoryProvider.get(),
                        singleton.ticketRepositoryProvider.get(),
                        singleton.checkInStateRepositoryProvider.get(),
                        new app.dates.DateUtils2()));
        map.put(pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel.class.getName(),
                () -> new pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel(AppComponent.userRepository(singleton),
                        singleton.invoiceRepositoryProvider.get(),
                        singleton.userAccountRepositoryProvider.get(),
                        singleton.userDataCleanerProvider.get(),
                        singleton.featureManagerProvider.get(),
                        singleton.sessionManagerProvider.get(),
                        singleton.appEventHandlerProvider.get(),
                        new inputfilter.AddressInputFilter()));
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
    }

    /** The discount synchroniser the start-up, login, consents and main screens share a form of. */
    private static DiscountDownloader discountDownloader(AppComponent singleton) {
        return new DiscountDownloader(singleton.tariffRepositoryProvider.get(),
                singleton.userAccountRepositoryProvider.get(), singleton.dictionaryRepositoryProvider.get(),
                new app.dates.DateUtils2(), singleton.timeRepositoryProvider.get(), singleton.consentsRepositoryProvider.get(),
                singleton.sessionManagerProvider.get(), singleton.getLogRepositoryProvider.get());
    }
}
