/*
 * Entry point through which a component injects a SubscriptionFragment.
 */
package lt.bradavo.tamo.ui.subscription;

public interface SubscriptionFragmentInjector {
    void inject(SubscriptionFragment fragment);
}
