/*
 * Routes member injection for the app's fragments, dialogs and bottom sheets to one abstract
 * inject method per screen class, and leaves those bodies and the view-model factory to a concrete
 * subclass. Two kinds of entry lead to those methods. The instanceof chain in
 * inject(SecureBottomSheet) picks the method from a sheet's runtime class. Final bridge methods
 * implement the per-screen injector and listener interfaces by passing their argument straight to
 * the matching abstract method. Many screens can be reached both ways and end in the same method,
 * so they are filled the same way whichever interface a caller uses. Entry points that get no
 * fragment are final no-ops.
 */
package app.di2;

import app.ui.base.SecureBottomSheet;
import app.hilt.fragment.DescCameraInjector;
import app.hilt.fragment.DescLocationInjector;
import app.hilt.fragment.DescStorageInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.account.BottomDialogMenuFragment;
import app.attachment2.ManageAttachmentFragment;
import app.bottomdialog.BottomDialogFragment;
import app.buytickets.BuyTicketsFragment;
import app.cards.rename.ChangeCardNameDialogFragment;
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
import app.cico.ticket.OtherTicketsFragment;
import app.claim.ClaimFragment;
import app.claim.dialog.ResponseMethodFragment;
import app.claim.payment.FormOfPaymentFragment;
import app.claim2.LorveZoAvailableFragment;
import app.claim2.SaveLorveZoFragment;
import app.cymeren.CymeRenFragment;
import app.discount.ui.DiscountBottomSheetFragment;
import app.discount.ui.DocumentTypeSheet;
import app.line.select.SelectLineFragment;
import app.migration.discount.ChangeDiscountFragment;
import app.payment.methods.PaymentMethodDialogFragment;
import app.paymethod.ChoosePayMethodFragment;
import app.planner.PlannerDatePickerFragment;
import app.rail.search.RailConnectionDetailsFragment;
import app.rail.search.RailTicketDetailsFragment;
import app.rail.search.SearchStopsSheetFragment;
import app.sale.buy.BuyFragment;
import app.startmenu.StartMenuFragment;
import app.subscription.ui.EditSubscriptionFragment;
import app.transaction.details.TransactionDetailsSheet;
import app.transactions.filter.TransactionFilterDialog;
import app.trip.ui.TripMainFragment;
import app.tripplanner.details.DetailsFragment;
import app.ui.BlikAliasesDialog;
import app.ui.BlikDialogFragment;
import app.ui.base.SecureBottomSheet;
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
import app.zalrizo.NearestZalriZoFragment;
import app.zenmezo.TariffDialogFragment;
import app.zenmezo.ZenmeZoFragment;
import app.zenmezo.ZoneCitiesFragment;
import app.zenmezo.ZonesDialogFragment;
import application.ui.ApplicationBottomSheet;
import attachment.AttachmentFragment;
import attachment.DeletePhotoFragment;
import brarino.BrariNoFragment;
import consent.preview.ConsentPreviewFragment;
import consents2.InvoiceRepository;
import countrycode.CountryCodePickerFragment;
import dialog.BottomDialogSheetFragment;
import fragment.InjectableFragment;
import invoice.tasks.DisabledInvoiceSheetFragment;
import permission.BottomPermissionSheet;
import pl.fenteto.innompa.module.core.ui.fragments.onboarding_intro.OnboardingIntroFragment;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.BottomSheetResultsFragment;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.FinancialDetailsSheetFragment;
import planner.ui.SearchFragment;
import sheet.InjectableSheet;
import subscription.add.AddSubscriptionFragment;
import ticketdetails.TicketDetailsBottomSheet;
import ticketdetails.TicketTripDetailsFragment;
import tickets.MyTicketsFragment;
import trip.planner.stopinfo.BottomSheetStopInfoFragment;
import ui.bottompicker.BottomPickerFragment;
import wallet.charge.WalletChargeFragment2;
import welvinia.FinanceFragment;
import welvinia.TransactionMainFragment;
import welvinia.WelviNiaFragment;

/**
 * The fragment component as the Hilt runtime and the app's fragments see it. Hilt's
 * FragmentComponentManager builds it for each fragment through the activity component's
 * FragmentDependencies; a fragment's Hilt base then hands the fragment to the inject method of
 * its class. Bottom sheets come in through app.ui.base.FragmentInjector.inject.
 */
public abstract class BaseFragmentComponent implements app.cardsui.CardDetailsFragmentInjector, app.planner.PlannerScreenInjector,
        FragmentComponent, app.ui.base.FragmentInjector, dagger.hilt.internal.GeneratedComponent,
        app.line.select.LineSelectionListener, app.rail.search.RailNavigationListener, app.rail.search.ScreenRefreshListener,
        consent.preview.ConsentPreviewHandler,
        DefaultViewModelFactories.FragmentEntryPoint, DescCameraInjector, DescLocationInjector, DescStorageInjector,
        // The per-screen injector interfaces the Hilt bases of the screens cast this component to.
        anonymous.consents.FragmentInjector,
        // The consents screen's application sheet (consents2.InvoiceRepository) casts to this.
        consents2.FragmentComponent,
        // The Hilt bases of screens with nothing to inject, and of the photo screens, call these.
        app.ui3.OnActionListener, app.ui3.OnDoneListener, app.ui3.ResultListener, app.ui3.OnItemPickedListener,
        app.myaccount.DismissListener, app.discount.ui.DiscountNavigationListener,
        app.myaccount.UserIdQrFragmentInjector,
        // Entry points that further Hilt bases cast this component to.
        app.account.AccountFragmentEntryPoint,
        app.carrier.PinAuthListener,
        app.carrier2.CarrierChooserEntryPoint,
        app.carrier2.CarrierEditEntryPoint,
        app.cico.gps.FragmentAttacher,
        app.cico.gps.GpsCicoCallback,
        app.cico.gps.GpsFragmentListener,
        app.discount.ui.DialogDismissListener,
        app.discount.ui.SheetCallback,
        app.migration.discount.ChangeDiscountNavigator,
        app.rail.search.RailConnectionDetailsListener,
        app.rail.search.SearchResultsBinder,
        app.sale.buy.BuyFragmentCallback,
        app.timetable2.FragmentInjector,
        app.timetable2.Refreshable,
        app.ui.AliasDialogHost,
        app.ui.departure.InjectionCallback,
        app.ui.mydata.InvoiceCallback,
        app.ui.mydata.PersonalDataListener,
        app.ui3.DismissListener,
        app.ui3.StartupCallback,
        app.zenmezo.TariffDialogCallback,
        app.zenmezo.TariffRowListener,
        app.zenmezo.ZoneCitiesOpener,
        attachment.DeletePhotoFragmentInjector,
        // AttachmentBaseFragment (the claim's attachment sheet) casts to this.
        attachment.AttachmentFragmentInjector,
        // WalletChargeFragment2's base (wallet.charge.BaseBottomSheetFragment) casts to this.
        wallet.charge.WalletFragmentCallback,
        selmero.InjectionEntryPoint,
        tickets.TicketsCallback,
        welvinia.MainFragmentCallback,
        app.attachment2.ManageAttachmentInjector,
        app.bottomdialog.ComponentInjector,
        app.buytickets.TicketFragmentInjector,
        app.cards.rename.ChangeNameComponent,
        app.cardsui.FragmentInjector,
        app.carrier3.CarrierMainFragmentInjector,
        app.category.ApplicationCategoryInjector,
        app.cico.ConnectionDetailsInjector,
        app.cico.block.BlockQrCodeInjector,
        app.cico.block.CicoFragmentInjector,
        app.cico.block.MainCicoInjector,
        app.cico.qr.FragmentInjector,
        app.cico.qr.ScannerInjector,
        app.cico.ticket.FragmentInjector,
        app.claim.ClaimFragmentInjector,
        app.claim.dialog.FragmentInjector,
        app.claim.payment.FormOfPaymentComponent,
        app.claim2.LorveZoAvailableInjector,
        app.claim2.SaveLorveZoInjector,
        app.closeaccount.CloseAccountFragmentInjector,
        app.cymeren.CymeRenInjector,
        app.discount.ui.ConsentsInjector,
        app.discount.ui.FragmentInjector,
        app.filter.FragmentInjector,
        app.freeday.FragmentInjector,
        app.freeday.InfoFragmentInjector,
        app.migration.discount.FragmentInjector,
        app.onboarding.OnboardingIntroInjector,
        app.payment.methods.PaymentMethodDialogInjector,
        app.paymethod.FragmentInjector,
        app.planner.BottomSheetResultsInjector,
        app.planner.PlannerFragmentInjector,
        app.startmenu.StartMenuFragmentInjector,
        app.subscription.ui.FragmentInjector,
        app.timetable3.FragmentComponent,
        app.transaction.details.FinancialDetailsInjector,
        app.transaction.details.NonFinancialDetailsInjector,
        app.transaction.details.SheetInjector,
        app.transactions.filter.FilterComponent,
        app.trip.ui.TripFragmentInjector,
        app.tripplanner.details.DetailsInjector,
        app.ui.BlikDialogInjector,
        app.ui.common.FragmentInjector,
        app.ui.datetimepicker.DialogInjector,
        app.ui.datetimepicker.FragmentInjector,
        app.ui.fragment.BottomSheetInjector,
        app.ui.mydata.FragmentInjector,
        app.ui3.FragmentInjector,
        app.zenmezo.ZoneInjector,
        app.zennebex.ZenneBexFragmentInjector,
        application.ui.ApplicationBottomSheetInjector,
        countrycode.CountryCodePickerInjector,
        dialog.DialogInjector,
        invoice.tasks.CheckInvoiceInjector,
        invoice.tasks.DisabledInvoiceSheetInjector,
        invoice.tasks.FragmentInjector,
        invoice.tasks.GenerateInvoiceInjector,
        invoice.tasks.InvoiceInjector,
        permission.BottomPermissionSheetInjector,
        planner.ui.FragmentInjector,
        subscription.FragmentInjector,
        subscription.add.AddSubscriptionComponent,
        ui.bottompicker.PickerInjector,
        ui.timetable.TodayInjector,
        ui.timetable.WorkDayInjector,
        welvinia.FragmentInjector,
        welvinia.ListFragmentInjector {

    // The concrete subclass implements this and each other abstract injectX method below, and each
    // one takes exactly one screen class. In this class, both the ApplicationBottomSheet branch of
    // inject(SecureBottomSheet) and the inject(ApplicationBottomSheet) bridge end here. Changing
    // how that sheet is filled therefore means changing this one method.
    public abstract void injectApplicationBottomSheet(ApplicationBottomSheet fragment);

    // Reached from the BottomDialogSheetFragment branch of the chain and from injectDialog further
    // down. The dialog package's injector and the bottom-sheet path therefore run the same
    // injection.
    public abstract void injectBottomDialogSheetFragment(BottomDialogSheetFragment fragment);

    // Only the instanceof chain in this class calls this. An AttachmentFragment handed to
    // inject(SecureBottomSheet) lands here unless it also matches one of the two branches tested
    // before it, ApplicationBottomSheet or BottomDialogSheetFragment.
    public abstract void injectAttachmentFragment(AttachmentFragment fragment);

    public abstract void injectZoneCitiesFragment(ZoneCitiesFragment fragment);

    // Called both by the chain and by onNavigate below, so these are the two routes in this class
    // for a RailTicketDetailsFragment.
    public abstract void injectRailTicketDetailsFragment(RailTicketDetailsFragment fragment);

    // Despite the listener-style name, this only runs member injection for the fragment it is
    // given, through injectRailTicketDetailsFragment. It does no navigation of its own and keeps
    // nothing.
    @Override
    public final void onNavigate(RailTicketDetailsFragment fragment) {
        injectRailTicketDetailsFragment(fragment);
    }

    // Same pattern as onNavigate. The SelectLineFragment passed in is filled through
    // injectSelectLineFragment, and no selection state is read or stored here.
    @Override
    public final void onLineSelected(SelectLineFragment fragment) {
        injectSelectLineFragment(fragment);
    }

    // Fills the preview through injectConsentPreviewFragment. The chain in
    // inject(SecureBottomSheet) routes the same type to the same method, so both callers get
    // identical injection.
    @Override
    public final void onConsentPreviewLoaded(ConsentPreviewFragment fragment) {
        injectConsentPreviewFragment(fragment);
    }

    public abstract void injectPaymentMethodDialogFragment(PaymentMethodDialogFragment fragment);

    public abstract void injectSearchFragment(SearchFragment fragment);

    // Within this class, only the TicketTripDetailsFragment branch of the chain calls this. There
    // is no bridge overload for the type, so inject(SecureBottomSheet) is its only route here.
    public abstract void injectTicketTripDetailsFragment(TicketTripDetailsFragment fragment);

    public abstract void injectConsentPreviewFragment(ConsentPreviewFragment fragment);

    public abstract void injectOnboardingIntroFragment(OnboardingIntroFragment fragment);

    public abstract void injectBlikDialogFragment(BlikDialogFragment fragment);

    // Reached in this class only from the chain. Its branch is tested twelfth, so a class that
    // also matched an earlier branch would be filled by that earlier method instead.
    public abstract void injectCarrierEditNameDialogFragment(CarrierEditNameDialogFragment fragment);

    public abstract void injectSelectLineFragment(SelectLineFragment fragment);

    public abstract void injectFinanceFragment(FinanceFragment fragment);

    public abstract void injectChangeCardNameDialogFragment(ChangeCardNameDialogFragment fragment);

    public abstract void injectManageAttachmentFragment(ManageAttachmentFragment fragment);

    public abstract void injectDiscountBottomSheetFragment(DiscountBottomSheetFragment fragment);

    public abstract void injectChoosePayMethodFragment(ChoosePayMethodFragment fragment);

    public abstract void injectCymeRenFragment(CymeRenFragment fragment);

    // Only the chain calls this, and its test comes after nineteen earlier branches. A class that
    // is both an InjectableSheet and one of those earlier types gets the earlier method. For
    // example, a sheet extending both InjectableSheet's type and SearchFragment would go to
    // injectSearchFragment.
    public abstract void injectInjectableSheet(InjectableSheet fragment);

    public abstract void injectEditPersonalDataFragment(EditPersonalDataFragment fragment);

    // Only the DeletePhotoFragment branch of the chain reaches this in this class, even though the
    // component implements attachment.DeletePhotoFragmentInjector. No bridge here forwards to it.
    public abstract void injectDeletePhotoFragment(DeletePhotoFragment fragment);

    public abstract void injectBrariNoFragment(BrariNoFragment fragment);

    public abstract void injectDocumentTypeSheet(DocumentTypeSheet fragment);

    public abstract void injectStartMenuFragment(StartMenuFragment fragment);

    public abstract void injectAddCarrierChooserDialogFragment(AddCarrierChooserDialogFragment fragment);

    public abstract void injectFormOfPaymentFragment(FormOfPaymentFragment fragment);

    public abstract void injectEditSubscriptionFragment(EditSubscriptionFragment fragment);

    public abstract void injectWelviNiaFragment(WelviNiaFragment fragment);

    public abstract void injectBuyTicketsFragment(BuyTicketsFragment fragment);

    public abstract void injectTripMainFragment(TripMainFragment fragment);

    public abstract void injectBlikAliasesDialog(BlikAliasesDialog fragment);

    public abstract void injectQrCicoFragment(QrCicoFragment fragment);

    // Typed for InvoiceRepository even though its name differs from that type. The
    // InvoiceRepository branch of the chain and the injectInvoiceRepository bridge both call it,
    // so it is the single inject method for that type.
    public abstract void injectConsentsFragment(InvoiceRepository fragment);

    public abstract void injectCountryCodeBottomSheet(CountryCodeBottomSheet fragment);

    // Reached in this class only through the chain's MyTicketsFragment branch. The component also
    // implements tickets.TicketsCallback, but no method shown here forwards a MyTicketsFragment
    // from that interface.
    public abstract void injectMyTicketsFragment(MyTicketsFragment fragment);

    public abstract void injectEditPhoneNumberFragment(EditPhoneNumberFragment fragment);

    public abstract void injectTariffDialogFragment(TariffDialogFragment fragment);

    public abstract void injectFinancialDetailsSheetFragment(FinancialDetailsSheetFragment fragment);

    public abstract void injectPhotoDialogFragment(PhotoDialogFragment fragment);

    public abstract void injectBuyFragment(BuyFragment fragment);

    public abstract void injectZonesDialogFragment(ZonesDialogFragment fragment);

    public abstract void injectChangeDiscountFragment(ChangeDiscountFragment fragment);

    public abstract void injectBottomDialogMenuFragment(BottomDialogMenuFragment fragment);

    // Called by the chain and by onAttachFragment further down, so both the bottom-sheet route and
    // the wallet callback fill a WalletChargeFragment2 the same way.
    public abstract void injectWalletChargeFragment2(WalletChargeFragment2 fragment);

    public abstract void injectCountryCodePickerFragment(CountryCodePickerFragment fragment);

    public abstract void injectPhotoFragment(PhotoFragment fragment);

    public abstract void injectCardsFragment(CardsFragment fragment);

    public abstract void injectTransactionDetailsSheet(TransactionDetailsSheet fragment);

    public abstract void injectGpsPermissionGrantedCicoFragment(GpsPermissionGrantedCicoFragment fragment);

    public abstract void injectEditInvoiceDataFragment(EditInvoiceDataFragment fragment);

    // Only the chain calls this. Its branch is tested late, after most specific screen types, so
    // an InjectableFragment that also extends one of those listed screens is filled by that
    // screen's method instead.
    public abstract void injectInjectableFragment(InjectableFragment fragment);

    public abstract void injectBlockCicoNoFundsFragment(BlockCicoNoFundsFragment fragment);

    public abstract void injectDetailsFragment(DetailsFragment fragment);

    public abstract void injectBlockQrCodeFragment(BlockQrCodeFragment fragment);

    public abstract void injectZenmeZoFragment(ZenmeZoFragment fragment);

    // The catch-all target of the chain. Only sheets that matched none of the specific branches
    // reach it, and no bridge in this class forwards to it.
    public abstract void injectSecureBottomSheet(SecureBottomSheet fragment);

    public abstract void injectPerformActionBottomSheet(PerformActionBottomSheet fragment);

    public abstract void injectResponseMethodFragment(ResponseMethodFragment fragment);

    public abstract void injectBottomPermissionSheet(BottomPermissionSheet fragment);

    public abstract void injectBottomPickerFragment(BottomPickerFragment fragment);

    public abstract void injectSearchStopsSheetFragment(SearchStopsSheetFragment fragment);

    public abstract void injectOtherTicketsFragment(OtherTicketsFragment fragment);

    public abstract void injectApplicationCategoryFragment(ApplicationCategoryFragment fragment);

    public abstract void injectNearestZalriZoFragment(NearestZalriZoFragment fragment);

    public abstract void injectPlannerDatePickerFragment(PlannerDatePickerFragment fragment);

    public abstract void injectBottomDialogFragment(BottomDialogFragment fragment);

    public abstract void injectClaimFragment(ClaimFragment fragment);

    public abstract void injectDateTimePickerDialog(DateTimePickerDialog fragment);

    public abstract void injectLorveZoAvailableFragment(LorveZoAvailableFragment fragment);

    public abstract void injectTransactionFilterDialog(TransactionFilterDialog fragment);

    public abstract void injectBottomSheetStopInfoFragment(BottomSheetStopInfoFragment fragment);

    public abstract void injectRailConnectionDetailsFragment(RailConnectionDetailsFragment fragment);

    public abstract void injectScannerBottomSheet(ScannerBottomSheet fragment);

    public abstract void injectTicketDetailsBottomSheet(TicketDetailsBottomSheet fragment);

    public abstract void injectMyApplicationsFragment(MyApplicationsFragment fragment);

    public abstract void injectTransactionMainFragment(TransactionMainFragment fragment);

    public abstract void injectOffsetTimePickerFragment(OffsetTimePickerFragment fragment);

    public abstract void injectGpsPermissionDeniedCicoFragment(GpsPermissionDeniedCicoFragment fragment);

    public abstract void injectSaveLorveZoFragment(SaveLorveZoFragment fragment);

    public abstract void injectDisabledInvoiceSheetFragment(DisabledInvoiceSheetFragment fragment);

    public abstract void injectGpsCicoFragment(GpsCicoFragment fragment);

    public abstract void injectBottomSheetResultsFragment(BottomSheetResultsFragment fragment);

    public abstract void injectAddSubscriptionFragment(AddSubscriptionFragment fragment);

    // Like the inject methods, these are abstract and left to the concrete subclass. They take no
    // fragment, so an implementation has no instance to fill through them.
    public abstract void skipInjection1();

    public abstract void skipInjection2();

    public abstract void skipInjection3();

    public abstract void skipInjection4();

    public abstract void skipInjection5();

    public abstract void skipInjection6();

    public abstract void skipInjection7();

    public abstract void skipInjection8();

    public abstract void skipInjection9();

    public abstract void skipInjection10();

    public abstract void skipInjection11();

    public abstract void skipInjection12();

    public abstract void skipInjection13();

    public abstract void skipInjection14();

    public abstract void skipInjection15();

    public abstract void skipInjection16();

    public abstract void skipInjection17();

    public abstract void skipInjection18();

    public abstract void skipInjection19();

    public abstract void skipInjection20();

    public abstract void skipInjection21();

    public abstract void skipInjection22();

    public abstract void skipInjection23();

    public abstract void skipInjection24();

    public abstract void skipInjection25();

    public abstract void skipInjection26();

    public abstract void skipInjection27();

    public abstract void skipInjection28();

    public abstract void skipInjection29();

    public abstract void skipInjection30();

    public abstract void skipInjection31();

    public abstract void skipInjection32();

    public abstract void skipInjection33();

    public abstract void skipInjection34();

    public abstract void skipInjection35();

    public abstract void skipInjection36();

    public abstract void skipInjection37();

    public abstract void skipInjection38();

    public abstract void skipInjection39();

    public abstract void skipInjection40();

    public abstract void skipInjection41();

    public abstract void skipInjection42();

    // Supplies the factory that getHiltInternalFactoryFactory hands out. This class never caches
    // the result, so whether callers share one factory instance depends entirely on the subclass's
    // implementation.
    public abstract DefaultViewModelFactories.InternalFactoryFactory createViewModelFactory();

    // The permission description fragments have no injected fields; their view models come from
    // the view model factory.
    @Override
    public final void injectDescCameraFragment() {
    }

    // Final and empty like the camera case above, so a subclass cannot attach injection to this
    // location-description entry point or to the storage one below.
    @Override
    public final void injectDescLocationFragment() {
    }

    @Override
    public final void injectDescStorageFragment() {
    }

    // Implements DefaultViewModelFactories.FragmentEntryPoint by calling createViewModelFactory on
    // every request, with no caching or null check in between. Whatever the subclass returns,
    // including null, reaches the caller unchanged.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return createViewModelFactory();
    }

    /**
     * Fills the fields of the given bottom sheet through the inject method of its class; a sheet
     * with no inject method of its own needs nothing.
     */
    @Override
    public final void inject(SecureBottomSheet dialog) {
        // Widening to Object lets every instanceof test below compile, even for a listed class
        // that is not a SecureBottomSheet subtype. With the static type SecureBottomSheet, Java
        // rejects instanceof against an unrelated class that could never be one.
        Object sheet = dialog;
        // Tests run top to bottom and the first match wins, so order matters only for related
        // types. A subclass of a listed class reaches that class's method: a sheet extending
        // CardsFragment with no branch of its own ends in injectCardsFragment. A class matching
        // two branches gets the one tested first. A null dialog fails every instanceof test, so
        // the call returns having done nothing.
        if (sheet instanceof ApplicationBottomSheet) {
            injectApplicationBottomSheet((ApplicationBottomSheet) sheet);
        } else if (sheet instanceof BottomDialogSheetFragment) {
            injectBottomDialogSheetFragment((BottomDialogSheetFragment) sheet);
        } else if (sheet instanceof AttachmentFragment) {
            injectAttachmentFragment((AttachmentFragment) sheet);
        } else if (sheet instanceof ZoneCitiesFragment) {
            injectZoneCitiesFragment((ZoneCitiesFragment) sheet);
        } else if (sheet instanceof RailTicketDetailsFragment) {
            injectRailTicketDetailsFragment((RailTicketDetailsFragment) sheet);
        } else if (sheet instanceof PaymentMethodDialogFragment) {
            injectPaymentMethodDialogFragment((PaymentMethodDialogFragment) sheet);
        } else if (sheet instanceof SearchFragment) {
            injectSearchFragment((SearchFragment) sheet);
        } else if (sheet instanceof TicketTripDetailsFragment) {
            injectTicketTripDetailsFragment((TicketTripDetailsFragment) sheet);
        } else if (sheet instanceof ConsentPreviewFragment) {
            injectConsentPreviewFragment((ConsentPreviewFragment) sheet);
        } else if (sheet instanceof OnboardingIntroFragment) {
            injectOnboardingIntroFragment((OnboardingIntroFragment) sheet);
        } else if (sheet instanceof BlikDialogFragment) {
            injectBlikDialogFragment((BlikDialogFragment) sheet);
        } else if (sheet instanceof CarrierEditNameDialogFragment) {
            injectCarrierEditNameDialogFragment((CarrierEditNameDialogFragment) sheet);
        } else if (sheet instanceof SelectLineFragment) {
            injectSelectLineFragment((SelectLineFragment) sheet);
        } else if (sheet instanceof FinanceFragment) {
            injectFinanceFragment((FinanceFragment) sheet);
        } else if (sheet instanceof ChangeCardNameDialogFragment) {
            injectChangeCardNameDialogFragment((ChangeCardNameDialogFragment) sheet);
        } else if (sheet instanceof ManageAttachmentFragment) {
            injectManageAttachmentFragment((ManageAttachmentFragment) sheet);
        } else if (sheet instanceof DiscountBottomSheetFragment) {
            injectDiscountBottomSheetFragment((DiscountBottomSheetFragment) sheet);
        } else if (sheet instanceof ChoosePayMethodFragment) {
            injectChoosePayMethodFragment((ChoosePayMethodFragment) sheet);
        } else if (sheet instanceof CymeRenFragment) {
            injectCymeRenFragment((CymeRenFragment) sheet);
        } else if (sheet instanceof InjectableSheet) {
            injectInjectableSheet((InjectableSheet) sheet);
        } else if (sheet instanceof EditPersonalDataFragment) {
            injectEditPersonalDataFragment((EditPersonalDataFragment) sheet);
        } else if (sheet instanceof DeletePhotoFragment) {
            injectDeletePhotoFragment((DeletePhotoFragment) sheet);
        } else if (sheet instanceof BrariNoFragment) {
            injectBrariNoFragment((BrariNoFragment) sheet);
        } else if (sheet instanceof DocumentTypeSheet) {
            injectDocumentTypeSheet((DocumentTypeSheet) sheet);
        } else if (sheet instanceof StartMenuFragment) {
            injectStartMenuFragment((StartMenuFragment) sheet);
        } else if (sheet instanceof AddCarrierChooserDialogFragment) {
            injectAddCarrierChooserDialogFragment((AddCarrierChooserDialogFragment) sheet);
        } else if (sheet instanceof FormOfPaymentFragment) {
            injectFormOfPaymentFragment((FormOfPaymentFragment) sheet);
        } else if (sheet instanceof EditSubscriptionFragment) {
            injectEditSubscriptionFragment((EditSubscriptionFragment) sheet);
        } else if (sheet instanceof WelviNiaFragment) {
            injectWelviNiaFragment((WelviNiaFragment) sheet);
        } else if (sheet instanceof BuyTicketsFragment) {
            injectBuyTicketsFragment((BuyTicketsFragment) sheet);
        } else if (sheet instanceof TripMainFragment) {
            injectTripMainFragment((TripMainFragment) sheet);
        } else if (sheet instanceof BlikAliasesDialog) {
            injectBlikAliasesDialog((BlikAliasesDialog) sheet);
        } else if (sheet instanceof QrCicoFragment) {
            injectQrCicoFragment((QrCicoFragment) sheet);
        } else if (sheet instanceof InvoiceRepository) {
            // An InvoiceRepository sheet goes to injectConsentsFragment, the same method that
            // injectInvoiceRepository uses, rather than to a method named after its type.
            injectConsentsFragment((InvoiceRepository) sheet);
        } else if (sheet instanceof CountryCodeBottomSheet) {
            injectCountryCodeBottomSheet((CountryCodeBottomSheet) sheet);
        } else if (sheet instanceof MyTicketsFragment) {
            injectMyTicketsFragment((MyTicketsFragment) sheet);
        } else if (sheet instanceof EditPhoneNumberFragment) {
            injectEditPhoneNumberFragment((EditPhoneNumberFragment) sheet);
        } else if (sheet instanceof TariffDialogFragment) {
            injectTariffDialogFragment((TariffDialogFragment) sheet);
        } else if (sheet instanceof FinancialDetailsSheetFragment) {
            injectFinancialDetailsSheetFragment((FinancialDetailsSheetFragment) sheet);
        } else if (sheet instanceof PhotoDialogFragment) {
            injectPhotoDialogFragment((PhotoDialogFragment) sheet);
        } else if (sheet instanceof BuyFragment) {
            injectBuyFragment((BuyFragment) sheet);
        } else if (sheet instanceof ZonesDialogFragment) {
            injectZonesDialogFragment((ZonesDialogFragment) sheet);
        } else if (sheet instanceof ChangeDiscountFragment) {
            injectChangeDiscountFragment((ChangeDiscountFragment) sheet);
        } else if (sheet instanceof BottomDialogMenuFragment) {
            injectBottomDialogMenuFragment((BottomDialogMenuFragment) sheet);
        } else if (sheet instanceof WalletChargeFragment2) {
            injectWalletChargeFragment2((WalletChargeFragment2) sheet);
        } else if (sheet instanceof CountryCodePickerFragment) {
            injectCountryCodePickerFragment((CountryCodePickerFragment) sheet);
        } else if (sheet instanceof PhotoFragment) {
            injectPhotoFragment((PhotoFragment) sheet);
        } else if (sheet instanceof CardsFragment) {
            injectCardsFragment((CardsFragment) sheet);
        } else if (sheet instanceof TransactionDetailsSheet) {
            injectTransactionDetailsSheet((TransactionDetailsSheet) sheet);
        } else if (sheet instanceof GpsPermissionGrantedCicoFragment) {
            injectGpsPermissionGrantedCicoFragment((GpsPermissionGrantedCicoFragment) sheet);
        } else if (sheet instanceof EditInvoiceDataFragment) {
            injectEditInvoiceDataFragment((EditInvoiceDataFragment) sheet);
        } else if (sheet instanceof InjectableFragment) {
            // Placed after more than forty specific branches, so this matches only
            // InjectableFragment instances that none of those specific screen tests caught first.
            injectInjectableFragment((InjectableFragment) sheet);
        } else if (sheet instanceof BlockCicoNoFundsFragment) {
            injectBlockCicoNoFundsFragment((BlockCicoNoFundsFragment) sheet);
        } else if (sheet instanceof DetailsFragment) {
            injectDetailsFragment((DetailsFragment) sheet);
        } else if (sheet instanceof BlockQrCodeFragment) {
            injectBlockQrCodeFragment((BlockQrCodeFragment) sheet);
        } else if (sheet instanceof ZenmeZoFragment) {
            injectZenmeZoFragment((ZenmeZoFragment) sheet);
        } else if (sheet instanceof PerformActionBottomSheet) {
            injectPerformActionBottomSheet((PerformActionBottomSheet) sheet);
        } else if (sheet instanceof ResponseMethodFragment) {
            injectResponseMethodFragment((ResponseMethodFragment) sheet);
        } else if (sheet instanceof BottomPermissionSheet) {
            injectBottomPermissionSheet((BottomPermissionSheet) sheet);
        } else if (sheet instanceof BottomPickerFragment) {
            injectBottomPickerFragment((BottomPickerFragment) sheet);
        } else if (sheet instanceof SearchStopsSheetFragment) {
            injectSearchStopsSheetFragment((SearchStopsSheetFragment) sheet);
        } else if (sheet instanceof OtherTicketsFragment) {
            injectOtherTicketsFragment((OtherTicketsFragment) sheet);
        } else if (sheet instanceof ApplicationCategoryFragment) {
            injectApplicationCategoryFragment((ApplicationCategoryFragment) sheet);
        } else if (sheet instanceof NearestZalriZoFragment) {
            injectNearestZalriZoFragment((NearestZalriZoFragment) sheet);
        } else if (sheet instanceof PlannerDatePickerFragment) {
            injectPlannerDatePickerFragment((PlannerDatePickerFragment) sheet);
        } else if (sheet instanceof BottomDialogFragment) {
            injectBottomDialogFragment((BottomDialogFragment) sheet);
        } else if (sheet instanceof ClaimFragment) {
            injectClaimFragment((ClaimFragment) sheet);
        } else if (sheet instanceof DateTimePickerDialog) {
            injectDateTimePickerDialog((DateTimePickerDialog) sheet);
        } else if (sheet instanceof LorveZoAvailableFragment) {
            injectLorveZoAvailableFragment((LorveZoAvailableFragment) sheet);
        } else if (sheet instanceof TransactionFilterDialog) {
            injectTransactionFilterDialog((TransactionFilterDialog) sheet);
        } else if (sheet instanceof BottomSheetStopInfoFragment) {
            injectBottomSheetStopInfoFragment((BottomSheetStopInfoFragment) sheet);
        } else if (sheet instanceof RailConnectionDetailsFragment) {
            injectRailConnectionDetailsFragment((RailConnectionDetailsFragment) sheet);
        } else if (sheet instanceof ScannerBottomSheet) {
            injectScannerBottomSheet((ScannerBottomSheet) sheet);
        } else if (sheet instanceof TicketDetailsBottomSheet) {
            injectTicketDetailsBottomSheet((TicketDetailsBottomSheet) sheet);
        } else if (sheet instanceof MyApplicationsFragment) {
            injectMyApplicationsFragment((MyApplicationsFragment) sheet);
        } else if (sheet instanceof TransactionMainFragment) {
            injectTransactionMainFragment((TransactionMainFragment) sheet);
        } else if (sheet instanceof OffsetTimePickerFragment) {
            injectOffsetTimePickerFragment((OffsetTimePickerFragment) sheet);
        } else if (sheet instanceof GpsPermissionDeniedCicoFragment) {
            injectGpsPermissionDeniedCicoFragment((GpsPermissionDeniedCicoFragment) sheet);
        } else if (sheet instanceof SaveLorveZoFragment) {
            injectSaveLorveZoFragment((SaveLorveZoFragment) sheet);
        } else if (sheet instanceof DisabledInvoiceSheetFragment) {
            injectDisabledInvoiceSheetFragment((DisabledInvoiceSheetFragment) sheet);
        } else if (sheet instanceof GpsCicoFragment) {
            injectGpsCicoFragment((GpsCicoFragment) sheet);
        } else if (sheet instanceof BottomSheetResultsFragment) {
            injectBottomSheetResultsFragment((BottomSheetResultsFragment) sheet);
        } else if (sheet instanceof AddSubscriptionFragment) {
            injectAddSubscriptionFragment((AddSubscriptionFragment) sheet);
        } else if (sheet instanceof SecureBottomSheet) {
            // Reached by any non-null sheet that no branch above matched, since every argument is
            // statically a SecureBottomSheet. A new sheet class needs its own branch above this
            // one, or it is filled only as a plain SecureBottomSheet.
            injectSecureBottomSheet((SecureBottomSheet) sheet);
        }
    }

    // Bridges from the per-screen injector interfaces to the inject methods above.

    @Override
    public final void injectInvoiceRepository(InvoiceRepository sheet) {
        // This bridge and the InvoiceRepository branch of the chain both end in
        // injectConsentsFragment. Adding a field to that sheet therefore needs no change here,
        // only in that abstract method's implementation.
        injectConsentsFragment(sheet);
    }

    // The caller passes no fragment, so there is nothing this can fill.
    @Override
    public final void inject() {
    }

    // Overloads of inject are chosen by the argument's static type at compile time. A caller
    // holding a ManageAttachmentFragment as that type comes here. If it holds the object as a
    // SecureBottomSheet, the call goes through the chain instead, and both routes end in
    // injectManageAttachmentFragment.
    @Override
    public final void inject(app.attachment2.ManageAttachmentFragment screen) {
        injectManageAttachmentFragment(screen);
    }

    // Listener-named like onNavigate, but this only injects. The WalletChargeFragment2 passed in
    // goes to injectWalletChargeFragment2, the same method the chain uses for that class.
    @Override
    public final void onAttachFragment(WalletChargeFragment2 fragment) {
        injectWalletChargeFragment2(fragment);
    }

    // Named injectFragment to match its interface. The no-argument injectFragment further down is
    // a separate overload that does nothing, so callers must pass the screen to get it filled.
    @Override
    public final void injectFragment(app.bottomdialog.BottomDialogFragment screen) {
        injectBottomDialogFragment(screen);
    }

    // Forwards to injectBuyTicketsFragment, which the chain's BuyTicketsFragment branch also
    // calls.
    @Override
    public final void inject(app.buytickets.BuyTicketsFragment screen) {
        injectBuyTicketsFragment(screen);
    }

    @Override
    public final void inject(app.cards.rename.ChangeCardNameDialogFragment screen) {
        injectChangeCardNameDialogFragment(screen);
    }

    // Forwards to injectCardsFragment. This is also where the chain sends any subclass of
    // CardsFragment that has no branch of its own.
    @Override
    public final void inject(app.cardsui.CardsFragment screen) {
        injectCardsFragment(screen);
    }

    // The card details screen and the planner form have no injected fields (their view models come
    // from the view-model factory and the planner activity), so these only mark them injected.
    @Override
    public final void injectCardDetailsFragment() {
    }

    // Unlike every other inject overload that takes a screen, this one ignores its argument.
    // PlannerFragment also has no abstract inject method and no branch in the chain.
    @Override
    public final void inject(app.planner.PlannerFragment screen) {
    }

    @Override
    public final void inject(app.category.ApplicationCategoryFragment screen) {
        injectApplicationCategoryFragment(screen);
    }

    // The caller passes no fragment, so there is nothing this can fill.
    @Override
    public final void injectFragment() {
    }

    // Of the cico.block entry points, only this overload and the chain receive a fragment to fill.
    // injectMainCico below gets none and is empty.
    @Override
    public final void inject(app.cico.block.BlockCicoNoFundsFragment screen) {
        injectBlockCicoNoFundsFragment(screen);
    }

    // The caller passes no fragment, so there is nothing this can fill.
    @Override
    public final void injectMainCico() {
    }

    @Override
    public final void inject(app.cico.qr.QrCicoFragment screen) {
        injectQrCicoFragment(screen);
    }

    // Both this overload and the chain's ScannerBottomSheet branch end in
    // injectScannerBottomSheet.
    @Override
    public final void inject(app.cico.qr.ScannerBottomSheet screen) {
        injectScannerBottomSheet(screen);
    }

    @Override
    public final void inject(app.cico.ticket.OtherTicketsFragment screen) {
        injectOtherTicketsFragment(screen);
    }

    @Override
    public final void inject(app.claim.ClaimFragment screen) {
        injectClaimFragment(screen);
    }

    @Override
    public final void inject(app.claim.dialog.ResponseMethodFragment screen) {
        injectResponseMethodFragment(screen);
    }

    @Override
    public final void inject(app.claim.payment.FormOfPaymentFragment screen) {
        injectFormOfPaymentFragment(screen);
    }

    @Override
    public final void inject(app.claim2.LorveZoAvailableFragment screen) {
        injectLorveZoAvailableFragment(screen);
    }

    @Override
    public final void inject(app.claim2.SaveLorveZoFragment screen) {
        injectSaveLorveZoFragment(screen);
    }

    // Named injectFragment to fit its interface, but it forwards to injectCymeRenFragment like the
    // chain's CymeRenFragment branch.
    @Override
    public final void injectFragment(app.cymeren.CymeRenFragment screen) {
        injectCymeRenFragment(screen);
    }

    // The caller passes no fragment, so there is nothing this can fill.
    @Override
    public final void onComponentAttached() {
    }

    @Override
    public final void inject(app.discount.ui.DiscountBottomSheetFragment screen) {
        injectDiscountBottomSheetFragment(screen);
    }

    // The caller passes no fragment, so there is nothing this can fill.
    @Override
    public final void injectInfoFragment() {
    }

    // Takes the onboarding screen under its full package name. It forwards to
    // injectOnboardingIntroFragment, the method the chain also picks for that class.
    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.fragments.onboarding_intro.OnboardingIntroFragment screen) {
        injectOnboardingIntroFragment(screen);
    }

    // Forwards to injectPaymentMethodDialogFragment. The method name differs from the abstract one
    // only by its suffix, and both serve the same dialog class.
    @Override
    public final void injectPaymentMethodDialog(app.payment.methods.PaymentMethodDialogFragment screen) {
        injectPaymentMethodDialogFragment(screen);
    }

    @Override
    public final void inject(app.paymethod.ChoosePayMethodFragment screen) {
        injectChoosePayMethodFragment(screen);
    }

    @Override
    public final void inject(pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.BottomSheetResultsFragment screen) {
        injectBottomSheetResultsFragment(screen);
    }

    @Override
    public final void inject(app.planner.PlannerDatePickerFragment screen) {
        injectPlannerDatePickerFragment(screen);
    }

    @Override
    public final void injectFragment(app.subscription.ui.EditSubscriptionFragment screen) {
        injectEditSubscriptionFragment(screen);
    }

    // Forwards the financial sheet to injectFinancialDetailsSheetFragment. The non-financial entry
    // point below receives no sheet and is empty, so only the financial variant is filled through
    // a bridge.
    @Override
    public final void injectFinancialSheet(pl.fenteto.spo.mob.quamedex.ui.transaction.details.FinancialDetailsSheetFragment screen) {
        injectFinancialDetailsSheetFragment(screen);
    }

    // The caller passes no fragment, so there is nothing this can fill.
    @Override
    public final void injectNonFinancialDetails() {
    }

    // Forwards the transaction details sheet to injectTransactionDetailsSheet, the same target as
    // the chain's TransactionDetailsSheet branch.
    @Override
    public final void injectSheet(app.transaction.details.TransactionDetailsSheet screen) {
        injectTransactionDetailsSheet(screen);
    }

    @Override
    public final void inject(app.transactions.filter.TransactionFilterDialog screen) {
        injectTransactionFilterDialog(screen);
    }

    @Override
    public final void inject(app.trip.ui.TripMainFragment screen) {
        injectTripMainFragment(screen);
    }

    @Override
    public final void inject(app.tripplanner.details.DetailsFragment screen) {
        injectDetailsFragment(screen);
    }

    @Override
    public final void inject(app.ui.BlikDialogFragment screen) {
        injectBlikDialogFragment(screen);
    }

    // Named injectFragment for its interface, like the other single-argument injectFragment
    // overloads here. Each one forwards to the abstract method for its own parameter type.
    @Override
    public final void injectFragment(app.ui.common.MyApplicationsFragment screen) {
        injectMyApplicationsFragment(screen);
    }

    @Override
    public final void inject(app.ui.datetimepicker.OffsetTimePickerFragment screen) {
        injectOffsetTimePickerFragment(screen);
    }

    @Override
    public final void inject(app.ui.datetimepicker.DateTimePickerDialog screen) {
        injectDateTimePickerDialog(screen);
    }

    // Forwards to injectPerformActionBottomSheet. The chain tests that class after the
    // ZenmeZoFragment branch, so both routes agree only for sheets that are not also
    // ZenmeZoFragments.
    @Override
    public final void injectFragment(app.ui.fragment.PerformActionBottomSheet screen) {
        injectPerformActionBottomSheet(screen);
    }

    @Override
    public final void inject(app.ui.mydata.EditPhoneNumberFragment screen) {
        injectEditPhoneNumberFragment(screen);
    }

    @Override
    public final void inject(app.ui3.CountryCodeBottomSheet screen) {
        injectCountryCodeBottomSheet(screen);
    }

    @Override
    public final void inject(app.zenmezo.ZenmeZoFragment screen) {
        injectZenmeZoFragment(screen);
    }

    @Override
    public final void inject(application.ui.ApplicationBottomSheet screen) {
        // The bridge counterpart of the chain's first branch. Both reach
        // injectApplicationBottomSheet.
        injectApplicationBottomSheet(screen);
    }

    @Override
    public final void injectCountryCodePicker(countrycode.CountryCodePickerFragment screen) {
        injectCountryCodePickerFragment(screen);
    }

    // Forwards to injectBottomDialogSheetFragment, which the chain also calls for that class from
    // its second branch.
    @Override
    public final void injectDialog(dialog.BottomDialogSheetFragment screen) {
        injectBottomDialogSheetFragment(screen);
    }

    // The caller passes no fragment, so there is nothing this can fill.
    @Override
    public final void injectCheckInvoice() {
    }

    // Of the invoice.tasks entry points, only this one receives a fragment and forwards it. The
    // check, generate and invoice-fragment entry points around it are empty.
    @Override
    public final void injectDisabledInvoiceSheet(invoice.tasks.DisabledInvoiceSheetFragment screen) {
        injectDisabledInvoiceSheetFragment(screen);
    }

    // The caller passes no fragment, so there is nothing this can fill.
    @Override
    public final void injectGenerateInvoice() {
    }

    // The caller passes no fragment, so there is nothing this can fill.
    @Override
    public final void injectInvoiceFragment() {
    }

    // The parameter is planner.ui.SearchFragment, the same SearchFragment type imported at the top
    // and used by injectSearchFragment and by the chain.
    @Override
    public final void inject(planner.ui.SearchFragment screen) {
        injectSearchFragment(screen);
    }

    @Override
    public final void inject(subscription.add.AddSubscriptionFragment screen) {
        injectAddSubscriptionFragment(screen);
    }

    // Forwards to injectFinanceFragment. The chain's FinanceFragment branch uses the same method.
    @Override
    public final void inject(welvinia.FinanceFragment screen) {
        injectFinanceFragment(screen);
    }

    // Last bridge. It forwards to injectWelviNiaFragment, the same method the chain calls for a
    // WelviNiaFragment.
    @Override
    public final void inject(welvinia.WelviNiaFragment screen) {
        injectWelviNiaFragment(screen);
    }
}
