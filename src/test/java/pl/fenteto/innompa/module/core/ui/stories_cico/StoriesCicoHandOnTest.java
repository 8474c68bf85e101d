/*
 * Builds StoriesCicoViewModel over a real MenuNavigator whose check-in actions append strings to
 * the opened list, with a proxy user DAO. The proxy answers getUser with one fixed User instance
 * and returns Unit for any other call. The first test calls the navigator before and after
 * userSawStoriesCico and compares the recorded sequence. The second reads the first value of
 * stateFlow for a given list of additional attributes.
 */
package pl.fenteto.innompa.module.core.ui.stories_cico;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Context;

import app.attributes.AdditionalAttri2;
import app.db.AdditionalAttrDao;
import app.domain.UserRepository;
import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.stories.cico.UserSawStoriesContinuationKt;
import app.user.User;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import menu.MenuNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import pl.fenteto.module.network.repository.MMMRepository;

/** The check-in stories' view model over the real menu navigator, user manager and stores; the user row is a fake DAO. */
@RunWith(RobolectricTestRunner.class)
public class StoriesCicoHandOnTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EncryptedPrefsStore store = new EncryptedPrefsStore(context);
    /**
     * Records, in order, what the navigator opened: "stories <mode>" or "check-in <mode>".
     */
    private final List<String> opened = new ArrayList<>();

    private StoriesCicoViewModel viewModel(List<AdditionalAttri2> params) throws Exception {
        User user = new User(0, true, false, false, false, true, false, "", 1, false, null, "", "", "", "", "", "", "", "", "", false);
        // getUser always returns the same User instance; every other DAO method returns Unit.
        app.user.UserRepository dao = (app.user.UserRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{app.user.UserRepository.class}, (p, m, a) -> m.getName().equals("getUser") ? user : Unit.INSTANCE);
        // This set overload takes the declaring class explicitly, naming which class's field to
        // write.
        UserManager users = bare(UserManager.class);
        set(UserManager.class, users, "sessionStorage", new UserRepository(dao, null));
        MenuNavigator menu = bare(MenuNavigator.class);
        set(MenuNavigator.class, menu, "userManager", users);
        set(MenuNavigator.class, menu, "logRepository", new LogManager(null));
        set(MenuNavigator.class, menu, "storeManager", store);
        // Binds a real bottom menu component created on the application context.
        menu.setBinding(new BottomMenuComponent(context));
        // The denied-access check always answers false.
        menu.setAccessDeniedCheck(() -> false);
        // The fallback records "stories" with the mode it received.
        menu.setCicoFallbackAction(mode -> { opened.add("stories " + mode); return Unit.INSTANCE; });
        // The start action records "check-in" with the mode it received.
        menu.setAppStartAction((mode, c) -> { opened.add("check-in " + mode); return Unit.INSTANCE; });
        // Whichever DAO method is called, the attribute DAO proxy returns a one-value flow of the
        // given params.
        MMMRepository mmm = bare(MMMRepository.class);
        set(MMMRepository.class, mmm, "additionalAttriDao", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdditionalAttrDao.class}, (p, m, a) -> FlowKt.flowOf(params)));
        set(MMMRepository.class, mmm, "ioDispatcher", Dispatchers.getUnconfined());
        // The model gets its own UserRepository, but it wraps the same proxy DAO the user manager
        // uses.
        return new StoriesCicoViewModel(menu, store, new UserRepository(dao, null), mmm, Dispatchers.getUnconfined());
    }

    /** What the screen's close controls run (endStories): the menu's way on to check-in. */
    private void leave(StoriesCicoViewModel viewModel, boolean mode) throws Exception {
        // Runs the suspend navigateToCico through runBlocking, with c as its continuation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> viewModel.menuNavigator.navigateToCico(context, mode, c));
    }

    @Test
    public void untilTheStoriesAreSeenCheckInLeadsToThemAndOnceSeenToTheCheckInStart() throws Exception {
        StoriesCicoViewModel viewModel = viewModel(Collections.emptyList());
        leave(viewModel, true);
        // Marks the stories as seen through the Kotlin continuation helper, between the first and
        // second navigation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> UserSawStoriesContinuationKt.userSawStoriesCico(viewModel, c));
        leave(viewModel, true);
        leave(viewModel, false);
        // The first call goes to the stories. After they are seen, both calls go to the check-in
        // start, each with its mode passed through unchanged.
        assertEquals(List.of("stories true", "check-in true", "check-in false"), opened);
    }

    @SuppressWarnings("unchecked")
    private Object range(List<AdditionalAttri2> params) throws Exception {
        StoriesCicoViewModel viewModel = viewModel(params);
        // first takes the first value of stateFlow; the continuation is cast through Object only
        // to satisfy Java generics.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> FlowKt.first(viewModel.stateFlow, (kotlin.coroutines.Continuation<? super Integer>) (Object) c));
    }

    @Test
    public void theFirstStoryShowsTheConfiguredAutoCheckInRangeOrSixtyMetres() throws Exception {
        // Without attributes the range is 60. A CicoAutoStart attribute with value "45" gives 45.
        assertEquals(60, range(Collections.emptyList()));
        assertEquals(45, range(List.of(new AdditionalAttri2("CicoAutoStart", "45"))));
    }
}
