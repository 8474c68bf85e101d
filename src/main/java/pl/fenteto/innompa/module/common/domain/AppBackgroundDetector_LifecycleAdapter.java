/*
 * Routes lifecycle events to an AppBackgroundDetector: ON_START calls onMoveToForeground and
 * ON_STOP calls onMoveToBackground, while ON_ANY dispatches and all other events do nothing.
 */
package pl.fenteto.innompa.module.common.domain;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppBackgroundDetector_LifecycleAdapter implements GeneratedAdapter {
    public final AppBackgroundDetector detector;

    public AppBackgroundDetector_LifecycleAdapter(AppBackgroundDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The detector has no ON_ANY handler, so the ON_ANY pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always runs; otherwise approveCall, given the method name
            // and type 1, decides, which lets the logger stop the same method being called twice
            // for one event.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                detector.onMoveToForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                detector.onMoveToBackground();
            }
        }
    }
}
