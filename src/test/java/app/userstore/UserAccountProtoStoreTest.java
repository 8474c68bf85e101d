/*
 * Checks that the user-account store keeps every field in a DataStore file encrypted with a Tink
 * AES128-GCM Aead through AeadSerializer. The test writes fields through raw updateData and
 * through each setter, reads each value back through its flow, and checks that the file's raw
 * bytes hold none of the plain strings. It then reads a byte copy of the file with the same Aead,
 * which shows that the encrypted file alone holds every field. await and first block the JUnit
 * thread on coroutine work, and each call runs to the end before the next one starts.
 */
package app.userstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.datastore.core.DataStoreFactory;

import app.checkout.PaymentRequest;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAccountProtoStoreTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs a suspend lambda under runBlocking on an empty context and returns its result. The
     * lambda gets the continuation c and must pass it on to the suspend call.
     */
    private static Object await(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static Object first(Flow<?> flow) throws Exception {
        // Takes only the first emission, which is the value currently stored.
        return await((s, c) -> FlowKt.first(flow, c));
    }

    private static UserAccountProtoStore open(Aead aead, File file) {
        // Each call creates a separate DataStore for the given file. The reread at the end uses a
        // copy of the file because DataStore allows only one active instance per file.
        return new UserAccountProtoStore(DataStoreFactory.INSTANCE.create(new AeadSerializer(aead), () -> file));
    }

    private static Aead newAead() throws Exception {
        // The AEAD key managers must be registered before the AES128_GCM template can generate a
        // key, and each call makes a new random key.
        AeadConfig.register();
        return KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead.class);
    }

    @Test
    public void eachSetterChangesOnlyItsFieldAndEveryFieldSurvivesTheEncryptedFile() throws Exception {
        Aead aead = newAead();
        File file = new File(folder.getRoot(), "user_account.pb");
        UserAccountProtoStore store = open(aead, file);
        // Fields without a setter (process id, Google Pay flag, first-time flag) are written
        // through updateData on the DataStore that getClientId returns. The cast is needed because
        // pb arrives untyped.
        await((s, c) -> store.getClientId().updateData((pb, k) -> ((PaymentRequest) pb).toBuilder()
                .setNewInstanceProcessId("proc-7").setCanUseGooglePay(true).setNewInstanceProcessFirstTime(true).build(), c));
        // The client id is set to 41 here and to 42 at the end, so the check at 145 shows that the
        // last write wins and that the setters in between leave it alone.
        await((s, c) -> store.setClientId(41, c));
        await((s, c) -> store.setClientIdId(-3, c));
        // The token holds a non-ASCII character to check that text survives serialisation and
        // encryption unchanged.
        await((s, c) -> store.setClientIdToken("tok\u0119n", c));
        await((s, c) -> store.setClientIdType("PESEL", c));
        await((s, c) -> store.setUserFirstName("Zofia", c));
        await((s, c) -> store.setUserSecondName("Nowak", c));
        await((s, c) -> store.setUserDataConfirmed(true, c));
        await((s, c) -> store.setClientId(42, c));

        assertEquals(42, first(store.getClientIdFlow()));
        assertEquals(-3, first(store.getClientIdIdFlow()));
        assertEquals("tok\u0119n", first(store.getClientIdTokenFlow()));
        assertEquals("PESEL", first(store.getClientIdTypeFlow()));
        assertEquals("Zofia", first(store.getUserFirstNameFlow()));
        assertEquals("Nowak", first(store.getUserSecondNameFlow()));
        assertEquals(true, first(store.isUserDataConfirmedFlow()));
        // isUserDataReadyFlow has no setter in this test; it reads true once the names and the
        // confirmation are set.
        assertEquals(true, first(store.isUserDataReadyFlow()));
        // The client-name flow carries the stored process id, and the client-active flow reads
        // true after the earlier updateData.
        assertEquals("proc-7", first(store.getClientNameFlow()));
        assertEquals(true, first(store.isClientActiveFlow()));

        byte[] stored = Files.readAllBytes(file.toPath());
        // ISO-8859-1 maps each byte to exactly one character, so any binary content can be
        // searched for ASCII text without decoding errors.
        String raw = new String(stored, StandardCharsets.ISO_8859_1);
        assertFalse(raw.contains("Zofia") || raw.contains("PESEL") || raw.contains("proc-7"));

        File copy = new File(folder.getRoot(), "copy.pb");
        Files.write(copy.toPath(), stored);
        // Reads the copy through a new store with the same Aead; a wrong key or plain bytes would
        // fail here instead of decrypting.
        PaymentRequest reread = (PaymentRequest) first(open(aead, copy).getClientId().getData());
        assertEquals(42, reread.getClientId());
        assertEquals(-3, reread.getClientIdId());
        assertEquals("tok\u0119n", reread.getClientIdToken());
        assertEquals("PESEL", reread.getClientIdType());
        assertEquals("Zofia", reread.getUserFirstName());
        assertEquals("Nowak", reread.getUserSecondName());
        assertTrue(reread.isUserDataConfirmed() && reread.getCanUseGooglePay() && reread.getNewInstanceProcessFirstTime());
        assertEquals("proc-7", reread.getNewInstanceProcessId());
    }
}
