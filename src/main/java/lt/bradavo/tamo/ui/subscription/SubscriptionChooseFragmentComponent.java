/*
 * Declares the injection entry point for a SubscriptionChooseFragment's dependencies.
 */
package lt.bradavo.tamo.ui.subscription;

public interface SubscriptionChooseFragmentComponent {

    void inject(SubscriptionChooseFragment fragment);
}
