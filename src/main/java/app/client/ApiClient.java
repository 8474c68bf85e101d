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
      this.service = new ClientFactory(applicationContext, loggingEnabled, configuration, customInterceptors, tokenLogger, clientFlag, store);
   }

   /**
    * Default-argument form. Mask bit 2 sets authType to OPEN_ID, and bit 4 sets the flag passed to
    * buildClient. Every call builds a new Retrofit instance.
    */
   public static Object createService$default(ApiClient client, Class serviceClass, TokenType authType, int mask) {
      TokenType openId = TokenType.OPEN_ID;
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
      // The parts are joined with no separators added, and a null path adds nothing.
      String baseUrl = protocol + host + port + (path == null ? "" : path);
      // Retrofit rejects a base URL that does not end in "/", so one is appended when needed.
      if (!StringsKt.endsWith(baseUrl, "/", false)) {
         baseUrl = baseUrl + "/";
      }

      if (authType == openId) {
         String authState = client.tokenManager.readAuthState();
         // With no stored auth state, tokenValid stays true and no change is signalled.
         if (authState != null && authState.length() != 0) {
            net.openid.appauth.AuthState state = net.openid.appauth.AuthState.jsonDeserialize(client.tokenManager.readAuthState());
            String token = state.getRefreshToken();
            Date now = new Date();
            if (token == null || token.length() == 0) {
               tokenValid = false;
            } else {
               j3.d_2 jwt = new j3.d_2(token);
               // offline tokens never count as expired
               if (!Intrinsics.areEqual(jwt.a("typ").b(), "Offline")) {
                  Date expiresAt = jwt.r.a;
                  // A missing expiry date counts as expired.
                  tokenValid = !(expiresAt != null ? expiresAt.before(now) : true);
               }
            }

            // An invalid token is reported through AuthChangeState, but the service is still
            // created and returned.
            if (!tokenValid) {
               AuthChangeState.instance.changed.postValue(Boolean.TRUE);
            }
         }
      }

      Retrofit.Builder builder = new Retrofit.Builder();
      builder.baseUrl(baseUrl);
      builder.client(client.service.buildClient(authType, flag));
      tp.b_2 converterFactory = new tp.b_2();
      builder.addConverterFactory(converterFactory);
      com.google.gson.Gson mapper = new com.google.gson.Gson();
      retrofit2.converter.gson.GsonConverterFactory mapperConverterFactory = retrofit2.converter.gson.GsonConverterFactory.create(mapper);
      builder.addConverterFactory(mapperConverterFactory);
      return builder.build().create(serviceClass);
   }
}
