package testsupport;

import android.content.Context;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import di.AppComponent;

/** Shared helpers for tests: objects made without a constructor, fields set by name, a signed-in account. */
public final class TestObjects {

    private TestObjects() {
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

    /** Signs in as the sign-in leaves it: "AuthState" in the default preferences holds a token with {@code claimsJson}. */
    public static void signIn(Context context, String claimsJson) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("AuthState", authState(claimsJson)).commit();
    }

    /** Signs in as the sign-in leaves it in the app's component: "AuthState" in its encrypted store. */
    public static void signIn(AppComponent component, String claimsJson) {
        component.encryptStoreManagerProvider.get().putValue("AuthState", authState(claimsJson));
    }

    private static String authState(String claimsJson) {
        String claims = Base64.encodeToString(claimsJson.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return "{\"mLastTokenResponse\":{\"access_token\":\"e30." + claims + ".sig\"}}";
    }
}
