package app.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;

import android.util.Base64;

import androidx.datastore.core.DataStoreFactory;

import app.location.EncryptedPrefsStore;
import app.userstore.AeadSerializer;
import app.userstore.LogoutAction;
import app.userstore.UserAccountProtoStore;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import net.openid.appauth.AuthState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.UserAccountRepository;

/**
 * The steps of the logout job (LogoutCoroutine) that need no MainApplication: the session kept in the
 * encrypted store and the account data kept in the encrypted proto store are gone afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutDataWipeTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object first(kotlinx.coroutines.flow.Flow flow) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(flow, (kotlin.coroutines.Continuation) c));
    }

    @Test
    public void afterLogoutNoAccountIdNorAccountDataIsReadBack() throws Exception {
        EncryptedPrefsStore store = new EncryptedPrefsStore(RuntimeEnvironment.getApplication());
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        Field storeField = UserAccountRepository.class.getDeclaredField("encryptStoreManager");
        storeField.setAccessible(true);
        storeField.set(accounts, store);
        String claims = Base64.encodeToString("{\"clientAccountId\":77}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        store.put("{\"mLastTokenResponse\":{\"access_token\":\"e30." + claims + ".sig\"}}", "AuthState");
        assertEquals(Integer.valueOf(77), accounts.fetchClientAccountId());

        AeadConfig.register();
        Aead aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead.class);
        File file = new File(folder.getRoot(), "user_account.pb");
        UserAccountProtoStore account = new UserAccountProtoStore(DataStoreFactory.INSTANCE.create(new AeadSerializer(aead), () -> file));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> account.setClientId(41, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> account.setClientIdToken("qr-token", c));

        // The two wipes of LogoutCoroutine.run, in its own call forms.
        LogoutCallsKt.deleteEncrypted(store, new AuthState().jsonSerializeString(), "AuthState");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> account.getClientId().updateData(new LogoutAction(), c));

        assertNull(accounts.fetchClientAccountId());
        assertEquals(0, first(account.getClientIdFlow()));
        assertEquals("", first(account.getClientIdTokenFlow()));
    }
}
