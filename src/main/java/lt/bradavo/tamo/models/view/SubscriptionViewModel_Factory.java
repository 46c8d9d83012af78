/*
 * Builds SubscriptionViewModel instances for dependency injection, taking a repository from the
 * provider on each get() call. create() wraps a provider in a new factory, and newInstance()
 * constructs the ViewModel directly from a repository.
 */
package lt.bradavo.tamo.models.view;

import javax.inject.Provider;

import lt.bradavo.tamo.data.cache.SubscriptionRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionViewModel_Factory implements Provider {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public SubscriptionViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // No caching: each call yields a new ViewModel with a freshly provided repository.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new SubscriptionViewModel_Factory(subscriptionRepositoryProvider);
  }

  public static SubscriptionViewModel newInstance(SubscriptionRepository subscriptionRepository) {
    return new SubscriptionViewModel(subscriptionRepository);
  }
}
