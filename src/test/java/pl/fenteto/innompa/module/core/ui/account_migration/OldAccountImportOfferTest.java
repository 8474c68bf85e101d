/*
 * Opens the personalisation screen, waits for its bottom dialog to show the "Move" button, taps it
 * and catches the activity it starts. It then builds that migration screen from the captured
 * intent, fills in the email and password and taps import. Finally it waits for the "Import
 * failed" dialog and checks that its OK button removes the dialog. Each wait is a loop of at most
 * 250 rounds of 20 ms, about 5 s, that sleeps and then drains the main looper, because the awaited
 * work finishes off the main thread.
 */
package pl.fenteto.innompa.module.core.ui.account_migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity;

/**
 * Job 8: with the old-account import offered (show.feature.oldskup.import), the account
 * personalisation offers to move the old account, and its "Move" opens the import screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class OldAccountImportOfferTest {
    @Test
    public void personalisationOffersTheImportAndMoveOpensIt() throws Exception {
        PersonalizeAccountActivity personalize = Robolectric.buildActivity(PersonalizeAccountActivity.class).setup().get();
        Button move = null;
        // isShown() stays false until the button and all its parents are visible and attached, so
        // the loop also waits out the dialog's creation.
        for (int i = 0; i < 250 && (move == null || !move.isShown()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            Fragment dialog = personalize.getSupportFragmentManager().findFragmentByTag("BottomDialogFragmentTag");
            // A dialog without a view yet leaves move null and keeps the loop going.
            move = dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.bottom_dialog_bt_action_ok);
        }
        assertEquals("Move", move.getText().toString());

        move.performClick();
        Intent opened = null;
        for (int i = 0; i < 250 && opened == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            // Robolectric records started activities instead of launching them;
            // getNextStartedActivity returns null until the click's intent has been recorded.
            opened = shadowOf(personalize).getNextStartedActivity();
        }

        assertEquals(SkupAccountMigrationActivity.class.getName(), opened.getComponent().getClassName());
        // The recorded intent is used to build the migration screen, so it receives whatever
        // extras the personalisation screen put in.
        SkupAccountMigrationActivity migration = Robolectric.buildActivity(SkupAccountMigrationActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(migration.isFinishing());

        // The old system's server on this machine does not answer: "Import failed", whose OK closes it.
        ((TextView) migration.findViewById(R.id.skup_migration_et_email)).setText("a@b.pl");
        ((TextView) migration.findViewById(R.id.skup_migration_et_password)).setText("secret");
        migration.findViewById(R.id.skup_migration_bt_import).performClick();
        Fragment failed = null;
        // Waits until the failure dialog exists and has a view, because its title is read from
        // that view.
        for (int i = 0; i < 250 && (failed == null || failed.getView() == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            failed = migration.getSupportFragmentManager().findFragmentByTag("BottomDialogFragmentTag");
        }
        assertEquals("Import failed", ((TextView) failed.requireView().findViewById(R.id.bottom_dialog_tv_title)).getText().toString());
        failed.requireView().findViewById(R.id.bottom_dialog_bt_action_ok).performClick();
        ShadowLooper.idleMainLooper();
        // A null lookup by tag means the dialog was dismissed and removed from the fragment
        // manager.
        assertNull(migration.getSupportFragmentManager().findFragmentByTag("BottomDialogFragmentTag"));
    }
}
