package pl.fenteto.innompa.module.core.ui.time_tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;

/**
 * The timetable screen that the widget opens: its page loads in the WebView with scripts on, the
 * loading animation stays until the page has finished, and the title is the screen's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class TimeTablesWebPageTest {
    @Test
    public void pageLoadsAndReplacesTheLoadingAnimationWhenFinished() {
        TimeTablesActivity screen = Robolectric.buildActivity(TimeTablesActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.time_tables_wv);
        View page = screen.findViewById(R.id.time_tables_nswv);
        View loading = screen.findViewById(R.id.time_tables_lav);
        assertEquals("https://timetables.example", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, loading.getVisibility());

        shadowOf(web).getWebViewClient().onPageFinished(web, "https://timetables.example");
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        // The collapsing bar shows the title (the toolbar's own takes the activity's label as the screen is created).
        assertEquals(screen.getString(R.string.time_tables),
                ((CollapsingToolbarLayout) screen.findViewById(R.id.collapsing_toolbar_component)
                        .findViewById(R.id.collapsing_layout)).getTitle().toString());
    }
}
