/*
 * Exercises BugsActivity on the test app's component. Log folders are written into the log
 * repository's directory, the upload endpoint is answered through FakeServers, and the screen's
 * Send button is clicked. logDay names a folder after one of the recent dates the app computes, or
 * uses a given name. sendFromTheScreen records the state the view model lists, clicks Send and
 * polls for the progress sheet. Two tests check a successful and a refused upload. The third
 * checks the texts and visibility of the day switches at phone size.
 */
package pl.fenteto.innompa.module.core.ui.bugs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.bugs.BugsState;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.logs.LogImportApi;

import di.AppComponent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/** The bug report screen's path: list the recent log folders, then zip and upload the chosen ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class BugsReportFlowTest {
    /**
     * Taken from TestApp, so the time and log repositories used below come from the app's own
     * dependency graph.
     */
    private final AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();

    /** A day's folder with a log in the app's log directory, as the app's logger leaves it; 0 is today. */
    private File logDay(int daysAgo, String name) throws Exception {
        // A null name means the date for daysAgo, found by indexing the list that
        // LogManager.datesBefore builds from the current date in the Warsaw time zone.
        if (name == null) {
            name = (String) LogManager.datesBefore(3, component.timeRepositoryProvider.get().currentDate(),
                    TimeRepository.warsawTimeZone()).get(daysAgo);
        }
        // The folder goes under the log repository's logFile directory, and mkdirs also creates
        // any missing parents.
        File dir = new File(component.getLogRepositoryProvider.get().logFile, name);
        dir.mkdirs();
        // A log file inside makes the folder non-empty.
        Files.write(new File(dir, "app.log").toPath(), "a log line".getBytes());
        return dir;
    }

    /** Opens the screen, sends what it offers and gives the progress state of the sheet it then shows. */
    private static Object sendFromTheScreen(List<BugsState> listed) throws Exception {
        // Opening the screen makes its view model list the folders. Idling the looper lets that
        // state post before it is recorded.
        BugsActivity screen = Robolectric.buildActivity(BugsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        listed.add(screen.getViewModel().bugsState.getValue());
        screen.findViewById(pl.fenteto.innompa.m2go.R.id.bugs_btn_send).performClick();
        Fragment sheet = null;
        // Polls up to 100 times, 20 ms apart (about 2 s), idling the looper each time, until the
        // sheet tagged BottomCymeRen is added. If it never appears, sheet stays null and the next
        // line throws.
        for (int i = 0; i < 100 && sheet == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            sheet = screen.getSupportFragmentManager().findFragmentByTag("BottomCymeRen");
        }
        // The sheet holds the outcome as a serializable argument under ARG_PROGRESS_STATE.
        return sheet.requireArguments().getSerializable("ARG_PROGRESS_STATE");
    }

    @Test
    public void todaysLogFolderIsOfferedAndItsArchiveIsUploaded() throws Exception {
        List<String> uploaded = new ArrayList<>();
        FakeServers.answer(LogImportApi.class, "importFileLogs", a -> {
            uploaded.add(((okhttp3.MultipartBody.Part) a[0]).headers().get("Content-Disposition"));
            return Response.success(null);
        });
        File today = logDay(0, null);
        // A second folder whose name is not one of the recent dates must not be offered, as the
        // single-entry BugsState below checks.
        logDay(0, "2001-01-01");

        List<BugsState> listed = new ArrayList<>();
        assertEquals(app.cymeren.ProgressState.SUCCESS, sendFromTheScreen(listed));
        // The first listed state holds only today's folder with its absolute path, and the flag
        // true.
        assertEquals(new BugsState(Collections.singletonList(new BugsState.BugFile(today, today.getAbsolutePath())), true), listed.get(0));
        // One upload was made. Its Content-Disposition names the form field logFile and a file
        // named after today's folder with -3.zip appended.
        assertEquals(Collections.singletonList("form-data; name=\"logFile\"; filename=\"" + today.getName() + "-3.zip\""), uploaded);
    }

    @Test
    public void aRefusedUploadIsReportedAsAFailureSoTheUserCanSendAgain() throws Exception {
        // A 500 answer with an empty body must leave the sheet in FAIL.
        FakeServers.answer(LogImportApi.class, "importFileLogs", a -> Response.error(500, okhttp3.ResponseBody.create(null, "")));
        logDay(0, null);

        assertEquals(app.cymeren.ProgressState.FAIL, sendFromTheScreen(new ArrayList<>()));
    }

    /** At a phone's size the screen's header, day switches and Send carry words; a day without logs says so. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theScreenNamesItsDaysAndSaysWhichHaveNoLogs() throws Exception {
        // Only today has a folder, so yesterday's empty label is expected to show and today's to
        // be gone.
        logDay(0, null);
        BugsActivity screen = Robolectric.buildActivity(BugsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each view needs text, must be shown and must have a nonzero height, which depends on the
        // phone-size qualifiers. The assertion message is the failing view's resource entry name.
        for (int id : new int[]{pl.fenteto.innompa.m2go.R.id.bugs_tv_header, pl.fenteto.innompa.m2go.R.id.bugs_sw_today,
                pl.fenteto.innompa.m2go.R.id.bugs_sw_yesterday, pl.fenteto.innompa.m2go.R.id.bugs_sw_two_days_ago,
                pl.fenteto.innompa.m2go.R.id.bugs_btn_send, pl.fenteto.innompa.m2go.R.id.bugs_yesterday_empty}) {
            android.widget.TextView view = screen.findViewById(id);
            org.junit.Assert.assertTrue(screen.getResources().getResourceEntryName(id),
                    view.getText().length() > 0 && view.isShown() && view.getHeight() > 0);
        }
        assertEquals(android.view.View.GONE, screen.findViewById(pl.fenteto.innompa.m2go.R.id.bugs_today_empty).getVisibility());
    }
}
