/*
 * Callback for an API call's outcome: success, or failure carrying a Throwable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common;

public interface ApiListener {
    void onSuccess();
    void onError(Throwable throwable);
}
