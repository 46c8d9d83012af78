/*
 * Declares the injection entry point for a SubscriptionInfoFragment's dependencies.
 */
package lt.bradavo.tamo.ui.subscription;

public interface SubscriptionInfoFragmentComponent {

    void inject(SubscriptionInfoFragment fragment);
}
