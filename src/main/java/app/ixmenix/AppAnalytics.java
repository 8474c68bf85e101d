package app.ixmenix;

import b9.c0_2;
import b9.u_2;
import b9.v_2;
import b9.y_2;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Class to track possible errors in app for analytics
 */
public final class AppAnalytics {
    public final FirebaseAnalytics analytics;
    public final x8.f_2 crashlytics;

    /**
     * Both arguments are checked before they are stored, and the fields never change afterwards.
     */
    public AppAnalytics(x8.f_2 firebaseCrashlytics, FirebaseAnalytics firebaseAnalytics) {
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
        c0_2 core = this.crashlytics.a;
        long elapsed = System.currentTimeMillis() - core.d;
        y_2 controller = core.g;
        controller.e.a(new u_2(controller, elapsed, msg));
        // Queue the non-fatal exception for the current thread
        y_2 exceptionController = this.crashlytics.a.g;
        Thread thread = Thread.currentThread();
        // The clock is read a second time, so the exception's time can be a little later than the
        // message's.
        long currentTimeMillis = System.currentTimeMillis();
        b9.h_2 worker = exceptionController.e;
        v_2 task = new v_2(exceptionController, currentTimeMillis, throwable, thread);
        // The exception is queued on the same worker e as the message above, after it.
        worker.a(new b9.i_2(task));
    }

    public final void setUserName(String userName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "userName");
        c9.h_2 metadata = this.crashlytics.a.g.d;
        String userId = c9.b_2.a(1024, userName);
        // Nothing to do when the stored user id is unchanged
        synchronized (metadata.f) {
            String reference = metadata.f.getReference();
            if (userId == null ? reference == null : userId.equals(reference)) {
                return;
            }
            // The comparison and the set happen under the same lock, so two callers with the same
            // name cannot both pass the check.
            metadata.f.set(userId, true);
        }
        // This runs outside the lock and is reached only when the stored id changed.
        metadata.b.a(new v2.i_2(1, metadata));
    }
}
