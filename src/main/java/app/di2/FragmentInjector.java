/*
 * Fragment-scoped Hilt component that sets the injected fields of each fragment, sheet and dialog
 * it is handed. Values either come from get() on the singleton AppComponent's providers, called
 * afresh at every injection, or are built new, several of them over the application context from
 * Hilt's ApplicationContextModule. Listener-style hooks and entry-point methods forward to the
 * matching inject method, and createViewModelFactory() hands back the activity component's
 * factory. The only state is three final references set in the constructor, so nothing in this
 * class makes one call depend on another.
 */
package app.di2;

import di.AppComponent;

import android.content.Context;

import app.account.BottomDialogMenuFragment;
import app.attachment2.ManageAttachmentFragment;
import app.bottomdialog.BottomDialogFragment;
import app.buytickets.BuyTicketsFragment;
import app.cards.rename.ChangeCardNameDialogFragment;
import app.cardsui.CardsAdapter;
import app.cardsui.CardsFragment;
import app.carrier2.AddCarrierChooserDialogFragment;
import app.carrier2.CarrierEditNameDialogFragment;
import app.category.ApplicationCategoryFragment;
import app.cico.block.BlockCicoNoFundsFragment;
import app.cico.block.BlockQrCodeFragment;
import app.cico.gps.GpsCicoFragment;
import app.cico.gps.GpsPermissionDeniedCicoFragment;
import app.cico.gps.GpsPermissionGrantedCicoFragment;
import app.cico.qr.QrCicoFragment;
import app.cico.qr.ScannerBottomSheet;
import app.cico.ticket.OtherTicketAdapter;
import app.cico.ticket.OtherTicketsFragment;
import app.claim.ClaimFragment;
import app.claim.dialog.ResponseMethodFragment;
import app.claim.payment.FormOfPaymentFragment;
import app.claim2.LorveZoAvailableFragment;
import app.claim2.SaveLorveZoFragment;
import app.discount.ui.DiscountBottomSheetFragment;
import app.discount.ui.DocumentTypeSheet;
import app.events.MainViewModelHelper;
import app.line.select.SelectLineFragment;
import app.migration.discount.ChangeDiscountFragment;
import app.payment.methods.PaymentMethodAdapter;
import app.payment.methods.PaymentMethodDialogFragment;
import app.paymethod.ChoosePayMethodFragment;
import app.planner.PlannerDatePickerFragment;
import app.cymeren.CymeRenFragment;
import app.rail.search.RailConnectionDetailsFragment;
import app.rail.search.RailTicketDetailsFragment;
import app.rail.search.SearchStopsSheetFragment;
import app.sale.buy.BuyFragment;
import app.startmenu.StartMenuFragment;
import app.subscription.ui.EditSubscriptionFragment;
import app.zalrizo.NearestStopsAdapter;
import app.zalrizo.NearestZalriZoFragment;
import app.transaction.details.TicketRowAdapter;
import app.transaction.details.TransactionDetailsSheet;
import app.transaction.details.ValidationRowAdapter;
import app.transactions.filter.TransactionFilterDialog;
import app.trip.ui.TripMainFragment;
import app.tripplanner.details.ConnectionListAdapter;
import app.tripplanner.details.DetailsFragment;
import app.ui.BlikAliasesDialog;
import app.ui.BlikDialogFragment;
import app.ui.base.SecureBottomSheet;
import app.ui.common.ApplicationItemDelegate;
import app.ui.common.MyApplicationsFragment;
import app.ui.datetimepicker.DateTimePickerDialog;
import app.ui.datetimepicker.OffsetTimePickerFragment;
import app.ui.fragment.PerformActionBottomSheet;
import app.ui.mydata.EditInvoiceDataFragment;
import app.ui.mydata.EditPersonalDataFragment;
import app.ui.mydata.EditPhoneNumberFragment;
import app.ui3.CountryCodeBottomSheet;
import app.ui3.PhotoDialogFragment;
import app.ui3.PhotoFragment;
import wallet.charge.WalletChargeFragment2;
import app.zenmezo.TariffDialogFragment;
import app.zenmezo.ZoneCitiesFragment;
import app.zenmezo.ZenmeZoFragment;
import app.zenmezo.ZonesDialogFragment;
import application.ui.ApplicationBottomSheet;
import attachment.AttachmentFragment;
import attachment.DeletePhotoFragment;
import connections.ui.ConnectionsAdapter;
import connections.ui.StopPlaceAdapter;
import consent.preview.ConsentPreviewFragment;
import consents2.InvoiceRepository;
import countrycode.CountryCodePickerFragment;
import dialog.BottomDialogSheetFragment;
import fragment.InjectableFragment;
import invoice.tasks.DisabledInvoiceSheetFragment;
import menu.MenuNavigator;
import welvinia.FinanceFragment;
import welvinia.LoadFooterAdapter;
import welvinia.WelviNiaFragment;
import welvinia.OtherTransactionAdapter;
import welvinia.TransactionAdapter;
import welvinia.TransactionMainFragment;
import permission.BottomPermissionSheet;
import planner.ui.SearchFragment;
import pl.fenteto.innompa.module.core.ui.fragments.onboarding_intro.OnboardingIntroFragment;
import pl.fenteto.module.network.repository.WalletRepository;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.FinancialDetailsSheetFragment;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.BottomSheetResultsFragment;
import brarino.BrariNoFragment;
import service.SubscriptionService;
import sheet.InjectableSheet;
import subscription.add.AddSubscriptionFragment;
import ticketdetails.TicketDetailsAdapter;
import ticketdetails.TicketDetailsBottomSheet;
import ticketdetails.TicketTripDetailsFragment;
import tickets.MyTicketsFragment;
import trip.planner.stopinfo.BottomSheetStopInfoFragment;
import ui.bottompicker.BottomPickerFragment;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Fills the fields of each fragment; hooks without a body have nothing to inject.
public final class FragmentInjector extends BaseFragmentComponent {
    /**
     * Read here only through getClass() before the adapters of FinanceFragment, WelviNiaFragment,
     * CardsFragment and TransactionDetailsSheet are built; getClass() throws NullPointerException
     * if this is null. FragmentDependencies.build() creates a new SubscriptionService for each
     * component.
     */
    public final SubscriptionService savedState;
    /**
     * Parent activity component, read only by createViewModelFactory() and by the viewModelModule
     * null check in injectMyApplicationsFragment().
     */
    public final ActivityInjector activityComponent;
    /**
     * Source of every provider and of the appModule used in this class.
     */
    public final AppComponent singletonComponent;

    /**
     * FragmentDependencies.build() is the caller shown; it runs only after a fragment has been set
     * on that builder, and it passes in the builder's own components.
     */
    public FragmentInjector(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityInjector activityInjector, SubscriptionService subscriptionService) {
        this.singletonComponent = appComponent;
        this.activityComponent = activityInjector;
        this.savedState = subscriptionService;
    }

    /**
     * featureManagerProvider fills more screens in this class than any other provider. get() is
     * called afresh for each injected fragment, so whether two screens share one feature manager
     * depends on that provider's scoping in AppComponent, not on this class.
     */
    @Override
    public final void injectApplicationBottomSheet(ApplicationBottomSheet applicationBottomSheet) {
        applicationBottomSheet.featureManager = singletonComponent.featureManagerProvider.get();
        // The featureManager-then-logRepository pair is also set, in this order, for
        // DiscountBottomSheetFragment, TariffDialogFragment, PhotoDialogFragment and
        // BottomPermissionSheet; CymeRenFragment gets the two in reverse order.
        applicationBottomSheet.logRepository = singletonComponent.getLogRepositoryProvider.get();
    }

    @Override
    public final void injectBottomDialogSheetFragment(BottomDialogSheetFragment bottomDialogSheetFragment) {
        bottomDialogSheetFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectAttachmentFragment(AttachmentFragment attachmentFragment) {
        attachmentFragment.featureManager = singletonComponent.featureManagerProvider.get();
        // permissionManager is a new MainViewModelHelper built per fragment, not a provider value;
        // GpsPermissionDeniedCicoFragment gets its own instance of the same class as
        // preferenceStore.
        attachmentFragment.permissionManager = new MainViewModelHelper();
    }

    @Override
    public final void skipInjection1() {}

    /**
     * Also run through onZoneCitiesRequested(), so a field added here reaches that path too.
     */
    @Override
    public final void injectZoneCitiesFragment(ZoneCitiesFragment zoneCitiesFragment) {
        zoneCitiesFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection2() {}

    @Override
    public final void injectRailTicketDetailsFragment(RailTicketDetailsFragment railTicketDetailsFragment) {
        // The only field set here comes from getSpoApiCnsProvider, which no other method in this
        // class reads; this fragment gets no featureManager.
        railTicketDetailsFragment.ticketIconRepository = singletonComponent.getSpoApiCnsProvider.get();
    }

    @Override
    public final void injectPaymentMethodDialogFragment(PaymentMethodDialogFragment paymentMethodDialogFragment) {
        paymentMethodDialogFragment.featureManager = singletonComponent.featureManagerProvider.get();
        // The same provideContext(appModule) argument also feeds StopPlaceAdapter, TicketDetailsAdapter,
        // ConnectionListAdapter, NearestStopsAdapter and ConnectionsAdapter.
        paymentMethodDialogFragment.adapter = new PaymentMethodAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));
    }

    @Override
    public final void skipInjection3() {}

    @Override
    public final void skipInjection4() {}

    @Override
    public final void injectSearchFragment(SearchFragment searchFragment) {
        searchFragment.featureManager = singletonComponent.featureManagerProvider.get();
        MenuNavigator navigator = singletonComponent.getRestProvider.get();
        // The adapter is constructed per injection over the application context rather than taken
        // from a provider, so each SearchFragment owns its own adapter, and the adapter is given
        // no activity context.
        searchFragment.placesAdapter = new StopPlaceAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));
        // locationProvider comes from encryptionProvider, the same provider that fills
        // GpsPermissionGrantedCicoFragment.locationManager.
        searchFragment.locationProvider = singletonComponent.encryptionProvider.get();
    }

    @Override
    public final void injectTicketTripDetailsFragment(TicketTripDetailsFragment ticketTripDetailsFragment) {
        // Only the adapter is set, built new over the application context; this fragment gets no
        // featureManager.
        ticketTripDetailsFragment.ticketTripsAdapter = new TicketDetailsAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));
    }

    @Override
    public final void injectConsentPreviewFragment(ConsentPreviewFragment consentPreviewFragment) {
        consentPreviewFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection5() {}

    @Override
    public final void injectOnboardingIntroFragment(OnboardingIntroFragment onboardingIntroFragment) {
        onboardingIntroFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectBlikDialogFragment(BlikDialogFragment blikDialogFragment) {
        blikDialogFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection6() {}

    /**
     * Also run through inject(CarrierEditNameDialogFragment).
     */
    @Override
    public final void injectCarrierEditNameDialogFragment(CarrierEditNameDialogFragment carrierEditNameDialogFragment) {
        carrierEditNameDialogFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    /**
     * logRepository is the only field; unlike the dialogs around it, this fragment gets no
     * featureManager.
     */
    @Override
    public final void injectSelectLineFragment(SelectLineFragment selectLineFragment) {
        selectLineFragment.logRepository = singletonComponent.getLogRepositoryProvider.get();
    }

    @Override
    public final void skipInjection7() {}

    @Override
    public final void injectFinanceFragment(FinanceFragment financeFragment) {
        // getClass() serves as a null check on savedState and throws NullPointerException when the
        // service is null. Both adapters take no arguments, so each FinanceFragment gets a fresh
        // pair that no other fragment shares.
        savedState.getClass();
        financeFragment.transactionAdapter = new TransactionAdapter();
        savedState.getClass();
        financeFragment.loadFooterAdapter = new LoadFooterAdapter();
    }

    @Override
    public final void injectChangeCardNameDialogFragment(ChangeCardNameDialogFragment changeCardNameDialogFragment) {
        changeCardNameDialogFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectManageAttachmentFragment(ManageAttachmentFragment manageAttachmentFragment) {
        manageAttachmentFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectDiscountBottomSheetFragment(DiscountBottomSheetFragment discountBottomSheetFragment) {
        discountBottomSheetFragment.featureManager = singletonComponent.featureManagerProvider.get();
        discountBottomSheetFragment.logRepository = singletonComponent.getLogRepositoryProvider.get();
    }

    @Override
    public final void skipInjection8() {}

    @Override
    public final void skipInjection9() {}

    @Override
    public final void skipInjection10() {}

    @Override
    public final void skipInjection11() {}

    @Override
    public final void injectChoosePayMethodFragment(ChoosePayMethodFragment choosePayMethodFragment) {
        choosePayMethodFragment.featureManager = singletonComponent.featureManagerProvider.get();
        MenuNavigator navigator = singletonComponent.getRestProvider.get();
        // storageManager and buyRepository come from encryptStoreManagerProvider and
        // getIdempotenceRepoProvider; no other method in this class reads either provider.
        choosePayMethodFragment.storageManager = singletonComponent.encryptStoreManagerProvider.get();
        choosePayMethodFragment.buyRepository = singletonComponent.getIdempotenceRepoProvider.get();
        WalletRepository repository = singletonComponent.getWalletRepositoryProvider.get();
    }

    @Override
    public final void skipInjection12() {}

    @Override
    public final void skipInjection13() {}

    @Override
    public final void injectCymeRenFragment(CymeRenFragment cymeRenFragment) {
        cymeRenFragment.logRepository = singletonComponent.getLogRepositoryProvider.get();
        cymeRenFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectInjectableSheet(InjectableSheet injectableSheet) {
        // Only featureManager is set for this sheet type, as for InjectableFragment further down.
        injectableSheet.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection14() {}

    @Override
    public final void injectEditPersonalDataFragment(EditPersonalDataFragment editPersonalDataFragment) {
        editPersonalDataFragment.featureManager = singletonComponent.featureManagerProvider.get();
        // loadingHelper gets getRestProvider's output, which the local in injectSearchFragment
        // shows to be a MenuNavigator. The same provider fills the navigator, menuNavigator,
        // dataSource, permissionHelper and uiHelper fields elsewhere in this class, so a change to
        // that binding reaches all of them. onPersonalDataChanged() also runs this method.
        editPersonalDataFragment.loadingHelper = singletonComponent.getRestProvider.get();
    }

    @Override
    public final void injectDeletePhotoFragment(DeletePhotoFragment deletePhotoFragment) {
        deletePhotoFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectBrariNoFragment(BrariNoFragment brariNoFragment) {
        brariNoFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    /**
     * Also run through onSheetAttached().
     */
    @Override
    public final void injectDocumentTypeSheet(DocumentTypeSheet documentTypeSheet) {
        documentTypeSheet.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectStartMenuFragment(StartMenuFragment startMenuFragment) {
        startMenuFragment.featureManager = singletonComponent.featureManagerProvider.get();
        // navigator uses the same provider as BuyTicketsFragment, and walletRepository the same
        // one as BlockCicoNoFundsFragment.
        startMenuFragment.navigator = singletonComponent.getRestProvider.get();
        startMenuFragment.walletRepository = singletonComponent.getWalletRepositoryProvider.get();
    }

    /**
     * Also run through inject(AddCarrierChooserDialogFragment).
     */
    @Override
    public final void injectAddCarrierChooserDialogFragment(AddCarrierChooserDialogFragment addCarrierChooserDialogFragment) {
        addCarrierChooserDialogFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectFormOfPaymentFragment(FormOfPaymentFragment formOfPaymentFragment) {
        formOfPaymentFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectEditSubscriptionFragment(EditSubscriptionFragment editSubscriptionFragment) {
        editSubscriptionFragment.featureManager = singletonComponent.featureManagerProvider.get();
        // analytics is filled from getTimeRepositoryProvider, which also fills
        // DateTimePickerDialog.timeRepository.
        editSubscriptionFragment.analytics = singletonComponent.getTimeRepositoryProvider.get();
    }

    @Override
    public final void skipInjection15() {}

    @Override
    public final void injectWelviNiaFragment(WelviNiaFragment welviNiaFragment) {
        // Only this method and injectPhotoFragment call checkNotNullFromProvides, which throws
        // NullPointerException when the provided value is null; a missing context therefore stops
        // here, before either adapter is built.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule);
        Preconditions.checkNotNullFromProvides(context);
        // Both adapters go in through setters rather than direct field writes; the footer adapter
        // is the same class FinanceFragment gets.
        welviNiaFragment.setAdapter(new OtherTransactionAdapter(context));
        savedState.getClass();
        welviNiaFragment.setFooterAdapter(new LoadFooterAdapter());
    }

    @Override
    public final void injectBuyTicketsFragment(BuyTicketsFragment buyTicketsFragment) {
        buyTicketsFragment.navigator = singletonComponent.getRestProvider.get();
    }

    @Override
    public final void skipInjection16() {}

    @Override
    public final void injectTripMainFragment(TripMainFragment tripMainFragment) {
        // filterHolder comes from getIdempotenceManagerTwoProvider, which no other method in this
        // class reads.
        tripMainFragment.filterHolder = singletonComponent.getIdempotenceManagerTwoProvider.get();
    }

    /**
     * Also run through showAliasDialog().
     */
    @Override
    public final void injectBlikAliasesDialog(BlikAliasesDialog blikAliasesDialog) {
        blikAliasesDialog.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection17() {}

    @Override
    public final void injectQrCicoFragment(QrCicoFragment qrCicoFragment) {
        qrCicoFragment.uiHelper = singletonComponent.getRestProvider.get();
    }

    /**
     * The parameter is of type InvoiceRepository; only its featureManager is set.
     */
    @Override
    public final void injectConsentsFragment(InvoiceRepository consentsFragment) {
        consentsFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectCountryCodeBottomSheet(CountryCodeBottomSheet countryCodeBottomSheet) {
        countryCodeBottomSheet.featureManager = singletonComponent.featureManagerProvider.get();
    }

    /**
     * Fragments in this component share the activity component's view-model factory. Nothing is
     * cached here, so each call asks the activity component again.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory createViewModelFactory() {
        return activityComponent.getViewModelFactory();
    }

    @Override
    public final void skipInjection18() {}

    @Override
    public final void injectMyTicketsFragment(MyTicketsFragment myTicketsFragment) {
        MenuNavigator navigator = singletonComponent.getRestProvider.get();
        myTicketsFragment.getClass();
    }

    @Override
    public final void injectEditPhoneNumberFragment(EditPhoneNumberFragment editPhoneNumberFragment) {
        editPhoneNumberFragment.featureManager = singletonComponent.featureManagerProvider.get();
        editPhoneNumberFragment.dataSource = singletonComponent.getRestProvider.get();
    }

    /**
     * Also run through onDialogReady().
     */
    @Override
    public final void injectTariffDialogFragment(TariffDialogFragment tariffDialogFragment) {
        tariffDialogFragment.featureManager = singletonComponent.featureManagerProvider.get();
        tariffDialogFragment.logRepository = singletonComponent.getLogRepositoryProvider.get();
    }

    @Override
    public final void injectFinancialDetailsSheetFragment(FinancialDetailsSheetFragment financialDetailsSheetFragment) {
        financialDetailsSheetFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection19() {}

    @Override
    public final void skipInjection20() {}

    @Override
    public final void skipInjection21() {}

    /**
     * Also run through onItemPicked(); each route does its own provider lookups, since this class
     * keeps nothing between calls.
     */
    @Override
    public final void injectPhotoDialogFragment(PhotoDialogFragment photoDialogFragment) {
        photoDialogFragment.featureManager = singletonComponent.featureManagerProvider.get();
        photoDialogFragment.logRepository = singletonComponent.getLogRepositoryProvider.get();
    }

    @Override
    public final void skipInjection22() {}

    /**
     * Also run through onFragmentAttached(BuyFragment).
     */
    @Override
    public final void injectBuyFragment(BuyFragment buyFragment) {
        buyFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    /**
     * Also run through onTariffRowSelected().
     */
    @Override
    public final void injectZonesDialogFragment(ZonesDialogFragment zonesDialogFragment) {
        zonesDialogFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    /**
     * Also run through showDiscount().
     */
    @Override
    public final void injectChangeDiscountFragment(ChangeDiscountFragment changeDiscountFragment) {
        changeDiscountFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    /**
     * Also run through inject(BottomDialogMenuFragment).
     */
    @Override
    public final void injectBottomDialogMenuFragment(BottomDialogMenuFragment bottomDialogMenuFragment) {
        bottomDialogMenuFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection23() {}

    @Override
    public final void skipInjection24() {}

    @Override
    public final void skipInjection25() {}

    @Override
    public final void skipInjection26() {}

    @Override
    public final void skipInjection27() {}

    // The Hilt bases that cast this component to a listener call these once on attach.
    // PersonalizedBenefitsFragment, FillDataFragment, ConsentsFragment and DiscountListFragment
    // have no injected fields; the photo screens get theirs as their own inject methods set them.
    @Override
    public final void onAction() {}

    @Override
    public final void onDone() {}

    @Override
    public final void onDismiss() {}

    @Override
    public final void onResultSelected(PhotoFragment photoFragment) {
        injectPhotoFragment(photoFragment);
    }

    /** UserIdQrFragment has no injected fields (its view model comes from the fragment's factory). */
    @Override
    public final void inject(app.myaccount.UserIdQrFragment userIdQrFragment) {}

    @Override
    public final void onItemPicked(PhotoDialogFragment photoDialogFragment) {
        injectPhotoDialogFragment(photoDialogFragment);
    }

    @Override
    public final void injectWalletChargeFragment2(WalletChargeFragment2 walletChargeFragment2) {
        walletChargeFragment2.featureManager = singletonComponent.featureManagerProvider.get();
        // countDownRepository comes from cmProvider, which also fills
        // BlockQrCodeFragment.countDownRepository; navigator is the MenuNavigator from
        // getRestProvider.
        walletChargeFragment2.countDownRepository = singletonComponent.cmProvider.get();
        walletChargeFragment2.navigator = singletonComponent.getRestProvider.get();
    }

    @Override
    public final void skipInjection28() {}

    @Override
    public final void injectCountryCodePickerFragment(CountryCodePickerFragment countryCodePickerFragment) {
        countryCodePickerFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectPhotoFragment(PhotoFragment photoFragment) {
        // A new permission checker is built per fragment. Dispatchers.getDefault() returns
        // kotlinx.coroutines' shared Default dispatcher, so every PhotoFragment gets that one
        // dispatcher; the check after it throws only if the getter returned null.
        photoFragment.permissionManager = new permission.PermissionChecker();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(dispatcher);
        photoFragment.scope = dispatcher;
    }

    @Override
    public final void injectCardsFragment(CardsFragment cardsFragment) {
        // The adapter is fresh per fragment and follows the same savedState null check that
        // FinanceFragment's adapters get.
        savedState.getClass();
        cardsFragment.adapter = new CardsAdapter();
    }

    @Override
    public final void skipInjection29() {}

    @Override
    public final void injectTransactionDetailsSheet(TransactionDetailsSheet transactionDetailsSheet) {
        transactionDetailsSheet.featureManager = singletonComponent.featureManagerProvider.get();
        // Each adapter is new per sheet and is preceded by its own savedState null check;
        // featureManager is the only provider value this sheet gets.
        savedState.getClass();
        transactionDetailsSheet.transactionTicketsAdapter = new TicketRowAdapter();
        savedState.getClass();
        transactionDetailsSheet.validationPairsAdapter = new ValidationRowAdapter();
    }

    /**
     * Also run through onFragmentReady(GpsPermissionGrantedCicoFragment).
     */
    @Override
    public final void injectGpsPermissionGrantedCicoFragment(GpsPermissionGrantedCicoFragment gpsPermissionGrantedCicoFragment) {
        gpsPermissionGrantedCicoFragment.locationManager = singletonComponent.encryptionProvider.get();
    }

    @Override
    public final void skipInjection30() {}

    @Override
    public final void skipInjection31() {}

    /**
     * Also run through accept(EditInvoiceDataFragment).
     */
    @Override
    public final void injectEditInvoiceDataFragment(EditInvoiceDataFragment editInvoiceDataFragment) {
        editInvoiceDataFragment.featureManager = singletonComponent.featureManagerProvider.get();
        editInvoiceDataFragment.permissionHelper = singletonComponent.getRestProvider.get();
    }

    @Override
    public final void injectInjectableFragment(InjectableFragment injectableFragment) {
        injectableFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectBlockCicoNoFundsFragment(BlockCicoNoFundsFragment blockCicoNoFundsFragment) {
        // walletRepository is this fragment's only field; StartMenuFragment reads the same
        // provider.
        blockCicoNoFundsFragment.walletRepository = singletonComponent.getWalletRepositoryProvider.get();
    }

    @Override
    public final void skipInjection32() {}

    @Override
    public final void injectDetailsFragment(DetailsFragment detailsFragment) {
        // Only the adapter is set, built new over the application context.
        detailsFragment.detailsAdapter = new ConnectionListAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));
    }

    @Override
    public final void skipInjection33() {}

    @Override
    public final void injectBlockQrCodeFragment(BlockQrCodeFragment blockQrCodeFragment) {
        // countDownRepository is the only field; it shares cmProvider with WalletChargeFragment2.
        blockQrCodeFragment.countDownRepository = singletonComponent.cmProvider.get();
    }

    @Override
    public final void skipInjection34() {}

    @Override
    public final void injectZenmeZoFragment(ZenmeZoFragment zenmeZoFragment) {
        zenmeZoFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection35() {}

    @Override
    public final void injectSecureBottomSheet(SecureBottomSheet secureBottomSheet) {
        secureBottomSheet.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectPerformActionBottomSheet(PerformActionBottomSheet performActionBottomSheet) {
        performActionBottomSheet.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectResponseMethodFragment(ResponseMethodFragment responseMethodFragment) {
        responseMethodFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectBottomPermissionSheet(BottomPermissionSheet bottomPermissionSheet) {
        bottomPermissionSheet.featureManager = singletonComponent.featureManagerProvider.get();
        bottomPermissionSheet.logRepository = singletonComponent.getLogRepositoryProvider.get();
    }

    @Override
    public final void skipInjection36() {}

    @Override
    public final void injectBottomPickerFragment(BottomPickerFragment bottomPickerFragment) {
        bottomPickerFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection37() {}

    @Override
    public final void skipInjection38() {}

    /**
     * Also run through bind().
     */
    @Override
    public final void injectSearchStopsSheetFragment(SearchStopsSheetFragment searchStopsSheetFragment) {
        searchStopsSheetFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectOtherTicketsFragment(OtherTicketsFragment otherTicketsFragment) {
        // A new adapter with no arguments and no savedState check; nothing here comes from either
        // component.
        otherTicketsFragment.adapter = new OtherTicketAdapter();
    }

    @Override
    public final void injectApplicationCategoryFragment(ApplicationCategoryFragment applicationCategoryFragment) {
        // Nothing is injected; getClass() only throws NullPointerException when the fragment is
        // null.
        applicationCategoryFragment.getClass();
    }

    @Override
    public final void injectNearestZalriZoFragment(NearestZalriZoFragment nearestZalriZoFragment) {
        nearestZalriZoFragment.featureManager = singletonComponent.featureManagerProvider.get();
        // The adapter is built new over the application context for each fragment, alongside the
        // provider's featureManager.
        nearestZalriZoFragment.nearestZalriZoAdapter = new NearestStopsAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));
    }

    @Override
    public final void injectPlannerDatePickerFragment(PlannerDatePickerFragment plannerDatePickerFragment) {
        plannerDatePickerFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectBottomDialogFragment(BottomDialogFragment bottomDialogFragment) {
        bottomDialogFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectClaimFragment(ClaimFragment claimFragment) {
        // No other method in this class reads userAccountRepositoryProvider.
        claimFragment.userAccountRepository = singletonComponent.userAccountRepositoryProvider.get();
    }

    @Override
    public final void injectDateTimePickerDialog(DateTimePickerDialog dateTimePickerDialog) {
        dateTimePickerDialog.featureManager = singletonComponent.featureManagerProvider.get();
        dateTimePickerDialog.timeRepository = singletonComponent.getTimeRepositoryProvider.get();
    }

    @Override
    public final void injectLorveZoAvailableFragment(LorveZoAvailableFragment lorveZoAvailableFragment) {
        lorveZoAvailableFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectTransactionFilterDialog(TransactionFilterDialog transactionFilterDialog) {
        transactionFilterDialog.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectBottomSheetStopInfoFragment(BottomSheetStopInfoFragment bottomSheetStopInfoFragment) {
        bottomSheetStopInfoFragment.featureManager = singletonComponent.featureManagerProvider.get();
        // busManager comes from getWalletProvider, a provider distinct from
        // getWalletRepositoryProvider that no other method here reads.
        bottomSheetStopInfoFragment.busManager = singletonComponent.getWalletProvider.get();
    }

    /**
     * Also run through onDetailsReady().
     */
    @Override
    public final void injectRailConnectionDetailsFragment(RailConnectionDetailsFragment railConnectionDetailsFragment) {
        railConnectionDetailsFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectScannerBottomSheet(ScannerBottomSheet scannerBottomSheet) {
        scannerBottomSheet.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectTicketDetailsBottomSheet(TicketDetailsBottomSheet ticketDetailsBottomSheet) {
        ticketDetailsBottomSheet.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectMyApplicationsFragment(MyApplicationsFragment myApplicationsFragment) {
        // getClass() null-checks the activity component's viewModelModule. The delegate is then
        // built with no arguments, so neither component supplies a value to the fragment itself.
        activityComponent.viewModelModule.getClass();
        myApplicationsFragment.adapter = new ApplicationItemDelegate();
    }

    /**
     * Also run through onFragmentReady(TransactionMainFragment).
     */
    @Override
    public final void injectTransactionMainFragment(TransactionMainFragment transactionMainFragment) {
        transactionMainFragment.logRepository = singletonComponent.getLogRepositoryProvider.get();
    }

    @Override
    public final void injectOffsetTimePickerFragment(OffsetTimePickerFragment offsetTimePickerFragment) {
        offsetTimePickerFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection39() {}

    @Override
    public final void injectGpsPermissionDeniedCicoFragment(GpsPermissionDeniedCicoFragment gpsPermissionDeniedCicoFragment) {
        // preferenceStore is the only field, a new instance per fragment; attachTo() also runs
        // this method.
        gpsPermissionDeniedCicoFragment.preferenceStore = new MainViewModelHelper();
    }

    @Override
    public final void injectSaveLorveZoFragment(SaveLorveZoFragment saveLorveZoFragment) {
        saveLorveZoFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void skipInjection40() {}

    @Override
    public final void injectDisabledInvoiceSheetFragment(DisabledInvoiceSheetFragment disabledInvoiceSheetFragment) {
        disabledInvoiceSheetFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectGpsCicoFragment(GpsCicoFragment gpsCicoFragment) {
        // menuNavigator is the only field; onResult() also runs this method.
        gpsCicoFragment.menuNavigator = singletonComponent.getRestProvider.get();
    }

    @Override
    public final void skipInjection41() {}

    @Override
    public final void skipInjection42() {}

    @Override
    public final void injectBottomSheetResultsFragment(BottomSheetResultsFragment bottomSheetResultsFragment) {
        // getRestProvider.get() is called twice, once for the adapter and once for the field
        // below; whether both hold one MenuNavigator depends on that provider's scoping.
        bottomSheetResultsFragment.connectionsAdapter = new ConnectionsAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule), singletonComponent.getRestProvider.get());
        bottomSheetResultsFragment.menuNavigator = singletonComponent.getRestProvider.get();
    }

    @Override
    public final void injectAddSubscriptionFragment(AddSubscriptionFragment addSubscriptionFragment) {
        addSubscriptionFragment.featureManager = singletonComponent.featureManagerProvider.get();
    }

    // Entry points of the fragment Hilt bases: each injects its fragment as its inject method does;
    // those called without the fragment belong to screens with nothing injected.
    @Override
    public final void inject(app.account.BottomDialogMenuFragment fragment) {
        // inject is overloaded here for four fragment types, including the UserIdQrFragment one
        // with an empty body; the argument's static type decides which overload runs.
        injectBottomDialogMenuFragment(fragment);
    }

    @Override
    public final void onPinAuthRequested() {}

    @Override
    public final void inject(app.carrier2.AddCarrierChooserDialogFragment addCarrierChooserDialogFragment) {
        injectAddCarrierChooserDialogFragment(addCarrierChooserDialogFragment);
    }

    @Override
    public final void inject(app.carrier2.CarrierEditNameDialogFragment carrierEditNameDialogFragment) {
        injectCarrierEditNameDialogFragment(carrierEditNameDialogFragment);
    }

    @Override
    public final void attachTo(app.cico.gps.GpsPermissionDeniedCicoFragment parent) {
        injectGpsPermissionDeniedCicoFragment(parent);
    }

    @Override
    public final void onResult(app.cico.gps.GpsCicoFragment fragment) {
        injectGpsCicoFragment(fragment);
    }

    /**
     * onFragmentReady and onFragmentAttached each have two overloads in this class. The compiler
     * picks one by the argument's static type, so the caller must hold the concrete fragment type.
     */
    @Override
    public final void onFragmentReady(app.cico.gps.GpsPermissionGrantedCicoFragment gpsPermissionGrantedCicoFragment) {
        injectGpsPermissionGrantedCicoFragment(gpsPermissionGrantedCicoFragment);
    }

    @Override
    public final void onSheetAttached(app.discount.ui.DocumentTypeSheet sheet) {
        injectDocumentTypeSheet(sheet);
    }

    @Override
    public final void showDiscount(app.migration.discount.ChangeDiscountFragment changeDiscountFragment) {
        injectChangeDiscountFragment(changeDiscountFragment);
    }

    @Override
    public final void onDetailsReady(app.rail.search.RailConnectionDetailsFragment fragment) {
        injectRailConnectionDetailsFragment(fragment);
    }

    @Override
    public final void bind(app.rail.search.SearchStopsSheetFragment fragment) {
        injectSearchStopsSheetFragment(fragment);
    }

    @Override
    public final void onFragmentAttached(app.sale.buy.BuyFragment fragment) {
        injectBuyFragment(fragment);
    }

    @Override
    public final void refresh() {}

    @Override
    public final void showAliasDialog(app.ui.BlikAliasesDialog dialog) {
        injectBlikAliasesDialog(dialog);
    }

    @Override
    public final void accept(app.ui.mydata.EditInvoiceDataFragment unused) {
        injectEditInvoiceDataFragment(unused);
    }

    @Override
    public final void onPersonalDataChanged(app.ui.mydata.EditPersonalDataFragment result) {
        injectEditPersonalDataFragment(result);
    }

    @Override
    public final void onReady() {}

    @Override
    public final void onDialogReady(app.zenmezo.TariffDialogFragment dialog) {
        injectTariffDialogFragment(dialog);
    }

    @Override
    public final void onTariffRowSelected(app.zenmezo.ZonesDialogFragment dialog) {
        injectZonesDialogFragment(dialog);
    }

    @Override
    public final void onZoneCitiesRequested(app.zenmezo.ZoneCitiesFragment fragment) {
        injectZoneCitiesFragment(fragment);
    }

    @Override
    public final void onFragmentAttached(tickets.MyTicketsFragment fragment) {
        injectMyTicketsFragment(fragment);
    }

    @Override
    public final void onFragmentReady(welvinia.TransactionMainFragment transactionMainFragment) {
        injectTransactionMainFragment(transactionMainFragment);
    }
}
