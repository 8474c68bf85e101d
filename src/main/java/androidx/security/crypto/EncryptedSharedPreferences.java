package androidx.security.crypto;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SharedPreferences whose names and values are stored encrypted in another SharedPreferences:
 * a name is encrypted deterministically (AES-SIV, so the same name always gives the same stored
 * name) with the file name as associated data, a value with AES-GCM with its encrypted name as
 * associated data, so a value can't be moved to another name. Both are kept as Base64. The two
 * keysets themselves are kept in the same file under reserved names, which are never listed.
 */
public final class EncryptedSharedPreferences implements SharedPreferences {

    /** How preference names are encrypted. */
    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    /** How preference values are encrypted. */
    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    private static final String KEY_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
    private static final String VALUE_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
    private static final String NULL_VALUE = "__NULL__";

    /** Type tags written before each encrypted value. */
    private static final int TYPE_STRING = 0;
    private static final int TYPE_STRING_SET = 1;
    private static final int TYPE_INT = 2;
    private static final int TYPE_LONG = 3;
    private static final int TYPE_FLOAT = 4;
    private static final int TYPE_BOOLEAN = 5;

    final String fileName;
    final SharedPreferences sharedPreferences;
    final Aead aead;
    final DeterministicAead deterministicAead;
    final List<OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    public EncryptedSharedPreferences(String fileName, SharedPreferences sharedPreferences, Aead aead,
                                      DeterministicAead deterministicAead) {
        this.fileName = fileName;
        this.sharedPreferences = sharedPreferences;
        this.aead = aead;
        this.deterministicAead = deterministicAead;
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : this.sharedPreferences.getAll().entrySet()) {
            if (isReservedKey(entry.getKey())) {
                continue;
            }
            String key = decryptKey(entry.getKey());
            all.put(key, getDecryptedObject(key));
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue) {
        Object value = getDecryptedObject(key);
        return value instanceof String ? (String) value : defValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Object value = getDecryptedObject(key);
        Set<String> set = value instanceof Set ? (Set<String>) value : new HashSet<>();
        return set.size() > 0 ? set : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object value = getDecryptedObject(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object value = getDecryptedObject(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object value = getDecryptedObject(key);
        return value instanceof Float ? (Float) value : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object value = getDecryptedObject(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    @Override
    public boolean contains(String key) {
        if (isReservedKey(key)) {
            throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        }
        return this.sharedPreferences.contains(encryptKey(key));
    }

    @Override
    public SharedPreferences.Editor edit() {
        return new Editor(this, this.sharedPreferences.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.listeners.remove(listener);
    }

    boolean isReservedKey(String key) {
        return KEY_KEYSET_ALIAS.equals(key) || VALUE_KEYSET_ALIAS.equals(key);
    }

    String encryptKey(String key) {
        if (key == null) {
            key = NULL_VALUE;
        }
        try {
            byte[] encrypted = this.deterministicAead.encryptDeterministically(
                    key.getBytes(StandardCharsets.UTF_8), this.fileName.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt key. " + e.getMessage(), e);
        }
    }

    String decryptKey(String encryptedKey) {
        try {
            byte[] clear = this.deterministicAead.decryptDeterministically(
                    Base64.decode(encryptedKey, Base64.DEFAULT), this.fileName.getBytes(StandardCharsets.UTF_8));
            String key = new String(clear, StandardCharsets.UTF_8);
            return NULL_VALUE.equals(key) ? null : key;
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not decrypt key. " + e.getMessage(), e);
        }
    }

    private Object getDecryptedObject(String key) {
        if (isReservedKey(key)) {
            throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        }
        String encryptedKey = encryptKey(key);
        String encryptedValue = this.sharedPreferences.getString(encryptedKey, null);
        if (encryptedValue == null) {
            return null;
        }
        try {
            byte[] clear = this.aead.decrypt(Base64.decode(encryptedValue, Base64.DEFAULT),
                    encryptedKey.getBytes(StandardCharsets.UTF_8));
            ByteBuffer buffer = ByteBuffer.wrap(clear);
            int type = buffer.getInt();
            switch (type) {
                case TYPE_STRING: {
                    int length = buffer.getInt();
                    byte[] bytes = new byte[length];
                    buffer.get(bytes);
                    String value = new String(bytes, StandardCharsets.UTF_8);
                    return NULL_VALUE.equals(value) ? null : value;
                }
                case TYPE_STRING_SET: {
                    Set<String> set = new HashSet<>();
                    while (buffer.hasRemaining()) {
                        int length = buffer.getInt();
                        byte[] bytes = new byte[length];
                        buffer.get(bytes);
                        set.add(new String(bytes, StandardCharsets.UTF_8));
                    }
                    return set.size() == 1 && set.contains(NULL_VALUE) ? null : set;
                }
                case TYPE_INT:
                    return buffer.getInt();
                case TYPE_LONG:
                    return buffer.getLong();
                case TYPE_FLOAT:
                    return buffer.getFloat();
                case TYPE_BOOLEAN:
                    return buffer.get() != 0;
                default:
                    throw new SecurityException("Unknown type of the stored value of " + key);
            }
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not decrypt value. " + e.getMessage(), e);
        }
    }

    /** Writes encrypted names and values into the editor of the backing preferences. */
    private static final class Editor implements SharedPreferences.Editor {
        private final EncryptedSharedPreferences prefs;
        private final SharedPreferences.Editor editor;
        private final List<String> keysChanged = new ArrayList<>();
        private boolean clearRequested;

        Editor(EncryptedSharedPreferences prefs, SharedPreferences.Editor editor) {
            this.prefs = prefs;
            this.editor = editor;
        }

        @Override
        public SharedPreferences.Editor putString(String key, String value) {
            if (value == null) {
                value = NULL_VALUE;
            }
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            ByteBuffer buffer = ByteBuffer.allocate(8 + bytes.length);
            buffer.putInt(TYPE_STRING);
            buffer.putInt(bytes.length);
            buffer.put(bytes);
            putEncryptedObject(key, buffer.array());
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            if (values == null) {
                values = new HashSet<>();
                values.add(NULL_VALUE);
            }
            List<byte[]> items = new ArrayList<>(values.size());
            int size = 4;
            for (String item : values) {
                byte[] bytes = item.getBytes(StandardCharsets.UTF_8);
                items.add(bytes);
                size += 4 + bytes.length;
            }
            ByteBuffer buffer = ByteBuffer.allocate(size);
            buffer.putInt(TYPE_STRING_SET);
            for (byte[] bytes : items) {
                buffer.putInt(bytes.length);
                buffer.put(bytes);
            }
            putEncryptedObject(key, buffer.array());
            return this;
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            putEncryptedObject(key, ByteBuffer.allocate(8).putInt(TYPE_INT).putInt(value).array());
            return this;
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            putEncryptedObject(key, ByteBuffer.allocate(12).putInt(TYPE_LONG).putLong(value).array());
            return this;
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            putEncryptedObject(key, ByteBuffer.allocate(8).putInt(TYPE_FLOAT).putFloat(value).array());
            return this;
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            putEncryptedObject(key, ByteBuffer.allocate(5).putInt(TYPE_BOOLEAN).put((byte) (value ? 1 : 0)).array());
            return this;
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            if (this.prefs.isReservedKey(key)) {
                throw new SecurityException(key + " is a reserved key for the encryption keyset.");
            }
            this.editor.remove(this.prefs.encryptKey(key));
            this.keysChanged.add(key);
            return this;
        }

        /** Removes every preference but the two keysets. */
        @Override
        public SharedPreferences.Editor clear() {
            this.clearRequested = true;
            return this;
        }

        @Override
        public boolean commit() {
            applyClear();
            try {
                return this.editor.commit();
            } finally {
                notifyListeners();
                this.keysChanged.clear();
            }
        }

        @Override
        public void apply() {
            applyClear();
            this.editor.apply();
            notifyListeners();
            this.keysChanged.clear();
        }

        private void applyClear() {
            if (this.clearRequested) {
                for (String storedKey : this.prefs.sharedPreferences.getAll().keySet()) {
                    if (!this.keysChanged.contains(storedKey) && !this.prefs.isReservedKey(storedKey)) {
                        this.editor.remove(storedKey);
                    }
                }
                this.clearRequested = false;
            }
        }

        private void notifyListeners() {
            for (OnSharedPreferenceChangeListener listener : this.prefs.listeners) {
                for (String key : this.keysChanged) {
                    listener.onSharedPreferenceChanged(this.prefs, key);
                }
            }
        }

        private void putEncryptedObject(String key, byte[] value) {
            if (this.prefs.isReservedKey(key)) {
                throw new SecurityException(key + " is a reserved key for the encryption keyset.");
            }
            this.keysChanged.add(key);
            if (key == null) {
                key = NULL_VALUE;
            }
            try {
                String encryptedKey = this.prefs.encryptKey(key);
                byte[] cipherText = this.prefs.aead.encrypt(value, encryptedKey.getBytes(StandardCharsets.UTF_8));
                this.editor.putString(encryptedKey, Base64.encodeToString(cipherText, Base64.NO_WRAP));
            } catch (GeneralSecurityException e) {
                throw new SecurityException("Could not encrypt data: " + e.getMessage(), e);
            }
        }
    }
}
