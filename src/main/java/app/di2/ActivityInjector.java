/*
 * Fills the dependency fields of the app's activities from one application component, and hands
 * out the holders and view-model factories that those activities and their fragments use. Control
 * comes in through the entry-point methods near the end, or straight through the inject methods.
 * Each entry point passes the activity to its inject method, which reads providers on appComponent
 * and assigns the results. For view models, viewModelKeys builds a new set of fully qualified
 * class names on every call, and screenViewModelFactory and getViewModelFactory hand that set,
 * together with a ComponentHolder over appComponent and activityModule, to Hilt's factory classes.
 * The only state is the final fields set at construction, which every method shares and none
 * reassigns.
 */
package app.di2;

import di.AppComponent;

import android.app.Application;

import app.events.MainViewModelHelper;
import app.location.AuthViewModel;
import app.regulation.RegulationAdapter;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import menu.MenuNavigator;
import app.subscription.data.SubscriptionRepository;
import pl.fenteto.innompa.module.core.ui.account.AccountActivity;
import pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationActivity;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity;
import pl.fenteto.innompa.module.core.ui.application.ApplicationActivity;
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountActivity;
import pl.fenteto.innompa.module.core.ui.blocked_carrier.ZalnoTixActivity;
import pl.fenteto.innompa.module.core.ui.bugs.BugsActivity;
import pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity;
import pl.fenteto.innompa.module.core.ui.change_password.ChangePasswordActivity;
import pl.fenteto.innompa.module.core.ui.consents.ConsentsActivity;
import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayActivity;
import pl.fenteto.innompa.module.core.ui.intro.IntroActivity;
import pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity;
import pl.fenteto.innompa.module.core.ui.locked_app.LockedAppActivity;
import pl.fenteto.innompa.module.core.ui.login.LoginActivity;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;
import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity;
import pl.fenteto.innompa.module.core.ui.not_logged.NotLoggedMyAccountActivity;
import pl.fenteto.innompa.module.core.ui.not_logged.NotLoggedTravelActivity;
import pl.fenteto.innompa.module.core.ui.passenger_profile.PassengerProfileActivity;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity;
import pl.fenteto.innompa.module.core.ui.pin.PinActivity;
import pl.fenteto.innompa.module.core.ui.registration.RegistrationActivity;
import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsActivity;
import pl.fenteto.innompa.module.core.ui.splash.SplashActivity;
import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoActivity;
import pl.fenteto.innompa.module.core.ui.time_tables.TimeTablesActivity;
import pl.fenteto.innompa.module.core.ui.travel.TravelActivity;
import pl.fenteto.innompa.module.core.ui.update_version.UpdateAppVersionActivity;
import pl.fenteto.innompa.module.core.ui.widget.WidgetConfigurationActivity;
import pl.fenteto.innompa.module.travel_profile.ui.travel_profile.ZenneBexActivity;
import pl.fenteto.spo.mob.mod_permissions.ui.desc_permission.DescPermissionActivity;
import pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsActivity;
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsActivity;
import pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineActivity;
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity;
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity;
import pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesActivity;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity;
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesActivity;
import pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionActivity;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsActivity;
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code.CodeActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerActivity;
import app.ui.base.MainActivity2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Field injector for the app's activities. Each injectX method takes an already-created activity
 * and fills its fields from the providers on appComponent. Nothing here creates or starts an
 * activity, so a method must be called before the activity first reads those fields. Every method
 * sets the same three base fields (refreshTokenCallbacks, appBiometricsManager, featureManager) and then any extras
 * that screen needs. A new inject method should follow the same pattern, or the base fields stay
 * at their defaults.
 */
public final class ActivityInjector extends BaseActivity {

    /**
     * This same object, kept as a field so that getServiceHolder and getFragmentHolder can pass it
     * to the holders they build. The initializer runs before the constructor body, so the value is
     * already in place when the other fields are assigned.
     */
    public final ActivityInjector activityInjector = this;
    /**
     * Every provider read by the inject methods comes from here, and so does the appModule used to
     * obtain the Application. The constructor stores it without a null check, so a null value only
     * shows up later, as a NullPointerException in the first method that reads a provider.
     */
    public final AppComponent appComponent;
    /**
     * Passed on unchanged as the second argument of each ComponentHolder, ServiceHolder and
     * FragmentDependencies created in this class. No inject method reads it.
     */
    public final ActivityRetainedComponent activityModule;
    public final SubscriptionRepository viewModelModule;

    /**
     * Only stores the three references and asks no provider for anything. Every lookup therefore
     * happens later, inside the method that needs it, and building the injector cannot fail
     * because of a provider.
     */
    public ActivityInjector(
            AppComponent appComponent,
            ActivityRetainedComponent activityModule,
            SubscriptionRepository viewModelModule
    ) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
        this.viewModelModule = viewModelModule;
    }

    /**
     * refreshTokenCallbacks is read straight from a field of appComponent rather than from a
     * provider, so each injected activity gets whatever object that field holds at the moment of
     * the call. The other two base fields come from get() calls, and the provider's binding, not
     * this class, decides whether those return a shared or a new instance.
     */
    @Override
    public final void injectTimeTablesActivity(TimeTablesActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * Besides the base fields, a new RegulationAdapter is constructed on every call. Each activity
     * passed in therefore gets its own adapter, and two activity instances never share one through
     * this method.
     */
    @Override
    public final void injectUpdateRegulationsActivity(UpdateRegulationsActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.regulationAdapter = new RegulationAdapter();
    }

    @Override
    public final void injectSplashActivity(SplashActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        AuthViewModel authViewModel = appComponent.getWalletProvider.get();
    }

    /**
     * Apart from the base fields, nothing is set for this PIN screen or for VerifyPinActivity. Any
     * further dependency such a screen reads has to be assigned here, or it keeps its default
     * value.
     */
    @Override
    public final void injectPinActivity(PinActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * inject(DescPermissionActivity) near the end forwards here, so both routes leave the activity
     * with the same three base fields.
     */
    @Override
    public final void injectDescPermissionActivity(DescPermissionActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectVerifyPinActivity(VerifyPinActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * The extra menuNavigator comes from getRestProvider. That provider also fills fields named
     * navigator, menuNavigator, viewModelFactory, viewModel and analytics on other screens here,
     * so a change to what it yields reaches all of them at once.
     */
    @Override
    public final void injectIntroActivity(IntroActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.menuNavigator = appComponent.getRestProvider.get();
    }

    /**
     * onPermissionsActivity forwards here. The navigator field is filled from getRestProvider, the
     * same provider as IntroActivity's menuNavigator.
     */
    @Override
    public final void injectPermissionsActivity(PermissionsActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
    }

    /**
     * Reached through onChangePasswordScreen as well as directly. Only the base fields are
     * assigned.
     */
    @Override
    public final void injectChangePasswordActivity(ChangePasswordActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * Sets three extras after the base fields. busManager comes from getWalletProvider, which is
     * also the source of MainActivity's busManager and SkupAccountMigrationActivity's
     * authViewModel, and menuNavigator comes from getRestProvider.
     */
    @Override
    public final void injectLoginActivity(LoginActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        // getUserRepositoryProvider is the source of userManager here and in CloseAccountActivity,
        // LockedAppActivity and ZalnoTixActivity.
        activity.userManager = appComponent.getUserRepositoryProvider.get();
        activity.busManager = appComponent.getWalletProvider.get();
        activity.menuNavigator = appComponent.getRestProvider.get();
    }

    /**
     * The widget configuration screen gets only the three base fields from appComponent, with no
     * navigator or repository.
     */
    @Override
    public final void injectWidgetConfigurationActivity(WidgetConfigurationActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * handle(AnonymousAccountActivity) forwards here. Only the base fields are set.
     */
    @Override
    public final void injectAnonymousAccountActivity(AnonymousAccountActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * Its viewModelFactory field is filled from getRestProvider, not from getViewModelFactory or
     * screenViewModelFactory in this class. showPlanner forwards here too, so both routes assign
     * the same four fields.
     */
    @Override
    public final void injectPlannerActivity(PlannerActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.viewModelFactory = appComponent.getRestProvider.get();
    }

    /**
     * onActivityReady(MyDataActivity) forwards here. Only the base fields are assigned.
     */
    @Override
    public final void injectMyDataActivity(MyDataActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * Three extras follow the base fields: a new MainViewModelHelper per call in appDependency,
     * menuNavigator from getRestProvider, and busManager from getWalletProvider. These are the
     * same two providers LoginActivity reads for its fields of the same names.
     */
    @Override
    public final void injectMainActivity(MainActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.appDependency = new MainViewModelHelper();
        activity.menuNavigator = appComponent.getRestProvider.get();
        activity.busManager = appComponent.getWalletProvider.get();
    }

    /**
     * navigateToUpdate forwards here. Only the base fields are assigned.
     */
    @Override
    public final void injectUpdateAppVersionActivity(UpdateAppVersionActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * Builds a new ServiceHolder on every call instead of keeping one. Two calls return distinct
     * holders that share the same appComponent, activityModule and injector references.
     */
    @Override
    public final ServiceHolder getServiceHolder() {
        return new ServiceHolder(appComponent, activityModule, activityInjector);
    }

    /**
     * Sets the same extra as NotLoggedMyAccountActivity, a navigator from getRestProvider.
     */
    @Override
    public final void injectNotLoggedTravelActivity(NotLoggedTravelActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
    }

    /**
     * navigator comes from getRestProvider. countDownRepository comes from
     * countDownRepositoryProvider, which CloseAccountActivity and CodeActivity also read.
     * onLineChosen forwards here.
     */
    @Override
    public final void injectChooseLineActivity(ChooseLineActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
        activity.countDownRepository = appComponent.countDownRepositoryProvider.get();
    }

    /**
     * countDownRepository and userManager are set after the base fields.
     * injectActivity(CloseAccountActivity) is the entry point that forwards here.
     */
    @Override
    public final void injectCloseAccountActivity(CloseAccountActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.countDownRepository = appComponent.countDownRepositoryProvider.get();
        activity.userManager = appComponent.getUserRepositoryProvider.get();
    }

    /**
     * inject(CompaniesActivity) forwards here.
     */
    @Override
    public final void injectCompaniesActivity(CompaniesActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        MenuNavigator menuNavigator = appComponent.getRestProvider.get();
    }

    @Override
    public final void injectTransactionDetailsActivity(TransactionDetailsActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * navigator comes from getRestProvider, the same provider as every other navigator field in
     * this class.
     */
    @Override
    public final void injectZenneBexActivity(ZenneBexActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
    }

    @Override
    public final void injectCardsActivity(CardsActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
    }

    /**
     * This screen stores the getRestProvider value in a field named analytics. The provider is the
     * same one behind the navigator and menuNavigator fields on other screens.
     */
    @Override
    public final void injectConsentsActivity(ConsentsActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.analytics = appComponent.getRestProvider.get();
    }

    /**
     * handle(ProductReturnActivity) forwards here. navigator comes from getRestProvider.
     */
    @Override
    public final void injectProductReturnActivity(ProductReturnActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
    }

    /**
     * Each call builds a new key set through viewModelKeys and a new ComponentHolder. The returned
     * factory builds through the component only the names in that set, and a view model whose name
     * is missing falls through to the delegate factory instead.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory() {
        // 4. ComponentHolder
        ComponentHolder componentHolder = new ComponentHolder(
                appComponent,
                this.activityModule
        );

        // ComponentHolder receives only appComponent and activityModule. Unlike ServiceHolder and
        // FragmentDependencies, it is not given this injector.
        // Hilt 2.50 builds the factory from the key set and the builder alone; application is no
        // longer passed.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), componentHolder);
    }

    /** The names of the view models that Hilt's factories of this activity and its fragments build. */
    private Set viewModelKeys() {

        // 1. Application
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule);

        // 2. ListAllViewModels
        String[] viewModels = {"pl.fenteto.innompa.module.core.ui.application.category.ApplicationCategoryViewModel",
                "pl.fenteto.innompa.module.core.ui.application.ApplicationViewModel",
                "pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.dialogs.BlikDialogViewModel",
                "pl.fenteto.innompa.module.core.ui.bottom_date_time_picker.BottomDateTimePickerOffsetTimeViewModel",
                "pl.fenteto.innompa.module.core.ui.bottom_dialog.BottomDialogFragmentViewModel",
                "pl.fenteto.innompa.module.core.ui.account.BottomDialogMenuViewModel",
                "pl.fenteto.innompa.module.core.ui.bugs.BugsViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.main.buy_tickets.BuyTicketsViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.cards.CardsViewModel",
                "pl.fenteto.innompa.module.core.ui.carrier.add.CarrierCardViewModel",
                "pl.fenteto.innompa.module.core.ui.carrier.details.CarrierDetailsViewModel",
                "pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel",
                "pl.fenteto.innompa.module.core.ui.carrier.main.CarrierMainViewModel",
                "pl.fenteto.innompa.module.core.ui.change_password.ChangePasswordViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.choose_method.ChoosePayMethodViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel",
                "pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel",
                "pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel",
                "pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code.CodeViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesViewModel",
                "pl.fenteto.module.ui.consent.ConsentPreviewViewModel",
                "pl.fenteto.innompa.module.core.ui.fragments.account.ConsentsFragmentViewModel",
                "pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel",
                "pl.fenteto.innompa.module.core.ui.fragments.account.country_code.CountryCodeViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel",
                "pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescCameraViewModel",
                "pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescLocationViewModel",
                "pl.fenteto.spo.mob.mod_permissions.ui.desc_permission.DescPermissionViewModel",
                "pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescStorageViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.planner.details.DetailsViewModel",
                "pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel",
                "pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.transaction.details.DynamicDetailsSheetViewModel",
                "pl.fenteto.innompa.module.core.ui.fragments.my_data.EditBankAccountFragmentViewModel",
                "pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel",
                "pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel",
                "pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPhoneNumberFragmentViewModel",
                "pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel",
                "pl.fenteto.innompa.module.core.ui.fragments.account.FillDataFragmentViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.transaction.filter.FilterDialogViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.transaction.main.FinanceViewModel",
                "pl.fenteto.innompa.module.core.ui.claim.form_of_payment.FormOfPaymentViewModel",
                "pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayInfoViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel",
                "pl.fenteto.innompa.module.core.ui.intro.IntroViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel",
                "pl.fenteto.innompa.module.core.ui.locked_app.LockedAppViewModel",
                "pl.fenteto.innompa.module.core.ui.login.LoginViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.MainCicoViewModel",
                "pl.fenteto.innompa.module.core.ui.subscription.main.MainSubscriptionViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.MainTripViewModel",
                "pl.fenteto.innompa.module.core.ui.main.MainViewModel",
                "pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel",
                "pl.fenteto.innompa.module.core.ui.application.my_applications.MyApplicationsViewModel",
                "pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails.NearestZalriZoViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.transaction.main.WelviNiaViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.transaction.details.NonFinancialDetailsViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel",
                "pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel",
                "pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsViewModel",
                "pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel",
                "pl.fenteto.innompa.module.core.ui.fragments.account.PhotoFragmentViewModel",
                "pl.fenteto.innompa.module.core.ui.pin.PinViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.PlannerDatePickerViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.QrCicoViewModel",
                "pl.fenteto.innompa.module.core.ui.registration.RegistrationViewModel",
                "pl.fenteto.innompa.module.core.ui.application.report_log.details.BrariNoViewModel",
                "pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel",
                "pl.fenteto.innompa.module.core.ui.claim.response_method.ResponseMethodViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivityViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel",
                "pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationViewModel",
                "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
                "pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsBottomSheetViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionViewModel",
                "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel",
                "pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel",
                "pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeAmountViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZoneCitiesViewModel",
                "pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZenmeZoViewModel"};

        // 3. View model keys: six leading names followed by the list above
        // The size must equal the 6 names written by hand plus the 101 copied from viewModels: 6 +
        // 101 = 107. Adding a view model means raising this value, the copy length and the count
        // passed below together.
        Object[] keys = new Object[107];
        // These six names sort before "ApplicationCategoryViewModel" by simple class name.
        // Together with the list above, the 107 keys therefore run in alphabetical order of simple
        // name, from AccountViewModel to ZenmeZoViewModel.
        keys[0] = "pl.fenteto.innompa.module.core.ui.account.AccountViewModel";
        // Slots 0 to 5 are filled by hand here. Slots 6 to 106 stay null until the arraycopy below
        // fills them.
        keys[1] = "pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel";
        keys[2] = "pl.fenteto.innompa.module.core.ui.subscription.add.AddSubscriptionViewModel";
        keys[3] = "pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel";
        keys[4] = "pl.fenteto.innompa.module.core.ui.anonymous.consents.AnonymousConsentsViewModel";
        keys[5] = "pl.fenteto.innompa.module.core.ui.AppActivityViewModel";
        // Copies viewModels[0..100] into keys[6..106]. With 101 names and 107 slots, every slot
        // ends up non-null. If viewModels held fewer than 101 entries, this call would throw
        // IndexOutOfBoundsException, and entries past index 100 would be left out without any
        // error.
        System.arraycopy(viewModels, 0, keys, 6, 101);
        // LinkedHashSet keeps the array's order and drops repeats, so a name listed twice counts
        // once. With 107 distinct names the set holds 107 entries, and 108 once MenuViewModel is
        // added below. A name becomes a Hilt key only if it ends up in this set.
        Set viewModelKeys = new LinkedHashSet(Arrays.asList(keys));
        // The planner screen's bottom menu model (ScreenViewModels builds it).
        viewModelKeys.add("pl.fenteto.spo.mob.mod_trip_planner.ui.planner.MenuViewModel");

        // A new mutable set is returned on each call. screenViewModelFactory and
        // getViewModelFactory each work on their own set, so a change made to one is not seen by
        // the other.
        return viewModelKeys;
    }

    /**
     * Returns the stored component itself, so callers reach the same providers that the inject
     * methods read.
     */
    @Override
    public final AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Hilt's factory of the activity itself serves no key: it hands every view model on to the
     * activity's default factory, which is screenViewModelFactory (base.BaseActivity).
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory activityFactoryFactory() {
        // Collections.emptySet() is a shared immutable set, and the explicit String type argument
        // matches the set of view-model names the factory expects. A new ComponentHolder is still
        // supplied, though with no keys no name is ever built through it.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                java.util.Collections.<String>emptySet(), new ComponentHolder(appComponent, activityModule));
    }

    /**
     * Hilt's factory over the same keys as getViewModelFactory, given the activity's own creation extras (its
     * saved state and arguments): the screens build their ViewModelLazy without extras, and Hilt's
     * factory takes the view model's SavedStateHandle from them.
     */
    @Override
    public final ViewModelProvider.Factory screenViewModelFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        // The Hilt factory and its key set are built once per call of screenViewModelFactory, then
        // reused by every create call on the returned factory. Names in the set are built through
        // the ComponentHolder, and all others go to delegate.
        ViewModelProvider.Factory hilt = new HiltViewModelFactory(viewModelKeys(), delegate, new ComponentHolder(appComponent, activityModule));
        // Wraps the Hilt factory so that every request is served with the activity's own default
        // extras, whatever extras the caller passes.
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                // A new MutableCreationExtras is made for each create call, copied from the
                // activity's current default extras. Values set for one view model therefore do
                // not carry over to the next, and the activity's own extras object is left
                // unchanged.
                MutableCreationExtras screenExtras = new MutableCreationExtras(activity.getDefaultViewModelCreationExtras());
                // Only VIEW_MODEL_KEY is taken from the caller's extras, and it overwrites any
                // value copied from the activity; every other entry the caller passed is dropped.
                // When the caller's extras lack that key, get returns null and that value is what
                // is passed to set.
                screenExtras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY,
                        extras.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY));
                // Hilt's factory checks whether modelClass's name is in the key set and, on that
                // basis, builds the view model through the component or hands the request to
                // delegate.
                return hilt.create(modelClass, screenExtras);
            }
        };
    }


    /**
     * openPassengerProfile forwards here. navigator comes from getRestProvider.
     */
    @Override
    public final void injectPassengerProfileActivity(PassengerProfileActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
    }

    /**
     * locationManager is filled from encryptionProvider, which no other method in this class
     * reads.
     */
    @Override
    public final void injectPlaceChooserActivity(PlaceChooserActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.locationManager = appComponent.encryptionProvider.get();
    }

    /**
     * Only the base fields are set here. Of the related screens, NotLoggedMyAccountActivity is the
     * one that also gets a navigator.
     */
    @Override
    public final void injectMyAccountActivity(MyAccountActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectTripActivity(TripActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * Like getServiceHolder, this builds a new FragmentDependencies on each call, with this
     * injector as the third argument.
     */
    @Override
    public final FragmentDependencies getFragmentHolder() {
        return new FragmentDependencies(appComponent, activityModule, activityInjector);
    }

    /**
     * The only inject method here that reads a value from outside appComponent: sessionNavigator
     * comes from the coroutine library's Dispatchers, while userManager comes from
     * getUserRepositoryProvider.
     */
    @Override
    public final void injectLockedAppActivity(LockedAppActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.userManager = appComponent.getUserRepositoryProvider.get();
        // The helper (the IO dispatcher) is read from the static Dispatchers.IO at injection
        // time. The activity keeps the reference it got then; a later change to that static field
        // does not reach an already-injected activity.
        CoroutineDispatcher lockedAppHelper = Dispatchers.getIO();
        // checkNotNullFromProvides runs on the helper before it is assigned, so whatever that call does to the
        // helper has already happened by the time the activity sees it.
        Preconditions.checkNotNullFromProvides(lockedAppHelper);
        // sessionNavigator holds the same dispatcher object that was read from Dispatchers
        // above.
        activity.sessionNavigator = lockedAppHelper;
    }

    @Override
    public final void injectNotLoggedMyAccountActivity(NotLoggedMyAccountActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
    }

    /**
     * inject(AccountActivity) forwards here. Only the base fields are assigned.
     */
    @Override
    public final void injectAccountActivity(AccountActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * Kept apart from injectMainActivity. This method sets only the base fields, so MainActivity2
     * gets no appDependency, menuNavigator or busManager from this class.
     */
    @Override
    public final void injectMainActivity2(MainActivity2 activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * Its field named viewModel is filled from getRestProvider, the same provider behind the
     * navigator fields, rather than from any ViewModelProvider.
     */
    @Override
    public final void injectTravelActivity(TravelActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.viewModel = appComponent.getRestProvider.get();
    }

    @Override
    public final void injectInvoiceActivity(InvoiceActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * timeRepository comes from getTimeRepositoryProvider, which nothing else here reads, and
     * navigator comes from getRestProvider. inject(BuyRailTicketActivity) forwards here.
     */
    @Override
    public final void injectBuyRailTicketActivity(BuyRailTicketActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
        activity.timeRepository = appComponent.getTimeRepositoryProvider.get();
    }

    /**
     * bindStoriesCico forwards here. Only the base fields are set.
     */
    @Override
    public final void injectStoriesCicoActivity(StoriesCicoActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    // Nothing to inject here.
    @Override
    public final void injectWithoutDependencies() {}

    /**
     * onSecureFormReady forwards here. Only the base fields are set.
     */
    @Override
    public final void injectPePPayFormActivity(PePPayFormActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * openCarrier forwards here. Only the base fields are set.
     */
    @Override
    public final void injectCarrierActivity(CarrierActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * countDownRepository comes from the same provider as ChooseLineActivity's and
     * CloseAccountActivity's, and navigator comes from getRestProvider.
     */
    @Override
    public final void injectCodeActivity(CodeActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.countDownRepository = appComponent.countDownRepositoryProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
    }

    /**
     * authViewModel is filled from getWalletProvider, the provider behind busManager on
     * LoginActivity and MainActivity. openMigration forwards here.
     */
    @Override
    public final void injectSkupAccountMigrationActivity(SkupAccountMigrationActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.authViewModel = appComponent.getWalletProvider.get();
    }

    /**
     * userManager comes from getUserRepositoryProvider, as in LoginActivity. None of the
     * entry-point methods in this class forwards here, so in this class only this method injects
     * the screen.
     */
    @Override
    public final void injectZalnoTixActivity(ZalnoTixActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.userManager = appComponent.getUserRepositoryProvider.get();
    }

    /**
     * inject(FreeTransportDayActivity) forwards here.
     */
    @Override
    public final void injectFreeTransportDayActivity(FreeTransportDayActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * inject(BugsActivity) forwards here.
     */
    @Override
    public final void injectBugsActivity(BugsActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * injectInto(TransactionActivity) forwards here.
     */
    @Override
    public final void injectTransactionActivity(TransactionActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectPersonalizeAccountActivity(PersonalizeAccountActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectSkupUnlockFullAccessActivity(SkupUnlockFullAccessActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /** CicoActivityBase calls this once the activity's context is ready: it injects the activity. */
    @Override
    public final void onActivityReady(CicoActivity activity) {
        // Delegating keeps one definition of how CicoActivity is injected, so a change to
        // injectCicoActivity also applies to this route.
        injectCicoActivity(activity);
    }

    /** PlannerActivityBase calls this on attach: it injects the planner activity. */
    @Override
    public final void showPlanner(PlannerActivity activity) {
        // The same delegation for the planner, so both routes set identical fields,
        // viewModelFactory included.
        injectPlannerActivity(activity);
    }

    /**
     * Only the base fields are set. This runs both when called directly and through
     * onActivityReady(CicoActivity).
     */
    @Override
    public final void injectCicoActivity(CicoActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    @Override
    public final void injectRegistrationActivity(RegistrationActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * dialogController comes from saleTransactionsRepositoryProvider, which no other method reads,
     * and navigator comes from getRestProvider.
     */
    @Override
    public final void injectTypesActivity(TypesActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
        activity.dialogController = appComponent.saleTransactionsRepositoryProvider.get();
    }

    @Override
    public final void injectApplicationActivity(ApplicationActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
    }

    /**
     * showSale forwards here. navigator comes from getRestProvider.
     */
    @Override
    public final void injectSaleActivity(SaleActivity activity) {
        activity.refreshTokenCallbacks = appComponent.refreshTokenCallbacks;
        activity.appBiometricsManager = appComponent.biometricControllerProvider.get();
        activity.featureManager = appComponent.featureManagerProvider.get();
        activity.navigator = appComponent.getRestProvider.get();
    }

    // Entry points of the activity Hilt bases: each injects its activity as its inject method does.
    @Override
    public final void handle(pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity activity) {
        // Java chooses between the two handle overloads by the argument's static type at compile
        // time. This one takes AnonymousAccountActivity, and the other takes
        // ProductReturnActivity.
        injectAnonymousAccountActivity(activity);
    }

    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.account.AccountActivity activity) {
        // One of six inject overloads, each tied to its own activity type. An argument whose
        // declared type is a subclass resolves to the most specific overload that accepts it.
        injectAccountActivity(activity);
    }

    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.bugs.BugsActivity bugsActivity) {
        injectBugsActivity(bugsActivity);
    }

    @Override
    public final void injectActivity(pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountActivity closeAccountActivity) {
        // Despite its different name, this only forwards, like the other entry points.
        injectCloseAccountActivity(closeAccountActivity);
    }

    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayActivity activity) {
        injectFreeTransportDayActivity(activity);
    }

    @Override
    public final void openMigration(pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationActivity accountMigrationActivity) {
        // Forwards the migration screen so that its authViewModel is set along with the base
        // fields.
        injectSkupAccountMigrationActivity(accountMigrationActivity);
    }

    @Override
    public final void openCarrier(pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity carrierActivity) {
        injectCarrierActivity(carrierActivity);
    }

    @Override
    public final void openPassengerProfile(pl.fenteto.innompa.module.core.ui.passenger_profile.PassengerProfileActivity passengerProfileActivity) {
        injectPassengerProfileActivity(passengerProfileActivity);
    }

    @Override
    public final void onActivityReady(pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity activity) {
        // Overloads onActivityReady(CicoActivity) above. The declared type of the argument decides
        // which inject method runs.
        injectMyDataActivity(activity);
    }

    @Override
    public final void inject(pl.fenteto.spo.mob.mod_permissions.ui.desc_permission.DescPermissionActivity activity) {
        injectDescPermissionActivity(activity);
    }

    @Override
    public final void onPermissionsActivity(pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsActivity permissionsActivity) {
        // Forwards to the method that also assigns navigator from getRestProvider.
        injectPermissionsActivity(permissionsActivity);
    }

    @Override
    public final void handle(pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity activity) {
        injectProductReturnActivity(activity);
    }

    @Override
    public final void inject(pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity activity) {
        injectBuyRailTicketActivity(activity);
    }

    @Override
    public final void inject(pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesActivity activity) {
        injectCompaniesActivity(activity);
    }

    @Override
    public final void bindStoriesCico(pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoActivity activity) {
        injectStoriesCicoActivity(activity);
    }

    @Override
    public final void onChangePasswordScreen(pl.fenteto.innompa.module.core.ui.change_password.ChangePasswordActivity activity) {
        injectChangePasswordActivity(activity);
    }

    @Override
    public final void navigateToUpdate(pl.fenteto.innompa.module.core.ui.update_version.UpdateAppVersionActivity activity) {
        injectUpdateAppVersionActivity(activity);
    }

    @Override
    public final void onSecureFormReady(pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity activity) {
        injectPePPayFormActivity(activity);
    }

    @Override
    public final void showSale(pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity target) {
        injectSaleActivity(target);
    }

    @Override
    public final void onLineChosen(pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineActivity activity) {
        // Forwards to the method that sets both navigator and countDownRepository.
        injectChooseLineActivity(activity);
    }

    @Override
    public final void injectInto(pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionActivity activity) {
        // Forwards the transaction screen, which receives only the base fields.
        injectTransactionActivity(activity);
    }
}
