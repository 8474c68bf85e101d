/*
 * Stores access tokens by TokenType in a key-value store, and keeps the OpenID AppAuth state
 * through AppAuthUtil. getToken and saveToken map each type to one fixed key, except OPEN_ID,
 * which goes through the stored AuthState. Reads never return null: a missing value or an
 * unreadable state comes back as "". After a save, saveToken sets the shared AuthChangeState flag
 * to false, so it must be called on the main thread.
 */
package app.auth.token;

import android.content.Context;
import android.util.Log;

import app.auth2.AppAuthUtil;
import app.client.SharedPreferencesSettings;
import app.prefs.KeyValueStore;

import auth.token.TokenType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import net.openid.appauth.AuthState;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthTokenStore {
    public final String tag;
    public final KeyValueStore tokenStorage;
    public final AppAuthUtil authStateStorage;

    public AuthTokenStore(Context context, KeyValueStore keyValueStore) {
        Intrinsics.checkNotNullParameter(context, "context");

        tag = AuthTokenStore.class.getSimpleName();

        // AppAuthUtil receives keyValueStore exactly as passed, before the fallback below replaces
        // a null value.
        authStateStorage = new AppAuthUtil(context, keyValueStore);

        // With no store given, plain tokens are kept in SharedPreferencesSettings for this
        // context.
        if (keyValueStore == null) {
            keyValueStore = new SharedPreferencesSettings(context);
        }

        tokenStorage = keyValueStore;
    }

    /**
     * The keys here must match those in saveToken, or a saved token reads back as "". OPEN_ID
     * returns the re-serialized AuthState instead of a single key.
     */
    public final String getToken(auth.token.TokenType tokenType) {
        Intrinsics.checkNotNullParameter(tokenType, "authType");

        String result;
        switch (tokenType) {
            case BASIC:
                result = tokenStorage.getValue("KEY_BASIC_ACCESS_TOKEN");
                break;
            case OPEN_ID_CERT:
                result = tokenStorage.getValue("KEY_OPEN_ID_CERT_ACCESS_TOKEN");
                break;
            case CLIENT_SECRET:
                result = tokenStorage.getValue("KEY_CLIENT_SECRET_ACCESS_TOKEN");
                break;
            case API_ACCESS_TOKEN:
                result = tokenStorage.getValue("API_ACCESS_TOKEN");
                break;
            case ZTM_BEARER_TOKEN:
                result = tokenStorage.getValue("ZTM_ACCESS_TOKEN");
                break;
            case SPO_BEARER_TOKEN:
                result = tokenStorage.getValue("KEY_SPO_BEARER_TOKEN");
                break;
            case OPEN_ID:
                result = getSerializedAuthState();
                break;
            default:
                // Reached only by a constant not listed above.
                throw new NoWhenBranchMatchedException();
        }

        // if the token is null, we want the result to be an empty string
        return result == null ? "" : result;
    }

    /**
     * data must be non-null. For OPEN_ID it must be a token response JSON object, and every other
     * type stores it verbatim under its key.
     */
    public final void saveToken(String data, TokenType tokenType) {
        Intrinsics.checkNotNullParameter(data, "token");
        switch (tokenType) {
            case BASIC:
                tokenStorage.putValue("KEY_BASIC_ACCESS_TOKEN", data);
                break;
            case OPEN_ID_CERT:
                tokenStorage.putValue("KEY_OPEN_ID_CERT_ACCESS_TOKEN", data);
                break;
            case CLIENT_SECRET:
                tokenStorage.putValue("KEY_CLIENT_SECRET_ACCESS_TOKEN", data);
                break;
            case API_ACCESS_TOKEN:
                tokenStorage.putValue("API_ACCESS_TOKEN", data);
                break;
            case OPEN_ID: {
                JSONObject object;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    // malformed token data reaches the caller unchecked
                    throw sneakyThrow(e);
                }
                try {
                    // A JSONException anywhere from here on is logged and reaches the caller, and
                    // saveAuthState is skipped, so the stored state stays as it was.
                    AuthState authState = AuthState.jsonDeserialize(authStateStorage.readAuthState());
                    // The refresh request built from the stored state becomes the request the new
                    // response is attached to, so a prior AuthState must exist in storage for the
                    // merge.
                    TokenResponse.Builder builder = new TokenResponse.Builder(authState.createTokenRefreshRequest());
                    builder.fromResponseJson(object);
                    // A null exception argument makes update take its tokens from the response
                    // rather than recording an error.
                    authState.update(builder.build(), null);
                    authStateStorage.saveAuthState(authState);
                } catch (JSONException e) {
                    Log.d("Auth state", "error: " + e.getClass().getSimpleName());
                    throw sneakyThrow(e);
                }
                break;
            }
            case SPO_BEARER_TOKEN:
                tokenStorage.putValue("KEY_SPO_BEARER_TOKEN", data);
                break;
            case ZTM_BEARER_TOKEN:
                tokenStorage.putValue("ZTM_ACCESS_TOKEN", data);
                break;
        }
        // MutableLiveData.setValue must run on the main thread, so saveToken must too. The flag is
        // not reset when the merge above failed.
        AuthChangeState.instance.changed.setValue(false);
    }

    /**
     * Nothing stored gives "" without trying to parse. Otherwise the stored JSON is parsed and
     * written out again by AuthState, so callers get AppAuth's own format; a parse failure is
     * logged and also gives "".
     */
    public final String getSerializedAuthState() {
        String string = "";

        String stored = authStateStorage.readAuthState();
        if (stored == null || stored.isEmpty()) {
            Log.d(tag, "AppAuthUtil.data is null");
            return string;
        }

        try {
            String json = AuthState.jsonDeserialize(authStateStorage.readAuthState()).jsonSerializeString();
            string = json != null ? json : "";
        } catch (JSONException e) {
            Log.d(tag, "Failed to serialize AuthState data");
        }

        return string;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original checked
        // exception propagates unchanged. The RuntimeException return type lets callers write
        // throw sneakyThrow(e), so the compiler sees that branch end.
        throw (T) thrown;
    }
}
