package app.cico.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.sale.buy.BuyFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import kotlin.LazyKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel;
import sale.repository.ProductRepository;
import testsupport.HostActivity;

/** The GPS check-in's swipe: it runs the swipe step, which first checks the passenger's account. */
@RunWith(RobolectricTestRunner.class)
public class GpsSwipeStepTest {
    @Test
    public void swipeWithoutAnAccountTellsTheUserAndChecksNobodyIn() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // No stored sign-in: the account id can't be read.
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        ProductRepository products = bare(ProductRepository.class);
        set(products, "userAccountRepository", accounts);
        app.instance.UserManager users = bare(app.instance.UserManager.class);
        set(users, "userAccountRepository", accounts);
        GpsCicoViewModel gps = new GpsCicoViewModel(host.getApplication(), bare(app.events.MainViewModelHelper.class), bare(pl.fenteto.module.network.repository.CiCoRepository.class),
                users, products, bare(quamedex.utils.TicketUtils.class), bare(reminder.alarm.AlarmScheduler.class), null,
                bare(app.ixmenix.QRCodeBlocker.class), bare(app.solbenex.TicketHandlerRepository.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), bare(pl.fenteto.module.network.repository.MMMRepository.class));
        gps.logRepository = new app.logarchive.LogManager(new app.ixmenix.AppAnalytics(
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(), com.google.firebase.analytics.FirebaseAnalytics.getInstance()));

        GpsCicoFragment screen = new GpsCicoFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("call_context_key", BuyFragment.CallContext.TICKETS);
        screen.setArguments(arguments);
        // What the injector and the view model factories would hand the screen (their component needs the hidden settings).
        set(screen, "gpsViewModel$delegate", LazyKt.lazyOf(gps));
        set(screen, "cicoViewModel$delegate", LazyKt.lazyOf(bare(pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel.class)));
        screen.menuNavigator = bare(menu.MenuNavigator.class);
        screen.injected = true;
        screen.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(host, screen);
        // The screen's first step (the location permission page) gets the same check-in model.
        host.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment f, android.content.Context context) {
                if (f instanceof HiltFragmentBaseTwo) {
                    HiltFragmentBaseTwo page = (HiltFragmentBaseTwo) f;
                    page.injected = true;
                    page.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(host, page);
                    try {
                        set(page, "viewModel", LazyKt.lazyOf(gps));
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }, true);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commitNow();

        screen.getBinding().gpsCicoSwipeButton.swipeListener.canConfirmSwipe();

        assertEquals(host.getString(R.string.cards_fetch_error), ShadowToast.getTextOfLatestToast());
        assertNull(gps.messages.getValue());
    }
}
