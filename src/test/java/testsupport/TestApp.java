package testsupport;

import android.app.Application;
import android.content.ContextWrapper;

import java.lang.reflect.Field;

import app.di2.LogoutCoroutine;

import app.di2.MenuNavigationActionsKt;
import app.di2.ScreenDependencies;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import di.AppComponent;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import pl.fenteto.innompa.core.MainApplication;

/**
 * The application for tests that open screens as the app joins them: it hands Hilt's managers the
 * component that MainApplication builds (di.AppComponent.create), with only the servers answered by
 * {@link FakeServers}. MainApplication's own set-up is not run (it needs the hidden settings), but
 * the menu navigator gets the application's actions as MainApplication.onCreate hands them over.
 */
public class TestApp extends Application implements GeneratedComponentManager<AppComponent> {
    private static final String SETTINGS = "cac_api.device_type=3\nmaVersionId=1\nshow.feature.anonymization=true\n"
            + "show.feature.complaints.dz=true\nshow.feature.epurse=true\nshow.feature.log=true\n"
            // The payment form (PeP) offered among the pay methods.
            + "show.feature.pepPay=true\n"
            // The sign-in endpoints the login screen reads, all on this machine.
            + "keycloak_auth.auth_uri=http://127.0.0.1/auth\n"
            + "keycloak_auth.token_uri=http://127.0.0.1/token\n"
            + "keycloak_auth.register_uri=http://127.0.0.1/register\n"
            + "keycloak_auth.end_session_uri=http://127.0.0.1/logout\n"
            + "keycloak_auth.redirect_login_uri=test.app:/login\n"
            + "keycloak_auth.redirect_logout_uri=test.app:/logout\n"
            + "keycloak_auth.redirect_change_password_uri=test.app:/password\n"
            + "keycloak_auth.login_client_id=test-client\n"
            + "keycloak_auth.response_type=code\n"
            // The card payment form's merchant number and the sale's distributor code; the old-account import offered, its server on this machine.
            + "sale.merchant_number=1000123\n"
            + "sale.product_distributor_code=D100\n"
            + "show.feature.oldskup.import=true\n"
            + "old_skup.api_url=http\\://127.0.0.1/\n"
            + "old_skup.api_auth_url=http\\://127.0.0.1/token\n";
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        FakeServers.clear();
        FakeAndroidKeyStore.install();
        AppComponent component = generatedComponent();
        MenuNavigationActionsKt.joinApplicationActions(component.accountRefresherProvider.get(), new ScreenDependencies(
                component.accountRefresherProvider.get(), component.sessionManagerProvider.get(), component.paymentManagerProvider.get()));
        joinLogout(component);
    }

    /**
     * The logout callback, joined as MainApplication.onCreate joins it: each logout runs the app's
     * clearing (app.di2.LogoutCoroutine) in a fresh MainScope, on an application object whose
     * fields the component's own injector fills (MainApplication's onCreate is not run).
     */
    private void joinLogout(AppComponent component) {
        component.sessionManagerProvider.get().setLogoutCallback(() -> {
            MainApplication application = TestObjects.bareUnchecked(MainApplication.class);
            try {
                Field base = ContextWrapper.class.getDeclaredField("mBase");
                base.setAccessible(true);
                base.set(application, getBaseContext());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            component.injectMainApplication(application);
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LogoutCoroutine(application).run(continuation));
            return Unit.INSTANCE;
        });
    }

    @Override
    public synchronized AppComponent generatedComponent() {
        if (component == null) {
            component = FakeServers.install(AppComponent.create(new ApplicationContextModule(this)));
            // Made-up values for the hidden settings that singletons read as they are built.
            component.bluetoothManagerProvider.get().loader.cachedBytes = SETTINGS.getBytes();
        }
        return component;
    }
}
