/*
 * Starts the update-version activity with the intent built by its generated args class, then
 * checks the literal English texts of its title and two buttons.
 */
package pl.fenteto.innompa.module.core.ui.update_version;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.updateversion.UpdateAppVersionActivityArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;

/** The update screen, as the splash opens it, names what it asks and its two buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class UpdateVersionWordsTest {
    /**
     * Casts the view with this id to TextView and returns its text as a String.
     */
    private static String text(UpdateAppVersionActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithItsTitleAndButtonWords() {
        // Builds the launch intent from args with 0; setup then takes the activity through create,
        // start and resume.
        UpdateAppVersionActivity screen = Robolectric.buildActivity(UpdateAppVersionActivity.class,
                new UpdateAppVersionActivityArgs(0).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals("Update required", text(screen, R.id.update_title));
        assertEquals("Update", text(screen, R.id.button_update));
        assertEquals("Close the app", text(screen, R.id.button_close_app));
    }
}
