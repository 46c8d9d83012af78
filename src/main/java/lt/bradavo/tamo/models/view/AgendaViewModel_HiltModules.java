/*
 * Supplies AgendaViewModel's injection key, which is its fully qualified class name, and declares
 * AgendaViewModel bound as a ViewModel; neither nested class can be instantiated.
 */
package lt.bradavo.tamo.models.view;

import androidx.lifecycle.ViewModel;

public final class AgendaViewModel_HiltModules {
  private AgendaViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "lt.bradavo.tamo.models.view.AgendaViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AgendaViewModel vm);
  }
}
