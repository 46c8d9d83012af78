package lt.bradavo.tamo.utils.dispatcher;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Helper class to subscribe to {@link ActionDispatcher} outputs.
 *
 * @see #subscribe(ActionDispatcher, ActionListener)
 * @see #unsubscribe()
 * @see #isSubscribed()
 */
public class DispatcherSubscription {

    /**
     * Assigned once, in the constructor, and never replaced. Unsubscribing ends it for good.
     */
    private Subscription subscription;

    /**
     * Subscribe to output from an {@link ActionDispatcher} instance.
     * Unsubscribe later by {@link #unsubscribe()}. You can also check subscription state by {@link #isSubscribed()}.
     *
     * @param dispatcher {@link ActionDispatcher} instance from which to subscribe to.
     * @param listener {@link ActionListener} implementation to get subscription actions from dispatcher.
     * @return {@link DispatcherSubscription} instance
     * @see #unsubscribe()
     * @see #isSubscribed()
     */
    public static DispatcherSubscription subscribe(ActionDispatcher dispatcher, ActionListener listener) {
        return new DispatcherSubscription(dispatcher, listener);
    }

    /** Same as {@link #subscribe(ActionDispatcher, ActionListener)}. */
    public static DispatcherSubscription register(ActionDispatcher dispatcher, ActionListener listener) {
        return new DispatcherSubscription(dispatcher, listener);
    }

    /**
     * Takes the ActionBus interface, so any bus works, not only ActionDispatcher.
     */
    DispatcherSubscription(ActionBus dispatcher, ActionListener listener) {
        bind(dispatcher, listener);
    }

    /**
     * The subscription starts here in the constructor. Actions emitted before construction are not
     * replayed by this code.
     */
    private void bind(ActionBus dispatcher, ActionListener listener) {
        // Delivery moves to the Android main thread, so listener callbacks run there rather than
        // on the posting thread.
        subscription = dispatcher.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    // A null listener ignores everything, and null actions are dropped before they
                    // reach the listener.
                    if (listener != null && action != null) {
                        listener.onAction(action);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                    }
                });
    }

    /**
     * Unsubscribe from {@link #subscribe(ActionDispatcher, ActionListener)}.
     * Has no effect for unsubscribed instances.
     *
     * @see #isSubscribed()
     */
    public void unsubscribe() {
        // Repeated calls do nothing, so unsubscribing twice is harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Check is listener is currently subscribed to receive actions from {@link ActionDispatcher} instance.
     *
     * @return Boolean value: {@code true} - is subscribed, {@code false} otherwise.
     * @see #unsubscribe()
     */
    public boolean isSubscribed() {
        return subscription != null && !subscription.isUnsubscribed();
    }

    /** Same as {@link #unsubscribe()}. */
    public void unregister() { unsubscribe(); }
    /**
     * Another name for unsubscribe(), with the same once-only effect.
     */
    public void dispose() { unsubscribe(); }

    /** Same as {@link #isSubscribed()}. */
    public boolean isRegistered() { return isSubscribed(); }
    /**
     * Another name for isSubscribed().
     */
    public boolean isActive() { return isSubscribed(); }

    public interface ActionListener {
        void onAction(Action action);
        void onError(Throwable error);
    }

}
