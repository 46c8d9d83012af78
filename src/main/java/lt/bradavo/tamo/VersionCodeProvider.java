package lt.bradavo.tamo;

/**
 * The version code, which is also the local store's schema version: 21, the last step
 * models/Migration knows.
 */
public final class VersionCodeProvider {
    /**
     * Keep this equal to the last step models/Migration knows, since it is also the local store's
     * schema version.
     */
    private static final int VERSION_CODE = 21;

    private VersionCodeProvider() {
    }

    /**
     * Boxed from a constant on each call, so callers never get null.
     */
    public static Integer provide() {
        return VERSION_CODE;
    }
}
