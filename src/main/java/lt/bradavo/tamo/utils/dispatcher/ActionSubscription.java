package lt.bradavo.tamo.utils.dispatcher;

/**
 * {@link DispatcherSubscription} under the name the filter and more screens use.
 */
public class ActionSubscription extends DispatcherSubscription {

    /**
     * Same behaviour as DispatcherSubscription.subscribe, under a different return type.
     */
    public static ActionSubscription subscribe(ActionDispatcher dispatcher, ActionListener listener) {
        return new ActionSubscription(dispatcher, listener);
    }

    /**
     * Private so instances come only through subscribe.
     */
    private ActionSubscription(ActionDispatcher dispatcher, ActionListener listener) {
        super(dispatcher, listener);
    }

}
