/*
 * Checks how BuyViewModel.createSaleRequest fills a sale request's additional parameters from a
 * vehicle code and from parameters collected with putParam. model() builds a fresh view model for
 * each test. Its BuyRepository gets a real EncryptedPrefsStore that already holds a last pay
 * method, and its UserManager gets an account repository; both are set by reflection. Its
 * TimeRepository runs on an executor that drops every task. All other dependencies are bare
 * objects, and coroutines run on the unconfined dispatcher, so launched work starts on the test
 * thread.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;

import app.location.EncryptedPrefsStore;
import app.transactions2.BuyParams;
import app.transactions2.PayMethodType;

import java.lang.reflect.Field;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.WalletRepository;
import sale.repository.BuyRepository;

@RunWith(RobolectricTestRunner.class)
public class BuyViewModelSaleRequestTest {
    static BuyViewModel model() throws Exception {
        EncryptedPrefsStore store = new EncryptedPrefsStore(RuntimeEnvironment.getApplication());
        // The pay method is saved before the store is placed in the repository, so the model finds
        // it stored from construction onward.
        store.setLastPayMethod(new PayMethodType(5, 0, 0, null, null));
        BuyRepository buy = bare(BuyRepository.class);
        // getDeclaredField looks the field up by its exact name, so renaming storageManager in
        // BuyRepository makes this throw NoSuchFieldException before any test runs.
        Field storage = BuyRepository.class.getDeclaredField("storageManager");
        storage.setAccessible(true);
        storage.set(buy, store);

        app.instance.UserManager users = bare(app.instance.UserManager.class);
        // The same reflective injection gives the user manager an account repository, so it has
        // one when the view model touches it.
        Field accounts = app.instance.UserManager.class.getDeclaredField("userAccountRepository");
        accounts.setAccessible(true);
        accounts.set(users, bare(pl.fenteto.module.network.repository.UserAccountRepository.class));

        // The clock sync that currentDate() starts is a network edge: its dispatcher runs nothing.
        app.logarchive.TimeRepository time = new app.logarchive.TimeRepository(new app.logarchive.LogManager(null),
                bare(truetime.TrueTimeClient.class), kotlinx.coroutines.ExecutorsKt.from((java.util.concurrent.Executor) task -> { }));

        // The constructor arguments are positional, so their order must follow BuyViewModel's
        // parameter list exactly. The unconfined dispatcher as the last argument lets coroutine
        // work begin synchronously on the calling thread.
        BuyViewModel model = new BuyViewModel(bare(sale.repository.ProductRepository.class), buy,
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), bare(app.solbenex.TicketHandlerRepository.class),
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class), bare(WalletRepository.class),
                bare(app.domain.WalletTransactionRepository.class), bare(pl.fenteto.module.network.repository.DictionaryRepository.class),
                time, bare(quamedex.utils.TicketUtils.class), users,
                bare(app.discount2.DiscountRepository.class), bare(quamedex.utils.ProductsUtils.class), bare(transactions.TransactionsUseCase.class),
                bare(app.transactions.DictionaryUseCaseFactory.class), bare(menu.MenuNavigator.class), bare(app.location.AuthViewModel.class),
                bare(app.logarchive.CountDownManager.class), bare(app.dates.DateUtils2.class), bare(app.feature.FeatureFlags.class),
                bare(com.google.android.gms.wallet.PaymentsClient.class), bare(app.googlepay.GooglePayRequest.class),
                bare(pl.fenteto.module.network.repository.MMMRepository.class), Dispatchers.getUnconfined());
        return model;
    }

    @Test
    public void vehicleCodeGoesIntoTheRequestAsLineCodeWhenNoBasketIsKnown() throws Exception {
        BuyViewModel model = model();
        // A null second argument means no basket is known, so the vehicle code "L12" can only
        // reach the request as a parameter.
        BuyParams request = model.createSaleRequest("L12", null);

        // Exactly one entry, lineCode = "L12", with no vehicle identifier set, shows the code went
        // into the parameters rather than the identifier field.
        assertEquals(1, request.additionalParameters.size());
        assertEquals("lineCode", request.additionalParameters.get(0).getParameterCode());
        assertEquals("L12", request.additionalParameters.get(0).getParameterValue());
        assertNull(request.vehicleIdentifier);
    }

    @Test
    public void aSecondSwipeSendsTheCollectedStopsAndTheLineCodeOnce() throws Exception {
        BuyViewModel model = model();
        model.putParam("strtIBNR", "5100065");
        // The first request's result is discarded; only the state it leaves behind matters to the
        // second call.
        model.createSaleRequest("L12", null);
        // The first payment failed; the user swipes again.
        BuyParams again = model.createSaleRequest("L12", null);

        // Two entries, not three: the lineCode from the first call is not added again, and the
        // stop collected with putParam keeps its place ahead of it.
        assertEquals(2, again.additionalParameters.size());
        assertEquals("strtIBNR", again.additionalParameters.get(0).getParameterCode());
        assertEquals("lineCode", again.additionalParameters.get(1).getParameterCode());
    }
}
