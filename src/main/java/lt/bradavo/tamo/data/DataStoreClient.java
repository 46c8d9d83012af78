package lt.bradavo.tamo.data;

/**
 * The data store as a screen container uses it; {@link CachedRepository} is the one implementation.
 */
public interface DataStoreClient {
    /**
     * Callers learn the outcome only through the listener.
     */
    void logout(ResultListener listener);
}
