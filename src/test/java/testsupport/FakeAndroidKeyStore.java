/*
 * Registers a JCA security provider named "AndroidKeyStore" that supplies a KeyStore of that type
 * and an AES KeyGenerator. Both are backed by the static keys map. AesGenerator puts each key it
 * makes under the alias from its KeyGenParameterSpec, and Store reads, lists and deletes entries
 * in that same map. So a key made by the generator can later be found by alias in the key store.
 * install must run before either one is requested, and the keys last as long as the class is
 * loaded.
 */
package testsupport;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's key store, which Robolectric lacks: the "AndroidKeyStore" key store and its AES key
 * generator, holding the generated keys in memory. The app's Tink keyset (AppModule.provideAead)
 * is wrapped by such a key, as on a device.
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * This map is shared by every Store and AesGenerator. As a ConcurrentHashMap it can be used
     * from several threads, and it refuses null aliases or keys.
     */
    private static final Map<String, Key> keys = new ConcurrentHashMap<>();

    private FakeAndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the Android key store");
        // The JCA creates these classes by reflection from their names, so they need to be public
        // and have no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Puts this provider in place of any earlier one (of another test's class loader). */
    public static void install() {
        // It is removed by name first, because addProvider does nothing when a provider of that
        // name is already installed.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new FakeAndroidKeyStore());
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * No creation time is kept, so a known alias reports the current time.
         */
        @Override public Date engineGetCreationDate(String alias) { return keys.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
        /**
         * Only Key objects can be stored; raw key bytes and certificates are refused.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
        @Override public int engineSize() { return keys.size(); }
        /**
         * Every entry is a key entry, so no alias is ever a certificate entry.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Store and load do nothing because the entries live only in memory. KeyStore still
         * requires load to be called before the store is used.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        /**
         * Set only by the KeyGenParameterSpec init; while it is null, generated keys are returned
         * but not stored.
         */
        private String alias;
        /**
         * Size in bits, kept when no other size is given.
         */
        private int bits = 256;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            this.random = random;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other kind of parameter spec fails with ClassCastException.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            // A size of zero or less in the spec keeps the current one, for example 256.
            bits = spec.getKeySize() > 0 ? spec.getKeySize() : bits;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            // Sets the size in bits; for example, 128 gives 16-byte keys.
            bits = keySize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // bits / 8 gives the key length in bytes: 256 bits make a 32-byte key.
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A key is stored only when the spec gave an alias; it is returned either way.
            if (alias != null) {
                keys.put(alias, key);
            }
            return key;
        }
    }
}
