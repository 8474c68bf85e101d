// Stand-in for the Firebase SDK (crash reporting and analytics services are not part of this build): only the members the app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Crash reporting of the app, kept on the device: the crash-reporting service is not part of this
 * build, so messages, keys, the user id and non-fatal exceptions go to the log (tag
 * "FirebaseCrashlytics"). The last log messages are kept, like the service keeps them for the next
 * report, and are written out with each recorded exception.
 */
public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    /** Messages kept for the next recorded exception. */
    private static final int MAX_LOG_LINES = 64;
    /** Longest user id, key or value kept; longer ones are cut. */
    private static final int MAX_VALUE_LENGTH = 1024;

    private static FirebaseCrashlytics instance;

    private final long startTime = System.currentTimeMillis();
    private final Deque<String> logLines = new ArrayDeque<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** Adds a message, stamped with the time since start, to the log of the next report. */
    public void log(String message) {
        String line = (System.currentTimeMillis() - this.startTime) + " " + message;
        synchronized (this.logLines) {
            if (this.logLines.size() == MAX_LOG_LINES) {
                this.logLines.removeFirst();
            }
            this.logLines.addLast(line);
        }
        Log.d(TAG, line);
    }

    /** Records a non-fatal exception of the current thread with the kept messages and keys. */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        StringBuilder report = new StringBuilder("Non-fatal exception on thread ")
                .append(Thread.currentThread().getName());
        if (this.userId != null) {
            report.append(", user ").append(this.userId);
        }
        synchronized (this.customKeys) {
            if (!this.customKeys.isEmpty()) {
                report.append(", keys ").append(this.customKeys);
            }
        }
        synchronized (this.logLines) {
            for (String line : this.logLines) {
                report.append('\n').append(line);
            }
        }
        Log.e(TAG, report.toString(), throwable);
    }

    /** Sets the user id of later reports; an id longer than 1024 chars is cut. */
    public void setUserId(String identifier) {
        this.userId = sanitize(identifier);
    }

    /** Sets a key of later reports; a null key is refused with IllegalArgumentException. */
    public void setCustomKey(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        synchronized (this.customKeys) {
            this.customKeys.put(sanitize(key.trim()), sanitize(value));
        }
    }

    private static String sanitize(String value) {
        if (value == null) {
            return null;
        }
        return value.length() > MAX_VALUE_LENGTH ? value.substring(0, MAX_VALUE_LENGTH) : value;
    }
}
