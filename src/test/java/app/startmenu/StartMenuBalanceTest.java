package app.startmenu;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import kotlin.jvm.functions.Function1;

import menu.MenuNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.binding2.MultiLayoutBinding;
import ui.binding2.SwipeListBinding;

/**
 * The start menu's wallet balance: the main screen hands it on before the menu has a view, and
 * the menu draws it once the view exists, red below zero, white for the "skup" carrier.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMenuBalanceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aBalanceGivenBeforeTheViewIsDrawnWithItAndNegativeOnesAreRed() throws Exception {
        StartMenuFragment menu = new StartMenuFragment();
        menu.setWalletBalance(-250);

        MenuNavigator navigator = bare(MenuNavigator.class);
        set(navigator, "carrierAllowedCheck", (Function1<String, Boolean>) "skup"::equals);
        menu.navigator = navigator;
        TextView balance = new TextView(context);
        ConstraintLayout banner = new ConstraintLayout(context);
        banner.setVisibility(View.GONE);
        menu.binding = new SwipeListBinding(new ConstraintLayout(context), new View(context), new ImageView(context),
                new ConstraintLayout(context), new ConstraintLayout(context), new ImageView(context), new ImageView(context),
                new ImageView(context), new LinearLayout(context), new LinearLayout(context),
                new MultiLayoutBinding(new ConstraintLayout(context), banner, new View(context), new View(context),
                        new View(context), balance, new TextView(context), 0));
        menu.updateWalletBalanceText();
        assertEquals("-2,50", balance.getText().toString());
        assertEquals(Color.RED, balance.getCurrentTextColor());
        assertEquals(View.VISIBLE, banner.getVisibility());

        menu.setWalletBalance(1200);
        assertEquals("12,00", balance.getText().toString());
        assertEquals(Color.WHITE, balance.getCurrentTextColor());
    }
}
