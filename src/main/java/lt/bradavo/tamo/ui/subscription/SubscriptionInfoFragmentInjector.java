package lt.bradavo.tamo.ui.subscription;

/**
 * Hilt entry point through which the generated component injects SubscriptionInfoFragment2.
 */
public interface SubscriptionInfoFragmentInjector {
    void inject(SubscriptionInfoFragment2 fragment);
}
