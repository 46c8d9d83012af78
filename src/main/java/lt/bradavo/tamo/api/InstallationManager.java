package lt.bradavo.tamo.api;

/**
 * Remembers, for the whole process, that the push service refused the installation's token, so
 * FlagStore saves the installation again on its next check.
 */
public class InstallationManager {

    /**
     * volatile because the mark is set and read on whichever threads the push calls run on.
     */
    private static volatile boolean bustAuthError = false;

    /**
     * A true flag (the service refused the token) sets the mark; false leaves it as it is.
     */
    public static void setBustAuthErrorFlag(Boolean flag) {
        // Boolean.TRUE.equals also treats a null flag as false.
        if (Boolean.TRUE.equals(flag)) {
            bustAuthError = true;
        }
    }

    /**
     * A true flag (the installation was saved) clears the mark; false leaves it as it is.
     */
    public static void resetBustAuthErrorFlag(Boolean flag) {
        if (Boolean.TRUE.equals(flag)) {
            bustAuthError = false;
        }
    }

    static boolean isBustAuthErrorFlagSet() {
        return bustAuthError;
    }
}
