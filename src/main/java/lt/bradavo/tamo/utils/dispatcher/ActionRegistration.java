/*
 * A subscription whose listener implements only handleAction; the default onAction passes every
 * action on to it, so anything that calls the base listener's onAction reaches handleAction.
 */
package lt.bradavo.tamo.utils.dispatcher;

/**
 * {@link DispatcherSubscription} for listeners that take actions in {@link ActionListener#handleAction}.
 */
public class ActionRegistration extends DispatcherSubscription {

    public static ActionRegistration register(ActionDispatcher dispatcher, ActionListener listener) {
        return new ActionRegistration(dispatcher, listener);
    }

    private ActionRegistration(ActionDispatcher dispatcher, ActionListener listener) {
        super(dispatcher, listener);
    }

    public interface ActionListener extends DispatcherSubscription.ActionListener {
        void handleAction(Action action);

        /**
         * Forwarding here keeps implementers to a single method.
         */
        @Override
        default void onAction(Action action) {
            handleAction(action);
        }
    }

}
