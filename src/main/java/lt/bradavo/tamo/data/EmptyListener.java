/*
 * A Listener adapter whose status callbacks do nothing. It leaves onResult abstract, so subclasses
 * supply it and override only the events they need.
 */
package lt.bradavo.tamo.data;

public abstract class EmptyListener<T> implements Listener<T> {
    public void onComplete() {
    }

    public void onError(Throwable th) {
    }

    public void onLocalComplete() {
    }

    public void onLocalError() {
    }

    public void onLocalLoading() {
    }

    public void onLocalStatus(int i) {
    }

    public void onNetworkDone() {
    }

    public void onNetworkStatus(int i) {
    }

    public void onSuccess() {
    }
}
