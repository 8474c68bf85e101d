/*
 * Opens the carriers screen with one card through CarrierScreenTest.openWithOneCard and taps the
 * card row into its details. It opens the rename dialog, types a name and saves. It checks the
 * action bar title, goes back and checks the first list row. Every wait goes through await, which
 * idles the main looper and sleeps until a condition holds.
 */
package pl.fenteto.innompa.module.core.ui.carrier;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import pl.fenteto.innompa.m2go.R;

/** Carrier rename: the name saved in the rename dialog becomes the details' title and the list row's name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class CarrierRenameTest {
    /**
     * Polls up to 100 times, idling the main looper and then sleeping 20 ms. It returns quietly on
     * timeout and leaves the following assertion to fail.
     */
    private static void await(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Returns the description text of the first row, or null while the list or its first row is
     * absent, so it can be polled safely during transitions.
     */
    private static String rowName(RecyclerView list) {
        View row = list == null ? null : list.getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.carrier_item_tv_description)).getText().toString();
    }

    @Test
    public void theSavedNameIsTheTitleAndTheListsName() throws Exception {
        CarrierActivity screen = CarrierScreenTest.openWithOneCard();
        RecyclerView list = screen.findViewById(R.id.carrier_rv_items);
        await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);

        list.getChildAt(0).performClick();
        // Waits until the details with the rename row are in the view tree before clicking it.
        await(() -> screen.findViewById(R.id.carrier_edit_cl_name) != null);
        screen.findViewById(R.id.carrier_edit_cl_name).performClick();
        ShadowLooper.idleMainLooper();
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("CarrierEditNameDialogFragment");
        ((TextView) dialog.requireView().findViewById(R.id.carrier_dialog_edit_et_name)).setText("Work card");
        dialog.requireView().findViewById(R.id.carrier_dialog_bt_save_data).performClick();
        // The dialog tagged CarrierEditNameDialogFragment leaving the fragment manager marks that
        // the save has been handled.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("CarrierEditNameDialogFragment") == null);
        assertEquals("Work card", String.valueOf(screen.getSupportActionBar().getTitle()));

        // After going back, the list is looked up by id again each time instead of reusing the
        // earlier reference.
        screen.onBackPressed();
        await(() -> "Work card".equals(rowName(screen.findViewById(R.id.carrier_rv_items))));
        assertEquals("Work card", rowName(screen.findViewById(R.id.carrier_rv_items)));
    }
}
