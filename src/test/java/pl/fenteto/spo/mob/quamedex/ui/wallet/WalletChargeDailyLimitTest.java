/*
 * Checks that the wallet top-up view model takes its daily maximum from a stored attribute. A
 * proxy DAO answers only the by-code lookup, returning "50000" for the daily balance attribute and
 * nothing for other codes. That DAO feeds a bare repository chain, with unconfined dispatchers,
 * into the view model. The test then launches a filter and polls the main looper until the amount
 * is posted, then checks both values.
 */
package pl.fenteto.spo.mob.quamedex.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Looper;

import app.attributes.AdditionalAttri2;
import app.db.AdditionalAttrDao;
import app.transactions.filter.FilterEvents;

import java.lang.reflect.Proxy;
import java.util.Collections;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.models.mmm.TrsFilterConfig;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.WalletRepository;

@RunWith(RobolectricTestRunner.class)
public class WalletChargeDailyLimitTest {
    @Test
    public void dailyTopUpMaximumComesFromTheConfiguredParameter() throws Exception {
        // A dynamic proxy stands in for the DAO interface, so only the one method the path needs
        // has to be answered.
        AdditionalAttrDao attrs = (AdditionalAttrDao) Proxy.newProxyInstance(AdditionalAttrDao.class.getClassLoader(),
                new Class<?>[]{AdditionalAttrDao.class}, (proxy, method, args) -> {
                    // Any other DAO method throws, which fails the test if the loading path
                    // reaches beyond observeByCode.
                    if (!method.getName().equals("observeByCode")) throw new UnsupportedOperationException(method.getName());
                    // The attribute value is a string; the assertions below require it to come out
                    // as the integer 50000.
                    return FlowKt.flowOf("eWalletMaxBalanceDaily".equals(args[0])
                            ? Collections.singletonList(new AdditionalAttri2("eWalletMaxBalanceDaily", "50000"))
                            : Collections.emptyList());
                });
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "additionalAttriDao", attrs);
        set(mmm, "ioDispatcher", Dispatchers.getUnconfined());
        WalletRepository wallet = bare(WalletRepository.class);
        set(wallet, "mmmRepository", mmm);
        sale.repository.SaleTransactionsRepository transactions = bare(sale.repository.SaleTransactionsRepository.class);
        set(transactions, "dispatcher", Dispatchers.getUnconfined());

        WalletChargeViewModel model = new WalletChargeViewModel(wallet, bare(sale.repository.BuyRepository.class),
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), null,
                bare(app.logarchive.TimeRepository.class), bare(app.logarchive.CountDownManager.class),
                bare(app.instance.UserManager.class), bare(menu.MenuNavigator.class),
                bare(app.solbenex.TicketHandlerRepository.class), bare(app.googlepay.GooglePayRequest.class),
                bare(com.google.android.gms.wallet.PaymentsClient.class), null,
                transactions);
        // A trip filter lists no transactions, so nothing is spent today.
        model.launchFilter(new FilterEvents.FilterCriteria(new TrsFilterConfig(1, "t", true, null, null), "", "", "", 0));
        // Polls up to 50 times, idling the main looper so that values posted to the LiveData are
        // delivered, and stops once an amount appears.
        for (int i = 0; i < 50 && model.getAmountData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(50000, model.getMaxChargeAmount());
        // The amount offered equals the whole maximum, 50000, rather than a smaller remainder.
        assertEquals(Integer.valueOf(50000), model.getAmountData().getValue());
    }
}
