/*
 * Static setter that assigns the given ActionDispatcher to SubscriptionActivity's dispatcher field
 * before onStart subscribes to it.
 */
package lt.bradavo.tamo.ui.subscription;


import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class SubscriptionActivityMembersInjector {
  public static void injectDispatcher(SubscriptionActivity instance, ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
