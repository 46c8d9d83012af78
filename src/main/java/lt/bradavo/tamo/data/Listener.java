/*
 * Callbacks that dispatchResponse drives. onResult receives the payload; the others report
 * completion, error, loading and status events.
 */
package lt.bradavo.tamo.data;

public interface Listener<T> {
    void onComplete();

    void onError(Throwable th);

    void onLocalComplete();

    void onLocalError();

    void onLocalLoading();

    void onLocalStatus(int i);

    void onNetworkDone();

    void onNetworkStatus(int i);

    void onSuccess();

    void onResult(T t);
}
