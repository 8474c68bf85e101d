package app.startmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.user.User;

import di.AppComponent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse.Embedded.SPOEPurseBalanceList;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransBodyRequestV5;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.Swipe;
import testsupport.TestApp;
import testsupport.TestObjects;
import ui.binding2.MultiLayoutBinding;
import wallet.charge.WalletChargeAmountFragment;
import wallet.charge.WalletChargeFragment;
import wallet.charge.WalletChargeFragment2;

/** The wallet banner's "+" on the main screen opens the e-wallet top-up sheet with its top-up form, whose amount row opens the amount dialog; a set amount paid by BLIK reaches the top-up request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class WalletTopUpSheetTest {

    /** A signed-in account with 12,00 in its e-wallet taps the wallet banner's "+" on the main screen: the sheet it opens. */
    private static Fragment openTopUpSheet() throws Exception {
        AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        Thread store = new Thread(() -> component.userDaoProvider.get().insert(new User(0, true, false, false, false, true, false,
                "", 1, false, "EPurse", "", "Jan", "Nowak", "", "", "", "", "", "", false)));
        store.start();
        store.join();
        TestObjects.signIn(component, "{\"clientAccountId\":77}");
        FakeServers.answer(SpoApiCaf.class, "getEPurseBalance", a -> Response.success(new EPurseBalancesResponse(
                new EPurseBalancesResponse.Embedded(Collections.singletonList(new SPOEPurseBalanceList(1200L, "Money", null, 1L, 2000L))),
                null, null)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartMenuFragment menu = null;
        for (int i = 0; i < 100 && (menu == null || menu.binding == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            menu = (StartMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fr_menu);
        }

        ((View) ((MultiLayoutBinding) menu.binding.menuBinding).secondaryView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getParentFragmentManager().findFragmentByTag("WalletFragment");
    }

    /** The top-up form's amount row tapped: the amount dialog it opens in the sheet. */
    private static Fragment openAmountDialog(Fragment sheet) throws Exception {
        sheet.getChildFragmentManager().findFragmentByTag("WalletFragment").requireView().findViewById(R.id.wallet_charge_cl_charge).performClick();
        Fragment amount = null;
        for (int i = 0; i < 100 && !(amount instanceof WalletChargeAmountFragment && amount.isResumed()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            amount = sheet.getChildFragmentManager().findFragmentByTag("WalletFragment");
        }
        return amount;
    }

    /** {@code typed} set in the amount dialog, the form swiped and a BLIK code typed: the top-up requests sent to the sale server. */
    private static List<SettlementSaleTransBodyRequestV5> payByBlik(Fragment sheet, String typed) throws Exception {
        List<SettlementSaleTransBodyRequestV5> sent = new CopyOnWriteArrayList<>();
        FakeServers.answer(SpoApiTrs.class, "settlementSaleTransactionsV5", args -> {
            sent.add((SettlementSaleTransBodyRequestV5) args[3]);
            return Response.success(new SettlementSaleTransResponseV5(null, null, null, null, 7, null, null));
        });
        View dialog = sheet.getChildFragmentManager().findFragmentByTag("WalletFragment").requireView();
        ((TextView) dialog.findViewById(R.id.wallet_charge_tv_charge_amount)).setText(typed);
        dialog.findViewById(R.id.wallet_charge_tv_charge_set).performClick();
        Fragment form = null;
        for (int i = 0; i < 100 && !(form instanceof WalletChargeFragment && form.isResumed() && form.getView() != null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            form = sheet.getChildFragmentManager().findFragmentByTag("WalletFragment");
        }
        Swipe.across(form.requireView().findViewById(R.id.wallet_charge_bt_buy));
        Fragment blik = null;
        for (int i = 0; i < 100 && (blik == null || blik.getView() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            blik = sheet.getChildFragmentManager().findFragmentByTag("BlikDialogFragment");
        }
        int[] digits = {R.id.blik_code_1, R.id.blik_code_2, R.id.blik_code_3, R.id.blik_code_4, R.id.blik_code_5, R.id.blik_code_6};
        for (int id : digits) {
            ((TextView) blik.requireView().findViewById(id)).setText("7");
        }
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return sent;
    }

    @Test
    public void thePlusOpensTheTopUpSheet() throws Exception {
        Fragment sheet = openTopUpSheet();
        assertTrue("the top-up sheet is shown", sheet instanceof WalletChargeFragment2 && sheet.isResumed());
        assertNotNull("with its close button", sheet.requireView().findViewById(R.id.wallet_ib_close));
        assertNotNull("and the top-up form inside", sheet.getChildFragmentManager().findFragmentByTag("WalletFragment"));

        // The form's amount row opens the amount dialog in the sheet, with its words and a field to type in.
        Fragment amount = openAmountDialog(sheet);
        assertTrue("the amount dialog is shown", amount instanceof WalletChargeAmountFragment && amount.isResumed());
        View dialog = amount.requireView();
        for (int id : new int[]{R.id.wallet_charge_tv_header, R.id.wallet_charge_tv_charge_header, R.id.wallet_charge_tv_charge_set}) {
            TextView words = dialog.findViewById(id);
            assertTrue(words.isShown() && words.getWidth() > 0 && words.length() > 0);
        }
        TextView field = dialog.findViewById(R.id.wallet_charge_tv_charge_amount);
        assertTrue("the amount field has room", field.isShown() && field.getWidth() > dialog.getWidth() / 2);

        // An amount above the limit names the balance maximum and the daily top-up limit, as what they are.
        field.setText("1000");
        TextView tooMuch = dialog.findViewById(R.id.wallet_charge_tv_invalid_amount);
        assertTrue(tooMuch.isShown());
        assertEquals("The e-wallet balance may not exceed 1350,00. The daily top-up limit is 230,00.", tooMuch.getText().toString());

        // 10,00 set, the swipe asks for a BLIK code; the six digits typed send the top-up to the sale server.
        List<SettlementSaleTransBodyRequestV5> sent = payByBlik(sheet, "10");
        assertEquals("TopUp", sent.get(0).getSaleTransactions().get(0).getSaleType());
        assertEquals("3", sent.get(0).getSaleTransactions().get(0).getDeviceType());
    }

    /** The amount shown on the form is read back when the top-up is sent: "1,05" is charged as 105 grosze, not one grosz less. */
    @Test
    public void anAmountSetAsOneZlotyFiveIsChargedAs105Grosze() throws Exception {
        Fragment sheet = openTopUpSheet();
        openAmountDialog(sheet);

        List<SettlementSaleTransBodyRequestV5> sent = payByBlik(sheet, "1,05");

        assertEquals(Integer.valueOf(105), sent.get(0).getSaleTransactions().get(0).getAmount());
    }
}
