/*
 * Keeps an AppAuth AuthState as a JSON string under the key "AuthState", in the injected
 * KeyValueStore or, when that store is null, in the app's default SharedPreferences. saveAuthState
 * writes that string, and getAuthState and readAuthState read it back, so the JWT and expiry
 * checks only see a state once one has been saved. getJwtData deserializes the state, splits the
 * access token on dots and decodes its first two segments as URL-safe Base64 UTF-8 JSON into
 * header and body objects. hasValidToken compares the stored access-token expiry with the current
 * time.
 */
package app.auth2;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import json.JsonMapper;
import app.prefs.KeyValueStore;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.openid.appauth.AuthState;

import org.json.JSONException;

import pl.fenteto.spo.mob.lib.spoapiclient.common.jwt.JWTBody;
import pl.fenteto.spo.mob.lib.spoapiclient.common.jwt.JWTData;
import pl.fenteto.spo.mob.lib.spoapiclient.common.jwt.JWTHeader;

public final class AppAuthUtil {
    /**
     * When null, every read and write goes to default SharedPreferences through context, which the
     * shown code uses for nothing else.
     */
    public KeyValueStore authStorage;
    public Context context;

    public AppAuthUtil(Context context, KeyValueStore authStorage) {
        this.context = context;
        this.authStorage = authStorage;
    }

    public final String getAuthState() {
        if (authStorage == null) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("AuthState", null);
        } else {
            return authStorage.getValue("AuthState");
        }
    }

    /**
     * The stored AppAuth state as JSON, the same value getAuthState returns (null when none).
     */
    public final String readAuthState() {
        return getAuthState();
    }

    /**
     * Returns null only when deserializing the stored state throws. A failure while decoding or
     * mapping either segment is caught on its own, leaving that half null inside a JWTData that is
     * still returned. For a token "aaa.bbb.ccc", index 0 gives "aaa" for the header and index 1
     * gives "bbb" for the body.
     */
    public final JWTData getJwtData() {
        JWTHeader header = null;
        try {
            AuthState authState = AuthState.jsonDeserialize(getAuthState());
            try {
                String token = authState.getAccessToken();
                String headerJson = "";
                try {
                    // First JWT segment, URL-safe Base64
                    headerJson = new String(Base64.decode(token.split("\\.")[0],
                            Base64.URL_SAFE), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                header = (JWTHeader) new JsonMapper().fromJson(JWTHeader.class, headerJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JWTBody body = null;
            try {
                String token = authState.getAccessToken();
                // A token with no dot has no index 1, so the body JSON stays empty and that empty
                // text still reaches the mapper.
                String bodyJson = "";
                try {
                    // Second JWT segment, URL-safe Base64
                    bodyJson = new String(Base64.decode(token.split("\\.")[1],
                            Base64.URL_SAFE), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                body = (JWTBody) new JsonMapper().fromJson(JWTBody.class, bodyJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new JWTData(header, body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes to the same key and store that getAuthState reads; apply() updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public final void saveAuthState(AuthState authState) {
        if (authStorage == null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("AuthState", authState.jsonSerializeString()).apply();
        } else {
            authStorage.putValue("AuthState", authState.jsonSerializeString());
        }
    }

    /**
     * False when nothing is stored, when no expiry is set or when the JSON cannot be parsed.
     * Otherwise true only while the expiry, in epoch milliseconds, is later than now, so an expiry
     * of 1000 against a current time of 1000 counts as expired.
     */
    public final boolean hasValidToken() {
        if (getAuthState() != null && !getAuthState().isEmpty()) {
            try {
                if (AuthState.jsonDeserialize(getAuthState()).getAccessTokenExpirationTime() == null) return false;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Log.d("AppAuthUtil", "token expiry: " + sdf.format(new Date(AuthState.jsonDeserialize(getAuthState()).getAccessTokenExpirationTime())) + ", current: " + sdf.format(new Date().getTime()));
                return AuthState.jsonDeserialize(getAuthState()).getAccessTokenExpirationTime() > new Date().getTime();
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
}
