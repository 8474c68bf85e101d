/*
 * Builds and starts the widget set-up activity at a fixed screen size, checks that its dismiss
 * button has text, is shown and has height, and checks that clicking it makes the activity finish.
 */
package pl.fenteto.innompa.module.core.ui.widget;

import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;

/** The widget's set-up shows a worded button, which places the widget and closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class WidgetConfigurationButtonTest {
    @Test
    public void theWordedButtonClosesTheSetUp() {
        WidgetConfigurationActivity screen = Robolectric.buildActivity(WidgetConfigurationActivity.class).setup().get();
        Button button = screen.findViewById(R.id.dismiss);
        // isShown alone can pass for a view of zero height, so the height check proves the button
        // was laid out with room at this screen size.
        assertTrue(button.getText().length() > 0 && button.isShown() && button.getHeight() > 0);
        button.performClick();
        assertTrue(screen.isFinishing());
    }
}
