// Stand-in for the Firebase SDK (the installations service is not part of this build): only the members the app calls.
package com.google.firebase.installations;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Per-install id of the app, kept on the device: the installations service is not part of this
 * build, so the id is made here once, stored in the app's private preferences and handed out
 * unchanged until the app's data is cleared or the app is reinstalled. The id has the service's
 * form: 22 URL-safe Base64 characters from 17 random bytes whose first four bits are 0111.
 */
public final class FirebaseInstallations {

    private static final String PREFS_NAME = "com.google.firebase.installations.PersistedInstallation";
    private static final String KEY_FID = "Fid";
    private static final int FID_BYTES = 17;
    private static final int FID_LENGTH = 22;

    private static FirebaseInstallations instance;

    /** Reads and writes of the stored id run one at a time, off the calling thread. */
    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firebase-installations");
        thread.setDaemon(true);
        return thread;
    });
    private final SecureRandom random = new SecureRandom();
    private volatile String cachedId;

    private FirebaseInstallations() {
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    /**
     * The id of this install. The task fails when no application is running to keep the id in.
     */
    public Task<String> getId() {
        String id = cachedId;
        if (id != null) {
            return Tasks.forResult(id);
        }
        return Tasks.call(executor, this::readOrCreateId);
    }

    private String readOrCreateId() {
        if (cachedId != null) {
            return cachedId;
        }
        Context context = currentApplication();
        if (context == null) {
            throw new IllegalStateException("No application to keep the installation id in");
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_FID, null);
        if (id == null || id.length() != FID_LENGTH) {
            id = newId();
            prefs.edit().putString(KEY_FID, id).commit();
        }
        cachedId = id;
        return id;
    }

    private String newId() {
        byte[] bytes = new byte[FID_BYTES];
        random.nextBytes(bytes);
        bytes[0] = (byte) (0b01110000 | (bytes[0] & 0b00001111));
        String encoded = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return encoded.substring(0, FID_LENGTH);
    }

    /** The running application, found the way framework code does without a Context handed in. */
    private static Context currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            return application instanceof Application ? (Application) application : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
