package pl.fenteto.innompa.module.core.ui.bugs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;

import android.os.Looper;

import app.bugs.BugsState;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.logs.LogImportApi;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.GlobalScope;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.repository.RemoteLogRepository;

import retrofit2.Response;

import truetime.TrueTimeClient;

/** The bug report screen's path: list the recent log folders, then zip and upload the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class BugsReportFlowTest {
    @Rule public final TemporaryFolder folder = new TemporaryFolder();

    private File logDay(String name) throws Exception {
        File dir = folder.newFolder(name);
        Files.write(new File(dir, "app.log").toPath(), "a log line".getBytes());
        return dir;
    }

    @Test
    public void todaysLogFolderIsOfferedAndItsArchiveIsUploaded() throws Exception {
        LogManager logs = new LogManager(null);
        logs.logFile = folder.getRoot();
        List<String> uploaded = new ArrayList<>();
        LogImportApi api = (LogImportApi) Proxy.newProxyInstance(LogImportApi.class.getClassLoader(),
                new Class<?>[]{LogImportApi.class}, (p, m, a) -> {
                    uploaded.add(((okhttp3.MultipartBody.Part) a[0]).headers().get("Content-Disposition"));
                    return Response.success(null);
                });
        BugsViewModel model = new BugsViewModel(new TimeRepository(logs, TrueTimeClient.build(), ExecutorsKt.from(t -> { })),
                bare(app.instance.UserManager.class), new RemoteLogRepository(api, Dispatchers.getUnconfined()));
        model.logRepository = logs;
        File today = logDay((String) model.createReport().get(0));
        logDay("2001-01-01");

        model.fetchLogs();
        shadowOf(Looper.getMainLooper()).idle();
        BugsState state = model.bugsState.getValue();
        assertEquals(new BugsState(Collections.singletonList(new BugsState.BugFile(today, today.getAbsolutePath())), true), state);

        Deferred<Object> outcome = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(),
                CoroutineStart.DEFAULT, (scope, cont) -> model.bugsChannel.receive(cont));
        BugsReportSenderKt.sendReport(model, Collections.singletonList(state.bugs.get(0).dir));
        for (int i = 0; i < 100 && outcome.isActive(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BugsViewModel.SendState.SUCCESS, outcome.getCompleted());
        assertEquals(Collections.singletonList("form-data; name=\"logFile\"; filename=\"" + today.getName() + "-3.zip\""), uploaded);
    }

    @Test
    public void aRefusedUploadIsReportedAsAFailureSoTheUserCanSendAgain() throws Exception {
        LogManager logs = new LogManager(null);
        logs.logFile = folder.getRoot();
        LogImportApi api = (LogImportApi) Proxy.newProxyInstance(LogImportApi.class.getClassLoader(),
                new Class<?>[]{LogImportApi.class}, (p, m, a) -> Response.error(500, okhttp3.ResponseBody.create(null, "")));
        BugsViewModel model = new BugsViewModel(new TimeRepository(logs, TrueTimeClient.build(), ExecutorsKt.from(t -> { })),
                bare(app.instance.UserManager.class), new RemoteLogRepository(api, Dispatchers.getUnconfined()));
        model.logRepository = logs;
        File today = logDay((String) model.createReport().get(0));

        Deferred<Object> outcome = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(),
                CoroutineStart.DEFAULT, (scope, cont) -> model.bugsChannel.receive(cont));
        BugsReportSenderKt.sendReport(model, Collections.singletonList(today));
        for (int i = 0; i < 100 && outcome.isActive(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BugsViewModel.SendState.ERROR, outcome.getCompleted());
    }
}
