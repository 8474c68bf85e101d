package app.ixmenix;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Class to track possible errors in app for analytics
 */
public final class AppAnalytics {
    public final FirebaseAnalytics analytics;
    public final FirebaseCrashlytics crashlytics;

    /**
     * Both arguments are checked before they are stored, and the fields never change afterwards.
     */
    public AppAnalytics(FirebaseCrashlytics firebaseCrashlytics, FirebaseAnalytics firebaseAnalytics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseCrashlytics, "firebaseCrashlytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.crashlytics = firebaseCrashlytics;
        this.analytics = firebaseAnalytics;
    }

    /**
     * Log error and send it to analytics
     *
     * @param msg error message in detailed
     * @param throwable error
     */
    public final void logException(String msg, Throwable throwable) {
        // Only the throwable is checked; msg is passed on as given and may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Queue the message, stamped with the time elapsed since the core started
        this.crashlytics.log(msg);
        // Queue the non-fatal exception for the current thread
        // The exception is queued after the message above.
        this.crashlytics.recordException(throwable);
    }

    public final void setUserName(String userName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "userName");
        // Cut to 1024 chars by the crash reporter.
        this.crashlytics.setUserId(userName);
    }
}
