/*
 * Holds what a stories screen needs: a menu navigator, an encrypted preferences store, a user
 * repository, a network repository and a coroutine dispatcher. It also builds stateFlow once, at
 * construction, by passing the view model to RangeFlowKt.rangeFlow.
 */
package pl.fenteto.innompa.module.core.ui.stories_cico;

import app.domain.UserRepository;
import app.location.EncryptedPrefsStore;
import app.stories.cico.RangeFlowKt;
import app.viewmodel2.BaseViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import menu.MenuNavigator;
import kotlinx.coroutines.flow.Flow;
import pl.fenteto.module.network.repository.MMMRepository;

public final class StoriesCicoViewModel extends BaseViewModel {

    public final MenuNavigator menuNavigator;
    public final EncryptedPrefsStore storeManager;
    public final UserRepository router;
    public final MMMRepository repository;
    public final CoroutineDispatcher settings;
    public final Flow<Integer> stateFlow;

    public StoriesCicoViewModel(MenuNavigator menuNavigator, EncryptedPrefsStore storeManager, UserRepository store, MMMRepository repository, CoroutineDispatcher settings) {
        // Only three parameters are null-checked here. The store and the settings dispatcher are
        // assigned as given, so a null one is not reported at this point.
        Intrinsics.checkNotNullParameter(menuNavigator, "menuNavigator");
        Intrinsics.checkNotNullParameter(storeManager, "storeManager");
        Intrinsics.checkNotNullParameter(repository, "mmmRepository");
        this.menuNavigator = menuNavigator;
        this.storeManager = storeManager;
        this.router = store;
        this.repository = repository;
        this.settings = settings;
        // This assignment comes last and receives this, so every other field is already set when
        // rangeFlow gets the view model.
        this.stateFlow = RangeFlowKt.rangeFlow(this);
    }

    /**
     * The dispatcher passed in as settings; the screen records on it that the stories were seen.
     */
    public final CoroutineDispatcher getIoDispatcher() {
        return this.settings;
    }

    /**
     * The user repository, kept as router.
     */
    public final UserRepository getUserRepository() {
        return this.router;
    }
}
