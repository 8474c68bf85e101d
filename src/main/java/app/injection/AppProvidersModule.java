/*
 * Supplies the app's data-access objects and permission-screen view models through static methods
 * that an injector can call. Twelve provide methods share one shape. Each rejects a null module
 * instance and a null AppRoom, then fetches one DAO or store from a database getter. It then fails
 * fast through Dagger's Preconditions if that getter returned null. Five bind methods build a new
 * view model on every call from the helper and checker passed in, and keep no state. No method
 * depends on another, so they can be called in any order.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import app.sale.ProfileDao;

import app.events.MainViewModelHelper;

import pl.fenteto.spo.mob.mod_db_app.AppRoom;
import pl.fenteto.spo.mob.mod_permissions.ui.desc_permission.DescPermissionViewModel;
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescCameraViewModel;
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescLocationViewModel;
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescStorageViewModel;
import pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsViewModel;

import app.di.FragmentScopes;
import dagger.internal.Preconditions;

import permission.PermissionChecker;

import app.validation.ValidationEventSource;
import app.lorvezo.LorveZoDao;
import app.luggage2.LuggageDao;
import app.passenger.db.PassengerStore;
import app.zendavik.ZendaVikDao;
import app.melrerix.MelreRixDao;
import app.data.ticket.TicketTimerDao;
import app.stops.StopDao;
import billing.UserBillingDao;
import app.user.UserRepository;
import wallet.WalletTransactionDao;

/* Static factories for the permission view models and the app database DAOs */
// The shrunk build merged Dagger factories here; only their static provide methods remain, so it
// implements no Provider.
public final class AppProvidersModule {

    /**
     * The FragmentScopes argument contributes nothing to the result. The object comes entirely
     * from appdatabase, so every provide method below returns whatever the database hands out for
     * its getter.
     */
    public static UserRepository provideUserRepository(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        // Its only effect is to throw NullPointerException when the module instance is null, the
        // same guard every provide method repeats.
        fragmentscopes.getClass();
        // Kotlin intrinsic: throws, naming the appDatabase parameter, when it is null, before any
        // getter runs.
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        UserRepository mresult = appdatabase.getUserRepository();
        // Dagger's check throws NullPointerException if the getter returned null, so a provide
        // method never hands null to an injection site.
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    /**
     * Same guards as provideUserRepository; only the database getter differs, and that holds for
     * each provide method that follows.
     */
    public static PassengerStore providePassengerStore(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        PassengerStore mresult = appdatabase.getPassengerStore();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    public static ValidationEventSource provideValidationEventSource(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        ValidationEventSource mresult = appdatabase.getValidationEventSource();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    public static StopDao provideStopDao(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        StopDao mresult = appdatabase.getStopDao();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    public static MelreRixDao provideMelreRixDao(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        MelreRixDao mresult = appdatabase.getMelreRixDao();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    public static ProfileDao provideProfileDao(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        ProfileDao mresult = appdatabase.getProfileDao();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    public static UserBillingDao provideUserBillingDao(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        UserBillingDao mresult = appdatabase.getUserBillingDao();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    /**
     * Called with a null module instance, this throws before appdatabase is checked, because the
     * getClass guard runs first.
     */
    public static ZendaVikDao provideZendaVikDao(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        ZendaVikDao mresult = appdatabase.getZendaVikDao();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    public static LorveZoDao provideLorveZoDao(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        LorveZoDao mresult = appdatabase.getLorveZoDao();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    public static WalletTransactionDao provideWalletTransactionDao(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        WalletTransactionDao mresult = appdatabase.getWalletTransactionDao();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    public static TicketTimerDao provideTicketTimerDao(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        TicketTimerDao mresult = appdatabase.getTicketTimerDao();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    /**
     * Last of the provide methods; a new one must repeat the same guard, getter and Preconditions
     * sequence to behave like the rest.
     */
    public static LuggageDao provideLuggageDao(FragmentScopes fragmentscopes, AppRoom appdatabase) {
        fragmentscopes.getClass();
        Intrinsics.checkNotNullParameter(appdatabase, "appDatabase");
        LuggageDao mresult = appdatabase.getLuggageDao();
        Preconditions.checkNotNullFromProvides(mresult);
        return mresult;
    }

    /**
     * Takes no dependencies and returns a new instance on every call, so callers never share one
     * view model.
     */
    public static DescPermissionViewModel bindDescPermissionViewModel() {
        return new DescPermissionViewModel();
    }

    /**
     * Argument order matches the PermissionsViewModel constructor: permission checker first, then the
     * helper.
     */
    public static PermissionsViewModel bindPermissionsViewModel(PermissionChecker permissionChecker, MainViewModelHelper helper) {
        return new PermissionsViewModel(permissionChecker, helper);
    }

    /**
     * The camera, storage and location binds each pass the same helper argument straight to a new
     * view model; none is cached.
     */
    public static DescCameraViewModel bindDescCameraViewModel(MainViewModelHelper helper) {
        return new DescCameraViewModel(helper);
    }

    public static DescStorageViewModel bindDescStorageViewModel(MainViewModelHelper helper) {
        return new DescStorageViewModel(helper);
    }

    /**
     * As in the camera and storage binds, the helper reaches the constructor without a null check
     * in this method.
     */
    public static DescLocationViewModel bindDescLocationViewModel(MainViewModelHelper helper) {
        return new DescLocationViewModel(helper);
    }
}
