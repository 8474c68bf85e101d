/*
 * Routes each activity to the one abstract method that fills its fields. The runtime path is
 * inject(MainActivity2), which picks the method by the activity's class. The screen-specific
 * interface methods lower down forward to the same abstract methods. A concrete subclass supplies
 * those methods and the accessors, so this class keeps no state and holds no logic beyond choosing
 * a target and delegating. Adding a screen takes three steps: an abstract inject method, an
 * instanceof branch placed above any screen it extends, and a bridge if its Hilt base casts the
 * component to its own interface.
 */
package app.di2;

import app.ui.base.MainActivity2;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.base.MainActivity2;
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
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code.CodeActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerActivity;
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

/**
 * The activity component as the Hilt runtime and the app's activities see it. Hilt's
 * ActivityComponentManager builds it for each activity; HiltBaseActivity casts it to
 * app.ui.base.ActivityInjector and calls inject once, which hands the activity to the inject
 * method of its screen. Fragments hosted by the activity get their builder here, and
 * the activity's default view model factory takes its factory parts from here: Hilt's factory of
 * the activity hands every view model on to screenViewModelFactory (see base.BaseActivity).
 */
public abstract class BaseActivity implements ActivityComponent, app.ui.base.ActivityInjector, dagger.hilt.internal.GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        // The per-screen injector interfaces the Hilt bases of the screens cast this component to.
        splash.SplashNavigator,
        app.mainui.MainActivityInjector,
        app.cico.code.CodeActivityInjector,
        app.intro.IntroActivityInjector,
        app.intro.SkupUnlockActivityInjector,
        app.login.LoginInjector,
        app.myaccount.MyAccountActivityInjector,
        app.registration.RegistrationInjector,
        app.regulation.UpdateRegulationsActivityInjector,
        app.transaction.details.TransactionDetailsInjector,
        app.trip.ui.TripActivityInjector,
        app.ui.lockedapp.LockedAppInjector,
        app.widget.WidgetConfigurationInjector,
        app.zalnotix.ZalnoTixInjector,
        application.ui.ApplicationActivityInjector,
        consents.ActivityInjector,
        consents2.ConsentsActivityInjector,
        gardario.TravelActivityInjector,
        invoice.tasks.InvoiceActivityInjector,
        place.chooser.ActivityInjector,
        app.cico.CicoActivityListener,
        // Entry points that further Hilt bases cast this component to.
        anonymous.coroutines.AnonymousAccountHandler,
        app.account.AccountActivityEntryPoint,
        app.bugs.BugsActivityEntryPoint,
        app.closeaccount.CloseAccountActivityInjector,
        app.freeday.ActivityInjector,
        app.migration.account.AccountMigrationNavigator,
        app.migration.carrier.CarrierNavigator,
        app.migration.passenger.PassengerProfileNavigator,
        app.mydata.MyDataActivityNavigator,
        app.permission.DescPermissionNavigator,
        app.permissions.PermissionsHost,
        app.productreturn.ReturnActivityHandler,
        app.rail.search.BuyRailTicketNavigator,
        app.sale.companies.CompaniesEntryPoint,
        app.stories.cico.StoriesCicoBinder,
        app.ui.focus.ChangePasswordBinder,
        app.updateversion.UpdateAppVersionView,
        pep.payform.coroutines.SecureFormListener,
        sale.SaleNavigator,
        sale.lines.choice.LineChooser,
        transaction.TransactionInjector,
        planner.PlannerNavigator,
        timetables.TimeTablesInjector, app.cardsui.CardsActivityBinder, pin.coroutines.PinActivityHandler,
        app.sale.types.TypesNavigator, app.reportlog.work.ReportLogCallback, zennebex.ZenneBexHandler,
        // Views with a Hilt base (the ticket banner) get their component here.
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint {

    // onTypesShown comes from app.sale.types.TypesNavigator and shows nothing. It only fills the
    // TypesActivity fields through injectTypesActivity, the same method the TypesActivity branch
    // of inject(MainActivity2) calls, so what the types screen receives is decided there and not
    // here.
    @Override
    public final void onTypesShown(TypesActivity activity) {
        injectTypesActivity(activity);
    }

    // openZenneBex opens nothing. It hands the screen to injectZenneBexActivity, the same target
    // as the ZenneBexActivity branch of the chain in inject(MainActivity2).
    @Override
    public final void openZenneBex(ZenneBexActivity activity) {
        injectZenneBexActivity(activity);
    }

    /** The application details screen (ReportLogActivity) has no injected fields. */
    @Override
    public final void onInjected() {
    }

    // Nothing is cached, so each call builds a new ViewComponentBuilder and every view that asks
    // gets its own instance. The builder is handed the app component from getAppComponent, not
    // this activity component.
    @Override
    public final dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder(getAppComponent());
    }

    // The subclass supplies the app component; viewComponentBuilder calls this once for each
    // builder it makes.
    public abstract di.AppComponent getAppComponent();

    // bindActivity, from app.cardsui.CardsActivityBinder, binds no views. It only forwards the
    // screen to injectCardsActivity, the target the CardsActivity branch of the chain also
    // reaches.
    @Override
    public final void bindActivity(CardsActivity activity) {
        injectCardsActivity(activity);
    }

    // showPinScreen starts no navigation; it forwards the PinActivity to injectPinActivity.
    // VerifyPinActivity has its own abstract method and is never reached from here.
    @Override
    public final void showPinScreen(PinActivity activity) {
        injectPinActivity(activity);
    }

    // Each abstract inject method from here down fills the fields of one screen class, and the
    // concrete subclass supplies it. Every one of them is reached from the instanceof chain in
    // inject(MainActivity2); some are also reached from a bridge method further down. Because both
    // paths end in the same method, changing what a screen gets means changing only that method.
    public abstract void injectTimeTablesActivity(TimeTablesActivity activity);

    public abstract void injectUpdateRegulationsActivity(UpdateRegulationsActivity activity);

    // Reached from the SplashActivity branch of inject(MainActivity2) and from navigateToMain, the
    // call SplashActivityBase makes.
    public abstract void injectSplashActivity(SplashActivity activity);

    // Reached from the PinActivity branch of the chain and from showPinScreen.
    public abstract void injectPinActivity(PinActivity activity);

    public abstract void injectDescPermissionActivity(DescPermissionActivity activity);

    public abstract void injectVerifyPinActivity(VerifyPinActivity activity);

    public abstract void injectIntroActivity(IntroActivity activity);

    public abstract void injectPermissionsActivity(PermissionsActivity activity);

    public abstract void injectChangePasswordActivity(ChangePasswordActivity activity);

    public abstract void injectLoginActivity(LoginActivity activity);

    public abstract void injectWidgetConfigurationActivity(WidgetConfigurationActivity activity);

    public abstract void injectAnonymousAccountActivity(AnonymousAccountActivity activity);

    public abstract void injectPlannerActivity(PlannerActivity activity);

    public abstract void injectMyDataActivity(MyDataActivity activity);

    public abstract void injectMainActivity(MainActivity activity);

    public abstract void injectUpdateAppVersionActivity(UpdateAppVersionActivity activity);

    public abstract void injectNotLoggedTravelActivity(NotLoggedTravelActivity activity);

    public abstract void injectChooseLineActivity(ChooseLineActivity activity);

    public abstract void injectCloseAccountActivity(CloseAccountActivity activity);

    public abstract void injectCompaniesActivity(CompaniesActivity activity);

    public abstract void injectTransactionDetailsActivity(TransactionDetailsActivity activity);

    // Reached from the ZenneBexActivity branch of the chain and from openZenneBex.
    public abstract void injectZenneBexActivity(ZenneBexActivity activity);

    // Reached from the CardsActivity branch of the chain and from bindActivity.
    public abstract void injectCardsActivity(CardsActivity activity);

    public abstract void injectConsentsActivity(ConsentsActivity activity);

    public abstract void injectProductReturnActivity(ProductReturnActivity activity);

    public abstract void injectPassengerProfileActivity(PassengerProfileActivity activity);

    public abstract void injectPlaceChooserActivity(PlaceChooserActivity activity);

    public abstract void injectMyAccountActivity(MyAccountActivity activity);

    public abstract void injectTripActivity(TripActivity activity);

    public abstract void injectLockedAppActivity(LockedAppActivity activity);

    public abstract void injectNotLoggedMyAccountActivity(NotLoggedMyAccountActivity activity);

    public abstract void injectAccountActivity(AccountActivity activity);

    // This is the fallback of inject(MainActivity2). It runs for MainActivity2 itself and for any
    // activity whose class matches no branch of the chain. A screen added without its own branch
    // therefore gets only the base fields, with no error raised.
    public abstract void injectMainActivity2(MainActivity2 activity);

    public abstract void injectTravelActivity(TravelActivity activity);

    public abstract void injectInvoiceActivity(InvoiceActivity activity);

    public abstract void injectBuyRailTicketActivity(BuyRailTicketActivity activity);

    public abstract void injectStoriesCicoActivity(StoriesCicoActivity activity);

    public abstract void injectPePPayFormActivity(PePPayFormActivity activity);

    public abstract void injectCarrierActivity(CarrierActivity activity);

    public abstract void injectCodeActivity(CodeActivity activity);

    public abstract void injectSkupAccountMigrationActivity(SkupAccountMigrationActivity activity);

    public abstract void injectZalnoTixActivity(ZalnoTixActivity activity);

    public abstract void injectFreeTransportDayActivity(FreeTransportDayActivity activity);

    public abstract void injectBugsActivity(BugsActivity activity);

    public abstract void injectTransactionActivity(TransactionActivity activity);

    public abstract void injectPersonalizeAccountActivity(PersonalizeAccountActivity activity);

    // Reached from the SkupUnlockFullAccessActivity branch of the chain and from the
    // injectSkupUnlockActivity bridge of app.intro.SkupUnlockActivityInjector.
    public abstract void injectSkupUnlockFullAccessActivity(SkupUnlockFullAccessActivity activity);

    public abstract void injectCicoActivity(CicoActivity activity);

    public abstract void injectRegistrationActivity(RegistrationActivity activity);

    // Reached from the TypesActivity branch of the chain and from onTypesShown.
    public abstract void injectTypesActivity(TypesActivity activity);

    public abstract void injectApplicationActivity(ApplicationActivity activity);

    public abstract void injectSaleActivity(SaleActivity activity);

    public abstract void injectWithoutDependencies();

    public abstract ServiceHolder getServiceHolder();

    public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory();

    public abstract FragmentDependencies getFragmentHolder();

    // getHiltInternalFactoryFactory hands Hilt the value of this accessor, so it is the source of
    // the activity's default view model factory parts. getViewModelFactory returns the same type
    // but is a separate accessor.
    public abstract DefaultViewModelFactories.InternalFactoryFactory activityFactoryFactory();

    // Takes the activity and the factory Hilt would otherwise use, passed in as delegate. It
    // returns the factory that, per the class comment, the activity's view models are handed on
    // to.
    public abstract androidx.lifecycle.ViewModelProvider.Factory screenViewModelFactory(
            androidx.activity.ComponentActivity activity, androidx.lifecycle.ViewModelProvider.Factory delegate);

    // Hilt's ActivityEntryPoint calls this when it builds the activity's default view model
    // factory. The answer comes from activityFactoryFactory on every call, so a change meant for
    // that factory goes into the subclass's activityFactoryFactory.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityFactoryFactory();
    }

    // FragmentComponentManager reaches this through FragmentComponentBuilderEntryPoint for
    // fragments hosted by the activity. The holder is returned unchanged, so FragmentDependencies
    // has to be a FragmentComponentBuilder for this return to type-check. Whatever the subclass
    // returns from getFragmentHolder is the builder those fragments' components come from.
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return getFragmentHolder();
    }

    /**
     * Fills the fields of the given screen through the inject method of its class. A screen with
     * no inject method of its own gets the base fields of MainActivity2 only.
     */
    @Override
    public final void inject(MainActivity2 activity) {
        // Widening to Object keeps every instanceof test below legal Java, whatever each screen
        // class's relation to MainActivity2 is. The fallback at the end is still given the
        // activity parameter itself.
        Object screen = activity;
        // The chain stops at the first test that matches, so order decides the target. Suppose a
        // class extends PinActivity and its test is placed below PinActivity's: it matches the
        // PinActivity test first, goes to injectPinActivity, and never reaches its own method. A
        // subclass's branch has to sit above its parent's.
        if (screen instanceof TimeTablesActivity) {
            injectTimeTablesActivity((TimeTablesActivity) screen);
        } else if (screen instanceof UpdateRegulationsActivity) {
            injectUpdateRegulationsActivity((UpdateRegulationsActivity) screen);
        } else if (screen instanceof SplashActivity) {
            injectSplashActivity((SplashActivity) screen);
        } else if (screen instanceof PinActivity) {
            injectPinActivity((PinActivity) screen);
        } else if (screen instanceof DescPermissionActivity) {
            injectDescPermissionActivity((DescPermissionActivity) screen);
        } else if (screen instanceof VerifyPinActivity) {
            injectVerifyPinActivity((VerifyPinActivity) screen);
        } else if (screen instanceof IntroActivity) {
            injectIntroActivity((IntroActivity) screen);
        } else if (screen instanceof PermissionsActivity) {
            injectPermissionsActivity((PermissionsActivity) screen);
        } else if (screen instanceof ChangePasswordActivity) {
            injectChangePasswordActivity((ChangePasswordActivity) screen);
        } else if (screen instanceof LoginActivity) {
            injectLoginActivity((LoginActivity) screen);
        } else if (screen instanceof WidgetConfigurationActivity) {
            injectWidgetConfigurationActivity((WidgetConfigurationActivity) screen);
        } else if (screen instanceof AnonymousAccountActivity) {
            injectAnonymousAccountActivity((AnonymousAccountActivity) screen);
        } else if (screen instanceof PlannerActivity) {
            injectPlannerActivity((PlannerActivity) screen);
        } else if (screen instanceof MyDataActivity) {
            injectMyDataActivity((MyDataActivity) screen);
        } else if (screen instanceof MainActivity) {
            // MainActivity is tested here like any other screen; it is not the MainActivity2 base,
            // whose fields alone the fallback fills.
            injectMainActivity((MainActivity) screen);
        } else if (screen instanceof UpdateAppVersionActivity) {
            injectUpdateAppVersionActivity((UpdateAppVersionActivity) screen);
        } else if (screen instanceof NotLoggedTravelActivity) {
            injectNotLoggedTravelActivity((NotLoggedTravelActivity) screen);
        } else if (screen instanceof ChooseLineActivity) {
            injectChooseLineActivity((ChooseLineActivity) screen);
        } else if (screen instanceof CloseAccountActivity) {
            injectCloseAccountActivity((CloseAccountActivity) screen);
        } else if (screen instanceof CompaniesActivity) {
            injectCompaniesActivity((CompaniesActivity) screen);
        } else if (screen instanceof TransactionDetailsActivity) {
            injectTransactionDetailsActivity((TransactionDetailsActivity) screen);
        } else if (screen instanceof ZenneBexActivity) {
            injectZenneBexActivity((ZenneBexActivity) screen);
        } else if (screen instanceof CardsActivity) {
            injectCardsActivity((CardsActivity) screen);
        } else if (screen instanceof ConsentsActivity) {
            injectConsentsActivity((ConsentsActivity) screen);
        } else if (screen instanceof ProductReturnActivity) {
            injectProductReturnActivity((ProductReturnActivity) screen);
        } else if (screen instanceof PassengerProfileActivity) {
            injectPassengerProfileActivity((PassengerProfileActivity) screen);
        } else if (screen instanceof PlaceChooserActivity) {
            injectPlaceChooserActivity((PlaceChooserActivity) screen);
        } else if (screen instanceof MyAccountActivity) {
            injectMyAccountActivity((MyAccountActivity) screen);
        } else if (screen instanceof TripActivity) {
            injectTripActivity((TripActivity) screen);
        } else if (screen instanceof LockedAppActivity) {
            injectLockedAppActivity((LockedAppActivity) screen);
        } else if (screen instanceof NotLoggedMyAccountActivity) {
            injectNotLoggedMyAccountActivity((NotLoggedMyAccountActivity) screen);
        } else if (screen instanceof AccountActivity) {
            injectAccountActivity((AccountActivity) screen);
        } else if (screen instanceof TravelActivity) {
            injectTravelActivity((TravelActivity) screen);
        } else if (screen instanceof InvoiceActivity) {
            injectInvoiceActivity((InvoiceActivity) screen);
        } else if (screen instanceof BuyRailTicketActivity) {
            injectBuyRailTicketActivity((BuyRailTicketActivity) screen);
        } else if (screen instanceof StoriesCicoActivity) {
            injectStoriesCicoActivity((StoriesCicoActivity) screen);
        } else if (screen instanceof PePPayFormActivity) {
            injectPePPayFormActivity((PePPayFormActivity) screen);
        } else if (screen instanceof CarrierActivity) {
            injectCarrierActivity((CarrierActivity) screen);
        } else if (screen instanceof CodeActivity) {
            injectCodeActivity((CodeActivity) screen);
        } else if (screen instanceof SkupAccountMigrationActivity) {
            injectSkupAccountMigrationActivity((SkupAccountMigrationActivity) screen);
        } else if (screen instanceof ZalnoTixActivity) {
            injectZalnoTixActivity((ZalnoTixActivity) screen);
        } else if (screen instanceof FreeTransportDayActivity) {
            injectFreeTransportDayActivity((FreeTransportDayActivity) screen);
        } else if (screen instanceof BugsActivity) {
            injectBugsActivity((BugsActivity) screen);
        } else if (screen instanceof TransactionActivity) {
            injectTransactionActivity((TransactionActivity) screen);
        } else if (screen instanceof PersonalizeAccountActivity) {
            injectPersonalizeAccountActivity((PersonalizeAccountActivity) screen);
        } else if (screen instanceof SkupUnlockFullAccessActivity) {
            injectSkupUnlockFullAccessActivity((SkupUnlockFullAccessActivity) screen);
        } else if (screen instanceof CicoActivity) {
            injectCicoActivity((CicoActivity) screen);
        } else if (screen instanceof RegistrationActivity) {
            injectRegistrationActivity((RegistrationActivity) screen);
        } else if (screen instanceof TypesActivity) {
            injectTypesActivity((TypesActivity) screen);
        } else if (screen instanceof ApplicationActivity) {
            injectApplicationActivity((ApplicationActivity) screen);
        } else if (screen instanceof SaleActivity) {
            injectSaleActivity((SaleActivity) screen);
        } else {
            // MainActivity2 itself, or a screen whose class has no inject method of its own: only
            // the base fields are filled.
            injectMainActivity2(activity);
        }
    }

    // Bridges from the per-screen injector interfaces to the inject methods above.

    @Override
    public final void injectSkupUnlockActivity(pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity screen) {
        // These bridges carry the interfaces' own method names, such as injectSkupUnlockActivity,
        // injectActivity, injectInto and openLockedApp. Each one calls exactly the abstract method
        // the instanceof chain would pick for the same class, so a screen arriving through its
        // interface ends up with the same fields.
        injectSkupUnlockFullAccessActivity(screen);
    }

    // inject is overloaded. inject(MainActivity2) decides at run time by instanceof, while these
    // overloads are chosen by the static type of the argument. A caller holding a
    // MyAccountActivity reference therefore lands here directly and bypasses the chain, with the
    // same result.
    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity screen) {
        injectMyAccountActivity(screen);
    }

    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.registration.RegistrationActivity screen) {
        injectRegistrationActivity(screen);
    }

    // The name differs from the chain's method, but the target is the same
    // injectUpdateRegulationsActivity.
    @Override
    public final void injectActivity(pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsActivity screen) {
        injectUpdateRegulationsActivity(screen);
    }

    @Override
    public final void injectTransactionDetails(pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsActivity screen) {
        injectTransactionDetailsActivity(screen);
    }

    @Override
    public final void inject(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity screen) {
        injectTripActivity(screen);
    }

    // openLockedApp starts no activity. Like showPinScreen and navigateToMain, it only forwards
    // the screen to its inject method.
    @Override
    public final void openLockedApp(pl.fenteto.innompa.module.core.ui.locked_app.LockedAppActivity screen) {
        injectLockedAppActivity(screen);
    }

    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.widget.WidgetConfigurationActivity screen) {
        injectWidgetConfigurationActivity(screen);
    }

    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.application.ApplicationActivity screen) {
        injectApplicationActivity(screen);
    }

    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity screen) {
        injectPersonalizeAccountActivity(screen);
    }

    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.travel.TravelActivity screen) {
        injectTravelActivity(screen);
    }

    @Override
    public final void inject(pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceActivity screen) {
        injectInvoiceActivity(screen);
    }

    // injectInto forwards to injectPlaceChooserActivity, the same method the PlaceChooserActivity
    // branch of inject(MainActivity2) calls.
    @Override
    public final void injectInto(pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity screen) {
        injectPlaceChooserActivity(screen);
    }

    @Override
    public final void inject(pl.fenteto.innompa.module.core.ui.time_tables.TimeTablesActivity screen) {
        injectTimeTablesActivity(screen);
    }
    // SplashActivityBase injects the start screen through this.
    @Override
    public final void navigateToMain(SplashActivity screen) {
        // No navigation happens here; the splash screen is only filled, exactly as its branch in
        // inject(MainActivity2) would do.
        injectSplashActivity(screen);
    }
}
