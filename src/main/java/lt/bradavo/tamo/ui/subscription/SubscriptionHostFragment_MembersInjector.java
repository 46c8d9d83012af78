package lt.bradavo.tamo.ui.subscription;


import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Sets the host's dispatcher; it must run before onStart subscribes.
 */
public final class SubscriptionHostFragment_MembersInjector {

    public static void injectDispatcher(SubscriptionHostFragment instance,
                                        ActionDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }
}
