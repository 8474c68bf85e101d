/*
 * Opens CardsActivity under a signed-in test account, with the card service answering two cards,
 * and checks both the list and the details screen. list and cardRow poll the RecyclerView until
 * every row is laid out, because the cards arrive on another dispatcher. The details test taps the
 * first card and waits for its number to fill in. It then opens the rename dialog and finds it by
 * searching the fragment tree. Each test gets a fresh activity from openTheScreen.
 */
package pl.fenteto.spo.mob.quamedex.ui.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import di.AppComponent;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/** Job 27: the payment cards screen lists the account's cards, and a card opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class CardsScreenTest {
    /**
     * Fifth argument false and named "My Visa"; the by-id answer also returns this card, so its
     * details are what the second test reads.
     */
    private final EmvcardsResponse.Item card = new EmvcardsResponse.Item(9, null, "2024-01-01", "2030-01-01", false,
            "My Visa", null, "4111 **** 1111", 7, 2030, null, null, true, "tok");
    /**
     * Fifth argument true; its row is the one expected to show the default badge.
     */
    private final EmvcardsResponse.Item defaultCard = new EmvcardsResponse.Item(10, null, "2024-01-01", "2030-01-01", true,
            "Work card", null, "5500 **** 0004", 8, 2031, null, null, true, "tok2");
    private CardsActivity activity;

    @Before
    public void openTheScreen() {
        // Signs in through the test app's component with account id 42 before the activity starts,
        // so the screen opens for a signed-in account.
        TestObjects.signIn((AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent(), "{\"clientAccountId\":42}");
        // Both answers are registered before setup, because the activity may ask for the cards as
        // soon as it starts.
        FakeServers.answer(SpoApiCac.class, "getEmvcardsforecommerceV2", args -> Response.success(
                new EmvcardsResponse(new EmvcardsResponse.SPOEMVCardForEcommerce(Arrays.asList(card, defaultCard)), null, null)));
        FakeServers.answer(SpoApiCac.class, "getEmvcardsforecommerceByIdV2", args -> Response.success(card));
        activity = Robolectric.buildActivity(CardsActivity.class).setup().get();
    }

    /** Runs the main looper until {@code done}, for at most five seconds (the cards come on the IO dispatcher). */
    private static void idleUntil(BooleanSupplier done) {
        // Stops as soon as done is true or the tries run out. On timeout it returns quietly and
        // leaves the caller's assertions to report the failure.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try {
                // The sleep gives the background dispatcher time to deliver before the main looper
                // runs what it posted.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** The list as the screen lays it out: the header, a row per card and the add-card footer. */
    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.cards_rv_items);
        // More than 3 children means all four rows are present: the header, two cards and the
        // footer.
        idleUntil(() -> list.getChildCount() > 3);
        return list;
    }

    /**
     * Returns the first child holding a card name view, which is the "My Visa" row at index 1, or
     * null if there is none.
     */
    private View cardRow() {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.cards_item_tv_name) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theListShowsTheAccountsCardsTheDefaultBadgeAndTheAddCardFooter() {
        RecyclerView list = list();
        assertEquals("every item is laid out", 4, list.getChildCount());
        assertEquals("My Visa", ((TextView) cardRow().findViewById(R.id.cards_item_tv_name)).getText().toString());
        // Index 2 is the second card, whose badge is shown with the "yes" text; the first card's
        // badge is gone.
        TextView badge = list.getChildAt(2).findViewById(R.id.cards_tv_default_item);
        assertTrue(badge.isShown());
        assertEquals(activity.getString(R.string.cards_details_is_active_yes), badge.getText().toString());
        assertEquals(View.GONE, cardRow().findViewById(R.id.cards_tv_default_item).getVisibility());
        // Index 3 is the footer; its title must be shown, and its title and description must be
        // non-empty.
        TextView addTitle = list.getChildAt(3).findViewById(R.id.cards_footer_tv_add_title);
        TextView addDescription = list.getChildAt(3).findViewById(R.id.cards_footer_tv_add_description);
        assertTrue(addTitle.isShown() && addTitle.length() > 0 && addDescription.length() > 0);
    }

    /**
     * Searches depth-first. A rename dialog fragment yields its dialog, and any other fragment is
     * searched through its child fragments. Null means no rename dialog fragment with a dialog was
     * found.
     */
    private static android.app.Dialog renameDialog(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            android.app.Dialog found = f instanceof app.cards.rename.ChangeCardNameDialogFragment
                    ? ((app.cards.rename.ChangeCardNameDialogFragment) f).getDialog() : renameDialog(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tappingTheCardShowsItsDetails() {
        // The click is handled on the main looper, and the test then waits until the number view
        // exists and holds text.
        cardRow().performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> activity.findViewById(R.id.card_details_tv_number) != null
                && ((TextView) activity.findViewById(R.id.card_details_tv_number)).length() > 0);

        // The details show the by-id card; because that card's fifth argument is false, the
        // set-default button is visible with the "no" text.
        assertEquals("4111 **** 1111", ((TextView) activity.findViewById(R.id.card_details_tv_number)).getText().toString());
        TextView setDefault = activity.findViewById(R.id.card_details_bt_set_default);
        assertTrue(setDefault.isShown());
        assertEquals(activity.getString(R.string.cards_details_is_active_no), setDefault.getText().toString());

        // Tapping the edit container opens the rename dialog, whose title, description and save
        // button must all be present and non-empty.
        activity.findViewById(R.id.card_details_edit_cl_container).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog rename = renameDialog(activity.getSupportFragmentManager());
        assertEquals(activity.getString(R.string.card_change_name_title), ((TextView) rename.findViewById(R.id.textView2)).getText().toString());
        assertTrue(((TextView) rename.findViewById(R.id.change_card_name_description)).length() > 0);
        TextView save = rename.findViewById(R.id.paycard_change_name_bt_save_data);
        assertTrue(save.isShown() && save.length() > 0);
    }
}
