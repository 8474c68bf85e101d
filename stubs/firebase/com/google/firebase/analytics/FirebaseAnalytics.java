// Stand-in for the Firebase SDK (crash reporting and analytics services are not part of this build): only the members the app calls.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Usage analytics of the app, kept on the device: the analytics service is not part of this build,
 * so each event is written to the log (tag "FirebaseAnalytics") with its parameters.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance() {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs an event by name with its parameters (may be null). */
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder("event ").append(name);
        if (params != null) {
            for (String key : params.keySet()) {
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, line.toString());
    }
}
