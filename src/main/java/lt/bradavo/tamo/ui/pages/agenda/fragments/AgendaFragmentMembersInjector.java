/*
 * Static setters, one per injected field of AgendaFragment, each assigning its argument straight
 * to the field. They cover the action dispatcher, the subscription repository kept as eventRouter
 * and the role selector kept as dataRouter.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;


import lt.bradavo.tamo.data.cache.RoleSelector;
import lt.bradavo.tamo.data.cache.SubscriptionRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class AgendaFragmentMembersInjector {
    public static void injectDispatcher(AgendaFragment instance, ActionDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }

    public static void injectEventRouter(AgendaFragment instance, SubscriptionRepository eventRouter) {
        instance.eventRouter = eventRouter;
    }

    public static void injectDataRouter(AgendaFragment instance, RoleSelector dataRouter) {
        instance.dataRouter = dataRouter;
    }
}
