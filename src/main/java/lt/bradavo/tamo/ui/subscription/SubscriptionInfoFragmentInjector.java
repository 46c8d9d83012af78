package lt.bradavo.tamo.ui.subscription;

/**
 * Hilt entry point through which the generated component injects SubscriptionStateFragment.
 */
public interface SubscriptionInfoFragmentInjector {
    void inject(SubscriptionStateFragment fragment);
}
