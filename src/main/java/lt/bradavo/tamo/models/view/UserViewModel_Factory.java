/*
 * Factory for UserViewModel: get takes a RoleSelector from its provider on each call and passes it
 * to newInstance, so every get yields a new model.
 */
package lt.bradavo.tamo.models.view;

import javax.inject.Provider;

import lt.bradavo.tamo.data.cache.RoleSelector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserViewModel_Factory implements Provider {
  private final Provider<RoleSelector> roleSelectorProvider;

  public UserViewModel_Factory(Provider<RoleSelector> roleSelectorProvider) {
    this.roleSelectorProvider = roleSelectorProvider;
  }

  @Override
  public UserViewModel get() {
    return newInstance(roleSelectorProvider.get());
  }

  public static UserViewModel_Factory create(Provider<RoleSelector> roleSelectorProvider) {
    return new UserViewModel_Factory(roleSelectorProvider);
  }

  // Lets callers build the model directly when they already hold a RoleSelector.
  public static UserViewModel newInstance(RoleSelector roleSelector) {
    return new UserViewModel(roleSelector);
  }
}
