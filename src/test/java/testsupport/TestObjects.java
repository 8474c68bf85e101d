package testsupport;

import android.content.Context;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Shared helpers for tests: objects made without a constructor, fields set by name, a signed-in account, a wait on the main looper, a shown fragment. */
public final class TestObjects {

    private TestObjects() {
    }

    /** Runs the main looper's tasks until {@code done} holds, for at most about two seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The fragment of type {@code type} among {@code manager}'s fragments, however deep it is nested, or null. */
    public static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : findFragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An instance of {@code type} allocated through sun.misc.Unsafe, without running any constructor. */
    @SuppressWarnings("unchecked")
    public static <T> T bare(Class<T> type) throws Exception {
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object u = unsafe.get(null);
        return (T) u.getClass().getMethod("allocateInstance", Class.class).invoke(u, type);
    }

    /** As {@link #bare}, but for field initialisers: any failure is thrown as an AssertionError. */
    public static <T> T bareUnchecked(Class<T> type) {
        try {
            return bare(type);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the field {@code name} declared by the runtime class of {@code target} (not its superclasses). */
    public static void set(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** Sets the field {@code name} declared by {@code owner} (e.g. a superclass) on {@code target}. */
    public static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** As {@link #set(Object, String, Object)}, returning {@code target} so calls can be chained. */
    public static <T> T with(T target, String name, Object value) throws Exception {
        set(target, name, value);
        return target;
    }

    /**
     * Signs in as the sign-in leaves it (AppAuthUtil.saveAuthState): "AuthState" holds a token with
     * {@code claimsJson}, in the app's encrypted store under {@link TestApp}, else in the default preferences.
     */
    public static void signIn(Context context, String claimsJson) {
        if (context.getApplicationContext() instanceof TestApp) {
            signIn(((TestApp) context.getApplicationContext()).generatedComponent(), claimsJson);
            return;
        }
        String claims = Base64.encodeToString(claimsJson.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("AuthState", "{\"mLastTokenResponse\":{\"access_token\":\"e30." + claims + ".sig\"}}").commit();
    }

    /**
     * Signs in as the app's component keeps it: "AuthState" in the component's encrypted store, a
     * sign-in library state whose access token holds {@code claimsJson}.
     */
    public static void signIn(di.AppComponent component, String claimsJson) {
        String token = "e30." + Base64.encodeToString(claimsJson.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
        net.openid.appauth.AuthorizationServiceConfiguration endpoints = new net.openid.appauth.AuthorizationServiceConfiguration(
                android.net.Uri.parse("http://127.0.0.1/auth"), android.net.Uri.parse("http://127.0.0.1/token"));
        net.openid.appauth.AuthState state = new net.openid.appauth.AuthState(endpoints);
        state.update(new net.openid.appauth.TokenResponse.Builder(new net.openid.appauth.TokenRequest.Builder(endpoints, "test")
                .setGrantType("client_credentials").build()).setAccessToken(token).build(), null);
        component.encryptStoreManagerProvider.get().putValue("AuthState", state.jsonSerializeString());
    }
}
