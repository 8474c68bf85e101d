/*
 * Robolectric tests for the update screen's two buttons. Each screen comes from the intent that
 * UpdateAppVersionActivityArgs(0) creates, and Robolectric's activity checking is on, so a start
 * that no registered activity resolves throws instead of passing silently. handles() registers a
 * resolver for one VIEW link, which is how the first test decides whether a store link or a web
 * link can open. The second test checks that the close label finishes the screen and starts
 * nothing.
 */
package app.updateversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.update_version.UpdateAppVersionActivity;

/**
 * The update screen's two buttons (the listeners its onCreate sets), on the screen that the splash
 * opens through UpdateAppVersionActivityArgs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class UpdateAppVersionButtonsTest {
    /**
     * The application's own package name goes into both store links, so the expected links always
     * name the app under test.
     */
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();

    private UpdateAppVersionActivity screen() {
        // With activity checking on, the screen can only open a link that handles() has
        // registered; otherwise startActivity throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return Robolectric.buildActivity(UpdateAppVersionActivity.class,
                new UpdateAppVersionActivityArgs(0).createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * Registers one resolvable target for a VIEW intent on the given link; the package and class
     * names only need to form a valid entry.
     */
    private void handles(String page) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.Page";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), info);
    }

    @Test
    public void updateOpensTheStorePageOfThisAppOrItsWebPageWithoutAStore() {
        // At this point only the web link resolves, so a click on the update button must fall back
        // to the web page.
        handles("https://play.google.com/store/apps/details?id=" + pkg);
        UpdateAppVersionActivity withoutStore = screen();
        withoutStore.binding.actionButton.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg,
                shadowOf(withoutStore).getNextStartedActivity().getDataString());

        // Registrations stay for the rest of the test method, so from here both links resolve and
        // the click must choose the market link.
        handles("market://details?id=" + pkg);
        UpdateAppVersionActivity withStore = screen();
        withStore.binding.actionButton.performClick();
        Intent opened = shadowOf(withStore).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=" + pkg, opened.getDataString());
        // A second null read shows that exactly one activity started, so the web page did not also
        // open.
        assertNull(shadowOf(withStore).getNextStartedActivity());
    }

    @Test
    public void closeEndsTheAppsTasksWithoutOpeningAnything() {
        UpdateAppVersionActivity screen = screen();
        // Confirms that the Args intent targets the update activity itself.
        assertEquals(UpdateAppVersionActivity.class.getName(), screen.getIntent().getComponent().getClassName());
        // labelView is the close control: the screen must be finishing and must have started no
        // activity.
        screen.binding.labelView.performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
