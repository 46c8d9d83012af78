package lt.bradavo.tamo.ui.subscription;

/**
 * Injects the dependencies of {@link SubscriptionWebPayFragment}.
 */
public interface SubscriptionWebPayFragmentComponent {
    /**
     * Assigns the fields that SubscriptionWebPayFragment reads in onActivityCreated; they stay
     * null until this runs.
     */
    void inject(SubscriptionWebPayFragment fragment);
}
