/*
 * Declares the component method that injects a SubscriptionActivity instance.
 */
package lt.bradavo.tamo.ui.subscription;

public interface SubscriptionActivityInjector {

  void inject(SubscriptionActivity subscriptionActivity);
}
