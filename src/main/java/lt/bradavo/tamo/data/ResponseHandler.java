package lt.bradavo.tamo.data;

import lt.bradavo.tamo.models.other.DataStoreResponse;

/**
 * Routes a load's response to its listener, as {@link DataStoreRepository#dispatchResponse} does.
 */
public final class ResponseHandler {
    /**
     * A static pass-through, so code outside the repository can route a response by the same
     * policy.
     */
    public static <T> void dispatchResponse(DataStoreResponse<T> dataStoreResponse, FetchPolicy fetchPolicy, Listener<T> listener) {
        DataStoreRepository.dispatchResponse(dataStoreResponse, fetchPolicy, listener);
    }
}
