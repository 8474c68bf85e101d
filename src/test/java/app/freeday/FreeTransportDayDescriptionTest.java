/*
 * Runs the info screen's description load against the app's dictionary repository. FakeServers
 * answers the reference server's getDictionaryValueV1, and every requested dictionary code is
 * recorded in asked. viewModel starts the activity so that the app's component supplies the view
 * model. load runs one DescriptionLoadTask to completion and returns the state it leaves.
 */
package app.freeday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.model2.UiState;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayActivity;
import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayInfoViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;

import retrofit2.Response;
import testsupport.FakeServers;

/** The info screen's description load (DescriptionLoadTask, as the fragment launches it) over the app's dictionary repository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class FreeTransportDayDescriptionTest {
    /**
     * Dictionary codes the server was asked for, in order; three loads are expected to produce one
     * request.
     */
    private final List<String> asked = new ArrayList<>();

    /** The free day screen's info model, as the app's component builds it, with the dictionary server's answer. */
    private FreeTransportDayInfoViewModel viewModel(Response<DictionaryResponse> answer) {
        FakeServers.answer(SpoApiRef.class, "getDictionaryValueV1", args -> {
            asked.add((String) args[0]);
            return answer;
        });
        // setup() takes the activity through its start-up lifecycle, and the view model comes from
        // a provider over that activity.
        return new ViewModelProvider(Robolectric.buildActivity(FreeTransportDayActivity.class).setup().get())
                .get(FreeTransportDayInfoViewModel.class);
    }

    private static Object load(FreeTransportDayInfoViewModel viewModel, String code) throws Exception {
        // runBlocking runs the task as the coroutine body and returns only after it finishes, so
        // the state read next is final.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DescriptionLoadTask(viewModel, code, null));
        return viewModel.state.getValue();
    }

    @Test
    public void theDescriptionOfTheDaysCodeIsShownAndAnUnknownCodeShowsNone() throws Exception {
        FreeTransportDayInfoViewModel viewModel = viewModel(Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"sPODictionaryValueList\":[{\"dictionaryCode\":\"FrTrDays\",\"spoElementValues\":["
                        + "{\"elementCode\":\"CAR_FREE\",\"langElementDescr\":\"Free rides all day\"},"
                        + "{\"elementCode\":\"NYE\",\"langElementDescr\":\"New year\"}]}]}}", DictionaryResponse.class)));
        // Before any load, the state is Loading.
        assertSame(UiState.Loading.instance, viewModel.state.getValue());
        assertEquals(new UiState.Success<>("New year"), load(viewModel, "NYE"));
        // A code missing from the dictionary ends in Idle, not Error.
        assertSame(UiState.Idle.instance, load(viewModel, "OTHER"));
        assertEquals(new UiState.Success<>("Free rides all day"), load(viewModel, "CAR_FREE"));
        // Three loads make one request, so the later codes are found without asking the server
        // again.
        assertEquals(List.of("FrTrDays"), asked);
    }

    @Test
    public void aFailedDictionaryCallEndsInTheErrorState() throws Exception {
        FreeTransportDayInfoViewModel viewModel = viewModel(
                Response.error(500, ResponseBody.create("{}", MediaType.get("application/json"))));
        // A 500 response ends in the Error state; the failure message shows the state from before
        // the load.
        assertTrue(String.valueOf(viewModel.state.getValue()), load(viewModel, "NYE") instanceof UiState.Error);
    }
}
