/*
 * Holds the settings that ApiClient and its client factory read: credentials, endpoints,
 * certificate pinner, logging, caching, language, user agent and the extra access values. The
 * Builder collects the optional values with defaults and passes most of them to the constructor.
 * It sets the three mutable fields acceptAllCertificates, accessToken and publicAccess afterwards,
 * so a configuration made directly by the constructor keeps them false, null and false until they
 * are assigned.
 */
package app.client;

import app.auth2.AuthWebViewData;

import app.auth.AuthEndpoint;

import okhttp3.ConnectionPool;

import okhttp3.CertificatePinner;

public final class ClientConfiguration {
   public final ClientCredentials credentials;
   public final ApiEndpoint endpoint;
   public final boolean isCacheEnabled;
   public final Boolean isRetryEnabled;
   public final boolean isLoggingEnabled;
   public final String language;
   public final ConnectionPool logger;
   /** Set from the builder: whether the client trusts every server certificate. */
   public boolean acceptAllCertificates;
   public final CertificatePinner retryPolicy;
   public final AuthWebViewData sessionStore;
   private final Long timeout;
   public final AuthEndpoint tokenStore;
   public final String userAgent;
   // The static bearer token of a client that sends one (ZTM), and whether the client works
   // without any sign-in (Photon); both set through the Builder.
   public String accessToken;
   public boolean publicAccess;

   public ClientConfiguration(
      ClientCredentials credentials,
      AuthEndpoint tokenStore,
      ApiEndpoint endpoint,
      AuthWebViewData sessionStore,
      boolean isLoggingEnabled,
      String language,
      CertificatePinner retryPolicy,
      boolean isCacheEnabled,
      boolean retryEnabled,
      String userAgent
   ) {
      Boolean enabled = Boolean.TRUE;
      this.credentials = credentials;
      this.tokenStore = tokenStore;
      this.endpoint = endpoint;
      this.sessionStore = sessionStore;
      // The timeout is always null here, so getTimeout returns its fallback.
      this.timeout = null;
      this.isLoggingEnabled = isLoggingEnabled;
      this.language = language;
      this.retryPolicy = retryPolicy;
      this.isCacheEnabled = isCacheEnabled;
      this.isRetryEnabled = enabled;
      // The connection pool field logger stays null, so getConnectionPool returns null.
      this.logger = null;
      this.userAgent = userAgent;
   }

   /** The connection pool the client is built with; null lets the client factory use its own. */
   public final ConnectionPool getConnectionPool() {
      return this.logger;
   }

   // falls back to 60 when no timeout is set
   public final long getTimeout() {
      Long value = this.timeout;
      long result;
      if (value != null) {
         result = value;
      } else {
         result = 60L;
      }

      return result;
   }

   public static final class Builder {
      public AuthWebViewData authWebViewData;
      public boolean acceptAllCertificates;
      public boolean isLoggingEnabled;
      /**
       * Defaults are an empty language and retries on; logging, caching and certificate acceptance
       * are off; the pinner, web-view data, user agent and access token are null.
       */
      public String language = "";
      public CertificatePinner certificatePinner;
      public boolean isCacheEnabled;
      public boolean isRetryEnabled = true;
      public String userAgent;
      public String accessToken;
      public boolean publicAccess;

      /**
       * Can be called more than once; each call makes a new configuration from the builder's
       * current values.
       */
      public final ClientConfiguration build(
         ClientCredentials credentials, AuthEndpoint tokenStore, ApiEndpoint endpoint
      ) {
         ClientConfiguration configuration = new ClientConfiguration(
            credentials,
            tokenStore,
            endpoint,
            this.authWebViewData,
            this.isLoggingEnabled,
            this.language,
            this.certificatePinner,
            this.isCacheEnabled,
            this.isRetryEnabled,
            this.userAgent
         );
         // These three fields are not constructor parameters, so they are copied onto the new
         // object after it is built.
         configuration.acceptAllCertificates = this.acceptAllCertificates;
         configuration.accessToken = this.accessToken;
         configuration.publicAccess = this.publicAccess;
         return configuration;
      }
   }
}
