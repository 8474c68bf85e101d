/*
 * Stores key/value pairs in encrypted SharedPreferences backed by an Android keystore master key,
 * along with a Gson-serialised last payment method. The Gson instance and the preferences are both
 * created lazily, so the keystore and file setup run on the first read or write, not in the
 * constructor. put dispatches on the value's runtime type, and the getters fall back to a default
 * or null when a key is absent. Checked exceptions from setup, and the error for an unsupported
 * type, are rethrown unchanged through sneakyThrow.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.prefs.KeyValueStore;

import app.transactions2.PayMethodType;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

public final class EncryptedPrefsStore implements KeyValueStore {

    public final Context context;

    /**
     * Created on first use and then shared by setLastPayMethod and getLastPayMethod.
     */
    public final Lazy jsonMapper;

    /**
     * Resolved once by PreferencesSupplier. Every read and write goes through getPreferences,
     * which triggers that resolution.
     */
    public final Lazy preferences;

    public final String fileName;

    public static final class JsonConverterSupplier extends Lambda<Gson> implements Function0<Gson> {
        public static final JsonConverterSupplier INSTANCE = new JsonConverterSupplier();

        public JsonConverterSupplier() {
            super(0);
        }

        @Override
        public final Gson invoke() {
            return new Gson();
        }
    }

    public final class PreferencesSupplier extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
        public PreferencesSupplier() {
            super(0);
        }

        @Override
        public final SharedPreferences invoke() {
            try {
                EncryptedPrefsStore store = EncryptedPrefsStore.this;
                store.getClass();
                SharedPreferences sharedPreferences;
                // The comparison ignores case. The plain file is opened with mode 0, which is
                // Context.MODE_PRIVATE.
                if (StringsKt.equals(Build.FINGERPRINT, "robolectric", true)) {
                    // Plain preferences when running under Robolectric.
                    sharedPreferences = store.context.getSharedPreferences("testPreferences", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…s\", Context.MODE_PRIVATE)");
                } else {
                    KeyGenParameterSpec spec = MasterKeys.AES256_GCM_SPEC;
                    // Each of these checks throws IllegalArgumentException naming the value found
                    // when the spec is not 256-bit AES-GCM with no padding for encrypt and
                    // decrypt. A throw leaves the lazy value unset, so a later getPreferences call
                    // runs the setup again.
                    if (spec.getKeySize() != 256) {
                        throw new IllegalArgumentException(new StringBuilder("invalid key size, want 256 bits got ")
                                .append(spec.getKeySize()).append(" bits").toString());
                    }
                    if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                        throw new IllegalArgumentException(new StringBuilder("invalid block mode, want GCM got ")
                                .append(Arrays.toString(spec.getBlockModes())).toString());
                    }
                    // The exception text names the expected purposes: encrypt combined with
                    // decrypt.
                    if (spec.getPurposes() != 3) {
                        throw new IllegalArgumentException(new StringBuilder("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                                .append(spec.getPurposes()).toString());
                    }
                    if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                        throw new IllegalArgumentException(new StringBuilder("invalid padding mode, want NoPadding got ")
                                .append(Arrays.toString(spec.getEncryptionPaddings())).toString());
                    }
                    // A key that requires user authentication must allow at least one second of
                    // validity, because the message states that per-operation authentication is
                    // not supported.
                    if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                        throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                    }
                    // Creates the master key in the Android keystore when it is missing.
                    String keystoreAlias = spec.getKeystoreAlias();
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // load(null) must run before the Android keystore can be queried.
                    // containsAlias then decides whether a key has to be generated, so later runs
                    // reuse the same master key and can still decrypt the file.
                    keyStore.load(null);
                    if (!keyStore.containsAlias(keystoreAlias)) {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(spec);
                        keyGenerator.generateKey();
                    }
                    String masterKeyAlias = spec.getKeystoreAlias();
                    Intrinsics.checkNotNullExpressionValue(masterKeyAlias, "getOrCreate(MasterKeys.AES256_GCM_SPEC)");
                    String fileName = store.fileName;
                    Context context = store.context;
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
                    EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
                    // create() builds or loads both keysets in the fileName preferences, tied to the
                    // keystore master key above.
                    sharedPreferences = EncryptedSharedPreferences.create(fileName, masterKeyAlias, context, keyScheme, valueScheme);
                }
                return sharedPreferences;
            } catch (Throwable throwable) {
                // The type parameter is inferred as RuntimeException here, so keystore and crypto
                // checked exceptions propagate unwrapped without a throws clause.
                throw sneakyThrow(throwable);
            }
        }
    }

    public EncryptedPrefsStore(Context context) {
        this.context = context;
        this.jsonMapper = LazyKt.lazy(JsonConverterSupplier.INSTANCE);
        this.preferences = LazyKt.lazy(new PreferencesSupplier());
        // PreferencesSupplier reads this field when invoked, not when created, so it must be set
        // before preferences.getValue() first runs.
        this.fileName = "encrypted_storage";
    }

    public final boolean getBoolean(String key, boolean z) {
        return getPreferences().getBoolean(key, z);
    }

    public final void setLastPayMethod(PayMethodType value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String strI = ((Gson) this.jsonMapper.getValue()).toJson(value);
        getPreferences().edit().putString("last_pay_method", strI).apply();
    }

    @Override
    public final void putValue(String key, String value) {
        // The argument order is swapped here, because put takes the value first and the key
        // second.
        put(value, key);
    }

    public final String getString(String key, String defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        String string = getPreferences().getString(key, defValue);
        // Falls back to defValue again if the preferences return null, so callers always get a
        // non-null String.
        return string != null ? string : defValue;
    }

    public final void put(Object value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor;
        // Only Boolean, Long, Integer, Float and String values are stored, and anything else, null
        // included, reaches the exception. Every branch ends in apply, so the change is visible in
        // memory at once and written to disk asynchronously.
        if (value instanceof Boolean) {
            editor = getPreferences().edit().putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor = getPreferences().edit().putLong(key, ((Number) value).longValue());
        } else if (value instanceof Integer) {
            editor = getPreferences().edit().putInt(key, ((Number) value).intValue());
        } else if (value instanceof Float) {
            editor = getPreferences().edit().putFloat(key, ((Number) value).floatValue());
        } else {
            if (!(value instanceof String)) {
                throw sneakyThrow(new Exception("Cannot encrypt variable. Check type, support only primitive types."));
            }
            editor = getPreferences().edit().putString(key, (String) value);
        }
        editor.apply();
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences.getValue();
    }

    @Override
    public final String getValue(String key) {
        // Returns null when the key is absent.
        return getPreferences().getString(key, null);
    }

    public final Object getLastPayMethod(Class type) {
        String string = getPreferences().getString("last_pay_method", "");
        // An empty string means no saved method, both when the key is missing (the default) and
        // when an empty string was stored. Otherwise Gson parses the JSON into the given class,
        // for example turning what setLastPayMethod wrote back into a PayMethodType.
        if (Intrinsics.areEqual(string, "")) {
            return null;
        }
        return ((Gson) this.jsonMapper.getValue()).fromJson(string, type);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
