/*
 * Supplies SubscriptionViewModel's string key through the Provider interface. It reads the key
 * from SubscriptionViewModel_HiltModules.KeyModule and rejects null through Dagger's
 * Preconditions.
 */
package lt.bradavo.tamo.models.view;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so every create() call returns the same single
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SubscriptionViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  private static final class InstanceHolder {
    private static final SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
