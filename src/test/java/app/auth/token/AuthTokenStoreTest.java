/*
 * Checks how AuthTokenStore keeps tokens, using a HashMap-backed KeyValueStore so each test can
 * read exactly what was written and under which key. Plain token types are saved and read back
 * under fixed keys. Saving clears the shared auth-change flag. Absent or unparsable tokens read as
 * an empty string, and an OPEN_ID token that is not JSON makes saveToken throw.
 */
package app.auth.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import app.prefs.KeyValueStore;

import auth.token.TokenType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthTokenStoreTest {
    /**
     * Backing map of the fake store; JUnit builds a new test object for each test method, so every
     * test starts with an empty map.
     */
    private final Map<String, String> stored = new HashMap<>();
    private final KeyValueStore storage = new KeyValueStore() {
        @Override
        public void putValue(String key, String value) {
            stored.put(key, value);
        }

        @Override
        public String getValue(String key) {
            return stored.get(key);
        }
    };
    /**
     * Declared after the fake storage because field initializers run in order; the Robolectric
     * application supplies the context.
     */
    private final AuthTokenStore store = new AuthTokenStore(RuntimeEnvironment.getApplication(), storage);

    @Test
    public void eachPlainTokenTypeIsKeptUnderItsOwnFixedKey() {
        Map<TokenType, String> keys = new HashMap<>();
        keys.put(TokenType.BASIC, "KEY_BASIC_ACCESS_TOKEN");
        keys.put(TokenType.OPEN_ID_CERT, "KEY_OPEN_ID_CERT_ACCESS_TOKEN");
        keys.put(TokenType.CLIENT_SECRET, "KEY_CLIENT_SECRET_ACCESS_TOKEN");
        keys.put(TokenType.API_ACCESS_TOKEN, "API_ACCESS_TOKEN");
        keys.put(TokenType.ZTM_BEARER_TOKEN, "ZTM_ACCESS_TOKEN");
        keys.put(TokenType.SPO_BEARER_TOKEN, "KEY_SPO_BEARER_TOKEN");

        // All six types are saved before any is checked, so a type written under another type's
        // key shows up as a mismatch.
        for (TokenType type : keys.keySet()) {
            store.saveToken("token-" + type.name(), type);
        }

        for (Map.Entry<TokenType, String> entry : keys.entrySet()) {
            String expected = "token-" + entry.getKey().name();
            assertEquals(expected, stored.get(entry.getValue()));
            assertEquals(expected, store.getToken(entry.getKey()));
        }
        // Six types and six entries: equal sizes prove that no key is shared and no extra key is
        // written.
        assertEquals(keys.size(), stored.size());
    }

    @Test
    public void savingResetsTheAuthChangeFlag() {
        // AuthChangeState.instance is a shared singleton, so setting it to true first shows that
        // saveToken itself clears it.
        AuthChangeState.instance.changed.setValue(true);
        store.saveToken("t", TokenType.BASIC);
        assertFalse(AuthChangeState.instance.changed.getValue());
    }

    @Test
    public void missingOrUnreadableTokensComeBackEmpty() {
        assertEquals("", store.getToken(TokenType.SPO_BEARER_TOKEN));
        assertEquals("", store.getToken(TokenType.OPEN_ID));
        // An unparsable "AuthState" entry still gives an empty OPEN_ID token on reading, unlike
        // the save path in the next test, which throws.
        stored.put("AuthState", "not json");
        assertEquals("", store.getToken(TokenType.OPEN_ID));
    }

    @Test
    public void openIdTokenThatIsNotJsonReachesTheCaller() {
        assertThrows(JSONException.class, () -> store.saveToken("not json", TokenType.OPEN_ID));
    }
}
