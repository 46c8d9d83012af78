package lt.bradavo.tamo.ui.subscription;

import h.a;

import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Sets the host's dispatcher; it must run before s1 subscribes.
 */
public final class SubscriptionHostFragment_MembersInjector implements a<SubscriptionHostFragment> {

    public static void injectDispatcher(SubscriptionHostFragment instance,
                                        ActionDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }
}
