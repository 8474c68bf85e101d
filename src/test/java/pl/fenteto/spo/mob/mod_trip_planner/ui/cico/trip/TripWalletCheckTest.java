/*
 * Checks the trip view model's wallet check against a real WalletRepository and a parameter
 * repository whose attribute source always yields a minimum of 500. Each test builds a fresh
 * model, turns on the cicoEnabled flag where needed and calls check. That helper plants a balance
 * in the repository's private live data and runs the suspending check to completion. A percent
 * posted through getWalletBalance scales the minimum, so at 40 percent the threshold becomes 500 *
 * 40 / 100 = 200, the boundary the tests probe with 200 and 199.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bareUnchecked;
import static testsupport.TestObjects.set;

import androidx.lifecycle.MutableLiveData;

import app.attributes.AdditionalAttri2;
import app.db.AdditionalAttrDao;
import app.feature.FeatureFlags;
import app.logarchive.LogManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.WalletRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;

/** The wallet check the trip screen runs before a check-in, over the real parameter and balance holders. */
@RunWith(RobolectricTestRunner.class)
public class TripWalletCheckTest {
    /**
     * The view model holds this same object, so setting cicoEnabled on it later changes what an
     * already built model decides.
     */
    private final FeatureFlags flags = bareUnchecked(FeatureFlags.class);
    /**
     * Every API call on this proxy throws UnsupportedOperationException carrying the method name,
     * so a check that reached the network would fail the test instead of waiting. The unconfined
     * dispatcher keeps the repository's work on the test thread.
     */
    private final WalletRepository wallet = new WalletRepository(bareUnchecked(UserAccountRepository.class),
            bareUnchecked(MMMRepository.class), bareUnchecked(app.instance.UserManager.class), new LogManager(null),
            (SpoApiCaf) Proxy.newProxyInstance(SpoApiCaf.class.getClassLoader(), new Class<?>[]{SpoApiCaf.class},
                    (p, m, a) -> { throw new UnsupportedOperationException(m.getName()); }),
            Dispatchers.getUnconfined());
    private final MMMRepository params = bareUnchecked(MMMRepository.class);
    /**
     * Collects every callback answer; check takes the newest one out again, so the list is empty
     * between checks.
     */
    private final List<Boolean> answers = new ArrayList<>();

    /**
     * Writes the balance straight into the repository's private _walletBalance live data through
     * reflection, then blocks until checkWalletBalance returns. If the callback never fires, the
     * list is empty and remove(-1) throws IndexOutOfBoundsException, which fails the test.
     */
    private boolean check(TripActivityViewModel model, int balance) throws Exception {
        Field f = WalletRepository.class.getDeclaredField("_walletBalance");
        f.setAccessible(true);
        ((MutableLiveData<Integer>) f.get(wallet)).setValue(balance);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> model.checkWalletBalance(ok -> { answers.add(ok); return Unit.INSTANCE; }, cont));
        return answers.remove(answers.size() - 1);
    }

    /**
     * Any call on the attribute DAO proxy returns a flow of one attribute, CICOeWalletMinValue set
     * to "500", which is the minimum every test checks against.
     */
    private TripActivityViewModel model() throws Exception {
        set(params, "additionalAttriDao", Proxy.newProxyInstance(AdditionalAttrDao.class.getClassLoader(),
                new Class<?>[]{AdditionalAttrDao.class}, (p, m, a) ->
                        FlowKt.flowOf(Collections.singletonList(new AdditionalAttri2("CICOeWalletMinValue", "500")))));
        set(params, "ioDispatcher", Dispatchers.getUnconfined());
        // Only the parameter and wallet repositories and the flags are real objects; every other
        // dependency is a bareUnchecked instance.
        return new TripActivityViewModel(bareUnchecked(menu.MenuNavigator.class),
                bareUnchecked(app.logarchive.CountDownManager.class), params, wallet, bareUnchecked(app.discount2.DiscountRepository.class),
                bareUnchecked(UserAccountRepository.class), bareUnchecked(sale.repository.ProductRepository.class),
                bareUnchecked(pl.fenteto.module.network.repository.CiCoRepository.class), bareUnchecked(app.solbenex.TicketHandlerRepository.class),
                bareUnchecked(reminder.alarm.AlarmScheduler.class), bareUnchecked(app.filter2.FilterState.class), flags,
                bareUnchecked(pl.fenteto.module.network.repository.UserDataRepository.class));
    }

    @Test
    public void balanceMustReachTheConfiguredMinimumOnlyWhileCheckInIsOn() throws Exception {
        TripActivityViewModel model = model();
        // With cicoEnabled not yet set, even a zero balance passes.
        assertEquals(true, check(model, 0));
        set(flags, "cicoEnabled", true);
        // 499 is one below the configured 500, so the check fails; 500 itself passes, so the
        // minimum is inclusive.
        assertEquals(false, check(model, 499));
        assertEquals(true, check(model, 500));
    }

    @Test
    public void aDiscountedPassengerNeedsOnlyTheDiscountedShareOfTheMinimum() throws Exception {
        TripActivityViewModel model = model();
        set(flags, "cicoEnabled", true);
        // The result of this first check is ignored; the assertions start only after the percent
        // is posted.
        check(model, 300);
        // DiscountValueLoader: the wallet balance is read, then the passenger's discount gives 40 percent.
        model.getWalletBalance().setValue(40);
        // The percent posted through getWalletBalance is the value getWalletPercent reports.
        assertEquals(40, model.getWalletPercent());
        // 40 percent of 500 is 200, so 200 passes and 199 fails.
        assertEquals(true, check(model, 200));
        assertEquals(false, check(model, 199));
    }

    @Test
    public void aDiscountFoundOnALaterLoadReplacesTheFullMinimum() throws Exception {
        TripActivityViewModel model = model();
        set(flags, "cicoEnabled", true);
        check(model, 300);
        // DiscountValueLoader: a first load that failed posts 100 percent; a later one finds the 40 percent discount.
        model.getWalletBalance().setValue(100);
        // The 100 posted just before is replaced by 40, so getWalletPercent reports 40 and the
        // threshold drops to 200.
        model.getWalletBalance().setValue(40);
        assertEquals(40, model.getWalletPercent());
        assertEquals(true, check(model, 200));
    }
}
