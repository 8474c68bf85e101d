/*
 * Builds Retrofit service proxies for the configured endpoint, each backed by an HTTP client from
 * ClientFactory for a chosen token type. The constructor sets up the token manager and the client
 * factory from the context, configuration and store. createService$default then joins the endpoint
 * parts into a base URL, checks the stored OpenID refresh token when the OpenID type is used, and
 * adds scalar and Gson converters. An expired or missing refresh token only raises the shared
 * auth-change signal; the service is still built and returned.
 */
package app.client;

import android.content.Context;

import app.auth.token.AuthChangeState;
import app.auth.token.TokenLogger;
import app.auth2.AppAuthUtil;
import app.network.ClientFactory;
import app.prefs.KeyValueStore;

import auth.token.TokenType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import retrofit2.Retrofit;

import java.util.Date;
import java.util.List;

public final class ApiClient {
   public final ClientConfiguration configuration;
   public final AppAuthUtil tokenManager;
   public ClientFactory service;

   public ApiClient(Context applicationContext, ClientConfiguration configuration, List customInterceptors, TokenLogger tokenLogger, boolean clientFlag, KeyValueStore store) {
      Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
      Intrinsics.checkNotNullParameter(configuration, "configuration");
      Intrinsics.checkNotNullParameter(customInterceptors, "customInterceptors");
      this.configuration = configuration;
      this.tokenManager = new AppAuthUtil(applicationContext, store);
      boolean loggingEnabled = configuration.isLoggingEnabled;
      // The token manager and the client factory are given the same key-value store.
      this.service = new ClientFactory(applicationContext, loggingEnabled, configuration, customInterceptors, tokenLogger, clientFlag, store);
   }

   /**
    * The call form of the component and the modules: same as createService$default.
    */
   public static Object createService(ApiClient client, Class serviceClass, TokenType authType, int mask) {
      return createService$default(client, serviceClass, authType, mask);
   }

   /**
    * Kotlin callers' form: the given token type, no default taken (mask 0).
    */
   @SuppressWarnings("unchecked")
   public <S> S createService(Class<S> serviceClass, TokenType authType) {
      // With mask 0 the flag passed to buildClient is false.
      return (S) createService$default(this, serviceClass, authType, 0);
   }

   public static Object createService$default(ApiClient client, Class serviceClass, TokenType authType, int mask) {
      TokenType openId = TokenType.OPEN_ID;
      // Bits follow the Kotlin default-argument mask: bit 2 replaces authType with OPEN_ID, and
      // bit 4 makes the flag for buildClient true; mask 6 applies both, mask 0 neither.
      if ((mask & 2) != 0) {
         authType = openId;
      }

      boolean tokenValid = true;
      boolean flag = (mask & 4) != 0;
      Intrinsics.checkNotNullParameter(authType, "authType");
      ApiEndpoint endpoint = client.configuration.endpoint;
      String protocol = endpoint.protocol;
      String host = endpoint.host;
      String port = endpoint.port;
      String path = endpoint.path;
      // Parts are joined with no separators, so protocol, port and path must carry their own, and
      // a null path adds nothing.
      String baseUrl = protocol + host + port + (path == null ? "" : path);
      // Retrofit rejects a base URL that does not end in a slash, so one is appended when missing.
      if (!StringsKt.endsWith(baseUrl, "/", false)) {
         baseUrl = baseUrl + "/";
      }

      // Only the OpenID type checks the stored state; an absent or empty state skips the check and
      // tokenValid stays true.
      if (authType == openId) {
         String authState = client.tokenManager.readAuthState();
         if (authState != null && authState.length() != 0) {
            net.openid.appauth.AuthState state;
            try {
               state = net.openid.appauth.AuthState.jsonDeserialize(client.tokenManager.readAuthState());
            } catch (org.json.JSONException e) {
               // A stored state that is not valid JSON makes service creation fail with this
               // unchecked exception.
               throw new IllegalStateException(e);
            }
            String token = state.getRefreshToken();
            Date now = new Date();
            // An absent or empty refresh token counts as invalid.
            if (token == null || token.length() == 0) {
               tokenValid = false;
            } else {
               jwt.Jwt jwt = new jwt.Jwt(token);
               // offline tokens never count as expired
               if (!Intrinsics.areEqual(jwt.claim("typ").asString(), "Offline")) {
                  Integer expiresAtSeconds = jwt.claim("exp").asInt();
                  // exp is in seconds; multiplying by 1000L works in long and avoids int overflow,
                  // e.g. 2000000000 s becomes 2000000000000 ms, far past the int range.
                  Date expiresAt = expiresAtSeconds != null ? new Date(expiresAtSeconds * 1000L) : null;
                  // A token with no exp claim counts as expired, and so does one whose expiry is
                  // before now.
                  tokenValid = !(expiresAt != null ? expiresAt.before(now) : true);
               }
            }

            if (!tokenValid) {
               // Signals the rest of the app that sign-in state changed; nothing here waits for a
               // response.
               AuthChangeState.instance.changed.postValue(Boolean.TRUE);
            }
         }
      }

      Retrofit.Builder builder = new Retrofit.Builder();
      builder.baseUrl(baseUrl);
      builder.client(client.service.buildClient(authType, flag));
      // The scalars factory is added before Gson, and Retrofit tries factories in the order they
      // were added, so strings and primitives are handled as plain text and other types go to
      // Gson.
      retrofit2.converter.scalars.ScalarsConverterFactory converterFactory = retrofit2.converter.scalars.ScalarsConverterFactory.create();
      builder.addConverterFactory(converterFactory);
      com.google.gson.Gson mapper = new com.google.gson.Gson();
      retrofit2.converter.gson.GsonConverterFactory mapperConverterFactory = retrofit2.converter.gson.GsonConverterFactory.create(mapper);
      builder.addConverterFactory(mapperConverterFactory);
      return builder.build().create(serviceClass);
   }
}
