/*
 * Sets FilterActivity's protected dispatcher field, which is reachable because this class is in
 * the same package.
 */
package lt.bradavo.tamo.ui.filter;

import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class FilterActivityMembersInjector {
    public static void injectDispatcher(FilterActivity instance, ActionDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }
}
