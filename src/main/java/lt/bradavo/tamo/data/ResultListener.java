/*
 * Callback for DataStoreResponse deliveries. Implementers define only onData, since the default
 * onResult forwards to it.
 */
package lt.bradavo.tamo.data;

import lt.bradavo.tamo.models.other.DataStoreResponse;

public interface ResultListener<T> {
    void onData(DataStoreResponse<T> dataStoreResponse);

    /** Same as {@link #onData}. */
    default void onResult(DataStoreResponse<T> dataStoreResponse) {
        onData(dataStoreResponse);
    }
}
