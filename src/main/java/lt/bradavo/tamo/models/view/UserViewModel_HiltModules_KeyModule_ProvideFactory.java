/*
 * Supplies the UserViewModel binding key from one shared factory; get and provide both return
 * KeyModule's string after a non-null check.
 */
package lt.bradavo.tamo.models.view;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static UserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = UserViewModel_HiltModules.KeyModule.provide();
    // Fails at once if the key method returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  // The holder class creates INSTANCE only when create first runs.
  private static final class InstanceHolder {
    private static final UserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
