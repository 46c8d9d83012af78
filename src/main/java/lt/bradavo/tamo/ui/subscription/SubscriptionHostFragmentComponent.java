/*
 * Declares the injection entry point for a SubscriptionHostFragment's action dispatcher.
 */
package lt.bradavo.tamo.ui.subscription;

public interface SubscriptionHostFragmentComponent {

    void inject(SubscriptionHostFragment fragment);
}
