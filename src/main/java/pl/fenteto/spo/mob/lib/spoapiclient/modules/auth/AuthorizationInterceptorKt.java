/*
 * Holds only a private log tag constant and declares no methods.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth;

public final class AuthorizationInterceptorKt {
    private static final String TAG = "AuthorizationInterceptor";
}
