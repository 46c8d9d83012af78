/*
 * Supplies SubscriptionViewModel's injection key, which is its fully qualified class name, and
 * declares SubscriptionViewModel bound as a ViewModel; neither nested class can be instantiated.
 */
package lt.bradavo.tamo.models.view;

import androidx.lifecycle.ViewModel;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "lt.bradavo.tamo.models.view.SubscriptionViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SubscriptionViewModel vm);
  }
}
