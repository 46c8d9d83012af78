// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics (its service can't be reached here).
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Keeps the user id that reports are tagged with and writes each recorded exception to the log,
 * tagged with it; nothing is sent anywhere.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    /**
     * Records a non-fatal exception.
     */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null throwable was passed to recordException");
            return;
        }
        Log.e(TAG, "Non-fatal exception, user " + userId, throwable);
    }
}
