package lt.bradavo.tamo.helpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records non-fatal errors with Crashlytics; also usable as an error callback
 * (CrashReporter::logException).
 */
public class CrashReporter {
    public static void logException(Throwable throwable) {
        // Only records the error; nothing is rethrown, so the caller carries on.
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
