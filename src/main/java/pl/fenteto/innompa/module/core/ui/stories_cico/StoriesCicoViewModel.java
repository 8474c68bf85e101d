package pl.fenteto.innompa.module.core.ui.stories_cico;

import app.domain.UserRepository;
import app.location.EncryptedPrefsStore;
import app.stories.cico.RangeContinuation;
import app.viewmodel2.BaseViewModel;
import eventloop.b0_2;
import kotlin.jvm.internal.Intrinsics;
import menu.MenuNavigator;
import nd.a1_2;
import pl.fenteto.module.network.repository.MMMRepository;

public final class StoriesCicoViewModel extends BaseViewModel {

    public final MenuNavigator menuNavigator;
    public final EncryptedPrefsStore storeManager;
    public final UserRepository router;
    public final MMMRepository repository;
    public final b0_2 settings;
    public final a1_2 stateFlow;

    /**
     * Only menuNavigator, storeManager and repository are checked for null; store and settings are
     * kept as passed.
     */
    public StoriesCicoViewModel(MenuNavigator menuNavigator, EncryptedPrefsStore storeManager, UserRepository store, MMMRepository repository, qd.b_2 settings) {
        Intrinsics.checkNotNullParameter(menuNavigator, "menuNavigator");
        Intrinsics.checkNotNullParameter(storeManager, "storeManager");
        Intrinsics.checkNotNullParameter(repository, "mmmRepository");
        this.menuNavigator = menuNavigator;
        this.storeManager = storeManager;
        this.router = store;
        this.repository = repository;
        this.settings = settings;
        // The state flow's producer receives this view model, so it is created last, after every
        // other field is assigned.
        this.stateFlow = new a1_2<>(new RangeContinuation(this, null));
    }
}
