package app.freeday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.dates.DateUtils2;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.model2.UiState;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayInfoViewModel;
import pl.fenteto.module.network.repository.DictionaryRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;

import retrofit2.Response;
import truetime.TrueTimeClient;

/** The info screen's description load (DescriptionLoadTask, as the fragment launches it) over the real dictionary repository. */
@RunWith(RobolectricTestRunner.class)
public class FreeTransportDayDescriptionTest {
    private final List<String> asked = new ArrayList<>();

    private FreeTransportDayInfoViewModel viewModel(Response<DictionaryResponse> answer) {
        SpoApiRef api = (SpoApiRef) Proxy.newProxyInstance(SpoApiRef.class.getClassLoader(), new Class<?>[]{SpoApiRef.class},
                (proxy, method, args) -> {
                    asked.add((String) args[0]);
                    return answer;
                });
        LogManager log = new LogManager(null);
        TimeRepository time = new TimeRepository(log, TrueTimeClient.build(), ExecutorsKt.from(task -> { }));
        return new FreeTransportDayInfoViewModel(
                new DictionaryRepository(time, new DateUtils2(), api, Dispatchers.getUnconfined(), log), log);
    }

    private static Object load(FreeTransportDayInfoViewModel viewModel, String code) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DescriptionLoadTask(viewModel, code, null));
        return viewModel.state.getValue();
    }

    @Test
    public void theDescriptionOfTheDaysCodeIsShownAndAnUnknownCodeShowsNone() throws Exception {
        FreeTransportDayInfoViewModel viewModel = viewModel(Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"sPODictionaryValueList\":[{\"dictionaryCode\":\"FrTrDays\",\"spoElementValues\":["
                        + "{\"elementCode\":\"CAR_FREE\",\"langElementDescr\":\"Free rides all day\"},"
                        + "{\"elementCode\":\"NYE\",\"langElementDescr\":\"New year\"}]}]}}", DictionaryResponse.class)));
        assertSame(UiState.Loading.instance, viewModel.state.getValue());
        assertEquals(new UiState.Success<>("New year"), load(viewModel, "NYE"));
        assertSame(UiState.Idle.instance, load(viewModel, "OTHER"));
        assertEquals(new UiState.Success<>("Free rides all day"), load(viewModel, "CAR_FREE"));
        assertEquals(List.of("FrTrDays"), asked);
    }

    @Test
    public void aFailedDictionaryCallEndsInTheErrorState() throws Exception {
        FreeTransportDayInfoViewModel viewModel = viewModel(
                Response.error(500, ResponseBody.create("{}", MediaType.get("application/json"))));
        assertTrue(String.valueOf(viewModel.state.getValue()), load(viewModel, "NYE") instanceof UiState.Error);
    }
}
