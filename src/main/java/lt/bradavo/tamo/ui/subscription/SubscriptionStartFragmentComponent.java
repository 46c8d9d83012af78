package lt.bradavo.tamo.ui.subscription;

/**
 * Injects the dependencies of {@link SubscriptionStartFragment}.
 */
public interface SubscriptionStartFragmentComponent {
    /**
     * Called once from HiltSubscriptionStartFragment.inject, which casts generatedComponent() to
     * this interface.
     */
    void inject(SubscriptionStartFragment fragment);
}
