/*
 * Starts ApplicationActivity under Robolectric on a phone-sized screen and takes the
 * MyApplicationsFragment from the navigation container. It clicks the new-application button, then
 * looks among the same manager's fragments for an ApplicationBottomSheet. The main looper is idled
 * after setup and after the click, so posted fragment transactions and layout finish before any
 * view is read.
 */
package app.ui.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import application.ui.ApplicationBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.ApplicationActivity;

/** My applications: the new-application button opens the categories sheet, which reloads the list when it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class MyApplicationsNewButtonTest {

    @Test
    public void theNewApplicationButtonShowsTheCategoriesSheet() {
        // setup moves the activity through create, start and resume.
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        // Pending main-thread work runs here so the fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MyApplicationsFragment list = (MyApplicationsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_container);

        android.widget.Button newButton = list.requireView().findViewById(R.id.application_bt_new);
        // The button must have words and be shown with a laid-out height.
        assertTrue(newButton.getText().length() > 0 && newButton.isShown() && newButton.getHeight() > 0);
        newButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ApplicationBottomSheet sheet = null;
        // Every fragment is scanned, and the last categories sheet found is the one kept.
        for (Fragment shown : list.getParentFragmentManager().getFragments()) {
            if (shown instanceof ApplicationBottomSheet) {
                sheet = (ApplicationBottomSheet) shown;
            }
        }
        assertTrue("no categories sheet shown", sheet != null && sheet.isAdded());
        // The sheet must be opened with ARG_SHOW_CATEGORIES set to true.
        assertTrue(sheet.requireArguments().getBoolean("ARG_SHOW_CATEGORIES"));
        // The close callback must be the action that reloads the applications list.
        assertTrue(sheet.onCloseCallback instanceof MyApplicationsFragment.LoadApplicationsAction);
        // The sheet's header and its category rows carry words and take room.
        Fragment categories = sheet.getChildFragmentManager().getFragments().get(0);
        // The header is read from the sheet's first child fragment.
        android.widget.TextView header = categories.requireView().findViewById(R.id.claim_tv_header);
        assertTrue(header.getText().length() > 0 && header.getHeight() > 0);
        // Each category row must take height, and its first child is cast to a TextView that must
        // hold words.
        for (int id : new int[]{R.id.application_ll_close_account, R.id.application_ll_complaint}) {
            android.view.ViewGroup row = categories.requireView().findViewById(id);
            assertTrue(row.getHeight() > 0 && ((android.widget.TextView) row.getChildAt(0)).getText().length() > 0);
        }
    }
}
