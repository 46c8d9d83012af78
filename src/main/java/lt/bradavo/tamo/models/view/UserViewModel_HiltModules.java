package lt.bradavo.tamo.models.view;

import androidx.lifecycle.ViewModel;

public final class UserViewModel_HiltModules {
  /**
   * Holder for the two modules only; never instantiated.
   */
  private UserViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Not instantiable; provide is static.
     */
    private KeyModule() {
    }

    /**
     * This string must match the fully qualified name of UserViewModel; it is the key under
     * which the model is bound.
     */
    public static String provide() {
      // A literal, not UserViewModel.class.getName(), so moving or renaming the class needs this
      // string changed too.
      return "lt.bradavo.tamo.models.view.UserViewModel";
    }
  }

  public abstract static class BindsModule {
    /**
     * Only the abstract binds method is used.
     */
    private BindsModule() {
    }

    /**
     * Exposes UserViewModel as a plain ViewModel for the keyed binding.
     */
    public abstract ViewModel binds(UserViewModel vm);
  }
}
