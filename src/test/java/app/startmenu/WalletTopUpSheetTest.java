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
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;
import ui.binding2.MultiLayoutBinding;
import wallet.charge.WalletChargeAmountFragment;
import wallet.charge.WalletChargeFragment2;

/** The wallet banner's "+" on the main screen opens the e-wallet top-up sheet with its top-up form, whose amount row opens the amount dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class WalletTopUpSheetTest {

    @Test
    public void thePlusOpensTheTopUpSheet() throws Exception {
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

        Fragment sheet = menu.getParentFragmentManager().findFragmentByTag("WalletFragment");
        assertTrue("the top-up sheet is shown", sheet instanceof WalletChargeFragment2 && sheet.isResumed());
        assertNotNull("with its close button", sheet.requireView().findViewById(R.id.wallet_ib_close));
        Fragment form = sheet.getChildFragmentManager().findFragmentByTag("WalletFragment");
        assertNotNull("and the top-up form inside", form);

        // The form's amount row opens the amount dialog in the sheet, with its words and a field to type in.
        form.requireView().findViewById(R.id.wallet_charge_cl_charge).performClick();
        Fragment amount = null;
        for (int i = 0; i < 100 && !(amount instanceof WalletChargeAmountFragment && amount.isResumed()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            amount = sheet.getChildFragmentManager().findFragmentByTag("WalletFragment");
        }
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
    }
}
